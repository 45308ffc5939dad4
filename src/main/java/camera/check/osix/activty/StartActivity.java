/*
 * Acts as the entry page: it either waits for the privacy gate's answer or goes straight to
 * LauncherActivity, and it finishes itself in every path.
 */
package camera.check.osix.activty;

import android.content.Intent;

import camera.check.osix.R;
import camera.check.osix.base.BaseActivity;
import camera.check.osix.view.PrivacyGate;

/**
 * 起始页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // The return value says whether the gate was shown; when it was, navigation waits for one
        // of the two callbacks below.
        boolean gateShown = PrivacyGate.showPrivacyIfNeeded(this, new PrivacyGate.PrivacyGateCallback() {
            @Override
            public void onAgreed() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDeclined() {
                // Declining only closes this page and opens nothing else.
                finish();
            }
        });
        // No gate was needed, so the page moves on at once.
        if (!gateShown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
