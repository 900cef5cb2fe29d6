package com.bp.mobile.bpme.commonlibrary.api.model;

/** A payment's result, with the members the feedback section reads: the payments reference id. */
public class PaymentResult {
    private String paydiantReferenceId;

    public String getPaydiantReferenceId() {
        return paydiantReferenceId;
    }

    // The transaction-complete receipt also reads the instrument, amount and the processor's status codes.
    private PaymentInstrument paymentInstrument;
    private String currencyCode;
    private double paidOrRefundAmount;
    private String externalPaymentStatusCode;
    private int paymentStatusCode;

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getPaidOrRefundAmount() {
        return paidOrRefundAmount;
    }

    public String getExternalPaymentStatusCode() {
        return externalPaymentStatusCode;
    }

    public int getPaymentStatusCode() {
        return paymentStatusCode;
    }
}
