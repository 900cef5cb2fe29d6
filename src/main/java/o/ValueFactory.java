/*
 * Converts plain Java objects into Value wrappers. wrap checks boxed primitives, strings and
 * primitive arrays in a fixed order and picks the matching Value subclass. Arrays go through
 * wrapList, which wraps each element by calling wrap again and pairs the list with a ValueMapper
 * for the element type. of builds a ListValue from values already built, with a mapper that
 * returns one fixed Output for any Scope.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ValueFactory {
    public static final ValueFactory INSTANCE = new ValueFactory();

    private ValueFactory() {
    }

    /**
     * The output is captured once, so every scope given to the mapper gets that same Output
     * instance.
     */
    public static ListValue of(List<? extends Value<?>> list, Output output) {
        AnalyticsDatabase_Impl.write(list, "");
        AnalyticsDatabase_Impl.write(output, "");

        // Local mapper: invoke passes the Scope to AnalyticsDatabase_Impl.write and then returns
        // the stored output whatever the scope is.
        final class ConstantMapper extends getAllEvents implements Function1 {
            private Output result;

            @Override
            public final Object invoke(Object obj) {
                AnalyticsDatabase_Impl.write((Scope) obj, "");
                return this.result;
            }

            ConstantMapper(Output output) {
                super(1);
                this.result = output;
            }
        }

        return new ListValue(list, new ConstantMapper(output));
    }

    /**
     * An object matching no case below, such as a List or an Object[], yields null rather than an
     * exception; only a null input yields a NullValue.
     */
    public final Value<?> wrap(Object obj) {
        if (obj instanceof Byte) {
            return new ByteValue(((Number) obj).byteValue());
        }
        if (obj instanceof Short) {
            return new ShortValue(((Number) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new IntValue(((Number) obj).intValue());
        }
        if (obj instanceof Long) {
            return new LongValue(((Number) obj).longValue());
        }
        if (obj instanceof Character) {
            return new CharValue(((Character) obj).charValue());
        }
        if (obj instanceof Float) {
            return new FloatValue(((Number) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new DoubleValue(((Number) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue(((Boolean) obj).booleanValue());
        }
        if (obj instanceof String) {
            return new StringResultAdapter((String) obj);
        }
        // Each primitive array goes to a getOffersRequestBody overload that returns a List, and is
        // tagged with its element type, so an int[] becomes a ListValue tied to ValueType.INT.
        if (obj instanceof byte[]) {
            return wrapList(getOffersRequestBody.write((byte[]) obj), ValueType.BYTE);
        }
        if (obj instanceof short[]) {
            return wrapList(getOffersRequestBody.MediaBrowserCompat$CustomActionResultReceiver((short[]) obj), ValueType.SHORT);
        }
        if (obj instanceof int[]) {
            return wrapList(getOffersRequestBody.RemoteActionCompatParcelizer((int[]) obj), ValueType.INT);
        }
        if (obj instanceof long[]) {
            return wrapList(getOffersRequestBody.RemoteActionCompatParcelizer((long[]) obj), ValueType.LONG);
        }
        if (obj instanceof char[]) {
            return wrapList(getOffersRequestBody.RemoteActionCompatParcelizer((char[]) obj), ValueType.CHAR);
        }
        if (obj instanceof float[]) {
            return wrapList(getOffersRequestBody.read((float[]) obj), ValueType.FLOAT);
        }
        if (obj instanceof double[]) {
            return wrapList(getOffersRequestBody.RemoteActionCompatParcelizer((double[]) obj), ValueType.DOUBLE);
        }
        if (obj instanceof boolean[]) {
            return wrapList(getOffersRequestBody.write((boolean[]) obj), ValueType.BOOLEAN);
        }
        // Every instanceof test above is false for null, so testing null last does not change the
        // result.
        if (obj == null) {
            return new NullValue();
        }
        return null;
    }

    private final ListValue wrapList(List<?> list, ValueType type) {
        Iterable<Object> iterable = (Iterable<Object>) Rewards.MediaBrowserCompat$ItemReceiver((Iterable) list);
        Collection<Value<?>> arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            // Elements are wrapped one at a time through wrap, and any that come back null are
            // dropped, so the result can be shorter than the input.
            Value value = wrap(obj);
            if (value != null) {
                arrayList.add(value);
            }
        }
        // The ValueMapper keeps the element type; given a Scope, it asks the scope's factory to
        // create a node of that type.
        return new ListValue((List<Value<?>>) arrayList, new ValueMapper(type));
    }
}
