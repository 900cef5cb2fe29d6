package o;

/** How the last feedback sent (FeedbackFeature.submitFeedback) ended. */
public enum ResponseState {
    RESPONSE_SUCCESS,
    RESPONSE_ERROR
}
