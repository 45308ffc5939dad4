/*
 * Robolectric tests of the first-run consent gate on StartActivity, with RxHttp pointed at a
 * closed port so config fetches fail without any network. The first test accepts the gate, follows
 * StartActivity to LauncherActivity and then MainActivity, checks the tab count, and starts
 * StartActivity again in the same test to check the gate is not asked twice. The second declines
 * and checks that nothing starts and no dialog remains.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import camera.check.osix.activty.LauncherActivity;
import camera.check.osix.activty.StartActivity;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import rxhttp.wrapper.param.RxHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void configServerDown() {
        // Nothing listens here, so every config fetch fails at once.
        RxHttp.setBaseUrl("http://localhost:1/");
    }

    @Test
    public void firstRunAsksConsentThenReachesMainWithFourTabs() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog gate = Screens.dialog();
        assertNotNull("privacy gate shown", gate);
        Screens.tap(gate.getWindow().getDecorView(), "同意");

        // Up to 1 s is allowed for the launch to appear after the tap.
        Intent next = Screens.nextStarted(1000);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        Screens.open(next);
        // Three failed tries, then on to the main screen with ads off (no splash id).
        Intent main = Screens.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity mainActivity = Screens.open(main);
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());

        // A later start goes straight on, with no gate.
        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(Screens.dialog());
        // nextStarted(0) checks only once, so without the gate StartActivity must launch
        // LauncherActivity during its own setup.
        assertEquals(LauncherActivity.class.getName(), Screens.nextStarted(0).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "不同意");
        assertTrue(start.isFinishing());
        // Declining must start nothing and leave no dialog showing; Screens.dialog() gives null
        // for a dialog that was dismissed, as it checks isShowing.
        assertNull(Screens.nextStarted(0));
        assertNull(Screens.dialog());
    }
}
