/*
 * Holds an optional list of ErrorDetails, and the list itself may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ErrorResponse(val errors: List<ErrorDetails>?)
