/*
 * Fills music rows from a list of MusicModel: each time a row is bound, convert reads the item
 * through its getters, loads the image with Glide and sets the title and delay texts.
 */
package camera.check.osix.adapter;

import android.widget.ImageView;

import camera.check.osix.R;
import camera.check.osix.entity.MusicModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Music row in item_tab3_two. It uses ic_launcher, not ic_empty, as the image placeholder.
 */
public class MusicTabAdapter extends BaseQuickAdapter<MusicModel, BaseViewHolder> {
    public MusicTabAdapter(List<MusicModel> data) {
        super(R.layout.item_tab3_two, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        // The delay value is shown as returned, with no unit or formatting added here.
        holder.setText(R.id.delay, item.getDelay());
    }
}
