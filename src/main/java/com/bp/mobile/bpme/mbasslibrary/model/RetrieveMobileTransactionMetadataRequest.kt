/*
 * Gson-mapped request model whose helpers check which external event types appear in the optional
 * event list.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import com.google.gson.annotations.SerializedName

data class RetrieveMobileTransactionMetadataRequest(
    @SerializedName("metaData")                 val metaData                : MetaData,
    @SerializedName("transactionMetaData")      val transactionMetaData     : TransactionMetaDataRTMD,
    @SerializedName("transactionStatus")        val transactionStatus       : TransactionStatus,
    @SerializedName("transactionDetail")        val transactionDetail       : TransactionDetailRTMD,
    @SerializedName("paydiantReferenceId")      val paydiantReferenceId     : String,
    @SerializedName("externalEvents" )          val externalEvents          : List<ExternalEvent>?
) {
    /**
     * Collects each event's type in input order, keeping duplicates; a null list yields an empty
     * list.
     */
    fun getExternalEventTypes (externalEvents: List<ExternalEvent>?): ArrayList<ExternalEventType> {
        val externalEventTypes = ArrayList<ExternalEventType>()
        externalEvents?.forEach {
            externalEventTypes.add(it.externalEventType)
        }
        return externalEventTypes
    }

    /**
     * Rebuilds the type list from this request's own events on every call, so with null or no
     * events it returns false.
     */
    fun isEventTriggered (event: ExternalEventType): Boolean {
        return getExternalEventTypes(externalEvents).contains(event)
    }
}
