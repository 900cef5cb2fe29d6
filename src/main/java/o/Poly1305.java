/*
 * Computes a 16-byte Poly1305 tag of a message under a 32-byte key. The first 16 key bytes give
 * the clamped multiplier r, and the last 16 give the value s that is added at the end. Each
 * 16-byte block is padded with a 1 byte and added into an accumulator held as five 26-bit limbs,
 * which is then multiplied by r modulo 2^130 - 5. For an empty message the tag is s.
 */
package o;

import java.util.Arrays;

/**
 * Poly1305 one-time authenticator.
 */
final class Poly1305 {

    /**
     * Reads four bytes little-endian into the low 32 bits of a long, so the value is never
     * negative.
     */
    private static long readLe32(byte[] b, int off) {
        return ((b[off] & 0xFFL)
                | ((b[off + 1] & 0xFFL) << 8)
                | ((b[off + 2] & 0xFFL) << 16)
                | ((b[off + 3] & 0xFFL) << 24))
                & 0xFFFFFFFFL;
    }

    private static void writeLe32(byte[] b, long v, int off) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v & 0xFF);
            v >>= 8;
        }
    }

    /**
     * Puts a 1 after the copied bytes and zeroes the rest. For a full chunk, block[16] becomes 1.
     * For a shorter last chunk, block[16] stays 0: 5 bytes give block[5] = 1 and zeros from index
     * 6 to 16.
     */
    private static void setupBlock(byte[] block, byte[] input, int offset) {
        int chunk = input.length;
        int maxLen = 16;
        int length = chunk - offset;
        if (length > maxLen) {
            length = maxLen;
        }
        System.arraycopy(input, offset, block, 0, length);
        block[length] = 1;
        if (length != 16) {
            Arrays.fill(block, length + 1, block.length, (byte) 0);
        }
    }

    // Poly1305 MAC computation
    static byte[] computeMac(byte[] key, byte[] message) {
        int inputLength = key.length;
        // Byte offsets 0, 3, 6, 9 and 12 with shifts of 0, 2, 4, 6 and 8 start each limb at bit
        // 26*i. The second masks do the standard clamping of r.
        long r0 = readLe32(key, 0) & 0x3ffffffL;
        long r1 = (readLe32(key, 3) >> 2) & 0x3ffffffL & 0x3ffff03L;
        long r2 = (readLe32(key, 6) >> 4) & 0x3ffffffL & 0x3ffc0ffL;
        long r3 = (readLe32(key, 9) >> 6) & 0x3ffffffL & 0x3f03fffL;
        long r4 = (readLe32(key, 12) >> 8) & 0x3ffffffL & 0x000fffffL;

        // Since 2^130 is 5 modulo p, these multiples fold limb products above 2^130 back down.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;

        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;

        byte[] block = new byte[17];
        for (int offset = 0; offset < message.length; offset += 16) {
            setupBlock(block, message, offset);
            h0 += readLe32(block, 0) & 0x3ffffffL;
            h1 += (readLe32(block, 3) >> 2) & 0x3ffffffL;
            h2 += (readLe32(block, 6) >> 4) & 0x3ffffffL;
            h3 += (readLe32(block, 9) >> 6) & 0x3ffffffL;
            // block[16] shifted by 24 sets bit 128 (104 + 24), which is the 2^128 pad bit of a
            // full block.
            h4 += ((readLe32(block, 12) >> 8) & 0x3ffffffL) | ((long) (block[16] << 24));

            long d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            long d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            long d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            long d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;

            // The carry chain brings each limb back to 26 bits, and the top carry times 5 wraps
            // into h0.
            h0 = d0 & 0x3ffffffL;
            d1 += d0 >> 26;
            h1 = d1 & 0x3ffffffL;
            d2 += d1 >> 26;
            h2 = d2 & 0x3ffffffL;
            d3 += d2 >> 26;
            h3 = d3 & 0x3ffffffL;
            d4 += d3 >> 26;
            h4 = d4 & 0x3ffffffL;
            h0 += (d4 >> 26) * 5;
            h1 += h0 >> 26;
            h0 &= 0x3ffffffL;
        }

        h2 += h1 >> 26;
        h1 &= 0x3ffffffL;
        h3 += h2 >> 26;
        h2 &= 0x3ffffffL;
        h4 += h3 >> 26;
        h3 &= 0x3ffffffL;
        h0 += (h4 >> 26) * 5;
        h4 &= 0x3ffffffL;
        h1 += h0 >> 26;
        h0 &= 0x3ffffffL;

        // Conditional subtraction of p = 2^130 - 5
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26);
        g0 &= 0x3ffffffL;
        long g2 = h2 + (g1 >> 26);
        g1 &= 0x3ffffffL;
        long g3 = h3 + (g2 >> 26);
        g2 &= 0x3ffffffL;
        long g4 = h4 + (g3 >> 26);
        g3 &= 0x3ffffffL;
        g4 -= 1 << 26;
        // The mask is all ones when h + 5 - 2^130 is negative (h < p), so h is kept; otherwise g =
        // h - p is used, chosen without a branch.
        long mask = g4 >> 63;
        long nmask = ~mask;

        h0 = (h0 & mask) | (g0 & nmask);
        h1 = (h1 & mask) | (g1 & nmask);
        h2 = (h2 & mask) | (g2 & nmask);
        h3 = (h3 & mask) | (g3 & nmask);
        h4 = (h4 & mask) | (g4 & nmask);

        // Convert to 32-bit words and add s (last 16 bytes of key)
        long h32_0 = (h0 | (h1 << 26)) & 0xffffffffL;
        long h32_1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        long h32_2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        long h32_3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;

        long s0 = readLe32(key, 16);
        long s1c = readLe32(key, 20);
        long s2c = readLe32(key, 24);
        long s3c = readLe32(key, 28);

        long sum0 = h32_0 + s0;
        // Carries between the words while adding s; the carry past 2^128 is dropped.
        long sum1 = (h32_1 + s1c) + (sum0 >> 32);
        long sum2 = (h32_2 + s2c) + (sum1 >> 32);
        long sum3 = ((h32_3 + s3c) + (sum2 >> 32)) & 0xffffffffL;

        byte[] result = new byte[16];
        writeLe32(result, sum0 & 0xffffffffL, 0);
        writeLe32(result, sum1 & 0xffffffffL, 4);
        writeLe32(result, sum2 & 0xffffffffL, 8);
        writeLe32(result, sum3, 12);
        return result;
    }
}
