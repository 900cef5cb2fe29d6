/*
 * Carries a nullable, reassignable SfID under the annotated key GetLinkedCardsRequest, and nothing
 * here checks that it is set.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.SfID
import o.UpdateProfileErrorResponse

data class GetLinkedCardsRequest(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "GetLinkedCardsRequest")
    var sfID: SfID?

)
