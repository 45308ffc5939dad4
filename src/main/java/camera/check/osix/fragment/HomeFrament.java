/*
 * Shows the current Wi-Fi network name, refreshed once per second, and opens the camera screen
 * after an ad and a permission check. The polling runnable starts only once fine location
 * permission is granted. It re-posts itself on the shared handler and is removed in onDestroy. A
 * tap on start stores the view and calls showAd. onAdClosed then requests camera permission and
 * starts CameraActivity once that permission is granted.
 */
package camera.check.osix.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.activty.CameraActivity;
import camera.check.osix.ad.AdFragment;
import camera.check.osix.util.PermissionHelper;
import camera.check.osix.util.WifiUtils;

public class HomeFrament extends AdFragment {

    @BindView(R.id.wifiName)
    TextView wifiName;
    /**
     * Non-null only between a tap on start and the next onAdClosed.
     */
    private View clickedView;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; both
     * the poll loop and its removal go through this one instance.
     */
    private Handler handler = new Handler();
    private Runnable wifiPollTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // 定义 WiFi 轮询任务
        wifiPollTask = new Runnable() {
            @Override
            public void run() {
                String currentSsid = WifiUtils.getCurrentSsid(HomeFrament.this.getContext());
                Log.d("TAG", "currentSsid: " + currentSsid);
                // A null SSID shows an unknown-network label instead of a name.
                if (currentSsid == null) wifiName.setText("当前WIFI：未知网络");
                else wifiName.setText("当前WIFI：" + currentSsid);
                // Re-posting itself makes the task repeat every 1000 ms until removeCallbacks in
                // onDestroy stops it.
                handler.postDelayed(wifiPollTask, 1000);  // 每隔 1 秒执行一次
            }
        };
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Polling starts only in the granted callback; if location is refused, nothing in
                // this class sets the label.
                handler.post(wifiPollTask);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    @Override
    protected void onAdClosed() {
        wifiName.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(getContext(), CameraActivity.class));
                        }
                    }, Manifest.permission.CAMERA);
                }
                // Cleared on every ad close, so a later close with no new tap does not ask for the
                // camera again.
                clickedView = null;
            }
        });
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping the queued run ends the self-re-posting loop; without it the task would
            // keep the fragment alive and keep writing to wifiName.
            handler.removeCallbacks(wifiPollTask);  // 停止轮询
        }
    }
}
