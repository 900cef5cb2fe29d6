/*
 * Wraps a single string under the JSON key sfId for Gson.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import com.google.gson.annotations.SerializedName

class SfID(sfID: String) {
    @SerializedName("sfId")
    var sfID: String? = sfID
}
