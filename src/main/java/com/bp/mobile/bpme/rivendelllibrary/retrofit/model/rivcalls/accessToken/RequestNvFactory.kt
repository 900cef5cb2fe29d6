/*
 * Builds the access-token request by handing NvRequestSelector.select lambdas for a Primary and a
 * Secondary variant, both built from the same three arguments.
 */
package com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken

import common.NvRequestSelector

object RequestNvFactory {

    fun getRequestNv(cardNumber: String, customerID: String, token: String): RequestNvGeneral = NvRequestSelector.select(
        { RequestNvGeneral.Primary(cardNumber, customerID, token) },
        { RequestNvGeneral.Secondary(cardNumber, customerID, token) }
    )
}
