/*
 * Dialog dismiss listener that forwards to the static SignalCore.write with its core.
 */
package o

import android.content.DialogInterface

class DismissCallback(private val core: SignalCore<*>) : DialogInterface.OnDismissListener{
    override fun onDismiss(di: DialogInterface?) {
        SignalCore.write(core)
    }
}
