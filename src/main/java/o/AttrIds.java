/*
 * Holds tables of styled attributes: each int array lists attribute resource ids in ascending
 * order, and each int constant is a position inside one of those arrays. Styleable sets its fields
 * in a static initializer, while Attrs sets them where they are declared. An index only means
 * something together with the array it was written for, so the entries of an array and the indices
 * that point into it must change together. Indices repeat freely, because two equal values can
 * point into different arrays.
 */
package o;

public final class AttrIds {
    // Styled attribute sets and the positions of attributes within them
    public static final class Styleable {
        /**
         * Each INDEX value is a zero-based position, so it must stay below the length of the array
         * it is used with; the values here run from 0 to 14.
         */
        public static final int INDEX_01;
        public static final int INDEX_02;
        public static final int INDEX_03;
        public static final int INDEX_04;
        public static final int INDEX_05;
        public static final int INDEX_06;
        public static final int INDEX_07;
        public static final int INDEX_08;
        public static final int INDEX_09;
        public static final int INDEX_10;
        public static final int INDEX_11;
        public static final int INDEX_12;
        public static final int INDEX_13;
        public static final int INDEX_14;
        public static final int INDEX_15;
        public static final int INDEX_16;
        public static final int INDEX_17;
        public static final int INDEX_18;
        public static final int INDEX_19;
        public static final int INDEX_20;
        public static final int INDEX_21;
        public static final int INDEX_22;
        public static final int INDEX_23;
        public static final int INDEX_24;
        public static final int INDEX_25;
        public static final int INDEX_26;
        public static final int INDEX_27;
        public static final int INDEX_28;
        public static final int INDEX_29;
        public static final int INDEX_30;
        public static final int INDEX_31;
        public static final int INDEX_32;
        public static final int INDEX_33;
        public static final int INDEX_34;
        public static final int INDEX_35;
        public static final int INDEX_36;
        public static final int INDEX_37;
        public static final int INDEX_38;
        public static final int INDEX_39;
        public static final int INDEX_40;
        public static final int INDEX_41;
        public static final int INDEX_42;
        public static final int INDEX_43;
        public static final int INDEX_44;
        public static final int INDEX_45;
        public static final int INDEX_46;
        public static final int INDEX_47;
        public static final int INDEX_48;
        public static final int INDEX_49;
        public static final int INDEX_50;
        public static final int INDEX_51;
        public static final int INDEX_52;
        public static final int INDEX_53;
        public static final int INDEX_54;
        public static final int INDEX_55;
        public static final int INDEX_56;
        public static final int INDEX_57;
        public static final int INDEX_58;
        public static final int INDEX_59;
        public static final int INDEX_60;
        public static final int INDEX_61;
        public static final int INDEX_62;
        public static final int INDEX_63;
        public static final int INDEX_64;
        public static final int INDEX_65;
        public static final int INDEX_66;
        /**
         * Each array's name is its first element written in hex, for example 0x7F040150 is
         * 2130968912. Every array is kept in ascending order, the order Android's
         * obtainStyledAttributes expects, and moving an entry would shift every position an INDEX
         * constant refers to.
         */
        public static final int[] ATTRS_7F040150;
        public static final int[] ATTRS_7F04044C;
        public static final int[] ATTRS_7F0402FD;
        public static final int[] ATTRS_7F04002A;
        public static final int[] ATTRS_7F0402DF;
        public static final int[] ATTRS_7F040210;
        public static final int[] ATTRS_7F04023D;
        public static final int[] ATTRS_7F040176;
        public static final int[] ATTRS_01010098;
        public static final int[] ATTRS_7F040384;
        public static final int[] ATTRS_7F040036;
        public static final int[] ATTRS_7F04023F;
        public static final int[] ATTRS_7F040434;
        public static final int[] ATTRS_7F0402D5;

        static {
            // Because these finals are assigned here rather than where they are declared, they are
            // not compile-time constants: other classes read them at run time, and they cannot
            // serve as switch case labels.
            INDEX_01 = 6;
            INDEX_02 = 0;
            INDEX_03 = 1;
            INDEX_04 = 0;
            INDEX_05 = 2;
            INDEX_06 = 0;
            INDEX_07 = 3;
            INDEX_08 = 2;
            INDEX_09 = 4;
            INDEX_10 = 1;
            INDEX_11 = 2;
            INDEX_12 = 1;
            INDEX_13 = 3;
            INDEX_14 = 0;
            INDEX_15 = 2;
            INDEX_16 = 1;
            INDEX_17 = 0;
            INDEX_18 = 4;
            // A value of 7 needs an array of at least eight entries; only ATTRS_7F040210,
            // ATTRS_7F04023D and ATTRS_7F040036 are that long.
            INDEX_19 = 7;
            INDEX_20 = 3;
            INDEX_21 = 0;
            INDEX_22 = 0;
            INDEX_23 = 1;
            INDEX_24 = 2;
            INDEX_25 = 3;
            INDEX_26 = 4;
            INDEX_27 = 7;
            INDEX_28 = 6;
            INDEX_29 = 0;
            INDEX_30 = 1;
            INDEX_31 = 2;
            INDEX_32 = 0;
            INDEX_33 = 1;
            INDEX_34 = 3;
            INDEX_35 = 1;
            INDEX_36 = 2;
            INDEX_37 = 3;
            INDEX_38 = 5;
            INDEX_39 = 0;
            INDEX_40 = 5;
            INDEX_41 = 2;
            INDEX_42 = 1;
            INDEX_43 = 0;
            INDEX_44 = 3;
            INDEX_45 = 6;
            INDEX_46 = 5;
            INDEX_47 = 7;
            INDEX_48 = 4;
            // Values from 8 to 14 in this run fit only ATTRS_7F040036, the single array with
            // fifteen entries, whose last position is 14.
            INDEX_49 = 11;
            INDEX_50 = 10;
            INDEX_51 = 9;
            INDEX_52 = 8;
            INDEX_53 = 12;
            INDEX_54 = 14;
            INDEX_55 = 1;
            INDEX_56 = 13;
            INDEX_57 = 1;
            INDEX_58 = 0;
            INDEX_59 = 1;
            INDEX_60 = 2;
            INDEX_61 = 3;
            INDEX_62 = 0;
            INDEX_63 = 2;
            INDEX_64 = 1;
            INDEX_65 = 2;
            INDEX_66 = 0;
            // A one-entry array, so the only valid index into it is 0.
            ATTRS_7F040150 = new int[]{2130968912};
            ATTRS_7F04044C = new int[]{2130969676, 2130969677, 2130969708, 2130969710};
            ATTRS_7F0402FD = new int[]{2130969341, 2130969348, 2130969479, 2130969707, 2130969709};
            ATTRS_7F04002A = new int[]{2130968618, 2130969794};
            ATTRS_7F0402DF = new int[]{2130969311, 2130969582, 2130969869};
            ATTRS_7F040210 = new int[]{2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111};
            ATTRS_7F04023D = new int[]{2130969149, 2130969314, 2130969316, 2130969317, 2130969345, 2130969583, 2130969876, 2130970016};
            ATTRS_7F040176 = new int[]{2130968950, 2130969740, 2130969868, 2130969923};
            ATTRS_01010098 = new int[]{16842904, 16843087};
            ATTRS_7F040384 = new int[]{2130969476, 2130969477, 2130969478, 2130969757, 2130969758, 2130969759};
            // Fifteen ids, the longest table here; position 14 is its last id, 2130970013.
            ATTRS_7F040036 = new int[]{2130968630, 2130968845, 2130968867, 2130969169, 2130969170, 2130969236, 2130969237, 2130969343, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969787, 2130970013};
            ATTRS_7F04023F = new int[]{2130969151, 2130969238, 2130969587, 2130969599};
            ATTRS_7F040434 = new int[]{2130969652, 2130969992, 2130970070};
            ATTRS_7F0402D5 = new int[]{2130969301, 2130969580, 2130969581};
        }
    }

    // Styleable attribute arrays and the indices into them.
    public static final class Attrs {
        /**
         * Both arrays are also in ascending order; the smaller first id of ATTRS_TWO, 16842931,
         * sorts ahead of the rest.
         */
        public static final int[] ATTRS_ONE = {2130969380, 2130969863};
        public static final int[] ATTRS_TWO = {16842931, 2130969396, 2130969397, 2130969399, 2130969448, 2130969459, 2130969460};
        /**
         * Unlike the Styleable fields, these ints are compile-time constants, so javac copies
         * their values into the classes that use them, and changing one takes effect only after
         * those classes are recompiled too.
         */
        public static final int DESCRIPTION_ONE = 1;
        /**
         * DESCRIPTION, ICON, READ, ITEM_RECEIVER, MEDIA_ITEM_ONE, SEARCH_RESULT and MEDIA_ITEM
         * take each value 0 to 6 once, matching the seven entries of ATTRS_TWO; WRITE and
         * DESCRIPTION_ONE repeat 0 and 1, which also fit the two entries of ATTRS_ONE.
         */
        public static final int MEDIA_ITEM_ONE = 4;
        public static final int DESCRIPTION = 0;
        public static final int MEDIA_ITEM = 6;
        public static final int READ = 2;
        public static final int WRITE = 0;
        public static final int ITEM_RECEIVER = 3;
        public static final int ICON = 1;
        public static final int SEARCH_RESULT = 5;
    }
}
