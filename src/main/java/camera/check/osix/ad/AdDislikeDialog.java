/*
 * Supplies the ad SDK with a custom dislike dialog. Its layout and list-view id are handed to the
 * SDK, and its rows come from the ad's filter words, flattened into one flat list when the dialog
 * is built. Tapping a row dismisses the dialog and then passes that word to the registered
 * FilterWordListener, which AdManager uses to clear the banner.
 */
package camera.check.osix.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import camera.check.osix.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表布局的dislike样式dialog
 */
public class AdDislikeDialog extends TTDislikeDialogAbstract {

    /**
     * 接口数据
     */
    final DislikeInfo dislikeInfo;
    /**
     * Leaf words only, in display order; built in the constructor and never null.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    public AdDislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // `dislikeInfo` is dereferenced here, so it must not be null.
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Depth first, a word with second options is replaced by its own flattened options, in place:
     * [A, B(B1, B2), C] becomes [A, B1, B2, C]. A null list gives an empty result.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord item : filterWords) {
                if (item.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(item.getOptions()));
                } else {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 返回自定义dislike布局的ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    /**
     * 返回dislike布局的LayoutParams
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * 返回dislikelistview的ID,以便sdk内部绑定数据
     *
     * @return dislike样式中自定义布局dislikelistview的ID
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        // This id must name the TTDislikeListView inside `dlg_dislike_custom`.
        return new int[]{R.id.lv_dislike_custom};
    }


    /**
     * 设置点击监听器
     */
    private FilterWordListener filterListener;

    /**
     * 设置过滤词点击的监听器，点击选项后会触发这个回调
     */
    public void setFilterListener(FilterWordListener listener) {
        this.filterListener = listener;
    }

    /**
     * 设置点击关闭的监听器，当前不做处理
     */
    public void setDismissListener(DislikeDismissListener listener) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is looked up after `super.onCreate`, once the layout has been set.
        TTDislikeListView dislike = findViewById(R.id.lv_dislike_custom);
        dislike.setAdapter(new FilterWordAdapter());
        dislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so a listener that removes views
                // does so with the dialog already closing.
                AdDislikeDialog.this.dismiss();
                if (filterListener != null) {
                    FilterWord word = null;
                    // If the lookup fails, the listener still runs and gets null, so listeners
                    // must accept a null word.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable t) {
                    }
                    filterListener.onFilterWordSelected(word);
                }
            }
        });
    }

    /**
     * Has no methods, so an instance carries no behaviour.
     */
    public interface DislikeDismissListener {
    }

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    /**
     * Reads the outer dialog's `filterWords` directly, so the rows follow that list.
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every row, padded 40 px on each side, with its text
            // centred in black.
            FilterWord word = (FilterWord) getItem(position);
            TextView label = new TextView(getContext());
            label.setPadding(40, 40, 40, 40);
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            label.setText(word.getName());
            return label;
        }
    }
}
