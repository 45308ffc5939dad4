/*
 * Fills MoreArticleActivity's topBar, list1 and bannerView by id; topBar is bound to the view
 * whose id is topbar. A missing or mistyped view makes findRequiredViewAsType throw, and unbind
 * clears nothing.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreArticleActivity_ViewBinding implements Unbinder {
    public MoreArticleActivity_ViewBinding(MoreArticleActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
