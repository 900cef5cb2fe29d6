/*
 * Interface that only extends AudienceCore$Listener and adds no members.
 */
package o;

public interface BluetoothService extends AudienceCore$Listener {
}
