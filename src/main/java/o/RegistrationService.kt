package o

import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.CodeRequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import io.reactivex.Observable

interface RegistrationService {
    /**
     * Same path as getRegisterResponse; only the endpoint annotation tells the two calls apart.
     */
    @RequestEndpoint("services/apexrest/IdPUser")
    fun getPasswordlessRegistrationCodeResponse(@BodyParam codeRequestData: CodeRequestData): Observable<RegisterResponse>

    @UpdateEndpoint("services/apexrest/IdPUser")
    fun getRegisterResponse(@BodyParam codeRequestData: RequestData): Observable<RegisterResponse>

    /**
     * Shares its path with updatePhoneNumber; the annotation alone decides which kind of request
     * is made.
     */
    @RequestEndpoint("services/apexrest/IdPUser/Auth")
    fun verifyPhoneNumber(@BodyParam verifyPhoneNumberBody: VerifyPhoneNumberBody): Observable<Unit>

    @UpdateEndpoint("services/apexrest/IdPUser/Auth")
    fun updatePhoneNumber(@BodyParam updatePhoneNumberBody: UpdatePhoneNumberBody): Observable<Unit>

    companion object {
        // Base for the relative paths above, which carry no leading slash.
        const val SERVICE_ENDPOINT = "https://id.example/"
    }

}
