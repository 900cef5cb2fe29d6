/*
 * Contract to configure with a flag and KeyParameters, and to read input bytes into an output
 * array.
 */
package o;

public interface KeyExchangeCallback {
    void setup(boolean flag, KeyParameters parameters) throws IllegalArgumentException;

    int read(byte[] input, byte[] output) throws com.cardinalcommerce.a.KeyAgreementSpi$MQVwithSHA512KDFAndSharedInfo, IllegalStateException;
}
