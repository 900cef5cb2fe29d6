/*
 * Converter contract that reads a T from a ParcelSource over R and reports its Type. Factory
 * chooses a converter from a return type and annotations, and may return null when it has none.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface SafeParcelConverter<R, T> {

    abstract class Factory {
        @Nullable
        public abstract SafeParcelConverter<?, ?> get(Type returnType, Annotation[] annotations);
    }

    T unparcel(ParcelSource<R> parcel);

    Type getType();
}
