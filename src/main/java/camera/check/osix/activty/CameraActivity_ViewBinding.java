/*
 * Binds CameraActivity's mTextureView and bannerView fields by id and sends clicks on the
 * explanation and back views to its single onClick, which switches on the view id. Both click
 * views are looked up as required, so binding throws if either id is missing, even though neither
 * is kept as a field. Each listener is a DebouncingOnClickListener, which ignores rapid repeat
 * clicks. unbind is empty, so the fields and listeners stay in place after unbinding.
 */
package camera.check.osix.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.osix.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", TextureView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    Utils.findRequiredView(source, R.id.explanation, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(  ) {
  }
}
