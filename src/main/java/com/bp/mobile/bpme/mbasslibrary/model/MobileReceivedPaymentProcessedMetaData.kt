package com.bp.mobile.bpme.mbasslibrary.model

// The no-argument constructor (the one o/MetaDataTypeAdapter.java reads into) leaves both fields empty.
data class MobileReceivedPaymentProcessedMetaData(@JvmField var key: String = "", @JvmField var value: String = ""
)
