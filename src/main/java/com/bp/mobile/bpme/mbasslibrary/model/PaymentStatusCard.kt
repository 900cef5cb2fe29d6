package com.bp.mobile.bpme.mbasslibrary.model

/**
 * The payment status block of an added customer card (AddCustomerCardResponse.paymentStatus); no caller reads a field
 * of it.
 */
class PaymentStatusCard
