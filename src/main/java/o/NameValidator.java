/*
 * Checks first and last names against a single character rule; both methods apply the same pattern
 * to the trimmed input.
 */
package o;

import java.util.regex.Pattern;

public final class NameValidator implements NameRules {
    // Empty input passes; otherwise only letters, digits, apostrophes, dots, hyphens and whitespace
    @Override
    public final boolean isValidName(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        if (str.length() == 0) {
            return true;
        }
        // The string is trimmed before matching, so " Jo-Ann " passes. A whitespace-only string
        // trims to empty, which the * quantifier also accepts.
        return Pattern.compile("^[a-zA-Z0-9\\'\\.\\-\\s'']*$").matcher(str.trim()).matches();
    }

    @Override
    public final boolean isValidLastName(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        if (str.length() == 0) {
            return true;
        }
        return Pattern.compile("^[a-zA-Z0-9\\'\\.\\-\\s'']*$").matcher(str.trim()).matches();
    }
}
