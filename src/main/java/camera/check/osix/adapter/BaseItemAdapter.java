/*
 * Generic BaseQuickAdapter base that passes the row layout id and data list straight to the
 * superclass; subclasses still supply convert.
 */
package camera.check.osix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseItemAdapter<T, H extends BaseViewHolder> extends BaseQuickAdapter<T, H> {
    public BaseItemAdapter(final int layoutResId, final List<T> data) {
        super(layoutResId, data);
    }
}
