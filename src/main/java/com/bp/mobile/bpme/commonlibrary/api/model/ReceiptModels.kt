package com.bp.mobile.bpme.commonlibrary.api.model

/** The receipt's parts (o/Receipt.kt) as the wallet's receipt models name them (mbasslibrary/model). */
typealias ReceiptAcceptancePartner = com.bp.mobile.bpme.mbasslibrary.model.ReceiptAcceptancePartner
typealias FuelReceiptProperties = com.bp.mobile.bpme.mbasslibrary.model.FuelReceiptProperties
typealias ReceiptPaymentInstrument = com.bp.mobile.bpme.mbasslibrary.model.ReceiptPaymentInstrument
typealias MobileReceivedPaymentProcessedMetaData = com.bp.mobile.bpme.mbasslibrary.model.MobileReceivedPaymentProcessedMetaData
