/*
 * Application subclass that saves itself in a static field during onCreate, so getContext can hand
 * out the running instance anywhere. MultiDex is installed in attachBaseContext, before onCreate.
 * onCreate then starts the permission, database, swipe-back and app-wide helpers, and finishes
 * with a UMConfigure pre-init.
 */
package camera.check.osix;

import android.app.Application;
import android.content.Context;

import camera.check.osix.ad.AdConfig;
import camera.check.osix.util.AppInitializer;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static App getContext() {
        return instance;
    }

    /**
     *  返回完整的路径
     */
    public String getRingtonePath() {
        // The trailing slash lets callers append a file name directly.
        return getExternalFilesDir("ringtones").getPath()+"/";
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // attachBaseContext runs before onCreate, so the extra dex files are loaded before any
        // initializer below touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setDebugMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);

        // 预初始化
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
