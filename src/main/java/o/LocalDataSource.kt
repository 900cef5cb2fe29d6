package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.registrationlibrary.registerservice.verifyphonerequest.PhoneNumberData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import retrofit2.HttpException

/**
 * The user's mobile number: the one the signed-in user has (stored with the session under
 * "user_info"), and its verification at the phone verification service (https://login.example/):
 * a code is sent to a number, then the code typed is checked for the number it was last sent to.
 */
class LocalDataSource(context: Context) {

    private val context: Context = context.applicationContext

    /** The signed-in user as stored with the session; an empty user when none is stored. */
    fun storedUser(): BPmeUserInfo = try {
        Gson().fromJson(context.getAppPreferences().getString(USER_INFO_KEY, null), BPmeUserInfo::class.java)
    } catch (e: JsonSyntaxException) {
        null
    } ?: BPmeUserInfo()

    /** The stored user's mobile number, "" when the user has none. */
    fun storedPhoneNumber(): String = storedUser().phoneNumber.orEmpty()

    /**
     * Sends a code to the number ([phoneNumber] as typed, e.g. "0412 345 678", and [countryCode],
     * e.g. "+61"). Fails with [NUMBER_IN_USE] when the number is another account's, with the
     * service's message when it refuses to send.
     */
    fun requestCode(phoneNumber: String, countryCode: String): Completable {
        val number = nationalNumber(phoneNumber)
        return api().validatePhoneNumber(request(countryCode, number, null))
            .onErrorResumeNext { error ->
                io.reactivex.Single.error<VerifyCodeResponse>(
                    if (error is HttpException && error.code() == 409) Exception(NUMBER_IN_USE) else error
                )
            }
            .flatMapCompletable { answer ->
                if (answer.isSuccess) {
                    pending = countryCode to number
                    Completable.complete()
                } else {
                    Completable.error(Exception(answer.message ?: GENERAL_ERROR))
                }
            }
    }

    /**
     * Checks [code] for the number the last code went to. A code the service refuses fails with
     * [RETRY_REQUEST] (the user may type it again); any other failure with [GENERAL_ERROR].
     */
    fun verifyCode(code: String): Completable {
        val (countryCode, number) = pending ?: return Completable.error(Exception(GENERAL_ERROR))
        return api().verifyPhoneNumber(request(countryCode, number, code))
            .onErrorResumeNext { io.reactivex.Single.error<VerifyCodeResponse>(Exception(GENERAL_ERROR)) }
            .flatMapCompletable { answer ->
                if (answer.isSuccess) {
                    verified = countryCode to number
                    Completable.complete()
                } else {
                    Completable.error(Exception(RETRY_REQUEST))
                }
            }
    }

    /** The number just verified becomes the stored user's mobile number, marked verified. */
    fun onNumberVerified() {
        val (countryCode, number) = verified ?: return
        val user = storedUser()
        user.phoneNumber = countryCode + number
        user.isPhoneVerified = true
        PrefsHelper.saveObject(context, USER_INFO_KEY, user)
        if (PhoneNumberHolder.instance == null) {
            PhoneNumberHolder.instance = PhoneNumberHolder()
        }
        PhoneNumberHolder.instance!!.phoneNumber = number
    }

    private fun request(countryCode: String, number: String, code: String?): PhoneVerificationRequest {
        val data = PhoneNumberData()
        data.countryCode = countryCode
        data.phoneNumber = number
        data.code = code
        data.sid = SERVICE_ID
        return PhoneVerificationRequest().apply { reqData = data }
    }

    private fun api(): PhoneVerificationApi {
        if (LoginApiClient.instance == null) {
            LoginApiClient.instance = LoginApiClient("https://login.example/")
        }
        val client = LoginApiClient.instance!!
        return client.service ?: client.retrofit.create(PhoneVerificationApi::class.java).also { client.service = it }
    }

    companion object {
        const val USER_INFO_KEY = "user_info"
        const val SERVICE_ID = "SERVICE_ID"

        /** A code the service refused: the user may type another. */
        const val RETRY_REQUEST = "RETRY_REQUEST"
        const val GENERAL_ERROR = "GENERAL_ERROR"

        /** The number is another account's. */
        const val NUMBER_IN_USE = "PHONE_ALREADY_EXISTS"

        /** The number ("+61", "412345678") the last code was sent to, for this process. */
        @Volatile
        private var pending: Pair<String, String>? = null

        /** The number whose code was right last. */
        @Volatile
        private var verified: Pair<String, String>? = null

        /** The verification under way ends: no code waits to be checked any more. */
        @JvmStatic
        fun endVerification() {
            pending = null
        }

        /** The national number without separators or trunk zero: "0412 345 678" gives "412345678". */
        @JvmStatic
        fun nationalNumber(phoneNumber: String): String = phoneNumber.filter { it.isDigit() }.removePrefix("0")
    }
}
