package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class used for char arrays.
 */
public abstract class CharArrayUtils {
    /**
     * Both counters are static and shared by every method here. Each call advances them, so
     * results of one call depend on earlier calls.
     */
    private static int state = 103;
    private static int seed;

    /**
     * Checks whether a potentially null char array is null or empty.
     * @param charArray The char array to check.
     * @return {@code false} if the array has contents, or {@code true} if it is null or empty.
     */
    public static boolean isNonEmpty(char[] charArray) {
        int current = seed;
        // (x & 78) + (x | 78) equals x + 78, so next is (seed + 77) % 128. For example, seed 0
        // gives 77.
        int next = ((current & 78) + (current | 78) - 1) % 128;
        state = next;
        if (charArray != null) {
            // mixed is next + 93. For next 77 that is 170, which is even, so there is no throw and
            // seed becomes 42.
            int mixed = next + 95 - 2;
            seed = mixed % 128;
            int length = charArray.length;
            if (mixed % 2 != 0) {
                throw new ArithmeticException();
            }
            if (length != 0) {
                int seedValue = seed;
                int shared = seedValue & 20;
                // This expression reduces to (seed + 19) % 128.
                state = ((((seedValue ^ 20) | shared) << 1) - ((seedValue | 20) & (~shared)) - 1) % 128;
                return false;
            }
        }
        int seedValue = seed;
        int shared = seedValue & 51;
        int combined = (seedValue ^ 51) | shared;
        // This expression reduces to (seed + 51) % 128. The method returns true for both null and
        // zero-length arrays.
        state = ((combined ^ shared) + ((shared & combined) << 1)) % 128;
        return true;
    }

    /**
     * Returns the contents of a char array as a string, or null if the array is null or empty.
     */
    public static String toStringOrNull(char[] charArray) {
        int current = seed;
        int shared = current & 5;
        int combined = (current ^ 5) | shared;
        // shared + combined equals current + 5.
        state = (shared + combined) % 128;
        if (charArray != null) {
            state = (current + 111 - 1 - 1) % 128;
            if (charArray.length != 0) {
                String result = new String(charArray);
                seed = (state + 55) % 128;
                return result;
            }
        }
        int seedValue = seed;
        int common = seedValue & 65;
        int merged = (seedValue ^ 65) | common;
        int doubled = merged << 1;
        int negated = -(merged & (~common));
        // doubled + negated equals 2(s|65) - (s^65), which is seed + 65.
        state = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return null;
    }

    public static String concat(List<char[]> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = list.iterator();
        // A null list throws at iterator(). An empty list yields "".
        state = (seed + 21) % 128;
        while (it.hasNext()) {
            int current = seed;
            int flipped = current ^ 111;
            int carry = (current & 111) << 1;
            state = (((flipped | carry) << 1) - (flipped ^ carry)) % 128;
            sb.append(it.next());
            int seedValue = seed;
            int shared = seedValue & 93;
            state = ((((seedValue ^ 93) | shared) << 1) - ((seedValue | 93) & (~shared))) % 128;
        }
        String result = sb.toString();
        int stateValue = state;
        seed = ((stateValue ^ 77) + ((stateValue & 77) << 1)) % 128;
        return result;
    }

    /**
     * Returns the characters of a string, or an empty array if it is null or empty.
     */
    public static char[] toCharArray(String str) {
        int current = seed;
        int doubled = ((current ^ 75) | (current & 75)) << 1;
        int negated = -((current & (~75)) | ((~current) & 75));
        // This reduces to (seed + 75) % 128.
        int next = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        state = next;
        if (str != null) {
            int shared = next & 99;
            // (next & 99) + (next | 99) equals next + 99.
            seed = (shared + ((99 ^ next) | shared)) % 128;
            if (!str.isEmpty()) {
                char[] chars = str.toCharArray();
                seed = (state + 21) % 128;
                return chars;
            }
        }
        char[] empty = new char[0];
        int seedValue = seed;
        int shared = seedValue & 11;
        // (s ^ 11) + 2(s & 11) equals seed + 11.
        state = (((seedValue | 11) & (~shared)) + (shared << 1)) % 128;
        return empty;
    }

    /**
     * Overwrites a char array with '0' characters and returns it, or returns
     * a new empty array if it is null or empty.
     */
    public static char[] wipe(char[] charArray) {
        int current = seed;
        state = ((current & 95) + (current | 95)) % 128;
        // isNonEmpty returns true for null or empty input. In that case a new zero-length array is
        // returned and the argument is left untouched.
        if (isNonEmpty(charArray)) {
            int seedValue = seed;
            int next = (((seedValue | 20) << 1) - (seedValue ^ 20) - 1) % 128;
            state = next;
            char[] empty = new char[0];
            seed = ((next ^ 103) + ((next & 103) << 1)) % 128;
            return empty;
        }
        // The array is filled in place with the digit '0', so the caller's reference holds the
        // wiped contents.
        Arrays.fill(charArray, '0');
        int stateValue = state;
        seed = ((stateValue ^ 113) + ((stateValue & 113) << 1)) % 128;
        return charArray;
    }

    /**
     * Wipes every array of a list and returns the list, or a new empty list if it is null.
     */
    public static List<char[]> wipeAll(List<char[]> list) {
        int current = seed;
        // (c & 38) + (c | 38) - 1 equals seed + 37.
        state = ((current & 38) + (current | 38) - 1) % 128;
        if (list == null) {
            List<char[]> emptyList = new ArrayList<>();
            int next = state + 45;
            seed = next % 128;
            if (next % 2 == 0) {
                return emptyList;
            }
            // an odd counter value makes this call fail
            throw new NullPointerException();
        }
        Iterator<char[]> it = list.iterator();
        seed = (state + 58 - 1) % 128;
        while (it.hasNext()) {
            seed = (state + 75) % 128;
            // The returned array is discarded. Non-empty arrays are wiped in place, while null or
            // empty elements stay in the list unchanged.
            wipe(it.next());
            state = (seed + 93) % 128;
        }
        seed = (state + 65) % 128;
        // The same list instance is returned, not a copy.
        return list;
    }
}
