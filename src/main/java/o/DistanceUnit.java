/*
 * Enumerates two distance units, each carrying an abbreviation string, and maps an abbreviation
 * back to a unit.
 */
package o;

/**
 * Distance units.
 */
public enum DistanceUnit {
    KM(""),
    MI("");

    private final String abbreviation;

    DistanceUnit(final String abbreviation) {
        this.abbreviation = abbreviation;
    }

    // Falls back to MI when no abbreviation matches.
    public static DistanceUnit fromAbbreviation(final String abbreviation) {
        // Constants are checked in declaration order, so KM wins when both match, and a null
        // argument matches none.
        for (final DistanceUnit unit : values()) {
            if (unit.abbreviation.equals(abbreviation)) {
                return unit;
            }
        }
        return DistanceUnit.MI;
    }
}
