/*
 * Walks the app from StartActivity to MainActivity, printing each screen's class, top-bar title
 * and visible texts. If the start screen shows a dialog, its texts are printed and 同意 is tapped;
 * then each next started activity (awaited up to 15 s) is opened and its texts polled for up to 5
 * s, printing every change, until a MainActivity is reached or nothing more is started.
 */
package camera.check.osix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import camera.check.osix.activty.StartActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity as a user would and prints each screen it reaches
 * (README: the start command). Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(activity);
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            System.out.println("  dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
            System.out.println("  (the user taps 同意)");
            Screens.tap(dialog.getWindow().getDecorView(), "同意");
        }
        // The check runs after the polling below, so MainActivity's own texts are also watched
        // before the loop ends.
        while (!(activity instanceof MainActivity)) {
            Intent next = Screens.nextStarted(15000);
            if (next == null) {
                System.out.println("no further screen");
                return;
            }
            activity = Screens.open(next);
            print(activity);
            List<String> shown = Screens.texts(Screens.root(activity));
            // Twenty polls of 250 ms give each screen up to 5 s to change, stopping early once the
            // activity is finishing.
            for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
                Screens.run(250);
                List<String> now = Screens.texts(Screens.root(activity));
                if (!now.equals(shown)) {
                    shown = now;
                    System.out.println("  now shows: " + now);
                }
            }
        }
    }

    private static void print(Activity activity) {
        // The title part is left out when the screen has no QMUI top bar.
        String title = Screens.title(Screens.root(activity));
        System.out.println("screen " + activity.getClass().getName() + (title == null ? "" : " (title: " + title + ")")
                + ": " + Screens.texts(Screens.root(activity)));
    }
}
