// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (com.xiao.nicevideoplayer, not served):
// written from this app's callers (SimplePlayer): a() is the single manager, b() releases the
// player that is playing now.
package com.xiao.nicevideoplayer;

public class f_2 {

    private static f_2 instance;

    private NiceVideoPlayer current;

    private f_2() {
    }

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /**
     * Releases the current player.
     */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /**
     * Makes the given player the current one; a different player playing before is released.
     */
    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
            current = player;
        }
    }
}
