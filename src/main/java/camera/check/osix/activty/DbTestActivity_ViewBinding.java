package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views and click handler of DbTestActivity. The start button's view receives the
 * listener, so its taps reach onClick.
 */
public class DbTestActivity_ViewBinding implements Unbinder {
  public DbTestActivity_ViewBinding(final DbTestActivity target, View source) {
    // The layout id is lower case topbar, unlike the field name.
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = c.b(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = c.a(view, R.id.startBtn, "field 'startBtn'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nowVoice = c.c(source, R.id.nowVoice, "field 'nowVoice'", TextView.class);
    target.minVoice = c.c(source, R.id.minVoice, "field 'minVoice'", TextView.class);
    target.maxVoice = c.c(source, R.id.maxVoice, "field 'maxVoice'", TextView.class);
    target.index = c.c(source, R.id.index, "field 'index'", ImageView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Empty, so the fields and the listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
