package app

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import o.MismatchReport

/**
 * The names the payment details screen (app/PaymentDetailsFragment.kt) gives things the tree holds under other
 * names: the integrity block's runtime (no hidden class table: nothing resolves), its decoder state and its
 * mismatch report, the slide transition and the short message.
 */
typealias ClassResolver = o.ClassResolver

typealias MismatchReporter = o.MismatchReporter

/** A mismatch the screen's integrity block found, with the values it gathered. */
class ValueMismatch(expected: Int, actual: Int, code: Int, details: List<Any?>) : MismatchReport(expected, actual, code, details)

// CipherState (app/StationListSupport.kt) is the screen's name too.

/** The mismatch's packed values, as the block reads them. */
fun MismatchReport.getCode(): Long = packedValue()

val MismatchReport.messages: List<String>
    get() = details

/** The decoder's current character, as the block names it. */
var DecodeState.value: Char
    get() = current
    set(v) {
        current = v
    }

/** A short message at the bottom of the screen. */
object MessageHelper {
    @JvmStatic
    fun showMessage(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The payment screens' OK button: closes its alert. */
class AlertPositiveClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val INSTANCE = AlertPositiveClickListener()
    }
}

/** Told of a tap on a button of a dialog that the dialog manager shows; a screen that acts on it overrides this. */
interface OnDialogClickListener {
    fun onDialogClick(which: Int) {
    }
}


/** Fixed values of pay for fuel. */
object PayForFuelConstants {
    /** The amount (in dollars) held on the card for a full tank. */
    const val FULL_TANK_AMOUNT = 150
}

/** Ends the pay-for-fuel steps: back to the screen that opened them. */
object PayForFuelFlow {
    @JvmStatic
    fun finish() {
        (o.NavigationTarget.activity() as? HostActivity)?.resetNavigation()
    }
}
