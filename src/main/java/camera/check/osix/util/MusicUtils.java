/*
 * Plays tracks from a playlist through one shared MediaPlayer, held by a lazily made instance.
 * Callers set the list and the index, then call play, which prepares the player on a new thread.
 * When a track ends, the play mode chooses the next index and the listener hears of it. An
 * optional sleep timer stops playback after sleepMinutes.
 */
package camera.check.osix.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;

import camera.check.osix.entity.MusicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicUtils {

    private static MusicUtils instance;
    /**
     * 播放器
     */
    private final MediaPlayer player;

    private final List<MusicModel> playlist;

    private PlayerListener listener;

    /**
     * Only read back by getOrderName; nothing here changes it.
     */
    private String order = "自然";


    /**
     * 播放方式，1、4 顺序下一首，2 随机，3 单曲
     */
    private int playMode = 1;
    /**
     * 睡眠间隔（分钟）
     */
    private int sleepMinutes = 1;
    /**
     * 是否设置睡眠时间
     */
    private boolean timerEnabled = false;
    /**
     * 当前播放的下标
     */
    private int currentIndex;
    private CountDownTimer sleepTimer;

    public MusicUtils() {
        player = new MediaPlayer();
        playlist = new ArrayList<>();
    }

    public static MusicUtils getInstance() {
        if (instance == null) {
            instance = new MusicUtils();
        }
        return instance;
    }

    private void startSleepTimer() {
        // Any earlier countdown is cancelled first, so at most one timer can stop playback.
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        // Counts down sleepMinutes whole minutes, so 30 gives 1,800,000 ms. The one-minute ticks
        // do nothing; only onFinish acts.
        sleepTimer = new CountDownTimer(sleepMinutes * 60 * 1000, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // do nothing
            }

            @Override
            public void onFinish() {
                if (isPlaying()) {
                    stop();
                }
                // Clearing the flag means the next toggleSleepTimer turns the timer back on rather
                // than off.
                timerEnabled = false;
                if (listener != null) {
                    listener.onSleepTimerFinished();
                }
            }
        };
        sleepTimer.start();
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }

    public MusicModel getCurrentMusic() {
        // Null for an empty list, or for an index past its end, which setPlaylist can leave
        // behind.
        return currentIndex >= 0 && currentIndex < playlist.size() ? playlist.get(currentIndex) : null;
    }

    public List<MusicModel> getPlaylist() {
        // A copy, so callers cannot change the playlist except through setPlaylist.
        return new ArrayList<>(playlist);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getPlayMode() {
        return playMode;
    }

    public String getOrderName() {
        return order;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean play(final Context context) {
        // Returns true at once, before the track is prepared. Any failure, including a null
        // current track, is only printed on the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls in quick succession take turns, so no two threads reset and prepare the
                // player at once.
                synchronized (player) {
                    try {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        // Reset returns the player to its idle state, so a new data source can be
                        // set even in the middle of a track.
                        player.reset();
                        final MusicModel current = getCurrentMusic();
                        player.setDataSource(context, Uri.parse(current.getContent()));
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                startPlayback(mp);
                            }
                        });
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                advanceOnCompletion();
                            }
                        });
                        // prepare blocks until the track is ready, and that wait falls on this
                        // worker thread rather than the caller's.
                        player.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            private void startPlayback(MediaPlayer mp) {
                player.start();
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }

            // Only moves the index and tells the listener; nothing here starts the next track.
            // Modes 1 and 4 step forward with wrap, mode 2 picks another track at random, and mode
            // 3 keeps the index, so the same track is reported again.
            private void advanceOnCompletion() {
                switch (playMode) {
                    case 1:
                    case 4:
                        moveToNext();
                        if (listener != null) {
                            listener.onTrackChanged(getCurrentMusic());
                        }
                        break;
                    case 2:
                        moveToRandom();
                        if (listener != null) {
                            listener.onTrackChanged(getCurrentMusic());
                        }
                        break;
                    case 3:
                        if (listener != null) {
                            listener.onTrackChanged(getCurrentMusic());
                        }
                }
            }
        }).start();
        return true;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void seekTo(int msec) {
        try {
            player.seekTo(msec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        player.stop();
    }

    public void removeListener() {
        listener = null;
    }

    public void setSleepMinutes(int minutes) {
        // A running timer keeps its old length; the new value applies from the next time the timer
        // is switched on.
        if (minutes == sleepMinutes) {
            return;
        }
        sleepMinutes = minutes;
    }

    /**
     * Flips the flag: switching on starts a fresh countdown from sleepMinutes, and switching off
     * cancels the running one. Returns the new state.
     */
    public boolean toggleSleepTimer() {
        timerEnabled = !timerEnabled;
        if (timerEnabled) {
            startSleepTimer();
        } else {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        return timerEnabled;
    }

    public void setPlaylist(List<MusicModel> list) {
        // The entries are copied in. currentIndex stays as it was and may fall outside a shorter
        // list.
        playlist.clear();
        playlist.addAll(list);
    }

    public void setCurrentIndex(int index) {
        if (index == currentIndex) {
            return;
        }
        // An out-of-range index is ignored and the old index kept. Nothing plays until play is
        // called.
        if (index >= 0 && index < playlist.size()) {
            currentIndex = index;
        }
    }

    public void moveToNext() {
        currentIndex++;
        // Wraps to the first track: with 16 tracks, index 15 moves to 0.
        if (currentIndex >= playlist.size()) {
            currentIndex = 0;
        }
    }

    public void moveToRandom() {
        // 少于两首时没有可换的曲目
        if (playlist.size() < 2) {
            currentIndex = 0;
            return;
        }
        Random random = new Random();
        // Draws from 0 to size-2 and bumps draws from the current index up by one, so each other
        // track is as likely. With size 4 and current 1, a draw of 1 becomes 2 and 2 becomes 3.
        int i = random.nextInt(playlist.size() - 1);
        if (i >= currentIndex) {
            i++;
        }
        currentIndex = i;

        if (currentIndex >= playlist.size()) {
            currentIndex = 0;
        }
    }

    public void switchPlayMode() {
        // Cycles 1, 2, 3, 4, then back to 1.
        playMode++;
        if (playMode == 5) {
            playMode = 1;
        }
    }

    public interface PlayerListener {
        void onTrackChanged(MusicModel music);

        void onSleepTimerFinished();

        void onPrepared(MediaPlayer mp);
    }
}
