/*
 * Runs a cached reflective check each time zzg is called, then answers zzg's numbered requests for
 * this message type. Class and member names come from decodeStringA, decodeStringB and
 * decodeChars, and classes are found through keySet.resolveClass. zzg reads a stored result array
 * and a stored time from static fields. When there is no stored time, or it is too old, zzg
 * fetches a new array and stores both values again. If the array's two int values differ, zzg
 * builds an entrySet report and hands it to reflected calls before it continues. The static
 * initializer must run write() before anything calls decodeChars, because decodeChars XORs with
 * read.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The class extends zzed and keeps a single DEFAULT_INSTANCE, which it registers through zzed.zzU
 * when the class loads.
 */
public final class getSubscription extends zzed implements zzfp {
    /**
     * Key mixed into every decodeChars result. Only write() assigns it, so it is zero until the
     * static initializer runs.
     */
    private static long read;
    public static final byte[] encodedStrings = {};
    public static final int encodedLengthA;
    /**
     * Source bytes for decodeStringA; zzg picks its arguments from fixed indexes 8, 19 and 51 of
     * this array.
     */
    public static final byte[] encodedBytes;
    public static final int decodeSeed;
    private static final getSubscription DEFAULT_INSTANCE;
    private int bitField0;
    public int barcodeFormats;
    public int frameRate;
    public int maxResults;
    public int scanMode;
    public int threadCount;
    public int timeoutMillis;
    public boolean enableZoom;

    static {
        encodedLengthA = 237;
        encodedBytes = new byte[]{};
        decodeSeed = 106;
        // write() runs before DEFAULT_INSTANCE is built, so read already holds its key before any
        // later decodeChars call uses it.
        write();
        DEFAULT_INSTANCE = new getSubscription();
        // This is the last step of class loading, so zzU only ever receives a fully built
        // DEFAULT_INSTANCE.
        zzed.zzU(getSubscription.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so callers reach instances only through zzg case 3, getInstance
     * or defaultInstance.
     */
    private getSubscription() {
    }

    static getSubscription getInstance() {
        return DEFAULT_INSTANCE;
    }

    static void write() {
        // This is the only write to read; decodeChars XORs it with a second constant.
        read = -2284480356181944732L;
    }

    public static getSubscription defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        try {
            Object[] result;
            // Reuse the stored check result unless none is stored or it is too old.
            loaded: {
                refresh: {
                    try {
                        Class holder = (Class) keySet.resolveClass(3
                                - (ViewConfiguration.getEdgeSlop() >> 16), (char) TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 172);
                        byte b = (byte) encodedBytes[8];
                        byte b2 = (byte) -encodedBytes[51];
                        Object[] name = new Object[1];
                        decodeStringA(b, b2, (byte) (b2 | 6), name);
                        long timestamp = holder.getField((String) name[0]).getLong(null);
                        // A stored time of -1 means nothing is cached yet, so control skips the
                        // reuse branch and fetches a fresh result.
                        if (timestamp == -1L) {
                            break refresh;
                        }
                        int classKey = 62897 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char[] className = {};
                        Object[] decodedClass = new Object[1];
                        decodeChars(classKey, className, decodedClass);
                        Class<?> clock = Class.forName((String) decodedClass[0]);
                        int methodKey = 24623 - TextUtils.getOffsetAfter("", 0);
                        char[] methodName = {};
                        Object[] decodedMethod = new Object[1];
                        decodeChars(methodKey, methodName, decodedMethod);
                        // The current value comes from a static no-argument method found through
                        // decodeChars. Once it is more than 2025 units past the stored time, the
                        // cached array is too old and is fetched again.
                        if (timestamp + 2025L < ((Long) clock.getDeclaredMethod((String) decodedMethod[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflection failure on this path ends zzg with a RuntimeException
                        // that has no cause attached.
                        throw new RuntimeException();
                    }
                    int classOffset = 2 - android.os.Process.getGidForName("");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) keySet.resolveClass(classOffset,
                            (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                            172 - View.getDefaultSize(0, 0));
                    byte[] bytes = encodedBytes;
                    byte b = (byte) -bytes[51];
                    byte b2 = (byte) bytes[19];
                    Object[] name = new Object[1];
                    decodeStringA(b, (byte) (b - 4), b2, name);
                    result = (Object[]) holder.getField((String) name[0]).get(null);
                    // With a usable cached array, this skips the fetch and both stores and goes
                    // straight to the comparison.
                    break loaded;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    // The fresh result comes from a static (int, int) method called with zzg's
                    // request code and 0.
                    args[0] = i;
                    // The Method is looked up once and kept in keySet.methodCache under a fixed
                    // key, so later calls skip both the name decoding and the lookup.
                    Object method = keySet.methodCache.get(-359819679);
                    if (method == null) {
                        int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class holder = (Class) keySet.resolveClass(classOffset,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                172 - Color.green(0));
                        byte b = (byte) encodedBytes[19];
                        byte b2 = (byte) b;
                        Object[] name = new Object[1];
                        decodeStringA(b, b2, (byte) (b2 | 0x2c), name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        keySet.methodCache.put(-359819679, method);
                    }
                    result = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps what the target throws in an InvocationTargetException.
                    // Rethrowing its cause lets the caller see the original throwable.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class holder = (Class) keySet.resolveClass((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 4, (char) Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 173);
                byte[] bytes = encodedBytes;
                byte b = (byte) -bytes[51];
                byte b2 = (byte) bytes[19];
                Object[] name = new Object[1];
                decodeStringA(b, (byte) (b - 4), b2, name);
                holder.getField((String) name[0]).set(null, result);
                long now;
                try {
                    int classKey = 62897 - Color.alpha(0);
                    char[] className = {};
                    Object[] decodedClass = new Object[1];
                    decodeChars(classKey, className, decodedClass);
                    Class<?> clock = Class.forName((String) decodedClass[0]);
                    int methodKey = (ViewConfiguration.getEdgeSlop() >> 16) + 24623;
                    char[] methodName = {};
                    Object[] decodedMethod = new Object[1];
                    decodeChars(methodKey, methodName, decodedMethod);
                    now = ((Long) clock.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int classOffset = 3 - TextUtils.getTrimmedLength("");
                long uptimeMillis = SystemClock.uptimeMillis();
                Class timestampHolder = (Class) keySet.resolveClass(classOffset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                        172 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte[] timestampBytes = encodedBytes;
                byte b3 = (byte) timestampBytes[8];
                byte b4 = (byte) -timestampBytes[51];
                Object[] timestampName = new Object[1];
                decodeStringA(b3, b4, (byte) (b4 | 6), timestampName);
                // The array is stored first and the time second. The time is never left set
                // without an array to go with it.
                timestampHolder.getField((String) timestampName[0]).set(null, timestamp);
            }
            // The array layout expected here is: slots 0 and 1 hold int arrays whose first
            // elements are compared, and slots 2 to 8 hold seven strings used in the report.
            int expected = ((int[]) result[1])[0];
            int actual = ((int[]) result[0])[0];
            // Report a mismatch between the two checked values.
            if (actual != expected) {
                List<String> list = new ArrayList<>();
                list.add((String) result[2]);
                list.add((String) result[3]);
                list.add((String) result[4]);
                list.add((String) result[5]);
                list.add((String) result[6]);
                list.add((String) result[7]);
                list.add((String) result[8]);
                // The report takes the actual value, the expected value, the constant 1 and the
                // seven strings, in that order.
                entrySet report = new entrySet(actual, expected, 1, list);
                onYesButton.read(report);
                // Shifts bind before the masks. The high 32 bits of packedValue() move down, and
                // bit 32 is then set. For example, 0x0000000500000007 becomes 0x100000005.
                long packed = report.packedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object instance;
                try {
                    Object method = keySet.methodCache.get(132409889);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) keySet.resolveClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                1239 - TextUtils.getCapsMode("", 0, 0))).getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, method);
                    }
                    instance = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The lines passed on are whatever the report holds in its write field after
                // onYesButton.read has run.
                List<String> lines = report.write;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = lines;
                    args[1] = packed;
                    // The arguments match the (int, long, List, String) signature: a fixed code,
                    // the packed value, the report lines and a null string.
                    args[0] = 1219583121;
                    Object method = keySet.methodCache.get(1767713083);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        float length1 = PointF.length(0.0F, 0.0F);
                        float length2 = PointF.length(0.0F, 0.0F);
                        method = ((Class) keySet.resolveClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                                + 14, (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Dispatch happens only after the check, so every request pays for it. Request 1
            // returns byte 1, 3 calls zzR with DEFAULT_INSTANCE, 4 returns a new instance, 5
            // returns a new destroy, 6 returns the shared default, and any other code, 2 included,
            // returns null.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 2:
                    Object[] objects = {"", "", "", "", "", "", "", ""};
                    return zzR(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new getSubscription();
                case 4:
                    return new destroy((byte) 0);
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    return null;
            }
        } catch (Throwable undeclared) {
            // A checked throwable from the reflective steps leaves zzg as it is, through
            // sneakyThrow, even though zzg declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes chars in two passes over one onLifeCycleResume state. The first pass turns each char
     * into a long through a reflected call. The second narrows each long to a char, and the
     * resulting string goes into out[0].
     */
    private static void decodeChars(int key, char[] chars, Object[] out) {
        try {
            onLifeCycleResume state = new onLifeCycleResume();
            state.read = key;
            // Neither loop changes state.index itself. Each loop relies on the reflected (Object,
            // Object) call, made with the state, to move it forward and so end the loop.
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int position = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = keySet.methodCache.get(1508085522);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) keySet.resolveClass(25
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1280))
                                .getMethod("", int.class, Object.class, Object.class);
                        keySet.methodCache.put(1508085522, method);
                    }
                    // The reflected method takes the char code and the state twice, and returns a
                    // Long. Its result depends on what the state holds, starting with read = key.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each long is XORed with read and a fixed constant. This is why read must be set
                // before the first decode.
                values[position] = longValue ^ (read ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = keySet.methodCache.get(15420553);
                    if (method == null) {
                        Class holder = (Class) keySet.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 57,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 63040),
                                678 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] name = new Object[1];
                        // With every argument 0, decodeStringB builds a name of length 1, taken
                        // from its starting value alone.
                        decodeStringB(b, b2, (byte) b2, name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                // The cast keeps only the low 16 bits of each long, so higher bits left by the XOR
                // do not reach the string.
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = keySet.methodCache.get(15420553);
                    if (method == null) {
                        int classOffset = 56 - TextUtils.indexOf("", "");
                        char classChar = (char) (63040 - TextUtils.getCapsMode("", 0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class holder = (Class) keySet.resolveClass(classOffset, classChar,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 677);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] name = new Object[1];
                        decodeStringB(b, b2, (byte) b2, name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds size = b + 4 bytes. The first byte is 114 - b2. Each later byte is the previous one
     * minus the next source byte at start + 4 onward, minus 15, so a source byte of 5 lowers the
     * value by 20.
     */
    private static void decodeStringA(byte b, byte b2, int start, Object[] out) {
        int value = 114 - b2;
        int size = b + 4;
        byte[] source = encodedBytes;
        int index = start + 4;
        byte[] decoded = new byte[size];
        int position = -1;
        int last = size - 1;
        if (source == null) {
            value = last + -index - 15;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char from 0
                // to 255 that matches its unsigned value.
                out[0] = new String(decoded, 0);
                return;
            }
            // Reads only size - 1 source bytes, because the loop returns right after writing the
            // last byte.
            byte delta = source[index];
            index++;
            value = value + -delta - 15;
        }
    }

    /**
     * Works like decodeStringA with its own formulas. The length is 1 - 4s, the first value is 3b
     * + 106, and each later value subtracts the next byte of encodedStrings, starting at index 4 -
     * 4·b2.
     */
    private static void decodeStringB(byte b, short s, byte b2, Object[] out) {
        int index = 3 - b2 * 4;
        int size = 1 - s * 4;
        int value = b * 3 + 106;
        byte[] source = encodedStrings;
        byte[] decoded = new byte[size];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            // When size is 1, this returns after the first write, before encodedStrings is read at
            // all.
            if (next == size) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            value += -source[index];
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is never checked, so any throwable passes through. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so that the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
