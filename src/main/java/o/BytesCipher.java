/*
 * Encrypts and decrypts byte arrays; both operations may throw GeneralSecurityException.
 */
package o;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    byte[] encrypt(byte[] bytes) throws GeneralSecurityException;
    byte[] decrypt(byte[] bytes) throws GeneralSecurityException;
}
