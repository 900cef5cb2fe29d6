/*
 * Contract for rewinding data of type T, with a Factory that creates one per value and reports its
 * type.
 */
package app;

import java.io.IOException;

public interface Rewinder<T> {

    public interface Factory<T> {
        Rewinder<T> create(T t);

        Class<T> getDataType();
    }

    T rewind() throws IOException;

    void cleanup();
}
