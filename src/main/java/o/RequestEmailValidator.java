/*
 * Declares a comparison between an initial and a target BrowserSwitchClient, with AlwaysTrue as a
 * shared single instance.
 */
package o;

public interface RequestEmailValidator {
    boolean matches(BrowserSwitchClient initialValue, BrowserSwitchClient targetValue);

    /**
     * Accepts every pair of values, including null ones, since neither argument is read.
     */
    final class AlwaysTrue implements RequestEmailValidator {
        public static final AlwaysTrue INSTANCE = new AlwaysTrue();

        private AlwaysTrue() {
        }

        @Override
        public boolean matches(BrowserSwitchClient initialValue, BrowserSwitchClient targetValue) {
            return true;
        }
    }
}
