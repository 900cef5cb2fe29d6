package com.bp.mobile.bpme.mbasslibrary.model.transactions

import com.bp.mobile.bpme.mbasslibrary.model.SiteResource

/**
 * Holds pump access information related to a Mobile Fuel transaction.
 *
 * @param fixedAmount Optional Fuel Purchase fixed amount
 * @param printReceipt Whether the user should be prompted for receipt print as part of Fuel purchase
 * @param pumpNumber Identifier of a specific pump of the acceptance partner
 * @param acceptanceLocationExternalId External location identifier from the merchant's system
 * @param acceptanceLocationUri Unique identifier of the accepting location within the merchant's system.
 * @param acceptancePartnertUri Unique identifier of the accepting partner within the merchant's system.
 * @param selectedSiteResources List of selected Site Resources
 * */
data class FuelAccessDetail(
    var fixedAmount: Double = 0.0,
    var printReceipt: Boolean = false,
    var pumpNumber: String = "",
    var acceptanceLocationExternalId: String = "",
    var acceptanceLocationUri: String = "",
    var acceptancePartnertUri: String = "",
    var selectedSiteResources: List<SiteResource> = listOf()
)
