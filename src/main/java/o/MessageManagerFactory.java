package o;

public interface MessageManagerFactory {
    /**
     * Single-method contract that hands a PollingScheduler to the implementation.
     */
    void attach(PollingScheduler pollingScheduler);

    /** The settings screen's name for {@link #attach}. */
    default void read(PollingScheduler pollingScheduler) {
        attach(pollingScheduler);
    }
}
