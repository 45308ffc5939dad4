/*
 * Robolectric tests for the home tab of MainActivity: the Wi-Fi name label and its refresh, the
 * start button's camera permission, and the camera screen that follows. The helpers prepare
 * Robolectric shadows before the activity starts: granted or denied permissions, the WifiManager
 * connection info, and CameraManager cameras with a given lens direction. field reads private
 * fields by reflection, so the camera test can check which camera the preview helper opened and
 * whether its session is running. Ads are off in every test so no ad prompt comes between the tap
 * and the screen it starts.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.TextureView;
import android.widget.TextView;

import camera.check.osix.activty.ArticleDetailActivity;
import camera.check.osix.activty.CameraActivity;
import camera.check.osix.ad.AdConfig;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Each test configures the shadows itself before building MainActivity, because the home tab reads
 * permissions, Wi-Fi and cameras when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void adsOff() {
        // With ads off, the start button opens the camera screen without the ad gate.
        AdConfig.adDisabled = true;
    }

    @After
    public void adsBack() {
        // Restores the default, which the ad tests expect.
        AdConfig.adDisabled = false;
    }

    private static void grant(String... permissions) {
        // Grants on the application shadow, so every activity sees the permissions as already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // When ssid is null the shadow's default is left in place, which represents a disconnected
        // network.
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Replaces the connection info that WifiManager.getConnectionInfo returns from now on,
        // including on the label's next refresh.
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only the lens direction is set; it is what the camera screen uses to choose a camera.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registers the camera under the given id, so the ids appear in the order they were added.
        shadowOf(cameras).addCamera(id, characteristics);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses, so
        // the name must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void wifiLabelShowsTheSsidAndFollowsItEachSecond() {
        // Location is granted up front so the home tab does not stop to ask for it.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        connectTo("Office");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.wifiName);
        // 100 ms lets the first label update run.
        Screens.run(100);
        // The label is the fixed prefix plus the SSID.
        assertEquals("当前WIFI：Office", label.getText().toString());

        // A null SSID leaves the default answer in place.
        connectTo(null); // disconnected: the system answers "<unknown ssid>"
        // 1100 ms covers one more one-second refresh, which picks up the new connection info.
        Screens.run(1100);
        // An unknown SSID is shown as "未知网络".
        assertEquals("当前WIFI：未知网络", label.getText().toString());
    }

    @Test
    public void startOpensTheBackCameraPreviewExplanationAndBack() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // The front camera is added first, with id "1", so choosing the back camera cannot be an
        // accident of ordering.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        addCamera("7", CameraCharacteristics.LENS_FACING_BACK);
        // The start button is tapped through its text.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.root(main), "开始检测");
        // Waits up to 500 ms for the camera screen to be started, then opens it for real.
        Activity camera = Screens.open(Screens.nextStarted(500));
        assertTrue(camera instanceof CameraActivity);
        // The system hands the view its surface, then tells the listener.
        TextureView view = camera.findViewById(R.id.textureView);
        // SurfaceTexture(0) uses texture name 0; the preview only needs some surface to target.
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // The listener is called by hand at 1080x1920, as the system would once the view's surface
        // is ready.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
        Object preview = field(camera, "cameraHelper");
        // Polls up to 40 times 50 ms (two seconds) until the helper's capture session exists,
        // because opening the camera completes through callbacks.
        for (int i = 0; i < 40 && field(preview, "captureSession") == null; i++) {
            Screens.run(50);
        }
        // The back camera's id "7" is chosen over the front camera's "1".
        assertEquals("7", field(preview, "cameraId"));
        assertNotNull("back camera opened", field(preview, "cameraDevice"));
        assertNotNull("preview session running", field(preview, "captureSession"));
        // No toast means the camera opened without an error message.
        assertNull(ShadowToast.getLatestToast());

        Screens.tap(Screens.root(camera), "说明");
        // "说明" records a start of ArticleDetailActivity at once, so no wait is needed.
        Intent article = Screens.nextStarted(0);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The explanation screen shows the asset "shuoming.txt".
        assertEquals("shuoming.txt", article.getStringExtra("filePath"));
        camera.findViewById(R.id.back).performClick();
        Screens.run(50); // lets ButterKnife's click guard re-arm, as the running app would
        // The back button finishes the camera screen.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void refusedCameraStaysHome() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Camera is denied while location stays granted, so the start button has to request the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.root(main), "开始检测");
        // The system's permission dialog was started; the user refuses.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The system permission request travels in the started intent; its first name must be
        // CAMERA.
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.CAMERA, names[0]);
        // The same request also appears in the plain started-activity queue; consuming it here
        // keeps it out of the check at the end.
        assertEquals(asked.intent.getAction(), Screens.nextStarted(0).getAction());
        // Reports the refusal back to the activity using the request code from the recorded
        // request.
        main.onRequestPermissionsResult(asked.requestCode, names, new int[] {PackageManager.PERMISSION_DENIED});
        Screens.run(100);
        // After a refusal the camera screen is never started.
        assertNull(Screens.nextStarted(200));
    }

    @Test
    public void noBackCameraToasts() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // Only a front camera exists, so no back camera can be found.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.root(main), "开始检测");
        // The camera screen itself finds no back camera and shows the toast.
        Screens.open(Screens.nextStarted(500));
        // The latest toast is the one the camera screen shows when no back-facing camera is found.
        assertEquals("此设备不支持前摄像头！", ShadowToast.getTextOfLatestToast());
    }
}
