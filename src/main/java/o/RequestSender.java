/*
 * Holds the state of one outgoing request and the hooks RequestRunnable reports to. configureJson
 * and configureJose fill in url, format, timeout, headers and body or payload, and each creates a
 * five-thread pool in executor; RequestRunnable then stores the opened connection and output
 * streams back into the package-private fields and later closes them. checkShutdown compares two
 * ints kept in a cached state array that is fetched and time-stamped through reflection, reports a
 * MismatchReport when they differ, and then returns whether executor is shut down. The private
 * decode helpers turn the static byte and char tables into the class, method and field names used
 * for those reflective lookups. The callback methods only advance two static counters and are
 * non-final, so a subclass can override them.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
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

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * Not final, so a subclass can supply real onMessage, onStatus, onException and onFinish behaviour
 * for the runnable to call.
 */
public class RequestSender {
    // Counters driving the opaque branch checks.
    private static int flowIndex;
    /**
     * A separate counter pair from RequestRunnable's; static, so every RequestSender in the
     * process shares it.
     */
    private static int flowSeed = 1;
    /**
     * Each decode helper reads one of these byte tables as a sequence of signed deltas, starting
     * from a value derived from its arguments.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_KEY;
    public static final byte[] LOOKUP_NAME_DATA;
    public static final int LOOKUP_NAME_KEY;
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_KEY;
    /**
     * Read only by decodeReflectionName; unlike the other tables it is not final.
     */
    private static byte[] reflectionNameData;
    public static final int REFLECTION_NAME_KEY;
    /**
     * encodedTable is the substitution grid and encodedWidth its number of columns;
     * decodeCipherText passes both through a reflective conversion before using them.
     */
    private static char[] encodedTable;
    private static char encodedWidth;
    /**
     * Set by RequestRunnable when the connection opens, and read back by its cleanup to
     * disconnect.
     */
    HttpsURLConnection connection;
    /**
     * Replaced by a new five-thread pool on every configure call; checkShutdown reports its
     * isShutdown state.
     */
    public ExecutorService executor;
    /**
     * Headers copied onto the connection: Content-Type and Accept always, and charset only when
     * the key is present.
     */
    HashMap<String, String> headers = new HashMap<>();
    /**
     * Text body written by the non-JOSE path; unused when signature is JOSE.
     */
    String body;
    /**
     * Created only for JOSE requests; RequestRunnable closes it once the request ends and reports
     * any close failure.
     */
    DataOutputStream dataOut;
    /**
     * Raw JOSE request bytes, written unchanged and handed out by payloadOf.
     */
    private byte[] payload;
    /**
     * Selects the output path in RequestRunnable: JOSE writes payload bytes through dataOut, and
     * any other value writes body through writer.
     */
    RequestFormat signature;
    /**
     * Milliseconds, used for both connect and read timeouts.
     */
    int timeout;
    String url;
    /**
     * Created only on the non-JOSE path; cleanup closes it and reports close failures.
     */
    OutputStreamWriter writer;

    static {
        METHOD_NAME_KEY = 213;
        LOOKUP_NAME_DATA = new byte[]{};
        LOOKUP_NAME_KEY = 120;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_KEY = 160;
        reflectionNameData = new byte[]{};
        REFLECTION_NAME_KEY = 105;
        encodedTable = new char[]{};
        encodedWidth = '\u5460';
    }

    /**
     * Static accessor for the private payload field, used by RequestRunnable to write the JOSE
     * body; it returns the stored array itself.
     */
    static byte[] payloadOf(RequestSender sender) {
        int seed = flowSeed;
        int common = seed & 0x45;
        int diff = (seed | 0x45) & ~common;
        int carry = common << 1;
        // diff and carry here are s ^ 0x45 and (s & 0x45) << 1, and their sum is s + 0x45; with
        // flowSeed 1 the new flowIndex is 70.
        int next = ((diff ^ carry) + ((diff & carry) << 1)) % 128;
        flowIndex = next;
        byte[] payload = sender.payload;
        int nextCommon = next & 0x45;
        // Expands to 2(n | 0x45) - (n ^ 0x45), which is n + 0x45, so flowSeed becomes flowIndex +
        // 69 mod 128.
        int mixed = ((next ^ 0x45 | nextCommon) << 1) - (~nextCommon & (next | 0x45));
        flowSeed = mixed % 128;
        if ((mixed % 2 == 0 ? 86 : 76) != 86) {
            return payload;
        }
        try {
            int length = ((Object[]) null).length;
            return payload;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Prepares a JSON request: the caller chooses the timeout in milliseconds, and the body string
     * is sent as text.
     */
    public final void configureJson(String url, String body, int timeout) {
        int seed = flowSeed;
        int doubled = (seed ^ 0x67 | seed & 0x67) << 1;
        int negated = -(seed & ~0x67 | ~seed & 0x67);
        flowIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        this.url = url;
        this.signature = RequestFormat.JSON;
        this.timeout = timeout;
        this.body = body;
        // Adds to the existing header map rather than replacing it, so a charset entry left by an
        // earlier configureJose call stays and is still sent.
        this.headers.put("Content-Type", "application/json");
        this.headers.put("Accept", "application/json");
        // Each call creates a new pool, and only the latest one stays reachable through executor.
        this.executor = Executors.newFixedThreadPool(5);
        int current = flowSeed;
        int diff = current ^ 0x49;
        flowIndex = (((current & 0x49 | diff) << 1) - ~-diff - 1) % 128;
    }

    /**
     * Prepares a JOSE request with a fixed 10000 ms (10 s) timeout; the bytes are later written
     * as-is.
     */
    public final void configureJose(String url, byte[] payload) {
        this.url = url;
        this.payload = payload;
        this.signature = RequestFormat.JOSE;
        this.timeout = 10000;
        // A fresh map drops any headers from a previous configuration before the three JOSE
        // headers are added.
        this.headers = new HashMap<>();
        this.headers.put("Content-Type", "application/jose;charset=utf-8");
        this.headers.put("Accept", "application/jose");
        // The presence of this key is what makes RequestRunnable send a separate charset request
        // header.
        this.headers.put("charset", "UTF-8");
        this.executor = Executors.newFixedThreadPool(5);
        int index = flowIndex;
        int diff = index ^ 0x4d;
        int carry = (index & 0x4d) << 1;
        int next = (diff ^ carry) + ((carry & diff) << 1);
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 12 : 70) != 12) {
            return;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Refreshes the cached integrity state when it is missing or stale, reports a mismatch,
     * then returns whether the executor has been shut down.
     */
    public final boolean checkShutdown() {
        // State is cached in static fields of classes found through ClassResolver: a long
        // timestamp and an Object[] array; they are refetched when the timestamp is -1 or too old,
        // and reused otherwise.
        try {
            int flag;
            done: {
                Object[] state;
                haveState: {
                    reload: {
                        try {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float minVolume = AudioTrack.getMinVolume();
                            Class holder = (Class) ClassResolver.resolve((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 15,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39491),
                                    156 - TextUtils.indexOf("", ""));
                            byte first = (byte) -FIELD_NAME_DATA[13];
                            byte second = (byte) first;
                            flag = 1;
                            Object[] name = new Object[1];
                            decodeFieldName(first, second, (byte) second, name);
                            // Reads the stored timestamp from a static field of the resolved
                            // class; -1 means no state has been stored yet.
                            long stamp = holder.getField((String) name[0]).getLong(null);
                            if (stamp == -1L) {
                                break reload;
                            }
                            char[] encoded = {};
                            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            byte shift = (byte) (37 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
                            Object[] className = new Object[1];
                            decodeCipherText(encoded, length, shift, className);
                            Class<?> clockClass = Class.forName((String) className[0]);
                            char[] encodedMethod = {};
                            int methodLength = 14 - ImageFormat.getBitsPerPixel(0);
                            byte methodShift = (byte) (TextUtils.indexOf("", '0', 0) + 69);
                            Object[] methodName = new Object[1];
                            decodeCipherText(encodedMethod, methodLength, methodShift, methodName);
                            // Refetches when the stored stamp is more than 1878 units older than
                            // the reflective clock reading; for example a stamp of 10000 is reused
                            // at 11878 but refetched at 11879.
                            if (stamp + 1878L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break reload;
                            }
                        } catch (Exception e) {
                            // Any reflection failure while checking the cache surfaces as a plain
                            // RuntimeException with neither message nor cause.
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ClassResolver.resolve(16 - KeyEvent.keyCodeFromString(""),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 39491),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 156);
                        byte first = (byte) FIELD_NAME_DATA[19];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeFieldName(first, second, (byte) second, name);
                        // The cache is fresh, so the stored array is read back and the comparison
                        // runs without a new lookup.
                        state = (Object[]) holder.getField((String) name[0]).get(null);
                        break haveState;
                    }
                    char[] encoded = {};
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 26;
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte shift = (byte) (3 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                    Object[] className = new Object[1];
                    decodeCipherText(encoded, length, shift, className);
                    Class<?> appClass = Class.forName((String) className[0]);
                    char[] encodedMethod = {};
                    int methodLength = 17 - TextUtils.indexOf("", '0');
                    byte methodShift = (byte) (TextUtils.getOffsetBefore("", 0) + 2);
                    Object[] methodName = new Object[1];
                    decodeCipherText(encodedMethod, methodLength, methodShift, methodName);
                    // Obtains a Context through a reflectively named static method, then switches
                    // to its application context when one is returned.
                    Context context = (Context) appClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // With no Context available, nothing is refetched or compared and the
                        // method goes straight to returning the executor state.
                        break done;
                    }
                    int token;
                    try {
                        Object[] args = {this};
                        byte first = (byte) reflectionNameData[25];
                        byte second = (byte) reflectionNameData[7];
                        Object[] targetName = new Object[1];
                        decodeReflectionName(first, second, (byte) (second | 0x24), targetName);
                        Class<?> target = Class.forName((String) targetName[0]);
                        byte third = (byte) reflectionNameData[7];
                        byte fourth = (byte) reflectionNameData[35];
                        Object[] targetMethod = new Object[1];
                        decodeReflectionName(third, (byte) third, fourth, targetMethod);
                        // Derives an int token from this sender through a reflectively found
                        // static method; the token is passed to the state lookup below.
                        token = (Integer) target.getMethod((String) targetMethod[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions from the invoked method, so the cause is
                        // rethrown when present; otherwise the reflection error itself is thrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = context;
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] lookupClass = new Object[1];
                        decodeLookupName(first, second, (byte) second, lookupClass);
                        Class<?> target = Class.forName((String) lookupClass[0]);
                        byte third = (byte) 1;
                        byte fourth = (byte) third;
                        Object[] lookupMethod = new Object[1];
                        decodeLookupName(third, fourth, (byte) fourth, lookupMethod);
                        String lookupMethodName = (String) lookupMethod[0];
                        Class[] parameterTypes = new Class[3];
                        byte fifth = (byte) reflectionNameData[1];
                        byte sixth = (byte) reflectionNameData[25];
                        Object[] contextClassName = new Object[1];
                        decodeReflectionName(fifth, sixth, (byte) sixth, contextClassName);
                        parameterTypes[0] = Class.forName((String) contextClassName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The state lookup takes the context, the token and 0, and must return an
                        // Object[] whose first two elements are int arrays, as the comparison
                        // below requires.
                        state = (Object[]) target.getMethod(lookupMethodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateHolder = (Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 32,
                            (char) (View.getDefaultSize(0, 0) + 39491), 155 - TextUtils.indexOf("", '0', 0, 0));
                    byte stateFirst = (byte) FIELD_NAME_DATA[19];
                    byte stateSecond = (byte) stateFirst;
                    Object[] stateField = new Object[1];
                    decodeFieldName(stateFirst, stateSecond, (byte) stateSecond, stateField);
                    // The fresh state is stored before the timestamp, so the stamp written next
                    // marks when this state was fetched.
                    stateHolder.getField((String) stateField[0]).set(null, state);
                    long now;
                    try {
                        char[] encodedClock = {};
                        double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int clockLength = (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1)
                                + 22;
                        byte clockShift = (byte) (36 - TextUtils.indexOf("", "", 0));
                        Object[] clockClassName = new Object[1];
                        decodeCipherText(encodedClock, clockLength, clockShift, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        char[] encodedClockMethod = {};
                        int clockMethodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 16;
                        byte clockMethodShift = (byte) (68 - Color.red(0));
                        Object[] clockMethodName = new Object[1];
                        decodeCipherText(encodedClockMethod, clockMethodLength, clockMethodShift, clockMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    int holderLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                    char holderKey = (char) (View.MeasureSpec.getSize(0) + 39491);
                    long packedGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
                    Class stampHolder = (Class) ClassResolver.resolve(holderLength, holderKey,
                            156 - (packedGroupAgain < 0L ? -1 : packedGroupAgain == 0L ? 0 : 1));
                    byte stampFirst = (byte) -FIELD_NAME_DATA[13];
                    byte stampSecond = (byte) stampFirst;
                    Object[] stampField = new Object[1];
                    decodeFieldName(stampFirst, stampSecond, (byte) stampSecond, stampField);
                    // Boxing to Long matches the field's type for Field.set; the stamp read at the
                    // start of the method comes back through getLong.
                    stampHolder.getField((String) stampField[0]).set(null, stamp);
                }
                // Mismatch test: only element 0 of each of the two int arrays is compared.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object firstEntry;
                    try {
                        Object[] args = {state};
                        // Each reflective Method is looked up once and kept in
                        // ClassResolver.methodCache under a fixed int key, so later calls skip the
                        // class resolution and getMethod.
                        Object method = ClassResolver.methodCache.get(1538439081);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ClassResolver.resolve(17
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59011),
                                    1194 - TextUtils.indexOf("", '0')))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassResolver.methodCache.put(1538439081, method);
                        }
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
                        Object[] args = {state};
                        Object method = ClassResolver.methodCache.get(-1074869579);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(17 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (59012 - KeyEvent.normalizeMetaState(0)),
                                    1194 - TextUtils.lastIndexOf("", '0', 0))).getMethod("write", Object[].class);
                            ClassResolver.methodCache.put(-1074869579, method);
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
                    // The report carries the actual and expected values, the constant 8 and the
                    // two entries derived from the state array, and is dispatched before its code
                    // is read.
                    MismatchReport report = new MismatchReport(actual, expected, 8, list);
                    ReportDispatcher.dispatch(report);
                    // Keeps the high 32 bits of the report code and sets bit 34; a code of
                    // 0x0000000500000007 becomes 0x400000005.
                    long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(17 - TextUtils.getTrimmedLength(""),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    1239 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> lines = report.lines;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = lines;
                        args[1] = code;
                        // Argument order for the reporter method is int constant, the computed
                        // long code, the report's lines, then null for its String parameter.
                        args[0] = 1074104234;
                        Object method = ClassResolver.methodCache.get(1767713083);
                        if (method == null) {
                            int resolveLength = 14 - View.MeasureSpec.getMode(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ClassResolver.resolve(resolveLength,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    - 1), 1225 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            int next = flowSeed + 26 - 1;
            flowIndex = next % 128;
            int trap = next % 2 == 0 ? 0 : flag;
            // The returned value depends only on the executor; the integrity work above never
            // changes it, but an exception from that work ends the call before this point.
            boolean shutdown = this.executor.isShutdown();
            if (trap != 0) {
                try {
                    ((RequestSender) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int current = flowIndex;
            flowSeed = ((current & 0x25) + (current | 0x25)) % 128;
            return shutdown;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string hidden with a two-character substitution table.
    private static void decodeCipherText(char[] encoded, int length, byte shift, Object[] out) {
        // Each call builds its own CipherState, so its pair index and row and column fields are
        // not shared between calls.
        try {
            CipherState state = new CipherState();
            char[] table = encodedTable;
            // The table characters and the width use the same cache key, so whichever conversion
            // Method is resolved first is reused for both.
            Integer conversionKey = 294234101;
            // Every table character is converted once per call before lookup, so the grid used for
            // decoding is the converted copy, not encodedTable itself.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char original = table[index];
                    char converted;
                    try {
                        Object[] args = {(int) original};
                        Object method = ClassResolver.methodCache.get(conversionKey);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 32,
                                    (char) (45781 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    TextUtils.getTrimmedLength("") + 1073)).getMethod("", int.class);
                            ClassResolver.methodCache.put(conversionKey, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = converted;
                }
                table = mapped;
            }
            char rawWidth = encodedWidth;
            char width;
            try {
                Object[] args = {(int) rawWidth};
                Object method = ClassResolver.methodCache.get(conversionKey);
                if (method == null) {
                    int resolveLength = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char resolveKey = (char) (Drawable.resolveOpacity(0, 0) + 45781);
                    long elapsed = SystemClock.elapsedRealtime();
                    method = ((Class) ClassResolver.resolve(resolveLength, resolveKey,
                            1074 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)))
                            .getMethod("", int.class);
                    ClassResolver.methodCache.put(conversionKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For an odd length the final character has no partner, so it is decoded alone by
            // subtracting shift; with length 5, pairs cover indexes 0 to 3 and index 4 is decoded
            // by subtraction.
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index];
                    state.secondChar = encoded[state.index + 1];
                    // A pair of identical characters bypasses the grid and each is decoded by
                    // subtracting shift.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (char) (state.firstChar - shift);
                        decoded[state.index + 1] = (char) (state.secondChar - shift);
                    } else {
                        int lookup;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(-12577236);
                            if (method == null) {
                                int resolveLength = 28 - TextUtils.getOffsetBefore("", 0);
                                char resolveKey = (char) (59452 - View.MeasureSpec.getSize(0));
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ClassResolver.resolve(resolveLength, resolveKey,
                                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 211);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(-12577236, method);
                            }
                            // The reflective lookup receives the shared CipherState; the row and
                            // column fields read after it come from that state.
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the lookup result equals secondColumn, a second reflective call
                        // computes the first character's grid index, and the second uses row *
                        // width + column directly.
                        if (lookup == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ClassResolver.methodCache.get(28742567);
                                if (method == null) {
                                    int resolveLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 24;
                                    char resolveKey = (char) TextUtils.getOffsetAfter("", 0);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ClassResolver.resolve(resolveLength, resolveKey,
                                            10 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(28742567, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Grid cells are stored row by row, so with width 5 row 2, column 3 is
                            // index 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // For pairs in the same row, each column moves one step left with
                            // wraparound; with width 5 column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two characters swap columns and keep their rows: with
                            // width 5, positions (1,0) and (3,2) map to indexes 1*5+2 = 7 and
                            // 3*5+0 = 15.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                // Applied to every character, including those from the equal-pair and odd-tail
                // cases, as the last step before building the string.
                decoded[index] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Output length is 45 - 17 * count, so count 0 gives 45 characters and count 1 gives 28; each
     * following byte is the previous one minus the next table delta minus 15.
     */
    private static void decodeFieldName(int seed, byte offset, short count, Object[] out) {
        int length = 45 - count * 17;
        int position = offset * 44 + 4;
        byte[] data = FIELD_NAME_DATA;
        int value = seed * 5 + 77;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            value = last + -position - 15;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The two-argument String(byte[], int) constructor puts 0 in each character's high
                // byte, so every byte maps to the character with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value = value + -delta - 15;
        }
    }

    /**
     * Length is count * 8 + 12, so count 0 gives 12 bytes and count 1 gives 20; the first byte is
     * 111 - 38 * seed and each later byte subtracts the next delta and 10.
     */
    private static void decodeLookupName(int seed, byte offset, byte count, Object[] out) {
        int position = 23 - offset * 19;
        int value = 111 - seed * 38;
        byte[] data = LOOKUP_NAME_DATA;
        int running = count * 8 + 12;
        byte[] result = new byte[running];
        decode: {
            int delta;
            int total;
            int written;
            if (data == null) {
                delta = position;
                total = running;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == running) {
                    break decode;
                }
                delta = data[position];
                total = running;
                // From here running holds the last emitted byte value instead of the length, which
                // total now keeps.
                running = value;
            }
            while (true) {
                position++;
                int slot = written;
                running = running + -delta - 10;
                written = slot + 1;
                result[slot] = (byte) running;
                if (written == total) {
                    break;
                }
                delta = data[position];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Length is count * 4 + 1, so count 0 yields a single byte, 102 - 3 * seed, without reading
     * the table.
     */
    private static void decodeMethodName(short offset, short count, int seed, Object[] out) {
        int position = 4 - offset * 4;
        int length = count * 4 + 1;
        int value = 102 - seed * 3;
        byte[] data = METHOD_NAME_DATA;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            position++;
            index = 0;
            value = -length + value;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            position++;
            index = next;
            value = -delta + value;
        }
    }

    /**
     * Length is 23 - 7 * count and each later byte adds the next delta and subtracts 4, starting
     * from 106 - seed.
     */
    private static void decodeReflectionName(short seed, byte count, int offset, Object[] out) {
        int value = 106 - seed;
        int position = offset + 4;
        int length = 23 - count * 7;
        byte[] data = reflectionNameData;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            value = position + value - 4;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + data[position] - 4;
            position++;
            index = next;
        }
    }

    /**
     * Receives the full response body of a 200 reply, each line ending in "\n"; here it only
     * updates the counters.
     */
    public void onMessage(String message) {
        int next = flowIndex + 99;
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called with a fixed message and the HTTP status for any response other than 200.
     */
    public void onStatus(String message, int code) {
        int index = flowIndex;
        flowSeed = ((index ^ 0x1d) + ((index & 0x1d) << 1)) % 128;
    }

    /**
     * Receives the exception and the RequestError kind chosen by the RequestRunnable handler that
     * caught it, including separate calls for stream close failures.
     */
    public void onException(Exception exception, RequestError errorType) {
        int index = flowIndex;
        int next = (index ^ 0x48) + ((index & 0x48) << 1) - 1;
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 5 : 74) != 5) {
            return;
        }
        try {
            ((RequestSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes no result; this version only advances the counters.
     */
    public void onFinish() {
        int next = flowIndex + 12 - 1;
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 42 : 98) != 98) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased at runtime, so
     * checked exceptions pass through methods that declare none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
