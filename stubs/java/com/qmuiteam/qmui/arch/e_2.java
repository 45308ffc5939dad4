// Stand-in for QMUI arch's swipe-back activity manager (com.qmuiteam:arch, not served): written
// from this app's callers. App calls e_2.d(application) once at start; nothing in the app reads the
// activity stack, so the init only keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class e_2 {

    private static e_2 instance;

    private final Application application;

    private e_2(Application application) {
        this.application = application;
    }

    public static void d(Application application) {
        if (instance == null) {
            instance = new e_2(application);
        }
    }
}
