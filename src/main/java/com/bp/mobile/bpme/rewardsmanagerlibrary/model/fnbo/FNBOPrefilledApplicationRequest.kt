/*
 * Bundles customer details for a prefilled application; the first three properties have fixed
 * defaults, while each personal field is nullable but must still be passed, lacking a default.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.fnbo

data class FNBOPrefilledApplicationRequest(
    val subAgent: String = "000",
    val shortCode: String = "7QSHQR9PYMS19",
    val returnRelativePath: String = "TiEc/FNBOCardApplicationComplete",
    val firstName: String?,
    val lastName: String?,
    val streetName: String?,
    val city: String?,
    val zipCode: String?,
    val emailAddress: String?,
    val primaryPhoneNumber: String?,
    val thirdPartyCustomerId: String?,
    val unit: String?
)
