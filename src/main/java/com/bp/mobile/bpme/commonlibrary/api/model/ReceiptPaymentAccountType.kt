/*
 * Mutable wrapper around one payment account type URI, which defaults to an empty string.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

class ReceiptPaymentAccountType(var paymentAccountTypeUri: String = "")
