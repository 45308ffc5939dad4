/*
 * Test screen with four buttons that launch a media picker for one image, up to nine images,
 * videos or audio files, and show the outcome in the top bar title. The launcher is registered in
 * onAttach, and the buttons are wired later in lazyLoad. Each button passes a request code from 1
 * to 4, and the result callback switches on that code to build the title text. Views are found
 * through findCachedView, which keeps each lookup in viewCache until onDestroyView clears it, so a
 * recreated view hierarchy is searched afresh.
 */
package camera.check.osix.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import camera.check.osix.R;
import camera.check.osix.ViewIds;
import camera.check.osix.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import java.util.HashMap;

/**
 * A simple [Fragment] subclass.
 */
public final class TestFragment extends BaseFragment {

    /**
     * Maps a view id to the view found under the current root. The map is built on first use and
     * emptied when the view is destroyed.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Set in onAttach. Each button copies it into a local and does nothing while it is null.
     */
    private ActivityResultLauncher<MediaPickerParameter> resultLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }



    @Override
    protected void initViews() {
    }

    /**
     * Needs the fragment's view to exist: without a root, findCachedView returns null and the
     * first call on the cast result throws.
     */
    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);

        ((Button) findCachedView(ViewIds.btnSingle)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityResultLauncher<MediaPickerParameter> launcher = resultLauncher;
                        if (launcher != null) {
                            MediaPickerParameter parameter = new MediaPickerParameter();
                            parameter.image();
                            // Request code 1 marks a single-image pick, for which the callback
                            // shows the first item's path.
                            parameter.requestCode(1);
                            launcher.launch(parameter);
                        }

                    }
                }
        );
        ((Button) findCachedView(ViewIds.btnImages)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityResultLauncher<MediaPickerParameter> launcher = resultLauncher;
                        if (launcher != null) {
                            MediaPickerParameter parameter = new MediaPickerParameter();
                            parameter.image();
                            // Codes 2 to 4 each allow up to nine items, and the callback shows
                            // only the count; for example, three images give "选择了3张图片".
                            parameter.max(9);
                            parameter.requestCode(2);
                            launcher.launch(parameter);
                        }

                    }
                }
        );
        ((Button) findCachedView(ViewIds.btnVideos)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityResultLauncher<MediaPickerParameter> launcher = resultLauncher;
                        if (launcher != null) {
                            MediaPickerParameter parameter = new MediaPickerParameter();
                            parameter.video();
                            parameter.max(9);
                            parameter.requestCode(3);
                            launcher.launch(parameter);
                        }

                    }
                }
        );
        ((Button) findCachedView(ViewIds.btnAudios)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityResultLauncher<MediaPickerParameter> launcher = resultLauncher;
                        if (launcher != null) {
                            MediaPickerParameter parameter = new MediaPickerParameter();
                            parameter.audio();
                            parameter.max(9);
                            parameter.requestCode(4);
                            launcher.launch(parameter);
                        }

                    }
                }
        );
    }

    // Shows the pick result as the top bar's title.
    private void showResult(QMUITopBarLayout topBar, String text) {
        topBar.setTitle(text);
    }

    /**
     * Called from onDestroyView, so views from a destroyed hierarchy are never handed out after
     * the view is recreated.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        // For example, the first call with the topBar id misses the map, searches the root and
        // stores the result; a second call returns the stored view without searching.
        View view = viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no view yet nothing is cached, so a call made once the view exists still
            // searches.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null from findViewById is stored as well, but get returns null for it, so that id
            // is searched again on the next call.
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult must run before the fragment reaches the created state, so
        // registering in onAttach makes the launcher ready before any button can fire.
        resultLauncher =
                this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
                    @Override
                    public void onActivityResult(MediaPickerResult result) {
                        // The title changes only when isPicker returns true; any other result is
                        // ignored.
                        if (result.isPicker()) {
                            int type = result.getRequestCode();
                            QMUITopBarLayout topBar;
                            // Request codes outside 1 to 4 match no case and leave the title
                            // unchanged.
                            switch (type) {
                                case 1:
                                    topBar = (QMUITopBarLayout) findCachedView(ViewIds.topBar);
                                    // Reads only the first entry, so for code 1 the result list
                                    // must hold at least one item.
                                    showResult(topBar, result.getResultData().get(0).getPath());
                                    break;
                                case 2:
                                    topBar = (QMUITopBarLayout) findCachedView(ViewIds.topBar);
                                    showResult(topBar, "选择了" + result.getResultData().size() + "张图片");
                                    break;
                                case 3:
                                    topBar = (QMUITopBarLayout) findCachedView(ViewIds.topBar);
                                    showResult(topBar, "选择了" + result.getResultData().size() + "个视频");
                                    break;
                                case 4:
                                    topBar = (QMUITopBarLayout) findCachedView(ViewIds.topBar);
                                    showResult(topBar, "选择了" + result.getResultData().size() + "个音频");
                                    break;
                            }

                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
