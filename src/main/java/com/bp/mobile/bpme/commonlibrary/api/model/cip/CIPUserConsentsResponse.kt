/*
 * Converts the provider's consent records into BPmeUserConsents, with one entry per record in the
 * same order. An empty records list gives an empty BPmeUserConsents.
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.google.gson.annotations.SerializedName
import shared.GroupTimestamp

data class CIPUserConsentsResponse(@SerializedName("records") var consentsList: List<CIPConsent>): GroupTimestamp {

    fun convertConsentsProviderResponseToInternalClass():BPmeUserConsents{
        val listOfUserConsentsResponse = arrayListOf<BPmeUserConsent>()

        // The accepted flag, type, ID, accepted time, channels and version are copied as they are,
        // with no filtering, dedup or defaults, so a repeated record shows up twice in the result.
        consentsList.forEach { consent ->
            val userConsentClass = BPmeUserConsent(
                isAccepted = consent.isConsentAccepted,
                consentType = consent.consentType,
                consentID = consent.consentID,
                consentAcceptedTime = consent.consentAcceptedTime,
                consentChannels = consent.consentChannels,
                consentVersion = consent.consentVersion
            )
            listOfUserConsentsResponse.add(userConsentClass)
        }

        return BPmeUserConsents(
            listOfUserConsentsResponse
        )
    }
}
