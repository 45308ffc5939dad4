/*
 * Binds each ArticleModel to an item_article2 row, with Glide loading item.img into the img view
 * and the title and time text views taking title and title2.
 */
package camera.check.osix.adapter;

import android.widget.ImageView;

import camera.check.osix.R;
import camera.check.osix.entity.ArticleModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
        // title2 is shown as-is with a literal "W+" appended, so "12" becomes "12W+".
        holder.setText(R.id.time, item.title2 + "W+");
    }
}
