/*
 * Reports whether a PreferredNextFocus has any target: true as soon as at least one of primary,
 * secondary or tertiary is non-null.
 */
package o;

public final class FocusValidator {
    public static final boolean hasTarget(PreferredNextFocus preferredNextFocus) {
        AnalyticsDatabase_Impl.checkNotNullParameter(preferredNextFocus, "");
        return (preferredNextFocus.primary == null && preferredNextFocus.secondary == null && preferredNextFocus.tertiary == null) ? false : true;
    }
}
