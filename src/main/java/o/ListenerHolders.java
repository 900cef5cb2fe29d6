/*
 * Holds SDK settings copied field by field from a Builder. The Builder defaults to the DEFAULT
 * mode value, the LIVE environment and false for every flag.
 */
package o;

import android.content.Context;

public final class ListenerHolders {

    public boolean compact;

    boolean silent = false;

    public boolean verbose = false;

    String label;

    String identifier;

    public Context context;

    public Environment environment;

    public SdkOptions options;

    public int mode;

    private ListenerHolders(final Builder builder) {
        mode = builder.mode;
        identifier = builder.identifier;
        label = builder.label;
        silent = builder.silent;
        verbose = builder.verbose;
        context = builder.context;
        options = builder.options;
        compact = builder.compact;
        environment = builder.environment;
    }

    /**
     * The byte argument is ignored. This public constructor only exposes the private one.
     */
    public ListenerHolders(final Builder builder, byte b) {
        this(builder);
    }

    public static final class Builder {
        public String identifier;
        Context context;
        /**
         * Used when the caller sets nothing else. options and label stay null unless assigned.
         */
        public int mode = SdkMode.DEFAULT.value;
        String label;
        boolean silent = false;
        public boolean verbose = false;
        boolean compact;
        SdkOptions options;
        public Environment environment = Environment.LIVE;

        public Builder(final Context context) {
            this.context = context;
        }
    }
}
