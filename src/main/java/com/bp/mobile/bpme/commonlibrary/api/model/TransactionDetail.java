package com.bp.mobile.bpme.commonlibrary.api.model;

import java.util.List;

/** A transaction's details, with the members the feedback section reads: its current payment's result. */
public class TransactionDetail {
    private PaymentResult currentPaymentResult;

    public PaymentResult getCurrentPaymentResult() {
        return currentPaymentResult;
    }

    // The transaction-complete receipt also reads what the transaction came to and its earlier payments.
    private TransactionAmountSummary transactionAmountSummary;
    private List<PaymentResult> previousPaymentResults;

    public TransactionAmountSummary getTransactionAmountSummary() {
        return transactionAmountSummary;
    }

    public List<PaymentResult> getPreviousPaymentResults() {
        return previousPaymentResults;
    }
}
