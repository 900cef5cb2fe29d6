package o;

/** The title of the older register form's error message. */
public final class ErrorLabels {
    private ErrorLabels() {
    }

    public static String getErrorTitle() {
        return "Error";
    }
}
