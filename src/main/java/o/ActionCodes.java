/*
 * Supplies a fixed table of nineteen ints plus named indices into it, so callers read an entry as
 * ATTR_IDS[CODE_n] instead of using a bare index.
 */
package o;

// Attribute indices and the matching attribute ids of a styleable.
public final class ActionCodes {
    public static final class Constants {
        public static final int ATTR_IDS[];
        public static final int CODE_0;
        public static final int CODE_1;
        public static final int CODE_10;
        public static final int CODE_11;
        public static final int CODE_12;
        public static final int CODE_13;
        public static final int CODE_14;
        public static final int CODE_15;
        public static final int CODE_16;
        public static final int CODE_17;
        public static final int CODE_18;
        public static final int CODE_2;
        public static final int CODE_3;
        public static final int CODE_4;
        public static final int CODE_5;
        public static final int CODE_6;
        public static final int CODE_7;
        public static final int CODE_8;
        public static final int CODE_9;

        /**
         * Each CODE constant gets the number in its own name, so the scattered assignment order
         * has no effect; all values are set once when Constants is first initialized.
         */
        static
        {
            CODE_0 = 0;
            CODE_4 = 4;
            CODE_8 = 8;
            CODE_5 = 5;
            CODE_7 = 7;
            CODE_16 = 16;
            CODE_6 = 6;
            CODE_10 = 10;
            CODE_9 = 9;
            CODE_12 = 12;
            CODE_18 = 18;
            CODE_15 = 15;
            CODE_14 = 14;
            CODE_17 = 17;
            CODE_11 = 11;
            CODE_13 = 13;
            CODE_1 = 1;
            CODE_2 = 2;
            CODE_3 = 3;
            // The CODE constants address positions in this array, so inserting or reordering
            // entries would shift every lookup; its length, 19, matches CODE_0 through CODE_18.
            ATTR_IDS = (new int[] {
                2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
                2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846
            });
        }
    }
}
