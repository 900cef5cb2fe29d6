/*
 * Store location with name, address, city, zip code and store code; only storeCode is non-null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

class AcceptanceLocation (
				var address1: String? = "",
        var city: String? = "",
        var name: String? = "",
        var storeCode: String = "",
        var zipCode: String? = "")
