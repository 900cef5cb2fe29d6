/*
 * Models an option as one boolean value with three variants: shared Enabled (true) and Disabled
 * (false) instances, and Custom instances carrying a string and always false.
 */
package o;

public abstract class IdTokenOption {
    public final boolean value;

    /**
     * Being private, this constructor is only callable from inside this class.
     */
    private IdTokenOption(boolean prompt) {
        this.value = prompt;
    }

    // Marker overload used by the nested subclasses.
    public IdTokenOption(boolean z, byte b) {
        this(z);
    }

    public static final class Custom extends IdTokenOption {
        private final String browserName;

        public Custom(String str) {
            super(false, (byte) 0);
            // The string goes to AnalyticsDatabase_Impl.write with an empty second argument before
            // being stored.
            AnalyticsDatabase_Impl.write(str, "");
            this.browserName = str;
        }
    }

    public static final class Enabled extends IdTokenOption {
        public static final Enabled ENABLED = new Enabled();

        private Enabled() {
            super(true, (byte) 0);
        }
    }

    public static final class Disabled extends IdTokenOption {
        public static final Disabled DISABLED = new Disabled();

        private Disabled() {
            super(false, (byte) 0);
        }
    }
}
