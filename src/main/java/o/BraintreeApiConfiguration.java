package o;

/**
 * The configuration type that {@link BinData} extends; it declares no members.
 */
public interface BraintreeApiConfiguration {
}
