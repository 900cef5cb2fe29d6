package com.bp.mobile.bpme.commonlibrary.core.model;

/** What the rewards enrolment (the enrolment service) tells the screens waiting on it. */
public enum EnrolmentEvent {
    LOADING_STATUS_ON_EVENT,
    LOADING_STATUS_OFF_EVENT,
    SUCCESS_ENROLMENT_EVENT,
    ERROR_ENROLMENT_EVENT,
    ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT,
    ERROR_ACCOUNT_BLOCKED,
    INCORRECT_REFERRAL_CODE_EVENT
}
