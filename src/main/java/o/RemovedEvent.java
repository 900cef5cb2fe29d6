/*
 * An event for one removed EntryKey; toString prints it as Removed[key].
 */
package o;

public final class RemovedEvent {
    public final EntryKey key;

    public RemovedEvent(EntryKey clientkey) {
        this.key = clientkey;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.key + ']';
    }
}
