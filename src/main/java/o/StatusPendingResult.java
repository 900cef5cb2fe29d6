/*
 * Holds a debug flag read once from the magnes.debug.mode system property at class load; without
 * the property it is false.
 */
package o;

public final class StatusPendingResult {
    private static boolean debugMode = Boolean.valueOf(System.getProperty("magnes.debug.mode", Boolean.FALSE.toString())).booleanValue();

    public static void log() {
    }

    public static void log(Throwable th) {
        boolean enabled = debugMode;
        if (enabled && enabled) {
            th.getMessage();
        }
    }
}
