/*
 * Runs submitted tasks either inline on the calling thread or on an internal pool. Each thread's
 * pending inline tasks live in the thread-local deque zza: zze drains it in order, and execute
 * uses its size to decide whether a task can go there. zza() fetches a pair of value arrays,
 * either reused from static fields or fetched again through reflective calls with the application
 * context and a number computed from this instance. It stores them with a timestamp, reports when
 * their first elements differ, and hands back the pool. Reflectively resolved methods are kept in
 * ReflectionCache.methods under integer keys, so each is looked up once.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzbe;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import guard.LoopCounter;
import guard.MismatchReport;
import guard.ReflectionCache;
import guard.ReportProcessor;

/** An executor backed by a thread pool sized to the number of available processors. */
public class MlKitThreadPool extends zzbe {
    /**
     * Mixed into every character produced by decodeChars; assigned in initTables, not at its
     * declaration.
     */
    private static long seedValue;
    /**
     * Source characters for decodeChars, read from the offset argument onward; assigned in
     * initTables.
     */
    private static char[] seedTable;
    public static final byte[] encodedTableD = {};
    public static final int seedD;
    public static final byte[] encodedTableA;
    public static final int seedA;
    private static byte[] encodedBytes;
    public static final int seedBytes;
    /**
     * Per-thread queue of tasks running or waiting inline; null on any thread where neither
     * access$3300 nor other code has set it.
     */
    static final ThreadLocal<Deque<Runnable>> zza;
    /**
     * The pool behind execute when a task cannot run inline; zza() and zzb() both return it.
     */
    private final ThreadPoolExecutor zzb;

    static {
        seedD = 230;
        encodedTableA = new byte[]{};
        seedA = 42;
        encodedBytes = new byte[]{};
        seedBytes = 105;
        // Runs after the seeds and tables above are assigned, so seedTable and seedValue are ready
        // before zza is created and before any instance exists.
        initTables();
        zza = new ThreadLocal<>();
    }

    public MlKitThreadPool() {
        super();
        // Core and maximum size are both the processor count, and the LinkedBlockingQueue is
        // unbounded. The pool never grows past the core size; extra tasks wait in the queue.
        this.zzb = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(), 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), new zzj(Executors.defaultThreadFactory()));
        // Lets even core threads exit after 60 idle seconds, so an unused pool holds no threads.
        this.zzb.allowCoreThreadTimeOut(true);
    }

    // Runs the task on the current thread with a fresh per-thread queue.
    static void access$3300(Runnable runnable) {
        // Any deque the thread held before is replaced, so tasks queued in it earlier are dropped
        // for this thread.
        zza.set(new ArrayDeque<>());
        runnable.run();
    }

    /**
     * Adds task to the thread's deque and drains it only when the deque was empty beforehand (size
     * 1 after adding). Otherwise an outer zze call on the same thread is already draining and will
     * pick the task up. The queue must be non-null, or checkNotNull fails.
     */
    private static void zze(Deque<Runnable> queue, Runnable task) {
        Preconditions.checkNotNull(queue);
        queue.add(task);

        // Example: a running task calls execute, so its nested task is added and the size becomes
        // 2. This call returns at once, and the outer loop runs the nested task after the current
        // one finishes.
        if (queue.size() <= 1) {
            while (true) {
                task.run();
                // Removal happens only after run returns. If run throws, the finished task stays
                // at the head and the exception leaves the loop.
                queue.removeFirst();
                task = queue.peekFirst();

                if (task == null) {
                    break;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable task) {
        // Null on threads that have no deque set, which sends the task to the pool.
        Deque<Runnable> queue = zza.get();

        // Inline only while at most one task is held, i.e. the running one. A thread that already
        // has a task waiting sends further work to the pool, so at most one nested task waits per
        // thread.
        if (queue != null && queue.size() <= 1) {
            zze(queue, task);
        } else {
            // The lambda reads zza on the worker thread at run time, not the caller's deque, so it
            // depends on that worker having a deque set.
            zzb.execute(() -> zze(zza.get(), task));
        }
    }

    // Refreshes the stored values through reflectively resolved helpers when needed
    // and reports when the two values differ.
    @Override
    public final Object zza() {
        // Any exception thrown in the body, checked or not, goes through sneakyThrow at the end
        // unchanged.
        try {
            Object[] values;
            verified: {
                refresh: {
                    try {
                        // The arguments are built from platform calls and sign expressions (each
                        // of the form x<0?-1:x==0?0:1, giving -1, 0 or 1), so they do not read as
                        // constants.
                        Class storedHolder = (Class) ReflectionCache.resolveClass(33 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (10499 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                118 - TextUtils.lastIndexOf("", '0'));
                        byte storedFirst = (byte) (encodedTableA[14] + 1);
                        byte storedSecond = (byte) storedFirst;
                        Object[] storedField = new Object[1];
                        decodeA(storedFirst, storedSecond, (byte) storedSecond, storedField);
                        // A static long field holding the time of the last refresh; -1 means no
                        // values have been stored yet.
                        long stored = storedHolder.getField((String) storedField[0]).getLong(null);
                        // Jumping out of refresh skips the cache read below and goes to the full
                        // fetch.
                        if (stored == -1L) {
                            break refresh;
                        }
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int sourceOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                        char sourceKey = (char) (5827 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        int sourceLength = Drawable.resolveOpacity(0, 0) + 22;
                        Object[] sourceName = new Object[1];
                        decodeChars(sourceOffset, sourceKey, sourceLength, sourceName);
                        Class<?> sourceClass = Class.forName((String) sourceName[0]);
                        int sourceMethodOffset = TextUtils.indexOf("", "", 0) + 22;
                        char sourceMethodKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int sourceMethodLength = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] sourceMethod = new Object[1];
                        decodeChars(sourceMethodOffset, sourceMethodKey, sourceMethodLength, sourceMethod);
                        // Cached values are reused only while the current reading is no more than
                        // 1949 above the stored one. For example, stored 10000 and current 12000
                        // gives 11949 < 12000, so the values are fetched again.
                        if (stored + 1949L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethod[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    // Reached only when the stored reading is still fresh. The cached array is
                    // read from a static field and used without fetching again.
                    Class cachedHolder = (Class) ReflectionCache.resolveClass(35
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10499),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 119);
                    int cachedSeed = seedA;
                    byte cachedFirst = (byte) (cachedSeed + 4);
                    Object[] cachedField = new Object[1];
                    decodeA(cachedFirst, (byte) (cachedFirst >>> 1), (byte) (cachedSeed - 5), cachedField);
                    // Leaving verified skips the fetch and goes straight to the comparison, so the
                    // timestamp is not updated on this path.
                    values = (Object[]) cachedHolder.getField((String) cachedField[0]).get(null);
                    break verified;
                }
                // Full fetch: first a Context is obtained from a static method found by name, with
                // the names taken from seedTable.
                int contextOffset = 37 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char contextKey = (char) Drawable.resolveOpacity(0, 0);
                int contextLength = 26 - Color.alpha(0);
                Object[] contextClassName = new Object[1];
                decodeChars(contextOffset, contextKey, contextLength, contextClassName);
                Class<?> contextProvider = Class.forName((String) contextClassName[0]);
                int contextMethodOffset = 63 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char contextMethodKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int contextMethodLength = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] contextMethodName = new Object[1];
                decodeChars(contextMethodOffset, contextMethodKey, contextMethodLength, contextMethodName);
                Context context = (Context) contextProvider.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                // Narrowed to the application context so the value passed on below is the
                // process-wide context.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // With no context nothing is fetched or compared, and the pool is returned as is.
                if (context == null) {
                    return zzb;
                }
                int identity;
                try {
                    // This instance is passed to a helper class and method whose names come from
                    // encodedBytes; the Integer it returns is sent with the context below.
                    Object[] args = {this};
                    byte classFirst = (byte) (encodedBytes[5] + 1);
                    byte classSecond = (byte) -encodedBytes[5];
                    Object[] helperClassName = new Object[1];
                    decodeBytes(classFirst, classSecond, (byte) (classSecond - 1), helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodFirst = (byte) (encodedBytes[5] + 1);
                    byte methodSecond = (byte) -encodedBytes[5];
                    Object[] helperMethodName = new Object[1];
                    decodeBytes(methodFirst, (byte) methodFirst, methodSecond, helperMethodName);
                    identity = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    // Errors from a reflective call come wrapped with the real exception as the
                    // cause, so the cause is rethrown to keep the original error. Any other
                    // failure is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = identity;
                    args[0] = context;
                    // Looked up once by name with a (Context, int) signature and cached; later
                    // calls reuse the Method.
                    Object method = ReflectionCache.methods.get(1482699713);
                    if (method == null) {
                        int ownerOffset = 34 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) ReflectionCache.resolveClass(ownerOffset,
                                (char) (10499
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 119);
                        byte nameFirst = (byte) encodedTableA[4];
                        byte nameSecond = (byte) -encodedTableA[8];
                        byte nameThird = (byte) (seedA + 4);
                        Object[] name = new Object[1];
                        decodeA(nameFirst, nameSecond, nameThird, name);
                        method = owner.getMethod((String) name[0], Context.class, int.class);
                        ReflectionCache.methods.put(1482699713, method);
                    }
                    // Returns the Object[] pair whose first elements are compared below.
                    values = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class valuesHolder = (Class) ReflectionCache.resolveClass(34
                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (10499 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        118 - TextUtils.lastIndexOf("", '0', 0));
                int valuesSeed = seedA;
                byte valuesFirst = (byte) (valuesSeed + 4);
                Object[] valuesField = new Object[1];
                decodeA(valuesFirst, (byte) (valuesFirst >>> 1), (byte) (valuesSeed - 5), valuesField);
                // Writes the fresh array into the same static field the cached path reads, so the
                // next call within the window reuses it.
                valuesHolder.getField((String) valuesField[0]).set(null, values);
                long current;
                try {
                    // Takes the current reading from the same class and no-arg method used for the
                    // freshness check, so stored and current values can be compared.
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int sourceOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char sourceKey = (char) (TextUtils.getCapsMode("", 0, 0) + 5827);
                    int sourceLength = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] sourceName = new Object[1];
                    decodeChars(sourceOffset, sourceKey, sourceLength, sourceName);
                    Class<?> sourceClass = Class.forName((String) sourceName[0]);
                    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                    int sourceMethodOffset = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 21;
                    char sourceMethodKey = (char) (-1 - android.os.Process.getGidForName(""));
                    int sourceMethodLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] sourceMethod = new Object[1];
                    decodeChars(sourceMethodOffset, sourceMethodKey, sourceMethodLength, sourceMethod);
                    current = ((Long) sourceClass.getDeclaredMethod((String) sourceMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    // Any failure here comes out as a RuntimeException with no message or cause.
                    throw new RuntimeException();
                }
                Long boxedCurrent = current;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class storedHolder = (Class) ReflectionCache.resolveClass(35
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 10499),
                        119 - KeyEvent.keyCodeFromString(""));
                byte storedFirst = (byte) (encodedTableA[14] + 1);
                byte storedSecond = (byte) storedFirst;
                Object[] storedField = new Object[1];
                decodeA(storedFirst, storedSecond, (byte) storedSecond, storedField);
                // Updates the stored timestamp last, after the values are saved, so a failure
                // earlier leaves the old timestamp in place.
                storedHolder.getField((String) storedField[0]).set(null, boxedCurrent);
            }
            // Both entries must be int arrays with at least one element; only element 0 of each is
            // compared.
            int secondValue = ((int[]) values[1])[0];
            int firstValue = ((int[]) values[0])[0];
            // Equal values skip all reporting, and the pool is returned directly.
            if (firstValue != secondValue) {
                MismatchReport report = new MismatchReport(firstValue, secondValue, 512);
                ReportProcessor.process(report);
                // Keeps the high 32 bits of the report's packed value and ORs in bits 32–34. For
                // example, a high half of 0x12 gives 0x700000012.
                long packed = report.getPackedValue() >> 32 & 0xffffffffL | 0x700000000L;
                Object target;
                try {
                    // A static no-arg method is resolved by a literal name on a resolved class,
                    // and its result becomes the receiver of the call below.
                    Object method = ReflectionCache.methods.get(132409889);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(17 - View.combineMeasuredStates(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionCache.methods.put(132409889, method);
                    }
                    target = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The report's messages go along as the third argument, after an int and the
                // packed long, with a null String last.
                List<String> messages = report.messages;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = messages;
                    args[1] = packed;
                    args[0] = 1402720908;
                    Object method = ReflectionCache.methods.get(1767713083);
                    if (method == null) {
                        int ownerOffset = (android.os.Process.myPid() >> 22) + 14;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(ownerOffset,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                1225 - View.getDefaultSize(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methods.put(1767713083, method);
                    }
                    ((Method) method).invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Returned on the mismatch path too; reporting never changes the result.
            return zzb;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; writing throw here only tells the compiler this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from seedTable; each character is transformed by reflectively resolved helpers.
    private static void decodeChars(int offset, char key, int length, Object[] result) {
        try {
            // A mutable counter object so the reflective step method can change the index that
            // both loops read.
            LoopCounter counter = new LoopCounter();
            long[] array = new long[length];
            counter.index = 0;
            // Each loop ends only when the step method invoked at the bottom has moved
            // counter.index up to length.
            while (counter.index < length) {
                int out = counter.index;
                char charAtIndex = seedTable[offset + counter.index];
                long mixed;
                try {
                    // First stage: the source character, widened to int, is turned into a long by
                    // a method cached under one key.
                    Object[] args = {(int) charAtIndex};
                    Object method = ReflectionCache.methods.get(-98222075);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(2
                                - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (4771 - (android.os.Process.myPid() >> 22)), TextUtils.indexOf("", "", 0) + 948);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeD(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-98222075, method);
                    }
                    // Second stage mixes that long with the position, seedValue and key to produce
                    // the final code for this character.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long step = counter.index;
                long seed = seedValue;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(634225607);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0) + 4,
                                (char) TextUtils.indexOf("", ""), 969 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeD(first, second, (byte) (second - 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(634225607, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored under the index read before the step call, since that call changes
                // counter.index.
                array[out] = decoded;
                // The resolved method advances counter.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methods.get(837005061);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.resolveClass(4
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (KeyEvent.getDeadChar(0, 0) + 4771),
                                948 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first & 5);
                        Object[] name = new Object[1];
                        decodeD(first, second, (byte) (second - 5), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(837005061, method);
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
            // Second pass narrows each long to a char and reuses the cached step method from the
            // first loop to advance the index.
            char[] characters = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                // The cast keeps only the low 16 bits of each decoded long.
                characters[counter.index] = (char) (int) array[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methods.get(837005061);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 2,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4771),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 948);
                        byte first = (byte) -1;
                        byte second = (byte) (first & 5);
                        Object[] name = new Object[1];
                        decodeD(first, second, (byte) (second - 5), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(837005061, method);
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
            // The only output goes through result[0], so callers pass a one-element array and cast
            // the entry to String.
            result[0] = new String(characters);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from encodedTableA.
    private static void decodeA(int index, int l, short type, Object[] obj) {
        // Output length is l + 5, start value 119 - type, and table position 50 - index; each
        // further byte adds the next table delta to the running value.
        int size = l + 5;
        int i = 50 - index;
        byte[] b = encodedTableA;
        int j = 119 - type;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int k;
        if (b == null) {
            int p = i;
            i++;
            k = 0;
            j = last + p;
        } else {
            k = 0;
        }
        while (true) {
            // Each byte is the running value truncated to 8 bits. new String(bytes, 0) with high
            // byte 0 maps bytes to chars 0–255 without using a charset.
            decoded[k] = (byte) j;
            int next = k + 1;
            if (k == last) {
                obj[0] = new String(decoded, 0);
                return;
            }
            // Deltas are read from consecutive table entries, one for each byte after the first.
            byte delta = b[i];
            i++;
            k = next;
            j += delta;
        }
    }

    // Decodes a string from encodedTableD.
    private static void decodeD(byte count, short index, short l, Object[] obj) {
        byte[] b = encodedTableD;
        // Start value is index + 115, output length is 1 - 2·l, and reading starts just after
        // count + 4.
        int j = index + 115;
        int k = 1 - l * 2;
        int i = count + 4;
        byte[] decoded = new byte[k];
        int p;
        if (b == null) {
            p = 0;
            j = i + -j;
        } else {
            p = 0;
        }
        while (true) {
            // The position moves on before the delta is read, so the first delta comes from count
            // + 5.
            i++;
            int next = p + 1;
            decoded[p] = (byte) j;
            if (next == k) {
                obj[0] = new String(decoded, 0);
                return;
            }
            byte delta = b[i];
            p = next;
            j += -delta;
        }
    }

    /**
     * Called once from the static initializer; calling it again resets seedTable and seedValue to
     * the same values.
     */
    static void initTables() {
        seedTable = new char[]{};
        seedValue = -4389284348181746773L;
    }

    // Decodes a string from encodedBytes.
    private static void decodeBytes(byte b, short s, byte offset, Object[] result) {
        // Position starts at 18 - 15·offset, length is 16 - 2·b, and the start value is s + 105.
        int i = 18 - offset * 15;
        int j = s + 105;
        int length = 16 - b * 2;
        byte[] table = encodedBytes;
        byte[] decoded = new byte[length];
        int i2;
        if (table == null) {
            i2 = 0;
            j = length + j + 2;
        } else {
            i2 = 0;
        }
        while (true) {
            int i3 = i2 + 1;
            decoded[i2] = (byte) j;
            if (i3 == length) {
                result[0] = new String(decoded, 0);
                return;
            }
            i++;
            // Each step adds the table byte plus 2, so a zero entry still raises the value by 2.
            byte b2 = table[i];
            i2 = i3;
            j = j + b2 + 2;
        }
    }

    @Override
    public final ExecutorService zzb() {
        // Gives callers the pool itself, including ExecutorService methods such as shutdown,
        // bypassing the inline path in execute.
        return zzb;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
