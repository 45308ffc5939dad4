/*
 * About screen: a top bar titled in Chinese with a back button that finishes the activity, and a
 * fixed version label.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The back action is placed as a right-side image button, using the shared
        // topbar_right_btn id.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).
                setOnClickListener(view -> onBackClick(view));
        // The version text is a literal, not read from the package info.
        version.setText("V1.1");
    }
}
