/*
 * Packs and unpacks 32-bit ints in a byte array at offset pos. It can write and read big-endian,
 * and read little-endian. Each call touches four bytes.
 */
package o;

public abstract class ByteUtils {

    public static void writeIntBigEndian(int value, byte[] buf, int pos) {
        buf[pos++] = (byte) (value >>> 24);
        buf[pos++] = (byte) (value >>> 16);
        buf[pos++] = (byte) (value >>> 8);
        buf[pos] = (byte) value;
    }

    public static int readIntBigEndian(byte[] buf, int pos) {
        // The top byte needs no mask because its sign bits shift out past bit 31. The lower bytes
        // need & 0xFF to stop sign extension.
        return buf[pos++] << 24 | (buf[pos++] & 0xFF) << 16 |
                (buf[pos++] & 0xFF) << 8 | (buf[pos] & 0xFF);
    }

    public static int readIntLittleEndian(byte[] buf, int pos) {
        return (buf[pos++] & 0xFF) | (buf[pos++] & 0xFF) << 8 |
                (buf[pos++] & 0xFF) << 16 | buf[pos] << 24;
    }
}
