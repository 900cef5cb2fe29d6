package app;

/** Tells whether the device is online (`NetworkStatusChecker` asks the platform each time). */
public interface ConnectionChecker {
    boolean isConnected();
}
