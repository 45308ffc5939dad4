/*
 * Shows one article. start packs an ArticleModel and its filePath into the intent, and initViews
 * reads them back. initViews titles the bar, reads the file, hands its HTML to loadArticle, then
 * adds a banner ad. loadArticle rewrites the HTML with Jsoup on a background thread and posts the
 * result to the UI thread through topBar. There the loading dialog closes and the WebView loads
 * the page. Any exception during the rewrite shows a retry tip instead.
 */
package camera.check.osix.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.entity.ArticleModel;
import camera.check.osix.util.FileUtils;
import camera.check.osix.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // start puts both extras. If the screen is opened without "model", the next line throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        // The file is read here on the UI thread; only the HTML rewrite runs in the background.
        loadArticle(FileUtils.readFile(getIntent().getStringExtra("filePath")));

        setupBannerAd(bannerView);
    }

    private void loadArticle(final String html) {
        // Shown before the thread starts; both the success and failure paths dismiss it.
        showLoading("加载中...");
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(html);
                    Elements images = document.getElementsByTag("img");
                    // Stripping inline styles and forcing width 100% with auto height makes every
                    // image scale to the WebView's width.
                    for (Element e : images) {
                        e.removeAttr("style");  //去除样式
                        e.attr("width", "100%").attr("height", "auto");//添加宽高属性
                    }

                    //可以根据Dom(document),来修改标签的内容
                    Elements aTags = document.getElementsByTag("a");
                    for (Element e : aTags) {
                        // Without href, links render as text and tapping them goes nowhere.
                        e.removeAttr("href");
                    }

                    // Jsoup returns an empty list when no element has this class, and remove on it
                    // then does nothing.
                    Elements readMore = document.getElementsByClass("reply-read");
                    if(readMore!=null){
                        readMore.remove();
                    }

                    final String content = document.html();
                    // Views may only be touched on the UI thread, so the finished HTML is posted
                    // through topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // Loads the rewritten HTML as UTF-8 text/html, with no base URL and no
                            // history URL.
                            webView.loadDataWithBaseURL(null, content,
                                    "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    // Any parse failure lands here; the WebView keeps whatever it showed before.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Puts both the model and its filePath into the intent; initViews needs both.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }
}
