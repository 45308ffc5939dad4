package camera.check.osix.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import camera.check.osix.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    target.mTextureView = c.c(source, R.id.textureView, "field 'mTextureView'", TextureView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // Both click ids forward to the same onClick, which tells them apart by view id.
    c.b(source, R.id.explanation, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    c.b(source, R.id.back, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(  ) {
  }
}
