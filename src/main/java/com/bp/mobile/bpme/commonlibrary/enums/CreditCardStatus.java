/*
 * Three states for a card's validity: valid, expiring soon, or expired.
 */
package com.bp.mobile.bpme.commonlibrary.enums;

public enum CreditCardStatus {
    VALID,
    EXPIRES_SOON,
    EXPIRED
}
