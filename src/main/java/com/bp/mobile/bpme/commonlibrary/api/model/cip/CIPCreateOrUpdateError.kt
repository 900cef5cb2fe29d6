package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.google.gson.annotations.SerializedName

/**
 * This class represents the create or update errors of CIP module.
 *
 * @param duplicateResult The duplicate result reported with the error.
 * @param message         Error message.
 * @param statusCode      Status code of the errors.
 * @param fields          Fields that has errors
 */
data class CIPCreateOrUpdateError(
        @SerializedName(value = "duplicateResult") var duplicateResult: String?,
        @SerializedName(value = "message") var message: String?,
        @SerializedName(value = "statusCode") var statusCode: String?,
        @SerializedName(value = "fields") var fields: MutableList<String>?
)
