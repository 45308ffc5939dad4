/*
 * Shows two article lists, a horizontal strip and a vertical list, and opens an article or the
 * more-articles screen only after an ad has been shown and closed. A tap on either list stores the
 * tapped item in selectedArticle. A tap on the more button stores its view id in pendingClickId.
 * Both taps then call showAd. When onAdClosed runs, it reads these two fields to pick the
 * destination and then resets both.
 */
package camera.check.osix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.activty.ArticleDetailActivity;
import camera.check.osix.activty.MoreArticleActivity;
import camera.check.osix.ad.AdFragment;
import camera.check.osix.adapter.ArticleAdapter;
import camera.check.osix.adapter.SimpleArticleAdapter;
import camera.check.osix.entity.ArticleModel;

public class ArticleFrament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    private SimpleArticleAdapter gridAdapter;
    private ArticleAdapter listAdapter;
    private ArticleModel selectedArticle;
    /**
     * View.NO_ID marks that no button tap is pending. A pending id takes priority over
     * selectedArticle in onAdClosed.
     */
    private int pendingClickId = View.NO_ID;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        gridAdapter = new SimpleArticleAdapter(ArticleModel.getData2());
        list1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is only remembered here; navigation waits until onAdClosed reads it.
                selectedArticle = gridAdapter.getItem(position);
                showAd();
            }
        });

        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ArticleAdapter(ArticleModel.getData());
        list2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedArticle = listAdapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting to list1's message queue runs the navigation on the main thread after the
        // current callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A pending button id wins over a selected article: if both are set, only the more
                // screen can open and the article is dropped.
                if (pendingClickId != View.NO_ID) {
                    if (pendingClickId == R.id.more) {
                        startActivity(new Intent(getContext(), MoreArticleActivity.class));
                    }
                } else if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle);
                }
                // Both fields are cleared whichever branch ran, so a later ad close without a
                // fresh tap opens nothing.
                selectedArticle = null;
                pendingClickId = View.NO_ID;
            }
        });
    }

    @OnClick(R.id.more)
    public void onClick(View view) {
        pendingClickId = view.getId();
        showAd();
    }

}
