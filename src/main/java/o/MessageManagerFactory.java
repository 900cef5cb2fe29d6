package o;

public interface MessageManagerFactory {
    /**
     * Single-method contract that hands a PollingScheduler to the implementation.
     */
    void attach(PollingScheduler pollingScheduler);
}
