/*
 * Shared base for QMUIFragment screens. onCreateView inflates getLayoutId without a parent, binds
 * it with ButterKnife and calls initViews, and onViewCreated then runs lazyLoad once per instance.
 * It also offers a one-second info tip and an onPermissionReturned hook for request code 1025. On
 * destroy it unregisters the fragment from EventBus and cancels any dialogs it still holds.
 */
package camera.check.osix.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {

    /**
     * Most recent tip; cancelled in onDestroy if still held.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog dialog;

    protected Context context;
    protected FragmentActivity activity;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // With a null parent, layout_ attributes on the root element of the layout are not applied
        // here.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // first starts true and is cleared after the call, so a later onViewCreated on the same
        // instance skips lazyLoad.
        if (first) {
            lazyLoad();
            first = false;
        }
    }

    private void dismissTip(QMUITipDialog shown) {
        if (shown != null && shown.isShowing())
            shown.dismiss();
    }

    private boolean first = true;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    protected void showTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // Dismissal of this tip is posted on the given view and runs 1000 ms after it is shown,
        // even when a newer tip has replaced it.
        QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> dismissTip(shown), 1000l);
    }

    protected void onPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to the superclass.
        if (requestCode == 1025) {
            onPermissionReturned();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
