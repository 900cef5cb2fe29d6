/*
 * Checks a byte range for UTF-8 well-formedness. findMalformedIndex skips the leading run of
 * non-negative bytes and hands the rest to scanFrom. scanFrom walks one sequence at a time based
 * on its lead byte and returns -1 as soon as a lead or following byte falls outside its range, or
 * 0 when the range ends cleanly. When the range ends partway through a multi-byte sequence,
 * checkTail and checkThreeByteSequence pack the pending bytes into one int, first byte lowest, or
 * return -1 when they cannot begin a valid sequence.
 */
package o;

final class Utf8Validator {
    static int checkThreeByteSequence(int byte1, int byte2, int byte3) {
        return (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) ? (byte1 ^ (byte2 << 8)) ^ (byte3 << 16) : -1;
    }

    /**
     * index is one past the lead byte, and scanFrom calls this only with two or fewer bytes left
     * after it, so remaining is 0, 1 or 2. Any other value throws AssertionError.
     */
    private static int checkTail(byte[] bytes, int index, int limit) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining == 1) {
                byte next = bytes[index];
                return (b <= -12 && next <= -65) ? b ^ (next << 8) : -1;
            } else if (remaining == 2) {
                return checkThreeByteSequence(b, bytes[index], bytes[index + 1]);
            } else {
                throw new AssertionError();
            }
        }
        // When only the lead byte remains, that byte itself is returned if it is at most -12; for
        // example, a lone -30 returns -30.
        return b > -12 ? -1 : (int) b;
    }

    private static int scanFrom(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int next = index + 1;
            byte b = bytes[index];
            if (b < (byte) 0) {
                // Bytes below -32 take exactly one following byte. A lead at the very end is
                // returned as pending, and leads below -62 fail. For example, with {-61, -87}, -61
                // is at least -62 and -87 is at most -65, so both bytes are consumed and the loop
                // continues.
                if (b < -32) {
                    if (next >= limit) {
                        return b;
                    }
                    if (b >= -62) {
                        index = next + 1;
                        if (bytes[next] <= (byte) -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (b < -16) {
                    if (next >= limit - 1) {
                        return checkTail(bytes, next, limit);
                    }
                    int third = next + 1;
                    byte second = bytes[next];
                    if (second <= (byte) -65 && ((b != (byte) -32 || second >= (byte) -96) && (b != (byte) -19 || second < (byte) -96))) {
                        index = third + 1;
                        if (bytes[third] <= (byte) -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (next >= limit - 2) {
                    return checkTail(bytes, next, limit);
                } else {
                    int third = next + 1;
                    int second = bytes[next];
                    if (second > -65) {
                        return -1;
                    }
                    // Adding 112 and combining the result with the lead shifted left by 28 checks
                    // the lead and the second byte together; any nonzero bits left after the shift
                    // by 30 reject the sequence.
                    second += 112;
                    if (((b << 28) + second) >> 30 != 0) {
                        return -1;
                    }
                    int fourth = third + 1;
                    if (bytes[third] > (byte) -65) {
                        return -1;
                    }
                    next = fourth + 1;
                    if (bytes[fourth] > (byte) -65) {
                        return -1;
                    }
                }
            }
            index = next;
        }
        return 0;
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the pending bytes of an incomplete trailing sequence.
    public static int findMalformedIndex(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= (byte) 0) {
            index++;
        }
        // Returns 0 when the whole range is non-negative, and also when it is empty or index
        // already equals or passes limit.
        return index < limit ? scanFrom(bytes, index, limit) : 0;
    }
}
