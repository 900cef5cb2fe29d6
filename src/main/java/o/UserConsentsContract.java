/*
 * Consent contract adding a write taking a string and consent data.
 */
package o;

public interface UserConsentsContract extends BaseUserConsentsContract {
    void write(String str, UserConsentsData data);
}
