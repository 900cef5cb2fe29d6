/*
 * Holds one nullable image url, and is Serializable for Java serialization.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.io.Serializable

data class Image(val url: String?) : Serializable
