/*
 * Reads the screen size in pixels from the context's resource display metrics, and turns pixel
 * widths into dp by dividing by the density factor.
 */
package camera.check.osix.ad;

import android.content.Context;

/**
 * Screen sizes for the splash ad request, from the resources' display metrics.
 */
public class ScreenUtil {

    public static float getScreenWidthDp(Context context) {
        return px2dp(context, getScreenWidth(context));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by the density factor: 1080 px at density 3.0 gives 360 dp.
     */
    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
