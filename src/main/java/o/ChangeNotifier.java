/*
 * A shared instance in write lets any caller notify observers at any time.
 */
package o;

import java.util.Observable;

// Observable that always reports itself as changed.
public final class ChangeNotifier extends Observable {
    public static final ChangeNotifier write = new ChangeNotifier();

    public ChangeNotifier() {
        setChanged();
    }

    @Override
    protected final void clearChanged() {
        synchronized (this) {
        }
    }

    @Override
    public final boolean hasChanged() {
        synchronized (this) {
            return true;
        }
    }
}
