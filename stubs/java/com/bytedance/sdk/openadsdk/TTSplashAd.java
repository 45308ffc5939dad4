// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.TTSplashAd): written from this
// app's callers; a blank splash (an "AD" label and a "跳过" skip mark). Once on screen it reports the
// show and ends with onAdTimeOver after a short while; the skip mark ends it with onAdSkip. It is a
// plain ad, not a download one, so the app sets no download listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a blank white view with an "AD" label and a skip mark and times out after SHOW_TIME_MS,
 * whereas the real SDK's view shows the fetched ad with its own countdown.
 */
public class TTSplashAd {
    private static final long SHOW_TIME_MS = 2000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (!ended) {
                ended = true;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (splashView == null) {
            final FrameLayout view = new FrameLayout(context);
            view.setBackgroundColor(Color.WHITE);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            TextView label = new TextView(context);
            label.setText("AD");
            label.setTextColor(Color.DKGRAY);
            view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.DKGRAY);
            skip.setPadding(30, 30, 30, 30);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ended) {
                        ended = true;
                        mainHandler.removeCallbacks(timeOver);
                        if (listener != null) {
                            listener.onAdSkip();
                        }
                    }
                }
            });
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(view, getInteractionType());
                    }
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Posted: the app adds the view before it sets the listener.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdShow(view, getInteractionType());
                            }
                        }
                    });
                    mainHandler.postDelayed(timeOver, SHOW_TIME_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    mainHandler.removeCallbacks(timeOver);
                }
            });
            splashView = view;
        }
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A plain (landing page) ad: any type but TTAdConstant.INTERACTION_TYPE_DOWNLOAD. */
    public int getInteractionType() {
        // Always 2 here; the real SDK returns the loaded ad's own interaction type, which may be
        // the download one.
        return 2;
    }

    public void setDownloadListener(final TTAppDownloadListener downloadListener) {
        // The listener is not kept: it hears onIdle once, whereas the real SDK keeps reporting a
        // download ad's states to it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloadListener.onIdle();
            }
        });
    }
}
