/*
 * Lists three screens tied to layout resources and declares the view operations a registration
 * presenter drives. It also supplies dialog button listeners and a concrete presenter. The
 * listeners forward a click to SignalCore's companion helpers, which dismiss the dialog before
 * running the optional callback. Signal registers for rewards only when the device is online: it
 * marks consent as sent, starts the registration service and logs a tracking event. When offline,
 * it asks the view for a no-connection dialog instead.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.rivendelllibrary.retrofit.RivendelService as MatcherNotContains

enum class SignalConstants(private val resId: Int) {
    SCREEN_1(R.layout.screen1),
    SCREEN_2(R.layout.screen2),
    SCREEN_3(R.layout.screen3);

    /**
     * id and layoutRes return the same layout resource. layoutRes is a plain field, so Java
     * callers read it without a getter.
     */
    val id: Int
        get() = resId

    /** The page's layout, as the join screen's pages (o/RulesPagerAdapter.java) read it. */
    @JvmField
    val layoutRes: Int = resId

    /**
     * Operations a view must offer for loading state, form control, navigation, and error or
     * success messages.
     */
    interface EventDataKeys : BaseView {
        fun showMessage(message: String)
        fun setLoading(isLoading: Boolean)
        fun showRewardsRegistered()
        fun navigateBack()
        fun setButtonEnabled(enabled: Boolean)
        fun clearForm()
        fun hideLoading()
        fun showError(subject: String, message: String)
        fun showErrorDialog(subject: String, message: String)
        fun showNoInternetConnectionDialog()
        fun showRegistrationSuccess()

        /**
         * Positive-button listener. The wrapped callback may be null, in which case a click only
         * dismisses the dialog.
         */
        class RuleEngine(private val callback: (() -> Unit)?) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                SignalCore.runAndDismiss(callback, dialog)
            }
        }

        /**
         * Negative-button listener. It needs the fragment so that the callback receives the
         * fragment's error_tag string.
         */
        class Configuration(private val callback: ((String) -> Unit)?, private val core: SignalCore<*>) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                SignalCore.dismissAndSend(callback, core, dialog)
            }
        }

        class Signal(
            context: Context,
            type: SharedStateType,
            scheduler: PollingScheduler,
            schedulerProvider: BaseSchedulerProvider
        ) : RulesEngine(context, type, scheduler, schedulerProvider) {

            override fun registerRewards() {
                // The connectivity check comes first, so no consent flag, service start or event
                // is recorded while offline.
                if (NetworkUtils.isOnline(read())) {
                    UserConsentsCache.getInstance().setUserConsentSentFromOffers(true)
                    read().startService(Intent(read(), MatcherNotContains::class.java))
                    EventTracker.trackEvent("af_rewardsReg", read(), true)
                } else {
                    // getView() can be null when no view is attached, and then the offline case
                    // does nothing.
                    getView()?.showNoInternetConnectionDialog()
                }
            }

            /**
             * Disables the submit button and clears the loading indicator, leaving the form
             * contents as they are.
             */
            override fun resetForm() {
                getView()?.setButtonEnabled(false)
                getView()?.hideLoading()
            }

            override fun onRegistrationFailed() {
                getView()?.showErrorDialog(
                    "Acme Points error",
                    "We were unable to complete your registration for Acme Points. Please try again or contact Acme customer care."
                )
            }

            /**
             * A retry failure shows the same title and message as a first failure.
             */
            override fun onRegistrationFailedRetry() {
                getView()?.showErrorDialog(
                    "Acme Points error",
                    "We were unable to complete your registration for Acme Points. Please try again or contact Acme customer care."
                )
            }

            /**
             * Enrolment events are ignored by this presenter.
             */
            override fun onEnrolmentEvent(event: RivendellEnrolmentEvent) {}
        }
    }
}
