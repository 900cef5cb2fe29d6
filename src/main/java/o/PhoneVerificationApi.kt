package o

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The phone verification service (https://login.example/): it sends a code to a number, then
 * checks a code typed for that number.
 */
interface PhoneVerificationApi {

    /** Sends a new code to the request's number (its code is null). */
    @POST("phone-verification/v1/codes")
    fun validatePhoneNumber(@Body request: PhoneVerificationRequest): Single<VerifyCodeResponse>

    /** Checks the request's code for its number: success when it is the code last sent. */
    @POST("phone-verification/v1/checks")
    fun verifyPhoneNumber(@Body request: PhoneVerificationRequest): Single<VerifyCodeResponse>
}

/** The verification service's answer: whether the code was sent (or was right), and why not. */
class VerifyCodeResponse(
    @com.google.gson.annotations.SerializedName("success") val isSuccess: Boolean = false,
    @com.google.gson.annotations.SerializedName("message") val message: String? = null
)

/** The Retrofit client of one service base URL, created on first use through [instance]. */
class LoginApiClient(baseUrl: String) {

    @JvmField
    val retrofit: retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .build()

    @JvmField
    var service: PhoneVerificationApi? = null

    companion object {
        @JvmField
        var instance: LoginApiClient? = null
    }
}
