package o;

/**
 * The owner of a two-option dialog: {@link DialogOptionClickListener} calls the option picked.
 */
public interface DialogOptionsOwner {
    void onFirstOption();

    void onSecondOption();
}
