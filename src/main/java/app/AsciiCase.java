/*
 * Changes the case of ASCII letters only and leaves every other character, such as accented or
 * non-Latin letters, as it is, so the result does not depend on the locale.
 */
package app;

import o.AnalyticsDatabase_Impl;

public final class AsciiCase {
    // Upper-cases the first character only when it is ASCII 'a'..'z'.
    public static final String capitalize(String str) {
        AnalyticsDatabase_Impl.checkParameter(str, "");
        int length = str.length();
        String result = str;
        // An empty string is returned as the same instance, with no copy made.
        if (!(length == 0)) {
            char charAt = str.charAt(0);
            // '{' is the character right after 'z', so this range covers exactly 'a' to 'z'.
            if ('a' <= charAt && charAt < '{') {
                // Subtracting a space (32) maps lower to upper case, e.g. 'q' (113) becomes 'Q'
                // (81).
                charAt = (char) (charAt - ' ');
                String substring = str.substring(1);
                AnalyticsDatabase_Impl.checkResult(substring, "");
                result = new StringBuilder().append(charAt).append(substring).toString();
            }
        }
        return result;
    }

    // Lower-cases ASCII 'A'..'Z' and leaves every other character as it is.
    public static final String lowercase(String str) {
        AnalyticsDatabase_Impl.checkParameter(str, "");
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // '[' is the character right after 'Z', so only 'A' to 'Z' are changed, each by adding
            // 32.
            if ('A' <= charAt && charAt < '[') {
                charAt = (char) (charAt + ' ');
            }
            sb.append(charAt);
        }
        String lowered = sb.toString();
        AnalyticsDatabase_Impl.checkResult(lowered, "");
        return lowered;
    }
}
