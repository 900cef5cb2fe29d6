package com.bp.mobile.bpme.commonlibrary.api.model;

/** A payment's result, with the members the feedback section reads: the payments reference id. */
public class PaymentResult {
    private String paydiantReferenceId;

    public String getPaydiantReferenceId() {
        return paydiantReferenceId;
    }
}
