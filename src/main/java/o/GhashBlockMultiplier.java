/*
 * Multiplies in the GHASH field GF(2^128) with GCM's reflected bit order: setH loads a 16-byte key
 * into two 64-bit words, and multiplyAndStore raises it to a power by square-and-multiply and
 * writes the 16-byte result big-endian. setH must run before a positive power is used, since the
 * factor is copied from h.
 */
package o;

public final class GhashBlockMultiplier implements GhashMultiplier {
    private long[] h;

    @Override
    public final void setH(byte[] key) {
        long[] words = new long[2];
        int offset = 0;
        for (int index = 0; index < 2; index++) {
            int high = Pack.bigEndianToInt(key, offset);
            words[index] = (Pack.bigEndianToInt(key, offset + 4) & 4294967295L) | ((high & 4294967295L) << 32);
            offset += 8;
        }
        h = words;
    }

    @Override
    public final void multiplyAndStore(long power, byte[] output) {
        long[] result = new long[2];
        // The top bit of the high word is the field's 1 in this bit order, so a power of 0 writes
        // 1.
        result[0] = Long.MIN_VALUE;
        if (power > 0) {
            long[] factor;
            long[] source = this.h;
            if (source == null) {
                factor = null;
            } else {
                factor = new long[source.length];
                System.arraycopy(source, 0, factor, 0, source.length);
            }
            // Square-and-multiply: power 5 (binary 101) multiplies in H, squares to H^2 then H^4,
            // then multiplies in H^4, giving H^5.
            do {
                if ((power & 1L) != 0) {
                    multiply(result, factor);
                }
                // expand the factor into four words, then fold them back into two
                long[] wide = new long[4];
                BitExpander.expand(factor[0], wide, 0);
                BitExpander.expand(factor[1], wide, 2);
                long w0 = wide[0];
                long w1 = wide[1];
                long w2 = wide[2];
                long w3 = wide[3];
                // Reduces the four expanded words modulo the field polynomial back to two.
                long folded = w2 ^ (((w3 << 63) ^ (w3 << 62)) ^ (w3 << 57));
                factor[0] = w0 ^ (((folded ^ (folded >>> 1)) ^ (folded >>> 2)) ^ (folded >>> 7));
                factor[1] = ((((((w3 ^ (w3 >>> 1)) ^ (w3 >>> 2)) ^ (w3 >>> 7)) ^ w1) ^ (folded << 63)) ^ (folded << 62)) ^ (folded << 57);
                power >>>= 1;
            } while (power > 0);
        }
        int offset = 0;
        for (long word : result) {
            Pack.intToBigEndian((int) (word >>> 32), output, offset);
            Pack.intToBigEndian((int) word, output, offset + 4);
            offset += 8;
        }
    }

    // Multiplies x by y in the same field and bit order as the folding above, storing into x.
    private static void multiply(long[] x, long[] y) {
        long z0 = 0L;
        long z1 = 0L;
        long v0 = y[0];
        long v1 = y[1];
        // Scans x most significant bit first; shifting the bit into the sign position lets bits <
        // 0 test it.
        for (int i = 0; i < 128; i++) {
            long bits = i < 64 ? x[0] << i : x[1] << (i - 64);
            if (bits < 0) {
                z0 ^= v0;
                z1 ^= v1;
            }
            long carry = v1 & 1L;
            v1 = (v1 >>> 1) | (v0 << 63);
            // The conditional xor after each shift reduces v times x modulo the field polynomial.
            v0 = (v0 >>> 1) ^ (carry != 0 ? 0xE100000000000000L : 0L);
        }
        x[0] = z0;
        x[1] = z1;
    }
}
