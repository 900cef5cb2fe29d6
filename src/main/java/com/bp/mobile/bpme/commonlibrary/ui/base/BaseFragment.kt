/*
 * Base for fragments that pair with a presenter of type T and send shared screen features to the
 * host activity. Progress, snackbar and toolbar-shadow calls go to the activity held by
 * ActivityHolder, which is captured once as screenChangeListener when the fragment is constructed.
 * onViewCreated gets the presenter once, starts its screen-viewed subscription and sends screen
 * analytics. onDestroyView restores the snackbar and destroys the presenter, so each view lifetime
 * registers the presenter's subscriptions and then clears them.
 */
package com.bp.mobile.bpme.commonlibrary.ui.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import o.ActivityHolder
import app.AnalyticsTracker
import o.InternetConnectionDialog
import o.KeyboardUtils
import o.NetworkUtils
import o.setToolbarShadow
import o.setTouchEventsEnabled

abstract class BaseFragment<T : BasePresenter> : Fragment(), BaseView {

    /**
     * Assigned at most once per fragment instance, by onViewCreated unless a subclass sets it
     * earlier through the protected setter. It outlives view recreation.
     */
    lateinit var basePresenter: T
        protected set

    /**
     * Passed as is, possibly null, to AnalyticsTracker.trackScreen, so subclasses need to set it
     * before onViewCreated runs.
     */
    var screenName: String? = null
    /**
     * Evaluated once at construction, so it keeps whatever activity ActivityHolder held at that
     * moment. If that is null, every call forwarded through it below does nothing. If the held
     * activity does not implement BaseCommunicationApi, the cast throws.
     */
    val screenChangeListener: BaseCommunicationApi? = run {
        // The shared holder is created on first use
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = ActivityHolder()
        }
        ActivityHolder.instance!!.activityRef?.get() as BaseCommunicationApi?
    }

    /** Provides the presenter for this fragment */
    protected abstract fun getPresenter(): T
    /**
     * When false, sendAppCenterEvent skips trackScreen, but the other analytics calls in
     * onViewCreated still run.
     */
    var triggerScreenAnalyticsEventOnOpen = true

    /**
     * Same as the full overload with no failure callback and the dialog shown.
     */
    fun doIfHasInternetConnectivity(onConnected: () -> Unit) {
        doIfHasInternetConnectivity(onConnected, null)
    }

    fun doIfHasInternetConnectivity(
        onConnected: () -> Unit,
        onNotConnected: (() -> Unit)? = null,
        showDialog: Boolean = true
    ) {
        // With no network, the dialog is shown first if requested, then onNotConnected runs.
        // onConnected runs only when the check passes.
        if (!NetworkUtils.isNetworkAvailable(context)) {

            if (showDialog) {
                showNoInternetConnectionDialog()
            }
            onNotConnected?.invoke()
        } else {
            onConnected()
        }
    }

    /**
     * Does nothing while the fragment is detached or has no host activity. It also skips showing
     * when the dialog returned by getInstance is already added.
     */
    open fun showNoInternetConnectionDialog() {
        if (isAdded) {
            val frag = InternetConnectionDialog.getInstance()

            if (!frag.isAdded) {
                activity?.supportFragmentManager?.let {
                    frag.show(it, "InternetConnectionDialog")
                }
            }

        }
    }

    /** Blocks touch interactions with the UI */
    fun blockUi(isBlocked: Boolean) {
        // FLAG_NOT_TOUCHABLE on the window blocks touches for the whole activity, not only this
        // fragment. Passing false clears the flag.
        if (isBlocked) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        setTouchEventsEnabled(!isBlocked)
    }

    /**
     * Every progress method below forwards to screenChangeListener and does nothing when it is
     * null.
     */
    override fun showProgress() {
        screenChangeListener?.showProgress()
    }

    open fun showProgressWithGreyBackground() {
        screenChangeListener?.showProgressWithGreyBackground()
    }

    override fun showProgressOnTop() {
        screenChangeListener?.showProgressOnTop()
    }

    override fun showProgressOnTopWithBackground() {
        screenChangeListener?.showProgressOnTopWithBackground()
    }

    override fun showProgressWithBackground() {
        screenChangeListener?.showProgressWithBackground()
    }

    open fun showProgressWithText(text: String) {
        screenChangeListener?.showProgressWithText(text)
    }

    override fun hideProgress() {
        screenChangeListener?.hideProgress()
    }

    open fun showProgressTopMargin() {
        screenChangeListener?.showProgressTopMargin()
    }

    open fun hideProgressTopMargin() {
        screenChangeListener?.hideProgressTopMargin()
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    open fun hideKeyboardForView(view: View, context: FragmentActivity) {
        KeyboardUtils.hideKeyboard(view, context)
    }

    open fun showKeyboard() {
        KeyboardUtils.showKeyboard(activity)
    }

    override fun showSimpleDialogWithDismissOnPositiveButton(
        title: String,
        message: String,
        positiveButtonText: String
    ) {
        // Despite the name of the method it calls, cancelable is passed as true, so the back key
        // can cancel this dialog.
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
            title,
            message,
            true,
            positiveButtonText
        )
    }

    open fun showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
        title: String?,
        message: String,
        cancelable: Boolean,
        positiveButtonText: String
    ) {
        // The dialog is built from context, which is null once the fragment is detached. The
        // positive button only dismisses and has no other callback.
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(cancelable)
        alertDialogBuilder.setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.snow_white))
        // Reuses an existing presenter across view recreations instead of calling getPresenter
        // again.
        if (!::basePresenter.isInitialized) {
            basePresenter = getPresenter()
        }
        // Must come after the presenter is set. The subscription it adds is cleared again in
        // onDestroyView through destroy.
        basePresenter.registerAppScreenViewedEvent(requireContext())
        AnalyticsTracker.onScreenViewCreated()
        sendAppCenterEvent()
    }

    /**
     * Called from onViewCreated after the presenter hooks, so screenName must already be set by
     * then.
     */
    open fun sendAppCenterEvent() {
        if (triggerScreenAnalyticsEventOnOpen) {
            AnalyticsTracker.trackScreen(screenName, requireContext())
        }
    }

    override fun onDestroyView() {
        (view?.parent as ViewGroup?)?.removeAllViews()
        super.onDestroyView()
        // Puts the snackbar back on screen in case this fragment hid it.
        setSnackbarVisibility(true)
        // The guard covers a view destroyed before onViewCreated assigned the presenter. The
        // presenter object is kept for reuse by the next view.
        if (::basePresenter.isInitialized) {
            basePresenter.destroy()
        }
    }

    fun setSnackbarVisibility(visible: Boolean) {
        screenChangeListener?.setSnackbarVisibility(visible)
    }

    /**
     * Targets the activity held by ActivityHolder, which need not be this fragment's activity. The
     * shadow size is the toolbar height dimension, and hideToolbarShadow sets it to 0.
     */
    fun showToolbarShadow() {
        // Creates the holder on first use, as screenChangeListener does, so the lookup never
        // dereferences a null holder.
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = ActivityHolder()
        }
        ActivityHolder.instance!!.activityRef?.get()?.let { activity ->
            activity.findViewById<View>(R.id.status_bar_container).setToolbarShadow(
                resources.getDimension(R.dimen.toolbar_height)
            )
        }
    }

    fun hideToolbarShadow() {
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = ActivityHolder()
        }
        ActivityHolder.instance!!.activityRef?.get()?.let { activity ->
            activity.findViewById<View>(R.id.status_bar_container).setToolbarShadow(0f)
        }
    }
}
