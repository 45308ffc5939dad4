// Part of the XXPermissions stand-in (not served): the headless fragment XXPermissions.request
// adds to ask for the permissions not yet held. It asks the runtime ones, then (Android 11+) opens
// the "all files access" screen for MANAGE_EXTERNAL_STORAGE, then answers the callback and
// removes itself.
package com.hjq.permissions;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private OnPermissionCallback callback;
    /** Runtime permissions the user granted in this request's dialog. */
    private final List<String> grantedNow = new ArrayList<>();

    private final ActivityResultLauncher<String[]> runtimeLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);
    private final ActivityResultLauncher<Intent> manageLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> answer());

    static void start(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the request's caller is gone: nothing to answer.
            remove();
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && !XXPermissions.isGranted(requireActivity(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            askManageStorage();
        } else {
            runtimeLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void onRuntimeResult(Map<String, Boolean> result) {
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                grantedNow.add(entry.getKey());
            }
        }
        askManageStorage();
    }

    private void askManageStorage() {
        if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            && !XXPermissions.isGranted(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            manageLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName())));
        } else {
            answer();
        }
    }

    private void answer() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (grantedNow.contains(permission) || XXPermissions.isGranted(requireActivity(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && !shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        if (XXPermissions.debug) {
            Log.d(XXPermissions.TAG, "granted " + granted + ", denied " + denied);
        }
        OnPermissionCallback answerTo = callback;
        remove();
        answerTo.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            answerTo.onDenied(denied, never);
        }
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
