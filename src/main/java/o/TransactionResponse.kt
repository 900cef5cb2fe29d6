/*
 * Open, mutable container for a transaction's metadata, status, detail, reference id and external
 * events; nullable strings default to empty and objects to null.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.MetaData
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionMetaData

open class TransactionResponse(
        var metaData: MetaData? = null,
        var transactionMetaData: TransactionMetaData? = null,
        var transactionStatus: String? = "",
        var transactionDetail: TransactionDetail? = null,
        var paydiantReferenceId: String? = "",
        var externalEvents: List<ExternalEvent>? = null
)
