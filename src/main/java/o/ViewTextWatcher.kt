package o

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Tells [listener] about each finished edit of a text field, with the field's view. The view is
 * looked up when an edit happens, so a watcher can be made before its screen's view exists.
 */
class ViewTextWatcher(private val view: () -> View, private val listener: Listener) : TextWatcher {

    constructor(view: View, listener: Listener) : this({ view }, listener)

    interface Listener {
        fun onAfterTextChanged(view: View, editable: Editable) = onViewTextChanged(view, editable)

        /** The same call as the fuel card form with a receipt e-mail (o/AddFuelCardReceiptFragment.kt) names it. */
        fun onViewTextChanged(view: View, editable: Editable) {}
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        listener.onAfterTextChanged(view(), s)
    }
}
