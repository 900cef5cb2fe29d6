/*
 * Wraps the single non-null result string of a save response.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

data class BPIDmeSaveResponse(
    val result: String
)
