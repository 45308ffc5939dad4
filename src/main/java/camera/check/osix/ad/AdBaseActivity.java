/*
 * Gives ad-bearing activities one path for banner and full-screen video ads. Each AdConfig switch
 * is checked first, and the work is handed to the AdManager singleton. The page registers with
 * EventBus from create to destroy, so AdManager's AdCloseEvent and AdDialogCloseEvent reach it.
 * The static `currentAdClassName` names the activity or fragment class that requested the last
 * full-screen ad, and only that class runs `onAdClosed`.
 */
package camera.check.osix.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import camera.check.osix.base.BaseActivity;

/**
 * 带横幅广告和全屏视频广告的页面基类。
 */
public abstract class AdBaseActivity extends BaseActivity {

    /**
     * Shared with AdFragment; a new show request overwrites it, so only the latest requester is
     * matched.
     */
    public static String currentAdClassName;
    /**
     * Set while a preload request is outstanding and cleared by AdDialogCloseEvent.
     */
    protected boolean adPending = false;

    protected void setupBannerAd(ViewGroup bannerContainer) {
        // Preloading is requested before the banner load.
        preloadInterstitial();
        loadBannerAd(bannerContainer);
    }

    protected void showInterstitialAd() {
        showFullScreenAd();
    }

    /** 供子类重写以接收广告关闭回调 */
    protected void onAdClosed() {
    }

    /** 加载并播放全屏视频广告（仅 adMode 不为 0 时） */
    protected void preloadInterstitial() {
        if (AdConfig.adDisabled) return;
        // In mode 0 nothing is preloaded; the ad comes later through the confirm dialog.
        if (AdConfig.adMode != 0) {
            adPending = true;
            AdManager.getInstance().setActivity(this).loadFullScreenVideo();
        }
    }

    /** 显示全屏广告；adMode 为 0 时先弹窗确认，否则直接播放 */
    protected void showFullScreenAd() {
        if (AdConfig.adDisabled) {
            // With ads off the subclass continues at once, as if an ad had just closed.
            onAdClosed();
            return;
        }
        // Must be set before the AdManager call, because a skipped turn posts AdCloseEvent
        // immediately and a MAIN subscriber posted from the main thread receives it within that
        // call.
        currentAdClassName = this.getClass().getName();
        if (AdConfig.adMode != 0) {
            AdManager.getInstance().setActivity(this).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(this).showVideoAdWithConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in `onDestroy`; each subclass instance
        // subscribes once.
        EventBus.getDefault().register(this);
    }

    /** 加载横幅广告；广告关闭时无动作 */
    private void loadBannerAd(ViewGroup bannerContainer) {
        if (AdConfig.adDisabled) return;
        AdManager.getInstance().setActivity(this).showBannerAd(bannerContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Matching is by class name; the first open instance of that class to get the event
        // handles it and clears the name, so the rest ignore it.
        if (this.getClass().getName().equals(currentAdClassName)) {
            currentAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        // Only clears the flag; nothing else happens on this event.
        if (adPending) {
            adPending = false;
        }
    }
}
