/*
 * Forwards each accepted item to a SurveyQuestionListItem$Companion after refreshing a shared pair
 * of values that it reaches through reflection. accept first reads a cached stamp from a holder
 * class; when the stamp is -1 or more than 1919 counter units behind a freshly read counter, it
 * fetches a Context, derives an int id from this task, computes a new Object[] from both, and
 * writes the values and a new stamp back to static fields. Otherwise it reuses the cached values.
 * When the first ints of the two value arrays differ, it packages both through entrySet and hands
 * the result to a reflectively obtained receiver. Most class, method and field names come from
 * four private decoders that rebuild strings from static byte or char tables, and resolved Methods
 * are memoized in keySet.methodCache by integer key.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single companion and implements DeleteAccountResponse through accept; all other state is
 * static and shared by every instance and every decoder call.
 */
public final class ReflectiveInitTask implements DeleteAccountResponse {
    /**
     * Source table for decodeBytesA; accept passes its bytes 13 and 19, in one order or the other,
     * as decoder arguments before each holder-field lookup.
     */
    public static final byte[] payloadA;
    /**
     * Masked with 0x2a where accept decodes a method name, giving 92 & 42 = 8 as the first
     * decodeStringD argument.
     */
    public static final int shiftA = 92;
    /**
     * Fourth helper argument for the low half of each decodeStringC pair.
     */
    private static char charA = 60679;
    /**
     * XORed with a 64-bit constant and cut to its low 16 bits, then added to the shifted low half
     * when decodeStringC updates the high half.
     */
    private static char charB = 20571;
    /**
     * Same role as charB, but for the update of the low half from the new high half.
     */
    private static char charC = 59108;
    /**
     * Fourth helper argument for the high half of each decodeStringC pair.
     */
    private static char charD = 56032;
    /**
     * Source table for decodeBytesB.
     */
    public static final byte[] payloadB;
    public static final int keyA = 229;
    /**
     * accept subtracts 5 from this, so the lengthKey it passes to decodeBytesB is 0 and the class
     * name built is 12 chars long.
     */
    public static final int keyB = 5;
    /**
     * Source table for decodeBytesC, which names the four-int helper used by decodeStringC.
     */
    public static final byte[] payloadC;
    /**
     * Receives the item on both exits of accept: the early return when no Context is found, and
     * the end after refresh and comparison, unless an exception is thrown first.
     */
    private SurveyQuestionListItem$Companion companion;
    /**
     * Source table for decodeStringD; unlike the other three tables it is not final.
     */
    private static byte[] payloadD = new byte[]{};
    public static final int keyC = 122;

    static {
        payloadA = new byte[]{};
        payloadB = new byte[]{};
        payloadC = new byte[]{};
    }

    @Override
    public final void accept(Object item) {
        // Any throwable from the reflective steps, checked or not, leaves through rethrow
        // unchanged at the end of this method.
        try {
            Object[] values;
            // The labels choose the path: breaking out of stale recomputes the values, falling
            // through stale loads them from the holder and breaks out of load, and both reach the
            // comparison with values assigned.
            load: {
                stale: {
                    try {
                        // resolveSizeAndState(0, 0, 0) is 0 and indexOf on an empty string is -1,
                        // so the first two arguments are 16 and 39491.
                        int holderLength = View.resolveSizeAndState(0, 0, 0) + 16;
                        char holderKey = (char) (TextUtils.indexOf("", '0', 0) + 39492);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class holder = (Class) keySet.RemoteActionCompatParcelizer(holderLength, holderKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 155);
                        byte first = payloadA[13];
                        byte second = payloadA[19];
                        Object[] fieldName = new Object[1];
                        decodeBytesA(first, first, second, fieldName);
                        // The stamp is a static long on the holder class; a value of -1 forces a
                        // recompute.
                        long stamp = holder.getField((String) fieldName[0]).getLong(null);
                        if (stamp == -1L) {
                            break stale;
                        }
                        // 22 here and the reader name below match the lengths used when the
                        // counter is read again after a recompute.
                        int counterLength = View.resolveSize(0, 0) + 22;
                        char[] counterChars = {};
                        Object[] counterName = new Object[1];
                        decodeStringC(counterLength, counterChars, counterName);
                        Class<?> counterSource = Class.forName((String) counterName[0]);
                        int readerLength = 15 - Color.blue(0);
                        char[] readerChars = {};
                        Object[] readerName = new Object[1];
                        decodeStringC(readerLength, readerChars, readerName);
                        // The cache expires once the counter passes the stamp by more than 1919: a
                        // stamp of 1000 stays valid through a counter of 2919 and is recomputed at
                        // 2920.
                        if (stamp + 1919L < ((Long) counterSource.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderLength = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class holder = (Class) keySet.RemoteActionCompatParcelizer(holderLength,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39490),
                            KeyEvent.normalizeMetaState(0) + 156);
                    // Swapping bytes 13 and 19 relative to the stamp lookup builds a different
                    // field name; this field holds the cached Object[] values and is the one
                    // written after a recompute.
                    byte[] keys = payloadA;
                    byte first = keys[19];
                    byte second = keys[13];
                    Object[] fieldName = new Object[1];
                    decodeBytesA(first, first, second, fieldName);
                    values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break load;
                }
                // Recompute path, entered when the stamp is -1 or expired.
                int sourceLength = View.getDefaultSize(0, 0) + 26;
                char[] sourceChars = {};
                Object[] sourceName = new Object[1];
                decodeStringC(sourceLength, sourceChars, sourceName);
                Class<?> source = Class.forName((String) sourceName[0]);
                int getterLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
                char[] getterChars = {};
                Object[] getterName = new Object[1];
                decodeStringC(getterLength, getterChars, getterName);
                // A static no-argument method of the decoded class supplies the Context; its
                // application context replaces it when it is non-null.
                Context context = (Context) source.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context nothing is refreshed or compared, and the item goes straight
                // to the companion.
                if (context == null) {
                    SurveyQuestionListItem$Companion.write(companion, (ImageBannerQuery.IconCompatParcelizer) item);
                    return;
                }
                int id;
                try {
                    // The int id comes from a static method that takes this task as its only
                    // argument.
                    Object[] args = {this};
                    byte first = (byte) -payloadD[32];
                    byte second = payloadD[9];
                    Object[] className = new Object[1];
                    // The seed is the negated table byte shifted left by 2 and truncated back to a
                    // byte.
                    decodeStringD(first, (byte) (first << 2), second, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte third = (byte) (shiftA & 0x2a);
                    byte fourth = payloadD[9];
                    Object[] methodName = new Object[1];
                    decodeStringD(third, (byte) 21, fourth, methodName);
                    id = (Integer) target.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new values come from a static call with context, id and 0; its first
                // parameter type is loaded by decoded name and the other two are int.
                try {
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = id;
                    args[0] = context;
                    byte first = (byte) (payloadB[18] + 1);
                    // keyB - 5 is 0, so the class name is 12 chars (0 * 8 + 12) built from
                    // valueKey 1; the method name below uses lengthKey 1 and valueKey 0, giving 20
                    // chars.
                    byte second = (byte) (keyB - 5);
                    Object[] className = new Object[1];
                    decodeBytesB(first, second, (byte) (second + 1), className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte third = (byte) -1;
                    byte fourth = (byte) -third;
                    Object[] methodName = new Object[1];
                    decodeBytesB(third, fourth, (byte) (fourth - 1), methodName);
                    String name = (String) methodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte fifth = payloadD[25];
                    byte sixth = payloadD[7];
                    byte seventh = payloadD[25];
                    Object[] typeName = new Object[1];
                    decodeStringD(fifth, sixth, seventh, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    values = (Object[]) target.getMethod(name, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the new values in the same static field the fresh path reads, so later
                // calls within the expiry window reuse them.
                Class holder = (Class) keySet.RemoteActionCompatParcelizer(16 - View.MeasureSpec.getMode(0),
                        (char) (39491 - View.resolveSize(0, 0)), 156 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte[] keys = payloadA;
                byte first = keys[19];
                byte second = keys[13];
                Object[] fieldName = new Object[1];
                decodeBytesA(first, first, second, fieldName);
                holder.getField((String) fieldName[0]).set(null, values);
                // The counter is read after the values are stored, so the saved stamp marks the
                // end of the recompute.
                long counter;
                try {
                    int counterLength = 22 - TextUtils.indexOf("", "");
                    char[] counterChars = {};
                    Object[] counterName = new Object[1];
                    decodeStringC(counterLength, counterChars, counterName);
                    Class<?> counterSource = Class.forName((String) counterName[0]);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int readerLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                    char[] readerChars = {};
                    Object[] readerName = new Object[1];
                    decodeStringC(readerLength, readerChars, readerName);
                    counter = ((Long) counterSource.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = counter;
                // The stamp goes to the field read by the freshness check, chosen by the original
                // 13-then-19 byte order.
                int stampLength = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float pointLength = PointF.length(0.0F, 0.0F);
                Class stampHolder = (Class) keySet.RemoteActionCompatParcelizer(stampLength,
                        (char) (39492 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        156 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                byte[] stampKeys = payloadA;
                byte third = stampKeys[13];
                byte fourth = stampKeys[19];
                Object[] stampField = new Object[1];
                decodeBytesA(third, third, fourth, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stamp);
            }
            // values must hold at least two non-empty int arrays; only element 0 of each is
            // compared, and equal values skip straight to forwarding the item.
            int secondValue = ((int[]) values[1])[0];
            int firstValue = ((int[]) values[0])[0];
            if (firstValue != secondValue) {
                List list = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] args = {values};
                    // Each reflective Method is looked up once and kept in keySet.methodCache
                    // under a fixed key; later calls reuse it without resolving the class again.
                    Object method = keySet.methodCache.get(1538439081);
                    if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(17
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (59012 - Color.alpha(0)),
                                TextUtils.indexOf("", '0') + 1196))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        keySet.methodCache.put(1538439081, method);
                    }
                    // Both list entries are produced from the whole values array, one by the
                    // static method RemoteActionCompatParcelizer and one by write, and are added
                    // in that order.
                    firstEntry = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] args = {values};
                    Object method = keySet.methodCache.get(-1074869579);
                    if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 17, (char) (59012 - KeyEvent.normalizeMetaState(0)),
                                1195 - KeyEvent.getDeadChar(0, 0))).getMethod("write", Object[].class);
                        keySet.methodCache.put(-1074869579, method);
                    }
                    secondEntry = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondEntry);
                // entrySet receives the first and second compared ints, the constant 8 and the
                // two-entry list.
                entrySet set = new entrySet(firstValue, secondValue, 8, list);
                onYesButton.read(set);
                // Takes the upper 32 bits of packedValue as an unsigned number and sets bit 34: a
                // packed value of 0x0000000500000003 yields 0x400000005.
                long flags = set.packedValue() >> 32 & 0xffffffffL | 0x400000000L;
                Object receiver;
                try {
                    // The receiver comes from a static no-argument method and is the instance the
                    // four-argument call below runs on.
                    Object method = keySet.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(16 - TextUtils.lastIndexOf("", '0'),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 1238 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, method);
                    }
                    receiver = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = set.write;
                try {
                    // Arguments are a fixed int code, the flags, entrySet's write list and a null
                    // String, in the int, long, List, String order of the signature looked up
                    // below.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = entries;
                    args[1] = flags;
                    args[0] = -1846762007;
                    Object method = keySet.methodCache.get(1767713083);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) keySet.RemoteActionCompatParcelizer(15
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1224 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(receiver, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached both when the values match and after a mismatch has been reported; item must
            // be an ImageBannerQuery.IconCompatParcelizer or the cast throws ClassCastException.
            SurveyQuestionListItem$Companion.write(companion, (ImageBannerQuery.IconCompatParcelizer) item);
        } catch (Throwable throwable) {
            // rethrow lets checked throwables escape accept, which declares none.
            throw rethrow(throwable);
        }
    }

    // Decodes the given chars pairwise in 16 rounds and stores the first length chars in out[0].
    private static void decodeStringC(int length, char[] input, Object[] out) {
        try {
            // position.read indexes the current pair; the loop reads it, but only the reflective
            // call after each pair can change it, so the loop ends only if that call moves it
            // forward.
            sendNotificationReceived position = new sendNotificationReceived();
            char[] result = new char[input.length];
            position.read = 0;
            char[] pair = new char[2];
            // input is consumed two chars at a time, so its length must be even or the last pair
            // reads past the end.
            while (position.read < input.length) {
                pair[0] = input[position.read];
                pair[1] = input[position.read + 1];
                // Each pair runs 16 rounds with sum starting at 58224 and falling by 40503 per
                // round: 58224, then 17721, then -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = pair[1];
                    // Operator precedence makes this (pair[0] + sum) XOR ((pair[0] << 4) + k),
                    // where k is the low 16 bits of charB XOR the 64-bit constant.
                    int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (charB ^ 0xfe5ade8a366e18a9L);
                    int shifted = pair[0] >>> 5;
                    char roundKey = charD;
                    char decodedHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // One four-int helper serves both half-rounds through key 1552467300; its
                        // name is decoded only on the first cache miss.
                        Object method = keySet.methodCache.get(1552467300);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int helperLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
                            char helperKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helper = (Class) keySet.RemoteActionCompatParcelizer(helperLength, helperKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 963);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeBytesC(zero, minusOne, (byte) (minusOne + 1), methodName);
                            method = helper.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            keySet.methodCache.put(1552467300, method);
                        }
                        // The helper's char result replaces the high half before the low half is
                        // computed, so each low update sees the new high value.
                        decodedHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = decodedHigh;
                    char low = pair[0];
                    // Same shape as the high-half step, but fed by the updated pair[1] and charC.
                    int mixedLow = pair[1] + sum ^ (pair[1] << 4)
                            + (char) (int) (charC ^ 0xfe5ade8a366e18a9L);
                    int shiftedLow = pair[1] >>> 5;
                    char lowKey = charA;
                    char decodedLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) lowKey;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) low;
                        Object method = keySet.methodCache.get(1552467300);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helper = (Class) keySet.RemoteActionCompatParcelizer(4
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) ExpandableListView.getPackedPositionType(0L),
                                    963 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeBytesC(zero, minusOne, (byte) (minusOne + 1), methodName);
                            method = helper.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            keySet.methodCache.put(1552467300, method);
                        }
                        decodedLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLow;
                    sum -= 40503;
                }
                // The decoded pair goes back to the same two indices it was read from.
                result[position.read] = pair[0];
                result[position.read + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Object method = keySet.methodCache.get(-892241947);
                    if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(18
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (TextUtils.getOffsetAfter("", 0) + 7110), KeyEvent.normalizeMetaState(0) + 65))
                                .getMethod("", Object.class, Object.class);
                        keySet.methodCache.put(-892241947, method);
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
            // Only the first length chars are kept; a length above input.length throws
            // IndexOutOfBoundsException.
            out[0] = new String(result, 0, length);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a string from payloadA and stores it in out[0].
    private static void decodeBytesA(short seed, byte lengthKey, byte valueKey, Object[] out) {
        // Length falls by 17 per unit of lengthKey: 0 gives 45 chars, 1 gives 28, 2 gives 11.
        int length = 45 - lengthKey * 17;
        // Each seed unit moves the starting table index by 44, beginning at 4.
        int index = seed * 44 + 4;
        byte[] data = payloadA;
        // The first char is 82 - 5 * valueKey; each later char adds the next table byte minus 15.
        int value = 82 - valueKey * 5;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            index++;
            value = length + value - 15;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            // The loop writes before it checks, so the first char needs no table byte and a length
            // of n reads n - 1 bytes.
            if (next == length) {
                // String(byte[], int) uses the int as the high byte of every char, so with 0 each
                // char takes its byte's unsigned value in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte step = data[index];
            index++;
            // With a value of 100 and a table byte of 20, the next char is 105; results beyond a
            // byte wrap when stored.
            value = value + step - 15;
            position = next;
        }
    }

    // Builds a string from payloadB and stores it in out[0].
    private static void decodeBytesB(short seed, int lengthKey, short valueKey, Object[] out) {
        // index is incremented before each read, so the first table byte used is data[seed + 5].
        int index = seed + 4;
        byte[] data = payloadB;
        // valueKey 0 starts at 73 and 1 at 111; lengthKey 0 gives 12 chars and 1 gives 20.
        int value = valueKey * 38 + 73;
        int length = lengthKey * 8 + 12;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = index + last - 10;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step adds the table byte and subtracts 10.
            value = value + data[index] - 10;
        }
    }

    // Builds a string from payloadC and stores it in out[0].
    private static void decodeBytesC(byte valueKey, int seed, int lengthKey, Object[] out) {
        // lengthKey 0 yields a single char and reads no table byte; 2 yields 7.
        int length = lengthKey * 3 + 1;
        // Starts at 121 + 3 * valueKey, then adds each table byte with no bias; index is
        // incremented before the read, so the first byte used is data[seed + 5].
        int value = valueKey * 3 + 121;
        int index = seed + 4;
        byte[] data = payloadC;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            value = index + length;
        }
        while (true) {
            int next = position + 1;
            index++;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = data[index];
            position = next;
            value += step;
        }
    }

    /**
     * The companion is kept for the lifetime of the task and is its only per-instance state.
     */
    public ReflectiveInitTask(SurveyQuestionListItem$Companion surveyQuestionListItem$Companion) {
        this.companion = surveyQuestionListItem$Companion;
    }

    // Builds a string from payloadD and stores it in out[0].
    private static void decodeStringD(int valueKey, byte seed, byte lengthKey, Object[] out) {
        // Counts downward: each next char is the previous one minus the table byte minus 4,
        // starting at valueKey + 97.
        int value = valueKey + 97;
        byte[] data = payloadD;
        // lengthKey 1 gives 16 chars, 2 gives 9, 3 gives 2.
        int length = 23 - lengthKey * 7;
        int index = seed + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position = 0;
        if (data == null) {
            value = value - index - 4;
        }
        while (true) {
            result[position] = (byte) value;
            // index is advanced before the read below, so the first table byte used is data[seed +
            // 5].
            index++;
            int next = position + 1;
            // The check compares the index just written with last, so exactly length chars are
            // produced.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = value - data[index] - 4;
            position = next;
        }
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call, so the unchecked cast lets a checked
        // throwable pass without a throws clause; the RuntimeException return type lets callers
        // write throw rethrow(...) so Java's flow rules see the branch end.
        throw (T) throwable;
    }
}
