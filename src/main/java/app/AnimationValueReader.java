/*
 * Returns the value held by a DataProvider's data when that data is a ValueHolder, and null for
 * any other or null data.
 */
package app;

public final class AnimationValueReader {
    public static final Object readValue(DataProvider dataProvider) {
        Object obj = dataProvider.getData();
        ValueHolder valueHolder = null;
        if (obj instanceof ValueHolder) {
            valueHolder = (ValueHolder) obj;
        }
        if (valueHolder != null) {
            return valueHolder.getValue();
        }
        return null;
    }
}
