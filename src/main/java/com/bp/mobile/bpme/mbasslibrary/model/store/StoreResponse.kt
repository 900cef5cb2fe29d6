package com.bp.mobile.bpme.mbasslibrary.model.store

/**
 * A store (site) the site check-in finds near a position: its id, name, address and distance, and whether it is
 * online, takes mobile payments and supports loyalty.
 */
class StoreResponse(
    var externalId: String? = null,
    var name: String? = null,
    var address: Address? = null,
    var distance: String? = null,
    var providers: List<Providers>? = null,
    var isSiteOnline: Boolean = false,
    var mobileEnabled: Boolean = false,
    var loyaltySupported: Boolean = false
) {
    /** Whether the site is online, as StorePresenter reads it. */
    fun getIsSiteOnline(): Boolean = isSiteOnline
}
