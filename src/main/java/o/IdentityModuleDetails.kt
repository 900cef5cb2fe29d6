/*
 * Declares one call that sends a LoyaltyCardProvisionedRequest, tagged "loyaltyCardProvisioned",
 * and returns a Single carrying the LoyaltyCardProvisionedResponse.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardProvisionedRequest
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardProvisionedResponse
import io.reactivex.Single

interface IdentityModuleDetails {
    @RootTelemetryConfigManager(value = "loyaltyCardProvisioned")
    fun write(@LibraryVersion request : LoyaltyCardProvisionedRequest) : Single<LoyaltyCardProvisionedResponse>
}
