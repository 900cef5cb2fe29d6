/*
 * Declares an abstract converter from a raw object array to a result that may be null.
 */
package o;

import javax.annotation.Nullable;

public abstract class RawResultConverter<T> {

    RawResultConverter() {
    }

    @Nullable
    public abstract T convert(Object[] raw);
}
