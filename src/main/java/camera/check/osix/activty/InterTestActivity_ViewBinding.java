/*
 * Binds InterTestActivity's top bar, start button, speed and latency labels and pointer image by
 * id, and forwards start-button clicks to onClick. Binding fails with an error naming the field
 * when a view is missing.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class InterTestActivity_ViewBinding implements Unbinder {
  public InterTestActivity_ViewBinding(final InterTestActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
    // Debouncing drops rapid repeat taps, which matters because each onClick flips started and
    // requests an ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
    target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
    target.delayTime = Utils.findRequiredViewAsType(source, R.id.delaytime, "field 'delayTime'", TextView.class);
    target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.averageSpeed, "field 'averageSpeed'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
  }

  /**
   * Empty, so the activity keeps its bound view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
