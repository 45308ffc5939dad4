// Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer, not served):
// written from this app's callers (SimplePlayer). An overlay on the player that shows the title at
// the top and a full-screen control at the bottom right, which enters or leaves full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    private final TextView titleView;
    private final TextView fullScreenView;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(0x66000000);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullScreenView = new TextView(context);
        fullScreenView.setTextColor(Color.WHITE);
        fullScreenView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        fullScreenView.setPadding(pad, pad, pad, pad);
        fullScreenView.setBackgroundColor(0x66000000);
        fullScreenView.setText("全屏");
        fullScreenView.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        addView(fullScreenView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Told by the player when it enters or leaves full screen.
     */
    void onFullScreenChanged(boolean fullScreen) {
        fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
