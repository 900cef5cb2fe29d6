/*
 * Pairs an ExternalEventType with its list of AdditionalData entries, and neither may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import com.bp.mobile.bpme.mbasslibrary.model.transactions.AdditionalData

data class ExternalEvent(
    val additionalData: List<AdditionalData>,
    val externalEventType: ExternalEventType
)
