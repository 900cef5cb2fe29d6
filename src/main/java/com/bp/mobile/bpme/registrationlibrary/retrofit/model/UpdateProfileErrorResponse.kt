/*
 * Error payload with message, code, and a fields list defaulting to empty.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.model

data class UpdateProfileErrorResponse(val message: String,
                                      val errorCode: String,
                                      val fields: ArrayList<Any> = ArrayList())
