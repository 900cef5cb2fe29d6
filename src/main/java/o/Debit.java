/*
 * Combines a property with a zero-argument Kotlin function, exposing both its value and its
 * source.
 */
package o;

import kotlin.jvm.functions.Function0;

public interface Debit<V> extends Property<V>, Function0<V> {

    public interface Source<V> extends PropertyAccessor<V>, Function0<V> {
    }

    V get();

    Source<V> getSource();
}
