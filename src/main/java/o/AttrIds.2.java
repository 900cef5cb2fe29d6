package o;

public final class AttrIds {
    // Styleable attribute arrays and the indices into them.
    public static final class Attrs {
        /**
         * Index constants below point into these arrays by position, so reordering or inserting
         * array entries shifts every index that refers to them.
         */
        public static final int[] ATTRS_ONE = {2130969380, 2130969863};
        public static final int[] ATTRS_TWO = {16842931, 2130969396, 2130969397, 2130969399, 2130969448, 2130969459, 2130969460};
        public static final int DESCRIPTION_ONE = 1;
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
