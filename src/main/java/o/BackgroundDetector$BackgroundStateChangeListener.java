package o;

/**
 * Rejects parallelism levels that are not positive.
 */
public final class BackgroundDetector$BackgroundStateChangeListener {
    public final static void checkParallelism(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(new StringBuilder().append("Expected positive parallelism level, but got ").append(i).toString());
        }
    }
}
