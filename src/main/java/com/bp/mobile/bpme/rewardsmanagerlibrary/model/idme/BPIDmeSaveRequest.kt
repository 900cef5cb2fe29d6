/*
 * Holds sfid, uuid, profile type and subgroup names, plus a nullable errorCode.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

data class BPIDmeSaveRequest(
    val sfid: String,
    val uuid: String,
    val profileType: String,
    val subGroup: List<String>,
    val errorCode: String?
)
