/*
 * A shared function that casts its argument to MappedItem and always returns an empty
 * CharSequence, whatever the item holds.
 */
package o;

import kotlin.jvm.functions.Function1;

final class EmptyStringMapper extends BaseLambda implements Function1 {
    public static final EmptyStringMapper INSTANCE = new EmptyStringMapper();

    EmptyStringMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The cast still throws for a non-null argument of another type, even though the value is
        // never used.
        MappedItem item = (MappedItem) value;
        return (CharSequence) "";
    }
}
