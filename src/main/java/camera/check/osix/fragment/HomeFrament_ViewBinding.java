/*
 * Binds wifiName by id and forwards clicks on the start view to onClick through a debouncing
 * listener. A missing id in the layout makes findRequiredView throw, naming the field or method.
 * unbind releases nothing.
 */
package camera.check.osix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View view) {
        target.wifiName = Utils.findRequiredViewAsType(view, R.id.wifiName, "field 'wifiName'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.start, "method 'onClick'");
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
