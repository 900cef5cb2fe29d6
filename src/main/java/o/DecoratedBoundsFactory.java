/*
 * Builds a typeface family from three bundled font resources: a regular face with no weight, a
 * bold face and a light face. Each is made through the same defaults helper, and all three are
 * wrapped as a list in a list-backed family.
 */
package o;

import com.bp.mobile.bpme.aus.R;

import java.util.Arrays;
import java.util.List;

public final class DecoratedBoundsFactory {
    public static final TypefaceFamily create(
            TypefaceFamily.Companion companion) {
        NullChecks.checkNotNull(companion, "");
        TypefaceEntry[] entries = new TypefaceEntry[3];
        entries[0] = TypefaceEntries.createWithDefaults(R.font.univers_roman, null, 0, 0, 14);
        TypefaceWeight.Companion weightsForBold = TypefaceWeight.Companion;
        entries[1] = TypefaceEntries.createWithDefaults(R.font.univers_bold, weightsForBold.bold(), 0, 0, 12);
        TypefaceWeight.Companion weightsForLight = TypefaceWeight.Companion;
        entries[2] = TypefaceEntries.createWithDefaults(R.font.univers_light, weightsForLight.light(), 0, 0, 12);
        NullChecks.checkNotNull(entries, "");
        NullChecks.checkNotNull(entries, "");
        // Arrays.asList gives a fixed-size view backed by the array, so the family always holds
        // exactly these three entries.
        List list = Arrays.asList(entries);
        NullChecks.checkNotNullResult(list, "");
        return (TypefaceFamily) new TypefaceListFamily(list);
    }
}
