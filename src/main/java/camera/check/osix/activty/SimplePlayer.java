/*
 * Plays one video in a NiceVideoPlayer, taking its title and address from the intent extras
 * "title" and "rawId". A TxVideoPlayerController shows the title, and a banner ad is loaded below.
 * On destroy the player held by NiceVideoPlayerManager is released. Back first leaves full screen
 * before it closes the page.
 */
package camera.check.osix.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void initPlayer() {

        // Both extras are read as strings and passed on unchanged; a missing extra gives null
        // here.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The close action sits on the right-hand button and only finishes the page.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts right away, after the controller is attached.
        videoPlayer.start();

        setupBannerAd(bannerView);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player through the manager's shared instance before the base teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While the player is full screen, back leaves full screen and the page stays open.
        // Otherwise back goes to the base handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
