/*
 * Gives each transaction summary view a fixed int priority in read, spaced 10000 apart from 10000
 * to 40000.
 */
package com.bp.mobile.bpme.commonlibrary.enums;

public enum ViewPriority {

    TRANSACTION_SUMMARY_CORE(10000),
    TRANSACTION_SUMMARY_NECTAR(20000),
    TRANSACTION_SUMMARY_VIEW_RECEIPT(30000),
    TRANSACTION_SUMMARY_FEEDBACK(40000);

    public final int read;

    ViewPriority(int read) {
        this.read = read;
    }
}
