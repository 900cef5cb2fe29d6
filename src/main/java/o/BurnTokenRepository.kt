/*
 * Declares how a burn token is fetched from form parameters and how its expiry is stored.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import io.reactivex.Single

interface BurnTokenRepository {
    fun fetchToken(params: Map<String, String>): Single<QffVerificationResponse>
    fun saveExpiry(expiresIn: String)
}
