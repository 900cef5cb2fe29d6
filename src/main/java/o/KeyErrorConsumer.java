/*
 * Turns any consumed error into a KeyController.onKeyError call with the stored controller and
 * index, ignoring the error.
 */
package o;

public final class KeyErrorConsumer implements ValueConsumer {
    private  int index;
    private  KeyController key;

    public KeyErrorConsumer(KeyController key, int index) {
        this.key = key;
        this.index = index;

    }

    public final void accept(Object error) {
        KeyController.onKeyError(this.key, this.index);
    }
}
