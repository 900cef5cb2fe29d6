/*
 * Holds video quality strings read from a JSON object with medium, high and extraHigh keys, and
 * picks one for a device's screen size class. The String constructor runs the text through
 * parseJson, which fills only the keys present and sets usable. forScreen later reads those fields
 * in a fallback order. The static counters flowState and flowStateTemp are shared by the methods
 * that mix them. Most updates reduce to adding a constant modulo 128. findCallerName walks the
 * current stack and reads each frame through reflection, using a class name and a method name
 * rebuilt by decode from encodedBytes.
 */
package o;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoQualityConfig implements Serializable {
    public static final int BUFFER_SIZE;
    // Counters mixed on every call; some branches below depend on their parity.
    private static int flowState = 1;
    private static int flowStateTemp = 0;
    // Table read by decode().
    private static byte[] encodedBytes = {115, -116, -69, 19, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -31, 21, 0, -6, 25, -28, 19, 0, 0, 34, -37, 9, -6, 10, -7, -4, 4, -13, 51, -39, 13, -16, 2, 39, -17, -10, 10};
    /**
     * Quality strings copied from the JSON keys of the same name. Each stays null when its key is
     * absent, and forScreen treats null as not set.
     */
    private String extraHigh;
    private String high;
    private String medium;
    /**
     * True once the String constructor accepts its input. False for malformed JSON and for
     * instances built with the no-argument constructor.
     */
    public boolean usable;

    static {
        BUFFER_SIZE = 132;
    }

    // Returns the first reflected stack frame value, from index 1 on, that is neither the
    // given class's name nor starts with "java.lang.Thread".
    public static String findCallerName(Class<?> type) {
        try {
            // Frame 0 of a Throwable created here is this method itself, which is why the scan
            // below starts at index 1.
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            int state = flowState;
            int masked = state & 0x2d;
            int merged = state | 0x2d;
            int enabled = 1;
            // The bit expression equals flowState plus 45 (0x2d), modulo 128. With flowState at
            // its initial 1 this gives 46.
            flowStateTemp = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
            int index = 1;
            while (true) {
                // Running past the last frame ends the scan. flowStateTemp plus 115 (0x73) goes
                // into flowState and null is returned, which is also the result for a stack of one
                // frame.
                if ((index < stackTrace.length ? 1 : 0) != 1) {
                    int current = flowStateTemp;
                    int common = current & 0x73;
                    int distinct = (current | 0x73) & ~common;
                    int carry = common << 1;
                    flowState = ((distinct ^ carry) + ((distinct & carry) << 1)) % 128;
                    return null;
                }
                int current = flowState;
                int doubled = (current ^ 0x59 | current & 0x59) << 1;
                int negated = -(current & ~0x59 | ~current & 0x59);
                // Same add-and-wrap pattern: flowStateTemp becomes flowState plus 89 (0x59),
                // modulo 128. For example, 46 gives 7.
                flowStateTemp = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                StackTraceElement element = stackTrace[index];
                Object frameValue;
                try {
                    // A class name and a no-argument method name are rebuilt from encodedBytes,
                    // and that method is then called on the frame element by reflection. Every
                    // lookup in this loop uses the same byte arguments, so all of them reach the
                    // same method.
                    byte first = (byte) (encodedBytes[36] - 1);
                    byte second = (byte) encodedBytes[16];
                    Object[] classHolder = new Object[1];
                    decode(first, second, (byte) (second + 1), classHolder);
                    Class<?> reflectedClass = Class.forName((String) classHolder[0]);
                    byte third = (byte) encodedBytes[16];
                    byte fourth = (byte) encodedBytes[16];
                    Object[] methodHolder = new Object[1];
                    decode(third, (byte) (third + 1), fourth, methodHolder);
                    frameValue = reflectedClass.getMethod((String) methodHolder[0], (Class<?>[]) null)
                            .invoke(element, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A frame whose value equals the given class's name, in Class.getName form, is
                // passed over, so frames of that class itself are skipped.
                if ((!frameValue.equals(type.getName()) ? 77 : 98) == 77) {
                    int counter = flowState;
                    // This reduces to flowState plus 67 (0x43), kept modulo 128 in flowStateTemp.
                    int sum = ((counter | 0x43) << 1) - (counter ^ 0x43);
                    flowStateTemp = sum % 128;
                    if ((sum % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            byte first = (byte) (encodedBytes[36] - 1);
                            byte second = (byte) encodedBytes[16];
                            Object[] classHolder = new Object[1];
                            decode(first, second, (byte) (second + 1), classHolder);
                            Class<?> reflectedClass = Class.forName((String) classHolder[0]);
                            byte third = (byte) encodedBytes[16];
                            byte fourth = (byte) encodedBytes[16];
                            Object[] methodHolder = new Object[1];
                            decode(third, (byte) (third + 1), fourth, methodHolder);
                            String discarded = (String) reflectedClass
                                    .getMethod((String) methodHolder[0], (Class<?>[]) null)
                                    .invoke(element, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            throw new ArithmeticException();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The frame value is fetched again, through the same reflective call, for the
                    // prefix test below.
                    String frameName;
                    try {
                        byte first = (byte) (encodedBytes[36] - 1);
                        byte second = (byte) encodedBytes[16];
                        Object[] classHolder = new Object[1];
                        decode(first, second, (byte) (second + 1), classHolder);
                        Class<?> reflectedClass = Class.forName((String) classHolder[0]);
                        byte third = (byte) encodedBytes[16];
                        byte fourth = (byte) encodedBytes[16];
                        Object[] methodHolder = new Object[1];
                        decode(third, (byte) (third + 1), fourth, methodHolder);
                        frameName = (String) reflectedClass.getMethod((String) methodHolder[0], (Class<?>[]) null)
                                .invoke(element, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // indexOf returns 0 only when the value starts with the prefix. A value that
                    // does not start with it is returned, and the others fall through to the next
                    // frame.
                    if ((frameName.indexOf("java.lang.Thread") != 0 ? 0 : 1) == 0) {
                        String callerName;
                        try {
                            byte first = (byte) (encodedBytes[36] - 1);
                            byte second = (byte) encodedBytes[16];
                            Object[] classHolder = new Object[1];
                            decode(first, second, (byte) (second + 1), classHolder);
                            Class<?> reflectedClass = Class.forName((String) classHolder[0]);
                            byte third = (byte) encodedBytes[16];
                            byte fourth = (byte) encodedBytes[16];
                            Object[] methodHolder = new Object[1];
                            decode(third, (byte) (third + 1), fourth, methodHolder);
                            callerName = (String) reflectedClass
                                    .getMethod((String) methodHolder[0], (Class<?>[]) null)
                                    .invoke(element, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // flowStateTemp plus 31, modulo 128, becomes flowState before the value is
                        // returned.
                        int step = flowStateTemp + 32 - 1;
                        flowState = step % 128;
                        if ((step % 2 != 0 ? 0 : enabled) != 0) {
                            try {
                                ((VideoQualityConfig) null).superHashCode();
                                return callerName;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return callerName;
                    }
                }
                // Together these two steps move index forward by exactly one frame.
                index += 2;
                index--;
                // Equals flowState plus 45, modulo 128, the same step taken before the loop.
                int last = flowState;
                int xored = last ^ 0x2d;
                int shifted = (last & 0x2d) << 1;
                flowStateTemp = (((xored | shifted) << 1) - (shifted ^ xored)) % 128;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Leaves every quality null and usable at its default of false.
     */
    public VideoQualityConfig() {
    }

    public VideoQualityConfig(String str) {
        // Input that is empty or exactly "{}" counts as usable without parsing, and all qualities
        // stay null. A null str throws NullPointerException.
        if (str.equals("{}") || str.equals("")) {
            this.usable = true;
        } else {
            // usable records whether the text parsed as a JSON object.
            this.usable = parseJson(str);
        }
    }

    /**
     * Copies each of the three keys that is present into its field, leaves absent ones null, and
     * returns true. Malformed text, or text that is not a JSON object, makes the JSONObject
     * constructor throw JSONException. has and optString do not throw it, so false comes back with
     * no field set.
     */
    private boolean parseJson(String str) {
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("medium")) {
                // flowState plus 61, modulo 128, is kept in flowStateTemp.
                int sum = flowState + 62 - 1;
                flowStateTemp = sum % 128;
                int parity = sum % 2;
                if ((parity != 0 ? 0 : 1) == 1) {
                    this.medium = json.optString("medium", "");
                } else {
                    this.medium = json.optString("medium", "");
                    try {
                        throw new ArithmeticException();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            if (json.has("extraHigh")) {
                int state = flowState;
                // These lines reduce to flowState plus 55 (0x37), since 2*(s|55) minus (s^55)
                // equals s+55. With s at 1 that is 110 minus 54, giving 56.
                int doubled = (state ^ 0x37 | state & 0x37) << 1;
                int negated = -(state & ~0x37 | ~state & 0x37);
                int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                flowStateTemp = sum % 128;
                int parity = sum % 2;
                if ((parity != 0 ? 81 : 36) == 36) {
                    this.extraHigh = json.optString("extraHigh", "");
                } else {
                    this.extraHigh = json.optString("extraHigh", "");
                    ((VideoQualityConfig) null).superHashCode();
                }
            }
            if (json.has("high")) {
                int state = flowStateTemp;
                int xored = state ^ 0x4b;
                int carry = (state & 0x4b) << 1;
                // flowStateTemp plus 75 (0x4b) goes into flowState, and after the field is set,
                // flowState plus 11 (0xb) goes back into flowStateTemp.
                flowState = ((xored ^ carry) + ((carry & xored) << 1)) % 128;
                this.high = json.optString("high", "");
                int next = flowState;
                int nextXored = next ^ 0xb;
                int nextCarry = (next & 0xb) << 1;
                flowStateTemp = (((nextXored | nextCarry) << 1) - (nextCarry ^ nextXored)) % 128;
            }
            // Whatever keys were found, both counters advance once more: flowStateTemp plus 79
            // goes into flowState, and that value plus 11 goes into flowStateTemp, each modulo
            // 128.
            int state = (flowStateTemp + 80 - 1) % 128;
            flowState = state;
            int toggled = state & ~0xb | ~state & 0xb;
            int carry = (state & 0xb) << 1;
            flowStateTemp = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Picks the stored quality string that suits the device's screen size class. It falls back to
     * lower qualities that are set, and to an empty string when none is.
     */
    public final String forScreen(Context context) {
        int state = flowStateTemp;
        int common = state & 0x21;
        int doubled = (state ^ 0x21 | common) << 1;
        int negated = -((state | 0x21) & ~common);
        // Equals flowStateTemp plus 33 (0x21), modulo 128.
        flowState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // The low four bits of screenLayout hold the Android size class: 0 undefined, 1 small, 2
        // normal, 3 large, 4 xlarge.
        int screenSize = context.getResources().getConfiguration().screenLayout & 0xf;
        int marker = 87;
        int cleared = 0;
        // Stays the result when no suitable field is set.
        String str = "";
        // Normal screens (2) take high, then medium.
        if (screenSize != 2) {
            // Large and xlarge screens (3, 4) take extraHigh, then high, then medium. Any other
            // size, small and undefined included, takes only medium.
            if (screenSize != 3 && screenSize != 4) {
                String candidate = this.medium;
                // Only null counts as missing. A medium stored as "" from JSON is non-null, so it
                // is returned as it is.
                if ((candidate != null ? 81 : 1) != 1) {
                    int current = flowStateTemp;
                    flowState = (current + 48 - 1) % 128;
                    flowState = ((current ^ 0x4f) + ((current & 0x4f) << 1)) % 128;
                    str = candidate;
                } else {
                    int current = flowStateTemp;
                    int xored = current ^ 0x5f;
                    int carry = (current & 0x5f) << 1;
                    flowState = ((xored & carry) + (carry | xored)) % 128;
                }
                int current = flowState;
                flowStateTemp = ((current & ~0x1d | ~current & 0x1d) + ((current & 0x1d) << 1)) % 128;
            } else {
                // extraHigh is chosen whenever it is non-null.
                String candidate = this.extraHigh;
                int mixed;
                if ((candidate != null ? 0 : 1) != 1) {
                    int current = flowStateTemp;
                    int shared = current & 0x6f;
                    int twice = (current ^ 0x6f | shared) << 1;
                    int minus = -((current | 0x6f) & ~shared);
                    // flowState becomes flowStateTemp plus 111 (0x6f), and flowStateTemp becomes
                    // that value plus 9, each modulo 128.
                    int total = ((twice ^ minus) + ((minus & twice) << 1)) % 128;
                    flowState = total;
                    int low = total & 9;
                    mixed = ((total ^ 9 | low) << 1) - ~-(~low & (total | 9)) - 1;
                    flowStateTemp = mixed % 128;
                    str = candidate;
                } else {
                    // Reached only when extraHigh is null. high is tried next, and medium only
                    // when high is also null.
                    candidate = this.high;
                    if ((candidate != null ? 0 : 1) != 0) {
                        candidate = this.medium;
                        if ((candidate != null ? 69 : 87) != 69) {
                            int current = flowStateTemp;
                            flowState = ((current & 0x75) + (current | 0x75)) % 128;
                        } else {
                            int current = flowStateTemp;
                            int shared = current & 0x5d;
                            int twice = (current ^ 0x5d | shared) << 1;
                            int minus = -((current | 0x5d) & ~shared);
                            int total = ((twice | minus) << 1) - (minus ^ twice);
                            flowState = total % 128;
                            if ((total % 2 != 0 ? 1 : cleared) != 1) {
                                try {
                                    throw new ArithmeticException();
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            str = candidate;
                        }
                    } else {
                        int current = flowState;
                        int xored = current ^ 0x6d;
                        int twice = (current & 0x6d | xored) << 1;
                        int minus = -xored;
                        int total = (twice ^ minus) + ((minus & twice) << 1);
                        flowStateTemp = total % 128;
                        if ((total % 2 != 0 ? 94 : 32) != 32) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        current += 68;
                        mixed = ~current + (current << 1);
                        flowStateTemp = mixed % 128;
                        str = candidate;
                    }
                }
                // After any large-screen choice, flowState is set to flowStateTemp plus 113
                // (0x71), modulo 128.
                int current = flowStateTemp;
                int xored = current ^ 0x71;
                int twice = (current & 0x71 | xored) << 1;
                int minus = -xored;
                flowState = ((twice & minus) + (twice | minus)) % 128;
            }
        } else {
            // On a normal screen, high is used whenever it is non-null.
            String candidate = this.high;
            if ((candidate != null ? 49 : 40) != 49) {
                // high is null here, so medium is the only fallback.
                candidate = this.medium;
                if ((candidate != null ? 73 : 88) != 73) {
                    int current = flowStateTemp;
                    int shared = current & 0x4d;
                    int either = current ^ 0x4d | shared;
                    flowState = ((shared ^ either) + ((either & shared) << 1)) % 128;
                } else {
                    int total = flowStateTemp + 124 - 1;
                    int wrapped = total % 128;
                    flowState = wrapped;
                    if ((total % 2 == 0 ? 39 : 45) == 39) {
                        try {
                            throw new ArithmeticException();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    flowStateTemp = (((wrapped | 0x38) << 1) - (wrapped ^ 0x38) - 1) % 128;
                    str = candidate;
                }
            } else {
                int current = flowStateTemp;
                int total = -2 - ~((current & 0x20) + (current | 0x20));
                flowState = total % 128;
                if ((total % 2 != 0 ? 1 : cleared) != 1) {
                    try {
                        throw new ArithmeticException();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                flowState = ((current & ~0x5d | ~current & 0x5d) - ~((current & 0x5d) << 1) - 1) % 128;
                str = candidate;
            }
            // flowStateTemp plus 95, modulo 128, goes into flowState whichever field was used.
            flowState = (flowStateTemp + 97 - 1 - 1) % 128;
        }
        // Before str is returned, flowState is set to flowStateTemp plus 23, modulo 128.
        int total = flowStateTemp + 24 - 1;
        flowState = total % 128;
        if ((total % 2 != 0 ? 79 : marker) != 79) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    // Rebuilds a string from encodedBytes and stores it in out[0].
    private static void decode(short count, short seed, byte offset, Object[] out) {
        // The starting table index is 29 minus 26 times offset. The loop increments before each
        // read, so the first byte used is the one after it.
        int position = 29 - offset * 26;
        byte[] table = encodedBytes;
        // This is the first character code. Each later code is the previous code minus the next
        // table byte plus 2, cut to its low 8 bits by the byte cast. For example, a previous code
        // of 100 and a table byte of 5 give 97.
        int value = 106 - seed * 3;
        // The output length is 15 per unit of count plus 12, so count 1 gives 27 characters. A
        // negative count makes the length negative, and the array allocation then throws
        // NegativeArraySizeException.
        int length = count * 15 + 12;
        byte[] chars = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value = length - value + 2;
        } else {
            written = 0;
        }
        while (true) {
            chars[written] = (byte) value;
            if (++written == length) {
                // The String constructor with a high byte of 0 maps each byte to the char with the
                // same unsigned value, 0 to 255, without using a charset.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            // A position that runs past the end of the table throws
            // ArrayIndexOutOfBoundsException.
            value = value - table[position] + 2;
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable leaves unchanged. At the call site T is
     * inferred as RuntimeException, which lets a method that declares no checked exceptions throw
     * one. The return type only lets callers write throw before the call, because the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
