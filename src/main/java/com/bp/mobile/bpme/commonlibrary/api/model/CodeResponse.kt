/*
 * Holds two non-null token strings. Unlike the other models here, its properties carry no
 * annotation.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class CodeResponse(
    val access_token: String,
    val refresh_token: String,
)
