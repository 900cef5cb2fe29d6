/*
 * Declares two service calls, removing the primary card link and fetching linked cards, each
 * taking one request object and returning a Single with its response. IdentityHit obtains an
 * implementation through ServiceFactory and calls both.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.GetLinkedCardsResponse
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.GetLinkedCardsRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.RemovePrimaryBPmeCCardLinkRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.RemovePrimaryBPmeCCardLinkResponse
import io.reactivex.Single

interface IdentityListenerAudienceResponseContent {
    @RootTelemetryConfigManager(value = "removeprimarybpmeccardlink")
    fun removePrimaryCard(@LibraryVersion request: RemovePrimaryBPmeCCardLinkRequest): Single<RemovePrimaryBPmeCCardLinkResponse>

    @RootTelemetryConfigManager(value = "linkedcards")
    fun linkedCards(@LibraryVersion request: GetLinkedCardsRequest): Single<GetLinkedCardsResponse>
}
