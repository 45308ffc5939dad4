/*
 * Fills article rows from a list of ArticleModel: each time a row is bound, convert loads item.img
 * into the img view through Glide and sets item.title as the title text.
 */
package camera.check.osix.adapter;

import android.widget.ImageView;

import camera.check.osix.R;
import camera.check.osix.entity.ArticleModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Article row in item_more_article with image and title. ic_empty shows while the image loads.
 */
public class MoreArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public MoreArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_more_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // Loading into the row's own ImageView lets Glide replace any earlier request when the row
        // is recycled for another item.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
