/*
 * Acts as a completion source for a task held in a zzw instance, with most public methods
 * delegating straight to it. trySetException first runs a check. It reads a cached result array
 * and a timestamp from static fields found by reflection, and recomputes both when no stamp is
 * stored or the stamp is stale. It then compares two ints in the results, and on a mismatch builds
 * an IntegrityReport, passes it to ReportHandler and forwards the report's entries through
 * reflectively found methods. Class, field and method names come from the decode helpers, and
 * resolved methods are cached in ClassResolver.methodCache under fixed int keys.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import runtime.CipherState;
import runtime.ClassResolver;
import runtime.IntegrityReport;
import runtime.ReportHandler;

public class TaskCompletionSource<TResult> {
    /**
     * Holds the task state that every public method hands work to. getTask exposes it as a Task,
     * and the static zza accessor exposes it to package code.
     */
    private final zzw<TResult> zza = new zzw<>();
    public static final byte[] emptyBytes = new byte[]{};

    /**
     * Key table read by decodeStringA. Its element 14 also supplies the length and value keys that
     * callers pass in.
     */
    public static final byte[] stringKeyBytes = new byte[]{};

    /**
     * Round-key source for decodeIntString. Each entry is passed through a reflectively found
     * int-to-int method before use.
     */
    private static int[] intKeys = new int[]{};

    /**
     * Key table read by decodeStringC. Callers derive their keys from element 5.
     */
    private static byte[] seedBytes = new byte[]{};

    public static final int seedE = 228;

    public static final int seedB = 241;

    public static final int readOffset = 34;

    public TaskCompletionSource() {}

    public TaskCompletionSource(CancellationToken cancellationToken) {
        // Registers a zzs built from this source with the token, so a cancel request on the token
        // can reach this source.
        cancellationToken.onCanceledRequested(new zzs(this));
    }

    /**
     * Static accessor that lets code in the same package reach the wrapped task of a given source.
     */
    static zzw zza(TaskCompletionSource tcs) {
        return tcs.zza;
    }

    public void setException(Exception exception) {
        zza.zza(exception);
    }

    public void setResult(TResult obj) {
        zza.zzb(obj);
    }

    public boolean trySetException(Exception exception) {
        try {
            Object[] results;
            // Breaking out of `refresh` falls through to recomputing the results. Breaking out of
            // `cached` skips recomputation and goes straight to the comparison with the results
            // already read.
            cached:
            {
                refresh:
                {
                    // The stored values are recomputed when no timestamp is stored or it is too old.
                    try {
                        // Color.argb(0,0,0,0) and getPackedPositionGroup(0L) both give 0. For a
                        // long-press timeout under 65536 the shift also gives 0, so the resolver
                        // receives 3, 0 and 86.
                        Class holder = (Class) ClassResolver.resolve(3 - Color.argb(0, 0, 0, 0),
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                86 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte lengthKey = stringKeyBytes[14];
                        byte offset = (byte) -stringKeyBytes[14];
                        Object[] stampName = new Object[1];
                        decodeStringA(lengthKey, (byte) (lengthKey - 1), offset, stampName);
                        // Static long read from a field whose name is decoded just above. A value
                        // of -1 means no stamp has been stored yet.
                        long stamp = holder.getField((String) stampName[0]).getLong(null);
                        if (stamp == -1L) {
                            break refresh;
                        }
                        Object[] clockClassName = new Object[1];
                        decodeIntString((KeyEvent.getMaxKeyCode() >> 16) + 22, new int[]{}, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        Object[] clockMethodName = new Object[1];
                        decodeIntString((ViewConfiguration.getFadingEdgeLength() >> 16) + 15, new int[]{},
                                clockMethodName);
                        // The stamp is stale when stamp + 1864 is below the current clock reading.
                        // With stamp 1000 and a reading of 3000, 2864 < 3000, so the results are
                        // recomputed. With a reading of 2500 the stored results are reused.
                        if (stamp + 1864L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflective failure here becomes an unchecked RuntimeException that
                        // carries no cause.
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassResolver.resolve(3 - TextUtils.getOffsetBefore("", 0),
                            (char) View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 87);
                    byte[] keyBytes = stringKeyBytes;
                    byte lengthKey = (byte) (keyBytes[14] - 1);
                    byte valueKey = keyBytes[14];
                    Object[] resultsName = new Object[1];
                    // Same keys as the stamp-name decode, but offset 26 starts the read at a
                    // different place in the table, so a different field name results.
                    decodeStringA(lengthKey, valueKey, (byte) 26, resultsName);
                    results = (Object[]) holder.getField((String) resultsName[0]).get(null);
                    break cached;
                }
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] appClassName = new Object[1];
                // Subtracts the sign of the zoom-controls timeout: a positive timeout gives length
                // 26, and zero gives 27.
                decodeIntString(27 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new int[]{},
                        appClassName);
                Class<?> appClass = Class.forName((String) appClassName[0]);
                Object[] appMethodName = new Object[1];
                decodeIntString(18 - KeyEvent.getDeadChar(0, 0), new int[]{}, appMethodName);
                // Obtains a Context from a static no-argument method whose class and method names
                // are both decoded.
                Context context = (Context) appClass.getMethod((String) appMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    // Without a Context no check runs and nothing is cached; the call just
                    // delegates.
                    return zza.zzd(exception);
                }
                int id;
                try {
                    Object[] idArgs = {this};
                    byte lengthKey = (byte) (seedBytes[5] + 1);
                    byte indexKey = (byte) -seedBytes[5];
                    Object[] idClassName = new Object[1];
                    decodeStringC(lengthKey, indexKey, (byte) (indexKey - 1), idClassName);
                    Class<?> idClass = Class.forName((String) idClassName[0]);
                    byte methodLengthKey = (byte) (seedBytes[5] + 1);
                    byte methodValueKey = (byte) -seedBytes[5];
                    Object[] idMethodName = new Object[1];
                    decodeStringC(methodLengthKey, methodLengthKey, methodValueKey, idMethodName);
                    // The int id comes from a static method that takes this source as its only
                    // argument.
                    id = (Integer) idClass.getMethod((String) idMethodName[0], Object.class).invoke(null, idArgs);
                } catch (Throwable t) {
                    // Reflection wraps callee failures in InvocationTargetException. The cause is
                    // unwrapped so the callee's own throwable propagates, and the outer catch
                    // rethrows it unchecked.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object[] tagOut = new Object[1];
                decodeIntString(64 - (ViewConfiguration.getScrollBarSize() >> 8), new int[]{}, tagOut);
                String tag = (String) tagOut[0];
                try {
                    // Arguments are filled in the order Context, String, int, int, matching the
                    // parameter types used in getMethod below. The last argument is fixed at 1.
                    Object[] computeArgs = new Object[4];
                    computeArgs[3] = 1;
                    computeArgs[2] = id;
                    computeArgs[1] = tag;
                    computeArgs[0] = context;
                    // The method is looked up by a fixed key. The first call resolves it and
                    // stores it, and later calls reuse the cached Method.
                    Object compute = ClassResolver.methodCache.get(1584013068);
                    if (compute == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class computeHolder = (Class) ClassResolver.resolve((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 2, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                86 - ExpandableListView.getPackedPositionGroup(0L));
                        byte lengthKey = stringKeyBytes[14];
                        byte offset = (byte) -stringKeyBytes[14];
                        Object[] computeName = new Object[1];
                        decodeStringA(lengthKey, (byte) (lengthKey - 1), offset, computeName);
                        compute = computeHolder.getMethod((String) computeName[0], Context.class, String.class,
                                int.class, int.class);
                        ClassResolver.methodCache.put(1584013068, compute);
                    }
                    results = (Object[]) ((Method) compute).invoke(null, computeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int freshActual = ((int[]) results[1])[0];
                int freshExpected = ((int[]) results[0])[0];
                Class resultsHolder = (Class) ClassResolver.resolve(3 - (android.os.Process.myPid() >> 22),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 86);
                byte[] keyBytes = stringKeyBytes;
                byte resultsLengthKey = (byte) (keyBytes[14] - 1);
                byte resultsValueKey = keyBytes[14];
                Object[] resultsName = new Object[1];
                decodeStringA(resultsLengthKey, resultsValueKey, (byte) 26, resultsName);
                // Stores the fresh results in the static field, so calls inside the freshness
                // window reuse them.
                resultsHolder.getField((String) resultsName[0]).set(null, results);
                long now;
                try {
                    Object[] clockClassName = new Object[1];
                    decodeIntString(22 - (ViewConfiguration.getTouchSlop() >> 8), new int[]{}, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    Object[] clockMethodName = new Object[1];
                    decodeIntString((ViewConfiguration.getTapTimeout() >> 16) + 15, new int[]{}, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The stamp is written after the results field, so a stored stamp always follows a
                // stored result array.
                Long stamp = now;
                Class stampHolder = (Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 45,
                        (char) KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 86);
                byte[] stampKeyBytes = stringKeyBytes;
                byte stampLengthKey = stampKeyBytes[14];
                byte stampOffset = (byte) -stampKeyBytes[14];
                Object[] stampName = new Object[1];
                decodeStringA(stampLengthKey, (byte) (stampLengthKey - 1), stampOffset, stampName);
                stampHolder.getField((String) stampName[0]).set(null, stamp);
            }
            // Element 0 of the results array holds the expected value and element 1 the actual
            // value, each as the first slot of an int array.
            int actual = ((int[]) results[1])[0];
            int expected = ((int[]) results[0])[0];
            if (expected != actual) {
                IntegrityReport report = new IntegrityReport(expected, actual, 64);
                ReportHandler.handle(report);
                // Takes the upper 32 bits of the report code and sets bit 35. For a code of
                // 0x0000001200000034 this gives 0x12 | 0x800000000 = 0x800000012.
                long code = ((report.getCode() >> 32) & 0xffffffffL) | 0x800000000L;
                Object reporter;
                try {
                    Object factory = ClassResolver.methodCache.get(132409889);
                    if (factory == null) {
                        factory = ((Class) ClassResolver.resolve(17
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                1239 - Drawable.resolveOpacity(0, 0))).getMethod("IconCompatParcelizer",
                                (Class<?>[]) null);
                        ClassResolver.methodCache.put(132409889, factory);
                    }
                    // The factory is a static no-argument method. The object it returns is the
                    // receiver for the send call below.
                    reporter = ((Method) factory).invoke(null, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                List<String> entries = report.entries;
                try {
                    // Order is int, long, List, String to match the parameter types of the send
                    // method. The String argument is null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = entries;
                    reportArgs[1] = code;
                    reportArgs[0] = 458805967;
                    Object send = ClassResolver.methodCache.get(1767713083);
                    if (send == null) {
                        send = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 14, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                Color.argb(0, 0, 0, 0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, send);
                    }
                    ((Method) send).invoke(reporter, reportArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Runs whether or not a mismatch was reported, and returns zzd's answer for the
            // exception.
            return zza.zzd(exception);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The `throw` only satisfies the compiler, and any
            // checked throwable escapes undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public boolean trySetResult(TResult obj) {
        // Delegates directly to zze with no check.
        return zza.zze(obj);
    }

    // Builds a string from running byte differences over the key table.
    private static void decodeStringA(int lengthKey, int valueKey, short offset, Object[] out) {
        byte[] bytes = stringKeyBytes;
        // The index is incremented before each read, so the first key byte read is at offset + 5.
        int index = offset + 4;
        // Gives 23 characters per unit of lengthKey plus 5. For example, lengthKey 1 gives 28 and
        // lengthKey 0 gives 5.
        int length = lengthKey * 23 + 5;
        int value = valueKey * 37 + 82;
        byte[] temp = new byte[length];
        int last = length - 1;
        int idx = 0;
        if (bytes == null) {
            value = -value + index;
        }

        while (true) {
            index++;
            temp[idx] = (byte) value;
            if (idx == last) {
                // The hibyte constructor with 0 maps each byte to one char in the range 0–255,
                // with no charset decoding.
                out[0] = new String(temp, 0);
                return;
            }
            byte b = bytes[index];
            idx++;
            // Each next char is the previous value minus the next key byte. For example, 100 and a
            // byte of 3 give 97.
            value = -b + value;
        }
    }

    // Builds a string from running byte sums over the key table.
    private static void decodeStringB(short valueKey, short lengthKey, byte offset, Object[] out) {
        int index = offset + 4;
        // lengthKey 0 gives a single character. That character depends only on valueKey, and the
        // loop exits before any key byte is read.
        int length = lengthKey * 4 + 1;
        byte[] key = emptyBytes;
        int value = 73 - valueKey;
        byte[] temp = new byte[length];
        int idx = 0;
        if (key == null) {
            value = length + index;
        }

        while (true) {
            index++;
            temp[idx] = (byte) value;
            if (++idx == length) {
                out[0] = new String(temp, 0);
                return;
            }
            // Each next char adds the next key byte to the running value.
            value += key[index];
        }
    }

    // Builds a string from running byte sums (plus two per step) over the key table.
    private static void decodeStringC(short lengthKey, int indexKey, short valueKey, Object[] out) {
        // The first key byte read is at indexKey * 15 + 4, because the index advances only after
        // each read.
        int index = indexKey * 15 + 4;
        int value = 106 - valueKey;
        byte[] key = seedBytes;
        // Results are at least 16 characters long, plus 3 per unit of lengthKey.
        int length = lengthKey * 3 + 16;
        byte[] temp = new byte[length];
        int idx = -1;
        int last = length - 1;
        if (key == null) {
            value = value + index++ + 2;
        }

        while (true) {
            idx++;
            temp[idx] = (byte) value;
            if (idx == last) {
                out[0] = new String(temp, 0);
                return;
            }
            byte b = key[index];
            index++;
            // Each next char is the previous value plus the key byte plus 2. For example, 100 and
            // a byte of 3 give 105.
            value = value + b + 2;
        }
    }

    public Task<TResult> getTask() {
        return zza;
    }

    // Decrypts a string stored as pairs of ints with a 16-round Feistel cipher.
    private static void decodeIntString(int length, int[] data, Object[] out) {
        try {
            // Holds the block index and the two halves. It is passed to reflectively invoked round
            // and advance methods, which read and update it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output buffer is twice the input length.
            char[] chars = new char[data.length * 2];
            int[] keys = intKeys;
            Integer keyMethodId = -1445281722;
            if (keys != null) {
                int count = keys.length;
                int[] mapped = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = keys[k];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ClassResolver.methodCache.get(keyMethodId);
                        if (method == null) {
                            Class holder = (Class) ClassResolver.resolve(2 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    1034 - TextUtils.indexOf("", ""));
                            byte lengthKey = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeStringB((byte) 8, lengthKey, (byte) (lengthKey - 1), methodName);
                            method = holder.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(keyMethodId, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[k] = value;
                }
                keys = mapped;
            }
            // keyCount is taken from the mapped array. The round keys themselves are copied from
            // the second mapping below.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = intKeys;
            if (source != null) {
                int count = source.length;
                int[] mapped = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = source[k];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ClassResolver.methodCache.get(keyMethodId);
                        if (method == null) {
                            Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 3, (char) (-1 - MotionEvent.axisFromString("")),
                                    AndroidCharacter.getMirror('0') + 986);
                            byte lengthKey = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeStringB((byte) 8, lengthKey, (byte) (lengthKey - 1), methodName);
                            method = holder.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(keyMethodId, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[k] = value;
                }
                source = mapped;
            }
            // The Feistel rounds below index up to roundKeys[17], so this copy must supply at
            // least 18 keys.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            // This method never changes state.index inside the loop. The loop advances only
            // through the state passed to the method invoked at the end of each block.
            while (state.index < data.length) {
                // Splits the two ints into four chars and rebuilds the halves from them. For
                // example, data 0x00410042 gives chars 0x0041 and 0x0042, and left 0x00410042.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // flipKeys is called here and again after the output is written, bracketing each
                // block.
                CipherState.flipKeys(roundKeys);
                for (int step = 0; step < 16; step++) {
                    // One Feistel round: xor in the round key, mix, then have the reflective
                    // function produce the new right half while the old right half becomes left.
                    state.left ^= roundKeys[step];
                    int mixed = CipherState.mix(state.left);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(1780294274);
                        if (method == null) {
                            Class holder = (Class) ClassResolver.resolve(3 - View.MeasureSpec.getMode(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    833 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte valueKey = (byte) 0;
                            byte lengthKey = valueKey;
                            Object[] methodName = new Object[1];
                            decodeStringB(valueKey, lengthKey, (byte) (lengthKey - 1), methodName);
                            method = holder.getMethod((String) methodName[0], Object.class, int.class, Object.class,
                                    Object.class);
                            ClassResolver.methodCache.put(1780294274, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the final swap of the rounds, then xors in the two extra keys at indexes
                // 16 and 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int outLeft = state.left;
                int outRight = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.flipKeys(roundKeys);
                // Writes four chars starting at index * 2. Block index 0 fills 0–3 and index 2
                // fills 4–7, so each block consumes two ints.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(1054204881);
                    if (method == null) {
                        Class holder = (Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 3,
                                (char) (Color.red(0) + 29102), Color.green(0) + 945);
                        byte valueKey = (byte) 1;
                        byte lengthKey = (byte) (valueKey - 1);
                        Object[] methodName = new Object[1];
                        decodeStringB(valueKey, lengthKey, (byte) (lengthKey - 1), methodName);
                        method = holder.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1054204881, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Keeps only the first `length` chars. For example, 12 input ints give 24 chars, and
            // length 22 keeps the first 22.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through unchanged.
        throw (T) thrown;
    }
}
