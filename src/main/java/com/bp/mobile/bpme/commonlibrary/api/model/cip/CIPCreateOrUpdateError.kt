package com.bp.mobile.bpme.commonlibrary.api.model.cip

import json.JsonName

/**
 * This class represents the create or update errors of CIP module.
 *
 * @param duplicateResult The duplicate result reported with the error.
 * @param message         Error message.
 * @param statusCode      Status code of the errors.
 * @param fields          Fields that has errors
 */
data class CIPCreateOrUpdateError(
        @JsonName(value = "duplicateResult") var duplicateResult: String?,
        @JsonName(value = "message") var message: String?,
        @JsonName(value = "statusCode") var statusCode: String?,
        @JsonName(value = "fields") var fields: MutableList<String>?
)
