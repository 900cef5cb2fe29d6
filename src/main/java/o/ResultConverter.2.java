package o;

import javax.annotation.Nullable;

public abstract class ResultConverter<T> {

    /**
     * The constructor is package-private, so subclasses must be declared in package o.
     */
    ResultConverter() {
    }

    @Nullable
    public abstract T convert(Object[] raw);
}
