// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd): written from
// this app's callers; a blank banner (an "AD" label and a close mark "×"). render() builds the view
// and hands it to onRenderSuccess on the main thread; the close mark shows the app's dislike dialog.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a blank grey banner: render() posts onRenderSuccess to the main thread, attaching the
 * view reports onAdShow and a tap reports onAdClicked, both with the fixed download type, and the
 * close mark opens the dialog from setDislikeDialog; unlike the real SDK, no ad content is loaded
 * and onRenderFail is never called.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener interactionListener;
    private TTDislikeDialogAbstract dislikeDialog;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("不感兴趣"));
        words.add(new FilterWord("屏蔽", new FilterWord("屏蔽此类广告"), new FilterWord("屏蔽该广告主")));
        words.add(new FilterWord("看过了"));
        dislikeInfo = new DislikeInfo(words, new PersonalizationPrompt());
    }

    /** The blank banner has a single slide, so there is nothing to rotate. */
    public void setSlideIntervalTime(int slideIntervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    public void render() {
        final FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        // The accepted size is in dp; the banner keeps its ratio across the screen width.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (slot.expressViewAcceptedWidth > 0 && slot.expressViewAcceptedHeight > 0) {
            // For an accepted 600×90 dp on a 1080-pixel-wide screen, the height is 1080*90/600 =
            // 162 pixels; a zero size keeps WRAP_CONTENT.
            height = (int) (context.getResources().getDisplayMetrics().widthPixels
                    * slot.expressViewAcceptedHeight / slot.expressViewAcceptedWidth);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.DKGRAY);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(20, 0, 20, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(view, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(view, slot.expressViewAcceptedWidth, slot.expressViewAcceptedHeight);
                }
            }
        });
    }
}
