package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * The calls `o/PhoneValidationPresenter.kt` (the older register form's number step) answers, as it names them (its
 * header calls this contract `EdgeDataEntity`; the tree's `o/EdgeDataEntity.java` holds four calls of the same shapes
 * under other names, and nothing says which of its two one-string calls is the number and which the prefix).
 */
interface PhoneValidationContract : BasePresenter {
    fun validateNumber(s: String)
    fun validatePrefix(s: String)
    fun submit(msisdn: String, countryCode: String, channel: EdgeEventHandle)
    fun register(msisdn: String, prefix: String, firstName: String, lastName: String, email: String)
}

/** The number as the identity service keeps it: its digits, without the trunk 0 ("0412 345 678" -> "412345678"). */
object PhoneNumberEncoder {
    @JvmStatic
    fun encode(msisdn: String): String = msisdn.filter { it.isDigit() }.removePrefix("0")
}

/** The keys the registration's errors are kept under. */
object AnalyticsKeys {
    @JvmStatic
    fun registrationError(): String = "registration_error"
}

/** The number step's choices that the variant presenter's listeners open (`o/EdgeConstants.kt`: EventType, NetworkKeys). */
interface EventName {
    fun showTypeSelection()
    fun showNetworkSelection()
}

/** The number step variant's dialog button (`EdgeConstants.DataStoreKeys`): the dialog closes itself; nothing else follows. */
object EdgeConsentUpdate {
    @JvmStatic
    fun onDialogClick() = Unit
}

/** A registration value (e.g. the last registration error, `AnalyticsKeys.registrationError()`) kept under its key. */
fun SensitiveDataKey.store(context: Context, key: String, value: String) =
    context.getAppPreferences().edit().putString(key, value).apply()
