// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch, not served): written
// from this app's callers. App calls init(application) once at start; nothing in the app reads the
// activity stack, so the init only keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    private static QMUISwipeBackActivityManager instance;

    private final Application application;

    private QMUISwipeBackActivityManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new QMUISwipeBackActivityManager(application);
        }
    }
}
