/*
 * Sends a keep-alive request for a session to a remote service, after first making sure a pair of
 * result arrays is available and comparing them. run reads a stored time and stored results from
 * static fields of classes located through ReflectionCache. When the time is -1 or older than 2005
 * units of a reflected clock, run gets an application Context, computes an identity code for this
 * task, calls a collector to rebuild the results, and stores both the results and a new time. If
 * the first ints of the two result arrays differ, an EventRecord is collected and reported through
 * a reflected reporter object. Class, field and method names come from the private decode helpers,
 * which rebuild strings from the static tables and keys, and reflected Methods are memoized in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds the session and receipt for the callback; all decoding state is static and shared by every
 * instance.
 */
final class KeepAliveTask extends RemoteTask {
    /**
     * Fallback source for decodeString, used for lengths and character deltas only when
     * encodedTable is null.
     */
    private static short[] shortTable;
    /**
     * Read by decodeFromEncodedBytes, whose output names the methods resolved on the mixer and
     * mapper classes.
     */
    public static final byte[] encodedBytes = {};
    public static final int seedE;
    /**
     * Entry 14 seeds the decodeFromTableA calls, and the table itself supplies the running deltas
     * that decoder adds.
     */
    public static final byte[] decodeTableA;
    public static final int seedB;
    /**
     * Entry 5 seeds the decodeFromTableC calls that name the identity helper class and method; the
     * table provides that decoder's deltas.
     */
    private static byte[] decodeTableC;
    public static final int seedA;
    /**
     * Passed with start to the mixer method to pick the table index for a length; XORed with the
     * 64-bit constant, it also offsets the short table index and the starting position.
     */
    private static int keyA;
    /**
     * Passed with lengthKey to the mixer method; its XORed value is also added when the length is
     * taken from a table.
     */
    private static int keyB;
    /**
     * Passed to the reflected method that produces the first decoded character.
     */
    private static int keyC;
    /**
     * When non-null, decodeString reads lengths and characters from it as bytes; when null,
     * shortTable is used instead.
     */
    private static byte[] encodedTable;
    /**
     * Supplies the service proxy and package name for keepAlive and is handed to
     * KeepAliveCallback.
     */
    private SessionHolder sessionHolder;
    /**
     * Only forwarded to KeepAliveCallback.
     */
    private ResultSource receipt;

    static {
        seedE = 244;
        decodeTableA = new byte[]{};
        seedB = 194;
        decodeTableC = new byte[]{};
        seedA = 205;
        keyA = 1220734506;
        keyB = -988395333;
        keyC = -2004425927;
        encodedTable = new byte[]{};
    }

    /**
     * The source goes to RemoteTask; the holder and receipt are kept for the callback built at the
     * end of run.
     */
    KeepAliveTask(SessionHolder sessionHolder, ResultSource source, ResultSource receipt) {
        super(source);
        this.sessionHolder = sessionHolder;
        this.receipt = receipt;
    }

    /**
     * Any Throwable, checked or not, escapes run unwrapped through rethrow, since the inner catch
     * blocks rethrow the cause of reflective failures.
     */
    @Override
    public final void run() {
        try {
            // Breaking out of this block skips the result check and goes straight to keepAlive;
            // that happens only when no Context can be obtained.
            verify: {
                Object[] results;
                // Leaving this block, normally or by break obtain, always leaves results assigned
                // for the comparison that follows.
                obtain: {
                    // Reuses the stored results unless the stored time is unset or expired
                    checkCache: {
                        try {
                            // With zero or empty inputs these platform calls return fixed values:
                            // View.getDefaultSize(0, 0) is 0, TextUtils.lastIndexOf("", '0') is -1
                            // and Color.alpha(0) is 0, so the class is requested with 3, char 0
                            // and 86. Most arguments below are built the same way.
                            Class holderClass = (Class) ReflectionCache.loadClass(3 - View.getDefaultSize(0, 0),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')), 86 - Color.alpha(0));
                            // Both seeds come from entry 14 of decodeTableA; the seed order
                            // differs from the one used below for the results field name.
                            byte first = (byte) (decodeTableA[14] + 1);
                            byte second = (byte) -decodeTableA[14];
                            Object[] timeFieldName = new Object[1];
                            decodeFromTableA(first, second, (byte) (second - 1), timeFieldName);
                            // getLong(null) reads a static long field; a missing field or a
                            // non-long type raises an exception that the catch below turns into a
                            // RuntimeException.
                            long lastTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
                            // -1 marks a time never stored, so the results are rebuilt.
                            if (lastTime == -1L) {
                                break checkCache;
                            }
                            // Results stay reusable for 2005 units of the clock read below: a
                            // stored 10000 gives 12005, and a clock value of 12006 forces a
                            // rebuild.
                            long expiry = lastTime + 2005L;
                            byte xorKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                            int start = TextUtils.getOffsetBefore("", 0) + 1915443507;
                            short addend = (short) Color.red(0);
                            int seed = -1301326717 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // The signum of the nanosecond clock, so -93 when it is positive, as
                            // it is on a running device.
                            int lengthKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 94;
                            Object[] clockClassName = new Object[1];
                            decodeString(xorKey, start, addend, seed, lengthKey, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            byte xorKey2 = (byte) (-1 - android.os.Process.getGidForName(""));
                            int start2 = 1915443577 - AndroidCharacter.getMirror('0');
                            short addend2 = (short) TextUtils.getOffsetAfter("", 0);
                            int seed2 = -1301326714 - TextUtils.indexOf("", '0', 0, 0);
                            int lengthKey2 = TextUtils.getCapsMode("", 0, 0) - 93;
                            Object[] clockMethodName = new Object[1];
                            decodeString(xorKey2, start2, addend2, seed2, lengthKey2, clockMethodName);
                            // The reflected clock method is static and takes no arguments; its
                            // Long result is compared with the expiry.
                            if (expiry < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break checkCache;
                            }
                        } catch (Exception e) {
                            // Any reflective failure becomes a RuntimeException with no message or
                            // cause, so the original reason is lost.
                            throw new RuntimeException();
                        }
                        // Reached only when the stored time is set and not yet expired.
                        int classIndex = Color.green(0) + 3;
                        char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class holderClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                87 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte[] table = decodeTableA;
                        byte first = (byte) -table[14];
                        byte second = (byte) -table[14];
                        Object[] resultsFieldName = new Object[1];
                        decodeFromTableA(first, (byte) (first - 1), second, resultsFieldName);
                        // The results live in a static Object[] field; reading them here avoids
                        // the collector call.
                        results = (Object[]) holderClass.getField((String) resultsFieldName[0]).get(null);
                        // Skips the rebuild and both stores, keeping the old time so expiry is
                        // still measured from the last rebuild.
                        break obtain;
                    }
                    // Refresh path: first find a Context through a static no-argument method on a
                    // decoded class.
                    byte xorKey = (byte) ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1915443544;
                    short addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int seed = -1301326717 - Color.blue(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int lengthKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 93;
                    Object[] appClassName = new Object[1];
                    decodeString(xorKey, start, addend, seed, lengthKey, appClassName);
                    Class<?> appClass = Class.forName((String) appClassName[0]);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte xorKey2 = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    int start2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1915443570;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    short addend2 = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int seed2 = Drawable.resolveOpacity(0, 0) - 1301326715;
                    int lengthKey2 = -93 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] contextMethodName = new Object[1];
                    decodeString(xorKey2, start2, addend2, seed2, lengthKey2, contextMethodName);
                    // A null argument array counts as no arguments for Method.invoke, matching the
                    // zero-parameter method.
                    Context context = (Context) appClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        // Switches to the application Context; the null check below covers a null
                        // from either call.
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a Context nothing is collected or compared, but the keep-alive
                        // call still runs.
                        break verify;
                    }
                    int identityCode;
                    try {
                        // The task itself is the only argument of the helper, which returns an
                        // Integer used as identityCode.
                        Object[] identityArgs = {this};
                        byte first = (byte) -decodeTableC[5];
                        byte second = (byte) first;
                        Object[] helperClassName = new Object[1];
                        decodeFromTableC(first, second, (byte) (second - 1), helperClassName);
                        Class<?> helperClass = Class.forName((String) helperClassName[0]);
                        byte third = (byte) (decodeTableC[5] + 1);
                        byte fourth = (byte) third;
                        Object[] helperMethodName = new Object[1];
                        decodeFromTableC(third, fourth, (byte) fourth, helperMethodName);
                        identityCode = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, identityArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte xorKey3 = (byte) TextUtils.indexOf("", "", 0);
                    int start3 = 1915443587 - TextUtils.lastIndexOf("", '0', 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short addend3 = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int seed3 = -1301326760 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                    int lengthKey3 = -93 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] targetOut = new Object[1];
                    decodeString(xorKey3, start3, addend3, seed3, lengthKey3, targetOut);
                    String target = (String) targetOut[0];
                    try {
                        // Filled in the order of the collector signature: Context, String, int
                        // identity code and the constant 1.
                        Object[] collectArgs = new Object[4];
                        collectArgs[3] = 1;
                        collectArgs[2] = identityCode;
                        collectArgs[1] = target;
                        collectArgs[0] = context;
                        // On a miss the method is resolved and stored under this key, so later
                        // runs skip the class load and name decoding.
                        Object collectMethod = ReflectionCache.methodCache.get(1584013068);
                        if (collectMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class collectorClass = (Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 3, (char) TextUtils.indexOf("", ""),
                                    86 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) (decodeTableA[14] + 1);
                            byte second = (byte) -decodeTableA[14];
                            Object[] collectMethodName = new Object[1];
                            decodeFromTableA(first, second, (byte) (second - 1), collectMethodName);
                            collectMethod = collectorClass.getMethod((String) collectMethodName[0], Context.class, String.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1584013068, collectMethod);
                        }
                        // The collector returns an Object[] whose elements 0 and 1 are read as int
                        // arrays.
                        results = (Object[]) ((Method) collectMethod).invoke(null, collectArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storedSecond = ((int[]) results[1])[0];
                    int storedFirst = ((int[]) results[0])[0];
                    int storeIndex = Gravity.getAbsoluteGravity(0, 0) + 3;
                    char storeKey = (char) KeyEvent.keyCodeFromString("");
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class storeClass = (Class) ReflectionCache.loadClass(storeIndex, storeKey,
                            85 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    byte[] table = decodeTableA;
                    byte negated = (byte) -table[14];
                    byte negated2 = (byte) -table[14];
                    Object[] resultsFieldName = new Object[1];
                    decodeFromTableA(negated, (byte) (negated - 1), negated2, resultsFieldName);
                    // Stores the fresh results where the cache path reads them, so later runs
                    // within the expiry reuse them.
                    storeClass.getField((String) resultsFieldName[0]).set(null, results);
                    long now;
                    try {
                        byte xorKey4 = (byte) (MotionEvent.axisFromString("") + 1);
                        int start4 = 1915443507 - (KeyEvent.getMaxKeyCode() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        short addend4 = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int seed4 = -1301326717 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int lengthKey4 = TextUtils.indexOf("", '0', 0) - 92;
                        Object[] clockClassName = new Object[1];
                        decodeString(xorKey4, start4, addend4, seed4, lengthKey4, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        byte xorKey5 = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int start5 = 1915443529 - TextUtils.getOffsetAfter("", 0);
                        short addend5 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int seed5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1301326713;
                        int lengthKey5 = TextUtils.getOffsetBefore("", 0) - 93;
                        Object[] clockMethodName = new Object[1];
                        decodeString(xorKey5, start5, addend5, seed5, lengthKey5, clockMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object; the class and field name are built
                    // as in the expiry check, so this is the long that getLong reads at the start
                    // of the next run.
                    Long timestamp = now;
                    Class timeHolderClass = (Class) ReflectionCache.loadClass(2 - TextUtils.indexOf("", '0', 0, 0),
                            (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 86);
                    byte[] table2 = decodeTableA;
                    byte first = (byte) (table2[14] + 1);
                    byte second = (byte) -table2[14];
                    Object[] timeFieldName = new Object[1];
                    decodeFromTableA(first, second, (byte) (second - 1), timeFieldName);
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
                }
                // results may come from the cache or the collector; only element 0 of each int
                // array is compared.
                int secondValue = ((int[]) results[1])[0];
                int firstValue = ((int[]) results[0])[0];
                if (firstValue != secondValue) {
                    // Equal values mean the check passed and nothing is reported.
                    EventRecord record = new EventRecord(firstValue, secondValue, 64);
                    EventCollector.collect(record);
                    // Keeps the high 32 bits of the packed value and sets bit 35, since >> binds
                    // before & and & before |: a packed 0x0000001200000000 becomes 0x800000012.
                    long packed = record.getPacked() >> 32 & 0xffffffffL | 0x800000000L;
                    Object reporter;
                    try {
                        // The reporter comes from a static no-argument method, cached under its
                        // own key like the other reflected methods.
                        Object reporterMethod = ReflectionCache.methodCache.get(132409889);
                        if (reporterMethod == null) {
                            reporterMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8)
                                    + 17, (char) ExpandableListView.getPackedPositionType(0L),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methodCache.put(132409889, reporterMethod);
                        }
                        reporter = ((Method) reporterMethod).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = record.messages;
                    try {
                        // Arguments follow the int, long, List, String signature; the String is
                        // passed as null.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = messages;
                        reportArgs[1] = packed;
                        reportArgs[0] = 1533424951;
                        // Unlike the other cached methods, this one is invoked on the reporter
                        // instance obtained above.
                        Object reportMethod = ReflectionCache.methodCache.get(1767713083);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 14,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    ImageFormat.getBitsPerPixel(0) + 1226))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ReflectionCache.methodCache.put(1767713083, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached after the check or when it was skipped; an exception thrown by the check
            // propagates through rethrow and prevents this call.
            try {
                ((RemoteServiceProxy) sessionHolder.connection.service)
                        .keepAlive(sessionHolder.packageName,
                        SessionHolder.buildOptions(),
                        new KeepAliveCallback(sessionHolder, receipt));
                return;
            } catch (RemoteException e) {
                // A failed binder call is logged only when the PlayCore tag is loggable at level
                // 6, Log.ERROR, and is not retried.
                LogHelper logger = SessionHolder.logger;
                Object[] args = new Object[0];
                if (android.util.Log.isLoggable("PlayCore", 6)) {
                    LogHelper.error(logger.tag, "keepAlive", args);
                }
                return;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw only satisfies the compiler, and the original
            // Throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from encodedTable or shortTable into out[0]
    private static void decodeString(byte xorKey, int start, short addend, int seed, int lengthKey, Object[] out) {
        // Gets the length from the mixer method applied to lengthKey and keyB; a result of -1
        // switches to reading the length from encodedTable or shortTable and sets flag. With a
        // positive length, the first character comes from a reflected call and each later one adds
        // ((entry + addend) ^ xorKey) to the previous character while walking the table backward.
        // A length of zero or below leaves out[0] empty.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = keyB;
            int length;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = key;
                lengthArgs[0] = lengthKey;
                // The mixer method is cached under this key, and the index lookup below uses the
                // same key, so it reuses this resolution.
                Object lengthMethod = ReflectionCache.methodCache.get(-1540464853);
                if (lengthMethod == null) {
                    Class mixerClass = (Class) ReflectionCache.loadClass(3 - KeyEvent.keyCodeFromString(""),
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            92 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] mixMethodName = new Object[1];
                    decodeFromEncodedBytes(zero, zeroCopy, (byte) zeroCopy, mixMethodName);
                    lengthMethod = mixerClass.getMethod((String) mixMethodName[0], int.class, int.class);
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
            int flag;
            // flag is 1 only for the -1 result; it both selects the table-based length and shifts
            // the start position by one.
            if (length == -1) {
                flag = 1;
            } else {
                flag = 0;
            }
            if (flag != 0) {
                // Each byte is passed through a reflected mapping method; below, the mapped copy
                // serves only to test whether a byte table exists.
                byte[] source = encodedTable;
                if (source != null) {
                    int size = source.length;
                    byte[] converted = new byte[size];
                    for (int index = 0; index < size; index++) {
                        byte value = source[index];
                        byte mapped;
                        try {
                            Object[] mapArgs = {(int) value};
                            Object mapMethod = ReflectionCache.methodCache.get(-1269695437);
                            if (mapMethod == null) {
                                int classIndex = 15 - KeyEvent.keyCodeFromString("");
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class mapperClass = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        Color.green(0) + 603);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] mapMethodName = new Object[1];
                                decodeFromEncodedBytes(zero, zeroCopy, (byte) (zeroCopy + 1), mapMethodName);
                                mapMethod = mapperClass.getMethod((String) mapMethodName[0], int.class);
                                ReflectionCache.methodCache.put(-1269695437, mapMethod);
                            }
                            mapped = (Byte) ((Method) mapMethod).invoke(null, mapArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = mapped;
                    }
                    source = converted;
                }
                // source is null only when encodedTable is null, which decides between the byte
                // and short tables.
                if (source != null) {
                    byte[] table = encodedTable;
                    int indexKey = KeepAliveTask.keyA;
                    int index;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexKey;
                        indexArgs[0] = start;
                        Object indexMethod = ReflectionCache.methodCache.get(-1540464853);
                        if (indexMethod == null) {
                            Class mixerClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16) + 3, (char) View.resolveSizeAndState(0, 0, 0),
                                    91 - ImageFormat.getBitsPerPixel(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] mixMethodName = new Object[1];
                            decodeFromEncodedBytes(zero, zeroCopy, (byte) zeroCopy, mixMethodName);
                            indexMethod = mixerClass.getMethod((String) mixMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1540464853, indexMethod);
                        }
                        // The mixer combines start and keyA into the table index for the length
                        // entry.
                        index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the long XOR back to int and byte keeps only the low eight bits, so
                    // the entry is XORed with 0xe7; the final byte cast keeps the length in
                    // -128..127, and a non-positive result yields an empty string.
                    length = (byte) ((byte) (int) (table[index] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                } else {
                    // Here the short entry is XORed with the constant's low 16 bits, and the index
                    // is offset by keyA XORed with the constant's low 32 bits.
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (KeepAliveTask.keyA ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                }
            }
            if (length > 0) {
                // The walk starts at the far end of the string's entries: for start 10, length 5,
                // a zero key offset and flag 1 it begins at 14 and moves down.
                state.position = start + length - 2 + (int) (KeepAliveTask.keyA ^ 0xf6fc538dc51648e7L) + flag;
                int seedKey = keyC;
                Object appended;
                try {
                    Object[] appendArgs = new Object[4];
                    appendArgs[3] = builder;
                    appendArgs[2] = seedKey;
                    appendArgs[1] = seed;
                    appendArgs[0] = state;
                    // This method receives state, seed, keyC and builder and returns the builder;
                    // the character left in state.current afterwards is appended as the first one.
                    Object appendMethod = ReflectionCache.methodCache.get(337893882);
                    if (appendMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        appendMethod = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 16,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 32306),
                                1760 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(337893882, appendMethod);
                    }
                    appended = ((Method) appendMethod).invoke(null, appendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] source = encodedTable;
                if (source != null) {
                    int size = source.length;
                    byte[] converted = new byte[size];
                    for (int index = 0; index < size; index++) {
                        converted[index] = (byte) (int) (source[index] ^ 0xf6fc538dc51648e7L);
                    }
                    source = converted;
                }
                // useBytes is 1 exactly when encodedTable is non-null.
                int useBytes = source != null ? 1 : 0;
                state.count = 1;
                // count starts at 1 because one character is already appended, so the loop adds
                // length - 1 more.
                while (state.count < length) {
                    if (useBytes != 0) {
                        byte value = (byte) (int) (encodedTable[state.position--]
                                ^ 0xf6fc538dc51648e7L);
                        // Each step adds a delta to the previous character, and the char cast
                        // wraps modulo 65536: a previous 97 with a decoded entry 3, addend 0 and
                        // xorKey 0 gives 100.
                        state.current = (char) (state.previous
                                + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (shortTable[state.position--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous
                                + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // out[0] is always set, so callers get a String even when no character was added.
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from decodeTableA into out[0]
    private static void decodeFromTableA(int lengthSeed, int indexSeed, short valueSeed, Object[] out) {
        // Length, start index and first byte are linear in the seeds: lengthSeed 1 gives 5 bytes
        // and lengthSeed 0 gives 28; each later byte adds the next table entry to the running
        // value.
        int length = 28 - lengthSeed * 23;
        byte[] table = decodeTableA;
        int index = 31 - indexSeed * 27;
        int value = valueSeed * 37 + 82;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // The byte cast keeps the low eight bits, so the running sum wraps.
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) builds each char as hibyte << 8 plus the unsigned
                // byte, so with 0 every byte maps to a char from 0 to 255 without a charset.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // index starts at 31 - 27 * indexSeed, for example 4 for indexSeed 1, and advances one
            // entry per byte.
            value += table[index];
            index++;
        }
    }

    // Decodes a string from encodedBytes into out[0]
    private static void decodeFromEncodedBytes(byte lengthSeed, byte indexSeed, byte valueSeed, Object[] out) {
        // Works like decodeFromTableA but subtracts each entry; length is 1 - 4 * lengthSeed, so a
        // lengthSeed of -1 gives 5 bytes.
        int value = valueSeed * 7 + 104;
        int length = 1 - lengthSeed * 4;
        int index = 3 - indexSeed * 3;
        byte[] table = encodedBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // The index advances before each read, so the first entry used is one past the start
            // index 3 - 3 * indexSeed.
            index++;
            if (position == last) {
                // Same hibyte-zero String constructor as in decodeFromTableA.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -table[index];
        }
    }

    // Decodes a string from decodeTableC into out[0]
    private static void decodeFromTableC(int valueSeed, int indexSeed, int lengthSeed, Object[] out) {
        // Arguments come in value, index, length order, unlike the other two decoders; lengthSeed
        // 0 gives 16 bytes and indexSeed 1 starts reading at entry 19.
        int length = lengthSeed * 4 + 16;
        int index = indexSeed * 15 + 4;
        byte[] table = decodeTableC;
        int value = valueSeed + 105;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = index++ + value + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            // Each step adds the entry plus 2: from 110, entries 1 and 0 give 113 and then 115.
            value = value + delta + 2;
            position = next;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked and free at run time, so the original Throwable is
        // thrown unchanged while callers need not declare it.
        throw (T) thrown;
    }
}
