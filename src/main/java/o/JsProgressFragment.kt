/*
 * Base fragment for the add-fuel-card flow. It registers itself with the AddFuelCardPresenter when
 * its view is created, shows plain OK dialogs and reports the result to the enclosing navigation.
 * A successful add sets itemReceived and, when the navigator is active, publishes a fragment
 * result; a failed add pops the back stack. Two JavaScript-facing methods let page script show or
 * hide the progress overlay.
 */
package o

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment

abstract class JsProgressFragment<T : AddFuelCardPresenter> : BaseFragment<T>(), AddFuelCardView {
    /**
     * Only onCardAdded sets this, always to true; nothing in this class resets it.
     */
    @JvmField
    var itemReceived: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as AddFuelCardPresenter?)!!.initView(this)
        (screenChangeListener)?.setScreenActionListener(null)
    }

    override fun showMessageDialog(
        title: String,
        message: String,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // Skips the dialog when the fragment has no context, which happens once it is detached.
        val context = this.context
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, onClickListener)
            builder.show()
        }
    }

    /**
     * The show argument is not read; the listener is always cleared.
     */
    override fun clearScreenListener(show: Boolean) {
        (screenChangeListener)?.setScreenActionListener(null)
    }

    override fun onCardAdded() {
        itemReceived = true
        val activity = activity
        if (activity != null) {
            if (NavigationHolder.instance == null) {
                NavigationHolder.instance = NavigationHolder()
            }
            val sdk = NavigationHolder.instance!!.navigator
            // Posts the result only when the navigator exists and is active. Listeners for
            // CARD_ADDED_SUCCESSFULLY_KEY then receive IS_CARD_ADDED_SUCCESSFULLY set to true.
            if (sdk != null && sdk.isActive()) {
                activity.getSupportFragmentManager()
                    .setFragmentResult(
                        "CARD_ADDED_SUCCESSFULLY_KEY",
                        bundleOf("IS_CARD_ADDED_SUCCESSFULLY" to true)
                    )
            }
        }
    }

    override fun notifyCardNotAdded() {
        val activity = activity
        if (activity != null) {
            if (NavigationHolder.instance == null) {
                NavigationHolder.instance = NavigationHolder()
            }
            val sdk = NavigationHolder.instance!!.navigator
            if (sdk != null && sdk.isActive()) {
                // Pops the top back-stack entry, returning the user to the previous screen.
                activity.getSupportFragmentManager().popBackStack()
            }
        }
    }

    /**
     * WebView calls JavaScript interface methods on a background thread, not the main thread, so the progress
     * changes run on the main thread.
     */
    @JavascriptInterface
    fun hideProgressFromJs() {
        activity?.runOnUiThread { hideProgress() }
    }

    @JavascriptInterface
    fun showProgressFromJs() {
        // Shows the checking_validity text. If the fragment has no activity, the call does
        // nothing.
        activity?.runOnUiThread { showProgressWithText(getString(R.string.checking_validity)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        (screenChangeListener)?.setScreenActionListener(null)
    }

    companion object {
        @JvmStatic
        fun onRating() {}
    }
}
