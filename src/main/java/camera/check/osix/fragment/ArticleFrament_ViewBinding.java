/*
 * Wires the fragment's views by hand: it looks up both lists by id and routes clicks on the more
 * button to onClick through a debouncing listener. Utils.findRequiredView throws if an id is
 * missing from the inflated layout, naming the field or method in its message. unbind does
 * nothing, so the fields stay set after the view is gone.
 */
package camera.check.osix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

public class ArticleFrament_ViewBinding implements Unbinder {
    public ArticleFrament_ViewBinding(final ArticleFrament target, View view) {
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
        View view1 = Utils.findRequiredView(view, R.id.more, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
