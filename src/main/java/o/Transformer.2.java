/*
 * Generic contract turning a Resizer of T and V into a ResizeResult.
 */
package o;

public interface Transformer<T> {
    <V extends PreviewView> ResizeResult<V> transform(Resizer<T, V> resizer);
}
