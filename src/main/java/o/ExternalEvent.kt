package o

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalData

/** One event of a mobile fuel transaction as o/TransactionResponse.kt keeps it: its type's name and its data. */
class ExternalEvent(
    var externalEventType: String? = null,
    var additionalData: List<AdditionalData>? = null
)
