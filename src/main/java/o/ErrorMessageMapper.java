package o;

/** A server error code's message: the message at the code's place in two parallel resource arrays. */
public final class ErrorMessageMapper {
    private ErrorMessageMapper() {
    }

    /** The message of [code] (codes[i] gives messages[i]), or null for a code the arrays do not hold. */
    public static String map(String[] codes, String[] messages, String code) {
        for (int i = 0; i < codes.length && i < messages.length; i++) {
            if (codes[i].equals(code)) {
                return messages[i];
            }
        }
        return null;
    }
}
