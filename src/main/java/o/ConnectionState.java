/*
 * Lists the lifecycle states a connection can be in.
 */
package o;

public enum ConnectionState {
    RAW,
    CONNECTING,
    OPEN,
    CLOSED,
    SHUTDOWN
}
