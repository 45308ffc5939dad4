package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import camera.check.osix.activty.LauncherActivity;
import camera.check.osix.ad.AdConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import rxhttp.wrapper.param.RxHttp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher's remote config rules, served by the config-server stand-in on a free localhost
 * port. R.string.channel is "xiaomi", so closeAd's huawei/vivo branch is out of reach here.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private static Process server;
    private static File config;
    private static File log;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        config = File.createTempFile("config", ".json");
        log = File.createTempFile("config-server", ".log");
        Files.writeString(config.toPath(), "{}");
        port = Screens.freePort();
        server = Screens.configServer(port, log, config.getPath());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        config.delete();
        log.delete();
    }

    @Before
    @After
    public void resetConfig() {
        RxHttp.setBaseUrl("http://localhost:" + port + "/");
        AdConfig.setChannelId("1");
        AdConfig.setSplashCodeId("");
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
        AdConfig.interstitialFrequency = 8;
        AdConfig.videoFrequency = 6;
    }

    /** Serves the entry (single quotes for double) under the key, runs the launcher to MainActivity. */
    private static void launch(String key, String entry) throws Exception {
        Files.writeString(config.toPath(), "{\"" + key + "\": " + entry.replace('\'', '"') + "}");
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
        AdConfig.interstitialFrequency = 8;
        AdConfig.videoFrequency = 6;
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = Screens.nextStarted(20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        launcher.pause().stop().destroy();
    }

    private static void assertAds(boolean disabled, int mode, int interstitial, int video) {
        assertEquals(disabled, AdConfig.adDisabled);
        assertEquals(mode, AdConfig.adMode);
        assertEquals(interstitial, AdConfig.interstitialFrequency);
        assertEquals(video, AdConfig.videoFrequency);
    }

    @Test
    public void appConfigGivesIdsAndFrequencies() throws Exception {
        // No splash id yet: the app config (key = package) is fetched and hands out the ad ids.
        launch("camera.check.osix", "{'code':200,'closeAd':1,'vacation':1,'obj':{'appName':'5182736',"
                + "'huawei':'v1','vivo':'s1','xiaomi':'i1','oppo':'b1','status':'1'}}");
        assertEquals("5182736", AdConfig.getChannelId());
        assertEquals("s1", AdConfig.getSplashCodeId());
        assertEquals("v1", AdConfig.getVideoCodeId());
        assertEquals("i1", AdConfig.getInterstitialCodeId());
        assertEquals("b1", AdConfig.getBannerCodeId());
        // closeAd 1 does not decide for the xiaomi channel; mode 1 is 4/3 in the app config.
        assertAds(false, 1, 4, 3);

        // Status "0" forces mode 0 (10/8); a numeric meizu replaces it, a non-number baidu keeps it.
        AdConfig.setSplashCodeId("");
        launch("camera.check.osix", "{'code':200,'closeAd':-1,'vacation':1,'obj':{'vivo':'s1','status':'0',"
                + "'meizu':'5','baidu':'abc'}}");
        assertAds(false, 0, 5, 8);

        // No splash id in the answer: ads are forced off.
        AdConfig.setSplashCodeId("");
        launch("camera.check.osix", "{'code':200,'closeAd':-1,'vacation':0,'obj':{'status':'1'}}");
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void channelConfigRules() throws Exception {
        // A known channel with a splash id fetches the channel's own entry.
        AdConfig.setChannelId("5182736");
        AdConfig.setSplashCodeId("s1");
        // Status "0" with the channel's entry "1.1" disables ads.
        launch("5182736", "{'code':200,'closeAd':-1,'vacation':1,'obj':{'status':'0','xiaomi':'1.1'}}");
        assertAds(true, 0, 10, 8);
        // closeAd 1 is not for xiaomi; mode 1 is 3/3 here.
        launch("5182736", "{'code':200,'closeAd':1,'vacation':1,'obj':{'status':'1'}}");
        assertAds(false, 1, 3, 3);
        // Numeric baidu replaces the video preset; a non-number meizu keeps mode 2's 1.
        launch("5182736", "{'code':200,'closeAd':-1,'vacation':2,'obj':{'status':'1','meizu':'x','baidu':'7'}}");
        assertAds(false, 2, 1, 7);
        // wandoujia comes last: it beats status "0" and meizu.
        launch("5182736", "{'code':200,'closeAd':-1,'vacation':0,'obj':{'status':'0','meizu':'5','wandoujia':'1'}}");
        assertAds(false, 1, 3, 3);
        launch("5182736", "{'code':200,'closeAd':-1,'vacation':0,'obj':{'status':'0','meizu':'5','wandoujia':'2'}}");
        assertAds(false, 2, 1, 1);
        // A non-200 code reads closeAd only.
        launch("5182736", "{'code':500,'closeAd':1,'vacation':2}");
        assertAds(true, 0, 8, 6);
    }

    @Test
    public void unknownKeyIsTriedThreeTimesThenMainWithoutAds() throws Exception {
        long before = requestsSeen();
        launch("other.key", "{'code':200,'obj':{'vivo':'s1'}}");
        assertEquals(3, requestsSeen() - before);
        assertTrue(AdConfig.adDisabled);
    }

    private static long requestsSeen() throws Exception {
        return Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
                .filter(line -> line.contains("key=camera.check.osix")).count();
    }
}
