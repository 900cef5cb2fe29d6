package o;

final class LittleEndianBytes {
    // Reads the four bytes at i as an unsigned little-endian 32-bit value.
    static long readUnsignedIntLE(byte[] bytes, int i) {
        return ((((long) (bytes[i + 1] & 255)) << 8) | ((long) (bytes[i] & 255)) | (((long) (bytes[i + 2] & 255)) << 16) | (((long) (bytes[i + 3] & 255)) << 24)) & 4294967295L;
    }
}
