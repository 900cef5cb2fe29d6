/*
 * Declares the token exchange request and the saving of a token's expiry.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import io.reactivex.Single

/**
 * QFF API class interface
 */
interface SurveyVerificationApi {

    fun requestToken(parameters: Map<String, String>): Single<QffVerificationResponse>
    fun saveTokenExpiry(expiry: String)
}
