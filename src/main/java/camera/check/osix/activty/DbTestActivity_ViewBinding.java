/*
 * Binds DbTestActivity's views by id into its fields and routes start-button clicks to onClick.
 * Binding fails with an error naming the field when a required view is absent from the layout.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DbTestActivity_ViewBinding implements Unbinder {
  public DbTestActivity_ViewBinding(final DbTestActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
    // The debouncing listener drops repeated taps in quick succession, so a burst of taps yields
    // one onClick and one interstitial request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nowVoice = Utils.findRequiredViewAsType(source, R.id.nowVoice, "field 'nowVoice'", TextView.class);
    target.minVoice = Utils.findRequiredViewAsType(source, R.id.minVoice, "field 'minVoice'", TextView.class);
    target.maxVoice = Utils.findRequiredViewAsType(source, R.id.maxVoice, "field 'maxVoice'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
