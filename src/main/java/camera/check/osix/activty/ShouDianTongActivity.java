/*
 * Runs a flashlight page that turns the device torch on and off from a single button and loads a
 * banner ad into the bottom container. One click listener flips between two branches using the
 * `torchOn` flag. The "on" branch slides the button up by half its own height, shows `iv_npc` and
 * switches on the torch of camera "0". The "off" branch slides the button back, hides `iv_npc` and
 * switches the torch off.
 */
package camera.check.osix.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 手电筒界面
 */
public class ShouDianTongActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common)
    ImageView torchButton;
    @BindView(R.id.iv_npc)
    ImageView iv_npc;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Decides which branch the next click takes; it starts false, so the first click turns the
     * torch on.
     */
    protected boolean torchOn = false;
    private CameraManager cameraManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topbar.setTitle("手电筒");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        setupBannerAd(bannerView);

        // Fetched once here and reused by both branches of the click listener.
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!torchOn) {
                    try {
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.setFillAfter(true);

                        // Only Y moves, from 0 to -0.5 of the view's own height; for a 200 px tall
                        // button that is 100 px upward over 1000 ms, held there by fill-after.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
                                Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
                                TranslateAnimation.RELATIVE_TO_SELF, 0,//Y轴的开始位置
                                TranslateAnimation.RELATIVE_TO_SELF, -0.5f);//Y轴的结束位置
                        translateAnimation.setDuration(1000);//设置动画执行的时间，单位为毫秒
                        animationSet.setFillAfter(true);//动画停止时，控件停在最后的位置

                        // AnimationSet添加动画
                        animationSet.addAnimation(translateAnimation);

                        torchButton.startAnimation(animationSet);
                        iv_npc.setVisibility(View.VISIBLE);
                        // A refused torch request raises CameraAccessException, which is only
                        // printed; the button animation and `iv_npc` change have already been
                        // applied by then.
                        cameraManager.setTorchMode("0", true);
                    } catch (CameraAccessException exception) {
                        exception.printStackTrace();
                    }
                    torchOn = true;
                } else {
                    try {
                        AnimationSet animationSet = new AnimationSet(true);
                        // Both Y ends are 0, so with fill-after this replaces the held -0.5 offset
                        // and puts the button back at its layout position.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
                                Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
                                TranslateAnimation.RELATIVE_TO_SELF, 0f,//Y轴的开始位置
                                TranslateAnimation.RELATIVE_TO_SELF, 0f);//Y轴的结束位置
                        translateAnimation.setDuration(1000);//设置动画执行的时间，单位为毫秒
                        animationSet.setFillAfter(true);//动画停止时，控件停在最后的位置

                        // AnimationSet添加动画
                        animationSet.addAnimation(translateAnimation);

                        torchButton.startAnimation(animationSet);
                        // GONE rather than INVISIBLE, so `iv_npc` takes no layout space while the
                        // torch is off.
                        iv_npc.setVisibility(View.GONE);
                        cameraManager.setTorchMode("0", false);
                    } catch (CameraAccessException exception) {
                        exception.printStackTrace();
                    }
                    torchOn = false;
                }
            }
        });
    }

}
