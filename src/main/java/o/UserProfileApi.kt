package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.IDPUserProfileUpdateRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query
import shared.IdpApiClient

/** The identity service's record of a user's profile (Salesforce field names: FirstName, Street, PostalCode, ...). */
interface UserProfileEndpoints {

    @GET("services/apexrest/IdPUser/Profile")
    fun getProfile(@Header("Authorization") bearerToken: String, @Query("userId") userId: String): Single<IDPUserProfileUpdateRequest>

    @PATCH("services/apexrest/IdPUser/Profile")
    fun updateProfile(
        @Header("Authorization") bearerToken: String,
        @Query("userId") userId: String,
        @Body record: IDPUserProfileUpdateRequest
    ): Completable
}

/**
 * The signed-in user's profile at the identity service (https://id.example/), for the user of the stored session (its
 * access token as the Bearer header, its "user_id"): read it, change it, and read the user's consents. Without a stored
 * session every call fails with [UserConsentService.NotSignedInException].
 */
object UserProfileApi {

    private var endpoints: UserProfileEndpoints? = null

    private fun endpoints(): UserProfileEndpoints =
        endpoints ?: IdpApiClient.get().retrofit.create(UserProfileEndpoints::class.java).also { endpoints = it }

    /** The user's profile, with the stored session's id and verification state kept. */
    @JvmStatic
    fun getUserInfo(context: Context): Single<BPmeUserInfo> = Single.defer {
        endpoints().getProfile(bearer(context), userId(context)).map { record ->
            val stored = UserInfo.getUserInfo(context)
            BPmeUserInfo(
                salesforceId = stored?.salesforceId ?: userId(context), firstName = record.firstName,
                lastName = record.lastName, loyaltyCardNumber = record.loyaltyCard, phoneNumber = record.phone,
                isPhoneVerified = stored?.isPhoneVerified ?: false, emailVerified = stored?.emailVerified ?: false,
                hasOTPSet = stored?.hasOTPSet ?: false, email = record.email, newEmail = record.newEmail,
                newEmailTimestamp = record.newEmailVerifiedTimeStamp, marketingEmail = record.marketingEmail,
                mobileNumber = record.phone, title = record.title, dateOfBirth = record.birthdate,
                streetName = record.street, addressAdditionalDetails = record.addressLine, city = record.city,
                postalCode = record.postalCode
            )
        }
    }

    /** Sends the fields [request] sets (the others stay as they are); [username] names no one else here. */
    @JvmStatic
    fun updateUserInfo(context: Context, request: BPmeUserInfoUpdateRequest, username: String?): Completable =
        Completable.defer {
            val record = IDPUserProfileUpdateRequest().apply {
                request.isMobileWalletActivated?.let { mobileWallet = it }
                request.firstName?.let { firstName = it }
                request.lastName?.let { lastName = it }
                request.email?.let { email = it }
                request.title?.let { title = it }
                request.dateOfBirth?.let { birthdate = it }
                request.mobileNumber?.let { phone = it }
                request.streetName?.let { street = it }
                request.postalCode?.let { postalCode = it }
                request.city?.let { city = it }
                request.addressAdditionalDetails?.let { addressLine = it }
                request.loyaltyCardNumber?.let { loyaltyCard = it }
                request.unVerifiedEmail?.let { marketingEmail = it }
                request.countryOfAppPrefix?.let { countryOfApp = it }
            }
            endpoints().updateProfile(bearer(context), userId(context), record)
        }

    /** The user's consents (the identity service's consent records). */
    @JvmStatic
    fun fetchUserConsents(context: Context): Observable<BPmeUserConsents> = UserConsentService().getUserConsents(context)

    private fun bearer(context: Context): String =
        String.format("Bearer %s", AccessTokenReader.read(context)?.accessToken ?: throw UserConsentService.NotSignedInException())

    private fun userId(context: Context): String = context.getAppPreferences().getString("user_id", null) ?: ""
}

/** What the identity service said when it refused a profile change. */
object ProfileErrors {
    /** The service's own message ({"success": false, "message"}), or the app's "could not save" text. */
    @JvmStatic
    fun message(context: Context, error: Throwable): String {
        val body = (error as? retrofit2.HttpException)?.response()?.errorBody()?.string()
        val message = try {
            body?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.get("message")?.asString }
        } catch (e: RuntimeException) {
            null
        }
        return message ?: context.getString(com.bp.mobile.bpme.aus.R.string.updated_terms_error)
    }
}
