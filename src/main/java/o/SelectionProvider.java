/*
 * Extends SelectionSource with one method, resolveIndex, which maps one int to another.
 */
package o;

public interface SelectionProvider<T> extends SelectionSource<T> {
    int resolveIndex(int i);
}
