/*
 * Defines a single-method decision source, plus a default instance that always answers PROCEED.
 */
package o;

public interface AcceptanceLocationRTMD {
    Decision decide();

    AcceptanceLocationRTMD DEFAULT = new AcceptanceLocationRTMD() {
        @Override
        public Decision decide() {
            return Decision.PROCEED;
        }
    };


    enum Decision {

        PROCEED,

        SHUTDOWN
    }
}
