/*
 * Camera preview screen with a banner ad. initViews builds one CameraPreview on the TextureView
 * and starts it, and onDestroy closes it and drops the reference. The explanation button opens
 * ArticleDetailActivity for a model built with shuoming.txt and empty strings; the back button
 * finishes the activity.
 */
package camera.check.osix.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.entity.ArticleModel;
import camera.check.osix.util.CameraPreview;

public class CameraActivity extends AdBaseActivity {
    @BindView(R.id.textureView)
    TextureView mTextureView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private CameraPreview cameraHelper;
    private ArticleModel currentArticle;


    private void initCamera() {
        // Prevents a second preview from being created while one already exists.
        if (cameraHelper == null) {
            cameraHelper = new CameraPreview(activity, mTextureView);
            cameraHelper.initCamera();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_camera;
    }

    @Override
    protected void initViews() {
        initCamera();
        setupBannerAd(bannerView);
    }

    @OnClick({R.id.explanation,R.id.back})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.explanation:
                // A new model is built on every click, with shuoming.txt as the last constructor
                // argument and the other three empty.
                currentArticle=new ArticleModel("","","","shuoming.txt");
                ArticleDetailActivity.start(this.activity,currentArticle);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only when a preview exists, then clears the field so the same preview is never
        // closed twice.
        if (cameraHelper != null) {
            cameraHelper.close();
            cameraHelper = null;
        }
    }
}
