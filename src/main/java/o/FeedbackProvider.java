/*
 * Produces a withFeedback result from a string through one method.
 */
package o;

public interface FeedbackProvider {
    withFeedback feedback(String str);
}
