/*
 * Settings tab that titles its top bar and opens the feedback screen or one of two privacy pages
 * straight from a tap, with no ad step in between.
 */
package camera.check.osix.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.activty.FeedbackActivity;
import camera.check.osix.activty.PrivacyActivity;
import camera.check.osix.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {
        // One handler serves three views, and the clicked id picks the target. PrivacyActivity
        // receives 0 for the privacy row and 1 for the policy row, which tells the two pages
        // apart. Ids with no case fall into default and do nothing.
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            default:
                break;
        }
    }
}
