/*
 * Holds a consent list that defaults to empty but may be set to null, so callers must check for
 * both.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class BPmeUserConsents(
    var userConsentsList: List<BPmeUserConsent>? = emptyList()
)
