package o

import android.content.Context
import io.reactivex.Completable

/**
 * The work behind a code screen: sending a code to a number and checking the code typed, through
 * the user's phone data ([LocalDataSource]). [onVerifyCompleted] runs once a code was checked.
 */
open class VerificationInteractor(context: Context, private val preferenceWriter: PreferenceWriter) {

    private val phoneData = LocalDataSource(context)

    fun sendCode(phoneNumber: String, countryCode: String, channel: String): Completable =
        phoneData.requestCode(phoneNumber, countryCode)

    fun verifyCode(code: String): Completable = phoneData.verifyCode(code)

    /** A verified number becomes the stored user's, marked verified. */
    open fun onVerifyCompleted(success: Boolean) {
        if (success) {
            phoneData.onNumberVerified()
        }
    }
}
