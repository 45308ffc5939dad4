/*
 * Robolectric tests for the articles tab, the article detail screen and the "more" grid, with ads
 * off so that taps go straight through the ad gate. openTab builds MainActivity, switches tab and
 * returns the root view of the requested fragment. tapRow measures and lays out a RecyclerView so
 * that its row views exist, then clicks one. shownHtml returns what the detail screen passed to
 * its WebView's loadDataWithBaseURL. The detail checks show that the article text is rewritten
 * before display: images are resized and links are stripped.
 */
package camera.check.osix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import camera.check.osix.activty.ArticleDetailActivity;
import camera.check.osix.activty.MoreArticleActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.entity.ArticleModel;
import camera.check.osix.fragment.ArticleFrament;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void adsOff() {
        // Disabling ads lets list taps and "更多" open their screens without the ad prompt.
        AdConfig.adDisabled = true;
    }

    @After
    public void reset() {
        // Restores the default so that later tests, which assume ads are on, are not affected.
        AdConfig.adDisabled = false;
    }

    /** Opens the main screen and taps the tab; returns the page shown there. */
    static View openTab(int index, Class<? extends Fragment> page) {
        // setup() runs the full create-start-resume sequence so the tab bar and its pages exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        // 100 ms of looper time lets the fragment transaction for the new tab commit.
        Screens.run(100);
        // The home tab's location prompt is left unanswered.
        while (Screens.nextStarted(0) != null) {
        }
        // The first fragment that is an instance of the given class wins; an AssertionError is
        // raised if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    static void tapRow(RecyclerView list, int position) {
        // A RecyclerView that has never been measured and laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; the exact 1080x1920 size gives it a
        // full screen to fill.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if the position falls outside the rows laid out in that
        // space.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's posted work, such as starting the next activity, run.
        Screens.run(100);
    }

    static String shownHtml(Activity detail) {
        WebView web = detail.findViewById(R.id.webView);
        // getLastLoadDataWithBaseURL returns null when the WebView was never given data, which
        // unreadableArticleShowsRetryTip relies on.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleTapOpensDetailWithCleanedArticle() throws Exception {
        View page = openTab(2, ArticleFrament.class);
        RecyclerView list = page.findViewById(R.id.list2);
        tapRow(list, 0);
        Intent next = Screens.nextStarted(500);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row of the article list refers to the asset "a1/t1.txt".
        assertEquals("a1/t1.txt", next.getStringExtra("filePath"));

        // Screens.open launches the recorded intent as a real activity.
        Activity detail = Screens.open(next);
        // One second is allowed for the article file to be read and rendered.
        Screens.run(1000);
        // The top bar shows the title of the model that the list row carried.
        assertEquals(ArticleModel.getData().get(0).title, Screens.title(Screens.root(detail)));
        String html = shownHtml(detail);
        assertTrue(html, html.contains("假期出行前"));
        // Images are forced to full width and automatic height.
        assertTrue(html, html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
        // The original inline 50% width style is removed.
        assertFalse(html, html.contains("style=\"width:50%\""));
        // Every href is removed, so nothing in the article can navigate away.
        assertFalse(html, html.contains("href"));
        // The "阅读原文" text stays, while the reply-read block is removed (checked next).
        assertTrue(html, html.contains("阅读原文"));
        assertFalse(html, html.contains("reply-read"));
        // The loading tip is gone once the page has been shown.
        assertNull("loading tip gone", Screens.dialog());
    }

    @Test
    public void unreadableArticleShowsRetryTip() throws Exception {
        // The model and the extra both name an asset that does not exist, so reading it fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("", "x", "1", "a1/none.txt"))
                .putExtra("filePath", "a1/none.txt");
        Activity detail = Screens.open(intent);
        Screens.run(300);
        // The failure shows a tip dialog with the retry text.
        assertNotNull(Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("加载失败，请重试！"));
        // Nothing is loaded into the WebView when the file cannot be read.
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
        Screens.run(1200);
        // The tip is on a timer of about a second; 1200 ms covers it.
        assertNull("tip closes after a second", Screens.dialog());
    }

    @Test
    public void moreOpensGridWhoseTapOpensDetail() throws Exception {
        View page = openTab(2, ArticleFrament.class);
        // The horizontal list's taps and "more" both wait for the ad gate.
        Screens.tap(page, "更多");
        // "更多" starts MoreArticleActivity.
        Intent next = Screens.nextStarted(500);
        assertEquals(MoreArticleActivity.class.getName(), next.getComponent().getClassName());
        Activity more = Screens.open(next);
        assertEquals("更多", Screens.title(Screens.root(more)));
        RecyclerView grid = more.findViewById(R.id.list1);
        // The grid shows every entry of ArticleModel.getData3().
        assertEquals(ArticleModel.getData3().size(), grid.getAdapter().getItemCount());
        // Row 1 is tapped, so the started detail must carry getData3().get(1)'s file path.
        tapRow(grid, 1);
        Intent detail = Screens.nextStarted(500);
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ArticleModel.getData3().get(1).filePath, detail.getStringExtra("filePath"));
        Activity shown = Screens.open(detail);
        Screens.run(1000);
        // A file opened from the grid goes through the same image rewriting.
        assertTrue(shownHtml(shown).contains("width=\"100%\""));
    }
}
