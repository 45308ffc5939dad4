// Stand-in for LitePal (not served): written from this app's callers. App.onCreate calls
// initialize(context); nothing in the app stores or loads a LitePalSupport entity, so keeping the
// application context is all there is to do.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
