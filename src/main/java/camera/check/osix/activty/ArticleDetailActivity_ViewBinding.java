/*
 * Binds ArticleDetailActivity's topBar, webView and bannerView fields by id from the source view.
 * webView is cast to ProgressWebView, so binding throws if the layout puts a different class at
 * that id. unbind is empty, so the fields stay set afterwards.
 */
package camera.check.osix.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.check.osix.R;
import camera.check.osix.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind(  ) {
  }
}
