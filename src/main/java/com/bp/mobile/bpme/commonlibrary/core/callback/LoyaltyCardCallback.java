package com.bp.mobile.bpme.commonlibrary.core.callback;

/** The answer to a rewards card request: the new card's number, the loyalty service's status code, or a failure. */
public interface LoyaltyCardCallback {
    void onSuccess(String loyaltyNumber);

    void onError(int code);

    void onFailure(Throwable throwable);
}
