/*
 * Base for one-dimensional product barcode readers. It holds the digit bar-width patterns and
 * their mirrored forms, scratch decoders for building a result, and the check-digit test for
 * decoded digits. validate splits off the last digit and compares it with computeChecksum of the
 * digits before it.
 */
package app;

import com.google.zxing.FormatException;

public abstract class ProductCodeReader extends LinearCodeReader {
    private final StringBuilder buffer = new StringBuilder(20);
    private final ExtensionDecoder pushTitle = new ExtensionDecoder();
    private final PrefixDecoder deepLinkUrl = new PrefixDecoder();
    static final int[] widths5 = {1, 1, 1, 1, 1};
    static final int[] widths6 = {1, 1, 1, 1, 1, 1};
    static final int[] widths3 = {1, 1, 1};
    static final int[][] patterns = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /**
     * Entries 0–9 are the patterns as given and entries 10–19 are the same patterns reversed, so
     * {3, 2, 1, 1} becomes {1, 1, 2, 3} at index 10.
     */
    static final int[][] reversedPatterns = new int[20][];

    static {
        System.arraycopy(patterns, 0, reversedPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] pattern = patterns[i - 10];
            int[] reversed = new int[pattern.length];
            for (int i2 = 0; i2 < pattern.length; i2++) {
                reversed[i2] = pattern[pattern.length - i2 - 1];
            }
            reversedPatterns[i] = reversed;
        }
    }

    protected ProductCodeReader() {
    }

    // Checks the last digit against the checksum of the digits before it.
    static boolean validate(CharSequence charSequence) throws FormatException {
        int length = charSequence.length();
        if (length == 0) {
            return false;
        }
        length--;
        // A non-digit check character gives -1, which no checksum equals, so the result is false.
        int checkDigit = Character.digit(charSequence.charAt(length), 10);
        return computeChecksum(charSequence.subSequence(0, length)) == checkDigit;
    }

    // Computes the check digit, weighting every second digit from the right by three.
    static int computeChecksum(CharSequence charSequence) throws FormatException {
        int length = charSequence.length();
        int i = 0;
        for (int i2 = length - 1; i2 >= 0; i2 -= 2) {
            int digit = charSequence.charAt(i2) - '0';
            // Any character outside '0'–'9' makes the whole sequence invalid with a
            // FormatException.
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            i += digit;
        }
        int i3 = i * 3;
        for (int i4 = length - 2; i4 >= 0; i4 -= 2) {
            int digit = charSequence.charAt(i4) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            i3 += digit;
        }
        // Example for "12": the rightmost digit 2 is tripled to 6, adding the 1 gives 7, and (1000
        // - 7) % 10 is 3, so "123" validates.
        return (1000 - i3) % 10;
    }
}
