/*
 * Reports verification: verified defaults to false and error to null.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

data class BPIDmeVerifyResponse(
    val verified: Boolean = false,
    val error: Error? = null
)
