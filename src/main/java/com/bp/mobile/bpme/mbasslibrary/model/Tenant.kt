/*
 * Immutable pair of partner and tenant URIs; the empty class body adds no members.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class Tenant(
    val partnerUri: String,
    val tenantUri: String
) {
}
