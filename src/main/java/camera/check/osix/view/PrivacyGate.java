package camera.check.osix.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import camera.check.osix.activty.PrivacyActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * 隐私政策弹窗：asks for consent to the user agreement and the privacy policy on the first run.
 * The consent is remembered, so later runs pass straight through.
 */
public class PrivacyGate {

    private static final String PREFS = "privacy_gate";
    private static final String KEY_AGREED = "agreed";

    /**
     * Shows the dialog unless the user has agreed before, and returns whether it showed. When it
     * shows, exactly one of the callback's methods runs once the user chooses; when it does not,
     * neither runs. The dialog cannot be cancelled, only answered.
     */
    public static boolean showPrivacyIfNeeded(final Activity activity, final PrivacyGateCallback callback) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(buildMessage(activity))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        callback.onDeclined();
                    }
                })
                .addAction("同意", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        prefs.edit().putBoolean(KEY_AGREED, true).apply();
                        dialog.dismiss();
                        callback.onAgreed();
                    }
                })
                .show();
        return true;
    }

    /**
     * The two document names are links: 《用户协议》 opens PrivacyActivity type 1 and 《隐私政策》
     * type 0. The dialog stays open behind them.
     */
    private static CharSequence buildMessage(final Activity activity) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("欢迎使用本应用！在使用前，请您仔细阅读并同意");
        appendLink(message, "《用户协议》", activity, 1);
        message.append("和");
        appendLink(message, "《隐私政策》", activity, 0);
        message.append("。我们会按照上述文件收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意全部内容；"
                + "点击“不同意”将退出应用。");
        return message;
    }

    private static void appendLink(SpannableStringBuilder message, String text, final Activity activity, final int type) {
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface PrivacyGateCallback {
        void onAgreed();

        void onDeclined();
    }
}
