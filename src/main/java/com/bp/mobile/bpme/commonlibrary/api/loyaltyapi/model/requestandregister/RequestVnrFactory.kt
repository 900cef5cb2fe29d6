package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import shared.RequestSelector

object RequestVnrFactory {
    /**
     * @param customerID - customer ID
     * @param token - session token of the customer
     * @return an instance of RequestVnrGeneral, either RequestVnrGeneral.Cip or RequestVnrGeneral.Cr as chosen by RequestSelector, with the customerID and token
     */
    fun getRequestVnr(
        customerID: String,
        token: String
    ): RequestVnrGeneral {
        // Both branches get the same customerID and token; RequestSelector decides which lambda
        // supplies the returned request.
        return RequestSelector.executeLoyaltyFeatureToggledOperation(
            { RequestVnrGeneral.Cip(customerID, token) },
            { RequestVnrGeneral.Cr(customerID, token) }
        )
    }
}
