/*
 * Encodes bytes as lowercase hex, two characters per byte.
 */
package o;

public final class PNIntent {
    public static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length << 1);
        for (byte b : bArr) {
            // Masking makes the byte unsigned: -1 becomes 255, which is written as "ff".
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }
}
