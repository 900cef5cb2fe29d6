package o;

/**
 * The feedback that {@link FeedbackProvider#feedback} gives for a text; nothing reads a member of it.
 */
public interface withFeedback {
}
