/*
 * Button handler for the spirit-level sensor warning; it only dismisses the dialog, which is set
 * non-cancelable.
 */
package camera.check.osix.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object GradienterDismissListener: QMUIDialogAction.ActionListener{
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
