/*
 * Holds the outcome of one consent create-or-update call: a required success flag, plus an
 * optional consent id or error details.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class BPmeCreateOrUpdateUserConsent(
    var isConsentUpdateOrCreateSuccessful: Boolean,
    var consentId: String? = null,
    var errorMessage: String? = null,
    var errorStatusCode: String? = null
)
