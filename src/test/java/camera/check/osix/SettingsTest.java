/*
 * Robolectric tests of the settings tab, which each test opens as tab 3 through
 * ArticlesTest.openTab, tapping a row by its shown text and checking the started intent before
 * opening it with Screens.open. The feedback test checks the toast and that the screen finishes;
 * the privacy test opens three PrivacyActivity pages, fires each web view's page-finished callback
 * itself and checks the loaded asset URL and the script then evaluated. The static
 * AdConfig.adDisabled flag is set before each test and cleared after it.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import camera.check.osix.activty.FeedbackActivity;
import camera.check.osix.activty.PrivacyActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void adsOff() {
        // The flag is static, so it is set before every test rather than once, keeping each test's
        // screens built the same way.
        AdConfig.adDisabled = true;
    }

    @After
    public void reset() {
        // Setting the static flag back to false keeps it from carrying over to tests that run
        // after this class.
        AdConfig.adDisabled = false;
    }

    @Test
    public void feedbackSubmitThanksAndCloses() throws Exception {
        View page = ArticlesTest.openTab(3, SettingFragment.class);
        assertEquals("我的", Screens.title(page));
        Screens.tap(page, "意见反馈");
        // nextStarted(0) checks the started-activity queue once and returns null if it is empty,
        // so the tap must have started the activity during tap's own looper idle.
        Intent next = Screens.nextStarted(0);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = Screens.open(next);
        Screens.tap(Screens.root(feedback), "提交");
        // Only the most recent toast is read, so this passes only if submitting showed this text
        // and no toast came after it.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Opens the page and lets it finish loading; returns its web view's shadow. */
    private static ShadowWebView loaded(Intent intent, String title) throws Exception {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        Activity privacy = Screens.open(intent);
        assertEquals(title, Screens.title(Screens.root(privacy)));
        WebView web = privacy.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The shadow web view does not load pages or call its client, so onPageFinished is invoked
        // here with the last loaded URL to make the activity run its after-load script.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        // Only the latest evaluated script is kept, so textModify must be the last one run after
        // the page finished.
        assertEquals("textModify('针孔摄像头检测')", shadow.getLastEvaluatedJavascript());
        return shadow;
    }

    @Test
    public void privacyRowsOpenTheirPages() throws Exception {
        View page = ArticlesTest.openTab(3, SettingFragment.class);
        Screens.tap(page, "隐私政策");
        assertEquals("file:///android_asset/privacy_policy.html",
                loaded(Screens.nextStarted(0), "隐私政策").getLastLoadedUrl());
        Screens.tap(page, "用户协议");
        assertEquals("file:///android_asset/user_agreement.html",
                loaded(Screens.nextStarted(0), "用户协议").getLastLoadedUrl());
        // This page is opened with a hand-built intent carrying extra type 2; the assertion
        // expects that value to select vip.html and the title 购买须知.
        Intent vip = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 2);
        assertEquals("file:///android_asset/vip.html", loaded(vip, "购买须知").getLastLoadedUrl());
        // Each page defines the functions the app calls with the company and app names.
        for (String asset : new String[]{"privacy_policy.html", "user_agreement.html", "vip.html"}) {
            // A failing check names the asset, and passes only when both function definitions
            // appear in its text.
            String html = camera.check.osix.util.FileUtils.readFile(asset);
            assertTrue(asset, html.contains("function setCompany(") && html.contains("function textModify("));
        }
    }
}
