package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Feedback form screen. Submitting shows a toast and closes without sending anything.
 */
public class FeedbackActivity extends AdBaseActivity {

    @BindView
    QMUITopBarLayout topbar;
    @BindView
    FrameLayout bannerView;

    private void onTopBarBack(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topbar.o().setOnClickListener(v -> onTopBarBack(v));
        topbar.u("给点建议");
        showBanner(bannerView);
    }

    @OnClick
    public void onViewClick(View view) {
        // Only btnSubmit is wired to this method, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
