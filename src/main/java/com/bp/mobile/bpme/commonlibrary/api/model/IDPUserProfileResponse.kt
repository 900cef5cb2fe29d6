/*
 * Holds a user profile reply as six nullable, mutable strings, each defaulting to null, and maps
 * it into the app's BPmeUserInfo. Each field's annotation carries a key such as "Email" or
 * "REIDP_New_Email__c". Because the class implements UserProfileResponse, it can stand in wherever
 * that type is used.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import common.UserProfileResponse
import o.UpdateProfileErrorResponse

/**
 * Response object for identity provider user profile API
 */
data class IDPUserProfileResponse(

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "REIDP_New_Email__c")
    var newEmail: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "REIDP_Unverified_Email__c")
    var marketingEmail: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "REIDP_New_Email_TimeStamp__c")
    var newEmailTimestamp: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "CreatedDate")
    var accountCreatedDate: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "Email")
    var email: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "Phone")
    var phone: String? = null

) : UserProfileResponse {
    /**
     * Builds a new BPmeUserInfo from the fields as they are, with no null checks. unverifiedEmail
     * takes the value keyed "REIDP_Unverified_Email__c", and newEmailTimeStamp takes the one keyed
     * "REIDP_New_Email_TimeStamp__c".
     */
    fun convertIdentityProviderResponseToInternalClass(): BPmeUserInfo {
        return BPmeUserInfo(
            email = this.email,
            phone = this.phone,
            idcSubjectId = this.newEmail,
            accountCreatedDate = this.accountCreatedDate,
            unverifiedEmail = this.marketingEmail,
            newEmailTimeStamp = this.newEmailTimestamp
        )

    }
}
