/*
 * Builds a Payload$CancelVerificationBpCard from four string fields. Before doing so, write reuses
 * or refreshes a cached counters array and a timestamp held in static fields of a class reached
 * through ReflectionCache. If the first entries of the two counter arrays differ, it builds a
 * CountReport, dispatches it, and passes the report's messages to a sender object. Every class,
 * method and field name comes from one of five decoders reading the static key and table fields
 * set up here. Each reflected Method is looked up once and kept in ReflectionCache.methodCache
 * under a fixed int key.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PayPalAccountDetails {

    // Decodes an encrypted char sequence into out[0], resolving the per-character helpers reflectively.
    private static void decode(int seed, char[] input, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            // The first four prepared chars act as a repeating key, so real output starts at index
            // 4 and state.offset counts from zero there.
            char[] chars = DecoderState.prepare(decodeKey ^ 0x23866a01b5cf364dL, input, seed);
            state.index = 4;
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int target = state.index;
                // Each char is mixed with one of the four key chars in turn. For index 6, it is
                // chars[6] ^ chars[2], passed with offset 2 and decodeKey.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = decodeKey;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The helper Method is resolved once and cached under this key, so later chars
                    // and later calls skip the class load and name decoding.
                    Object method = ReflectionCache.methodCache.get(-1788090673);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(3 - TextUtils.indexOf("", "", 0),
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                (KeyEvent.getMaxKeyCode() >> 16) + 153);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        Object[] name = new Object[1];
                        decodeTableG(lengthSeed, valueSeed, (byte) valueSeed, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1788090673, method);
                    }
                    // Reflection boxes the three longs and unboxes the Character result; an
                    // InvocationTargetException is unwrapped below so the helper's own exception
                    // surfaces.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each char is overwritten in place, so later iterations read chars that are
                // already decoded, except the four key chars, which stay untouched.
                chars[target] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-537256561);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) ReflectionCache.loadClass(4
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) KeyEvent.normalizeMetaState(0), 987 - Color.red(0));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        Object[] name = new Object[1];
                        decodeTableG(lengthSeed, valueSeed, (byte) (valueSeed - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-537256561, method);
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
            // The four key chars are dropped from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static {
        // All keys and tables used by the decoders are assigned here, before any static method can
        // run. cipherTableG is the only table initialised in its declaration.
        cipherKeyH = 134;
        cipherTableD = new byte[]{};
        cipherKeyE = 19;
        cipherTableA = new byte[]{};
        cipherKeyB = 254;
        mediaItemBytes = new byte[]{};
        mediaKeyOffset = 141;
        // Only decode and DecoderState.prepare read this key; prepare receives it XORed with a
        // fixed constant, and the per-char helper receives it unchanged.
        decodeKey = -8807516538500969235L;
    }

    public static final byte[] cipherTableG = {};
    private static long decodeKey;
    /**
     * The four string fields are passed in order first, second, third, fourth into the payload
     * that write returns.
     */
    private String fourthValue;
    public static final int cipherKeyH;
    public static final byte[] cipherTableD;
    public static final int cipherKeyE;
    public static final byte[] cipherTableA;
    public static final int cipherKeyB;
    private String secondValue;
    private static byte[] mediaItemBytes;
    public static final int mediaKeyOffset;
    private String thirdValue;
    private String firstValue;

    /**
     * The labelled blocks select the path. Breaking out of stale refetches the counters, breaking
     * out of loaded uses the cached counters, and breaking out of check skips the comparison and
     * only builds the payload. The payload is returned on every path that does not throw, and
     * checked exceptions escape undeclared through rethrow.
     */
    public final Payload$CancelVerificationBpCard write() {
        try {
            check: {
                Object[] counters;
                loaded: {
                    stale: {
                        // The cached counters are reused unless they were never stored or have expired.
                        try {
                            // With the positive uptime SystemClock.elapsedRealtime gives, this
                            // resolves to the arguments 16, 39491, 156. The loads at the counters
                            // lookup and at both stores below reduce to the same values under
                            // normal conditions, so they all reach one class.
                            long uptime = SystemClock.elapsedRealtime();
                            Class stateClass = (Class) ReflectionCache.loadClass(17
                                    - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 39491),
                                    Color.argb(0, 0, 0, 0) + 156);
                            byte lengthSeed = (byte) -cipherTableA[13];
                            byte valueSeed = (byte) -cipherTableA[13];
                            Object[] fieldName = new Object[1];
                            decodeTableA(lengthSeed, (byte) (lengthSeed | 0x2a), valueSeed, fieldName);
                            // A stored time of -1 marks that nothing has been cached yet, so the
                            // counters must be fetched.
                            long savedTime = stateClass.getField((String) fieldName[0]).getLong(null);
                            if (savedTime == -1L) {
                                break stale;
                            }
                            int clockClassSeed = ViewConfiguration.getLongPressTimeout() >> 16;
                            char[] clockClassName = {};
                            Object[] decodedClockClass = new Object[1];
                            decode(clockClassSeed, clockClassName, decodedClockClass);
                            Class<?> clockClass = Class.forName((String) decodedClockClass[0]);
                            int clockMethodSeed = ViewConfiguration.getTouchSlop() >> 8;
                            char[] clockMethodName = {};
                            Object[] decodedClockMethod = new Object[1];
                            decode(clockMethodSeed, clockMethodName, decodedClockMethod);
                            // The cache is stale once the current reading exceeds the stored time
                            // by more than 1969. For a stored 1000, a reading of 2970 refetches,
                            // while 2969 reuses the cache.
                            if (savedTime + 1969L < ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            // Any reflective failure in this freshness test surfaces as a plain
                            // RuntimeException with neither message nor cause.
                            throw new RuntimeException();
                        }
                        int fieldSeed = 16 - Gravity.getAbsoluteGravity(0, 0);
                        char fieldKey = (char) (Drawable.resolveOpacity(0, 0) + 39491);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class stateClass = (Class) ReflectionCache.loadClass(fieldSeed, fieldKey,
                                155 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte[] table = cipherTableA;
                        byte lengthSeed = (byte) table[19];
                        byte indexSeed = (byte) table[13];
                        byte valueSeed = (byte) table[19];
                        Object[] fieldName = new Object[1];
                        decodeTableA(lengthSeed, indexSeed, valueSeed, fieldName);
                        // The decoder arguments match those of the store further down, so this
                        // reads the same field that the refresh path writes.
                        counters = (Object[]) stateClass.getField((String) fieldName[0]).get(null);
                        break loaded;
                    }
                    int contextClassSeed = KeyEvent.keyCodeFromString("");
                    char[] contextClassName = {};
                    Object[] decodedContextClass = new Object[1];
                    decode(contextClassSeed, contextClassName, decodedContextClass);
                    Class<?> contextClass = Class.forName((String) decodedContextClass[0]);
                    int contextMethodSeed = android.os.Process.getGidForName("") + 1;
                    char[] contextMethodName = {};
                    Object[] decodedContextMethod = new Object[1];
                    decode(contextMethodSeed, contextMethodName, decodedContextMethod);
                    // A static no-argument method is invoked to obtain a Context, and its
                    // application context is used in its place when there is one.
                    Context context = (Context) contextClass.getMethod((String) decodedContextMethod[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context no counters can be fetched, so the whole check is skipped
                    // and only the payload is built.
                    if (context == null) {
                        break check;
                    }
                    int objectHash;
                    try {
                        // The instance itself is the single Object argument, and the returned
                        // Integer is unboxed into objectHash.
                        Object[] hashArgs = {this};
                        byte lengthSeed = (byte) mediaItemBytes[9];
                        byte valueSeed = (byte) -mediaItemBytes[32];
                        Object[] hashClassName = new Object[1];
                        decodeMediaItem(lengthSeed, (short) 36, valueSeed, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        byte methodLengthSeed = (byte) mediaItemBytes[9];
                        byte methodValueSeed = (byte) (mediaKeyOffset & 0x3a);
                        Object[] hashMethodName = new Object[1];
                        decodeMediaItem(methodLengthSeed, (byte) (methodLengthSeed | 0x14), methodValueSeed, hashMethodName);
                        objectHash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, hashArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] counterArgs = new Object[3];
                        counterArgs[2] = 0;
                        counterArgs[1] = objectHash;
                        // The counter source is a static method taking a Context and two ints. It
                        // gets the hash and 0, and its Object[] result is used directly.
                        counterArgs[0] = context;
                        byte classValueSeed = (byte) cipherTableD[48];
                        byte classIndexSeed = (byte) cipherTableD[4];
                        byte classLengthSeed = (byte) cipherTableD[48];
                        Object[] counterClassName = new Object[1];
                        decodeTableD(classValueSeed, classIndexSeed, classLengthSeed, counterClassName);
                        Class<?> counterClass = Class.forName((String) counterClassName[0]);
                        byte methodValueSeed = (byte) cipherTableD[26];
                        byte methodLengthSeed = (byte) cipherTableD[26];
                        Object[] counterMethodName = new Object[1];
                        decodeTableD(methodValueSeed, (byte) -methodValueSeed, methodLengthSeed, counterMethodName);
                        String methodName = (String) counterMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte typeLengthSeed = (byte) mediaItemBytes[25];
                        byte typeIndexSeed = (byte) mediaItemBytes[7];
                        byte typeValueSeed = (byte) mediaItemBytes[25];
                        Object[] contextTypeName = new Object[1];
                        decodeMediaItem(typeLengthSeed, typeIndexSeed, typeValueSeed, contextTypeName);
                        parameterTypes[0] = Class.forName((String) contextTypeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // An exception here skips both stores below, so the stored time is left
                        // unchanged and the next call tries the fetch again.
                        counters = (Object[]) counterClass.getMethod(methodName, parameterTypes).invoke(null, counterArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int cacheFieldSeed = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char cacheFieldKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 39491);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    Class cacheClass = (Class) ReflectionCache.loadClass(cacheFieldSeed, cacheFieldKey,
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 155);
                    byte[] cacheTable = cipherTableA;
                    byte cacheLengthSeed = (byte) cacheTable[19];
                    byte cacheIndexSeed = (byte) cacheTable[13];
                    byte cacheValueSeed = (byte) cacheTable[19];
                    Object[] countersField = new Object[1];
                    decodeTableA(cacheLengthSeed, cacheIndexSeed, cacheValueSeed, countersField);
                    // The counters are stored before the time, so a failure while reading the
                    // clock leaves the old time, and the next call refreshes again.
                    cacheClass.getField((String) countersField[0]).set(null, counters);
                    long now;
                    try {
                        int clockClassSeed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        char[] clockClassName = {};
                        Object[] decodedClockClass = new Object[1];
                        decode(clockClassSeed, clockClassName, decodedClockClass);
                        Class<?> clockClass = Class.forName((String) decodedClockClass[0]);
                        int clockMethodSeed = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        char[] clockMethodName = {};
                        Object[] decodedClockMethod = new Object[1];
                        decode(clockMethodSeed, clockMethodName, decodedClockMethod);
                        now = ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxing to Long lets Field.set accept the value. The field name is decoded
                    // with the same arguments used at the freshness test, so the timestamp lands
                    // where that test reads it.
                    Long refreshTime = now;
                    int timeFieldSeed = AndroidCharacter.getMirror('0') - 32;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long realtime = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ReflectionCache.loadClass(timeFieldSeed,
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                            + 39491), 157 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                    byte[] timeTable = cipherTableA;
                    byte timeLengthSeed = (byte) -timeTable[13];
                    byte timeValueSeed = (byte) -timeTable[13];
                    Object[] timeField = new Object[1];
                    decodeTableA(timeLengthSeed, (byte) (timeLengthSeed | 0x2a), timeValueSeed, timeField);
                    timeClass.getField((String) timeField[0]).set(null, refreshTime);
                }
                // counters must hold at least two int arrays, each with at least one element. A
                // ClassCastException or ArrayIndexOutOfBoundsException otherwise escapes through
                // rethrow.
                int secondCount = ((int[]) counters[1])[0];
                int firstCount = ((int[]) counters[0])[0];
                // Matching counts mean there is nothing to report, and the payload is returned
                // straight away.
                if (firstCount != secondCount) {
                    List entries = new ArrayList<>();
                    Object firstEntry;
                    try {
                        // counters is wrapped in a one-element array so that reflection passes it
                        // as the single Object[] parameter instead of spreading its elements as
                        // separate arguments.
                        Object[] args = {counters};
                        Object method = ReflectionCache.methodCache.get(1538439081);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(17 - Drawable.resolveOpacity(0, 0),
                                    (char) (android.os.Process.getGidForName("") + 59013),
                                    1194 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ReflectionCache.methodCache.put(1538439081, method);
                        }
                        firstEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    entries.add(firstEntry);
                    Object secondEntry;
                    try {
                        Object[] args = {counters};
                        Object method = ReflectionCache.methodCache.get(-1074869579);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(17 - View.combineMeasuredStates(0, 0),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59012),
                                    KeyEvent.getDeadChar(0, 0) + 1195)).getMethod("write", Object[].class);
                            ReflectionCache.methodCache.put(-1074869579, method);
                        }
                        secondEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    entries.add(secondEntry);
                    // The report gets both counts, the constant 8, and the two entries, in the
                    // order they were read.
                    CountReport report = new CountReport(firstCount, secondCount, 8, entries);
                    ReportDispatcher.process(report);
                    // Shift binds tighter than & and |, so the top 32 bits are taken, the mask
                    // drops sign extension, and bit 34 is set. For 0x000000120000ABCD the key is
                    // 0x400000012; for -1 it is 0x4FFFFFFFF.
                    long reportKey = report.encodedValue() >> 32 & 0xffffffffL | 0x400000000L;
                    Object sender;
                    try {
                        Object method = ReflectionCache.methodCache.get(132409889);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int classSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 16;
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classSeed, classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1238))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methodCache.put(132409889, method);
                        }
                        // The sender comes from a static no-argument method, resolved and cached
                        // like the other helpers.
                        sender = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = report.messages;
                    try {
                        // Arguments follow the (int, long, List, String) signature; the int and
                        // long are boxed here and unboxed by reflection, and the String is null.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = messages;
                        args[1] = reportKey;
                        args[0] = 1321837531;
                        Object method = ReflectionCache.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777230,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16), 1225 - KeyEvent.keyCodeFromString("")))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ReflectionCache.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(sender, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The payload is built from the current field values, whether or not the counter check
            // ran or found a difference.
            return new Payload$CancelVerificationBpCard(this.firstValue, secondValue,
                    thirdValue, fourthValue);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from cipherTableA.
    private static void decodeTableA(short lengthSeed, short indexSeed, short valueSeed, Object[] out) {
        // The first byte is valueSeed * 5 + 77. Each later byte subtracts the table byte from
        // index indexSeed + 5 onward, plus 15, from the previous value.
        int index = indexSeed + 4;
        int value = valueSeed * 5 + 77;
        // Length falls by 17 per unit of lengthSeed: 0 gives 45, 1 gives 28, 2 gives 11. A seed of
        // 3 or more gives a negative size and a NegativeArraySizeException.
        int length = 45 - lengthSeed * 17;
        byte[] table = cipherTableA;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = value + -length - 15;
        } else {
            position = 0;
        }
        while (true) {
            // The cast keeps only the low 8 bits, so the running int may leave the byte range
            // without affecting the output.
            decoded[position] = (byte) value;
            index++;
            if (++position == length) {
                // This String constructor takes 0 as the high byte, so each byte becomes one char
                // from 0 to 255, with no charset involved.
                out[0] = new String(decoded, 0);
                return;
            }
            // index is incremented before this read, so the table read starts at indexSeed + 5,
            // not indexSeed + 4.
            value = value + -table[index] - 15;
        }
    }

    // Decodes a string from cipherTableD.
    private static void decodeTableD(short valueSeed, short indexSeed, byte lengthSeed, Object[] out) {
        // lengthSeed 0 gives 71 bytes and 1 gives 4. Any larger seed makes the length negative.
        int length = 71 - lengthSeed * 67;
        int index = indexSeed + 4;
        int value = valueSeed * 3 + 111;
        byte[] table = cipherTableD;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = value + index - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte next = table[index];
            position++;
            // Unlike decodeTableA, the table byte is added, and 15 is subtracted. index was
            // incremented at the top of the loop, so reads again start at indexSeed + 5.
            value = value + next - 15;
        }
    }

    // Decodes a string from cipherTableG.
    private static void decodeTableG(byte lengthSeed, int valueSeed, int indexSeed, Object[] out) {
        // Table reads start at indexSeed * 3 + 4, stepping one byte per output char.
        int index = indexSeed * 3 + 4;
        // With lengthSeed 0, as at both calls in decode, the length is 1, so only the starting
        // value 118 - valueSeed is emitted and no table byte is read.
        int length = lengthSeed * 4 + 1;
        byte[] table = cipherTableG;
        int value = 118 - valueSeed;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = length + index++;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            decoded[position] = (byte) value;
            if (nextPosition == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte next = table[index];
            index++;
            position = nextPosition;
            // Each later byte is the previous value plus the next table byte, with no constant
            // offset.
            value = next + value;
        }
    }

    // Decodes a string from mediaItemBytes.
    private static void decodeMediaItem(byte lengthSeed, short indexSeed, short valueSeed, Object[] out) {
        // lengthSeed 0 gives 23 bytes, 1 gives 16, 2 gives 9, and 3 gives 2. Larger seeds make the
        // length negative.
        int length = 23 - lengthSeed * 7;
        byte[] table = mediaItemBytes;
        int index = indexSeed + 4;
        // The first byte is valueSeed + 97. Each step then subtracts the table byte from index
        // indexSeed + 5 onward, plus 4.
        int value = valueSeed + 97;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index - last - 4;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte next = table[index];
            position = nextPosition;
            value = value - next - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so a checked Throwable leaves without
        // being declared. The method never returns, and its return type lets callers write throw
        // rethrow(e) to end a path.
        throw (T) thrown;
    }

}
