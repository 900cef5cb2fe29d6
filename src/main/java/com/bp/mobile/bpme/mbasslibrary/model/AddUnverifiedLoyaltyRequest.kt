/*
 * Unverified loyalty request; both lateinit fields must be assigned before any read.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class AddUnverifiedLoyaltyRequest {
    lateinit var networkType: String
    lateinit var account: List<UnverifiedLoyaltyDetails>
}
