package camera.check.osix.e;

import android.app.Activity;

import g.c.a.e_2;
import g.c.a.k_2;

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
        k_2.j(activity).e(permissions).f(new e_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
