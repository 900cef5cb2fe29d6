/*
 * Drives a profile-editing screen: it asks the injected use case which fields differ from the
 * stored profile, builds one update request from them, and chains that update with an email-code
 * request so the view hears of success or failure only once. Network work subscribes on the io
 * scheduler and results come back on the ui scheduler before the view is touched. The view may be
 * null at any time, so every view call is null-safe. loadData passes its result to handleUserInfo,
 * which stores the loaded newEmail in currentEmail. Reporters and the service locator are created
 * lazily inside the callbacks that use them.
 */
package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable
import retrofit2.HttpException
import java.util.Calendar

/**
 * Presenter for the Profile flow.
 */
open class ProfilePresenter<T : ProfileView>(
    private val interactor: ProfileUseCase,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<T>(), ProfileContract {

    /**
     * Starts empty and is part of the contract; nothing in this class writes it.
     */
    override var pendingEmail: String = ""

    /**
     * Written only by handleUserInfo from the loaded user's newEmail, so it stays null until a
     * load succeeds.
     */
    private var currentEmail: String? = null
    private val className: String = javaClass.simpleName

    /**
     * Save is enabled exactly when the use case reports the verified flag as true.
     */
    override fun updateVerified() {
        val verified = interactor.verifiedFlag()
        view?.setSaveEnabled(verified)
    }

    /**
     * Each branch passes the stored value of the matching field and the new value to the use case;
     * a null user info passes null as the old value, and any other enum value is ignored.
     */
    override fun updateName(value: String, field: NameField) {
        when (field) {
            NameField.FIRST_NAME -> {
                val projection = interactor.userInfo()
                interactor.updateField(projection?.firstName, value, NameField.FIRST_NAME)
            }
            NameField.LAST_NAME -> {
                val projection = interactor.userInfo()
                interactor.updateField(projection?.lastName, value, NameField.LAST_NAME)
            }
            NameField.EMAIL -> {
                val projection = interactor.userInfo()
                interactor.updateField(projection?.email, value, NameField.EMAIL)
            }
            else -> {}
        }
    }

    override fun validateEmail(email: String): Boolean = interactor.isEmailValid(email)

    override fun saveProfile(
        context: Context,
        email: String?,
        firstName: String?,
        lastName: String?,
        postalCode: String?,
        title: String?,
        streetName: String?,
        city: String?,
        addressAdditionalDetails: String?,
        dateOfBirth: Calendar?
    ) {
        view?.showProgress()
        // refreshFlags runs before the change checks below, so any state it updates is already in
        // place when they run.
        interactor.refreshFlags()

        // A null email never counts as changed; any non-null email the use case reports as changed
        // makes this true.
        val emailChanged = if (email != null && interactor.isEmailChanged(email)) {
            email == currentEmail
            true
        } else false

        val firstNameFlag = firstName != null && interactor.isFirstNameChanged(firstName)

        val lastNameFlag = lastName != null && interactor.isLastNameChanged(lastName)

        // Any one of six fields differing is enough to send the whole request, and short-circuit
        // || skips the remaining change checks once one matches; the date is compared in its
        // formatted string form.
        val addressFlag = (postalCode != null && interactor.isPostalCodeChanged(postalCode)) ||
                (title != null && interactor.isTitleChanged(title)) ||
                (streetName != null && interactor.isStreetChanged(streetName)) ||
                (city != null && interactor.isCityChanged(city)) ||
                (addressAdditionalDetails != null && interactor.isDetailsChanged(addressAdditionalDetails)) ||
                (dateOfBirth != null && interactor.isDateChanged(interactor.formatDate(dateOfBirth)))

        // Example: if only lastName differs, the request still carries firstName, lastName and
        // every non-null address field; with nothing changed, an already-completed Completable
        // stands in so the chain below still reaches the success branch.
        val updateProfileCompletable: Completable = if (firstNameFlag || lastNameFlag || addressFlag) {
            val request = BPmeUserInfoUpdateRequest()
            // The two names are assigned even when null, unlike the fields below, which are set
            // only when non-null.
            request.firstName = firstName
            request.lastName = lastName
            if (postalCode != null) request.postalCode = postalCode
            if (title != null) request.title = title
            if (streetName != null) request.streetName = streetName
            if (addressAdditionalDetails != null) request.addressAdditionalDetails = addressAdditionalDetails
            if (city != null) request.city = city
            if (dateOfBirth != null) {
                val dateString = interactor.formatDate(dateOfBirth)
                request.dateOfBirth = dateString
            }
            interactor.updateProfile(request)
        } else Completable.complete()

        val updateEmailCompletable: Completable = if (emailChanged) {
            // emailChanged is true only when email is non-null, so the !! cannot throw here.
            EmailVerificationApi.requestCode(email!!, "", "", "")
        } else {
            Completable.complete()
        }

        // Runs both requests as one
        val combineCompletable = Completable.concatArray(updateProfileCompletable, updateEmailCompletable)

        // concatArray subscribes to the email request only after the profile update completes, so
        // a failed profile update means the email request never starts and the error branch runs
        // once.
        combineCompletable
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    if (emailChanged) {
                        interactor.formatTimestamp(interactor.currentTimestamp())
                    }

                    if (ProfileUpdateReporter.instance == null) {
                        ProfileUpdateReporter.instance = ProfileUpdateReporter()
                    }
                    // The reporter singleton is created on first use, then the success is reported
                    // with the user id read from the context.
                    ProfileUpdateReporter.instance.reportSuccess(context, UserIds.fromContext(context))

                    // The use case refreshes and reloads the session before the view is told the
                    // save finished.
                    interactor.refreshAfterSave()
                    interactor.reloadSession()

                    view?.onProfileSaved()
                    if (emailChanged) {
                        // The pending-email indicator is cleared only when the email request was
                        // part of the chain.
                        view?.setEmailPending(null, false)
                    }
                },
                { throwable ->
                    if (ProfileUpdateReporter.instance == null) {
                        ProfileUpdateReporter.instance = ProfileUpdateReporter()
                    }
                    ProfileUpdateReporter.instance.reportFailure(
                        context,
                        UserIds.fromContext(context),
                        SessionIds.current(),
                        throwable.message
                    )

                    // Use exception message if available
                    val msg = (throwable as? Exception)?.message
                    // Exact, case-sensitive match on the message; a null message does not match,
                    // and the check falls through to the HTTP check.
                    if (msg.equals("EMAIL_ALREADY_EXISTS", ignoreCase = false)) {
                        view?.setError(true)
                    } else {
                        if (throwable is HttpException) {
                            // For HTTP failures, EmailErrors decides whether the error is shown as
                            // an existing-email error; any other error passes false.
                            view?.setError(EmailErrors.isAlreadyExists(throwable))
                        } else {
                            view?.setError(false)
                        }
                    }
                    // The error path re-enables save and hides progress so the user can try again.
                    view?.setSaveEnabled(true)
                    view?.hideProgress()
                }
            )
    }

    /**
     * The code is sent as the first argument; on success the email field is locked and the pending
     * state cleared, while errors go to VerifyEmailErrorConsumer holding this presenter.
     */
    override fun verifyEmail(code: String) {
        subscription.add(
            EmailVerificationApi.requestCode(code, "", "", "")
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        view?.hideProgress()

                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = ServiceLocator()
                        }
                        ServiceLocator.instance.tracker.track(ProfileEvent.EmailChanged(code))

                        view?.let { v ->
                            v.setPendingEmail(code, false)
                            v.setEmailEditable(false)
                            v.clearEmailPending()
                        }
                    },
                    VerifyEmailErrorConsumer(this)
                )
        )
    }

    override fun disableSave() {
        view?.setSaveEnabled(false)
    }

    override fun loadUserName() {
        // The use case is refreshed before userInfo is read; with no user info, both names are
        // shown as empty strings.
        interactor.refreshAfterSave()
        if (interactor.userInfo() != null) {
            view?.let { v ->
                val firstName = interactor.userInfo()?.firstName
                v.setUserName(firstName, interactor.userInfo()?.lastName)
            }
        } else {
            view?.setUserName("", "")
        }
    }

    override fun loadData(context: Context) {
        view?.showProgress()
        // The disposable goes into subscription, and the loaded user is handed to the static
        // handleUserInfo together with this presenter.
        subscription.add(
            interactor.load(context)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { projection -> handleUserInfo(this, projection) },
                    LoadUserInfoErrorConsumer(this)
                )
        )
    }

    override fun confirmEmail(emailCode: String, context: Context) {
        // True whenever the use case reports emailCode as changed.
        val isValid = if (interactor.isEmailChanged(emailCode)) {
            emailCode == currentEmail
            true
        } else false
        if (isValid) {
            // Both lambdas create a screen from the service locator; only the first passes it to
            // the view to open.
            ConfirmationFlow.run(
                {
                    view?.let { v ->
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = ServiceLocator()
                        }
                        v.open(ServiceLocator.instance.screens.create(context))
                    }
                },
                {
                    if (view != null) {
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = ServiceLocator()
                        }
                        ServiceLocator.instance.screens.create(context)
                    }
                }
            )
        } else {
            view?.showError()
        }
    }

    /**
     * These helpers take the presenter explicitly and can still reach its private interactor and
     * currentEmail.
     */
    companion object {
        @JvmStatic
        fun handleUserInfo(presenter: ProfilePresenter<*>, user: BPmeUserInfo) {
            val v = presenter.view
            v?.hideProgress()

            // Stored before any branch runs, even when newEmail is null.
            presenter.currentEmail = user.newEmail

            // A new email is shown directly; when it equals a non-empty stored email, the match is
            // shown and the stored change is cleared.
            if (presenter.interactor.isNewEmail(user)) {
                v?.setEmail(user.email)

                val email = user.email
                if (email != null) {
                    val storedEmail = presenter.interactor.storedEmail()
                    if (storedEmail.isNotEmpty() && storedEmail == email) {
                        v?.showEmailMatch()
                        presenter.interactor.clearEmailChange()
                    }
                }
                user.newEmail
            } else {
                // The pending address is the marketing email when the use case classifies the
                // user's email as marketing, otherwise newEmail, shown with its formatted
                // timestamp.
                val newEmail =
                    if (presenter.interactor.isMarketing(user.email)) user.marketingEmail else user.newEmail
                v?.setPendingEmail(newEmail, presenter.interactor.formatTimestamp(user.newEmailTimestamp))
            }

            // The hint is shown only with a view attached, but clearPending runs before it either
            // way.
            if (presenter.interactor.hasPendingEmail()) {
                v?.let { view ->
                    presenter.interactor.isVerified()
                    presenter.interactor.clearPending()
                    view.showPendingHint()
                }
            }

            // hasPendingEmail is read again after clearPending, so the value passed to setNames
            // reflects any change clearPending made.
            val hasPendingEmail = presenter.interactor.hasPendingEmail()
            val isVerified = presenter.interactor.isVerified()
            val names = presenter.interactor.namesPair()
            v?.setNames(names.first, names.second, hasPendingEmail, isVerified)
        }

        @JvmStatic
        fun refreshEmail(presenter: ProfilePresenter<*>) {
            // Repeats the pending-hint step of handleUserInfo after showing the stored email, but
            // only when a view is attached.
            presenter.view?.let { v ->
                v.hideProgress()
                v.setEmail(presenter.interactor.userInfo()?.email)
                if (presenter.interactor.hasPendingEmail()) {
                    presenter.interactor.isVerified()
                    presenter.interactor.clearPending()
                    v.showPendingHint()
                }
            }
        }

        @JvmStatic
        fun resetState(presenter: ProfilePresenter<*>) {
            // Locks the email field, clears the pending state, then closes the view, all skipped
            // when no view is attached.
            presenter.view?.let { v ->
                v.setEmailEditable(false)
                v.clearEmailPending()
                v.close()
            }
        }
    }
}
