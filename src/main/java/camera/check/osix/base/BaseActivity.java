/*
 * Shared base for screens built on QMUIActivity. onCreate sets the status bar mode from
 * useLightStatusBar and plays the enter animation. It then runs onPreCreate, setContentView with
 * getLayoutId, ButterKnife binding and initViews in that order, and finish plays the matching back
 * animation. Subclasses get helpers for a one-second fail tip, a single loading dialog and a long
 * toast, plus an onPermissionReturned hook fired by activity results with request code 1025.
 * onDestroy unregisters the activity from the default EventBus if it is registered and cancels
 * whichever dialogs are still held.
 */
package camera.check.osix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import camera.check.osix.R;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity extends QMUIActivity {

    /**
     * Last tip created by showTip; older tips are dismissed only by their own delayed task.
     */
    private QMUITipDialog tipDialog;
    /**
     * Current loading dialog; dismissLoading leaves it in place, and it is only replaced by the
     * next showLoading or cleared in onDestroy.
     */
    private QMUITipDialog loadingDialog;

    /**
     * 获取布局layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * Return true to take the light status bar branch in onCreate instead of the dark one.
     */
    protected boolean useLightStatusBar() {
        return false;
    }

    /**
     * setContentView前调用的方法
     */
    protected void onPreCreate() {
    }

    /**
     * 隐藏Tip
     */
    private void dismissTip(QMUITipDialog shown) {
        if (null != shown && shown.isShowing()) {
            shown.dismiss();
        }
    }

    protected void showTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // Each tip goes a second after it was shown, even when a newer one has replaced it.
        QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> dismissTip(shown), 1000l);
    }

    /**
     * 显示Loading对话框
     *
     * @param msg 要提示的信息
     */
    protected void showLoading(String msg) {
        // The dialog a new call replaces is dismissed first, so only the latest one can be shown.
        dismissLoading();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 隐藏Loading对话框
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Relies on the activity field assigned in onCreate.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    protected void onPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes only reach the superclass.
        if (requestCode == 1025) {
            onPermissionReturned();
        }
    }

    protected BaseActivity activity;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;

        // 设置进入界面的动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Runs before setContentView, the point after which window features can no longer be
        // requested.
        onPreCreate();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, and initViews runs after it so the bound view fields
        // are already set.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Lets subclasses register with the default EventBus without needing their own unregister
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
