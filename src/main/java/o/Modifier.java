/*
 * Kinds of class modifier, with a factory that maps three flags to one kind.
 */
package o;

public enum Modifier {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Checks the flags in priority order sealed, abstract, open, so (true, true, false) gives
         * SEALED and all false gives FINAL.
         */
        public static Modifier fromFlags(boolean isSealed, boolean isAbstract, boolean isOpen) {
            if (isSealed) {
                return SEALED;
            }
            if (isAbstract) {
                return ABSTRACT;
            }
            if (isOpen) {
                return OPEN;
            }
            return FINAL;
        }

        public Companion(byte b) {
            this();
        }
    }
}
