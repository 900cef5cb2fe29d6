/*
 * Wraps the per-consent results in a mutable list so callers can append entries.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class BPmeCreateOrUpdateUserConsents(
    var createOrUpdateUserConsentsList: MutableList<BPmeCreateOrUpdateUserConsent>
)
