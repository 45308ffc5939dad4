/*
 * Binds the top bar by id and gives each of the three clickable rows its own debouncing listener.
 * Each listener calls viewClick with the clicked view, so the switch in viewClick on the view id
 * decides the action. findRequiredView and findRequiredViewAsType throw if an id is absent from
 * the layout, and the quoted text names what was being bound. unbind clears nothing.
 */
package camera.check.osix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Each row gets a separate listener instance, but all three forward the clicked view to
        // the same method.
        View view1 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
