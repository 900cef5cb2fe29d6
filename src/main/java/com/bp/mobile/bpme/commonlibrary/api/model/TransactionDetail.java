package com.bp.mobile.bpme.commonlibrary.api.model;

/** A transaction's details, with the members the feedback section reads: its current payment's result. */
public class TransactionDetail {
    private PaymentResult currentPaymentResult;

    public PaymentResult getCurrentPaymentResult() {
        return currentPaymentResult;
    }
}
