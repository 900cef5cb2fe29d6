/*
 * Holds three mutable nullable strings. Being Serializable, instances can be written with java.io
 * serialization.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.io.Serializable

data class Button(
    var text: String?,
    var textColor: String?,
    var backgroundColor: String?
) : Serializable
