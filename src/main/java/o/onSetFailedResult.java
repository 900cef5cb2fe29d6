/*
 * Holds one shared constant marker object, created with the label REMOVE_PREPARED.
 */
package o;

public final class onSetFailedResult {
    public static final Object removePrepared = new onNotifyListenerFailed("REMOVE_PREPARED");

}
