/*
 * Wraps a single Order as the request for generating a 3DS token.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class Generate3DSTokenRequest(val order: Order)
