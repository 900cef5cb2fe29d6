/*
 * Reads the address form's street, city, additional details and postal code into a user update
 * request and passes it to the form's presenter, along with the consent checkbox state. The nested
 * types pair an address presenter with an address repository and the form view, using the
 * production scheduler provider.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest

class AddressSaveTask(private val constants: AddressForm) : Function0<Any?> {
    @Override
    override fun invoke(): Any? {
        constants.hideKeyboard()

        // Each field is read as the input's current text, so an empty input gives an empty string
        // rather than null.
        val userUpdateRequest = BPmeUserInfoUpdateRequest()
        userUpdateRequest.streetName = constants.streetNameInput.text.toString()
        userUpdateRequest.city = constants.cityInput.text.toString()
        userUpdateRequest.addressAdditionalDetails =
            constants.additionalDetailsInput.text.toString()
        // The postal code is also sent to updatePostalCode on its own, before saveUserInfo
        // receives the full request.
        userUpdateRequest.postalCode = constants.postalCodeInput.text.toString()

        (constants.basePresenter as AddressPresenter).updatePostalCode(constants.postalCodeInput.text.toString())
        (constants.basePresenter as AddressPresenter).saveUserInfo(
            userUpdateRequest,
            constants.consentCheckBox.isChecked
        )
        // The save has no result of its own, so callers of this Function0 always get null.
        return null
    }

    /** The address screen, as this save reads it. */
    interface Target : AddressForm

    /** The address screen's presenter. */
    interface Configuration : AddressPresenter

    class AudienceManager(context: android.content.Context, repository: Identity, view: Target, services: ServiceLocator) :
        AddressPresenterImpl(context, repository, view, ProductionSchedulerProvider.getInstance()), Configuration

    class Identity(context: android.content.Context) : AddressRepository(context)
}
