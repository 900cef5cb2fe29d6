/*
 * Relays stream events from an upstream handle to a downstream observer, and to that downstream it
 * also acts as a fused queue backed by the upstream. onSubscribe stores the handle, keeps it as
 * the queue when it also implements FusedQueue, and then passes this observer downstream. After
 * that, queue calls and dispose go to the stored upstream objects. The done flag keeps downstream
 * from seeing more than one terminal signal. drain first runs a reflective check whose result and
 * timestamp are cached in static fields of a resolved holder class, reports a mismatch between two
 * ints in that result, and then answers from upstream. The static decode helpers build the class,
 * method and field names for those reflective calls from the static tables and keys.
 */
package core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base for observers that relay events to a downstream observer and can fuse with an upstream queue.
 */
public abstract class BaseFusedObserver<T, R> implements StreamObserver<T>, FusedQueue<R> {
    /**
     * Fallback table for decodeStringD: it is read, after XOR with the mask, when encodedBytesC is
     * null.
     */
    private static short[] seedShorts;
    /**
     * Table read by decodeStringC to step from one char code to the next.
     */
    public static final byte[] encodedBytesD = {};
    public static final int seedE;
    /**
     * Read by decodeStringB for each step after the first, and indexed in drain to derive decode
     * arguments.
     */
    public static final byte[] seedBytes;
    public static final int seedB;
    /**
     * Read by decodeStringStepped, and in drain to derive the name arguments of the token method.
     */
    private static byte[] encodedBytesB;
    /**
     * Used in drain as seedOffset - 2, which gives 0 for both name arguments of the token class.
     */
    public static final int seedOffset;
    /**
     * Together with the other two keys, this is read only by decodeStringD: keyB goes to the
     * length method, keyA shifts table indices and keyC goes to the first-char method.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] encodedBytesC;
    /**
     * Holds the last nonzero fusion mode that requestFusion got back from upstream; a refusal
     * leaves it unchanged.
     */
    public int lastResult;
    /**
     * Set by the first terminal signal; after that, later errors go to ErrorHooks and later
     * completions are dropped.
     */
    public boolean done;
    /**
     * Null until onSubscribe accepts a handle; dispose, fail and drain dereference it, so they
     * need onSubscribe to have run first.
     */
    private StreamHandle upstream;
    /**
     * Non-null only when the accepted handle also implements FusedQueue; isEmpty, clear and
     * requestFusion read it.
     */
    public FusedQueue<T> queue;
    public final StreamObserver<? super R> downstream;

    static {
        // Fills in the seeds and keys that the decode helpers and drain read; the byte tables
        // start empty here.
        seedE = 66;
        seedBytes = new byte[]{};
        seedB = 108;
        encodedBytesB = new byte[]{};
        seedOffset = 2;
        keyA = -505913225;
        keyB = -988395371;
        keyC = -1903641284;
        encodedBytesC = new byte[]{};
    }

    /**
     * Only stores the downstream; upstream and queue stay null until onSubscribe runs.
     */
    public BaseFusedObserver(StreamObserver<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(StreamHandle d) {
        // Goes on only when HandleChecks.validate accepts the current and new handles; otherwise
        // nothing is stored and downstream is not told.
        if (HandleChecks.validate(upstream, d)) {
            this.upstream = d;
            // A handle that is also a FusedQueue becomes the queue; otherwise queue keeps its
            // previous value, null on first use.
            if (d instanceof FusedQueue) {
                this.queue = (FusedQueue<T>) d;
            }

            // Downstream receives this observer rather than the raw handle, so its dispose, drain
            // and queue calls pass through the methods below.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A second error, or an error after completion, goes to ErrorHooks.handle instead of
        // downstream.
        if (done) {
            ErrorHooks.handle(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    protected final void fail(Throwable t) {
        // FatalErrors.throwIfFatal runs first, so if it throws, upstream is not disposed and
        // nothing is signalled.
        FatalErrors.throwIfFatal(t);
        // Disposing before the signal stops upstream from producing after downstream has seen the
        // error; then the same done-guarded path as onError follows.
        upstream.dispose();
        if (done) {
            ErrorHooks.handle(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        // A completion after an error or a second completion never reaches downstream.
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    // Asks the upstream queue for fusion unless bit 4 of the mode is set; remembers a granted mode.
    protected final int requestFusion(int mode) {
        // Reads the field once into a local; with no fused upstream queue the answer is 0.
        FusedQueue<T> qs = queue;
        // The mask 4 in the requested mode makes the method refuse without asking upstream; for
        // example, mode 3 is forwarded, while mode 7 returns 0.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.acceptFusion(mode);
            // Only a granted, nonzero mode overwrites lastResult; the returned value is upstream's
            // answer either way.
            if (m != 0) {
                lastResult = m;
            }
            return m;
        }

        return 0;
    }

    @Override
    public final void dispose() {
        // Goes to the upstream handle, not to queue, so it needs a handle stored by onSubscribe.
        upstream.dispose();
    }

    // Runs a reflective runtime check (cached until it expires) before answering from the upstream.
    @Override
    public final boolean drain() {
        // Every throwable from the reflective steps below, checked or unchecked, reaches
        // sneakyThrow at the end, so drain can propagate any exception without declaring one.
        try {
            Object[] checkResult;
            // Breaking out of cached means the stored result is missing or stale and must be
            // recomputed. Breaking out of checked means a stored result is reused. Both paths meet
            // at the comparison further down.
            checked: {
                cached: {
                    try {
                        int holderLength = (ViewConfiguration.getTapTimeout() >> 16) + 34;
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        // Resolves the holder class through ClassResolver, with arguments built
                        // from platform calls combined with constants.
                        Class holderClass = (Class) ClassResolver.resolve(holderLength,
                                (char) (10500 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0') + 120);
                        byte fieldFirst = (byte) (seedBytes[14] - 1);
                        byte fieldLast = (byte) (seedBytes[14] - 1);
                        Object[] fieldName = new Object[1];
                        decodeStringB(fieldFirst, (byte) (fieldFirst | 0x2d), fieldLast, fieldName);
                        // Reads a static long from the holder through a field whose name is
                        // decoded just above; -1 means no stamp is stored and forces a recompute.
                        long stamp = holderClass.getField((String) fieldName[0]).getLong(null);
                        if (stamp == -1L) {
                            break cached;
                        }
                        // A stored stamp stays valid for 2009 units of the clock read below; for
                        // example, a stamp of 1000 is reused until the clock passes 3009.
                        long expiry = stamp + 2009L;
                        byte classValue = (byte) (30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 617490577;
                        short classDelta = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 87);
                        int classStart = -1268708730 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int classEnd = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 115;
                        Object[] className = new Object[1];
                        decodeStringD(classValue, classIndex, classDelta, classStart, classEnd, className);
                        // Loads a class by its decoded name; a decoded no-argument static method
                        // on it, invoked below, returns the current clock as a Long.
                        Class<?> clockClass = Class.forName((String) className[0]);
                        long nanosAgain = SystemClock.elapsedRealtimeNanos();
                        byte methodValue = (byte) (-102 - (nanosAgain < 0L ? -1 : nanosAgain == 0L ? 0 : 1));
                        int methodIndex = TextUtils.getCapsMode("", 0, 0) - 617490554;
                        short methodDelta = (short) (31 - android.os.Process.getGidForName(""));
                        int methodStart = TextUtils.lastIndexOf("", '0', 0) - 1268708725;
                        long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                        int methodEnd = -115 - (groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        decodeStringD(methodValue, methodIndex, methodDelta, methodStart, methodEnd, methodName);
                        // When the clock is past the expiry the result is recomputed; otherwise
                        // control falls through to reuse the cached result.
                        if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                .longValue()) {
                            break cached;
                        }
                    } catch (Exception e) {
                        // Any failure in the freshness test comes out as a bare RuntimeException,
                        // without the original cause.
                        throw new RuntimeException();
                    }
                    // Reuse path: the stored Object array is read from a static field of the
                    // holder class, and the recompute block is skipped.
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int holderLength = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 34;
                    char holderKey = (char) (10499 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Class holderClass = (Class) ClassResolver.resolve(holderLength, holderKey,
                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 118);
                    byte fieldValue = (byte) -seedBytes[14];
                    Object[] fieldName = new Object[1];
                    decodeStringB((byte) 23, fieldValue, (byte) (fieldValue & 0x25), fieldName);
                    checkResult = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break checked;
                }
                // Recompute path: first gets a Context by invoking a decoded static no-argument
                // method on a decoded class.
                byte classValue = (byte) (67 - View.MeasureSpec.getMode(0));
                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) - 617490539;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short classDelta = (short) (-101
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                int classStart = ExpandableListView.getPackedPositionChild(0L) - 1268708729;
                int classEnd = Color.red(0) - 115;
                Object[] className = new Object[1];
                decodeStringD(classValue, classIndex, classDelta, classStart, classEnd, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                byte methodValue = (byte) (56 - (ViewConfiguration.getTapTimeout() >> 16));
                int methodIndex = (ViewConfiguration.getTapTimeout() >> 16) - 617490513;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                short methodDelta = (short) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 106);
                int methodStart = -1268708729 - ImageFormat.getBitsPerPixel(0);
                int methodEnd = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 115;
                Object[] methodName = new Object[1];
                decodeStringD(methodValue, methodIndex, methodDelta, methodStart, methodEnd, methodName);
                Context context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                // Uses the application context when one is available; with no context at all,
                // drain answers straight from upstream and leaves both cached fields as they were.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return upstream.drain();
                }
                int token;
                try {
                    // The token is an int from a decoded static method that takes a single Object
                    // and is given this observer.
                    Object[] tokenArgs = {this};
                    byte nameFirst = (byte) (seedOffset - 2);
                    byte nameLast = (byte) (seedOffset - 2);
                    Object[] tokenClassName = new Object[1];
                    decodeStringStepped(nameFirst, (byte) (nameFirst | 0xe), nameLast, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodFirst = (byte) encodedBytesB[5];
                    byte methodSecond = (byte) -methodFirst;
                    Object[] tokenMethodName = new Object[1];
                    decodeStringStepped(methodFirst, methodSecond, (byte) (methodSecond + 1), tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null,
                            tokenArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap a failure of the called method, so its cause is
                    // rethrown to show the real error; the wrapper itself is thrown only when it
                    // has no cause. The same handling follows every reflective call below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = token;
                    checkArgs[0] = context;
                    // Method lookups are memoized in the shared ClassResolver.methodCache under a
                    // fixed int key, so name decoding and getMethod run only on a cache miss. The
                    // decode helpers use the same cache with their own keys.
                    Object checkMethod = ClassResolver.methodCache.get(1482699713);
                    if (checkMethod == null) {
                        Class checkClass = (Class) ClassResolver.resolve(33 - TextUtils.lastIndexOf("", '0'),
                                (char) (10498 - TextUtils.indexOf("", '0', 0)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 119);
                        byte nameFirst = (byte) seedBytes[8];
                        byte nameSecond = (byte) -seedBytes[31];
                        Object[] checkName = new Object[1];
                        decodeStringB(nameFirst, nameSecond, (byte) 46, checkName);
                        checkMethod = checkClass.getMethod((String) checkName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(1482699713, checkMethod);
                    }
                    // The check method takes the Context and the token and returns an Object
                    // array; slots 0 and 1 are later read as int arrays.
                    checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holderClass = (Class) ClassResolver.resolve(34 - View.resolveSize(0, 0),
                        (char) (Drawable.resolveOpacity(0, 0) + 10499), View.MeasureSpec.makeMeasureSpec(0, 0) + 119);
                byte resultField = (byte) -seedBytes[14];
                Object[] resultFieldName = new Object[1];
                decodeStringB((byte) 23, resultField, (byte) (resultField & 0x25), resultFieldName);
                // Stores the fresh result in the field that the reuse path reads, decoded with the
                // same arguments, so later drains within the expiry window skip the recompute.
                holderClass.getField((String) resultFieldName[0]).set(null, checkResult);
                long now;
                try {
                    // Reads the current clock value through another decoded class and no-argument
                    // method; the value becomes the new stamp.
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    byte timeClassValue = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 29);
                    int timeClassIndex = -617490576 - (KeyEvent.getMaxKeyCode() >> 16);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    short timeClassDelta = (short) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 87);
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int timeClassStart = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) - 1268708729;
                    int timeClassEnd = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 115;
                    Object[] timeClassName = new Object[1];
                    decodeStringD(timeClassValue, timeClassIndex, timeClassDelta, timeClassStart, timeClassEnd,
                            timeClassName);
                    Class<?> clockClass = Class.forName((String) timeClassName[0]);
                    byte timeMethodValue = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 103);
                    int timeMethodIndex = -617490554 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    short timeMethodDelta = (short) (31 - TextUtils.indexOf("", '0', 0, 0));
                    int timeMethodStart = -1268708726 - Drawable.resolveOpacity(0, 0);
                    int timeMethodEnd = -116 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] timeMethodName = new Object[1];
                    decodeStringD(timeMethodValue, timeMethodIndex, timeMethodDelta, timeMethodStart, timeMethodEnd,
                            timeMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The boxed stamp goes through Field.set into the field whose name is decoded with
                // the same arguments as the one getLong reads at the top; for example, a stamp of
                // 5000 keeps results reusable until the clock passes 7009.
                Long stamp = now;
                Class stampHolder = (Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 34,
                        (char) ((android.os.Process.myTid() >> 22) + 10499),
                        119 - View.MeasureSpec.makeMeasureSpec(0, 0));
                byte[] table = seedBytes;
                byte stampFirst = (byte) (table[14] - 1);
                byte stampLast = (byte) (table[14] - 1);
                Object[] stampFieldName = new Object[1];
                decodeStringB(stampFirst, (byte) (stampFirst | 0x2d), stampLast, stampFieldName);
                stampHolder.getField((String) stampFieldName[0]).set(null, stamp);
            }
            // Both paths meet here: element 0 of slot 1 is the expected value and element 0 of
            // slot 0 is the actual one; equal values skip reporting entirely.
            int expected = ((int[]) checkResult[1])[0];
            int actual = ((int[]) checkResult[0])[0];
            if (actual != expected) {
                // On a mismatch, builds a report from the two values and 512, records it through
                // MismatchReports, and then sends it to a reporter object.
                MismatchReport report = new MismatchReport(actual, expected, 512);
                MismatchReports.record(report);
                // Keeps the high 32 bits of the packed value, moved down, and ORs in 0x700000000;
                // for example, a packed value of 0x0000000500000000 gives 0x700000005.
                long code = report.packedValue() >> 32 & 0xffffffffL | 0x700000000L;
                Object reporter;
                try {
                    // The reporter comes from a static no-argument method on a resolved class,
                    // memoized under its own cache key.
                    Object instanceMethod = ClassResolver.methodCache.get(132409889);
                    if (instanceMethod == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameLength = 18 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        char nameKey = (char) View.MeasureSpec.getSize(0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        instanceMethod = ((Class) ClassResolver.resolve(nameLength, nameKey,
                                1240 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.methodCache.put(132409889, instanceMethod);
                    }
                    reporter = ((Method) instanceMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = report.details;
                try {
                    // The arguments are an int constant, the code, the report's detail list and a
                    // null String, in the order of the parameter types given to getMethod below.
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = details;
                    sendArgs[1] = code;
                    sendArgs[0] = 1092262401;
                    Object sendMethod = ClassResolver.methodCache.get(1767713083);
                    if (sendMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameLength = 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char nameKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long elapsed = SystemClock.elapsedRealtime();
                        sendMethod = ((Class) ClassResolver.resolve(nameLength, nameKey,
                                1226 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, sendMethod);
                    }
                    ((Method) sendMethod).invoke(reporter, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Both normal returns of drain give upstream.drain(), whether the values matched, a
            // report was sent or a cached result was reused.
            return upstream.drain();
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; the throw keyword only lets the method end
            // without a return statement.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean isEmpty() {
        // Delegates to the fused upstream queue, so it needs onSubscribe to have found a
        // FusedQueue handle.
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        // Discards items through the same fused upstream queue that isEmpty reads.
        queue.clear();
    }

    @Override
    public final boolean offer(R value) {
        // Values reach downstream through drain from upstream, not through this observer, so any
        // call here throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeStringD(byte value, int i, short delta, int startPos, int endPos, Object[] out) {
        // Builds the result char by char into sb and writes it to out[0]; any throwable, including
        // unwrapped reflective failures, is rethrown undeclared.
        try {
            DecodeState ro = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int seed = keyB;
            int length;
            // The length comes from a resolved static method given endPos and keyB. A result of -1
            // switches to the table branch below; any other value is used directly as the length.
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = endPos;
                Object method = ClassResolver.methodCache.get(-1540464853);
                if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int nameLength = 3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    long elapsed = SystemClock.elapsedRealtime();
                    Class resolved = (Class) ClassResolver.resolve(nameLength, nameKey,
                            93 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringC(first, second, (byte) (second + 1), name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    ClassResolver.methodCache.put(-1540464853, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useBytes;
            if (length == -1) {
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                // With encodedBytesC present, each of its bytes is first passed through another
                // resolved one-int method, and the mapped values are collected in a new array.
                byte[] bytes = encodedBytesC;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] mapped = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte raw = bytes[index];
                        byte mappedByte;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ClassResolver.methodCache.get(-1269695437);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve(15
                                        - View.resolveSizeAndState(0, 0, 0),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        Gravity.getAbsoluteGravity(0, 0) + 603);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeStringC(first, second, (byte) second, name);
                                method = resolved.getMethod((String) name[0], int.class);
                                ClassResolver.methodCache.put(-1269695437, method);
                            }
                            mappedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedByte;
                    }
                    bytes = mapped;
                }
                if (bytes != null) {
                    byte[] table = encodedBytesC;
                    // The index into encodedBytesC comes from the same two-int method, here given
                    // i and keyA.
                    int offset = keyA;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = i;
                        Object method = ClassResolver.methodCache.get(-1540464853);
                        if (method == null) {
                            int nameLength = ExpandableListView.getPackedPositionType(0L) + 3;
                            char nameKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class resolved = (Class) ClassResolver.resolve(nameLength, nameKey,
                                    (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 92);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeStringC(first, second, (byte) (second + 1), name);
                            method = resolved.getMethod((String) name[0], int.class, int.class);
                            ClassResolver.methodCache.put(-1540464853, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The table entry and keyB are each XORed with the same 64-bit mask and
                    // truncated, then summed and narrowed to a byte, so this length is at most
                    // 127.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                } else {
                    // Without a byte table, the entry comes from seedShorts and the sum is
                    // narrowed to a short, which caps the length at 32767.
                    length = (short) ((short) (int) (seedShorts[i
                            + (int) (keyA ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                }
            }
            // A length of zero or less skips decoding and leaves sb empty, so out[0] receives an
            // empty string.
            if (length > 0) {
                // The index starts at the far end of the span, with one extra step when the byte
                // table is in use, and drops by one per char, so entries are read in reverse
                // order.
                ro.index = i + length - 2 + (int) (keyA ^ 0xf6fc538dc51648e7L) + useBytes;
                int key = keyC;
                Object target;
                try {
                    // The first char comes from a resolved four-argument method given the
                    // DecodeState, startPos, keyC and sb; ro.current is then appended to the
                    // StringBuilder it returns.
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = key;
                    args[1] = startPos;
                    args[0] = ro;
                    Object method = ClassResolver.methodCache.get(337893882);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16;
                        char nameKey = (char) (Color.alpha(0) + 32306);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ClassResolver.resolve(nameLength, nameKey,
                                1761 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ClassResolver.methodCache.put(337893882, method);
                    }
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(ro.current);
                ro.previous = ro.current;
                byte[] bytes = encodedBytesC;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        decoded[index] = (byte) (int) (bytes[index] ^ 0xf6fc538dc51648e7L);
                    }
                    bytes = decoded;
                }
                // This choice is fixed for the whole loop: bytes from encodedBytesC when that
                // table is present, otherwise shorts from seedShorts.
                int useTable = bytes != null ? 1 : 0;
                ro.count = 1;
                // Each further char is the previous char plus the masked entry, shifted by delta
                // and XORed with value; for example, previous 97, entry 3, delta 1 and value 0
                // give 97 + 4 = 101. The loop stops after length chars in total.
                while (ro.count < length) {
                    if (useTable != 0) {
                        byte b = (byte) (int) (encodedBytesC[ro.index--]
                                ^ 0xf6fc538dc51648e7L);
                        ro.current = (char) (ro.previous
                                + ((byte) (b + delta) ^ value));
                    } else {
                        short s = (short) (int) (seedShorts[ro.index--] ^ 0xf6fc538dc51648e7L);
                        ro.current = (char) (ro.previous
                                + ((short) (s + delta) ^ value));
                    }

                    sb.append(ro.current);
                    ro.previous = ro.current;
                    ro.count++;
                }
            }

            out[0] = sb.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from seedBytes into out[0].
    private static void decodeStringB(byte value, int len, int delta, Object[] out) {
        // The first code is 119 - delta, and value + 5 codes are produced. Each next code
        // subtracts seedBytes at an index that starts at len + 5 and rises by one; for example,
        // delta 10 starts at 109.
        int current = 119 - delta;
        byte[] seedBytesH = seedBytes;
        int size = value + 5;
        int len2 = len + 4;
        byte[] decodeBuf = new byte[size];
        int lastIndex = size - 1;
        int i;
        if (seedBytesH == null) {
            i = 0;
            current = lastIndex + -current;
        } else {
            i = 0;
        }
        while (true) {
            // The byte cast keeps the low 8 bits; for example, a running value of 300 is stored as
            // 44.
            decodeBuf[i] = (byte) current;
            if (i == lastIndex) {
                // The String constructor that takes a high byte of 0 turns each byte into a char
                // from 0 to 255, so negative bytes give codes 128 to 255.
                out[0] = new String(decodeBuf, 0);
                return;
            }
            i++;
            len2++;
            current += -seedBytesH[len2];
        }
    }

    // Decodes an obfuscated string from encodedBytesD into out[0].
    private static void decodeStringC(byte value, short len, byte delta, Object[] out) {
        byte[] seedBytesE = encodedBytesD;
        // Position, first code and length are linear in the arguments; for example, value -1, len
        // 0 and delta 2 give length 5, first code 97 and position 4.
        int position = 4 - len * 3;
        int start = 111 - delta * 7;
        int len2 = 1 - value * 4;
        byte[] decodeBuf = new byte[len2];
        int lastIndex = len2 - 1;
        int i;
        int current;
        if (seedBytesE == null) {
            i = 0;
            current = lastIndex + position++;
        } else {
            i = 0;
            current = start;
        }
        while (true) {
            // For value 0 the length is 1, so the loop returns after the first char without
            // reading encodedBytesD.
            decodeBuf[i] = (byte) current;
            int next = i + 1;
            if (i == lastIndex) {
                out[0] = new String(decodeBuf, 0);
                return;
            }
            byte b = seedBytesE[position];
            position++;
            i = next;
            // Each next code adds the table byte at the advancing position to the previous code,
            // and the sum is truncated to a byte when stored.
            current = b + current;
        }
    }

    // Decodes an obfuscated string from encodedBytesB into out[0].
    private static void decodeStringStepped(byte value, byte offset, int len, Object[] out) {
        // Produces 16 - 2 * len chars, so len must stay at most 7; the first code is 106 - value,
        // and the first table read is at offset + 5.
        int current = 106 - value;
        byte[] table = encodedBytesB;
        int size = 16 - len * 2;
        int position = offset + 4;
        byte[] decodeBuf = new byte[size];
        int i = -1;
        int lastIndex = size - 1;
        if (table == null) {
            current = current - lastIndex + 2;
            i = -1;
        }
        while (true) {
            i++;
            decodeBuf[i] = (byte) current;
            position++;
            if (i == lastIndex) {
                out[0] = new String(decodeBuf, 0);
                return;
            }
            // Each next code subtracts the table byte and adds 2; for example, previous code 100
            // and entry 5 give 97.
            current = current - table[position] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type variable E is unchecked and erased, so no cast happens at run time,
        // and a checked exception passes through callers that declare none.
        throw (E) thrown;
    }
}
