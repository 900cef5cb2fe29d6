/*
 * Holds index constants 0 to 16 and a matching array of seventeen attribute resource ids, so code
 * reads one attribute's id as ATTR_IDS[INDEX_n].
 */
package app;

public final class CustomDataSerializer {

    /**
     * Only constants live here; the enclosing class declares no members of its own.
     */
    public static final class Indices {
        /**
         * Each INDEX_n equals n, which is its position in ATTR_IDS. The constants are listed in
         * string order (0, 1, 10 to 16, then 2 to 9), not numeric order.
         */
        public static final int INDEX_0 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_10 = 10;
        public static final int INDEX_11 = 11;
        public static final int INDEX_12 = 12;
        public static final int INDEX_13 = 13;
        public static final int INDEX_14 = 14;
        public static final int INDEX_15 = 15;
        public static final int INDEX_16 = 16;
        public static final int INDEX_2 = 2;
        public static final int INDEX_3 = 3;
        public static final int INDEX_4 = 4;
        public static final int INDEX_5 = 5;
        public static final int INDEX_6 = 6;
        public static final int INDEX_7 = 7;
        public static final int INDEX_8 = 8;
        public static final int INDEX_9 = 9;
        // Attribute resource ids, addressed by the indices above.
        public static final int[] ATTR_IDS = {2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
    }
}
