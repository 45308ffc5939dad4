/*
 * Gives fragments the same full-screen ad request as AdBaseActivity, without preloading. It writes
 * the shared static `AdBaseActivity.currentAdClassName`, so AdManager's AdCloseEvent reaches
 * whichever activity or fragment class asked last. The fragment is registered with EventBus from
 * create to destroy, and a subclass reacts only by overriding `onAdClosed`.
 */
package camera.check.osix.ad;

import android.os.Bundle;

import camera.check.osix.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带广告功能的 Fragment 基类。
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Private, and this class only ever sets it to false.
     */
    private boolean adDialogShowing = false;

    protected void showAd() {
        showAdOrContinue();
    }

    protected void showAdOrContinue() {
        if (AdConfig.adDisabled) {
            // With ads off the subclass continues at once.
            onAdClosed();
            return;
        }
        // Set before the AdManager call, because a skipped turn posts AdCloseEvent synchronously
        // on the main thread.
        AdBaseActivity.currentAdClassName = this.getClass().getName();
        if (AdConfig.adMode != 0) {
            // The host activity is given to AdManager for dialogs and ad display.
            AdManager.getInstance()
                    .setActivity(getActivity())
                    .showVideoAd();
        } else {
            AdManager.getInstance()
                    .setActivity(getActivity())
                    .showVideoAdWithConfirm();
        }
    }

    /** 子类可重写以接收广告关闭回调 */
    protected void onAdClosed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Matched by class name; the first instance of that class to get the event clears the
        // name, so the rest ignore it.
        if (this.getClass().getName().equals(AdBaseActivity.currentAdClassName)) {
            AdBaseActivity.currentAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }
}
