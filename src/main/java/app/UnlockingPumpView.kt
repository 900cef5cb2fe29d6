/*
 * Declares what the unlocking-pump presenter can do to its screen. That covers starting and
 * stopping a timer, three status texts, opening fragments, four kinds of dialog, snackbars, links
 * and going back.
 */
package app

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** What the unlocking-pump presenter asks of its screen (app/UnlockingPumpFragment.kt). */
interface UnlockingPumpView : BaseView {
    fun startTimer()
    fun stopTimer()
    fun showAwaitingRewardsText()
    fun showUnlockingPumpText()
    fun showSendingEntriesText()
    fun openFragment(fragment: Fragment, transition: TransitionType)
    /**
     * Each dialog method takes the message before the title. Both are Strings, so swapped
     * arguments still compile.
     */
    fun showMessageDialog(message: String, title: String)
    fun showChoiceDialog(message: String, title: String)
    fun showFaqsDialog(message: String, title: String)
    fun showFailureDialog(message: String, title: String)
    fun isHostActive(): Boolean
    fun showPumpUnlockedOnResume()
    fun showFaqsDialogOnResume()
    fun onSearchResultReceived()
    fun showFuelCardSnackbar(message: String)
    fun dismissSnackbarOnUiThread()
    fun openUri(url: String)
    fun goBack()
    fun showTransactionFailure()
    fun startRewardsAnimation()
}
