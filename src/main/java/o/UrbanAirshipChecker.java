package o;

/**
 * Answers a yes-or-no check for a given event string.
 */
public interface UrbanAirshipChecker {
    boolean check(String event);
}
