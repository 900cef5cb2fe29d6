/*
 * Immutable record of one supported tender type; account type name, account type URI and network
 * type name may be null, while all other fields, metadata list included, are non-null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class SupportedTenderTypesResponse(
    val paymentAccountTypeName: String?,
    val paymentAccountTypeUri: String?,
    val paymentNetworkTypeName: String?,
    val paymentNetworkTypeUri: String,
    val networkTypeLabel: String,
    val imagePath: String,
    val messageKey: String,
    val validateIIN: Boolean,
    val iinLength: Int,
    val requireVerification: Boolean,
    val supportsProvisioning: Boolean,
    val metaData: List<MetaDataTenderTypes>
)
