package o;

/**
 * A payment account's URI as {@link CardSession} gives it; nothing reads members of it.
 */
public interface PaymentAccountUri {
}
