package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The rewards sign-up's "about you" step (AboutYouFragment) as its presenter drives it. */
interface AboutYouCallbacks : BaseView {
    fun setPersonTitle(personTitle: String)
    fun navigateBack()
    fun showDatePicker()
    fun setBirthDate(birthDate: Date)
}

/** The "about you" step's presenter. */
interface AboutYouPresenter : BasePresenter {
    fun onViewCreated()
    fun getProfile(): BPmeUserInfo?
    /** The stored birth date, as the form writes it (dd/MM/yyyy), or "". */
    fun getBirthDate(): String
    fun getPhoneNumber(): String?
    fun prepareForm()
    fun onResume()
    fun onNameChanged(stored: String?, value: String, field: ProfileField)
    fun onDetailChanged(stored: String?, value: String, field: ProfileField)
    fun onDateOfBirthClicked()
    fun openDatePicker()
    /** Saves the form (names, title, birth date, mobile number) and, when [smsConsent], the SMS marketing channel. */
    fun submit(firstName: String, lastName: String, title: String, birthDate: String, phoneNumber: String, smsConsent: Boolean)
}

/** The "about you" step's data: the stored user and the profile (UserInfoRepository) of the screen's repository. */
class PresenterInteractor(repository: ProfileRepository) :
    UserInfoDataSource by UserInfoRepository(UserInfoSource(repository.context!!))

/** The schedulers the rewards sign-up's presenters run on; the process's context provider (the wallet API's headers). */
class AppDependencies {
    val contextProvider: core.AppContextProvider
        get() = core.AppContextHolder.instance!!.provider!!

    companion object {
        @JvmField
        var instance: AppDependencies? = null

        @JvmStatic
        fun get(): BaseSchedulerProvider = ProductionSchedulerProvider.getInstance()
    }
}

/**
 * The "about you" step: the signed-in user's names, title, birth date and mobile number, saved to their profile at the
 * identity service; ticking the SMS box adds the SMS channel to their marketing consent. Saved, the step closes; a
 * refused save shows the service's reason.
 */
class AboutYouPresenterImpl(
    private val context: Context,
    private val interactor: PresenterInteractor,
    view: AboutYouCallbacks,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<AboutYouCallbacks>(), AboutYouPresenter {

    init {
        initView(view)
    }

    override fun onViewCreated() = interactor.fetchUserInfo()

    override fun getProfile(): BPmeUserInfo? = interactor.getUserInfo()

    override fun getBirthDate(): String {
        val stored = interactor.getDateOfBirth().orEmpty()
        return storedDate(stored)?.let { FORM_DATE.format(it) } ?: stored
    }

    override fun getPhoneNumber(): String? = interactor.getDisplayPhoneNumber()

    override fun prepareForm() {
        getProfile()?.title?.let { view?.setPersonTitle(it) }
    }

    override fun onResume() {
        EventTracker.track("rewards_about_you_screen")
    }

    override fun onNameChanged(stored: String?, value: String, field: ProfileField) = interactor.persist(stored.orEmpty(), value, field)

    override fun onDetailChanged(stored: String?, value: String, field: ProfileField) =
        interactor.persist(stored.orEmpty(), value, field)

    /** The picker opens on the stored birth date, else on the latest one it allows (16 years ago). */
    override fun onDateOfBirthClicked() {
        val date = interactor.parseDate(getBirthDate())
            ?: Calendar.getInstance().apply { add(Calendar.YEAR, -16) }.time
        view?.setBirthDate(date)
    }

    override fun openDatePicker() {
        view?.showDatePicker()
    }

    override fun submit(firstName: String, lastName: String, title: String, birthDate: String, phoneNumber: String, smsConsent: Boolean) {
        view?.showProgress()
        val request = BPmeUserInfoUpdateRequest(title = title.ifEmpty { null }, firstName = firstName, lastName = lastName,
            dateOfBirth = interactor.parseDate(birthDate)?.let { STORED_DATE.format(it) },
            mobileNumber = interactor.toInternationalNumber(phoneNumber)?.ifEmpty { null })
        val consent = if (smsConsent) Completable.defer { Completable.fromObservable(interactor.loadConsents(context, true)!!) }
            else Completable.complete()
        subscription.add(Completable.fromObservable(interactor.updateUserInfo(context, request)).andThen(consent)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.hideProgress()
                view?.navigateBack()
            }, { error ->
                view?.hideProgress()
                view?.showSimpleDialogWithDismissOnPositiveButton(context.getString(R.string.dialog_error_message_title),
                    ProfileErrors.message(context, error), context.getString(android.R.string.ok))
            }))
    }

    private fun storedDate(text: String): Date? = try {
        STORED_DATE.apply { isLenient = false }.parse(text)
    } catch (e: java.text.ParseException) {
        null
    }

    companion object {
        private val FORM_DATE = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
        private val STORED_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }
}
