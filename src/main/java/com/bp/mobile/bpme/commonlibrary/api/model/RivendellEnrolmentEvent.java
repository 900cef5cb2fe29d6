package com.bp.mobile.bpme.commonlibrary.api.model;

/**
 * The rewards enrolment's events as the join screen's presenter (o/RulesEngine.java) follows them: the enrolment
 * service's (core.model.EnrolmentEvent, same names) and the screen's own customer-care and error events.
 */
public enum RivendellEnrolmentEvent {
    LOADING_STATUS_ON_EVENT,
    LOADING_STATUS_OFF_EVENT,
    SUCCESS_ENROLMENT_EVENT,
    ERROR_ENROLMENT_EVENT,
    ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT,
    ERROR_ACCOUNT_BLOCKED,
    INCORRECT_REFERRAL_CODE_EVENT,
    CALL_CUSTOMER_CARE,
    ERROR_THROWABLE_EVENT,
    ERROR_INVALID_SESSION_ID_EVENT
}
