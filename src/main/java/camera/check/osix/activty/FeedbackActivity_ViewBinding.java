package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and banner views of FeedbackActivity. btnSubmit gets only a listener that
 * forwards to onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Empty, so the fields and the listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
