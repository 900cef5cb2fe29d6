/*
 * Joins TransformFunction and BaseHttpResponseParser under one type, adding no members.
 */
package o;

public interface StreamMapper<T, V> extends TransformFunction<T, V>, BaseHttpResponseParser<V> {
}
