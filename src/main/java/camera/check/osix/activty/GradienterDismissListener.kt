package camera.check.osix.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Holds no state, so one instance serves every dialog; the index is ignored.
 */
object GradienterDismissListener: c.b{
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
