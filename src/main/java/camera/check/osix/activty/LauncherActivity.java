/*
 * Decides at launch whether ads run and how often, then hands off to MainActivity. initViews sends
 * one of two config requests. Each response writes the static AdConfig fields adDisabled, adMode
 * and the two frequencies. Each request reaches delayInitAd, either directly or after up to two
 * retries. That method waits 500 ms, then initAdAndShowSplash either opens MainActivity or
 * initializes the ad SDK and calls loadSplashAd, whose listeners open MainActivity on error,
 * timeout, skip or end of the countdown.
 */
package camera.check.osix.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import camera.check.osix.MainActivity;
import camera.check.osix.R;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.ad.AdSdkHolder;
import camera.check.osix.ad.ScreenUtil;
import camera.check.osix.base.BaseActivity;
import camera.check.osix.entity.AdConfigModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Splash entry screen. It loads the remote ad config, with retries, then either shows a splash ad
 * or goes straight to MainActivity. Every path ends in startMainActivity, except a splash load
 * that returns no ad and a relaunch that only brings the running task to front.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Host for the SDK's splash view; LauncherActivity_ViewBinding assigns it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter read by both config error handlers. Starting at 1, the first and second
     * failures each raise it and retry, and the third failure (3 > 2) gives up, so at most three
     * requests go out.
     */
    private int retryCount = 1;
    private TTAdNative adNative;
    /**
     * When true, loadSplashAd asks for four fifths of the screen height instead of all of it.
     */
    private boolean reduceAdSize = false;

    /**
     * Single hand-off point to the home screen; the finish() call uses this class's override, so
     * the launcher closes without a transition animation.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Requests the config keyed by the stored channel id and turns it into AdConfig values. Every
     * delivered response, even one with a code other than 200, reaches delayInitAd; only request
     * or parse errors take the retry path.
     */
    private void fetchAdConfig() {
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        request.add("key", AdConfig.getChannelId());
        // RxLife binds the stream to this activity and delivers results on the main thread, so the
        // handlers below may touch views and post Handlers.
        request.asClass(AdConfigModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new DisposableObserver<AdConfigModel>() {
                @Override
                public void onNext(AdConfigModel adConfigModel) {
                    // Only a 200 code with a non-null obj map updates mode and frequencies;
                    // otherwise adDisabled follows closeAd alone (1 disables) and the other
                    // AdConfig fields keep their earlier values.
                    if (adConfigModel.getCode() == 200) {
                        Map<String, String> obj = adConfigModel.getObj();
                        if (obj != null) {
                            String status = obj.get("status");
                            // Status "0" together with the value "1.1" under this app's channel
                            // key disables ads whatever closeAd says.
                            if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                AdConfig.adDisabled = true;
                            } else {
                                String channelId = getString(R.string.channel);
                                // && binds tighter than ?:, so closeAd decides only when it is not
                                // -1 and the channel is one of the two listed ids; otherwise the
                                // value under the channel key decides. Example: closeAd 0 on a
                                // listed channel gives false; closeAd -1 gives true only if that
                                // value equals "1.1", ignoring case.
                                AdConfig.adDisabled = adConfigModel.getCloseAd() != -1 && ("huawei".equals(channelId) || "vivo".equals(channelId)) ? adConfigModel.getCloseAd() == 1 : "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                            AdConfig.adMode = adConfigModel.getVacation();
                            // Status "0" overrides the server's mode with mode 0 and its
                            // frequencies.
                            if ("0".equals(status)) {
                                AdConfig.adMode = 0;
                                AdConfig.interstitialFrequency = 10;
                                AdConfig.videoFrequency = 8;
                            } else {
                                // Modes map to interstitial/video frequencies as 0 → 10/8, 1 →
                                // 3/3, 2 → 1/1; any other mode leaves both frequencies at whatever
                                // they held before.
                                switch (AdConfig.adMode) {
                                    case 1:
                                        AdConfig.interstitialFrequency = 3;
                                        AdConfig.videoFrequency = 3;
                                        break;
                                    case 2:
                                        AdConfig.interstitialFrequency = 1;
                                        AdConfig.videoFrequency = 1;
                                        break;
                                    case 0:
                                        AdConfig.interstitialFrequency = 10;
                                        AdConfig.videoFrequency = 8;
                                        break;
                                }
                            }
                            // Numeric overrides run after the mode table, so they win over it. An
                            // empty or missing entry keeps the table value, and a non-numeric one
                            // is logged and ignored. Example: status "1", mode 1 and "5" here give
                            // interstitialFrequency 5 and videoFrequency 3.
                            String meizu = obj.get("meizu");
                            if (!TextUtils.isEmpty(meizu)) {
                                try {
                                    AdConfig.interstitialFrequency = Integer.parseInt(meizu);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            String baidu = obj.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    AdConfig.videoFrequency = Integer.parseInt(baidu);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Applied last, so "1" or "2" here replaces adMode and both
                            // frequencies and undoes the numeric overrides above; any other value
                            // leaves them as they are.
                            String wandoujia = obj.get("wandoujia");
                            if ("1".equals(wandoujia)) {
                                AdConfig.adMode = 1;
                                AdConfig.interstitialFrequency = 3;
                                AdConfig.videoFrequency = 3;
                            } else if ("2".equals(wandoujia)) {
                                AdConfig.adMode = 2;
                                AdConfig.interstitialFrequency = 1;
                                AdConfig.videoFrequency = 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                    } else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                    // Runs for every response code, so a reply that changes nothing in AdConfig
                    // still moves the launch on.
                    delayInitAd();
                }

                // Nothing to do here, because onNext already continued the launch.
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable throwable) {
                    if (retryCount > 2) {
                        // After the third failure AdConfig keeps the values it had before this
                        // launch, and delayInitAd continues with them.
                        delayInitAd();
                    } else {
                        retryCount++;
                        // The retry is a fresh subscription to the same request, sent at once with
                        // no delay between attempts.
                        fetchAdConfig();
                    }
                }
            });
    }

    /**
     * Called only from initAdAndShowSplash on the ads-enabled path, so analytics start only when
     * ads are on.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Disabled ads go straight to MainActivity. Otherwise the SDK is initialized if needed and the
     * splash ad is loaded.
     */
    private void initAdAndShowSplash() {
        if (!AdConfig.adDisabled) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // An SDK already initialized earlier in the process skips AdSdkHolder.init and loads
            // the splash at once.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHolder.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        // 初始化成功
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // The flag is static, so ads stay off for the rest of the process unless a
                        // later config response sets it again.
                        AdConfig.adDisabled = true;
                        startMainActivity();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Sizes the request to the screen: the express view gets the width in dp and the height
     * converted from pixels to dp, and image ads get the raw pixel sizes.
     */
    private void loadSplashAd() {
        float expressViewWidth = ScreenUtil.getScreenWidthDp(this);
        int imgWidth = ScreenUtil.getScreenWidth(this);
        int imgHeight = ScreenUtil.getScreenHeight(this);
        float expressViewHeight = ScreenUtil.px2dp(this, imgHeight);
        // Example: a 2400 px screen height is requested as 1920 px, and the dp height shrinks by
        // the same four fifths.
        if (reduceAdSize) {
            expressViewHeight = expressViewHeight * 4 / 5f;
            imgHeight = (int) (imgHeight * 4 / 5f);
        }
        adNative = AdSdkHolder.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(AdConfig.getSplashCodeId())
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setImageAcceptedSize(imgWidth, imgHeight)
            .build();
        // The third argument is the SDK's load timeout in milliseconds; onTimeout runs if no ad
        // arrives within 3000 ms.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                final View splashView = ttSplashAd.getSplashView();
                // The view is attached only if the container is bound and the activity is not
                // finishing; otherwise the app moves on to MainActivity right away.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    // Clears any view from an earlier load, so only one splash view is ever in the
                    // container.
                    mSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are flagged disabled, the splash still appears, but neither the
                    // container nor the ad view accepts touches.
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // Only download-type ads get a download listener; its callbacks do no navigation.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Loads the app-level config by package name. It stores the ad code ids first, then applies
     * fetchAdConfig's frequency rules, except that mode 1 sets interstitial frequency 4, not 3, and
     * its disable rule without the status "0" case.
     */
    private void fetchAppConfig() {
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        // Keyed by a fixed package string rather than by the stored channel id that fetchAdConfig
        // uses.
        request.add("key", "camera.check.osix");
        request.asClass(AdConfigModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new DisposableObserver<AdConfigModel>() {
                @Override
                public void onNext(AdConfigModel adConfigModel) {
                    if (adConfigModel.getCode() == 200) {
                        Map<String, String> obj = adConfigModel.getObj();
                        if (obj != null) {
                            // The response supplies the channel id and the five ad code ids, each
                            // from its own obj entry; a missing entry is passed to its setter as
                            // null.
                            AdConfig.setChannelId(obj.get("appName"));
                            AdConfig.setVideoCodeId(obj.get("huawei"));
                            AdConfig.setSplashCodeId(obj.get("vivo"));
                            AdConfig.setInterstitialCodeId(obj.get("xiaomi"));
                            AdConfig.setBannerCodeId(obj.get("oppo"));
                            AdConfig.setPlaceholderCodeId(obj.get("three"));
                            String channelId = getString(R.string.channel);
                            // Same closeAd and channel-value rule as the else branch in
                            // fetchAdConfig, applied here on every 200 response with a map.
                            AdConfig.adDisabled = adConfigModel.getCloseAd() != -1 && ("huawei".equals(channelId) || "vivo".equals(channelId)) ? adConfigModel.getCloseAd() == 1 : "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            AdConfig.adMode = adConfigModel.getVacation();
                            if ("0".equals(obj.get("status"))) {
                                AdConfig.adMode = 0;
                                AdConfig.interstitialFrequency = 10;
                                AdConfig.videoFrequency = 8;
                            } else {
                                switch (AdConfig.adMode) {
                                    case 1:
                                        AdConfig.interstitialFrequency = 4;
                                        AdConfig.videoFrequency = 3;
                                        break;
                                    case 2:
                                        AdConfig.interstitialFrequency = 1;
                                        AdConfig.videoFrequency = 1;
                                        break;
                                    case 0:
                                        AdConfig.interstitialFrequency = 10;
                                        AdConfig.videoFrequency = 8;
                                        break;
                                }
                            }
                            // The numeric overrides and the mode entry after them follow the same
                            // order and rules as in fetchAdConfig.
                            String meizu = obj.get("meizu");
                            if (!TextUtils.isEmpty(meizu)) {
                                try {
                                    AdConfig.interstitialFrequency = Integer.parseInt(meizu);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            String baidu = obj.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    AdConfig.videoFrequency = Integer.parseInt(baidu);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            String wandoujia = obj.get("wandoujia");
                            if ("1".equals(wandoujia)) {
                                AdConfig.adMode = 1;
                                AdConfig.interstitialFrequency = 3;
                                AdConfig.videoFrequency = 3;
                            } else if ("2".equals(wandoujia)) {
                                AdConfig.adMode = 2;
                                AdConfig.interstitialFrequency = 1;
                                AdConfig.videoFrequency = 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                    } else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                    delayInitAd();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable throwable) {
                    // Uses the same retryCount as fetchAdConfig, so three failed attempts in total
                    // end in delayInitAd.
                    if (retryCount > 2) {
                        delayInitAd();
                    } else {
                        retryCount++;
                        fetchAppConfig();
                    }
                }
            });
    }

    /**
     * Runs once per launch after the config step. With no splash code id, ads are forced off,
     * since loadSplashAd requests by that id.
     */
    private void delayInitAd() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisabled = true;
        }
        // new Handler() binds to the calling thread's looper; the callers run on the main thread,
        // so the delayed step runs there too.
        new Handler().postDelayed(()->{
            // The user may have left the screen during the delay.
            if (!isFinishing()) {
                initAdAndShowSplash();
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果Activity从后台恢复，则直接结束
            finish();
            // Returning early skips the counter reset and the config request below.
            return;
        }
        // Each fresh launch resets both ad counters to zero before any config arrives.
        AdConfig.interstitialCounter = 0;
        AdConfig.videoCounter = 0;
        // A channel id of "1" or no stored splash code id sends the package-keyed request, which
        // is the one that stores the code ids; otherwise the channel-keyed request only updates
        // flags and frequencies.
        if ("1".equals(AdConfig.getChannelId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        // Covers every exit from this screen, including startMainActivity and the brought-to-front
        // return, so none of them animates.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches any splash view still in the container before the screen is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
