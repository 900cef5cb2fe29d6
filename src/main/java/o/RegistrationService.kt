/*
 * Retrofit interface with four calls that each send a JSON body. POST and PUT on IdPUser return a
 * RegisterResponse for the code request and for registration. POST and PUT on IdPUser/Auth return
 * Unit for phone verification and phone update. Each result is an RxJava Observable, so the
 * request runs when it is subscribed.
 */
package o

import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.CodeRequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface RegistrationService {
    @POST("services/apexrest/IdPUser")
    fun getPasswordlessRegistrationCodeResponse(@Body codeRequestData: CodeRequestData): Observable<RegisterResponse>

    @PUT("services/apexrest/IdPUser")
    fun getRegisterResponse(@Body codeRequestData: RequestData): Observable<RegisterResponse>

    /**
     * The Unit result means callers learn only success or error, not a response body.
     */
    @POST("services/apexrest/IdPUser/Auth")
    fun verifyPhoneNumber(@Body verifyPhoneNumberBody: VerifyPhoneNumberBody): Observable<Unit>

    @PUT("services/apexrest/IdPUser/Auth")
    fun updatePhoneNumber(@Body updatePhoneNumberBody: UpdatePhoneNumberBody): Observable<Unit>

    companion object {
        // Retrofit requires a base URL to end with a slash, which lets slash-free relative paths
        // append cleanly.
        const val SERVICE_ENDPOINT = "https://id.example/"
    }

}
