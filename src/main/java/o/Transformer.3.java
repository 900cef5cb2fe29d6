/*
 * Turns an input byte array and a size into a byte array, and may throw GeneralSecurityException.
 */
package o;

import java.security.GeneralSecurityException;

public interface Transformer {
   byte[] transform(byte[] input, int size) throws GeneralSecurityException;
}
