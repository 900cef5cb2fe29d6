/*
 * Runs the screen shown after a pump is unlocked. It fills in the pump number and answers the
 * presenter's PumpUnlockedView calls with dialogs, a loading state and navigation through the
 * shared NavigationHolder, which is created on demand before each use. Two flags carry work into
 * the next onResume: presenterPending resumes the presenter, and faqOpened opens the follow-up
 * screen after the FAQ link. onDestroyView releases the presenter, closes the pending dialog and
 * lifts the touch block that showProgress sets.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

abstract class PumpUnlockedFragment<P : PumpUnlockedPresenter> : BaseFragment<P>(), PumpUnlockedView {

    private val tag = PumpUnlockedFragment::class.simpleName

    /**
     * Holds the last dialog from createDialog, and dismissDialog closes it. The other dialogs here
     * are not stored, so dismissDialog never closes them.
     */
    private var dialog: AlertDialog? = null
    /**
     * Points to the same dialog as dialog, so onDestroyView can close it if it is still showing.
     */
    private var pendingDialog: AlertDialog? = null
    /**
     * Nothing in this class assigns it. dismissInfoDialog closes whatever other code stored here,
     * and createInfoDialog leaves it untouched.
     */
    @JvmField
    var infoDialog: AlertDialog? = null
    /**
     * Set by markPending; the next onResume clears it and resumes the presenter.
     */
    private var presenterPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        setScreenName("pump_unlocked_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_pump_unlocked,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        basePresenter.onViewReady()
        val pumpNumberLabel = requireView().findViewById<TextView>(
            R.id.unlock_pump_number_label
        )
        // Throws if the fragment is not attached to a context.
        resources
        // %1$s takes the first argument, so a pump number of 4 gives "Pump 4 unlocked."
        @Suppress("HardCodedStringLiteral") val pumpNumberText = "Pump %1\$s unlocked."
        pumpNumberLabel.text =
            String.format(pumpNumberText, PumpSelection.pumpNumber())

        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = NavigationHolder()
        }
        val navigator = NavigationHolder.instance!!.navigator
        navigator.setHeader(
            getString(R.string.pay_for_fuel_title),
            R.drawable.gradient_background
        )
        // Pressing close shows the finish dialog. openFragment and the dialog buttons below clear
        // this listener before moving on.
        navigator.setCloseListener {
            showFinishDialog(getString(R.string.pump_unlocked_finish_title), getString(R.string.pump_unlocked_finish_message))
        }
    }

    override fun onResume() {
        super.onResume()

        // presenterPending wins over faqOpened. If both are set, this resume only resumes the
        // presenter, and faqOpened stays true for a later resume.
        if ((presenterPending)) {
            presenterPending = false
            basePresenter.resume()
        } else if (faqOpened) {
            faqOpened = false
            openFragment(FollowUpFragment.newInstance(), true, true, TransitionType.NONE)
        }
    }

    final override fun openFragment(
        fragment: Fragment,
        replace: Boolean,
        addToBackStack: Boolean,
        transition: TransitionType
    ) {
        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = NavigationHolder()
        }
        // The close listener is cleared first, so that close on the next screen does not open this
        // screen's finish dialog.
        NavigationHolder.instance!!.navigator.setCloseListener(null)
        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = NavigationHolder()
        }
        NavigationHolder.instance!!.navigator.openFragment(fragment, true, addToBackStack, transition)
    }

    private fun showFinishDialog(title: String, message: String) {
        // requireActivity throws once the fragment is detached, so a late call just returns. Each
        // dialog builder below is guarded the same way.
        if (!isAdded) return

        // The dialog is not cancelable, so only OK closes it, and that button does nothing but
        // dismiss.
        AlertDialog.Builder(requireActivity())
            .setTitle(title).setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    final override fun showConfirmDialog(title: String, message: String) {
        if (!isAdded) return

        AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.pump_unlocked_confirm_stop)) { _, _ ->
                    if (NavigationHolder.instance == null) {
                        NavigationHolder.instance = NavigationHolder()
                    }
                    // Stop clears the close listener before asking the presenter to halt. Help
                    // clears it and opens the FAQ link.
                    NavigationHolder.instance!!.navigator.setCloseListener(null)

                    basePresenter.requestHalt()
                }
                .setNegativeButton(getString(R.string.pump_unlocked_help)) { _, _ ->
                    if (NavigationHolder.instance == null) {
                        NavigationHolder.instance = NavigationHolder()
                    }
                    NavigationHolder.instance!!.navigator.setCloseListener(null)
                    openFaq(getString(R.string.link_faq))
                }
                .show()
    }

    final override fun showAlert(title: String, message: String) {
        if (!isAdded) return

        AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.pump_unlocked_go_back)) { _, _ ->
                    if (NavigationHolder.instance == null) {
                        NavigationHolder.instance = NavigationHolder()
                    }
                    NavigationHolder.instance!!.navigator.setCloseListener(null)
                    if (isAdded) {
                        val backStackCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                        if (backStackCount > 2) {
                            if (NavigationHolder.instance == null) {
                                NavigationHolder.instance = NavigationHolder()
                            }
                            if (NavigationHolder.instance!!.navigator.canNavigateBack()) {
                                // Return to the entry just below the current one.
                                val entry = parentFragmentManager.getBackStackEntryAt(backStackCount - 2)
                                // With 5 entries, index 3 is read, and popBackStack with flags 0
                                // pops everything above that entry but keeps it, leaving 4. With 2
                                // or fewer entries, or when canNavigateBack is false, go-back only
                                // clears the close listener.
                                activity?.supportFragmentManager?.popBackStack(entry.id, 0)
                            }
                        }
                    }
                }
                .setNegativeButton(getString(R.string.pump_unlocked_help)) { _, _ ->
                    if (NavigationHolder.instance == null) {
                        NavigationHolder.instance = NavigationHolder()
                    }
                    NavigationHolder.instance!!.navigator.setCloseListener(null)
                    openFaq(getString(R.string.link_faq))
                }
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is unbound and released with each view, and onViewCreated calls
        // onViewReady again for a new one.
        basePresenter.unbind()
        basePresenter.release()
        // Closes a createDialog dialog still on screen. The other dialogs are not tracked and stay
        // as they are.
        pendingDialog?.let { if (it.isShowing) it.dismiss() }
        // FLAG_NOT_TOUCHABLE sits on the activity window, which outlives this view. Without this,
        // a view destroyed mid-load would leave the activity ignoring touches.
        toggleWindowFlag(false)
    }

    /**
     * Note the order: message comes before title. The dialog is shown here and returned, and its
     * OK button unbinds the presenter and then calls SessionTracker.finish().
     */
    override fun createDialog(message: String, title: String): AlertDialog {
        val alertDialog = AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message)
                .setCancelable(false).setNegativeButton(getString(android.R.string.ok)) { _, _ ->
                    basePresenter.unbind()
                    SessionTracker.finish()
                }.create()
        dialog = alertDialog
        pendingDialog = alertDialog
        alertDialog.show()
        return alertDialog
    }

    final override fun createInfoDialog(
        title: String,
        message: String
    ) {
        // Not shown on this screen.
    }

    final override fun dismissDialog() {
        dialog?.dismiss()
    }

    final override fun checkPresenter(): Boolean {
        // Creates the holder if needed and reports the navigator's isActive(); the presenter
        // itself is not consulted.
        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = NavigationHolder()
        }
        return NavigationHolder.instance!!.navigator.isActive()
    }

    final override fun markPending() {
        presenterPending = true
    }

    final override fun dismissInfoDialog() {
        infoDialog?.dismiss()
    }

    private var faqOpened = false

    private fun openFaq(url: String) {
        if (!isAdded) {
            return
        }

        // Analytics are switched to the FAQ screen before the link is opened.
        AnalyticsTracker
                .setCurrentScreenForAnalytics("faqs_webview_screen")
        AnalyticsTracker
                .trackOpen(requireContext())
        // Set before leaving the app so that the next onResume opens the follow-up screen. That
        // onResume resets it.
        faqOpened = true
        UrlOpener.open(
                Uri.parse(url),
                requireContext()
        )
    }

    /**
     * FLAG_NOT_TOUCHABLE is set on the activity window, so touches stay blocked until hideProgress()
     * runs or this view goes.
     */
    override fun showProgress() {
        toggleWindowFlag(true)
        val cancelActionButton = view?.findViewById<CustomLoadingButton>(
            CommonResources.id.cancel_action_button
        )
        cancelActionButton?.setLoading(true)
    }

    override fun hideProgress() {
        // Undoes showProgress. The button is looked up by id on each call and is left alone if the
        // view or the button is missing.
        toggleWindowFlag(false)
        val cancelActionButton = view?.findViewById<CustomLoadingButton>(
            CommonResources.id.cancel_action_button
        )
        cancelActionButton?.setLoading(false)
    }

    // Blocks touch input on the activity window while loading.
    private fun toggleWindowFlag(blockTouches: Boolean) {
        if (blockTouches) {
            // Passing the flag as both value and mask sets just that bit and leaves the other
            // window flags as they are. Both branches do nothing when there is no activity or
            // window.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    companion object {
        /**
         * Returns the concrete DefaultPumpUnlockedFragment, since this class is abstract.
         */
        fun newInstance(): DefaultPumpUnlockedFragment {
            return DefaultPumpUnlockedFragment()
        }
    }
}
