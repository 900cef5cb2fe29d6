// Stand-in for the 3-D Secure SDK's field checks (Cardinal Commerce's SDK, not served).
package threeds;

final class ValidationUtils {
    private ValidationUtils() {
    }

    static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** A text that is not only white space. */
    static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** A value of exactly this many characters (the CRes codes are fixed-width: "01", "Y"). */
    static boolean hasLength(String value, int length) {
        return value != null && value.length() == length;
    }
}
