package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The delete account screen: DeleteAccountFragment and DeleteAccountRepositoryImpl in
 * o/BasicAsyncNetwork.kt, DeleteAccountPresenterImpl. The screen and its presenter name some calls
 * differently; each pair below is one call.
 */
interface DeleteAccountView : BaseView {
    fun setConfirmButtonEnabled(enabled: Boolean)

    fun stopLoading(focus: Boolean)

    fun showGenericError()

    fun showDeletionMessage(title: String)

    /** The presenter's name for [setConfirmButtonEnabled]. */
    fun setDeleteEnabled(enabled: Boolean) = setConfirmButtonEnabled(enabled)

    /** The presenter ends the confirm button's loading (the screen starts it when the button is pressed). */
    fun setLoading(loading: Boolean) {
        if (!loading) stopLoading(false)
    }

    /** The presenter's name for [showDeletionMessage]. */
    fun showSuccessMessage(message: String) = showDeletionMessage(message)
}

interface DeleteAccountPresenter : BasePresenter {
    fun deleteAccount(context: Context)

    fun onEmailTextChanged(email: String)

    /** The screen's name for [onEmailTextChanged]: the confirmation field's whole text. */
    fun onConfirmationTextChanged(text: String) = onEmailTextChanged(text)
}

/** The deletion's part on the device (the presenter calls it its interactor). */
interface DeleteAccountRepository {
    fun getAccountId(): Int

    fun saveDeletedState(context: Context)

    /** The account is gone: its deletion is kept for the user, then the user is signed out (o/MenuSignOut.kt). */
    fun clearSession(context: Context) {
        saveDeletedState(context)
        MenuSignOut.signOut()
    }

    /**
     * Days until the deletion is complete: the LaunchDarkly flag number-of-days-for-deletion-process, 30 when it is
     * absent or the client fails (app/FeatureFlagRepository.kt reads it).
     */
    fun getDaysRemaining(): Int = app.FeatureFlagRepository.getDaysForDeletionProcess()
}

typealias DeleteAccountInteractor = DeleteAccountRepository

/** The app's analytics events, as the delete account screen publishes them (app/EventLogger.kt). */
object EventPublisher {
    @JvmStatic
    fun publish(event: String) = app.EventLogger.logEvent(event)
}
