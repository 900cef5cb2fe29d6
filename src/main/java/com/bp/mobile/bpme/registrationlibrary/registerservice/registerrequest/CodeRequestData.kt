/*
 * Wraps a CodeRegisterRequest under a single reqData field as the outer body.
 */
package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

data class CodeRequestData(
    val reqData: CodeRegisterRequest,
)
