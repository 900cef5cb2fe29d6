/*
 * Turns a create-or-update consent reply, whose fields Gson fills by their JSON names, into a
 * BPmeCreateOrUpdateUserConsents holding exactly one entry, with only the first error's code and
 * message kept.
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsent
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsents
import com.google.gson.annotations.SerializedName
import shared.Attachments

data class CIPCreateOrUpdateUserConsentResponse(
    @SerializedName("consentId") var consentId: String,
    @SerializedName("success") var isUpdateOrCreateSuccess: Boolean,
    @SerializedName("errors") var errors: List<CIPCreateOrUpdateError>?
): Attachments {

    /**
     * Example: success false and first error statusCode DUPLICATE_VALUE gives one entry with
     * isSuccess true and status DUPLICATE_VALUE.
     */
    fun convertCreateOrUpdateUserConsentsProviderResponseToInternalClass(): BPmeCreateOrUpdateUserConsents {
        val listOfUserConsentsResponse = arrayListOf<BPmeCreateOrUpdateUserConsent>()
        // The plain branch needs success true and a non-null, empty errors list. When success is
        // true and errors is null, the else branch runs and still gives isSuccess true, with
        // message and status null.
        val userConsentClass = if (isUpdateOrCreateSuccess && errors?.isEmpty() == true) BPmeCreateOrUpdateUserConsent(
            isSuccess = isUpdateOrCreateSuccess,
            consentId = consentId
            )
        else BPmeCreateOrUpdateUserConsent(
            // A duplicate consent counts as a success
            isSuccess = (errors?.firstOrNull()?.statusCode.equals(
                "DUPLICATE_VALUE")) || isUpdateOrCreateSuccess,
            consentId = consentId,
            message = errors?.firstOrNull()?.message,
            status = errors?.firstOrNull()?.statusCode
        )
        listOfUserConsentsResponse.add(userConsentClass)

        return BPmeCreateOrUpdateUserConsents(listOfUserConsentsResponse)
    }
}
