/*
 * Wraps the ad SDK's TTAdNative as an app-wide singleton that loads banner express ads into
 * containers and full-screen video ads. Full-screen shows and preloads are spaced by AdConfig
 * counters, and the results go out on EventBus. AdCloseEvent means the caller may continue,
 * whether an ad closed, a turn was skipped or showing failed. AdDialogCloseEvent means a preload
 * turn was skipped. Callers must call `setActivity` before each request, and that one shared field
 * is read again inside later SDK callbacks. `fullScreenAd` caches an ad loaded for the next show.
 */
package camera.check.osix.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import camera.check.osix.App;
import camera.check.osix.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {

    /**
     * Created lazily by `getInstance`, with no locking.
     */
    private static AdManager instance;
    /**
     * Built from the application context when the singleton is created; `getInstance` tries again
     * if this gave null.
     */
    private TTAdNative adLoader = AdSdkHolder.getAdManager().createAdNative(App.getContext());
    /**
     * Host for dialogs and ad display; it stays referenced until the next `setActivity`.
     */
    private Activity activity;
    /**
     * Holds an ad loaded with `isShow` false; it is cleared when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adLoader == null) {
            instance.adLoader = AdSdkHolder.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * Returns this so a call can be chained on the same line.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 显示横幅广告
     */
    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adDisabled) return;
        
        // Three ads are requested at an accepted size of 600 by 90, but only the first returned is
        // used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();

        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.get(0) == null) {
                        return;
                    }
                    TTNativeExpressAd adItem = ads.get(0);
                    // Sets a 3000 ms carousel interval on the chosen banner.
                    adItem.setSlideIntervalTime(3000);
                    adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            //开发者可根据该回调处理广告曝光之后的事件。
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        // The container is filled only after rendering succeeds, replacing any
                        // earlier banner.
                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (container != null) {
                                container.removeAllViews();
                                container.addView(view);
                            }
                        }
                    });
                    final DislikeInfo dislikeInfo = adItem.getDislikeInfo();
                    if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                        // The activity is read when the ads arrive, so it is whichever page called
                        // `setActivity` last.
                        AdDislikeDialog dialog = new AdDislikeDialog(activity, dislikeInfo);
                        dialog.setFilterListener(new AdDislikeDialog.FilterWordListener() {
                            @Override
                            public void onFilterWordSelected(FilterWord filterWord) {
                                // Choosing any reason removes the banner from its container.
                                container.removeAllViews();
                            }
                        });
                        dialog.setDismissListener(new AdDislikeDialog.DislikeDismissListener() {
                        });
                        adItem.setDislikeDialog(dialog);
                    }
                    // Rendering drives the `onRenderSuccess` and `onRenderFail` callbacks above.
                    adItem.render();
            }
        });
    }

    /**
     * 显示全屏视频广告
     */
    public void showVideoAd() {
        // Counter 0 means this call shows an ad and returns without an event, because the close
        // callback posts it later. Any other value just advances the cycle; for example 8 goes to
        // 9, which equals frequency+1 and resets to 0. Skipped turns and disabled ads fall through
        // to an immediate AdCloseEvent.
        if (adLoader != null && AdConfig.adEnabled && !AdConfig.adDisabled) {
            if (AdConfig.interstitialCounter == 0) {
                ++AdConfig.interstitialCounter;
                showFullScreenVideo();
                return;
            }
            AdConfig.interstitialCounter = AdConfig.interstitialCounter + 1;
            if (AdConfig.interstitialCounter == AdConfig.interstitialFrequency + 1) {
                AdConfig.interstitialCounter = 0;
            }
        }
        postAdCloseEvent();
    }

    /**
     * Uses the same cycle, but on the show turn it asks first. "Watch" counts the turn and shows
     * the ad. "Cancel" only closes the dialog, posts no event and leaves the counter at 0, so the
     * next call asks again.
     */
    public void showVideoAdWithConfirm() {
        if (adLoader != null && AdConfig.adEnabled && !AdConfig.adDisabled) {
            if (AdConfig.interstitialCounter == 0) {
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("观看广告可以解锁所有功能哦！")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ++AdConfig.interstitialCounter;
                                showFullScreenVideo();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        })
                        .create()
                        .show();
         return;
            }
            AdConfig.interstitialCounter = AdConfig.interstitialCounter + 1;
            if (AdConfig.interstitialCounter == AdConfig.interstitialFrequency + 1) {
                AdConfig.interstitialCounter = 0;
            }
        }
        postAdCloseEvent();
    }

    /**
     * 显示插屏视频
     */
    private void showFullScreenVideo() {
        // With nothing cached, an ad is loaded and shown as soon as it arrives; otherwise the
        // cached one is shown now.
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // The cache is cleared before AdCloseEvent and the reload, so a show request
                    // made during the close waits for a fresh load.
                    fullScreenAd = null;
                    postAdCloseEvent();
                    // Refills the cache for the next show without displaying it.
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Called by AdBaseActivity's preload. On its turn (every `videoFrequency`+1 calls) it loads
     * from the video slot and shows the ad as soon as it arrives. Skipped turns and disabled ads
     * post AdDialogCloseEvent instead.
     */
    public void loadFullScreenVideo() {
        if (adLoader != null && AdConfig.adEnabled && !AdConfig.adDisabled) {
            if (AdConfig.videoCounter == 0) {
                ++AdConfig.videoCounter;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfig.getVideoCodeId())
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build();
                adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load error is only logged; no event is posted, so a pending flag stays
                        // set.
                        Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // No interaction listener is attached on this path, so closing this ad
                        // posts no AdCloseEvent.
                        ad.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    }
                });
            } else {
                AdConfig.videoCounter = AdConfig.videoCounter + 1;
                if (AdConfig.videoCounter == AdConfig.videoFrequency + 1) {
                    AdConfig.videoCounter = 0;
                }
                postAdDialogCloseEvent();
            }
        } else {
            postAdDialogCloseEvent();
        }
    }

    /**
     * Loads from the interstitial slot. With `isShow` true it shows the ad at once, and posts
     * AdCloseEvent on close or on error. With false it only stores the ad in `fullScreenAd` for
     * `showFullScreenVideo`.
     */
    public void loadFullScreenAd(boolean isShow) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .build();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a load that was going to be shown reports back, so the waiting caller can
                // continue; a failed background refill stays silent.
                if (isShow) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!isShow) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdCloseEvent();
                            // After this ad closes, the next one is loaded into the cache.
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }

            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    private void postAdCloseEvent() {
        // Subscribers use ThreadMode.MAIN, so a post from the main thread reaches them before this
        // call returns.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

}
