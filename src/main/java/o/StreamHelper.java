/*
 * Provides a lazily resolved message field and map-entry wrappers that hide it. hashCode, toString
 * and equals delegate to the message that the inherited getValue produces from lazyValue.
 * LazyIterator walks a map's entries and wraps each entry whose value is a StreamHelper in a
 * LazyEntry. Reading such an entry yields the resolved message, and writing it swaps the message
 * held by the same StreamHelper.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class StreamHelper extends LazyValueHolder {
    public MessageValue lazyValue;

    @Override
    public final int hashCode() {
        return getValue(this.lazyValue).hashCode();
    }

    @Override
    public final String toString() {
        return getValue(this.lazyValue).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // The comparison is made against the resolved message, so obj is compared with that
        // message and not with this holder.
        return getValue(this.lazyValue).equals(obj);
    }

    static final class LazyIterator<K> implements Iterator {
        private Iterator<Map.Entry<K, Object>> iterator;

        public LazyIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        @Override
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public final void remove() {
            // Removal goes straight to the underlying iterator, so it deletes the entry from the
            // backing map.
            this.iterator.remove();
        }

        // Entries holding a StreamHelper are wrapped so that callers see the resolved value.
        @Override
        public final Object next() {
            Map.Entry<K, Object> next = this.iterator.next();
            if (next.getValue() instanceof StreamHelper) {
                // The byte argument only selects the package-visible constructor and carries no
                // value.
                return new LazyEntry(next, (byte) 0);
            }
            return next;
        }
    }

    static final class LazyEntry<K> implements Map.Entry<K, Object> {
        private Map.Entry<K, StreamHelper> entry;

        LazyEntry(Map.Entry entry, byte b) {
            // The byte parameter is ignored; it gives this constructor a signature distinct from
            // the private one.
            this(entry);
        }

        private LazyEntry(Map.Entry<K, StreamHelper> entry) {
            this.entry = entry;
        }

        @Override
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override
        public final Object getValue() {
            StreamHelper value = this.entry.getValue();
            // A null holder yields null instead of attempting resolution.
            if (value == null) {
                return null;
            }
            return value.getValue(value.lazyValue);
        }

        @Override
        public final Object setValue(Object obj) {
            // Only MessageValue instances are accepted; any other object, including null, throws
            // before the entry is touched.
            if (!(obj instanceof MessageValue)) {
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            }
            StreamHelper value = this.entry.getValue();
            // The returned previous value is the raw currentValue, not what getValue would have
            // resolved.
            MessageValue previous = value.currentValue;
            value.currentValue = (MessageValue) obj;
            // cachedData is cleared and dirty is set together with the swap, so all three fields
            // change in one step.
            value.cachedData = null;
            value.dirty = true;
            return previous;
        }
    }
}
