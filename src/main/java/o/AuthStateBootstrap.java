/*
 * Returns a wrapped FRUser.write from resolveUser, but first checks an integrity state cached in
 * static fields of a class found through ClassResolver. A stored stamp decides the path: when it
 * is -1, or more than 1915 behind a reflectively read clock, the state is rebuilt from the
 * application context and an int computed from this object, then written back with a fresh stamp.
 * Otherwise the cached state is reused. The state's two int slots are then compared, and a
 * mismatch is turned into a MismatchReport that goes to ReportSink and to a reflectively obtained
 * reporter. Every class, field and method name used by reflection comes from private decoders
 * working over static tables filled in the static initializer.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.browser.customtabs.CustomTabsIntent;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.forgerock.android.auth.FRUser;

/**
 * Holds mutable configuration hooks and the user to return. Every check result lives in static
 * fields of other classes, so separate instances share one cached state.
 */
public final class AuthStateBootstrap {

    /**
     * Callers may replace this public default with their own RequestOptions.Builder customiser
     * before the options are built.
     */
    public androidx.core.util.Consumer<RequestOptions.Builder> firstConsumer =
            RequestOptionsDefaults.INSTANCE;

    androidx.core.util.Consumer<ServiceOptions.Builder> secondConsumer =
            ServiceOptionsDefaults.INSTANCE;

    androidx.core.util.Consumer<CustomTabsIntent.Builder> thirdConsumer =
            CustomTabsDefaults.INSTANCE;

    /**
     * Defaults to createEntry, so each get builds a new EndpointPair from whatever the registry
     * holds at that moment.
     */
    ValueProvider<EndpointPair> entryProvider = AuthStateBootstrap::createEntry;

    /**
     * Set once by the constructor and returned unchanged on every path of resolveUser that
     * completes normally.
     */
    private final FRUser.write user;

    public AuthStateBootstrap(FRUser.write user) {
        this.user = user;
    }

    /**
     * Takes one snapshot so both URIs come from the same registry state. Each URL is converted to
     * a string and parsed into an android Uri. A MalformedURLException is rethrown wrapped in an
     * unchecked RuntimeException.
     */
    static EndpointPair createEntry() {
        EndpointUrls snapshot = EndpointRegistry.getInstance().currentEndpoints();
        try {
            return new EndpointPair(
                    Uri.parse(snapshot.primaryUrl().toString()),
                    Uri.parse(snapshot.secondaryUrl().toString())
            );
        } catch (MalformedURLException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The labelled blocks steer control. Breaking out of reload goes to the rebuild path at the
     * context lookup. Breaking out of resolved skips the rebuild and goes straight to the slot
     * comparison. Any Throwable, checked or not, leaves through sneakyThrow without being wrapped.
     */
    public final FRUser.write resolveUser() {
        try {
            Object[] state;
            resolved: {
                reload: {
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Worked example: with positive uptime the first argument is 1 + 15 = 16.
                        // With a fading edge length below 65536 the shift yields 0, so the char is
                        // 39491. getMirror('0') returns '0' (48) because the digit has no mirror,
                        // so 48 + 108 = 156. The other holder lookups in this method also come to
                        // (16, 39491, 156) when their inputs take their usual sign.
                        Class stateHolder = (Class) ClassResolver.resolve((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 15,
                                (char) (39491 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                AndroidCharacter.getMirror('0') + 108);
                        // The stamp field name uses table entries 19 and 13 as value and length
                        // seeds. The state field name uses the same two entries in the opposite
                        // order, which is how the two field names differ.
                        byte valueSeed = ENCODED_TABLE_A[19];
                        byte lengthSeed = ENCODED_TABLE_A[13];
                        Object[] stampFieldName = new Object[1];
                        decodeByteString(valueSeed, (byte) (valueSeed | 0x2b), lengthSeed, stampFieldName);
                        // getLong(null) reads a static field, so no holder instance is needed.
                        long stamp = stateHolder.getField((String) stampFieldName[0]).getLong(null);
                        // A missing or expired stamp forces the state to be rebuilt
                        if (stamp == -1L) {
                            break reload;
                        }
                        byte[] clockKey = {};
                        // getMaxKeyCode is far below 65536, so the shift gives 0 and the offset is
                        // 127. Each clock and context lookup in this method reaches 127 by a
                        // different expression.
                        int clockOffset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] clockClassName = new Object[1];
                        decodeWithKey(clockKey, null, clockOffset, null, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        byte[] timeKey = {};
                        // lastIndexOf on an empty string returns -1, so 126 - (-1) = 127.
                        int timeOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] timeMethodName = new Object[1];
                        decodeWithKey(timeKey, null, timeOffset, null, timeMethodName);
                        // The cache is stale once the clock has moved more than 1915 past the
                        // stamp. Example: stamp 1000 and clock 3000 gives 2915 < 3000, so the
                        // state is rebuilt. A clock of 2500 keeps the cached state.
                        if (stamp + 1915L < ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0])
                                .invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the stamp or the clock becomes a
                        // RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    // Cache-hit path: the state array is read from the holder's static field, and
                    // the jump past the rebuild follows.
                    int holderLength = 16 - (ViewConfiguration.getTapTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class stateHolder = (Class) ClassResolver.resolve(holderLength,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39490),
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 155);
                    byte[] table = ENCODED_TABLE_A;
                    byte valueSeed = table[13];
                    byte lengthSeed = table[19];
                    Object[] stateFieldName = new Object[1];
                    decodeByteString(valueSeed, (byte) -valueSeed, lengthSeed, stateFieldName);
                    state = (Object[]) stateHolder.getField((String) stateFieldName[0]).get(null);
                    break resolved;
                }
                // Rebuild path: the Context comes from a static no-argument method of a decoded
                // class. invoke with a null argument array is taken as no arguments.
                byte[] contextKey = {};
                int contextOffset = 127 - TextUtils.getTrimmedLength("");
                Object[] contextClassName = new Object[1];
                decodeWithKey(contextKey, null, contextOffset, null, contextClassName);
                Class<?> contextHolder = Class.forName((String) contextClassName[0]);
                byte[] getterKey = {};
                int getterOffset = 127 - KeyEvent.normalizeMetaState(0);
                Object[] getterName = new Object[1];
                decodeWithKey(getterKey, null, getterOffset, null, getterName);
                Context context = (Context) contextHolder.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                // The application context is preferred so that a short-lived component context is
                // not handed to the reader.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // With no context available, the method skips the rebuild and the comparison and
                // simply returns the user.
                if (context == null) {
                    return user;
                }
                int instanceHash;
                try {
                    // this is the only argument passed to a static method taking Object. Its int
                    // result becomes the second argument of the state reader.
                    Object[] hashArgs = {this};
                    byte classSeed = encodedTable[9];
                    byte offsetSeed = encodedTable[25];
                    Object[] hashClassName = new Object[1];
                    decodeWithSeed(classSeed, offsetSeed, offsetSeed, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte methodLengthSeed = encodedTable[9];
                    byte methodOffsetSeed = (byte) -encodedTable[31];
                    byte methodValueSeed = encodedTable[9];
                    Object[] hashMethodName = new Object[1];
                    decodeWithSeed(methodLengthSeed, methodOffsetSeed, methodValueSeed, hashMethodName);
                    instanceHash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                            .invoke(null, hashArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The reader takes (context, instanceHash, 0), matching the parameter types
                    // built below: a decoded class, then int, then int.
                    Object[] readArgs = new Object[3];
                    readArgs[2] = 0;
                    readArgs[1] = instanceHash;
                    readArgs[0] = context;
                    byte indexSeed = (byte) 0;
                    byte valueSeed = (byte) (indexSeed + 1);
                    Object[] readerClassName = new Object[1];
                    // The seeds 0, 1, 0 give decodeShortString a start index of 22 and a length of
                    // 12.
                    decodeShortString(indexSeed, valueSeed, (byte) (valueSeed - 1), readerClassName);
                    Class<?> readerClass = Class.forName((String) readerClassName[0]);
                    // SEED_E is 23, so 23 & 1 = 1. That makes the method-name seeds 1, 0, 1,
                    // giving a start index of 3 and a length of 20.
                    byte methodIndexSeed = (byte) (SEED_E & 1);
                    byte methodValueSeed = (byte) (methodIndexSeed - 1);
                    Object[] readerMethodName = new Object[1];
                    decodeShortString(methodIndexSeed, methodValueSeed, (byte) (methodValueSeed + 1), readerMethodName);
                    String readerMethod = (String) readerMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte typeLengthSeed = encodedTable[25];
                    byte typeValueSeed = (byte) -encodedTable[32];
                    Object[] parameterClassName = new Object[1];
                    decodeWithSeed(typeLengthSeed, (byte) (typeLengthSeed | 0x25), typeValueSeed, parameterClassName);
                    parameterTypes[0] = Class.forName((String) parameterClassName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    // The reader returns the fresh state as an Object array. Slots 0 and 1 must
                    // hold int arrays for the comparison below.
                    state = (Object[]) readerClass.getMethod(readerMethod, parameterTypes).invoke(null, readArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                Class stateHolder = (Class) ClassResolver.resolve((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 15,
                        (char) (39492 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        156 - View.combineMeasuredStates(0, 0));
                byte[] stateTable = ENCODED_TABLE_A;
                byte stateValueSeed = stateTable[13];
                byte stateLengthSeed = stateTable[19];
                Object[] stateFieldName = new Object[1];
                decodeByteString(stateValueSeed, (byte) -stateValueSeed, stateLengthSeed, stateFieldName);
                // Storing the rebuilt state in the static field lets later calls take the
                // cache-hit path until the stamp goes stale.
                stateHolder.getField((String) stateFieldName[0]).set(null, state);
                long now;
                try {
                    byte[] clockKey = {};
                    // Color.blue(0) is 0, so the offset is again 127.
                    int clockOffset = 127 - Color.blue(0);
                    Object[] clockClassName = new Object[1];
                    decodeWithKey(clockKey, null, clockOffset, null, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    byte[] timeKey = {};
                    // 175 - 48 = 127, the same offset as the earlier clock lookup, so the same
                    // clock method is found.
                    int timeOffset = 175 - AndroidCharacter.getMirror('0');
                    Object[] timeMethodName = new Object[1];
                    decodeWithKey(timeKey, null, timeOffset, null, timeMethodName);
                    // The clock is read after the state is stored. The new stamp therefore marks
                    // when the rebuild finished.
                    now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed so that Field.set can write it into the long field that getLong reads on
                // the next call.
                Long stamp = now;
                float maxVolume = AudioTrack.getMaxVolume();
                Class stampHolder = (Class) ClassResolver.resolve((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) + 15, (char) (39491 - (ViewConfiguration.getTouchSlop() >> 8)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 156);
                byte[] stampTable = ENCODED_TABLE_A;
                byte stampValueSeed = stampTable[19];
                byte stampLengthSeed = stampTable[13];
                Object[] stampFieldName = new Object[1];
                decodeByteString(stampValueSeed, (byte) (stampValueSeed | 0x2b), stampLengthSeed, stampFieldName);
                // Once this field is set, the -1 check no longer forces a rebuild, and only the
                // 1915 window does.
                stampHolder.getField((String) stampFieldName[0]).set(null, stamp);
            }
            // Only element 0 of each int array is compared. Equal values end the method with no
            // report.
            int stored = ((int[]) state[1])[0];
            int current = ((int[]) state[0])[0];
            if (current != stored) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] detailArgs = {state};
                    // Method lookups are cached in ClassResolver.methodCache under fixed int keys.
                    // The class is resolved and getMethod runs only on the first use of each key,
                    // and later calls reuse the stored Method.
                    Object method = ClassResolver.methodCache.get(1538439081);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(17
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 59012),
                                1195 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ClassResolver.methodCache.put(1538439081, method);
                    }
                    firstDetail = ((Method) method).invoke(null, detailArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The two details are added in a fixed order, first then second, and
                // MismatchReport receives them in that order.
                details.add(firstDetail);
                Object secondDetail;
                try {
                    Object[] detailArgs = {state};
                    Object method = ClassResolver.methodCache.get(-1074869579);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L)
                                + 18, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59012),
                                Color.rgb(0, 0, 0) + 16778411)).getMethod("write", Object[].class);
                        ClassResolver.methodCache.put(-1074869579, method);
                    }
                    secondDetail = ((Method) method).invoke(null, detailArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                // Takes the current value, the stored value, the constant 8 and both details. The
                // report is submitted before any code is derived from it.
                MismatchReport report = new MismatchReport(current, stored, 8, details);
                ReportSink.submit(report);
                // Shifts bind tighter than & and |, so the upper 32 bits of packedCode are moved
                // down, masked to 32 bits, and bit 34 is set. Example: 0x0000000500000007 becomes
                // 5, then 0x400000005.
                long code = report.packedCode() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object method = ClassResolver.methodCache.get(132409889);
                    if (method == null) {
                        // When the thread id is below 2^22 the length is 17. axisFromString("")
                        // yields -1 for an unknown label, so the key char is 0.
                        int holderLength = (android.os.Process.myTid() >> 22) + 17;
                        char holderKey = (char) (MotionEvent.axisFromString("") + 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ClassResolver.resolve(holderLength, holderKey,
                                1240 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.methodCache.put(132409889, method);
                    }
                    // A static no-argument method supplies the reporter instance that receives the
                    // report below.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = report.details;
                try {
                    // The arguments follow the (int, long, List, String) signature looked up
                    // below: a fixed int, the derived code, the report's details and a null
                    // string.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = reportDetails;
                    reportArgs[1] = code;
                    reportArgs[0] = -1616904921;
                    Object method = ClassResolver.methodCache.get(1767713083);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(14 - (android.os.Process.myPid() >> 22),
                                (char) View.resolveSize(0, 0), 1224 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The user is returned whether or not a mismatch was reported. The check never changes
            // what the caller gets.
            return user;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow checks.
            throw sneakyThrow(thrown);
        }
    }

    static {
        SEED_H = 116;
        ENCODED_TABLE_D = new byte[] {};
        SEED_E = 23;
        ENCODED_TABLE_A = new byte[] {};
        SEED_B = 12;
        encodedTable = new byte[] {};
        SEED_I = 249;
        encodedChars = new char[] {};
        cachedSeed = 1394456270;
        useForward = true;
        useReverse = true;
    }

    public static final byte[] EMPTY_BYTES = {};

    public static final int SEED_H;

    public static final byte[] ENCODED_TABLE_D;

    public static final int SEED_E;

    public static final byte[] ENCODED_TABLE_A;

    public static final int SEED_B;

    /**
     * Read by decodeWithSeed and indexed by resolveUser to pick seeds for the hash and reader-type
     * names.
     */
    private static byte[] encodedTable;

    /**
     * Each decodeWithKey call maps every char of this array through a reflected converter before
     * any output char is built.
     */
    private static char[] encodedChars;

    public static final int SEED_I;

    /**
     * Never used directly: it is first passed through a reflected int transform, and the result is
     * subtracted from every decoded char.
     */
    private static int cachedSeed;

    private static boolean useForward;

    private static boolean useReverse;

    static void emptyHook() {
    }

    static void emptyStub() {
    }

    static void emptyMarker() {
    }

    // Decodes a string from encodedTable into out[0]
    private static void decodeWithSeed(short lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        // Each decoded byte is one step below the previous one, using table entries taken from
        // index 41 - offsetSeed onward. Example: lengthSeed 2 gives 23 - 14 = 9 bytes.
        int length = 23 - lengthSeed * 7;
        int index = 41 - offsetSeed;
        byte[] table = encodedTable;
        int value = 106 - valueSeed;
        byte[] decoded = new byte[length];
        int position = 0;
        int delta = length;
        if (table != null) {
            // The first byte is the starting value itself. Every later byte is value - delta - 4,
            // with delta read from the next table entry.
            decoded[position++] = (byte) value;
            if (position == length) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with that low byte.
                out[0] = new String(decoded, 0);
                return;
            }
            delta = table[index];
        }
        while (true) {
            index++;
            value = value - delta - 4;
            decoded[position++] = (byte) value;
            if (position == length) {
                break;
            }
            delta = table[index];
        }
        out[0] = new String(decoded, 0);
    }

    // Decodes a string from ENCODED_TABLE_D into out[0]
    private static void decodeShortString(int indexSeed, short valueSeed, short lengthSeed, Object[] out) {
        // Because index is incremented before each read, the first delta comes from entry 23 - 19
        // * indexSeed. Each later byte adds that entry and subtracts 10.
        int index = 22 - indexSeed * 19;
        int length = lengthSeed * 8 + 12;
        byte[] table = ENCODED_TABLE_D;
        int value = valueSeed * 38 + 73;
        byte[] decoded = new byte[length];
        if (table == null) {
            value = value + length - 10;
        }
        int position = 0;
        while (true) {
            index++;
            int next = position + 1;
            decoded[position] = (byte) value;
            // The length is checked right after each write, so exactly length bytes are produced
            // and the last step reads no further entry.
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = value + table[index] - 10;
            position = next;
        }
    }

    // Decodes a string from ENCODED_TABLE_A into out[0]
    private static void decodeByteString(byte valueSeed, byte offsetSeed, int lengthSeed, Object[] out) {
        // A value seed of v starts at 82 - 5v, and a length seed of L gives 45 - 17L bytes. Deltas
        // come from entry offsetSeed + 5 onward, each adding the entry and subtracting 15.
        int value = 82 - valueSeed * 5;
        int index = offsetSeed + 4;
        byte[] table = ENCODED_TABLE_A;
        int length = 45 - lengthSeed * 17;
        byte[] decoded = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = last + index - 15;
        }
        int position = 0;
        while (true) {
            decoded[position] = (byte) value;
            index++;
            // The final byte is written before the loop exits, so the table is read length - 1
            // times.
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            value = value + table[index] - 15;
        }
    }

    // Decodes a string from EMPTY_BYTES into out[0]
    private static void decodeIntString(int valueSeed, short lengthSeed, short offsetSeed, Object[] out) {
        // Both callers pass a lengthSeed of 0, which gives a length of 1. The loop then returns
        // after the first byte and never reads the table.
        int length = lengthSeed * 4 + 1;
        byte[] table = EMPTY_BYTES;
        int index = offsetSeed * 2 + 4;
        int value = 99 - valueSeed;
        byte[] decoded = new byte[length];
        if (table == null) {
            value -= index;
            index++;
        }
        int position = 0;
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value -= delta;
            position = next;
        }
    }

    // Decodes a string from the key array selected by useForward / useReverse into out[0]
    private static void decodeWithKey(byte[] byteKeys, char[] charKeys, int offset, int[] intKeys, Object[] out) {
        try {
            // The cursor holds the length and the current index. In the first two branches a
            // reflected step method, rather than this loop, moves the index forward.
            DecodeCursor cursor = new DecodeCursor();
            char[] alphabet = encodedChars;
            if (alphabet != null) {
                int length = alphabet.length;
                char[] mapped = new char[length];
                // The converter Method is cached, but the mapped alphabet is built again on every
                // call, one reflective call per char.
                for (int position = 0; position < length; position++) {
                    char original = alphabet[position];
                    char converted;
                    try {
                        Object[] convertArgs = {(int) original};
                        Object method = ClassResolver.methodCache.get(-1444268828);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the
                            // length is 3.
                            int holderLength = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char holderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class converterClass = (Class) ClassResolver.resolve(holderLength, holderKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1033);
                            byte valueSeed = (byte) 0;
                            byte lengthSeed = valueSeed;
                            Object[] methodName = new Object[1];
                            decodeIntString(valueSeed, lengthSeed, lengthSeed, methodName);
                            method = converterClass.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(-1444268828, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, convertArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[position] = converted;
                }
                alphabet = mapped;
            }
            // The shift is recomputed from cachedSeed on every call and applied equally to every
            // output char.
            int seed = cachedSeed;
            int shift;
            try {
                Object[] shiftArgs = {seed};
                Object method = ClassResolver.methodCache.get(-241874277);
                if (method == null) {
                    int holderLength = TextUtils.getCapsMode("", 0, 0) + 3;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class transformClass = (Class) ClassResolver.resolve(holderLength,
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30489),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 792);
                    byte valueSeed = (byte) 1;
                    byte lengthSeed = (byte) (valueSeed - 1);
                    Object[] methodName = new Object[1];
                    decodeIntString(valueSeed, lengthSeed, lengthSeed, methodName);
                    method = transformClass.getMethod((String) methodName[0], int.class);
                    ClassResolver.methodCache.put(-241874277, method);
                }
                shift = (Integer) ((Method) method).invoke(null, shiftArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Output char i uses key length - 1 - i, so keys are read back to front. Example: with
            // three keys, decoded[0] uses byteKeys[2]. This branch adds the offset, while the two
            // below subtract it.
            if (useForward) {
                cursor.length = byteKeys.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (alphabet[byteKeys[cursor.length - 1 - cursor.index] + offset]
                            - shift);
                    // The reflective call advances the cursor
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = cursor;
                        stepArgs[0] = cursor;
                        Object method = ClassResolver.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(android.os.Process.getGidForName("") + 48,
                                    (char) (TextUtils.indexOf("", '0') + 1), -16775413 - Color.rgb(0, 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            if (useReverse) {
                // Reached only if useForward is false. charKeys must then be non-null.
                cursor.length = charKeys.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (alphabet[charKeys[cursor.length - 1 - cursor.index] - offset]
                            - shift);
                    // The reflective call advances the cursor
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = cursor;
                        stepArgs[0] = cursor;
                        Object method = ClassResolver.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 47, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    TextUtils.indexOf("", "") + 1803)).getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            // The fallback branch needs intKeys and advances the cursor directly, with no
            // reflective step.
            cursor.length = intKeys.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (char) (alphabet[intKeys[cursor.length - 1 - cursor.index] - offset]
                        - shift);
                cursor.index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates
        // unchanged even when it is checked.
        throw (T) thrown;
    }
}
