/*
 * A single string key-value pair listed inside FuelReceiptProperties.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class FuelReceiptPropertiesAdditionalData(val key: String, val value: String)
