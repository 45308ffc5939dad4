package camera.check.osix.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for permissions and runs the callback only when every one of them is granted. A refusal
 * runs nothing.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, final PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
