package camera.check.osix.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import camera.check.osix.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BoFangActivity_ViewBinding implements Unbinder {
  public BoFangActivity_ViewBinding(BoFangActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.imgSong = c.c(source, R.id.img, "field 'imgSong'", ImageView.class);
    target.seekBar = c.c(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.playOrPause = c.c(source, R.id.playorpause, "field 'playOrPause'", ImageButton.class);
    target.proTime = c.c(source, R.id.progress, "field 'proTime'", TextView.class);
    target.totalTime = c.c(source, R.id.total, "field 'totalTime'", TextView.class);
    target.xiazai = c.c(source, R.id.xiazai, "field 'xiazai'", Button.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind(  ) {
  }
}
