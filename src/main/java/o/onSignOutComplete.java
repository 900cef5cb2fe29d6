/*
 * Static helpers for okio byte handling. They check offset and count bounds and compare byte
 * ranges, and they format bytes and ints as hex text. They reverse byte order for short, int and
 * long values. A shared UnsafeCursor and an int sentinel act as default-argument markers.
 * resolveCursor swaps the shared cursor for a fresh one, and resolveSize swaps the sentinel for
 * the full length of the data.
 */
package o;

import okio.Buffer;
import okio.ByteString;

public final class onSignOutComplete {

    // Marks a size argument that was left at its default value.
    private static final int sentinel;
    /**
     * Used only as a marker. resolveCursor never hands it back, so callers never share its
     * position state.
     */
    private static final Buffer.UnsafeCursor sharedCursor;

    static {
        Buffer.UnsafeCursor unsafeCursor = new Buffer.UnsafeCursor();
        sharedCursor = unsafeCursor;
        sentinel = -1234567890;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // OR-ing offset and count is negative if either one is. Checking count against size minus
        // offset avoids overflowing offset plus count. For example, size 10, offset 8 and count 3
        // gives 10 - 8 = 2 < 3, so it throws.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            StringBuilder sb = new StringBuilder("size=");
            sb.append(j);
            sb.append(" offset=");
            sb.append(j2);
            sb.append(" byteCount=");
            sb.append(j3);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * Indices are not checked here, so the caller must keep both ranges inside their arrays. A
     * count of zero or less returns true.
     */
    public static final boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        AnalyticsDatabase_Impl.write(bArr, "");
        AnalyticsDatabase_Impl.write(bArr2, "");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final String byteToHex(byte b) {
        // The value is masked after the shift, so a negative byte's sign bits cannot push the
        // index past 15. A byte of -1 gives indices 15 and 15.
        char[] cArr = {HexDigits.chars()[(b >> 4) & 15], HexDigits.chars()[b & 15]};
        AnalyticsDatabase_Impl.write(cArr, "");
        return new String(cArr);
    }

    public static final String intToHex(int i) {
        // Zero is handled first because the leading-zero loop would otherwise strip all eight
        // characters.
        if (i == 0) {
            return "0";
        }
        char[] cArr = new char[8];
        cArr[0] = HexDigits.chars()[(i >> 28) & 15];
        cArr[1] = HexDigits.chars()[(i >> 24) & 15];
        cArr[2] = HexDigits.chars()[(i >> 20) & 15];
        cArr[3] = HexDigits.chars()[(i >> 16) & 15];
        cArr[4] = HexDigits.chars()[(i >> 12) & 15];
        cArr[5] = HexDigits.chars()[(i >> 8) & 15];
        cArr[6] = HexDigits.chars()[(i >> 4) & 15];
        cArr[7] = HexDigits.chars()[i & 15];
        int i4 = 0;
        // Skip leading zeros.
        while (i4 < 8 && cArr[i4] == '0') {
            i4++;
        }
        AnalyticsDatabase_Impl.write(cArr, "");
        GetLinkedCardsRequest.Companion companion = GetLinkedCardsRequest.COMPANION;
        GetLinkedCardsRequest.Companion.checkBounds(i4, 8, 8);
        // For 31, the first six nibbles are zero, so i4 is 6 and only the last two characters are
        // returned.
        return new String(cArr, i4, 8 - i4);
    }

    public static final Buffer.UnsafeCursor getSharedCursor() {
        return sharedCursor;
    }

    public static final Buffer.UnsafeCursor resolveCursor(Buffer.UnsafeCursor unsafeCursor) {
        AnalyticsDatabase_Impl.write(unsafeCursor, "");
        // The comparison is by reference. Only the shared instance is replaced, with a new cursor
        // on each call.
        if (unsafeCursor != sharedCursor) {
            return unsafeCursor;
        }
        return new Buffer.UnsafeCursor();
    }

    public static final int getSentinel() {
        return sentinel;
    }

    public static final int resolveSize(ByteString byteString, int i) {
        AnalyticsDatabase_Impl.write(byteString, "");
        // Only the exact sentinel value means the whole ByteString. Any other value, including a
        // negative one, is returned unchanged.
        return i == sentinel ? byteString.size() : i;
    }

    public static final int resolveSize(byte[] bArr, int i) {
        AnalyticsDatabase_Impl.write(bArr, "");
        return i == sentinel ? bArr.length : i;
    }

    public static final int reverseBytes(int i) {
        // Swaps the four bytes, so 0x11223344 becomes 0x44332211. The unsigned shifts keep the
        // sign bit from spreading.
        return ((i & 16711680) >>> 8) | (i & 255) << 24 | ((-16777216) & i) >>> 24 | (65280 & i) << 8;
    }

    public static final long reverseBytes(long j) {
        // Moves each of the eight bytes to its mirrored position. The top byte is masked as the
        // complement of its lower 56 bits and shifted unsigned, so no sign fill is added.
        return (j & 0xff00L) << 40 | (~0xffffffffffffffL & j) >>> 56 | (0xff000000000000L & j) >>> 40 | (0xff0000000000L & j) >>> 24 | (0xff00000000L & j) >>> 8 | (0xff000000L & j) << 8 | (0xff0000L & j) << 24 | (0xffL & j) << 56;
    }

    public static final short reverseBytes(short s) {
        // Masking to 16 bits first stops sign extension from leaking into the high byte. 0x1234
        // becomes 0x3412.
        int s2 = s & 65535;
        return (short) (((s2 & 255) << 8) | ((65280 & s2) >>> 8));
    }
}
