package o;

/** The feedback library's entry point, as FeedbackFeature.createEntryPoint() hands it out (no caller reads it yet). */
public interface FeedbackEntryPoint {
}
