package o;

/** A screen that o/CloseRunnable closes. */
public interface V4ToV5Migration$V5$Target {
    /** Closes the screen. */
    void closeScreen();
}
