/*
 * Tools tab with five buttons, each opening a tool screen only after an ad. onClick records the
 * tapped view id in pendingClickId and calls showAd. onAdClosed then posts a task that maps that
 * id to an activity and resets the field. The db button is held as a field, and its view's queue
 * is where that task is posted.
 */
package camera.check.osix.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.activty.CompassActivity;
import camera.check.osix.activty.DbTestActivity;
import camera.check.osix.activty.GradienterActivity;
import camera.check.osix.activty.InterTestActivity;
import camera.check.osix.activty.ShouDianTongActivity;
import camera.check.osix.ad.AdFragment;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.db)
    QMUIAlphaImageButton db;
    /**
     * View.NO_ID means no tap is pending; it never equals a generated resource id.
     */
    private int pendingClickId = View.NO_ID;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    /**
     * Nothing to set up here; every button is wired by the binding class.
     */
    @Override
    protected void initViews() {

    }

    @OnClick({R.id.db, R.id.internet, R.id.flash, R.id.compass, R.id.level})
    public void onClick(View v) {
        pendingClickId = v.getId();
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Posting on db's message queue runs the switch on the main thread after the current
        // callback returns.
        db.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickId != View.NO_ID) {
                    // An id with no matching case starts nothing, but the field is still reset
                    // below.
                    switch (pendingClickId) {
                        case R.id.compass:
                            startActivity(new Intent(getActivity(), CompassActivity.class));
                            break;
                        case R.id.db:
                            startActivity(new Intent(getContext(), DbTestActivity.class));
                            break;
                        case R.id.flash:
                            startActivity(new Intent(getContext(), ShouDianTongActivity.class));
                            break;
                        case R.id.internet:
                            startActivity(new Intent(getContext(), InterTestActivity.class));
                            break;
                        case R.id.level:
                            startActivity(new Intent(getContext(), GradienterActivity.class));
                            break;
                        default:
                            break;
                    }
                }
                // Reset in every case, so a later ad close with no new tap opens nothing.
                pendingClickId = View.NO_ID;
            }
        });
    }

}
