package o;

/**
 * The consent that {@link ConsentListener#onConsentUpdated(ConsentId)} reports; nothing reads members of it.
 */
public interface ConsentId {
}
