package o;

public final class ViewAttributes {

    /** Attribute ids and the indices into them. */
    public static final class Values {
        /**
         * These are indices into ATTRIBUTES: ENABLED picks the second id and DISABLED the first.
         */
        public static final int ENABLED = 1;
        public static final int DISABLED = 0;
        public static final int[] ATTRIBUTES = {
            2130969332,
            2130969767
        };
    }
}
