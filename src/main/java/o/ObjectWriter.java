/*
 * Writes a value of T, or of any subtype, to any Appendable in a given output style.
 */
package o;

import java.io.IOException;

public interface ObjectWriter<T> {
    <E extends T> void write(E e, Appendable appendable, OutputStyle style) throws IOException;
}
