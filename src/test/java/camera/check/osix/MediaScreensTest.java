/*
 * Robolectric tests for three simple screens: SimplePlayer's playback and its back handling from
 * full screen, AboutActivity's title, version and close button, and the labels set on
 * TestFragment's top bar after a picker returns. ShadowMediaPlayer is given the video's duration
 * up front, and a create listener captures the player that SimplePlayer builds. pick taps a
 * button, takes the ACTION_GET_CONTENT request the app started and feeds a result back through the
 * activity shadow. host embeds TestFragment in a bare FragmentActivity. Ads are off in every test,
 * and reset also clears the create listener so later tests do not record into a stale array.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import camera.check.osix.activty.AboutActivity;
import camera.check.osix.activty.SimplePlayer;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.fragment.TestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * Nothing is fetched from this address; ShadowMediaPlayer answers from the media info
     * registered for it.
     */
    private static final String VIDEO = "http://localhost/demo.mp4";

    @Before
    public void adsOff() {
        // AdConfig is static, so this also affects any screen the test opens.
        AdConfig.adDisabled = true;
    }

    @After
    public void reset() {
        AdConfig.adDisabled = false;
        // Without this, the lambda from the player test would keep capturing players created in
        // later tests.
        ShadowMediaPlayer.setCreateListener(null);
    }

    private static void pressBack(Activity activity) {
        // A full press is sent, down then up, just as the system delivers the back key to the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // 50 ms lets anything the key posted run before the caller checks state.
        Screens.run(50);
    }

    @Test
    public void playerPlaysItsAddressAndBackLeavesFullScreenFirst() throws Exception {
        // The registered media lasts 60 seconds and takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 100));
        // A one-element array lets the listener lambda hand back the created player, because a
        // lambda can only capture an effectively final local.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        // The "rawId" extra carries the video's address, and "title" sets the heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "演示视频").putExtra("rawId", VIDEO);
        Activity player = Screens.open(intent);
        // 300 ms covers the 100 ms prepare delay, so the player is already playing at the checks.
        Screens.run(300);

        assertEquals("演示视频", Screens.title(Screens.root(player)));
        assertTrue(Screens.texts(Screens.root(player)).contains("演示视频"));
        // The player SimplePlayer created was given exactly this address.
        assertEquals(DataSource.toDataSource(VIDEO), shadowOf(created[0]).getDataSource());
        assertTrue(created[0].isPlaying());

        // The full-screen button switches its label to "退出全屏".
        Screens.tap(Screens.root(player), "全屏");
        assertTrue(Screens.texts(Screens.root(player)).contains("退出全屏"));
        // The first back press only leaves full screen; the activity keeps running.
        pressBack(player);
        assertFalse(player.isFinishing());
        assertTrue(Screens.texts(Screens.root(player)).contains("全屏"));
        pressBack(player);
        // The second back press, made outside full screen, finishes the activity.
        assertTrue(player.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersionAndCloses() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", Screens.title(Screens.root(about)));
        // The version label contains V1.1.
        assertTrue(Screens.texts(Screens.root(about)).contains("V1.1"));
        // The right-hand button in the top bar closes the screen.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    /** Taps the button, then answers the picker the app launched. */
    private static void pick(FragmentActivity host, String button, int resultCode, Intent answer) {
        Screens.tap(Screens.root(host), button);
        ShadowActivity shadow = shadowOf(host);
        // Every picker button must launch an ACTION_GET_CONTENT request for a result.
        ShadowActivity.IntentForResult launched = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, launched.intent.getAction());
        // receiveResult finds the request by its intent and passes the result back to the fragment
        // that started it.
        shadow.receiveResult(launched.intent, resultCode, answer);
        // 50 ms lets the fragment update its label.
        Screens.run(50);
    }

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and buttons exist before the first
        // tap.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TestFragment()).commitNow();
        return host;
    }

    @Test
    public void pickerResultsLabelTheTopBar() {
        FragmentActivity host = host();
        View root = Screens.root(host);
        // Before any pick, the top bar shows the default title.
        assertEquals("针孔摄像头检测", Screens.title(root));

        // A single picked image shows its path as the title.
        pick(host, "选择单张图片", Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertEquals("/sdcard/DCIM/a.jpg", Screens.title(root));

        Intent three = new Intent();
        // The first item comes from newRawUri and two more are added, so the clip holds three
        // URIs.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/1.jpg"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/2.jpg")));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/3.jpg")));
        three.setClipData(clip);
        pick(host, "选择多张图片", Activity.RESULT_OK, three);
        // Multiple images show a count instead of paths.
        assertEquals("选择了3张图片", Screens.title(root));

        // A cancelled pick leaves the label as it was.
        pick(host, "选择视频", Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with no data leaves the earlier label in place.
        assertEquals("选择了3张图片", Screens.title(root));
    }
}
