/*
 * Declares one reactive call that fills the {region} path placeholder from region and sends
 * loyaltyCardNumber and displayName as named values, emitting a GooglePassResponse.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse
import io.reactivex.Observable

interface GooglePassApi {
    @toResponseTask(path = "{region}")
    fun loyaltyCard(
        @ServiceSpecificExtraArgs(name = "region") region: String,
        @getConfig(write = "loyaltyCardNumber") loyaltyCardNumber: String,
        @getConfig(write = "displayName") displayName: String
    ): Observable<GooglePassResponse>

    class Defaults
}
