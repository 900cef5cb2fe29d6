package o;

import com.launchdarkly.sdk.ContextKindTypeAdapter;

/**
 * Kind of a LaunchDarkly context.
 */
@TypeAdapterBinding(value = ContextKindTypeAdapter.class)
public final class AccountType implements Comparable, JsonConvertible {
    /**
     * The default kind, "user".
     */
    public static final AccountType USER = new AccountType("user");

    /**
     * The "multi" kind.
     */
    public static final AccountType MULTI = new AccountType("multi");

    /**
     * Never null: fromString returns USER for null, and the constants use literals.
     */
    public final String value;

    private AccountType(String value) {
        this.value = value;
    }

    /**
     * Returns the kind with the given value.
     * <p>
     * Returns {@link AccountType#USER} if the kind is {@code null}, empty, or equal to "user".
     * Returns {@link AccountType#MULTI} if the kind is equal to "multi".
     *
     * @param kind The string value of the kind
     * @return The kind
     */
    public static AccountType fromString(String kind) {
        if (kind == null || kind.isEmpty() || kind.equals(USER.value)) {
            return USER;
        }
        if (kind.equals(MULTI.value)) {
            return MULTI;
        }
        // Any other kind gets a new instance on each call, so compare kinds with equals, not ==.
        return new AccountType(kind);
    }

    /**
     * Returns the string value of this kind. This will be either
     * "user", "multi", or the string provided to {@link #fromString(String)}.
     *
     * @return the string value
     */
    @Override
    public String toString() {
        return value;
    }


    @Override
    public boolean equals(Object o) {
        // Equality goes by value only, matching hashCode.
        return o instanceof AccountType && (this == o || value.equals(((AccountType) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for other types; orders by value, so "multi" sorts before
        // "user".
        AccountType accountType = (AccountType) o;
        return value.compareTo(accountType.value);
    }
}
