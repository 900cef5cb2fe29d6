/*
 * read() produces a pair of int bounds, reusing the pair held in a static field of a reflectively
 * resolved class while a stored timestamp is set and the clock is within 1852 of it, and otherwise
 * rebuilding the pair as 0 to a reflectively computed end and saving the pair and the clock value
 * back. For a non-empty range it builds an entrySet, passes it to onYesButton.read, and hands a
 * packed value and the set's string list to a reflectively obtained object. Every member name
 * comes from write, decodeBytes or decodeBytesAlt, and each lookup is cached in
 * keySet.reflectionCache under a fixed key.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Only read() comes from getProfileName; every field and helper here is static, so all instances
 * share the same cached state.
 */
public final class setEmailError implements getProfileName {
    /**
     * Source bytes for decodeBytesAlt, indexed from the position derived from its start argument.
     */
    public static final byte[] encodedBytes = {};
    public static final int keyA;
    /**
     * Source bytes for decodeBytes; read() derives every decodeBytes argument from element 14 of
     * this array.
     */
    public static final byte[] encodedBytesAlt;
    public static final int keyB;
    /**
     * The three XOR keys below are each XORed with one shared 64-bit constant inside write and
     * folded into every output character, so changing any of them changes every string write
     * produces.
     */
    private static long xorKeyLong;
    private static char xorKeyChar;
    private static int xorKeyInt;

    static {
        keyA = 205;
        encodedBytesAlt = new byte[]{};
        keyB = 213;
        xorKeyLong = -5154246266653321272L;
        xorKeyChar = '\u5f85';
        xorKeyInt = 792647624;
    }

    @Override
    public final boolean read() {
        // Any Throwable, checked or not, leaves through rethrow, which lets the reflective calls
        // below throw checked exceptions from a method that declares none.
        try {
            Object[] bounds;
            // Two labelled blocks choose the path: break refresh jumps to the rebuild code after
            // the inner block, while break stored skips the rebuild and goes straight to the range
            // check with bounds already loaded.
            stored: {
                refresh: {
                    // Reuse the stored bounds unless no time was recorded or the recorded time is too old.
                    try {
                        // Here and at the later bounds and timestamp lookups the holder is
                        // resolved with arguments that evaluate to 3, 0 and 92 through platform
                        // calls with fixed results.
                        Class<?> holder = (Class<?>) keySet.resolveClass(View.MeasureSpec.getMode(0) + 3,
                                (char) ExpandableListView.getPackedPositionType(0L),
                                ExpandableListView.getPackedPositionGroup(0L) + 92);
                        byte first = (byte) encodedBytesAlt[14];
                        byte size = (byte) first;
                        Object[] fieldName = new Object[1];
                        // Arguments (b, b, b-1), with b taken from element 14, decode the
                        // timestamp field name; the bounds field uses (b-1, b-1, b) instead.
                        decodeBytes(first, size, (byte) (size - 1), fieldName);
                        long lastTime = holder.getField((String) fieldName[0]).getLong(null);
                        // -1 means no timestamp has been stored yet, so the pair must be rebuilt.
                        if (lastTime == -1L) {
                            break refresh;
                        }
                        // The stored pair stays valid for 1852 clock units; for example a time
                        // stored as 10000 is reused while the clock reads up to 11852.
                        long nextTime = lastTime + 1852L;
                        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char[] input = {};
                        char mask = (char) View.resolveSize(0, 0);
                        char[] table = {};
                        char[] keys = {};
                        Object[] className = new Object[1];
                        // write places the decoded clock class name in className[0], and the
                        // second call below decodes the clock method name the same way.
                        write(offset, input, mask, table, keys, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodOffset = 2064584660 - TextUtils.getCapsMode("", 0, 0);
                        char[] methodInput = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char methodMask = (char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 41433);
                        char[] methodTable = {};
                        char[] methodKeys = {};
                        Object[] methodName = new Object[1];
                        write(methodOffset, methodInput, methodMask, methodTable, methodKeys, methodName);
                        // The clock is a static no-argument method returning a Long; once its
                        // value exceeds lastTime + 1852 the block breaks to the rebuild path,
                        // otherwise execution falls through to reuse the stored pair.
                        if (nextTime < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                .longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflection failure during the freshness check becomes a bare
                        // RuntimeException, and the original cause is not kept.
                        throw new RuntimeException();
                    }
                    Class<?> holder = (Class<?>) keySet.resolveClass(3
                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            92 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte[] source = encodedBytesAlt;
                    byte first = (byte) (source[14] - 1);
                    byte start = (byte) source[14];
                    Object[] fieldName = new Object[1];
                    // (b-1, b-1, b) decodes the name of the static field that holds the bounds
                    // pair.
                    decodeBytes(first, (byte) first, start, fieldName);
                    // The field must hold an Object[] of two int[1] arrays, as the rebuild path
                    // writes it; break stored then skips the rebuild.
                    bounds = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break stored;
                }
                Object instance;
                try {
                    // The no-argument constructor is looked up once and cached under this key, so
                    // later rebuilds skip class resolution.
                    Object constructor = keySet.reflectionCache.get(-2114995564);
                    if (constructor == null) {
                        int length = Color.green(0) + 17;
                        float maxVolume = AudioTrack.getMaxVolume();
                        constructor = ((Class<?>) keySet.resolveClass(length,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5082),
                                175 - Color.argb(0, 0, 0, 0))).getDeclaredConstructor(null);
                        keySet.reflectionCache.put(-2114995564, constructor);
                    }
                    instance = ((Constructor<?>) constructor).newInstance(null);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's exception in InvocationTargetException;
                    // rethrowing getCause() propagates the target's own exception, and the wrapper
                    // is rethrown only when it has no cause. Each cached reflective call below
                    // repeats this pattern.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int end;
                try {
                    Object[] arguments = {instance};
                    Object method = keySet.reflectionCache.get(-1570828505);
                    if (method == null) {
                        Class<?> holder = (Class<?>) keySet.resolveClass(2
                                - (byte) KeyEvent.getModifierMetaStateMask(), (char) (android.os.Process.myTid() >> 22),
                                92 - View.resolveSize(0, 0));
                        byte first = (byte) (encodedBytesAlt[14] - 1);
                        byte start = (byte) encodedBytesAlt[14];
                        Object[] methodName = new Object[1];
                        decodeBytes(first, (byte) first, start, methodName);
                        method = holder.getMethod((String) methodName[0],
                                (Class<?>) keySet.resolveClass(24 - TextUtils.indexOf("", "", 0),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 95));
                        keySet.reflectionCache.put(-1570828505, method);
                    }
                    // The end of the range comes from a static method that takes the fresh
                    // instance and returns an Integer; its name is decoded with the same arguments
                    // as the bounds field name.
                    end = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // bounds always has this shape: index 0 holds the start and index 1 the end, each
                // in a one-element int array; a rebuilt pair always starts at 0.
                bounds = new Object[]{new int[1], new int[1]};
                ((int[]) bounds[0])[0] = 0;
                ((int[]) bounds[1])[0] = end;
                Class<?> holder = (Class<?>) keySet.resolveClass(3 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 92 - KeyEvent.keyCodeFromString(""));
                byte[] source = encodedBytesAlt;
                byte first = (byte) (source[14] - 1);
                byte start = (byte) source[14];
                Object[] fieldName = new Object[1];
                decodeBytes(first, (byte) first, start, fieldName);
                // The new pair is written to the shared field so that later calls inside the
                // freshness window reuse it instead of rebuilding.
                holder.getField((String) fieldName[0]).set(null, bounds);
                long now;
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // These inputs evaluate to offset 0, method offset 2064584660 and mask 41434,
                    // the same values as in the freshness check, so write yields the same clock
                    // class and method names in both places.
                    int offset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    char[] input = {};
                    char mask = (char) View.resolveSize(0, 0);
                    char[] table = {};
                    char[] keys = {};
                    Object[] className = new Object[1];
                    write(offset, input, mask, table, keys, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int methodOffset = 2064584661 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char[] methodInput = {};
                    char methodMask = (char) (41433 - TextUtils.lastIndexOf("", '0', 0));
                    char[] methodTable = {};
                    char[] methodKeys = {};
                    Object[] methodName = new Object[1];
                    write(methodOffset, methodInput, methodMask, methodTable, methodKeys, methodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The clock value is boxed as a Long and stored in the timestamp field, which the
                // next freshness check reads back.
                Long timestamp = now;
                Class<?> timeHolder = (Class<?>) keySet.resolveClass(3 - View.MeasureSpec.getMode(0),
                        (char) TextUtils.indexOf("", ""), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 92);
                byte timeFirst = (byte) encodedBytesAlt[14];
                byte timeSize = (byte) timeFirst;
                Object[] timeField = new Object[1];
                // (b, b, b-1) again decodes the timestamp field name, matching the decode in the
                // freshness check.
                decodeBytes(timeFirst, timeSize, (byte) (timeSize - 1), timeField);
                timeHolder.getField((String) timeField[0]).set(null, timestamp);
            }
            int end = ((int[]) bounds[1])[0];
            int start = ((int[]) bounds[0])[0];
            // Equal start and end mean an empty range, so nothing is reported and read() still
            // returns false.
            if (start != end) {
                // The set spans start to end with a third argument of 4096, and it goes to
                // onYesButton.read before its packed value and string list are read.
                entrySet set = new entrySet(start, end, 4096);
                onYesButton.read(set);
                // The high 32 bits of packedValue move to the low half, and 0xb is ORed into bits
                // 32 to 35; for example 0x0000000500000007 becomes 0xb00000005.
                long packed = set.packedValue() >> 32 & 0xffffffffL | 0xb00000000L;
                Object reporter;
                try {
                    Object method = keySet.reflectionCache.get(132409889);
                    if (method == null) {
                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) keySet.resolveClass(length, key,
                                1240 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.reflectionCache.put(132409889, method);
                    }
                    // The object that receives the report comes from a static no-argument method
                    // on the resolved class, cached under its own key.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = set.write;
                try {
                    // The arguments follow the parameter order int, long, List, String of the
                    // method looked up below, and that method is then invoked on reporter; the int
                    // is fixed and the String is always null.
                    Object[] arguments = new Object[4];
                    arguments[3] = null;
                    arguments[2] = entries;
                    arguments[1] = packed;
                    arguments[0] = 1781264278;
                    Object method = keySet.reflectionCache.get(1767713083);
                    if (method == null) {
                        int length = TextUtils.getTrimmedLength("") + 14;
                        char key = (char) View.resolveSize(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) keySet.resolveClass(length, key,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1224))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.reflectionCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // read() returns false on every normal exit, whether or not anything was reported.
            return false;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw in front of it only satisfies the compiler's flow
            // check.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void write(int offset, char[] input, char mask, char[] table, char[] keys, Object[] out) {
        // write works on copies of keys and table, so the caller's arrays stay unchanged; keys is
        // read at state.index % 4, so it needs four chars once input has four or more.
        try {
            onLifeCyclePause state = new onLifeCyclePause();
            int keyLength = keys.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // mask and offset alter the first key char and the third table entry before decoding
            // starts, so the same input decodes differently under different arguments.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            // state.index is both the loop counter and an input to the reflective helpers, so
            // those helpers see the current position.
            state.index = 0;
            while (state.index < length) {
                int tableIndex;
                try {
                    Object[] arguments = {state};
                    Object method = keySet.reflectionCache.get(1900226094);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> holder = (Class<?>) keySet.resolveClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 34, (char) (ImageFormat.getBitsPerPixel(0) + 24839),
                                508 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte size = (byte) 0;
                        byte first = (byte) size;
                        Object[] methodName = new Object[1];
                        decodeBytesAlt(size, first, (byte) first, methodName);
                        method = holder.getMethod((String) methodName[0], Object.class);
                        keySet.reflectionCache.put(1900226094, method);
                    }
                    // tableIndex and keyIndex come from static helpers that read the shared state,
                    // and both must fall inside tableCopy and keyCopy.
                    tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] arguments = {state};
                    Object method = keySet.reflectionCache.get(-1199347710);
                    if (method == null) {
                        method = ((Class<?>) keySet.resolveClass(21
                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (62306 - TextUtils.indexOf("", '0', 0, 0)), 1383 - TextUtils.indexOf("", '0')))
                                .getMethod("", Object.class);
                        keySet.reflectionCache.put(-1199347710, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each key char is multiplied by 32718 before mixing; for example a key char of 2
                // becomes 65436.
                int scaledKey = keyCopy[state.index % 4] * 32718;
                char tableValue = tableCopy[tableIndex];
                // This three-argument helper returns nothing, so its only channel back is the
                // state object it receives; state.value is read after the next call.
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = (int) tableValue;
                    arguments[1] = scaledKey;
                    arguments[0] = state;
                    Object method = keySet.reflectionCache.get(-1240317538);
                    if (method == null) {
                        method = ((Class<?>) keySet.resolveClass(Color.rgb(0, 0, 0) + 16777242,
                                (char) TextUtils.getTrimmedLength(""), 2297 - TextUtils.getTrimmedLength("")))
                                .getMethod("", Object.class, int.class, int.class);
                        keySet.reflectionCache.put(-1240317538, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledIndexKey = keyCopy[keyIndex] * 32718;
                char indexTableValue = tableCopy[tableIndex];
                char mixed;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = (int) indexTableValue;
                    arguments[0] = scaledIndexKey;
                    Object method = keySet.reflectionCache.get(249574645);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> holder = (Class<?>) keySet.resolveClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 30, (char) (TextUtils.indexOf("", '0') + 1064),
                                238 - KeyEvent.normalizeMetaState(0));
                        byte size = (byte) 0;
                        byte first = (byte) (size + 1);
                        Object[] methodName = new Object[1];
                        decodeBytesAlt(size, first, (byte) (first - 1), methodName);
                        method = holder.getMethod((String) methodName[0], int.class, int.class);
                        keySet.reflectionCache.put(249574645, method);
                    }
                    // The returned Character replaces tableCopy[keyIndex] and state.value replaces
                    // keyCopy[keyIndex], so later positions decode with a key and table that
                    // change as decoding proceeds.
                    mixed = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = state.value;
                int position = state.index;
                char encoded = input[state.index];
                // Each output char XORs the updated key char, the input char and the three static
                // keys after each key is XORed with one 64-bit constant, and the result is
                // narrowed to 16 bits.
                output[position] = (char) (int) (keyCopy[keyIndex] ^ encoded ^ (xorKeyLong ^ 0xb87870542f3ed7c8L)
                        ^ (int) (xorKeyInt ^ 0xb87870542f3ed7c8L) ^ (char) (int) (xorKeyChar ^ 0xb87870542f3ed7c8L));
                state.index++;
            }
            // The result is returned through out[0] because the method is void; an empty input
            // gives an empty string once the setup steps succeed.
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from encodedBytesAlt into out[0].
    private static void decodeBytes(int first, byte size, short start, Object[] out) {
        // Length, read position and starting byte are linear in the arguments; for example size 2,
        // start 1 and first 2 give length 12, position 3 and current 64.
        int length = 28 - size * 8;
        byte[] source = encodedBytesAlt;
        int position = 30 - start * 27;
        int current = 82 - first * 9;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        // With a null source the first byte is taken as position minus last instead.
        if (source == null) {
            index = -1;
            current = -last + position;
        }
        // Each pass stores current as the next byte, advances position and subtracts the source
        // byte there, so each result byte is a running difference.
        while (true) {
            index++;
            result[index] = (byte) current;
            position++;
            if (index == last) {
                // String(byte[], int) with hibyte 0 maps each byte to the char holding its low
                // eight bits, so every result char lies between 0 and 255.
                out[0] = new String(result, 0);
                return;
            }
            current = -source[position] + current;
        }
    }

    // Decodes a string from encodedBytes into out[0].
    private static void decodeBytesAlt(short size, short first, short start, Object[] out) {
        // Size 0 gives length 1, so the loop stores current and returns without reading
        // encodedBytes; both call sites in write pass size 0.
        int length = size * 3 + 1;
        // For example size 2 and start 1 give length 7 and position 0.
        int position = 4 - start * 4;
        byte[] source = encodedBytes;
        int current = first * 4 + 109;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            current = position + -last;
            index = 0;
            position++;
        } else {
            index = 0;
        }
        // Unlike decodeBytes, this loop reads the source only after storing a byte and checking
        // for the end, so the reads cover position through position + last - 1.
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte next = source[position];
            index++;
            current += -next;
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged and unwrapped,
        // and the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
