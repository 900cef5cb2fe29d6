/*
 * Both fields are nullable, so a code or message may be absent.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class Error(val errorCode: String?, val errorMessage: String?)
