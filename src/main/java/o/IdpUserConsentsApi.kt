/*
 * Retrofit declarations for reading, creating and updating the user's consent records, all on one
 * path and told apart only by HTTP method.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.ResponseGetUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/** The user's consent records at the identity service (Salesforce records: type, accepted, version, channels). */
interface IdpUserConsentsApi {

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be in
     * bearerToken; userId goes in the query string.
     */
    @GET("services/apexrest/IdPUser/Consents")
    fun getUserConsents(@Header("Authorization") bearerToken: String, @Query("userId") userId: String): Single<ResponseGetUserConsents>

    /**
     * Create and update send their request object as the body and return a Completable that
     * signals only completion or failure.
     */
    @POST("services/apexrest/IdPUser/Consents")
    fun createUserConsents(@Header("Authorization") bearerToken: String, @Body request: AddUserConsentRequest): Completable

    @PATCH("services/apexrest/IdPUser/Consents")
    fun updateUserConsents(@Header("Authorization") bearerToken: String, @Body request: UpdateUserConsentRequest): Completable
}
