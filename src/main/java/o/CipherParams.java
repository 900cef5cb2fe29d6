/*
 * Holds a getErrorDescription with key and iv byte arrays and a size, and offers a static bit
 * permutation on 64-bit words. The three-argument constructor copies key and iv into new arrays,
 * so later writes to the caller's arrays do not show here, and a null array leaves its field null.
 * That constructor sets size to 128, while the no-argument one leaves every field at its default.
 */
package o;

public final class CipherParams implements getTransactionId {
    public int size;
    public getErrorDescription description;
    byte[] iv;
    byte[] key;

    public CipherParams() {
    }

    public CipherParams(getErrorDescription cipher, byte[] keyBytes, byte[] ivBytes) {
        this.description = cipher;
        this.key = null;
        if (keyBytes != null) {
            this.key = new byte[keyBytes.length];
            System.arraycopy(keyBytes, 0, this.key, 0, keyBytes.length);
        }
        this.size = 128;
        this.iv = null;
        if (ivBytes != null) {
            this.iv = new byte[ivBytes.length];
            System.arraycopy(ivBytes, 0, this.iv, 0, ivBytes.length);
        }
    }

    // Permutes the bits of the value and writes them, masked to alternating bit positions, into two output words.
    public static void spread(long originalValue, long[] spreadValue, int offset) {
        // Each step is a delta swap: the bits picked by the mask trade places with the bits the
        // shift distance above them. For example, the first step exchanges bits 16–31 with bits
        // 32–47 and leaves the rest alone, so the chain only reorders bits.
        long swap = (originalValue ^ (originalValue >>> 16)) & 0xFFFF0000L;
        long originalValue2 = originalValue ^ (swap ^ (swap << 16));
        swap = (originalValue2 ^ (originalValue2 >>> 8)) & 0xFF000000FF00L;
        long originalValue3 = originalValue2 ^ (swap ^ (swap << 8));
        swap = (originalValue3 ^ (originalValue3 >>> 4)) & 0xF000F000F000F0L;
        long originalValue4 = originalValue3 ^ (swap ^ (swap << 4));
        swap = (originalValue4 ^ (originalValue4 >>> 2)) & 0xC0C0C0C0C0C0C0CL;
        long originalValue5 = originalValue4 ^ (swap ^ (swap << 2));
        swap = (originalValue5 ^ (originalValue5 >>> 1)) & 0x2222222222222222L;
        long originalValue6 = originalValue5 ^ (swap ^ (swap << 1));
        // Both outputs use one mask, and the second takes the permuted value shifted up by one, so
        // between them each bit of the permuted value appears once.
        spreadValue[offset] = originalValue6 & -6148914691236517206L;
        spreadValue[offset + 1] = (originalValue6 << 1) & -6148914691236517206L;
    }
}
