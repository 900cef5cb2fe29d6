/*
 * Contract that receives feedback data, then returns one feedback string for a string argument or
 * all of them.
 */
package app;

public interface FeedbackSource {
    void setFeedbackData(com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData feedbackData);

    String getFeedback(String str);

    String[] getAllFeedback();
}
