/*
 * Passes each finished text edit to a listener together with a view, which is either held directly
 * or fetched from a provider at each edit. Only afterTextChanged reports anything.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class TextChangeWatcher : TextWatcher {

    sealed class ViewSource {
        class Direct(val view: View) : ViewSource()
        /**
         * The provider is called again on every edit, so the view it returns can change between
         * edits.
         */
        class Provided(val provider: () -> View) : ViewSource()
    }

    private val source: ViewSource
    private val listener: (TextChangeWatcher.TextChangeListener)

    constructor(view: View, listener: TextChangeWatcher.TextChangeListener) {
        this.source = ViewSource.Direct(view)
        this.listener = listener
    }

    constructor(provider: () -> View, listener: TextChangeWatcher.TextChangeListener) {
        this.source = ViewSource.Provided(provider)
        this.listener = listener
    }

    interface TextChangeListener {
        fun onTextEdited(view: View, editable: Editable)
    }

    /** A listener under the name the Qantas link screen gives it (onTextChanged). */
    interface Callback : TextChangeListener {
        fun onTextChanged(view: View, s: Editable)
        /**
         * Implementers write only the two-argument onTextChanged and onTextEdited forwards to it;
         * it is apart from the TextWatcher onTextChanged that takes a CharSequence and counts.
         */
        override fun onTextEdited(view: View, editable: Editable) = onTextChanged(view, editable)
    }

    override fun afterTextChanged(p0: Editable) {
        val targetView = when (val src = source) {
            is ViewSource.Direct -> src.view
            is ViewSource.Provided -> src.provider()
        }
        listener.onTextEdited(targetView, p0)
    }

    /**
     * The change before and during the edit is ignored; listeners see only the final Editable.
     */
    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        // no-op
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        // no-op
    }
}
