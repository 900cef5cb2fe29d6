/*
 * Declares one call that sends a StartChallengeRequest, tagged "promoacknowledgement", and returns
 * a Single carrying the StartChallengeResponse.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.StartChallengeRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.StartChallengeResponse
import io.reactivex.Single

interface IdentityResponseObject {
    @RootTelemetryConfigManager(value = "promoacknowledgement")
    fun obtain(@LibraryVersion startChallengeRequest: StartChallengeRequest): Single<StartChallengeResponse>
}
