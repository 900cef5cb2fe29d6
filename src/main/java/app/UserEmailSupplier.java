/*
 * Every get returns IDPUserProfileUpdateRequest.DEFAULT_VALUE, and one shared instance is held in
 * Holder.
 */
package app;

public final class UserEmailSupplier implements ValueSupplier<Integer> {

    // Lazily created shared instance.
    public static final class Holder {
        public static final UserEmailSupplier INSTANCE = new UserEmailSupplier();
    }

    @Override
    public final Integer get() {
        return IDPUserProfileUpdateRequest.DEFAULT_VALUE;
    }
}
