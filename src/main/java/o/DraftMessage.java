package o;

/**
 * A draft message of the draft list ({@link EncryptionFactory} and its view); nothing reads members of it.
 */
public interface DraftMessage {
}
