package o;

/**
 * Declaration order sets ordinal(); reordering changes ordinals and compareTo results.
 */
public enum ConfirmationAction {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
