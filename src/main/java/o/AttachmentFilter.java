/*
 * Holds the ids of attachment messages picked by a subclass's matches, and reports that list to
 * one Listener as accepted or rejected, judged by accepts on the latest value from a ValueTracker.
 * refresh rebuilds the list, registers with the tracker only while the list is non-empty, then
 * reports; onValueChanged stores the new value and reports again.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AttachmentFilter<T> implements ValueListener<T> {
    public T value;
    public Listener listener;
    public final List<String> items = new ArrayList<>();
    public ValueTracker<T> config;

    AttachmentFilter(ValueTracker<T> valueTracker) {
        config = valueTracker;
    }

    public final void refresh(Iterable<AttachmentMessage> iterable) {
        items.clear();
        Iterator<AttachmentMessage> it = iterable.iterator();
        while (it.hasNext()) {
            AttachmentMessage next = it.next();
            if (matches(next)) {
                items.add(next.id);
            }
        }

        // Listens to the tracker only while some message matched; deliver also stays silent on an
        // empty list.
        if (items.isEmpty()) {
            config.removeListener(this);
        } else {
            config.addListener(this);
        }
        deliver(listener, value);
    }

    @Override
    public final void onValueChanged(T newValue) {
        this.value = newValue;
        deliver(this.listener, newValue);
    }

    public final void deliver(Listener targetListener, T currentValue) {
        if (!items.isEmpty() && targetListener != null) {
            // A null value, as before the first change arrives, counts as accepted.
            if (currentValue == null || accepts(currentValue)) {
                targetListener.onAccepted(items);
            } else {
                targetListener.onRejected(items);
            }
        }
    }

    abstract boolean matches(AttachmentMessage message);

    public abstract boolean accepts(T currentValue);

    public interface Listener {
        void onAccepted(List<String> ids);

        void onRejected(List<String> ids);
    }
}
