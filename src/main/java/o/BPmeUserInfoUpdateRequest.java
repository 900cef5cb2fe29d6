/*
 * Holds the cipher text and authentication tag of an authenticated encryption result. The
 * constructor rejects a null for either one and keeps the given arrays as passed.
 */
package o;

/**
 * An authenticated encryption output.
 */
public final class BPmeUserInfoUpdateRequest {
    /**
     * The cipher text.
     */
    public final byte[] cipherText;

    /**
     * The authentication tag.
     */
    public final byte[] write;

    public BPmeUserInfoUpdateRequest(byte[] byteArray, byte[] byteArray2) {
        if (byteArray == null) {
            throw new IllegalArgumentException("The cipher text must not be null");
        }

        cipherText = byteArray;

        // A null tag throws even though cipherText is already assigned, so no half-built instance
        // is returned.
        if (byteArray2 == null) {
            throw new IllegalArgumentException("The authentication tag must not be null");
        }

        write = byteArray2;
    }
}
