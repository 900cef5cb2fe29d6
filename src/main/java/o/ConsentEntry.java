/*
 * Parses a consent record from JSON into public fields and provides static string checks for exact
 * length, non-emptiness, a cap of 1.2 times a limit, a 36-character length, a case-insensitive
 * match against two allowed values, and whether URL-safe Base64 text decodes to something holding
 * an HTML-like tag. Each static check also rewrites the shared static ints counter and lastState
 * as the other value plus a constant, taken % 128. The parity of that sum picks the branch that
 * runs, so outcomes depend on the order of earlier calls.
 */
package o;

import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ConsentEntry implements Serializable {
    // Scrambled state that only drives the branch checks below.
    private static int counter = 1;
    /**
     * Paired with counter. Reducing % 128 keeps a sum's parity even when the value is negative,
     * and that parity is what the checks branch on.
     */
    private static int lastState;
    public String name;
    public String data;
    public boolean criticalityIndicator;
    public String id;

    public ConsentEntry() {}

    /**
     * optString turns missing keys into empty strings, and a missing criticalityIndicator defaults
     * to true, so an empty JSON object yields a critical entry whose text fields are "".
     */
    public ConsentEntry(final JSONObject json) {
        name = json.optString("name");
        id = json.optString("id");
        criticalityIndicator = json.optBoolean("criticalityIndicator", true);
        data = json.optString("data");
    }

    public static boolean isLengthEqual(final String value, final int length) {
        // The shift-and-subtract form equals counter + 0x51, because (a | b) times 2 minus (a ^ b)
        // is a + b. With the initial counter of 1 this gives 82, so lastState becomes 82 and the
        // even branch runs. True needs a non-empty value exactly length characters long, so length
        // 0 never yields true.
        final int mixed = ((counter | 0x51) << 1) - (counter ^ 0x51);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            final boolean empty = value.equals("");
            // always throws NullPointerException
            final int trap = ((Object[]) null).length;
            if (empty) {
                counter = (((lastState | 0x36) << 1) - (lastState ^ 0x36) - 1) % 128;
                return false;
            }
        } else if (value.equals("")) {
            counter = (((lastState | 0x36) << 1) - (lastState ^ 0x36) - 1) % 128;
            return false;
        }
        if (value.length() == length) {
            // The same identity reduces this to lastState + 21, while the false paths use
            // lastState + 53.
            counter = (((lastState ^ 0x15 | lastState & 0x15) << 1)
                    - ~-(lastState & ~0x15 | ~lastState & 0x15) - 1) % 128;
            return true;
        }
        counter = (((lastState | 0x36) << 1) - (lastState ^ 0x36) - 1) % 128;
        return false;
    }

    /**
     * Returns true for a non-empty string. For "" it returns false when lastState + 53 is odd and
     * throws ArithmeticException when that sum is even.
     */
    public static boolean isNotEmpty(final String str) {
        counter = (lastState + 40 - 1) % 128;
        final boolean empty = str.equals("");
        if (!empty) {
            final int state = lastState;
            final int common = state & 0x63;
            counter = (((state ^ 0x63 | common) << 1) - (~common & (state | 0x63))) % 128;
            final int sum = state + 99;
            counter = sum % 128;
            if (sum % 2 == 0) {
                ((ConsentEntry) null).superHashCode();
            }
            return true;
        }
        final int common = lastState & 0x35;
        final int either = lastState ^ 0x35 | common;
        // common ^ either is lastState ^ 0x35 and the shifted term is twice lastState & 0x35, so
        // the sum is lastState + 53.
        final int sum = (common ^ either) + ((either & common) << 1);
        counter = sum % 128;
        if (sum % 2 != 0) {
            return false;
        }
        throw new ArithmeticException();
    }

    /**
     * sum equals lastState + 105. The string is examined only when that sum is odd; otherwise
     * ArithmeticException is thrown.
     */
    public static boolean checkWithin(final String value, final int maxLength) {
        final int state = lastState;
        final int differing = state & ~0x69 | ~state & 0x69;
        final int carry = (state & 0x69) << 1;
        final int sum = (differing & carry) + (carry | differing);
        counter = sum % 128;
        if (sum % 2 != 0) {
            if (!value.equals("")) {
                // maxLength * 1.2 is a double, so maxLength 10 allows up to 12 characters and
                // rejects 13.
                if (!(value.length() <= maxLength * 1.2)) {
                    final int current = counter;
                    final int flipped = current & ~0x5d | ~current & 0x5d;
                    final int shifted = (current & 0x5d) << 1;
                    lastState = ((flipped ^ shifted) + ((shifted & flipped) << 1)) % 128;
                    return false;
                }
                // (x & y) + (x | y) equals x + y, so this is counter + 69, and the next lines add
                // 0x33 to it.
                final int next = ((counter & 0x45) + (counter | 0x45)) % 128;
                lastState = next;
                final int common = next & 0x33;
                counter = (((next | 0x33) & ~common) + (common << 1)) % 128;
                return true;
            }
            // On this path an empty value returns true, unlike in isLengthEqual and isNotEmpty.
            final int next = ((counter ^ 0x11 | counter & 0x11) << 1) - ~-(counter & ~0x11 | ~counter & 0x11) - 1;
            lastState = next % 128;
            if (next % 2 != 0) {
                ((ConsentEntry) null).superHashCode();
            }
            return true;
        }
        value.equals("");
        throw new ArithmeticException();
    }

    /**
     * Uses the same 1.2-times cap as checkWithin and also returns true for "". It first sets
     * counter to lastState + 81, and a non-empty value within the cap returns true only when
     * counter + 21 is even, throwing ArithmeticException otherwise.
     */
    public static boolean checkLengthLimit(final String value, final int maxLength) {
        counter = (lastState + 83 - 1 - 1) % 128;
        if (value.equals("")) {
            final int current = counter;
            lastState = ((current & 0x42) + (current | 0x42) - 1) % 128;
            final int common = current & 0x57;
            final int either = current ^ 0x57 | common;
            lastState = (((common | either) << 1) - (either ^ common)) % 128;
            return true;
        }
        final boolean empty = value.equals("");
        if (!empty) {
            final int current = counter;
            final int doubled = (current ^ 0x67 | current & 0x67) << 1;
            final int negated = -(current & ~0x67 | ~current & 0x67);
            lastState = ((doubled & negated) + (negated | doubled)) % 128;
            if (!(value.length() <= maxLength * 1.2)) {
                // -2 - ~x equals x - 1, so counter becomes lastState + 75 on the over-limit path.
                counter = (-2 - ~(lastState + 76)) % 128;
                return false;
            }
            final int again = counter;
            final int twice = (again ^ 0x19 | again & 0x19) << 1;
            final int minus = -(~again & 0x19 | again & ~0x19);
            lastState = ((twice & minus) + (twice | minus)) % 128;
            final int sum = -2 - ~(again + 22);
            lastState = sum % 128;
            if (sum % 2 == 0) {
                return true;
            }
            throw new ArithmeticException();
        }
        final int common = lastState & 0x63;
        counter = (((lastState ^ 0x63 | common) << 1) - ((lastState | 0x63) & ~common)) % 128;
        return false;
    }

    /**
     * Returns false for an empty name. The first branch depends on the parity of counter + 69.
     */
    public static boolean checkNotEmpty(final String name) {
        final int current = counter;
        final int flipped = current & ~0x45 | ~current & 0x45;
        final int carry = (current & 0x45) << 1;
        final int sum = (flipped & carry) + (carry | flipped);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            final boolean empty = name.equals("");
            // always throws NullPointerException
            final int trap = ((Object[]) null).length;
            if (empty) {
                final int shifted = counter + 50;
                lastState = (~shifted + (shifted << 1)) % 128;
                return false;
            }
        } else if (name.equals("")) {
            final int shifted = counter + 50;
            lastState = (~shifted + (shifted << 1)) % 128;
            return false;
        }
        if (!name.equals("")) {
            final int state = lastState;
            final int common = state & 0x4f;
            final int next = ((state ^ 0x4f | common) << 1) - ((state | 0x4f) & ~common);
            counter = next % 128;
            // Coming from the even branch, lastState is even, so next = lastState + 79 is odd and
            // a non-empty name returns true.
            return next % 2 != 0;
        }
        final int latest = counter;
        final int common = latest & 0x1d;
        final int doubled = (latest ^ 0x1d | common) << 1;
        final int negated = -((latest | 0x1d) & ~common);
        lastState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return false;
    }

    /**
     * Proceeds only when checkNonEmptyLength accepts version, which means version is "" or one
     * character long; longer versions return false. It then compares version case-insensitively
     * with values[0] and values[1], so values needs at least two entries, and once a match is
     * found it skips further comparisons.
     */
    public static boolean matchesAny(final String version, final String[] values) {
        counter = (lastState + 52 - 1) % 128;
        if (checkNonEmptyLength(version, 1)) {
            counter = ((lastState ^ 0x5e) + ((lastState & 0x5e) << 1) - 1) % 128;
            int i = 0;
            boolean matches = false;
            while (i < 2) {
                final int current = counter;
                lastState = ((current & 0x10) + (current | 0x10) - 1) % 128;
                final String v = values[i];
                if (!matches) {
                    final int common = current & 0x39;
                    final int either = current ^ 0x39 | common;
                    final int sum = (common ^ either) + ((common & either) << 1);
                    lastState = sum % 128;
                    // Thrown when current + 57 is odd, before that pass makes any comparison.
                    if (sum % 2 != 0) {
                        throw new ArithmeticException();
                    }
                    matches = version.equalsIgnoreCase(v);
                    final int shared = lastState & 0x49;
                    final int any = lastState ^ 0x49 | shared;
                    counter = ((shared ^ any) + ((any & shared) << 1)) % 128;
                }
                // ~i & 1 is 1 for even i and 0 for odd i, so i steps 0, 1, 2 and the loop runs
                // exactly twice.
                i = 2 - (~i & 1);
                final int latest = counter;
                final int common = latest & 0x71;
                lastState = (common + (latest ^ 0x71 | common)) % 128;
            }
            // The match result is returned only if lastState + 103 is odd; otherwise
            // ArithmeticException is thrown.
            final int sum = (lastState & 0x67) + (lastState | 0x67);
            counter = sum % 128;
            if (sum % 2 != 0) {
                return matches;
            }
            throw new ArithmeticException();
        }
        counter = (((lastState | 0x5a) << 1) - (lastState ^ 0x5a) - 1) % 128;
        return false;
    }

    /**
     * Returns true for "" whatever length is, or for a name exactly length characters long. With
     * length 1, "" and "A" pass and "AB" returns false.
     */
    public static boolean checkNonEmptyLength(final String name, final int length) {
        final int common = lastState & 0x65;
        final int either = lastState ^ 0x65 | common;
        counter = (((common | either) << 1) - (either ^ common)) % 128;
        final int next;
        if (!name.equals("")) {
            final int current = counter;
            final int shared = current & 0x49;
            final int doubled = (current ^ 0x49 | shared) << 1;
            final int negated = -((current | 0x49) & ~shared);
            lastState = ((doubled & negated) + (negated | doubled)) % 128;
            if (name.length() != length) {
                // -2 - ~y is y - 1, so this sum is lastState + 81.
                final int sum = -2 - ~(lastState + 83 - 1);
                counter = sum % 128;
                if (sum % 2 == 0) {
                    ((ConsentEntry) null).superHashCode();
                }
                return false;
            }
            final int masked = lastState & 0x2d;
            next = masked + (lastState ^ 0x2d | masked);
        } else {
            final int masked = lastState & 0x45;
            next = masked - ~(lastState ^ 0x45 | masked) - 1;
        }
        counter = next % 128;
        return true;
    }

    /**
     * Only the length is tested, not the characters. Any 36-character string, such as the
     * hyphenated 8-4-4-4-12 UUID form, returns true when state + 15 is odd, and other lengths
     * return false.
     */
    public static boolean isUuid(final String value) {
        counter = (((lastState ^ 0x73 | lastState & 0x73) << 1) - ~-(lastState & ~0x73 | ~lastState & 0x73)
                - 1) % 128;
        if (value.length() == 36) {
            final int state = lastState;
            counter = (((state | 0x6a) << 1) - (state ^ 0x6a) - 1) % 128;
            final int next = (state ^ 0xf) - ~((state & 0xf) << 1) - 1;
            counter = next % 128;
            if (next % 2 != 0) {
                return true;
            }
            throw new ArithmeticException();
        }
        final int current = counter;
        final int sum = (current ^ 0x2c) + ((current & 0x2c) << 1);
        final int next = ~sum + (sum << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            ((ConsentEntry) null).superHashCode();
        }
        return false;
    }

    public static boolean containsMarkup(final String base64String) {
        final int flipped = lastState ^ 7;
        final int carry = (lastState & 7) << 1;
        counter = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
        // URL_SAFE expects - and _ in place of + and /. Input Base64 cannot parse, such as bad
        // padding, makes decode throw IllegalArgumentException, which reaches the caller.
        final byte[] decodedBytes = Base64.decode(base64String, Base64.URL_SAFE);
        String htmlContent = null;
        if (decodedBytes == null) {
            final int state = lastState;
            final int common = state & 0x45;
            final int either = state | 0x45;
            final int sum = (common ^ either) + ((either & common) << 1);
            counter = sum % 128;
            if (sum % 2 == 0) {
                final int length = decodedBytes.length;
                // always throws NullPointerException
                final int trap = ((Object[]) null).length;
                if (length == 0) {
                    final boolean matchFound = Pattern.compile("<[a-z/][\\s\\S]*>").matcher(htmlContent).find();
                    final int current = counter;
                    lastState = ((current & 0x2a) + (current | 0x2a) - 1) % 128;
                    return matchFound;
                }
            } else if (decodedBytes.length == 0) {
                final boolean matchFound = Pattern.compile("<[a-z/][\\s\\S]*>").matcher(htmlContent).find();
                final int current = counter;
                lastState = ((current & 0x2a) + (current | 0x2a) - 1) % 128;
                return matchFound;
            }
        }
        htmlContent = new String(decodedBytes, StandardCharsets.UTF_8);
        final int shared = lastState & 0x43;
        final int any = lastState ^ 0x43 | shared;
        counter = ((shared & any) + (any | shared)) % 128;
        // [\\s\\S]* also matches newlines, so "x<p>" and a closing tag split across lines both
        // match. "a < b" and "<B>" do not, since the character after '<' must be a lowercase
        // letter or '/'.
        final boolean matchFound = Pattern.compile("<[a-z/][\\s\\S]*>").matcher(htmlContent).find();
        final int current = counter;
        lastState = ((current & 0x2a) + (current | 0x2a) - 1) % 128;
        return matchFound;
    }

    /**
     * Calls Object.hashCode, bypassing any hashCode override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
