/*
 * Holds switch lookup tables for Paint enums. Each table maps an enum ordinal to a case number
 * starting at 1, and all are filled once, when SwitchMaps is first loaded.
 */
package o;

import android.graphics.Paint;

public final class PaintEnumMappings {
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$android$graphics$Paint$Style;
        public static final int[] $SwitchMap$android$graphics$Paint$Join;

        static {
            (new int[Paint.Style.values().length])[Paint.Style.STROKE.ordinal()] = 1;
            // Indexed by Paint.Cap ordinal despite the field's name.
            int[] capOrdinals = new int[Paint.Cap.values().length];
            // Cap case numbers are BUTT 1, ROUND 2 and SQUARE 3; below, Join case numbers are
            // MITER 1, BEVEL 2 and ROUND 3.
            capOrdinals[Paint.Cap.BUTT.ordinal()] = 1;
            capOrdinals[Paint.Cap.ROUND.ordinal()] = 2;
            capOrdinals[Paint.Cap.SQUARE.ordinal()] = 3;
            $SwitchMap$android$graphics$Paint$Style = capOrdinals;
            int[] joinOrdinals = new int[Paint.Join.values().length];
            joinOrdinals[Paint.Join.MITER.ordinal()] = 1;
            joinOrdinals[Paint.Join.BEVEL.ordinal()] = 2;
            joinOrdinals[Paint.Join.ROUND.ordinal()] = 3;
            $SwitchMap$android$graphics$Paint$Join = joinOrdinals;
        }
    }
}
