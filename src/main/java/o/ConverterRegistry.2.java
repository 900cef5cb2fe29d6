/*
 * Finds a transcoder for a source class and target class by scanning registered entries in
 * insertion order, with both lookups holding the registry's lock. When the target is already a
 * supertype of the source, no scan happens: getTranscoder returns the identity transcoder and
 * getTranscodeTargets returns just the target. Otherwise an entry matches when its source class
 * accepts the given class and its target class is assignable to the requested one.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class ConverterRegistry {
    /**
     * Both lookups read this under the registry's lock; the ArrayList itself is not synchronized.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public static final class Entry<Z, R> {
        final Class<Z> sourceClass;
        final Class<R> targetClass;
        final Transcoder<Z, R> transcoder;

        public Entry(Class<Z> cls, Class<R> cls2, Transcoder<Z, R> transcoder) {
            this.sourceClass = cls;
            this.targetClass = cls2;
            this.transcoder = transcoder;
        }
    }

    public final <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        synchronized (this) {
            // E.g. asking for Object from String needs no conversion, so identity is returned
            // before any entry is checked.
            if (cls2.isAssignableFrom(cls)) {
                Transcoder identity = IdentityTranscoder.instance();
                return identity;
            }
            // The first matching entry wins, so registration order decides between overlapping
            // entries.
            for (Entry<?, ?> entry : this.entries) {
                if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.targetClass)) {
                    return (Transcoder<Z, R>) entry.transcoder;
                }
            }
            throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
        }
    }

    public final <Z, R> List<Class<R>> getTranscodeTargets(Class<Z> cls, Class<R> cls2) {
        List<Class<R>> list;
        synchronized (this) {
            list = new ArrayList<>();
            if (cls2.isAssignableFrom(cls)) {
                list.add(cls2);
                return list;
            }
            for (Entry<?, ?> entry : this.entries) {
                // A target class already collected is skipped, so two entries with the same target
                // contribute it once, in first-match order.
                if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.targetClass) && !list.contains(entry.targetClass)) {
                    list.add((Class<R>) entry.targetClass);
                }
            }
        }
        // Returns an empty list when nothing matches, whereas getTranscoder throws in that case.
        return list;
    }
}
