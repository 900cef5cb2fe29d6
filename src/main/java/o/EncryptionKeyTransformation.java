/*
 * Single-method callback that receives one DraftMessage, so it can be a lambda target.
 */
package o;

public interface EncryptionKeyTransformation {
    void transform(DraftMessage draftMessage);
}
