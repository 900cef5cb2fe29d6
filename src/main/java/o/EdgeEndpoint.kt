package o

import android.content.DialogInterface
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface EdgeEndpoint : BaseView {

    fun setLoading(loading: Boolean)
    fun setNumberValid(b : Boolean)
    fun setPrefixValid(b: Boolean)
    fun setSubmitEnabled(b: Boolean)
    fun setError(b: Boolean)
    fun showNetworkError()
    /**
     * assigned is true only after registration. The verification-code path passes false and empty
     * strings.
     */
    fun showResult(prefix: String, number: String, assigned: Boolean, regIdentifier: String, firstName: String, lastName: String, email: String)

    /**
     * The number step's base as its variant o/CachedViewFragment.kt names it: the registration's number-and-code screen
     * (PhoneNumberEntryFragment with the registration's presenter), with the country flag beside the prefix.
     */
    abstract class EdgeEnvironmentType : PhoneNumberEntryFragment<PhoneEntryPresenter>() {
        override fun getPresenter(): PhoneEntryPresenter = RegistrationPhonePresenter(requireContext(), this)

        abstract fun setFlagVisible(visible: Boolean)

        companion object {
            /** The dialogs' buttons close their dialog. */
            @JvmStatic
            fun onDialogClick(dialog: DialogInterface) = dialog.dismiss()
        }
    }
}
