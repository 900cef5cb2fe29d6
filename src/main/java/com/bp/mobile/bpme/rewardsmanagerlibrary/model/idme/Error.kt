/*
 * Wraps one non-null error message string, nested inside BPIDmeVerifyResponse.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

data class Error(
    val error: String
)
