package app;

import android.content.Context;

/**
 * Reports a failed request of the BPRU enrolment form (app/RewardsEnrollmentPresenter.kt) as an analytics event:
 * the request's name with the service's message or HTTP status. Created on first use through {@link #instance}.
 */
public final class ErrorReporter {
    public static ErrorReporter instance;

    public enum ApiRequest {
        BPRU_TERMS_AND_CONDITIONS_CONSENT_UPDATE_REQUEST("bpru_terms_and_conditions_consent_update");

        public final String requestName;

        ApiRequest(String requestName) {
            this.requestName = requestName;
        }
    }

    public void reportError(Context context, String requestName, String message, String statusCode) {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("request", requestName);
        if (message != null) fields.put("message", message);
        if (statusCode != null) fields.put("status_code", statusCode);
        EventLogger.logEvent("api_error", fields);
    }
}
