/*
 * Runs a periodic check whose result array and timestamp are cached in public static fields of a
 * class returned by ReflectionCache.loadClass, and reports the result when two of its values
 * differ. run() reuses the cached array while it is still fresh. Otherwise it reflectively calls a
 * check method with this runnable, loads a new array through a second reflective method, and
 * writes back the array and the current clock value. It then compares the first ints of entries 1
 * and 0, builds a CheckResult on mismatch, passes it to CheckResultHandler and to a reflectively
 * obtained reporter, and calls objectUtil.onCheckComplete. Class, method and field names are built
 * at run time by the decodeString helpers, and resolved Method objects are memoised in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ViewPostRunnable implements Runnable {
    /**
     * Source bytes for decodeStringB, read from index offsetSeed + 4 upward; its entries 19, 31
     * and 51 also seed the field and method names used in run().
     */
    public static final byte[] byteTableA;
    public static final int keyB;
    /**
     * Source bytes for decodeStringE; its entry 5 seeds the check class and method names in run().
     */
    private static byte[] byteTableB;
    public static final int keyE = 144;
    public static final byte[] emptyByteTableD = new byte[]{};
    public static final int tableSize = 166;
    /**
     * Source for decodeStringD when byteTableC is null, read through the same XOR mask.
     */
    private static short[] shortTable;
    /**
     * keyC, keyD and keyF feed decodeStringD: keyD is the mask for the length lookup, keyC for the
     * index lookups, and keyF is passed to the reflective builder call.
     */
    private static int keyC = -1195955569;
    private static int keyD = -988395320;
    private static int keyF = -248739333;
    private static byte[] byteTableC = new byte[]{};
    /**
     * Receives onCheckComplete after each run that finishes without throwing.
     */
    private ObjectUtil objectUtil;

    static {
        byteTableA = new byte[]{};
        keyB = 85;
        byteTableB = new byte[]{};
    }

    public ViewPostRunnable(ObjectUtil objectUtil) {
        this.objectUtil = objectUtil;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause; the cast is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The declared return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public final void run() {
        // Every throwable raised below, including causes unwrapped from reflective calls, is
        // rethrown through sneakyThrow, so run() can propagate checked exceptions despite the
        // Runnable signature.
        try {
            Object[] checkData;
            // dataReady ends with checkData set on both paths: the fresh path breaks out after
            // reading the cached array, and the refresh path falls through after storing a new
            // one.
            dataReady: {
                // timeNameSeed is assigned before either break out of needsRefresh, so the refresh
                // path can reuse it at the end to rebuild the timestamp field name.
                byte timeNameSeed;
                needsRefresh: {
                    // The stored data is reused unless its timestamp is unset or out of date.
                    try {
                        Class holderClass = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 3,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                171 - TextUtils.lastIndexOf("", '0', 0));
                        timeNameSeed = (byte) 25;
                        byte timeValueSeed = (byte) byteTableA[19];
                        Object[] timeFieldName = new Object[1];
                        decodeStringB(timeNameSeed, timeValueSeed, (byte) (timeValueSeed | 0x2f), timeFieldName);
                        // Static field read; a value of -1 means no check has been stored yet.
                        long lastCheck = holderClass.getField((String) timeFieldName[0]).getLong(null);
                        if (lastCheck == -1L) {
                            break needsRefresh;
                        }
                        // The cached array stays valid until the clock passes lastCheck + 2011;
                        // e.g. lastCheck 10000 gives nextCheck 12011, so a clock reading of 12012
                        // forces a refresh while 12011 still reuses the cache.
                        long nextCheck = lastCheck + 2011L;
                        byte clockClassKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                        int clockClassStart = (byte) KeyEvent.getModifierMetaStateMask() - 2107728487;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        short clockClassShift = (short) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        int clockClassSeed = (ViewConfiguration.getTouchSlop() >> 8) - 876265659;
                        int clockClassLength = -25 - TextUtils.indexOf("", "", 0, 0);
                        Object[] clockClassName = new Object[1];
                        decodeStringD(clockClassKey, clockClassStart, clockClassShift, clockClassSeed, clockClassLength,
                                clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        byte clockMethodKey = (byte) TextUtils.getCapsMode("", 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int clockMethodStart = -2107728466 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        short clockMethodShift = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int clockMethodSeed = -876265654 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int clockMethodLength = ExpandableListView.getPackedPositionChild(0L) - 31;
                        Object[] clockMethodName = new Object[1];
                        decodeStringD(clockMethodKey, clockMethodStart, clockMethodShift, clockMethodSeed,
                                clockMethodLength, clockMethodName);
                        // The clock method is invoked statically with no arguments and must return
                        // a Long; a value above nextCheck sends control to the refresh path.
                        if (nextCheck < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                .longValue()) {
                            break needsRefresh;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while testing freshness, such as a missing class,
                        // field or method, becomes a RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    // Fresh path: the cached array is read from a static field whose name comes
                    // from the same byteTableA entries as the name written on the refresh path, so
                    // both paths use one field.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class holderClass = (Class) ReflectionCache.loadClass(4
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (android.os.Process.myPid() >> 22), (byte) KeyEvent.getModifierMetaStateMask() + 173);
                    byte[] table = byteTableA;
                    byte first = (byte) table[19];
                    byte second = (byte) -table[31];
                    byte third = (byte) table[19];
                    Object[] dataFieldName = new Object[1];
                    decodeStringB(first, second, third, dataFieldName);
                    checkData = (Object[]) holderClass.getField((String) dataFieldName[0]).get(null);
                    break dataReady;
                }
                int checkId;
                try {
                    // The check method takes one Object argument and is given this runnable; it
                    // must return an Integer, which is unboxed into checkId.
                    Object[] checkArgs = {this};
                    byte classFirst = (byte) (byteTableB[5] - 1);
                    byte classSecond = (byte) byteTableB[5];
                    Object[] checkClassName = new Object[1];
                    decodeStringE(classFirst, classSecond, (byte) (classSecond - 1), checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    byte methodFirst = (byte) (byteTableB[5] - 1);
                    byte methodSecond = (byte) byteTableB[5];
                    Object[] checkMethodName = new Object[1];
                    decodeStringE(methodFirst, (byte) methodFirst, methodSecond, checkMethodName);
                    checkId = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null,
                            checkArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception from the called method in
                    // InvocationTargetException; rethrowing getCause() surfaces that original
                    // exception, while a throwable with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The loader takes (int, int), with the check id first and 0 second, and must
                    // return the result array.
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = 0;
                    loadArgs[0] = checkId;
                    // Resolved on first use and stored under this key, so later runs skip class
                    // loading and name decoding.
                    Object loader = ReflectionCache.methodCache.get(-359819679);
                    if (loader == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loaderClass = (Class) ReflectionCache.loadClass(4
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) TextUtils.indexOf("", "", 0), 172 - View.resolveSizeAndState(0, 0, 0));
                        byte first = (byte) -byteTableA[51];
                        byte second = (byte) first;
                        Object[] loaderName = new Object[1];
                        decodeStringB(first, second, (byte) (second + 3), loaderName);
                        loader = loaderClass.getMethod((String) loaderName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-359819679, loader);
                    }
                    checkData = (Object[]) ((Method) loader).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holderClass = (Class) ReflectionCache.loadClass(3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (-1 - TextUtils.indexOf("", '0', 0)), 172 - TextUtils.getOffsetAfter("", 0));
                byte[] table = byteTableA;
                byte first = (byte) table[19];
                byte second = (byte) -table[31];
                byte third = (byte) table[19];
                Object[] dataFieldName = new Object[1];
                decodeStringB(first, second, third, dataFieldName);
                // The new array is written before the timestamp, so a failure between the two
                // writes leaves the old timestamp and the next run refreshes again.
                holderClass.getField((String) dataFieldName[0]).set(null, checkData);
                long now;
                try {
                    byte clockClassKey = (byte) KeyEvent.normalizeMetaState(0);
                    int clockClassStart = AndroidCharacter.getMirror('0') - 2107728536;
                    short clockClassShift = (short) (-16777216 - Color.rgb(0, 0, 0));
                    int clockClassSeed = (ViewConfiguration.getLongPressTimeout() >> 16) - 876265659;
                    int clockClassLength = -25 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] clockClassName = new Object[1];
                    decodeStringD(clockClassKey, clockClassStart, clockClassShift, clockClassSeed, clockClassLength,
                            clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    byte clockMethodKey = (byte) TextUtils.indexOf("", "", 0);
                    int clockMethodStart = Color.green(0) - 2107728467;
                    short clockMethodShift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                    int clockMethodSeed = -893042871 - Color.rgb(0, 0, 0);
                    int clockMethodLength = -33 - android.os.Process.getGidForName("");
                    Object[] clockMethodName = new Object[1];
                    decodeStringD(clockMethodKey, clockMethodStart, clockMethodShift, clockMethodSeed,
                            clockMethodLength, clockMethodName);
                    // The current clock value is read again here and becomes the lastCheck that
                    // the next run compares against.
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long nowValue = now;
                Class timeHolderClass = (Class) ReflectionCache.loadClass(3 - TextUtils.getOffsetBefore("", 0),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8), 172 - TextUtils.getOffsetBefore("", 0));
                byte timeValueSeed = (byte) byteTableA[19];
                Object[] timeFieldName = new Object[1];
                // Rebuilds the timestamp field name from timeNameSeed, still 25 from the first
                // block, and the same byteTableA entry, so the write targets the field read at the
                // start of run().
                decodeStringB(timeNameSeed, timeValueSeed, (byte) (timeValueSeed | 0x2f), timeFieldName);
                timeHolderClass.getField((String) timeFieldName[0]).set(null, nowValue);
            }
            // checkData must hold int arrays at indices 0 and 1 and, when they differ, strings at
            // indices 2 to 8; any other layout ends in a ClassCastException or
            // ArrayIndexOutOfBoundsException thrown out of run().
            int expected = ((int[]) checkData[1])[0];
            int actual = ((int[]) checkData[0])[0];
            // A mismatch between the two values is reported.
            if (actual != expected) {
                List<String> list = new ArrayList<>();
                list.add((String) checkData[2]);
                list.add((String) checkData[3]);
                list.add((String) checkData[4]);
                list.add((String) checkData[5]);
                list.add((String) checkData[6]);
                list.add((String) checkData[7]);
                list.add((String) checkData[8]);
                // The seven strings travel with both ints and the constant 1 into the CheckResult,
                // which CheckResultHandler receives before the reporter is called.
                CheckResult result = new CheckResult(actual, expected, 1, list);
                CheckResultHandler.handle(result);
                // Here >> binds before & and & before |: the high 32 bits are shifted down, the
                // mask clears sign-extended bits, and bit 32 is set. E.g. 0xFFFFFFFF00000007 >> 32
                // gives -1, the mask turns it into 0xFFFFFFFF, and the OR gives 0x1FFFFFFFF.
                long packed = result.getPackedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    // The static no-argument method named IconCompatParcelizer returns the
                    // reporter instance on which the report method is later invoked.
                    Object getter = ReflectionCache.methodCache.get(132409889);
                    if (getter == null) {
                        getter = ((Class) ReflectionCache.loadClass(17 - TextUtils.getOffsetAfter("", 0),
                                (char) View.resolveSize(0, 0), 1239 - Color.blue(0)))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionCache.methodCache.put(132409889, getter);
                    }
                    reporter = ((Method) getter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> values = result.values;
                try {
                    // Arguments match the (int, long, List, String) signature looked up below: a
                    // fixed int code, the packed value, the CheckResult's values and a null
                    // string.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = values;
                    reportArgs[1] = packed;
                    reportArgs[0] = 2099858958;
                    Object report = ReflectionCache.methodCache.get(1767713083);
                    if (report == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        report = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 15, (char) (Color.rgb(0, 0, 0) + 16777216),
                                1224 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methodCache.put(1767713083, report);
                    }
                    ((Method) report).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Runs whether or not a mismatch was reported, but is skipped when any earlier step
            // throws.
            this.objectUtil.onCheckComplete();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from byteTableB.
    private static void decodeStringE(short lengthSeed, byte offsetSeed, short valueSeed, Object[] out) {
        // Reads byteTableB from offsetSeed * 15 + 4 upward. The string has 16 - 4 * lengthSeed
        // bytes, and its first byte is 106 - valueSeed. E.g. lengthSeed 2 gives 8 bytes and reads
        // seven table entries. A lengthSeed of 4 or more makes the array empty or negative, and
        // the first store or allocation throws.
        int index = offsetSeed * 15 + 4;
        int length = 16 - lengthSeed * 4;
        int start = 106 - valueSeed;
        byte[] table = byteTableB;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        int value;
        if (table == null) {
            pos = 0;
            value = index++ + -last + 2;
        } else {
            pos = 0;
            value = start;
        }
        while (true) {
            // Each pass stores the current value, then derives the next as value - table[index] +
            // 2, so a step of 3 lowers the next byte by 1; the loop ends right after storing byte
            // length - 1.
            result[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
                // same low 8 bits, so only chars 0 to 255 can appear.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte step = table[index];
            index++;
            value = value + -step + 2;
        }
    }

    // Decodes a string from byteTableA.
    private static void decodeStringB(byte lengthSeed, byte valueSeed, int offsetSeed, Object[] out) {
        // Reads byteTableA from offsetSeed + 4, makes 45 - lengthSeed bytes and starts at
        // valueSeed + 73; run() passes lengthSeed 25 for the timestamp name, so that name has 20
        // bytes.
        int index = offsetSeed + 4;
        int value = valueSeed + 73;
        int length = 45 - lengthSeed;
        byte[] table = byteTableA;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            index++;
            pos = 0;
            value = value + -last - 15;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte step = table[index];
            index++;
            // Each next byte is the previous value minus the table step minus 15; the byte cast in
            // the store keeps only the low 8 bits.
            value = value + -step - 15;
        }
    }

    // Decodes a string from emptyByteTableD.
    private static void decodeStringC(byte lengthSeed, byte valueSeed, short offsetSeed, Object[] out) {
        byte[] table = emptyByteTableD;
        int index = offsetSeed * 3 + 4;
        // Produces 1 - 2 * lengthSeed bytes starting at valueSeed * 7 + 104. Every caller here
        // passes lengthSeed 0, so the result has one byte and the loop returns before indexing
        // emptyByteTableD, which has no entries.
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 7 + 104;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = last + index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[index];
            index++;
            pos = next;
            value += step;
        }
    }

    // Decodes a string from byteTableC or shortTable.
    private static void decodeStringD(byte xorKey, int start, short shift, int builderSeed, int lengthKey,
            Object[] out) {
        // A reflective (int, int) method maps lengthKey and keyD to the character count. A result
        // of -1 switches to the fallback path, which derives the count from byteTableC, or from
        // shortTable when that is null. It also moves the start index one place further.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthMask = keyD;
            int length;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = lengthMask;
                lengthArgs[0] = lengthKey;
                // The length and index lookups share this cache key, so whichever runs first
                // resolves the method for the other.
                Object lengthMethod = ReflectionCache.methodCache.get(-1540464853);
                if (lengthMethod == null) {
                    Class lengthClass = (Class) ReflectionCache.loadClass(3 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16), View.getDefaultSize(0, 0) + 92);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] methodName = new Object[1];
                    decodeStringC(first, second, (byte) second, methodName);
                    lengthMethod = lengthClass.getMethod((String) methodName[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-1540464853, lengthMethod);
                }
                length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fallback;
            // fallback becomes 1 only for the -1 result, and that 1 is added to state.index later.
            if (length == -1) {
                fallback = 1;
            } else {
                fallback = 0;
            }
            if (fallback != 0) {
                byte[] table = byteTableC;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        byte raw = table[i];
                        byte decodedByte;
                        try {
                            // Each byte of byteTableC is passed as an int to a static (int) method
                            // returning a Byte, and the results fill a new array.
                            Object[] byteArgs = {(int) raw};
                            Object byteMethod = ReflectionCache.methodCache.get(-1269695437);
                            if (byteMethod == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class byteClass = (Class) ReflectionCache.loadClass(15
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        603 - KeyEvent.getDeadChar(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] methodName = new Object[1];
                                decodeStringC(first, second, (byte) (second - 1), methodName);
                                byteMethod = byteClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-1269695437, byteMethod);
                            }
                            decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = decodedByte;
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] source = byteTableC;
                    int indexKey = keyC;
                    int tableIndex;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexKey;
                        indexArgs[0] = start;
                        Object indexMethod = ReflectionCache.methodCache.get(-1540464853);
                        if (indexMethod == null) {
                            Class indexClass = (Class) ReflectionCache.loadClass(3
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    92 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeStringC(first, second, (byte) second, methodName);
                            indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1540464853, indexMethod);
                        }
                        tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR with the long mask followed by narrowing keeps only the low bits, so the
                    // count becomes a byte, or a short on the shortTable path, and can be
                    // negative.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyD ^ 0xf6fc538dc51648e7L));
                } else {
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (keyC ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyD ^ 0xf6fc538dc51648e7L));
                }
            }
            // A count of 0 or less skips generation and leaves the builder empty, so an empty
            // string is returned.
            if (length > 0) {
                // Characters are produced from the table end backwards: the index starts at start
                // + length - 2 plus the masked keyC and the fallback flag, and is decremented once
                // per character.
                state.index = start + length - 2 + (int) (keyC ^ 0xf6fc538dc51648e7L) + fallback;
                int builderKey = keyF;
                Object target;
                try {
                    Object[] builderArgs = new Object[4];
                    builderArgs[3] = builder;
                    builderArgs[2] = builderKey;
                    builderArgs[1] = builderSeed;
                    builderArgs[0] = state;
                    Object builderMethod = ReflectionCache.methodCache.get(337893882);
                    if (builderMethod == null) {
                        builderMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                + 17, (char) (32306 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                -16775456 - Color.rgb(0, 0, 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(337893882, builderMethod);
                    }
                    // The (Object, int, int, Object) call receives the state, builderSeed, keyF
                    // and the builder. Its result must be a StringBuilder, and state.current as
                    // left after the call becomes the first character.
                    target = ((Method) builderMethod).invoke(null, builderArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                byte[] table = byteTableC;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decoded[i] = (byte) (int) (table[i] ^ 0xf6fc538dc51648e7L);
                    }
                    table = decoded;
                }
                // The remaining characters come from byteTableC when it exists, otherwise from
                // shortTable; both are read through the same XOR mask.
                int hasTable = table != null ? 1 : 0;
                state.count = 1;
                // count starts at 1 because the first character was appended above, so the loop
                // adds length - 1 more.
                while (state.count < length) {
                    if (hasTable != 0) {
                        byte raw = (byte) (int) (byteTableC[state.index--] ^ 0xf6fc538dc51648e7L);
                        // Each character is the previous one plus ((raw + shift) ^ xorKey), so the
                        // output is a running sum of per-position deltas; e.g. previous 100 with a
                        // delta of 5 gives 105.
                        state.current = (char) (state.previous + ((byte) (raw + shift) ^ xorKey));
                    } else {
                        short raw = (short) (int) (shortTable[state.index--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous + ((short) (raw + shift) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // The result is returned through out[0] like in the other helpers; any throwable,
            // including unwrapped reflective causes, leaves through sneakyThrow.
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
