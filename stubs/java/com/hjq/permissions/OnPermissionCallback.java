// Stand-in for XXPermissions' OnPermissionCallback (not served): written from this app's callers.
// onGranted(granted, all) is called after every request, with all == true only when every asked
// permission is granted (MusicDownloader fails on all == false); onDenied(denied, never) is called
// in addition when some were refused, never == true when one was refused for good ("don't ask
// again"). By default a refusal needs nothing more.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> granted, boolean all);

    default void onDenied(List<String> denied, boolean never) {
    }
}
