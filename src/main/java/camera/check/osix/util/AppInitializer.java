package camera.check.osix.util;

import camera.check.osix.App;
import camera.check.osix.R;

import rxhttp.wrapper.param.RxHttp;

/**
 * App.onCreate calls init once. The config requests (LauncherActivity) go to the base URL from
 * the string resource config_base_url.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(App app) {
        RxHttp.setBaseUrl(app.getString(R.string.config_base_url));
    }
}
