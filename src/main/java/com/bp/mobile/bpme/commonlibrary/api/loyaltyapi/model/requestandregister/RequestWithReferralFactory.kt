package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import shared.RequestSelector

object RequestWithReferralFactory {
    /**
     * @param referralCode - referral code entered by the customer
     * @param customerID - customer ID
     * @param token - session token of the customer
     *
     * @return RequestWithReferralVnrcip or RequestWithReferralVnrcr, as chosen by RequestSelector,
     * with customerID, token and referralCode
     */
    fun getRequestWithReferral(
        referralCode: String,
        customerID: String,
        token: String
    ): RequestVnrGeneral {
        // The constructors take customerID and token first and referralCode last, unlike this
        // method's parameter order; both results are returned as RequestVnrGeneral.
        return RequestSelector.executeLoyaltyFeatureToggledOperation(
            { RequestWithReferralVnrcip(customerID, token, referralCode) },
            { RequestWithReferralVnrcr(customerID, token, referralCode) }
        )
    }
}
