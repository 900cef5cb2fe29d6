package o;

/**
 * Updates options from a primary or a secondary source; {@link OptionsUpdater} does the same for both.
 */
public abstract class OptionsSetter {
    public abstract void updateFromPrimary(Options options, Options other);

    public abstract void updateFromSecondary(Options options, Options other);
}
