/*
 * Holds the returned application URL, null when the reply omits it.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.fnbo

data class FNBOPrefilledApplicationResponse(
    val applicationUrl: String? = null
)
