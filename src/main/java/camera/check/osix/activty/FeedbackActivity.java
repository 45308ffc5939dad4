/*
 * Shows a feedback screen with a back button and a banner ad; pressing submit shows a success
 * toast and closes the screen.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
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
        topbar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBack(v));
        topbar.setTitle("给点建议");
        setupBannerAd(bannerView);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The switch has a single case because btnSubmit is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
