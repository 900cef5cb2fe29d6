package o;

/**
 * The current time in milliseconds ({@link CurrentTimeClock}: the system clock).
 */
public interface TimeSource {
    long currentTimeMillis();
}
