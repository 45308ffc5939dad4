/*
 * Robolectric tests for MainActivity's tools tab: the ad gate in front of the sound meter tool,
 * the interstitial and video counters kept in AdConfig, and the bottom banner with its dislike
 * dialog. AdConfig's fields are static and shared by every test in the process. adsOn therefore
 * swaps in a new default EventBus and restores the AdConfig defaults before each test, and reset
 * destroys the screen and restores them again afterwards. Each test builds its screen through
 * toolsTab, taps through tapSoundMeter, and reads started intents and dialogs through the Screens
 * helpers.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import camera.check.osix.activty.DbTestActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.ad.AdSdkHolder;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad gate on the tools tab, the counters, the bottom banner and its dislike dialog, with the
 * ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Set only by toolsTab, so it stays null in tests that never open the main screen, and in the
     * reset call made from adsOn.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void adsOn() throws Exception {
        // Pages of earlier tests stay subscribed; a fresh bus keeps their close handlers out.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The default-instance field is private and static, so it has to be made accessible before
        // it can be written by reflection.
        bus.setAccessible(true);
        // A null owner is used because the field is static; the next EventBus.getDefault() call
        // then builds a new bus.
        bus.set(null, null);
        // Restores AdConfig's values even if another test class changed them; controller is still
        // null at this point, so nothing is destroyed.
        reset();
        // Runs before any activity is built, so screens created in the test find the ad holder
        // already initialised.
        AdSdkHolder.init(null);
    }

    @After
    public void reset() {
        if (controller != null) {
            // Takes the activity through the end of its lifecycle so its page and banner stop
            // running before the next test.
            controller.pause().stop().destroy();
        }
        // These are the values the tests assume: ads on, mode 0 (ask before showing), interstitial
        // frequency 8, video frequency 6, and both counters at zero.
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
        AdConfig.interstitialFrequency = 8;
        AdConfig.interstitialCounter = 0;
        AdConfig.videoFrequency = 6;
        AdConfig.videoCounter = 0;
    }

    private MainActivity toolsTab() {
        // setup() runs create, start and resume, so the tab bar exists before it is tapped.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        // Gives the tab switch and the banner set-up 300 ms of main-looper time.
        Screens.run(300);
        // The home tab's own start (its location permission request) is not ours.
        while (Screens.nextStarted(0) != null) {
        }
        // The returned activity still belongs to controller, which reset tears down.
        return main;
    }

    /** Taps the sound meter; returns what was started, or null. */
    private static Intent tapSoundMeter(MainActivity main) {
        // R.id.db is the sound meter entry on the tools tab.
        main.findViewById(R.id.db).performClick();
        Screens.run(100);
        // Waits up to 500 ms; null means the ad gate held the tool back.
        return Screens.nextStarted(500);
    }

    private static void assertSoundMeter(Intent started) {
        assertNotNull("tool opened", started);
        // Checks the started component by class name, because the intent is only recorded and
        // never launched.
        assertEquals(DbTestActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void modeZeroAsksFirstThenWatchOpensTheTool() {
        MainActivity main = toolsTab();
        // In mode 0 the first tap starts nothing and asks instead.
        assertNull(tapSoundMeter(main));
        Dialog ask = Screens.dialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("观看广告可以解锁所有功能哦！"));
        // Cancelling must neither open the tool nor advance the interstitial counter (checked
        // next).
        Screens.tap(ask.getWindow().getDecorView(), "取消");
        assertNull(Screens.nextStarted(500));
        assertEquals(0, AdConfig.interstitialCounter);

        assertNull(tapSoundMeter(main));
        // The second tap asks again, because the earlier cancel did not unlock anything.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "观看广告");
        // The video shows and closes; then the tool opens.
        assertSoundMeter(Screens.nextStarted(1000));
        // Until the counter wraps, later taps open the tool without asking.
        assertSoundMeter(tapSoundMeter(main));
        // No prompt is left open after the tool opens on its own.
        assertNull(Screens.dialog());
    }

    @Test
    public void otherModesPlayAtOnceAndCountersWrapAfterFrequencyPlusOne() {
        // In mode 1 the ad plays at once instead of asking; a frequency of 2 makes the counter
        // wrap after three taps.
        AdConfig.adMode = 1;
        AdConfig.interstitialFrequency = 2;
        MainActivity main = toolsTab();
        // The banner set-up preloads a video in this mode.
        assertEquals(1, AdConfig.videoCounter);
        // Collects the interstitial counter after each of four taps so the whole cycle can be
        // compared in one assertion.
        List<Integer> counters = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each tap opens the tool directly, with no prompt.
            assertSoundMeter(tapSoundMeter(main));
            assertNull(Screens.dialog());
            counters.add(AdConfig.interstitialCounter);
        }
        // Video at 0 (taps 1 and 4), wrap at frequency + 1.
        assertEquals(Arrays.asList(1, 2, 0, 1), counters);
    }

    @Test
    public void adsOffOpenTheToolAtOnceWithoutBanner() {
        // With ads off, neither the gate nor the banner runs.
        AdConfig.adDisabled = true;
        MainActivity main = toolsTab();
        // The banner container gets no child view at all.
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertSoundMeter(tapSoundMeter(main));
        assertNull(Screens.dialog());
    }

    @Test
    public void bannerLandsAndADislikeReasonRemovesIt() {
        MainActivity main = toolsTab();
        android.view.ViewGroup banner = main.findViewById(R.id.bannerView);
        // The banner arrives as exactly one child of the container, and its text contains the AD
        // label.
        assertEquals(1, banner.getChildCount());
        assertTrue(Screens.texts(banner).contains("AD"));

        // Tapping × opens the custom dislike dialog.
        Screens.tap(banner, "×");
        Dialog dislike = Screens.dialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike_custom);
        ListAdapter adapter = reasons.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter items are the ad library's FilterWord objects, so their names are what
            // the rows show.
            names.add(((FilterWord) adapter.getItem(i)).getName());
        }
        // "屏蔽" is replaced by its two sub-options, in place.
        assertEquals(Arrays.asList("不感兴趣", "屏蔽此类广告", "屏蔽该广告主", "看过了"), names);

        // Position 2 is the "屏蔽该广告主" row in the list checked above; its view is built by the
        // adapter because the dialog's list is never laid out.
        View row = adapter.getView(2, null, reasons);
        // The position and the id are both 2, which triggers the list's item-click listener.
        reasons.performItemClick(row, 2, 2);
        Screens.run(100);
        // Picking a reason removes the banner view and closes the dialog.
        assertEquals(0, banner.getChildCount());
        assertNull(Screens.dialog());
    }
}
