/*
 * Lists MusicModel items in item_play_music rows, each showing a numbered title.
 */
package camera.check.osix.adapter;

import camera.check.osix.R;
import camera.check.osix.entity.MusicModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlayMusicAdapter extends BaseItemAdapter<MusicModel, BaseViewHolder> {

    public PlayMusicAdapter(List<MusicModel> data) {
        super(R.layout.item_play_music, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicModel item) {
        // The integers add before the strings join, so index 2 reads "3.Title" and not "21.Title".
        holder.setText(R.id.tv_item, getItemPosition(item) + 1 + "." + item.getTitle());
    }
}
