/*
 * A singleton resolver that returns the session's PRIMARY address, falling back to the FALLBACK
 * entry when the primary entry is null.
 */
package o;

public final class BPIDmeSaveRequest implements Resolver {
    public static final BPIDmeSaveRequest INSTANCE = new BPIDmeSaveRequest();

    private BPIDmeSaveRequest() {
    }

    @Override
    public final Object resolve(Session contextual) {
        Address Primary = (Address) contextual.get(AddressContext.PRIMARY);
        return Primary == null ? (Address) contextual.get(FallbackContext.FALLBACK) : Primary;
    }
}
