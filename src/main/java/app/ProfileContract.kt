package app

import android.content.Context
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import o.UserProfileApi
import retrofit2.HttpException
import java.util.Calendar
import java.util.UUID

/** The profile fields the profile presenter tracks: the profile's fields (o.ProfileField). */
typealias NameField = o.ProfileField

/** The profile screen as its presenter (ProfilePresenter) drives it. */
interface ProfileView : BaseView {
    fun setSaveEnabled(enabled: Boolean)
    fun onProfileSaved()
    /** The e-mail waits for confirmation ([email] null: the one typed). */
    fun setEmailPending(email: String?, pending: Boolean)
    /** The save failed; [emailExists] when another account has the e-mail. */
    fun setError(emailExists: Boolean)
    /** [email] waits for confirmation; [recent] while its confirmation is still open. */
    fun setPendingEmail(email: String?, recent: Boolean)
    fun setEmailEditable(editable: Boolean)
    fun clearEmailPending()
    fun setUserName(firstName: String?, lastName: String?)
    fun showError()
    fun open(fragment: Fragment)
    fun setEmail(email: String?)
    fun showEmailMatch()
    fun showPendingHint()
    fun setNames(firstName: String?, lastName: String?, hasPendingEmail: Boolean, isVerified: Boolean)
    fun close()
}

/** The profile presenter's calls (ProfilePresenter). */
interface ProfileContract : BasePresenter {
    var pendingEmail: String
    fun updateVerified()
    fun updateName(value: String, field: NameField)
    fun validateEmail(email: String): Boolean
    fun saveProfile(
        context: Context, email: String?, firstName: String?, lastName: String?, postalCode: String?, title: String?,
        streetName: String?, city: String?, addressAdditionalDetails: String?, dateOfBirth: Calendar?
    )
    fun verifyEmail(code: String)
    fun disableSave()
    fun loadUserName()
    fun loadData(context: Context)
    fun confirmEmail(emailCode: String, context: Context)
}

/** The signed-in user's profile as the profile presenter reads, checks and saves it. */
interface ProfileUseCase {
    /** The stored user (the session's "user_info"), or null. */
    fun userInfo(): BPmeUserInfo?
    /** Tracks [value] typed into [field], against its stored value [stored]. */
    fun updateField(stored: String?, value: String, field: NameField)
    /** True when the typed fields can be saved: something changed and no name is empty. */
    fun verifiedFlag(): Boolean
    fun isEmailValid(email: String): Boolean
    /** Reads the stored user again before the changes are compared. */
    fun refreshFlags()
    fun isEmailChanged(email: String): Boolean
    fun isFirstNameChanged(firstName: String): Boolean
    fun isLastNameChanged(lastName: String): Boolean
    fun isPostalCodeChanged(postalCode: String): Boolean
    fun isTitleChanged(title: String): Boolean
    fun isStreetChanged(streetName: String): Boolean
    fun isCityChanged(city: String): Boolean
    fun isDetailsChanged(addressAdditionalDetails: String): Boolean
    fun isDateChanged(dateOfBirth: String): Boolean
    fun formatDate(date: Calendar): String
    fun updateProfile(request: BPmeUserInfoUpdateRequest): Completable
    /** The time now, as the identity service writes a new e-mail's time. */
    fun currentTimestamp(): String
    /** True while a new e-mail's confirmation, sent at [timestamp], is still open. */
    fun formatTimestamp(timestamp: String?): Boolean
    /** Reads the stored user again (after a save or a load). */
    fun refreshAfterSave()
    /** Reloads the user's session (the sign-in's profile) after a save. */
    fun reloadSession()
    /** The user's profile from the identity service, stored as the session's user. */
    fun load(context: Context): Single<BPmeUserInfo>
    /** True when [user] has no new e-mail waiting. */
    fun isNewEmail(user: BPmeUserInfo): Boolean
    /** The e-mail the user asked to change to on this device ("" when none). */
    fun storedEmail(): String
    fun clearEmailChange()
    /** True when [email] is the marketing (unverified) e-mail's account. */
    fun isMarketing(email: String?): Boolean
    fun hasPendingEmail(): Boolean
    fun isVerified(): Boolean
    fun clearPending()
    /** The names to show: the stored user's first and last name. */
    fun namesPair(): Pair<String?, String?>
}

/** Asks the identity service to confirm a new e-mail: the address waits as the user's new e-mail until confirmed. */
object EmailVerificationApi {
    @JvmStatic
    fun requestCode(email: String, firstName: String, lastName: String, source: String): Completable = Completable.defer {
        val context = core.AppContextHolder.instance?.provider?.getContext()
            ?: return@defer Completable.error(IllegalStateException("no application context"))
        UserProfileApi.updateUserInfo(context, BPmeUserInfoUpdateRequest(email = email), null)
    }
}

/** The signed-in user's id (the session's "user_id"). */
object UserIds {
    @JvmStatic
    fun fromContext(context: Context): String = o.CurrentUser.getId(context)
}

/** This run of the app, as analytics names it. */
object SessionIds {
    private val id = UUID.randomUUID().toString()

    @JvmStatic
    fun current(): String = id
}

/** What the identity service's refusals say about an e-mail. */
object EmailErrors {
    /** True when the service refused the e-mail because another account has it. */
    @JvmStatic
    fun isAlreadyExists(error: HttpException): Boolean =
        error.code() == 409 || error.response()?.errorBody()?.string()?.contains("EMAIL_ALREADY_EXISTS") == true
}

/** The profile's analytics events. */
sealed class ProfileEvent(val name: String) {
    class EmailChanged(val email: String) : ProfileEvent("profile_email_changed")
}

/** Logs the profile's events. */
class ProfileTracker {
    fun track(event: ProfileEvent) {
        EventLogger.logEvent(event.name)
    }
}

/** The e-mail confirmation could not be asked for: the progress ends and the error shows. */
class VerifyEmailErrorConsumer(private val presenter: ProfilePresenter<*>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view?.hideProgress()
        presenter.view?.showError()
    }
}

/** The profile could not be read from the identity service: the stored user shows, with the error. */
class LoadUserInfoErrorConsumer(private val presenter: ProfilePresenter<*>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ProfilePresenter.refreshEmail(presenter)
        presenter.loadUserName()
        presenter.view?.showError()
    }
}

/** Runs a confirmation: [confirm], or [fallback] when it cannot run (its screen cannot be shown). */
object ConfirmationFlow {
    @JvmStatic
    fun run(confirm: () -> Unit, fallback: () -> Unit) {
        try {
            confirm()
        } catch (e: IllegalStateException) {
            fallback()
        }
    }
}

/** The screens the profile opens: the "check your inbox" screen of a new e-mail. */
class ProfileScreenFactory {
    fun create(context: Context): Fragment =
        BaseEmailConfirmationFragment.newInstance(PendingEmail.current(context), false, false, "profile")
}

/** The new e-mail the signed-in user is confirming (the stored user's), or their e-mail. */
object PendingEmail {
    @JvmStatic
    fun current(context: Context): String =
        o.UserInfo.getUserInfo(context)?.let { it.newEmail ?: it.email }.orEmpty()
}
