// Stand-in for XXPermissions (not served): written from this app's callers.
// App calls setDebugMode(true) (log each request and its result); MusicDownloader and
// PermissionHelper call with(activity).permission(...) then request(callback). Permissions already held answer
// at once; the rest are asked through PermissionFragment, a headless androidx fragment added to the
// activity (every activity of this app is a FragmentActivity).
// MANAGE_EXTERNAL_STORAGE is no runtime permission: on Android 11+ it counts as granted when
// Environment.isExternalStorageManager() and is asked through the "all files access" settings
// screen; below Android 11 it does not exist and counts as granted.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    static final String TAG = "XXPermissions";
    static boolean debug;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (debug) {
            Log.d(TAG, "request " + permissions);
        }
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                PermissionFragment.start((FragmentActivity) activity, new ArrayList<>(permissions), callback);
                return;
            }
        }
        callback.onGranted(new ArrayList<>(permissions), true);
    }

    static boolean isGranted(Activity activity, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // The primary shared storage, the volume the no-argument isExternalStorageManager() asks about.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
