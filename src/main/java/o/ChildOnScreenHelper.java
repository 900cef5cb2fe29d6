/*
 * Holds a static lookup that turns a ReadingDirection into a small case number for a switch.
 */
package o;

import app.ReadingDirection;

public final class ChildOnScreenHelper {

    public static final class DirectionMapping {
        // Maps each direction's ordinal to its switch case
        public static final int[] directionIndices;

        static {
            // The array is sized to every ReadingDirection value, so each ordinal is a valid
            // index. Ltr maps to 1, Rtl to 2, and any other direction stays 0.
            int[] indices = new int[ReadingDirection.values().length];
            indices[ReadingDirection.Ltr.ordinal()] = 1;
            indices[ReadingDirection.Rtl.ordinal()] = 2;
            directionIndices = indices;
        }
    }
}
