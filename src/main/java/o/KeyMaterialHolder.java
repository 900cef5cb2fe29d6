package o;

import javax.crypto.SecretKey;

/**
 * Lazily created, process-wide holder for KeyParameters, a SecretKey and two char arrays. Every
 * call to getInstance or to an array getter also updates the static counters counterA and counterB
 * with bitwise arithmetic and then reduces them modulo 128. The returned values come from the
 * instance fields alone.
 */
final class KeyMaterialHolder {
    static KeyMaterialHolder instance = null;
    private static int counterA = 0;
    private static int counterB = 1;
    KeyParameters parameters;
    SecretKey key;
    private char[] first;
    private char[] second;
    int counter;

    private KeyMaterialHolder() {
        this.counter = 0;
    }

    /**
     * The lock on the class makes the instance check and the counter updates atomic across
     * threads.
     */
    public static KeyMaterialHolder getInstance() {
        KeyMaterialHolder inst;

        synchronized (KeyMaterialHolder.class) {
            int current = counterB;
            int common = current & 0x73;
            int diff = (current | 0x73) & ~common;
            int carry = common << 1;
            // The bit arithmetic is the sum counterB + 0x73. For example, counterB = 1 gives (1 +
            // 115) % 128 = 116.
            counterA = ((diff & carry) + (diff | carry)) % 128;
            if (instance == null) {
                instance = new KeyMaterialHolder();
                int updated = counterB;
                int updatedCommon = updated & 0x5b;
                int updatedDiff = (updated | 0x5b) & ~updatedCommon;
                int updatedCarry = updatedCommon << 1;
                // The same addition with 0x5b, done only on first creation: 1 + 91 = 92.
                counterA = ((updatedDiff & updatedCarry) + (updatedDiff | updatedCarry)) % 128;
            }
            inst = instance;
            int last = counterA;
            int lastXor = last ^ 0x65;
            int lastShift = (last & 0x65 | lastXor) << 1;
            int lastNeg = -lastXor;
            // This works out to (counterA + 101) % 128. On the first call, 92 gives 193 % 128 =
            // 65.
            counterB = ((lastShift ^ lastNeg) + ((lastShift & lastNeg) << 1)) % 128;
        }
        return inst;
    }

    public final char[] getSecond() {
        int next = counterA + 88 - 1;
        // counterA + 87, kept within the modulus.
        counterB = next % 128;
        char[] result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            result = this.second;
            try {
                ((KeyMaterialHolder) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.second;
        }
        // counterB becomes (counterA + 35) % 128 before returning.
        counterB = (counterA + 36 - 1) % 128;
        return result;
    }

    public final char[] getFirst() {
        int current = counterA;
        int common = current & 0x67;
        int diff = ~common & (current | 0x67);
        int carry = common << 1;
        // The carry-and-xor form computes counterA + 0x67. For example, 0 gives 103.
        int next = (diff & carry) + (carry | diff);
        counterB = next % 128;
        char[] result;
        if ((next % 2 == 0 ? 14 : 64) != 64) {
            result = this.first;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.first;
        }
        int masked = current & 0x4b;
        // This simplifies to (counterA + 0x4b) % 128. For example, counterA = 10 gives 85.
        counterB = (((current ^ 0x4b | masked) << 1) - ~-((current | 0x4b) & ~masked) - 1) % 128;
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
