/*
 * Carries an error message and code; fields defaults to an empty list.
 */
package com.bp.mobile.bpme.commonlibrary.model

import java.util.ArrayList

data class UpdateProfileErrorResponse(
        val message: String,
        val errorCode: String,
        val fields: ArrayList<Any> = arrayListOf()
)
