package o

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable

/** The address screen's fields, and the profile fields they change. */
enum class AddressField(val profileField: ProfileField) {
    HOUSE_NUMBER(ProfileField.ADDRESS),
    ADDRESS_LINE(ProfileField.ADDRESS),
    TOWN(ProfileField.CITY),
    POST_CODE(ProfileField.POSTCODE)
}

/**
 * The address form (the address screen, UserProfileKeyConstants) as its save (AddressSaveTask) reads it: its inputs,
 * by their ids in the screen's layout, its presenter and its keyboard.
 */
interface AddressForm : BaseView {
    val streetNameInput: EditText
        get() = (this as Fragment).requireView().findViewById(R.id.house_number_edt)
    val additionalDetailsInput: EditText
        get() = (this as Fragment).requireView().findViewById(R.id.address_line2_edt)
    val cityInput: EditText
        get() = (this as Fragment).requireView().findViewById(R.id.town_edt)
    val postalCodeInput: EditText
        get() = (this as Fragment).requireView().findViewById(R.id.postcode_edt)
    val consentCheckBox: CheckBox
        get() = (this as Fragment).requireView().findViewById(R.id.postal_consent_checkbox)

    /** The screen's presenter (BaseFragment's). */
    val basePresenter: BasePresenter

    /** Closes the address screen once its address is saved. */
    fun closeScreen()
}

/** The address screen's presenter. */
interface AddressPresenter : BasePresenter {
    /** Reads the stored address, which [getAddress] then gives. */
    fun loadAddress()
    fun getAddress(): BPmeUserInfo?
    fun onScreenResumed()
    /** [value] typed into [field], against its stored value [stored]. */
    fun updateField(stored: String?, value: String, field: AddressField)
    /** The postcode about to be saved. */
    fun updatePostalCode(postalCode: String)
    /** Saves the address in [request]; [postalConsent] adds the post channel to the user's marketing consent. */
    fun saveUserInfo(request: BPmeUserInfoUpdateRequest, postalConsent: Boolean)
}

/**
 * The address screen's presenter: the signed-in user's stored address, and its save to the identity service (with the
 * post channel added to the marketing consent when the user ticks it). The screen closes once saved; a refused save
 * shows the service's reason and keeps the screen.
 */
open class AddressPresenterImpl(
    private val context: Context,
    private val repository: AddressRepository,
    view: AddressForm,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<AddressForm>(), AddressPresenter {

    private var address: BPmeUserInfo? = null

    init {
        initView(view)
    }

    override fun loadAddress() {
        address = repository.storedUser()
    }

    override fun getAddress(): BPmeUserInfo? = address

    override fun onScreenResumed() {
        EventTracker.track("rewards_address_screen")
    }

    override fun updateField(stored: String?, value: String, field: AddressField) =
        repository.updateField(stored, value, field.profileField)

    override fun updatePostalCode(postalCode: String) =
        repository.updateField(address?.postalCode, postalCode, ProfileField.POSTCODE)

    override fun saveUserInfo(request: BPmeUserInfoUpdateRequest, postalConsent: Boolean) {
        view?.showProgress()
        val consent = if (postalConsent) repository.postalConsent() else Completable.complete()
        subscription.add(repository.update(request).andThen(consent)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                address = repository.storedUser()
                view?.hideProgress()
                view?.closeScreen()
            }, { error ->
                view?.hideProgress()
                view?.showSimpleDialogWithDismissOnPositiveButton(context.getString(R.string.dialog_error_message_title),
                    ProfileErrors.message(context, error), context.getString(android.R.string.ok))
            }))
    }
}

/** The address screen's data: the stored user, and the profile the address is saved to. */
open class AddressRepository(private val context: Context) {

    private val profile = WebViewUpdateConsumer.UserProfileRepositoryImpl(context, UserProfileApi)

    fun storedUser(): BPmeUserInfo? = UserInfo.getUserInfo(context)

    fun updateField(stored: String?, value: String, field: ProfileField) = profile.updateField(stored, value, field)

    /** Saves the changed address fields, then reads the profile back. */
    fun update(request: BPmeUserInfoUpdateRequest): Completable = profile.updateProfile(request)

    /** The marketing consent with the post channel added. */
    fun postalConsent(): Completable = Completable.defer {
        val consents = UserConsentsCache.getInstance().responseGetUserConsents
        ConsentUpdater(context).apply {
            setConsent("General Marketing", true, null, ConsentUpdater.consentsFor(ContactChannel.POSTAL.key, consents), consents)
        }.submit(context)
    }
}
