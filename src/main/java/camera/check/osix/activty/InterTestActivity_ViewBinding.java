package camera.check.osix.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views and click handler of InterTestActivity. The start button's view receives the
 * listener, so its taps reach onClick.
 */
public class InterTestActivity_ViewBinding implements Unbinder {
  public InterTestActivity_ViewBinding(final InterTestActivity target, View source) {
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
    target.upSpeed = c.c(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
    target.downSpeed = c.c(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
    // The layout id is lower case delaytime, unlike the field name.
    target.delayTime = c.c(source, R.id.delaytime, "field 'delayTime'", TextView.class);
    target.averageSpeed = c.c(source, R.id.averageSpeed, "field 'averageSpeed'", TextView.class);
    target.index = c.c(source, R.id.index, "field 'index'", ImageView.class);
  }

  /**
   * Empty, so the fields and the listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
