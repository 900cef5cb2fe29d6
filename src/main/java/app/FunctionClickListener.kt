package app

import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField

/**
 * Click listener that hands its function to [BpPhoneNumberField] when clicked.
 */
class FunctionClickListener(private val function: Function0<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view is ignored; the same function is handed over on every click.
        BpPhoneNumberField.invokeCallback(function)
    }
}
