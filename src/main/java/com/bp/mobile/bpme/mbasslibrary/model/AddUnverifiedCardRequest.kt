/*
 * Unverified card request; both lateinit fields must be assigned before any read.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class AddUnverifiedCardRequest {
    lateinit var networkType: String
    lateinit var account: List<UnverifiedCardDetails>
}
