/*
 * Wraps another adapter so that JSON null maps to Java null in both directions, and the delegate
 * never sees a null.
 */
package o;

import java.io.IOException;

public class NullSafeTypeAdapter<T> extends JsonTypeAdapter<T> {

    private JsonTypeAdapter<T> delegate;

    public NullSafeTypeAdapter(JsonTypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonOutput out, T value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

    @Override
    public T read(JsonInput in) throws IOException {
        // The null token is consumed before returning, so the reader moves past it.
        if(in.peek() == JsonTokenKind.NULL) {
            in.nextNull();
            return null;
        } else {
            return delegate.read(in);
        }
    }
}
