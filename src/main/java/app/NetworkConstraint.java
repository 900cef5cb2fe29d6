/*
 * Lists the network requirements a job can state; ALL holds all six in declaration order.
 */
package app;

public enum NetworkConstraint {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    private static final NetworkConstraint[] ALL = {NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED};
}
