// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (com.xiao.nicevideoplayer, not served):
// written from this app's callers (SimplePlayer): instance() is the single manager,
// releaseNiceVideoPlayer() releases the player that is playing now.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;

    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    /**
     * Releases the current player.
     */
    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /**
     * Makes the given player the current one; a different player playing before is released.
     */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }
}
