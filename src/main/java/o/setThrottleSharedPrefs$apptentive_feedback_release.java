package o;

/**
 * The value that {@link SiteService#handle} takes; the service reads no member of it.
 */
public interface setThrottleSharedPrefs$apptentive_feedback_release {
}
