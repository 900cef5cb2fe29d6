/*
 * Validates that an int lies in an inclusive range and either returns it unchanged or throws
 * IllegalArgumentException naming the bound it crossed.
 */
package app;

import java.util.Locale;

public final class RangeCheck {
    /**
     * Both bounds are inclusive: with min 0 and max 10, -1 throws "too low", 10 is returned, and
     * 11 throws "too high". Locale.US keeps the number format in the message the same on every
     * device.
     */
    public static int checkInRange(int value, int min, int max, String name) {
        Locale locale;
        Object[] objArr;
        if (value < min) {
            locale = Locale.US;
            objArr = new Object[]{name, Integer.valueOf(min), Integer.valueOf(max)};
            throw new IllegalArgumentException(String.format(locale, "%s is out of range of [%d, %d] (too low)", objArr));
        } else if (value <= max) {
            return value;
        } else {
            locale = Locale.US;
            objArr = new Object[]{name, Integer.valueOf(min), Integer.valueOf(max)};
            throw new IllegalArgumentException(String.format(locale, "%s is out of range of [%d, %d] (too high)", objArr));
        }
    }
}
