/*
 * Holds a handle, name and value, read by Gson from JSON keys of the same names.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class Attribute(
    @field:SerializedName(value = "handle") var handle: String,
    @field:SerializedName(value = "name") var name: String,
    @field:SerializedName(value = "value") var value: String
)
