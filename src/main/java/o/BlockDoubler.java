/*
 * Doubles a 16-byte block in GF(2^128); any other length throws.
 */
package o;

final class BlockDoubler {
    static byte[] doubleBlock(byte[] input) {
        if (input.length == 16) {
            byte[] output = new byte[16];
            for (int i = 0; i < 16; i++) {
                byte b = (byte) ((input[i] << 1) & 254);
                output[i] = b;
                if (i < 15) {
                    output[i] = (byte) (b | ((input[i + 1] >> 7) & 1));
                }
            }
            // Sign extension makes input[0] >> 7 either 0 or -1, so & 135 applies the reduction
            // constant 0x87 only when the shifted-out bit was set.
            output[15] = (byte) (((input[0] >> 7) & 135) ^ output[15]);
            return output;
        }
        throw new IllegalArgumentException("value must be a block.");
    }
}
