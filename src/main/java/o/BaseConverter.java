/*
 * Abstract one-way conversion from an input of type E to a result of type T.
 */
package o;

public abstract class BaseConverter<E, T> {
    public abstract T convert(E e);
}
