/*
 * Supplies wall-clock milliseconds to TimeSource users by delegating to System.currentTimeMillis.
 */
package o;

public final class CurrentTimeClock implements TimeSource {
    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
