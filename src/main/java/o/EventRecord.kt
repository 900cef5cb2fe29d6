/*
 * Fills the transaction history footer text view with a styled string whose link part, when
 * tapped, records a screen view and then opens the tapped address through
 * enterSmsCodeFragment.openUri. The link is wired in onViewCreated, so a listener that runs after
 * the fragment detaches will throw from requireContext.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import app.StyledTextFormatter.format as linkMaker
import o.HistoryFooterFragment as BaseFragment

class EventRecord : BaseFragment() {


    /**
     * Sets the screen name before tracking so the recorded view carries it, then parses the
     * received string as a Uri to open it.
     */
    private val linkClickListener: (String) -> Unit = { url ->
        GenaralExceptionMessageDataSource.setScreenName("bp_rewards_webview_screen")
        GenaralExceptionMessageDataSource.trackScreen(requireContext())
        enterSmsCodeFragment.openUri(Uri.parse(url), requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val view_token_black = requireView()
            .findViewById<AppCompatTextView>(R.id.tv_transaction_history_bottom_text)
        // Each list holds one entry: the footer link text resource, its link resource and the
        // listener above.
        linkMaker(
            context,
            view_token_black,
            R.string.transaction_history_footer,
            listOf(R.string.transaction_history_footer_link_text),
            listOf(R.string.transaction_history_footer_link),
            listOf(linkClickListener),
            false,
            true,
            true
        )
    }
}
