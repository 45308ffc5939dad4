// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch, not served): written
// from this app's callers. App calls init(application) once at start; nothing in the app reads the
// activity stack, so the init keeps nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
