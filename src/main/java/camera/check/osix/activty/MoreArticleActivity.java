/*
 * Sets up the top bar with a title and a back button, a two-column article grid with spacing, and
 * a banner ad filled by the inherited setupBannerAd.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.adapter.MoreArticleAdapter;
import camera.check.osix.decoration.GridSpacingDecoration;
import camera.check.osix.entity.ArticleModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Two-column grid of the getData3 articles. A tap opens that article's detail screen through
 * ArticleDetailActivity.start.
 */
public class MoreArticleActivity extends AdBaseActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MoreArticleAdapter adapter;
    /**
     * Holds the most recently tapped article; only the click handler writes it, so it stays null
     * until the first tap.
     */
    private ArticleModel selectedArticle;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("更多");
        // The back arrow only finishes this screen; no result is returned.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new GridLayoutManager(activity, 2));
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 10)));
        adapter = new MoreArticleAdapter(ArticleModel.getData3());
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // adapter is the same MoreArticleAdapter that raised the click, so position
                // indexes the getData3 list directly.
                selectedArticle = adapter.getItem(position);
                ArticleDetailActivity.start(activity, selectedArticle);
            }
        });
        // The banner is set up after the grid, so it goes into bannerView once the list is in
        // place.
        setupBannerAd(bannerView);
    }
}
