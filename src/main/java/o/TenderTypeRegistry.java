package o;

/** The card entry's holder of the tender types, created on first use when a typed card's network is supported. */
public final class TenderTypeRegistry {
    public static TenderTypeRegistry instance;
}
