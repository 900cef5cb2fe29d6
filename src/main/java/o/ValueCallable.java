/*
 * Subinterface of Kotlin's KCallable that adds no members; V is the callable's return type.
 */
package o;

import kotlin.reflect.KCallable;

public interface ValueCallable<V> extends KCallable<V> {
}
