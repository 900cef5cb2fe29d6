/*
 * Turns a Converter from T to a PreviewView type into a Transformation of that type.
 */
package o;

public interface Transformer<T extends Object> {
    public <V extends PreviewView> Transformation<V> transform(Converter<T, V> converter);
}
