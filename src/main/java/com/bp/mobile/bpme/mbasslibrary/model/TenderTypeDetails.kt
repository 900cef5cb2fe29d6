/*
 * Mutable tender type record exposed as plain Java fields; networkTypeUri, unlike the other
 * strings, is non-null and defaults to empty.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TenderTypeDetails(
    @JvmField var accountTypeName: String? = null,
    @JvmField var accountTypeUri: String? = null,
    @JvmField var networkTypeName:String? = null,
    @JvmField var networkTypeUri: String = "",
    @JvmField var splitPaymentEnabled: Boolean = false
)
