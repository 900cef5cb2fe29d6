/*
 * Produces a Resolution for a Resolver by asking an AbstractResolver subclass's protected hook
 * first and using the Resolver interface's own method only when that yields nothing. Resolvers
 * holds the two static entry points, one with referrer info and one without. Each checks its
 * arguments, then returns the hook's non-null result or the fallback.
 */
package o;

public abstract class AbstractResolver implements Resolver {
    /**
     * Shared Resolvers object, even though both of its methods are static.
     */
    public static final Resolvers INSTANCE = new Resolvers((byte) 0);

    protected abstract Resolution resolve(ReferrerInfo referrerInfo, ShippingDetails shippingDetails);

    protected abstract Resolution resolve(ShippingDetails shippingDetails);

    public static final class Resolvers {
        private Resolvers() {
        }

        /**
         * The byte is ignored; this constructor only gives public access to the private one.
         */
        public Resolvers(byte b) {
            this();
        }

        // Falls back to the resolver's default when the subclass gives no result
        public static Resolution resolve(Resolver resolver, ShippingDetails shippingDetails) {
            Preconditions.checkNotNull(resolver, "");
            Preconditions.checkNotNull(shippingDetails, "");
            // Any resolver that is not an AbstractResolver goes straight to the fallback.
            AbstractResolver abstractResolver = resolver instanceof AbstractResolver ? (AbstractResolver) resolver : null;
            Resolution listener;
            if (!(abstractResolver == null || (listener = abstractResolver.resolve(shippingDetails)) == null)) {
                return listener;
            }
            listener = resolver.defaultResolution();
            Preconditions.checkResult(listener, "");
            return listener;
        }

        public static Resolution resolve(Resolver resolver, ReferrerInfo referrerInfo, ShippingDetails shippingDetails) {
            Preconditions.checkNotNull(resolver, "");
            Preconditions.checkNotNull(referrerInfo, "");
            Preconditions.checkNotNull(shippingDetails, "");
            AbstractResolver abstractResolver = resolver instanceof AbstractResolver ? (AbstractResolver) resolver : null;
            Resolution listener;
            if (!(abstractResolver == null || (listener = abstractResolver.resolve(referrerInfo, shippingDetails)) == null)) {
                return listener;
            }
            // With referrer info the fallback is resolver.resolve(referrerInfo), not
            // defaultResolution(), and shippingDetails is not passed to it.
            listener = resolver.resolve(referrerInfo);
            Preconditions.checkResult(listener, "");
            return listener;
        }
    }
}
