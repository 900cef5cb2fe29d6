package o;

/** The parameters a {@link ProviderRegistry.Binding} starts its provider with; a new binding holds {@link #DEFAULT}. */
public final class ProviderParams {
    public static final ProviderParams DEFAULT = new ProviderParams();
}
