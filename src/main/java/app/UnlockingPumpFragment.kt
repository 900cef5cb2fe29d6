/*
 * Runs the screen shown while a pump is being unlocked. It inflates the layout, builds a 60-second
 * countdown whose ticks and finish go to the presenter, and carries out the presenter's requests
 * to change status text, show dialogs or a snackbar, open links and move between screens. Requests
 * that arrive while the screen is paused are stored as flags and acted on in onResume, but only
 * when the network is connected. The companion functions hold the shared button actions, and most
 * of them clear the host's close action before acting.
 */
package app

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView.InfiniteCyclingRecyclerView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.Pair
import o.getEligibilityProgress
import o.getNetworkTypeURI

/**
 * Subclasses fix the presenter type, and every cast through presenterOf assumes the presenter is
 * an UnlockingPumpPresenter.
 */
abstract class UnlockingPumpFragment<P : UnlockingPumpPresenter> : BaseFragment<P>(),
        UnlockingPumpView {

    companion object {
        /**
         * Returns the default subclass with an empty arguments bundle.
         */
        fun newInstance() = DefaultUnlockingPumpFragment().apply { arguments = Bundle() }

        /**
         * Throws ClassCastException if basePresenter is not an UnlockingPumpPresenter.
         */
        fun UnlockingPumpFragment<*>.presenterOf() = basePresenter as UnlockingPumpPresenter

        /**
         * The user-back flag is set before onBackPressed so that it is already in place when the
         * back press is handled; the dialog is dismissed last.
         */
        fun closeScreen(map: UnlockingPumpFragment<*>, dialog: DialogInterface) {
            setBackPressedByUser(true)
            map.requireActivity().onBackPressed()
            dialog.dismiss()
        }

        fun skip(map: UnlockingPumpFragment<*>) {
            // Creates the shared instance on first use; every ServiceLocator access in this file
            // repeats this check.
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            // Clears the close action that onStart installed, so leaving this way no longer
            // triggers the finish dialog.
            ServiceLocator.instance!!.viewModelHolder.setCloseAction(null)
            map.presenterOf().skip()
        }

        fun returnToPrevious(map: UnlockingPumpFragment<*>) {
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            ServiceLocator.instance!!.viewModelHolder.setCloseAction(null)
            map.returnToPreviousScreen()
        }

        fun showOnStartDialog(map: UnlockingPumpFragment<*>) {
            map.showSimpleDialogWithDismissOnPositiveButtonNoncancelable(map.getString(R.string.pump_unlocked_finish_title), map.getString(R.string.pump_unlocked_finish_message), false, map.getString(android.R.string.ok))
        }

        fun openSupport(map: UnlockingPumpFragment<*>) {
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            ServiceLocator.instance!!.viewModelHolder.setCloseAction(null)
            SupportLauncher.launch()
        }

        fun dismissAndPop(map: UnlockingPumpFragment<*>, dialog: DialogInterface) {
            dialog.dismiss()
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            ServiceLocator.instance!!.viewModelHolder.setCloseAction(null)
            // popBackStack throws IllegalStateException once the manager's state is saved; it is
            // swallowed because the dialog is already dismissed at that point.
            try {
                map.parentFragmentManager.popBackStack()
            } catch (ignore: IllegalStateException) {}
        }

        fun showFaqs(map: UnlockingPumpFragment<*>) {
            // The screen is recorded and reported before the presenter is asked to open the FAQ
            // link.
            ScreenTracker.trackScreen("faqs_webview_screen")
            ScreenTracker.report(map.requireContext())
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            ServiceLocator.instance!!.viewModelHolder.setCloseAction(null)
            map.presenterOf().openFaqs(map.getString(R.string.link_faq))
        }

        fun dismissSnackbar(map: UnlockingPumpFragment<*>) {
            map.snackbar?.dismiss()
        }
    }

    /**
     * Set by onSearchResultReceived and never reset; it is only read through
     * isSearchResultReceived.
     */
    private var searchResultReceived = false
    /**
     * Set by showPumpUnlockedOnResume and consumed once by onResume.
     */
    private var itemReceived = false
    private var snackbar: Snackbar? = null
    /**
     * Set by showFaqsDialogOnResume and consumed once by onResume.
     */
    private var pendingDialog = false

    /**
     * Filled by createTimer or setTimer; it stays null if an override of createTimer assigns
     * nothing, and then startTimer and stopTimer do nothing to it.
     */
    private var timer: CountDownTimer? = null
    protected fun setTimer(timer: CountDownTimer?) {
        this.timer = timer
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("unlocking_your_pump_screen")
    }

    override fun onStart() {
        super.onStart()
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        // While the screen is started, the host's close action shows the finish dialog; the
        // companion actions reset it to null before leaving.
        ServiceLocator.instance!!.viewModelHolder.setCloseAction { showOnStartDialog(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unlocking_pump, container, false)
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        // Only warns when logged out, and the view is still returned. activity!! throws if the
        // fragment is not attached.
        if (!ServiceLocator.instance!!.loginChecker.isLoggedIn(activity!!))
            Toast.makeText(activity!!, "Please login first!", Toast.LENGTH_LONG).show()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view with empty text and indefinite length; showFuelCardSnackbar later
        // fills in the text and the action. The activity's layout must contain coordinatorLayout.
        snackbar = SnackBarUtils.make(requireActivity().findViewById(R.id.coordinatorLayout), "", Snackbar.LENGTH_INDEFINITE)
        // The timer is created before the presenter runs, so a startTimer call made from
        // onViewReady finds it set.
        createTimer()
        presenterOf().run {
            onViewReady()
            bindItems()
            bindState()
            bindText(findViewById(R.id.get_ready_text_view))
        }
    }

    protected open fun createTimer() {
        // Built but not started. It ticks about once a second with the remaining milliseconds,
        // counting down from about 60000, and calls onFinish after 60 seconds.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) = presenterOf().onTick(millisUntilFinished)
            override fun onFinish() = presenterOf().onFinish()
        }
    }

    final override fun startTimer() {
        // On the default timer, calling start again restarts the countdown from the full 60
        // seconds.
        timer?.start()
    }

    final override fun stopTimer() {
        timer?.cancel()
        // Besides cancelling the countdown, this halts the rewards animation started in
        // startRewardsAnimation.
        findViewById<InfiniteCyclingRecyclerView>(R.id.applying_rewards_recycler_view).stopCycling()
    }

    override fun showAwaitingRewardsText() {
        // The isAdded guard keeps getString from running on a detached fragment when the presenter
        // calls late.
        if (isAdded)
            findViewById<AppCompatTextView>(R.id.unlocking_the_pump_text_view).text = getString(R.string.unlocking_awaiting_rewards)

    }

    override fun showUnlockingPumpText() {
        if (isAdded)
            findViewById<AppCompatTextView>(R.id.unlocking_the_pump_text_view).text = getString(R.string.unlocking_pump_text)
    }

    override fun showSendingEntriesText() {
        if (isAdded)
            findViewById<AppCompatTextView>(R.id.unlocking_the_pump_text_view).text = getString(R.string.unlocking_sending_entries)
    }

    final override fun openFragment(fragment: Fragment, transition: TransitionType) {
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        ServiceLocator.instance!!.viewModelHolder.showFragment(fragment, true, false, transition)
    }

    override fun onResume() {
        super.onResume()
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        ServiceLocator.instance!!.viewModelHolder.setToolbar(getString(R.string.pay_for_fuel_title), R.drawable.gradient_background)
        // The pending flags are checked only when connected. Each is reset before it is acted on,
        // so it fires once, and both can fire in the same resume.
        hideKeyboard()
        if (NetworkChecker.isConnected(activity as Context)) {
            if (itemReceived) {
                itemReceived = false
                openFragment(PumpUnlockedFragment.newInstance(), TransitionType.SLIDE_RIGHT)
            }
            if (pendingDialog) {
                pendingDialog = false
                showFaqsDialog(getString(R.string.unlocking_faqs_message), getString(R.string.unlocking_faqs_title))
            }
        } else
            AlertDialog.Builder(requireActivity())
                    .setMessage(getString(R.string.unlocking_offline_message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.pump_unlocked_go_back)) { dialog, _ -> closeScreen(this, dialog) }
                    .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached, its subscriptions cleared and then destroyed, in that order.
        presenterOf().run {
            detachView()
            clearSubscriptions()
            destroy()
        }
        // Clearing the cache stops a recreated view from getting views back from the old
        // hierarchy.
        views.clear()
    }

    final override fun showMessageDialog(message: String, title: String) {
        // Uses createDialog's default buttons: OK closes the screen and Cancel dismisses and pops.
        createDialog(message, title).show()
    }

    final override fun showChoiceDialog(message: String, title: String) {
        // Both default buttons are replaced: the positive button returns to the previous screen
        // and the negative button skips.
        createDialog(message, title).setPositiveButton(R.string.unlocking_return) { _, _ ->
            returnToPrevious(this)
        }.setNegativeButton(R.string.unlocking_skip) { _, _ ->
            skip(this)
        }.show()
    }

    override fun showFaqsDialog(message: String, title: String) {
        // Only the positive button is replaced; the negative button still dismisses and pops.
        createDialog(message, title).setPositiveButton(R.string.unlocking_ok) { _, _ -> showFaqs(this) }.show()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its buttons.
     */
    protected fun createDialog(message: String, title: String): AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.unlocking_ok) { dialog, _ -> closeScreen(this, dialog) }
            .setNegativeButton(R.string.unlocking_cancel) { dialog, _ -> dismissAndPop(this, dialog) }

    final override fun showFailureDialog(message: String, title: String) {
        // Stops the animation but leaves the countdown running, unlike stopTimer.
        findViewById<InfiniteCyclingRecyclerView>(R.id.applying_rewards_recycler_view).stopCycling()
        AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.pump_unlocked_help) { _, _ -> openSupport(this) }
                .setPositiveButton(R.string.unlocking_return) { _, _ -> returnToPrevious(this) }
                .show()
    }

    final override fun isHostActive(): Boolean {
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        return ServiceLocator.instance!!.viewModelHolder.isActive()
    }

    final override fun showPumpUnlockedOnResume() {
        itemReceived = true
    }

    final override fun showFaqsDialogOnResume() {
        pendingDialog = true
    }

    final override fun onSearchResultReceived() {
        searchResultReceived = true
    }

    fun isSearchResultReceived() = searchResultReceived

    final override fun showFuelCardSnackbar(message: String) {
        if (isAdded) {
            // The message is placed into a fixed sentence: "X" gives "You can refuel with X with
            // this fuel card." Up to five lines are allowed so that long text wraps.
            snackbar?.setText(String.format("You can refuel with %1\$s with this fuel card.", message))
            snackbar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
            snackbar?.setAction("Dismiss") { dismissSnackbar(this) }
            snackbar?.show()
        }
    }

    final override fun dismissSnackbarOnUiThread() {
        // Posts to the UI thread; nothing happens when the fragment has no activity.
        activity?.runOnUiThread { dismissSnackbar(this) }
    }

    final override fun openUri(url: String) {
        if (isAdded) {
            if (ServiceLocator.instance == null)
                ServiceLocator.instance = ServiceLocator()
            // Acts only while the host is active. After the link opens, the back stack is popped
            // to the PayForFuelFragment entry, and flag 1 (POP_BACK_STACK_INCLUSIVE) removes that
            // entry too.
            if (ServiceLocator.instance!!.viewModelHolder.isActive()) {
                val uri = Uri.parse(url)
                LinkOpener.open(uri, requireContext())
                activity?.supportFragmentManager?.popBackStackImmediate(PayForFuelFragment::class.java.name, 1)
            }
        }
    }

    final override fun goBack() {
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = ServiceLocator()
        if (ServiceLocator.instance!!.viewModelHolder.isActive())
            activity?.supportFragmentManager?.popBackStack()
    }

    fun returnToPreviousScreen() {
        if (isAdded) {
            activity?.supportFragmentManager?.run {
                // Needs more than two entries. It pops down to the second-to-last entry, which
                // stays: with four entries, index 2 is kept and only index 3 is removed.
                if (backStackEntryCount > 2)
                    popBackStack(parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 2).id, 0)
            }
        }
    }

    final override fun showTransactionFailure() {
        // The failure is logged before the dialog is shown.
        ScreenLogger.log("transaction_failure")
        DialogHelper.showDialog(requireContext(), getString(R.string.unlocking_transaction_failure_title), getString(R.string.unlocking_transaction_failure_message))
    }

    override fun startRewardsAnimation() {
        // Makes the list visible, loads the two steps in order (unlocking, then applying rewards),
        // and then ticks every intervalSeconds. The ticks are subscribed on the io scheduler and
        // observed on the main thread.
        findViewById<InfiniteCyclingRecyclerView>(R.id.applying_rewards_recycler_view).run {
            setVisibility(View.VISIBLE)

            val unlockPumpRewardsStep = CyclingStep(R.drawable.ic_unlocking_pump, R.string.unlocking_step_unlocking)

            val applyingRewardsStep = CyclingStep(R.drawable.ic_applying_rewards, R.string.unlocking_step_rewards)
            setup(Pair(unlockPumpRewardsStep, applyingRewardsStep))
            // Advances the list on every tick of the interval
            compositeDisposable?.add(
                    Observable.interval(intervalSeconds, TimeUnit.SECONDS)
                            .subscribeOn(getEligibilityProgress.io())
                            .observeOn(getNetworkTypeURI.mainThread())
                            .subscribe(o.CyclingScrollObserver(this)))
        }
    }

    /**
     * Keyed by view id in insertion order, filled by findViewByIdCached and emptied in
     * onDestroyView.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up in the fragment's root once and keeps it until the view is destroyed
    protected open fun findViewByIdCached(id: Int): View? {
        // Only views that were found get cached, so a missing id is looked up again on every call,
        // and null is returned while the fragment has no view.
        val fromCache = views[id]
        var result: View? = null
        if (fromCache != null)
            result = fromCache
        else {
            view?.let { rootView ->
                val fromRoot: View? = rootView.findViewById(id)
                if (fromRoot != null) {
                    views[id] = fromRoot
                    result = fromRoot
                }
            }
        }
        return result
    }

    /**
     * T is inferred at the call site. The cast is unchecked, so a wrong type surfaces as
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int) = findViewByIdCached(id) as T
}
