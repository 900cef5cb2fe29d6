package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The mobile number screen as its presenter drives it. */
interface PhoneNumberView : BaseView {
    /** Fills the field with the user's current number. */
    fun showPhoneNumber(phoneNumber: String)

    fun setContinueEnabled(enabled: Boolean)

    fun setLoading(isLoading: Boolean)

    /** A code went to the number: the code screen opens for it. */
    fun onCodeSent(phoneNumber: String, countryCode: String)

    /**
     * The number cannot be taken here: with [isCancel] the user can only go on with support's help
     * (e.g. the number is another account's), else the request failed and may be tried again.
     */
    fun onConsentRequired(isCancel: Boolean)
}

/** What the mobile number screen asks of its presenter. */
interface PhoneNumberPresenter : BasePresenter {
    /** The number in the field changed (as typed, separators included). */
    fun onPhoneNumberChanged(phoneNumber: String)

    /** The user asks for a code to be sent to the number. */
    fun submitPhoneNumber(phoneNumber: String)
}
