/*
 * Decrypts JWE content with a shared secret key and accepts only direct key use. The key's bit
 * length must equal the bit length declared by the header's content encryption, and the work then
 * goes to JweContentDecryption with this object's key and crypto context.
 */
package app;

import javax.crypto.SecretKey;

public class SecretKeyDecrypter extends KeyCryptoBase implements JweDecryption {
    public SecretKeyDecrypter(SecretKey secretKey) throws com.cardinalcommerce.dependencies.internal.nimbusds.jose.KeyLengthException {
        super(secretKey);
    }

    @Override
    public DecryptedContent decrypt(EncryptionHeader header, byte[] data) throws com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException {
        KeyAlgorithm algorithm = header.algorithm();
        if (algorithm.equals(KeyAlgorithm.DIRECT)) {
            ContentEncryption encryption = header.contentEncryption;
            // Example: a 32-byte key gives 256 bits and is accepted for a content encryption
            // declaring 256, while a 16-byte key is rejected with KeyLengthException.
            int i = encryption.keyBitLength;
            byte[] encoded = secretKey().getEncoded();
            int keyBits;
            // A key with no encoding counts as 0 bits, so it matches only an encryption that
            // declares 0.
            if (encoded == null) {
                keyBits = 0;
            } else {
                // Key length in bits; a length that does not fit an int is rejected.
                long bits = (long) encoded.length << 3;
                keyBits = (int) bits;
                if (keyBits != bits) {
                    throw new com.cardinalcommerce.a.setMinHeight();
                }
            }
            if (i == keyBits) {
                return JweContentDecryption.decrypt(header, data, secretKey(), null, cryptoContext());
            }
            throw new com.cardinalcommerce.dependencies.internal.nimbusds.jose.KeyLengthException(encryption.keyBitLength, encryption);
        }
        // Any algorithm other than DIRECT fails here, with a message built from the supported set.
        throw new com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException(AlgorithmMessages.unsupportedAlgorithm(algorithm, this.supportedAlgorithms));
    }
}
