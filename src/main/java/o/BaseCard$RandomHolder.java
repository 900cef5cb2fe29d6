/*
 * Supplies each thread's Random, and before creating one it compares two values that it fetches
 * through reflection. initialValue reads a stored time stamp from a static field and compares it
 * with a reflected clock. A recent stamp lets it reuse a stored results array. Otherwise it
 * obtains an application context and a token, fetches fresh results, and stores both the results
 * and a new stamp in static fields shared by every thread. It then compares the first int of
 * results[0] with that of results[1]; on a mismatch it builds, submits and forwards a
 * MismatchReport. Class, method and field names come from the private decoders over the static
 * tables, and looked-up methods are cached in ReflectionCache.methodCache under fixed keys.
 */
package o;

import guard.DecoderState;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Per-thread source of the {@link Random} handed out by {@link BaseCard}. Before a thread's
 * generator is created, two values obtained through reflection are compared and a mismatch
 * is reported.
 */
public final class BaseCard$RandomHolder extends ThreadLocal {
    /**
     * Byte tables read by the decoders: tableA by decodeA, tableD by decodeD and tableI by
     * decodeG. Elements 13 and 19 of tableA also serve directly as seeds for the stamp and results
     * field names.
     */
    public static final byte[] tableI;
    public static final byte[] tableD;
    public static final byte[] tableA;
    /**
     * Read by decodeF, and indexed directly in initialValue at elements 9, 25, 31 and 32 to
     * produce decoder seeds.
     */
    private static byte[] tableC;
    /**
     * Characters that decodeB passes one by one through a reflected int-to-char method before
     * indexing into the mapped copy.
     */
    private static char[] charTable;

    /**
     * Masked to form decoder seeds: seedH & 7 gives 249 & 7 = 1 in decodeB, and seedE & 5 gives 75
     * & 5 = 1 in initialValue.
     */
    public static final int seedH = 249;
    public static final int seedE = 75;
    public static final int seedB = 242;
    public static final int offsetC = 50;

    /**
     * Sole argument to the reflected key method in decodeB; the integer that method returns is
     * subtracted from every output character.
     */
    private static int salt = 1394456197;
    /**
     * Pick decodeB's branch: useFirst selects the byte index array, otherwise useSecond selects
     * the char index array, and otherwise the int index array is used.
     */
    private static boolean useFirst = true;
    private static boolean useSecond = true;

    static {
        tableI = new byte[]{};
        tableD = new byte[]{};
        tableA = new byte[]{};
        tableC = new byte[]{};
        charTable = new char[]{};
    }

    /**
     * Package-private, so instances come from BaseCard, one holder per BaseCard object.
     */
    BaseCard$RandomHolder() {}

    /**
     * ThreadLocal calls this once per thread, on that thread's first get(). It either returns a
     * new Random or throws, so the comparison below only drives reporting and never changes the
     * generator that is returned.
     */
    @Override
    public final Object initialValue() {
        try {
            // The stored results are reused while their time stamp is recent enough
            boolean reuseStored;
            try {
                // The stamp lives in a static field read with getLong(null), so one value is
                // shared by every thread and every holder.
                Class stampClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                        + 16, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 39491),
                        156 - View.resolveSizeAndState(0, 0, 0));
                // The negated tableA[13] and tableA[19] seed the stamp field name. The results
                // field name uses the same two elements with the signs swapped, so the two names
                // differ.
                byte lengthSeed = (byte) -tableA[13];
                byte indexSeed = (byte) tableA[19];
                Object[] stampField = new Object[1];
                decodeA(lengthSeed, lengthSeed, indexSeed, stampField);
                long stamp = stampClass.getField((String) stampField[0]).getLong(null);
                reuseStored = false;
                // A stamp of -1 means nothing has been stored yet, so reuseStored stays false and
                // fresh results are fetched.
                if (stamp != -1L) {
                    int clockClassOffset = View.resolveSize(0, 0) + 127;
                    Object[] clockClassName = new Object[1];
                    decodeB(new byte[]{}, null, clockClassOffset, null, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int clockMethodOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                    Object[] clockMethodName = new Object[1];
                    decodeB(new byte[]{}, null, clockMethodOffset, null, clockMethodName);
                    long now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                            .longValue();
                    // Reuse holds while the stamp is at most 2042 clock units behind now. For
                    // example, stamp 10000 with now 12000 gives 12042 >= 12000, so the stored
                    // results are reused; now 12100 forces a refresh.
                    reuseStored = stamp + 2042L >= now;
                }
            } catch (Exception e) {
                // Any failure while reading the stamp or the clock surfaces as a bare
                // RuntimeException, with neither message nor cause.
                throw new RuntimeException();
            }
            Object[] results;
            if (reuseStored) {
                Class resultsClass = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 16,
                        (char) (-16737725 - Color.rgb(0, 0, 0)), 156 - TextUtils.getOffsetAfter("", 0));
                byte[] seeds = tableA;
                byte lengthSeed = (byte) seeds[19];
                byte indexSeed = (byte) -seeds[13];
                Object[] resultsField = new Object[1];
                decodeA(lengthSeed, lengthSeed, indexSeed, resultsField);
                // Reads the array stored by an earlier refresh. It must still hold int arrays at
                // indices 0 and 1, or the comparison below fails with a ClassCastException.
                results = (Object[]) resultsClass.getField((String) resultsField[0]).get(null);
            } else {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int appClassOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
                Object[] appClassName = new Object[1];
                decodeB(new byte[]{}, null, appClassOffset, null, appClassName);
                Class<?> appClass = Class.forName((String) appClassName[0]);
                int appMethodOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] appMethodName = new Object[1];
                decodeB(new byte[]{}, null, appMethodOffset, null, appMethodName);
                // A static no-argument method on the reflected class supplies the Context. Its
                // application context is preferred when the returned context is not null.
                Context context = (Context) appClass.getMethod((String) appMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context, the comparison and the store are both skipped, and this
                // thread simply receives a plain Random.
                if (context == null) {
                    return new Random();
                }
                int token;
                try {
                    // The holder itself is the single argument to the token method, whose result
                    // is unboxed to an int, so it must return an Integer.
                    Object[] args = {this};
                    byte classLengthSeed = (byte) tableC[25];
                    byte classValueSeed = (byte) -tableC[32];
                    Object[] tokenClassName = new Object[1];
                    decodeF(classLengthSeed, classLengthSeed, classValueSeed, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodLengthSeed = (byte) tableC[25];
                    byte methodIndexSeed = (byte) -tableC[31];
                    Object[] tokenMethodName = new Object[1];
                    decodeF(methodLengthSeed, methodIndexSeed, (byte) (methodIndexSeed & 0x38), tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present and callers see the original failure. The same
                    // unwrapping follows every reflected call in this file.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                try {
                    // Matches the signature looked up below: a decoded first parameter type, then
                    // the token and 0 for the two int parameters.
                    Object[] args = {context, token, 0};
                    // Here 75 & 5 = 1 and 1 - 1 = 0, so decodeD builds a class name of 0 * 8 + 12
                    // = 12 bytes, reading tableD from index 1 * 19 + 4 = 23 onward.
                    byte classIndexSeed = (byte) (seedE & 5);
                    byte classLengthSeed = (byte) (classIndexSeed - 1);
                    Object[] sourceClassName = new Object[1];
                    decodeD(classIndexSeed, classLengthSeed, classLengthSeed, sourceClassName);
                    Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                    // Seeds 0 and 1 give a method name of 1 * 8 + 12 = 20 bytes, reading tableD
                    // from index 0 * 19 + 4 = 4 onward.
                    byte methodIndexSeed = (byte) 0;
                    byte methodLengthSeed = (byte) (methodIndexSeed + 1);
                    Object[] sourceMethodName = new Object[1];
                    decodeD(methodIndexSeed, methodLengthSeed, methodLengthSeed, sourceMethodName);
                    String methodName = (String) sourceMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    // The first parameter's class name comes from decodeF, with tableC[9] as the
                    // length seed and the same value with bits 0x24 set as the index seed.
                    byte typeLengthSeed = (byte) tableC[9];
                    byte typeValueSeed = (byte) tableC[25];
                    Object[] typeName = new Object[1];
                    decodeF(typeLengthSeed, (byte) (typeLengthSeed | 0x24), typeValueSeed, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    results = (Object[]) sourceClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Store the fresh results and their time stamp for later threads
                Class resultsClass = (Class) ReflectionCache.loadClass(16 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39491),
                        KeyEvent.normalizeMetaState(0) + 156);
                // The results are written before the stamp. Within this thread's order, a stamp
                // other than -1 therefore only appears once a results array has been stored.
                byte[] seeds = tableA;
                byte lengthSeed = (byte) seeds[19];
                byte indexSeed = (byte) -seeds[13];
                Object[] resultsField = new Object[1];
                decodeA(lengthSeed, lengthSeed, indexSeed, resultsField);
                resultsClass.getField((String) resultsField[0]).set(null, results);
                long now;
                try {
                    // The clock is read again after the fetch, so the stored stamp records when
                    // these results were saved rather than when the check began.
                    int clockClassOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] clockClassName = new Object[1];
                    decodeB(new byte[]{}, null, clockClassOffset, null, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int clockMethodOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] clockMethodName = new Object[1];
                    decodeB(new byte[]{}, null, clockMethodOffset, null, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object argument.
                Long stamp = now;
                Class stampClass = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20
                        >> 6) + 16, (char) (39491 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        ExpandableListView.getPackedPositionChild(0L) + 157);
                byte[] stampSeeds = tableA;
                byte stampLengthSeed = (byte) -stampSeeds[13];
                byte stampIndexSeed = (byte) stampSeeds[19];
                Object[] stampField = new Object[1];
                decodeA(stampLengthSeed, stampLengthSeed, stampIndexSeed, stampField);
                stampClass.getField((String) stampField[0]).set(null, stamp);
            }
            // Index 1 holds the expected value and index 0 the current one. Only element 0 of each
            // int array takes part in the comparison.
            int expected = ((int[]) results[1])[0];
            int current = ((int[]) results[0])[0];
            if (current != expected) {
                // Collects two detail objects in a fixed order; each comes from a reflected static
                // method that receives the whole results array.
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] args = {results};
                    // The lookup runs only when the cache lacks this key, so the class loading and
                    // getMethod happen at most once per key while the entry stays cached.
                    Object method = ReflectionCache.methodCache.get(1538439081);
                    if (method == null) {
                        int classLength = 17 - KeyEvent.keyCodeFromString("");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classLength,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 59011),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1195))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ReflectionCache.methodCache.put(1538439081, method);
                    }
                    firstDetail = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                list.add(firstDetail);
                Object secondDetail;
                try {
                    Object[] args = {results};
                    Object method = ReflectionCache.methodCache.get(-1074869579);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(17
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (59012 - (android.os.Process.myTid() >> 22)),
                                1195 - View.combineMeasuredStates(0, 0))).getMethod("write", Object[].class);
                        ReflectionCache.methodCache.put(-1074869579, method);
                    }
                    secondDetail = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                list.add(secondDetail);
                // The report carries the current value, the expected value, the constant 8 and
                // both details. It is submitted before its code is derived.
                MismatchReport report = new MismatchReport(current, expected, 8, list);
                MismatchReports.submit(report);
                // Keeps the upper 32 bits of the report code as an unsigned value and sets bit 34.
                // For example, a code of 0x0000000700000001 gives 0x7 | 0x400000000 = 0x400000007.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object method = ReflectionCache.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 17,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                -16775977 - Color.rgb(0, 0, 0))).getMethod("IconCompatParcelizer", (Class<?>[]) null);
                        ReflectionCache.methodCache.put(132409889, method);
                    }
                    // A static no-argument method supplies the object on which the report method
                    // is invoked next.
                    reporter = ((Method) method).invoke(null, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // The details list goes out with an integer constant, the derived code and a null
                // string, matching the (int, long, List, String) signature looked up below.
                List<String> details = report.details;
                try {
                    Object[] args = {-2003660663, code, details, null};
                    Object method = ReflectionCache.methodCache.get(1767713083);
                    if (method == null) {
                        int classLength = TextUtils.indexOf("", "", 0, 0) + 14;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(classLength, classKey,
                                1226 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Reached both after a match and after a mismatch has been reported, so the comparison
            // never withholds the Random.
            return new Random();
        } catch (Throwable th) {
            // Lets checked throwables escape unchanged from this override, which cannot declare
            // them.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds the output string by looking up the mapped character table at indices taken from the
     * chosen index array, read from last element to first, and subtracting the reflected key from
     * each character.
     */
    private static void decodeB(byte[] byteIndices, char[] charIndices, int offset, int[] intIndices, Object[] out) {
        try {
            // Holds the length and position. In the first two branches, only the reflected
            // two-argument call on state moves position, so that call must advance it for the loop
            // to end.
            DecoderState state = new DecoderState();
            char[] chars = charTable;
            if (chars != null) {
                int length = chars.length;
                char[] mapped = new char[length];
                // Each character is mapped through the cached reflected method into a new array,
                // so charTable itself is left as it was.
                for (int index = 0; index < length; index++) {
                    char original = chars[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) original};
                        Object method = ReflectionCache.methodCache.get(-1444268828);
                        if (method == null) {
                            int classLength = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class mapperClass = (Class) ReflectionCache.loadClass(classLength, classKey,
                                    1035 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte valueSeed = (byte) 0;
                            byte indexSeed = (byte) (valueSeed - 1);
                            Object[] methodName = new Object[1];
                            decodeG(valueSeed, indexSeed, (byte) (indexSeed + 1), methodName);
                            method = mapperClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methodCache.put(-1444268828, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    mapped[index] = mappedChar;
                }
                chars = mapped;
            }
            // The key is computed once per decodeB call from salt and then applied to every
            // character.
            int key;
            try {
                Object[] args = {salt};
                Object method = ReflectionCache.methodCache.get(-241874277);
                if (method == null) {
                    Class keyClass = (Class) ReflectionCache.loadClass(3 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (30489 - TextUtils.getOffsetBefore("", 0)),
                            791 - TextUtils.lastIndexOf("", '0', 0, 0));
                    byte valueSeed = (byte) (seedH & 7);
                    byte indexSeed = (byte) -valueSeed;
                    Object[] methodName = new Object[1];
                    decodeG(valueSeed, indexSeed, (byte) (indexSeed + 1), methodName);
                    method = keyClass.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methodCache.put(-241874277, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // For example, byteIndices {3, 7} with offset 127 give decoded[0] = chars[7 + 127] -
            // key and decoded[1] = chars[3 + 127] - key. The other two branches subtract offset
            // instead of adding it.
            if (useFirst) {
                state.length = byteIndices.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (chars[byteIndices[(state.length - 1) - state.position] + offset] - key);
                    // reflective step over the decoder state
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(47 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1803))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                out[0] = new String(decoded);
            } else if (useSecond) {
                state.length = charIndices.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (chars[charIndices[(state.length - 1) - state.position] - offset] - key);
                    // reflective step over the decoder state
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(46 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (TextUtils.indexOf("", '0') + 1),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1803))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                out[0] = new String(decoded);
            } else {
                // Unlike the first two branches, this one advances position itself without any
                // reflected call.
                state.length = intIndices.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (chars[intIndices[(state.length - 1) - state.position] - offset] - key);
                    state.position++;
                }
                out[0] = new String(decoded);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Emits 45 - lengthSeed * 17 bytes, so lengthSeed 2 gives 45 - 34 = 11. Each byte after the
     * first equals the previous one minus tableA[index] minus 15, with index climbing from 48 -
     * indexSeed * 44.
     */
    private static void decodeA(byte lengthSeed, int valueSeed, byte indexSeed, Object[] out) {
        int value = valueSeed * 5 + 77;
        int index = 48 - indexSeed * 44;
        byte[] table = tableA;
        int length = 45 - lengthSeed * 17;
        byte[] decoded = new byte[length];
        int pos = 0;
        int delta;
        // A null table makes the starting index the first value and length the first step. With a
        // table, the first byte is written before any table entry is read.
        if (table == null) {
            delta = length;
            value = index;
        } else {
            decoded[pos++] = (byte) value;
            if (pos == length) {
                // String(byte[], int) uses each byte as the low eight bits of a char whose high
                // byte is the given 0.
                out[0] = new String(decoded, 0);
                return;
            }
            delta = table[index];
        }
        while (true) {
            index++;
            value = value - delta - 15;
            decoded[pos++] = (byte) value;
            if (pos == length) {
                break;
            }
            delta = table[index];
        }
        out[0] = new String(decoded, 0);
    }

    /**
     * Emits lengthSeed * 8 + 12 bytes. Each byte after the first adds tableD[index] - 10 to the
     * previous one, with index counting up from indexSeed * 19 + 4.
     */
    private static void decodeD(byte indexSeed, short lengthSeed, short valueSeed, Object[] out) {
        int length = (lengthSeed * 8) + 12;
        int value = 111 - (valueSeed * 38);
        int index = (indexSeed * 19) + 4;
        byte[] table = tableD;
        byte[] decoded = new byte[length];
        if (table == null) {
            index++;
            value = (value + length) - 10;
        }
        int pos = 0;
        while (true) {
            int next = pos + 1;
            decoded[pos] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            int nextIndex = index + 1;
            value = (value + table[index]) - 10;
            pos = next;
            index = nextIndex;
        }
    }

    /**
     * Writes lengthSeed * 4 + 1 bytes, so a lengthSeed of 0 yields a single byte. Because index
     * rises before each write, the first table entry used is tableI[indexSeed + 5].
     */
    private static void decodeG(int valueSeed, short indexSeed, int lengthSeed, Object[] out) {
        int value = 99 - valueSeed;
        int index = indexSeed + 4;
        byte[] table = tableI;
        byte[] decoded = new byte[(lengthSeed * 4) + 1];
        int last = decoded.length - 1;
        int pos = 0;
        if (table == null) {
            value = (-value) + last;
        }
        while (true) {
            index++;
            int next = pos + 1;
            decoded[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = (-table[index]) + value;
            pos = next;
        }
    }

    /**
     * Emits lengthSeed * 7 + 16 bytes. Each step first moves index up, then subtracts
     * tableC[index] and 4, so reading starts at tableC[41 - indexSeed].
     */
    private static void decodeF(int lengthSeed, int indexSeed, byte valueSeed, Object[] out) {
        int value = valueSeed + 97;
        int length = (lengthSeed * 7) + 16;
        int index = 40 - indexSeed;
        byte[] table = tableC;
        byte[] decoded = new byte[length];
        int last = decoded.length - 1;
        int pos = 0;
        if (table == null) {
            value = (value - index) - 4;
        }
        while (true) {
            decoded[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            value = (value - table[index]) - 4;
            pos = next;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable leaves unchanged. The
        // declared RuntimeException return lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
