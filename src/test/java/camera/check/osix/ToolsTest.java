/*
 * Robolectric tests of the tools tab's sound meter, speed test, torch, compass and level, each
 * opened from MainActivity's tab 1 through openTool or built directly. Inputs are faked per test:
 * the Microphone shadow hands out queued amplitudes, shadow sensors and sent events drive the
 * compass and level, a shadow camera backs the torch, and a local proxy that accepts but never
 * answers holds the speed test's connection while the test writes speeds into the activity's info
 * field. Around every test the ad flag, amplitude queue, proxy port and held sockets are reset.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import camera.check.osix.activty.CompassActivity;
import camera.check.osix.activty.DbTestActivity;
import camera.check.osix.activty.GradienterActivity;
import camera.check.osix.activty.InterTestActivity;
import camera.check.osix.activty.ShouDianTongActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.entity.Info;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Registering Microphone for the whole class makes every MediaRecorder the tools create read from
 * the shared queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTest.Microphone.class)
public class ToolsTest {

    /** The microphone: each max-amplitude reading takes the next queued value (0 when none). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static, so all recorders share one queue; adsOff clears it before each test so values
         * left by one test are never read in the next.
         */
        static final Deque<Integer> amplitudes = new ArrayDeque<>();

        @Implementation
        protected int getMaxAmplitude() {
            Integer next = amplitudes.poll();
            return next == null ? 0 : next;
        }
    }

    /**
     * Null in tests that use no proxy; restore closes it only when set.
     */
    private ServerSocket silentProxy;
    /**
     * Every connection the proxy accepted, in order; copy-on-write because the proxy thread adds
     * while the test thread reads size and index.
     */
    private final List<Socket> held = new CopyOnWriteArrayList<>();

    @Before
    public void adsOff() {
        AdConfig.adDisabled = true;
        // Granted on an earlier run, so the home tab asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Microphone.amplitudes.clear();
    }

    @After
    public void restore() throws Exception {
        AdConfig.adDisabled = false;
        // Port 1 refuses connections at once, so a later test that sets no proxy of its own does
        // not reach this test's closed proxy.
        System.setProperty("https.proxyPort", "1");
        if (silentProxy != null) {
            // Closing the server socket makes the holder thread's accept throw, which ends that
            // thread.
            silentProxy.close();
        }
        for (Socket connection : held) {
            connection.close();
        }
    }

    /** Main screen, tools tab, tap the tool: the screen the app starts. */
    private static Activity openTool(int button) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        // Running the looper after selecting the tab lets the tools page be built before its
        // button is looked up.
        Screens.run(50);
        main.findViewById(button).performClick();
        Screens.run(50);
        // If the tap started nothing within 200 ms, nextStarted returns null and open fails on it.
        return Screens.open(Screens.nextStarted(200));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The angle the needle's current animation ends at. */
    private static int needle(Activity activity) {
        View index = activity.findViewById(R.id.index);
        Transformation end = new Transformation();
        // The animation must be initialized with sizes before a transformation can be taken; all
        // four are set to 100.
        index.getAnimation().initialize(100, 100, 100, 100);
        // A time far beyond any start and duration yields the animation's end state.
        index.getAnimation().getTransformation(Long.MAX_VALUE / 2, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // In a rotation matrix m[0] is the cosine and m[3] the sine, so atan2 gives the angle;
        // adding 360 and taking the remainder maps -90 to 270 and 180 to 180, keeping results in 0
        // to 359.
        return Math.round((float) Math.toDegrees(Math.atan2(m[3], m[0])) + 360) % 360;
    }

    /** Gives the tool's own threads real time until the screen shows what is awaited (at most 5 s). */
    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // Each round advances the looper 50 ms and sleeps about 50 ms of real time (5 inside run,
        // 45 here), so both get about 5 s; a timeout returns silently, so callers assert
        // afterwards.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Screens.run(50);
            Thread.sleep(45);
        }
    }

    /** The speed test's shared counters. */
    private static Info info(Activity speed) throws Exception {
        // The field is private, so reflection is needed for the test to set the speed the activity
        // reports.
        Field field = InterTestActivity.class.getDeclaredField("info");
        field.setAccessible(true);
        return (Info) field.get(speed);
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static void addSensors(int... types) {
        for (int type : types) {
            // Only the added types exist, so a tool asking for any other type finds none;
            // missingSensorsShowTheDialog depends on that.
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(type));
        }
    }

    private static void send(int type, float... values) {
        SensorManager sensors = sensors();
        // The event is tagged with the default sensor of the type, which must have been added
        // first, and goes to every registered listener.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private static void sample(int amplitude) {
        Microphone.amplitudes.add(amplitude);
        // 100 ms of looper time after queuing lets the meter take the reading before the test
        // asserts.
        Screens.run(100);
    }

    @Test
    public void soundMeterTracksNowMinMaxAndTheNeedle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity meter = openTool(R.id.db);
        assertTrue(meter instanceof DbTestActivity);
        Screens.tap(Screens.root(meter), "开始检测");
        assertEquals("停止检测", text(meter, R.id.startBtn));

        // The dB values noted here are 20 times log10 of the amplitude: 1000 gives 60, 10 gives
        // 20, 100000 gives 100, 200000 about 106.
        sample(1000); // 60 dB
        assertEquals("60", text(meter, R.id.nowVoice));
        // 54 degrees at 60 dB and 90 at 100 dB below are 0.9 degrees per dB; past 100 dB the
        // needle is expected at 180.
        assertEquals(54, needle(meter));
        sample(10); // 20 dB: a new minimum
        sample(0); // no reading: nothing changes
        assertEquals("20", text(meter, R.id.nowVoice));
        assertEquals("20", text(meter, R.id.minVoice));
        assertEquals("60", text(meter, R.id.maxVoice));
        sample(100000); // 100 dB: the top of the scale
        assertEquals(90, needle(meter));
        assertEquals("100", text(meter, R.id.maxVoice));
        sample(200000); // 106 dB: off the scale
        assertEquals(180, needle(meter));

        Screens.tap(Screens.root(meter), "停止检测");
        assertEquals("开始检测", text(meter, R.id.startBtn));
        // A new run starts min and max afresh.
        Screens.tap(Screens.root(meter), "开始检测");
        sample(1000);
        // Both min and max equal the new run's first reading, 60, not the 20 and 100 left from the
        // run before.
        assertEquals("60", text(meter, R.id.minVoice));
        assertEquals("60", text(meter, R.id.maxVoice));
    }

    @Test
    public void soundMeterLeftMidMeasurementStopsSampling() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ActivityController<DbTestActivity> screen = Robolectric.buildActivity(DbTestActivity.class).setup();
        Screens.tap(Screens.root(screen.get()), "开始检测");
        sample(1000);
        assertEquals("60", text(screen.get(), R.id.nowVoice));
        // The screen is paused, stopped and destroyed while still measuring; the amplitude queued
        // afterwards must stay unread.
        screen.pause().stop().destroy();
        Microphone.amplitudes.add(100);
        Screens.run(300);
        // One value still queued means no reading was taken in the 300 ms after destroy.
        assertEquals(1, Microphone.amplitudes.size());
    }

    /** Every https connection goes through a local proxy that never answers. */
    private void silentProxy() throws Exception {
        // Port 0 lets the system pick any free port.
        silentProxy = new ServerSocket(0);
        Thread holder = new Thread(() -> {
            try {
                while (true) {
                    // Accepted sockets are kept open but never read or answered, so a client going
                    // through this proxy waits on its connection.
                    held.add(silentProxy.accept());
                }
            } catch (Exception closed) {
                // test over
            }
        });
        // A daemon thread blocked in accept cannot keep the JVM running after the tests.
        holder.setDaemon(true);
        holder.start();
        // restore sets this property back to 1 after the test.
        System.setProperty("https.proxyPort", String.valueOf(silentProxy.getLocalPort()));
    }

    @Test
    public void speedTestShowsSpeedsAndNeedleThenTheTipWhenTheConnectionDrops() throws Exception {
        // No network here: the silent proxy keeps the download waiting, so the monitor reports
        // whatever speed it has stored.
        silentProxy();
        Activity speed = openTool(R.id.internet);
        assertTrue(speed instanceof InterTestActivity);
        Screens.tap(Screens.root(speed), "测试");
        assertEquals("停止", text(speed, R.id.startBtn));
        Info info = info(speed);

        // Each row is megabytes per second and the expected needle angle: 10 and 40 give 6 degrees
        // per MB/s, while 41 jumps to 270.
        int[][] mbAndAngle = {{10, 60}, {40, 240}, {41, 270}};
        for (int[] step : mbAndAngle) {
            // Speeds are stored in bytes per second: 10 * 1024 * 1024 shows as 10.00MB/s.
            info.speed = step[0] * 1024L * 1024L;
            String shown = step[0] + ".00MB/s";
            waitFor(() -> shown.equals(text(speed, R.id.downSpeed)));
            assertEquals(shown, text(speed, R.id.downSpeed));
            assertEquals(step[1], needle(speed));
        }
        // The upload figure is one tenth of the last download speed set, 41 MB/s.
        assertEquals("4.10MB/s", text(speed, R.id.upSpeed));

        // Closing the held connections drops the link the download was waiting on; the run is then
        // expected to end and show the failure tip.
        for (Socket connection : held) {
            connection.close();
        }
        waitFor(() -> "测试".equals(text(speed, R.id.startBtn)));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("网络连接失败，请重试！"));
        // After the failure the download speed and the delay both read zero.
        assertEquals("0.00MB/s", text(speed, R.id.downSpeed));
        assertEquals("0.00ms", text(speed, R.id.delaytime));
    }

    @Test
    public void stoppedSpeedTestLeavesTheNextRunAlone() throws Exception {
        silentProxy();
        // Opened alone, so the only connections are the speed test's own.
        Activity speed = Robolectric.buildActivity(InterTestActivity.class).setup().get();
        Screens.tap(Screens.root(speed), "测试");
        // Stopping only after the first connection reached the proxy ensures the stopped run has a
        // connection of its own to drop later.
        waitFor(() -> held.size() == 1);
        Screens.tap(Screens.root(speed), "停止");
        Screens.tap(Screens.root(speed), "测试");
        waitFor(() -> held.size() == 2);
        // The stopped run's connection drops: the running one goes on reporting, with no tip.
        held.get(0).close();
        // Half a second lets any failure from the stopped run show if it were going to.
        Screens.run(500);
        assertEquals("停止", text(speed, R.id.startBtn));
        assertNull(Screens.dialog());
        // The int product 2097152 bytes is widened to long and shows as 2.00MB/s.
        info(speed).speed = 2 * 1024 * 1024;
        waitFor(() -> "2.00MB/s".equals(text(speed, R.id.downSpeed)));
        assertEquals("2.00MB/s", text(speed, R.id.downSpeed));
    }

    @Test
    public void speedTestTipsShownInOneSecondBothGo() throws Exception {
        // The proxy port 1 refuses at once.
        Activity speed = openTool(R.id.internet);
        // Two runs in a row, each expected to end at once with its own failure tip.
        for (int i = 0; i < 2; i++) {
            Screens.tap(Screens.root(speed), "测试");
            waitFor(() -> "测试".equals(text(speed, R.id.startBtn)));
            assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("网络连接失败，请重试！"));
        }
        // After 1.1 s of looper time no dialog shown in this test may still be showing, so the
        // second tip must not outlast the first.
        Screens.run(1100);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a tip still shows", dialog.isShowing());
        }
    }

    @Test
    public void torchTogglesCameraZero() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Camera id 0 is registered with blank characteristics; the torch is expected to switch
        // this id.
        shadowOf(cameras).addCamera("0", back);
        Activity torch = openTool(R.id.flash);
        assertTrue(torch instanceof ShouDianTongActivity);
        View button = torch.findViewById(R.id.common);
        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, torch.findViewById(R.id.iv_npc).getVisibility());
        button.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.GONE, torch.findViewById(R.id.iv_npc).getVisibility());
    }

    @Test
    public void compassLabelsAtTheirEdges() throws Exception {
        addSensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        Activity compass = openTool(R.id.compass);
        assertTrue(compass instanceof CompassActivity);
        // Each case is the heading sent and the label expected: degrees are truncated, as 329.5
        // shows 329, and the direction changes between neighbouring cases, as 30 is 北 but 30.5 is
        // 东北, and 330 is 北 again.
        String[][] cases = {{"30", "30°北"}, {"30.5", "30°东北"}, {"60", "60°东"}, {"120.5", "120°东南"},
            {"210", "210°南"}, {"210.5", "210°西南"}, {"300", "300°西"}, {"329.5", "329°西北"}, {"330", "330°北"}};
        for (String[] c : cases) {
            // Only the first value, the heading, varies; the other two stay 0.
            send(Sensor.TYPE_ORIENTATION, Float.parseFloat(c[0]), 0, 0);
            assertEquals(c[1], text(compass, R.id.tvCompass));
        }
    }

    @Test
    public void levelShowsPitchAndRoll() throws Exception {
        addSensors(Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        Activity level = openTool(R.id.level);
        assertTrue(level instanceof GradienterActivity);
        // Tilted forward by asin(0.2) = 11.5 degrees and sideways by atan(0.3/0.933) = 17.8.
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        // Scaling by 9.81 makes the reading the unit vector (0.3, 0.2, 0.9327) in m/s², whose
        // length is about 1.
        send(Sensor.TYPE_ACCELEROMETER, 0.3f * 9.81f, 0.2f * 9.81f, 0.9327f * 9.81f);
        // Shown angles are truncated: 11.5 shows 11 and 17.8 shows 17.
        assertEquals("11°", text(level, R.id.tvGradienter1));
        assertEquals("17°", text(level, R.id.tvGradienter2));
    }

    @Test
    public void missingSensorsShowTheDialog() throws Exception {
        // Only orientation is added, so the magnetic and acceleration sensors are missing for both
        // tools.
        addSensors(Sensor.TYPE_ORIENTATION);
        openTool(R.id.compass);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("未检测到相关的传感器，指南针无法运作！"));
        // Screens.dialog() returns the latest shown dialog, so this reads the level's dialog, not
        // the compass's.
        openTool(R.id.level);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("未检测到相关的传感器，水平仪无法运作！"));
    }
}
