package app

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Tappable pieces of a text. */
object LinkSpans {

    /** A tappable piece that runs [callback] when tapped; it keeps the link's look. */
    class CallbackSpan(private val callback: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
}
