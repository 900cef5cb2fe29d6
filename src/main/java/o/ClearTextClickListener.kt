/*
 * Adapts a ClearTextCallback to a view click and a dialog button click; each listener ignores its
 * arguments and forwards to a static ClearTextCallback helper.
 */
package o

import android.content.DialogInterface
import android.view.View

class ClearTextClickListener(private val callback: ClearTextCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClearTextCallback.clear(callback)
    }
}

class ClearTextDialogClickListener(private val callback: ClearTextCallback) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        ClearTextCallback.onDialogButtonClick(callback)
    }
}
