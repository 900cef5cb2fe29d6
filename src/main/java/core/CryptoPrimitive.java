/*
 * A byte-array operation pair, where either call may throw GeneralSecurityException.
 */
package core;

import java.security.GeneralSecurityException;

public interface CryptoPrimitive {
    byte[] doFinal(byte[] p0) throws GeneralSecurityException;;
    void update(byte[] p0, byte[] p1) throws GeneralSecurityException;;
}
