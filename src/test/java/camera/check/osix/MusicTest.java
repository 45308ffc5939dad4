/*
 * Robolectric tests for the music screens: MoreActivity's track list, MusicActivity's play and
 * pause, play modes, sleep timer and playlist panel, and BoFangActivity's looping player, progress
 * thread and download. setUp turns ads off and clears the MusicUtils singleton by reflection, so
 * each test starts with fresh play mode and timer state. It also collects every MediaPlayer the
 * app creates into players, and registers 125-second media for every track in getTab3 and
 * getTab3One so the shadow player can prepare them. playing waits for the first created player to
 * start and returns what it plays. The download tests run either the local config server process,
 * on the port from R.string.config_base_url, or a JDK HttpServer that returns error and cut-off
 * responses.
 */
package camera.check.osix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import camera.check.osix.activty.BoFangActivity;
import camera.check.osix.activty.MoreActivity;
import camera.check.osix.activty.MusicActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.entity.MusicModel;
import camera.check.osix.util.MusicUtils;

import com.jaygoo.widget.RangeSeekBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Filled in creation order by the ShadowMediaPlayer listener; players.get(0) is the first
     * player the test caused, which for these screens is the one the app reuses.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Keeps whatever value AdConfig.adDisabled had before the test, so tearDown can put it back
     * rather than assume a default.
     */
    private boolean adDisabled;

    @Before
    public void setUp() throws Exception {
        adDisabled = AdConfig.adDisabled;
        // With ads off, the music screens play without going through the ad gate.
        AdConfig.adDisabled = true;
        // MusicUtils is a process-wide singleton: each test starts with a fresh one.
        java.lang.reflect.Field instance = MusicUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The static instance field is set to null, so the next getInstance() builds a new
        // MusicUtils with the default play mode and no timer.
        instance.set(null, null);
        // Replaced in boFangDragKeepsOneProgressThreadAndLeavingReleasesThePlayer with a listener
        // that also makes invalid calls fail.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        List<MusicModel> all = new ArrayList<>(MusicModel.getTab3());
        // Both built-in track lists are registered, because type 3 and BoFang use getTab3 and the
        // other types may use getTab3One.
        all.addAll(MusicModel.getTab3One());
        for (MusicModel m : all) {
            // 125 000 ms is 2 minutes 5 seconds, which BoFang shows as "02:05"; a preparation
            // delay of 0 makes prepare complete at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(m.getContent())),
                    new ShadowMediaPlayer.MediaInfo(125_000, 0));
        }
    }

    @After
    public void tearDown() {
        // Restores the saved value, not a fixed default.
        AdConfig.adDisabled = adDisabled;
    }

    private static Activity music(int type, int pos) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class);
        // "type" selects the track list and "pos" the track within it.
        return Screens.open(intent.putExtra("type", type).putExtra("pos", pos));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_music_title)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from, so
        // icon states can be compared against R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** What the app's player is playing, once the play thread has got it going. */
    private DataSource playing() {
        // Assumes the app's player is the first one created; it throws IndexOutOfBoundsException
        // if none was.
        MediaPlayer player = players.get(0);
        // Polls up to 100 times 50 ms (five seconds), because playback starts on the app's own
        // play thread.
        for (int i = 0; i < 100 && !player.isPlaying(); i++) {
            Screens.run(50);
        }
        assertTrue("playing", player.isPlaying());
        return shadowOf(player).getDataSource();
    }

    private static DataSource source(String url) {
        // Builds the DataSource the same way as the registration in setUp, so the two compare
        // equal.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url));
    }

    @Test
    public void moreListTapOpensMusicOnThatTrack() throws Exception {
        Activity more = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
        List<String> shown = Screens.texts(Screens.root(more));
        // The screen shows names from one list and not from the other.
        assertTrue(shown.contains("风铃") && !shown.contains("咖啡馆"));
        RecyclerView list = more.findViewById(R.id.list);
        // The list has five tracks.
        assertEquals(5, list.getAdapter().getItemCount());
        // The holder exists without a manual layout here, because the activity was opened and laid
        // out through Screens.open.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Screens.nextStarted(0);
        assertEquals(MusicActivity.class.getName(), next.getComponent().getClassName());
        // A tap on row 1 passes type 3 and pos 1 on to MusicActivity.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("pos", -1));
        assertEquals("睡前钢琴", title(Screens.open(next)));
    }

    @Test
    public void eachTypeShowsAndPlaysItsTrack() throws Exception {
        // Type 1 at position 2 and type 2 at position 9 each show their own track's title.
        assertEquals("山谷晨风", title(music(1, 2)));
        assertEquals("柔和粉红噪音", title(music(2, 9)));
        // Type 3 positions map to getTab3 from index 11, so pos 3 plays index 14.
        Activity a = music(3, 3);
        assertEquals("古筝流水", title(a));
        // The first click starts playback and the second pauses it; the button icon follows the
        // state.
        a.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(source(MusicModel.getTab3().get(14).getContent()), playing());
        assertEquals(R.mipmap.ic_music_pause, icon(a, R.id.btnPlayPause));
        a.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(players.get(0).isPlaying());
        assertEquals(R.mipmap.ic_music_play, icon(a, R.id.btnPlayPause));
    }

    @Test
    public void playModeCyclesThroughFourIcons() throws Exception {
        Activity a = music(3, 0);
        // A fresh MusicUtils starts in mode 1.
        assertEquals(R.mipmap.ic_music_play_type1, icon(a, R.id.btnPlayMode));
        int[] icons = {R.mipmap.ic_music_play_type2, R.mipmap.ic_music_play_type3,
                R.mipmap.ic_music_play_type4, R.mipmap.ic_music_play_type1};
        for (int i = 0; i < 4; i++) {
            a.findViewById(R.id.btnPlayMode).performClick();
            // Each click advances the mode by one and wraps from 4 to 1: i = 0 gives 2, i = 1
            // gives 3, i = 2 gives 4, i = 3 gives 1.
            assertEquals(i == 3 ? 1 : i + 2, MusicUtils.getInstance().getPlayMode());
            assertEquals(icons[i], icon(a, R.id.btnPlayMode));
        }
    }

    @Test
    public void sleepTimerLabelReleaseAndToggle() throws Exception {
        Activity a = music(3, 0);
        RangeSeekBar range = a.findViewById(R.id.range_seek_bar_clock);
        // The thumb's label text is held in a private indicatorText field, so it is read by
        // reflection.
        java.lang.reflect.Field label = range.getLeftSeekBar().getClass().getDeclaredField("indicatorText");
        label.setAccessible(true);
        // The label starts at one minute.
        assertEquals("1分钟", label.get(range.getLeftSeekBar()));
        // Up to 60 the label shows minutes alone; above that it shows hours plus leftover minutes,
        // and whole hours drop the minutes, so 61 becomes 1 hour 1 minute and 120 becomes 2 hours.
        String[][] cases = {{"60", "60分钟"}, {"61", "1小时1分钟"}, {"90", "1小时30分钟"}, {"120", "2小时"}};
        for (String[] c : cases) {
            range.setProgress(Float.parseFloat(c[0]));
            assertEquals(c[1], label.get(range.getLeftSeekBar()));
        }

        // Releasing a drag at the far right stores its minutes.
        Screens.tap(Screens.root(a), "定时");
        // "定时" opens the clock panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.qcl_music_clock).getVisibility());
        // 100 ms lets the panel lay out, so the range bar has a real width.
        Screens.run(100);
        long t = SystemClock.uptimeMillis();
        // One pixel inside the right edge maps to the top of the range, 120 minutes.
        float x = range.getWidth() - 1;
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        // Letting go after the touch stores the bar's value as the sleep minutes.
        assertEquals(120, MusicUtils.getInstance().getSleepMinutes());

        // On: the countdown stops playback at its end; off again cancels it.
        range.setProgress(5);
        // A cancelled gesture also stores the current progress, so the 5 set just before is saved.
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 10, 0));
        int minutes = MusicUtils.getInstance().getSleepMinutes();
        assertEquals(5, minutes);
        a.findViewById(R.id.btnPlayPause).performClick();
        // Playback must be running for the timer to have something to stop.
        playing();
        // Switching the timer on shows the selected clock icon.
        a.findViewById(R.id.btnClockToggle).performClick();
        assertEquals(R.mipmap.ic_music_clock_sel, icon(a, R.id.btnClockToggle));
        // Idles to 5 seconds before the end: 5 times 60 000 minus 5 000 is 295 000 ms, so playback
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minutes * 60_000L - 5_000));
        assertTrue(players.get(0).isPlaying());
        // Ten more seconds pass the 300 000 ms mark; playback stops and both icons return to their
        // off states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(players.get(0).isPlaying());
        assertEquals(R.mipmap.ic_music_clock_nor, icon(a, R.id.btnClockToggle));
        assertEquals(R.mipmap.ic_music_play, icon(a, R.id.btnPlayPause));

        // Switching on and then off again leaves the timer disabled in MusicUtils.
        a.findViewById(R.id.btnClockToggle).performClick();
        assertEquals(R.mipmap.ic_music_clock_sel, icon(a, R.id.btnClockToggle));
        a.findViewById(R.id.btnClockToggle).performClick();
        assertEquals(R.mipmap.ic_music_clock_nor, icon(a, R.id.btnClockToggle));
        assertFalse(MusicUtils.getInstance().isTimerEnabled());
    }

    @Test
    public void playlistTapPlaysThatTrackAndBackClosesPanelFirst() throws Exception {
        Activity a = music(3, 0);
        // "列表" shows the playlist panel.
        Screens.tap(Screens.root(a), "列表");
        View panel = a.findViewById(R.id.qll_music_list);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Screens.run(100);
        // Rows are numbered from 1, followed by a short name.
        assertTrue(Screens.texts(panel).containsAll(List.of("1.风铃", "2.钢琴", "3.颂钵", "4.古筝", "5.摇篮曲")));
        // Row 3 is pos 2, which is getTab3 index 13; tapping it switches the title, hides the
        // panel and plays that track.
        Screens.tap(panel, "3.颂钵");
        assertEquals("颂钵冥想", title(a));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(source(MusicModel.getTab3().get(13).getContent()), playing());

        Screens.tap(Screens.root(a), "列表");
        // With the panel open, back only closes it.
        a.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(a.isFinishing());
        // A second back, with the panel closed, finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void completionMovesOnByPlayMode() throws Exception {
        // pos 4 is the last type-3 track, getTab3 index 15.
        Activity a = music(3, 4);
        a.findViewById(R.id.btnPlayPause).performClick();
        playing();
        // Mode 1: next, wrapping from the last track to the first.
        shadowOf(players.get(0)).invokeCompletionListener();
        Screens.run(100);
        // In mode 1 the last track wraps to the first, getTab3 index 11.
        assertEquals("檐下风铃", title(a));
        assertEquals(source(MusicModel.getTab3().get(11).getContent()), playing());
        // Mode 2: a random track, never the one that just ended.
        a.findViewById(R.id.btnPlayMode).performClick();
        for (int i = 0; i < 15; i++) {
            String before = title(a);
            shadowOf(players.get(0)).invokeCompletionListener();
            Screens.run(100);
            assertNotEquals(before, title(a));
            playing();
        }
        // Mode 3: the same track again; mode 4: next like mode 1.
        a.findViewById(R.id.btnPlayMode).performClick();
        String same = title(a);
        shadowOf(players.get(0)).invokeCompletionListener();
        Screens.run(100);
        assertEquals(same, title(a));
        // Mode 4 moves to the next track in list order, like mode 1.
        a.findViewById(R.id.btnPlayMode).performClick();
        List<String> names = new ArrayList<>();
        // subList(11, 16) holds the five type-3 tracks in list order.
        for (MusicModel m : MusicModel.getTab3().subList(11, 16)) {
            names.add(m.getName());
        }
        playing();
        shadowOf(players.get(0)).invokeCompletionListener();
        Screens.run(100);
        // The expected next title wraps modulo 5; for example, if same is at index 4 the next is
        // at index 0.
        assertEquals(names.get((names.indexOf(same) + 1) % 5), title(a));
    }

    private static ActivityController<BoFangActivity> boFangScreen(MusicModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoFangActivity.class).putExtra("model", model);
        // setup() runs create, start and resume, so playback starts in the activity's own
        // start-up.
        ActivityController<BoFangActivity> screen = Robolectric.buildActivity(BoFangActivity.class, intent).setup();
        // 100 ms lets the prepared player start before the caller checks it.
        Screens.run(100);
        return screen;
    }

    private static BoFangActivity boFang(MusicModel model) {
        // Keeps no controller, so callers using this form never destroy the screen.
        return boFangScreen(model).get();
    }

    /** The player's progress threads that are running now. */
    private static Set<Thread> progressThreads() {
        // Threads are found by the class-name suffix of BoFangActivity's nested ProgressThread,
        // and only live ones are kept.
        Set<Thread> running = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("BoFangActivity$ProgressThread") && t.isAlive()) {
                running.add(t);
            }
        }
        return running;
    }

    @Test
    public void boFangLoopsItsTrackWithPlayPause() {
        BoFangActivity a = boFang(MusicModel.getTab3().get(0));
        // Track 0's title is what the top bar shows.
        assertEquals("雨声", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        MediaPlayer player = players.get(0);
        // BoFang plays its one track on a loop.
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(source(MusicModel.getTab3().get(0).getContent()), shadowOf(player).getDataSource());
        // The total length shows 125 000 ms as "02:05".
        assertEquals("02:05", ((TextView) a.findViewById(R.id.total)).getText().toString());
        a.findViewById(R.id.playorpause).performClick();
        assertFalse(player.isPlaying());
        a.findViewById(R.id.playorpause).performClick();
        assertTrue(player.isPlaying());

        // formatTime takes seconds and gives minutes and seconds, each padded to two digits;
        // minutes are not capped, so 6000 becomes "100:00".
        String[][] cases = {{"0", "00:00"}, {"9", "00:09"}, {"59", "00:59"}, {"60", "01:00"},
                {"605", "10:05"}, {"659", "10:59"}, {"6000", "100:00"}};
        for (String[] c : cases) {
            assertEquals(c[1], a.formatTime(Integer.parseInt(c[0])));
        }
        // Past the end, so the app's progress thread sees the bar full and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    }

    @Test
    public void boFangDragKeepsOneProgressThreadAndLeavingReleasesThePlayer() throws Exception {
        // The player fails the test on any call its current state does not allow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // Players are still recorded, as in setUp.
            players.add(player);
            // ASSERT turns any call the player's current state forbids into a test failure, so the
            // drag and the teardown must both use legal calls.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
        // Threads already running beforehand are subtracted, so leftovers from earlier tests do
        // not count.
        Set<Thread> before = progressThreads();
        ActivityController<BoFangActivity> screen = boFangScreen(MusicModel.getTab3().get(1));
        MediaPlayer player = players.get(0);
        assertTrue(player.isPlaying());

        SeekBar bar = screen.get().findViewById(R.id.seekbar);
        long t = SystemClock.uptimeMillis();
        // A drag from x = 10 to x = 60, with moves at 20, 30, 40 and 50, moves the bar away from
        // zero.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        for (int x = 20; x < 60; x += 10) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 5, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 5, 0));
        assertTrue(bar.getProgress() > 0);
        Set<Thread> started = progressThreads();
        started.removeAll(before);
        // Dragging must leave exactly one new progress thread, not one per touch event.
        assertEquals(1, started.size());

        // Leaving the screen must end the thread and release the player.
        screen.pause().stop().destroy();
        for (Thread thread : started) {
            // Waits up to two seconds for each thread to end.
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
        // END is the shadow's state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private static String download(BoFangActivity a) {
        // The toast shadow is cleared, so an earlier toast is not mistaken for this download's
        // result.
        ShadowToast.reset();
        Screens.tap(Screens.root(a), "下载");
        // Polls up to 100 times 50 ms for the result toast, because the download runs off the main
        // thread.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.run(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadSavesABuiltInTrackFromTheStandInThenReusesTheFile() throws Exception {
        // The log file only receives the server's output.
        File log = File.createTempFile("config-server", ".log");
        // The server listens on the port from R.string.config_base_url, which is where the app's
        // downloads go.
        Process server = Screens.configServer(Uri.parse(App.getContext().getString(R.string.config_base_url)).getPort(), log);
        try {
            MusicModel track = MusicModel.getTab3().get(12);
            ActivityController<BoFangActivity> screen = boFangScreen(track);
            BoFangActivity a = screen.get();
            // The file is named after the track's title with .mp3, in the app's ringtone
            // directory.
            File file = new File(App.getContext().getRingtonePath(), track.getTitle() + ".mp3");
            assertEquals("下载成功,下载路径：" + file.getPath(), download(a));
            // The server answers from stubs/config-server/music using the last path segment of the
            // track's address, so the saved bytes must equal that file.
            Path served = Path.of("stubs/config-server/music", Uri.parse(track.getContent()).getLastPathSegment());
            assertArrayEquals(Files.readAllBytes(served), Files.readAllBytes(file.toPath()));

            // A file already there is kept as it is.
            Files.writeString(file.toPath(), "kept");
            // When the target file already exists the download reports success but keeps the
            // existing content.
            assertEquals("下载成功,下载路径：" + file.getPath(), download(a));
            assertEquals("kept", Files.readString(file.toPath()));
            // Leaving ends the player's progress thread.
            screen.pause().stop().destroy();
        } finally {
            // The server is stopped even when an assertion fails.
            server.destroy();
            log.delete();
        }
    }

    @Test
    public void downloadFailuresToastAndLeaveNoFile() throws Exception {
        // A free port with nothing listening makes the connection fail.
        String refused = "http://localhost:" + Screens.freePort() + "/gone.mp3";
        ShadowMediaPlayer.addMediaInfo(source(refused), new ShadowMediaPlayer.MediaInfo(60_000, -1));
        // A refused connection gives the failure toast.
        assertEquals("下载失败", download(boFang(new MusicModel("拒绝", "拒绝", "", "01:00", refused))));

        // An error status, and a body cut off midway.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/missing.mp3", x -> {
            // A 404 status with a response length of -1, so no body is sent.
            x.sendResponseHeaders(404, -1);
            x.close();
        });
        server.createContext("/cut.mp3", x -> {
            // 10 000 bytes are promised but only 100 are written before the exchange closes, which
            // cuts the body short.
            x.sendResponseHeaders(200, 10_000);
            x.getResponseBody().write(new byte[100]);
            x.close();
        });
        server.start();
        try {
            for (String name : new String[] {"missing", "cut"}) {
                // Each case gets its own URL and its own registered media, so BoFang can still
                // start playing.
                String url = "http://localhost:" + server.getAddress().getPort() + "/" + name + ".mp3";
                ShadowMediaPlayer.addMediaInfo(source(url), new ShadowMediaPlayer.MediaInfo(60_000, -1));
                assertEquals(name, "下载失败", download(boFang(new MusicModel(name, name, "", "01:00", url))));
                // A failed download must leave no partial file under the track's name.
                assertFalse(name, new File(App.getContext().getRingtonePath(), name + ".mp3").exists());
            }
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void musicWithoutATypeShowsTheEmptyScreen() throws Exception {
        // With no "type" extra the title falls back to the app name and the list has no tracks.
        Activity a = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class));
        assertEquals(a.getString(R.string.app_name), title(a));
        Screens.tap(Screens.root(a), "列表");
        Screens.run(100);
        // The empty list shows "暂无音乐".
        assertTrue(Screens.texts(a.findViewById(R.id.qll_music_list)).contains("暂无音乐"));
    }

    @Test
    public void doubleTappedPlayLeavesNoLoadingAndLeavingStopsTheTimer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class).putExtra("type", 3).putExtra("pos", 0);
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class, intent).setup();
        MusicActivity a = screen.get();
        // Two quick taps on play must not leave a loading dialog showing once playback runs.
        a.findViewById(R.id.btnPlayPause).performClick();
        a.findViewById(R.id.btnPlayPause).performClick();
        playing();
        Screens.run(100);
        // Every dialog that was ever shown is checked, and none may still be on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog still shows", dialog.isShowing());
        }

        java.lang.reflect.Field field = MusicActivity.class.getDeclaredField("scheduler");
        field.setAccessible(true);
        // The activity's private scheduler drives the sleep timer; it is read by reflection to
        // check its lifecycle.
        ScheduledThreadPoolExecutor timer = (ScheduledThreadPoolExecutor) field.get(a);
        assertFalse(timer.isShutdown());
        screen.pause().stop().destroy();
        // Destroying the screen shuts the scheduler down, so no timer task outlives the activity.
        assertTrue(timer.isShutdown());
    }
}
