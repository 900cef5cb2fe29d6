/*
 * Clickable text span that, when tapped, logs a screen name through ScreenTracker and opens the
 * URI string s using the fragment's context.
 */
package o

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class PrivacyLinkSpan(private val listener: AccountDetailsFragment<*>, private val s: String) : ClickableSpan() {

    override fun onClick(view: View) {
        ScreenTracker.setCurrentScreen("privacy_statement_webview_screen")
        ScreenTracker.track(listener.requireContext())
        LinkOpener.open(Uri.parse(s), listener.requireContext())
    }

    /**
     * Defers entirely to ClickableSpan's default link styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }
}
