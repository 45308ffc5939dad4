/*
 * Binds the db button both as a field and as a click source, then attaches a separate debouncing
 * listener to each of the other four tool buttons. All five listeners forward to onClick, which
 * records the id. findRequiredView throws when an id is missing from the layout. castView throws
 * when the db view is not a QMUIAlphaImageButton. unbind leaves the field and listeners in place.
 */
package camera.check.osix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament target, View view) {
        View view1;
        // One lookup serves both the field and the click listener, so its message names both uses.
        view1 = Utils.findRequiredView(view, R.id.db, "field 'db' and method 'onClick'");
        target.db = Utils.castView(view1, R.id.db, "field 'db'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining buttons are only click sources; they get no fields, and each gets its own
        // listener instance.
        View view2 = Utils.findRequiredView(view, R.id.internet, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.flash, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.compass, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.level, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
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
