/*
 * Abstract converter base whose constructor always passes null to its parent, plus one shared
 * static converter that turns any input into a Date.
 */
package o;

import com.cardinalcommerce.dependencies.internal.minidev.asm.ConvertDate;

import java.util.Date;

public abstract class ConsentDateAdapter<T> extends ValueConverter<T> {
    public static ValueConverter<Date> dateConverter = new SimpleValueConverter() {

        @Override
        public final Object convert(Object input_date) {
            // Delegates the whole conversion to the library's ConvertDate helper, so which input
            // types are accepted is decided there.
            return ConvertDate.convertToDate(input_date);
        }
    };

    protected ConsentDateAdapter() {
        super(null);
    }

}
