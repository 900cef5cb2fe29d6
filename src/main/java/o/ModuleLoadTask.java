/*
 * Produces a module result on demand, after first running a check whose report is cached between
 * calls. compute obtains a report array in one of two ways. It reuses the one held in a static
 * field of a class resolved at runtime while a stored timestamp is fresh. Otherwise it builds one
 * from the application context and a token derived from this task, then stores both the report and
 * the time. If the report's first two integer entries differ, it queues an IntegrityReport and
 * passes a derived code and the report's strings to a reflectively obtained reporter. It then
 * builds a request from the owning loader's state and returns what the configured factory creates.
 * Member and class names come from runtime decoders, and looked-up Method objects are shared
 * through ClassResolver.methodCache.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

final class ModuleLoadTask extends ArityLambda implements Function0 {
    /**
     * Byte table read by decodeStringB; each entry is a step added to the running byte value.
     */
    public static final byte[] keyTableD = {};
    public static final int keyLength = 12;
    /**
     * Byte table read by decodeStringA; entries are cumulative deltas, and single entries also
     * serve as decoder arguments in compute.
     */
    public static final byte[] keyTableA = {};
    public static final int keySeed = 253;
    /**
     * Byte table read by decodeStringC, where each entry is subtracted from the running value.
     */
    private static byte[] keyTableB = {};
    public static final int keyConstant = 7;
    /**
     * Passed as the second int argument to the per-character transform that decodeChars calls for
     * every character.
     */
    private static int charKey = -1338005652;
    /**
     * The loader whose state supplies the request source and the factory configuration.
     */
    private ModuleLoader owner;
    private RequestSpec.Options options;
    private DependencyProvider provider;

    @Override
    public final Object invoke() {
        // Any throwable from compute, checked or not, leaves here unchanged because compute
        // rethrows without wrapping.
        return compute();
    }

    private ModuleResult<?> compute() {
        try {
            // The stored result is reused unless its timestamp is missing or expired.
            boolean cacheValid;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // Each resolve argument adds or subtracts the sign (-1, 0 or 1) of a platform
                // value from a small base. The char argument here therefore lies between 0 and 2.
                Class cacheClass = (Class) ClassResolver.resolve(14 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 603);
                byte first = (byte) (keyTableA[12] - 1);
                byte second = (byte) (keyTableA[6] + 1);
                Object[] fieldName = new Object[1];
                decodeStringA(first, second, second, fieldName);
                // A static long on the resolved class holds when the cached report was stored.
                long cachedAt = cacheClass.getField((String) fieldName[0]).getLong(null);
                // -1 marks "never stored", which forces a fresh report.
                if (cachedAt == -1L) {
                    cacheValid = false;
                } else {
                    // The report stays usable for 1961 units past the stored time. With cachedAt
                    // 10000, any clock reading up to 11961 reuses it, and 11962 recomputes.
                    long expiresAt = cachedAt + 1961L;
                    Object[] clockName = new Object[1];
                    decodeChars(14 - ImageFormat.getBitsPerPixel(0), new char[]{}, Color.blue(0) + 22, true,
                            View.MeasureSpec.getSize(0) + 108, clockName);
                    Class<?> clockClass = Class.forName((String) clockName[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] methodName = new Object[1];
                    decodeChars(12 - TextUtils.indexOf("", "", 0), new char[]{}, 15 - Drawable.resolveOpacity(0, 0), true,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 111, methodName);
                    // The current time comes from a static no-argument method found by a decoded
                    // class and method name, unboxed from Long.
                    long now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    cacheValid = expiresAt >= now;
                }
            } catch (Exception e) {
                // Any reflective failure during the freshness test becomes a bare
                // RuntimeException, so callers lose the original cause.
                throw new RuntimeException();
            }
            // Leaving this labeled block through break skips the report comparison entirely. The
            // task then goes straight to building the module.
            check:
            {
                Object[] report;
                if (cacheValid) {
                    Class cacheClass = (Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 15,
                            (char) View.getDefaultSize(0, 0), 603 - ExpandableListView.getPackedPositionType(0L));
                    byte first = keyTableA[6];
                    byte second = (byte) -first;
                    Object[] fieldName = new Object[1];
                    decodeStringA(first, second, second, fieldName);
                    // The cached report is read from a static field of the same resolved class
                    // that holds the timestamp.
                    report = (Object[]) cacheClass.getField((String) fieldName[0]).get(null);
                } else {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] holderName = new Object[1];
                    decodeChars(17 - ImageFormat.getBitsPerPixel(0), new char[]{},
                            (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 25, false,
                            108 - (android.os.Process.myPid() >> 22), holderName);
                    Class<?> holderClass = Class.forName((String) holderName[0]);
                    float minVolume = AudioTrack.getMinVolume();
                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] getterName = new Object[1];
                    decodeChars(8 - TextUtils.getOffsetBefore("", 0), new char[]{},
                            18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false,
                            116 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1), getterName);
                    // The context comes from a static no-argument getter on a class whose name is
                    // decoded at runtime.
                    Context context = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    // The application context is preferred over whatever context the getter
                    // returned.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without any context no fresh report can be built. The check is skipped
                    // rather than failing the load.
                    if (context == null) {
                        break check;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte first = keyTableB[5];
                        byte third = keyTableB[5];
                        Object[] className = new Object[1];
                        decodeStringC(first, (byte) (first - 1), third, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte second = (byte) (keyTableB[5] - 1);
                        Object[] methodName = new Object[1];
                        decodeStringC(second, second, second, methodName);
                        // The token is an int returned by a reflected static method that receives
                        // this task as its only argument.
                        token = (Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs);
                    } catch (Throwable e) {
                        // Reflective calls wrap the callee's exception. Rethrowing the cause makes
                        // callers see the callee's own exception, and a bare Throwable is thrown
                        // as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] reportArgs = new Object[2];
                        reportArgs[1] = token;
                        reportArgs[0] = context;
                        // The Method is looked up once and kept under a fixed int key in the
                        // shared cache. Later calls, from this or any other task, skip the lookup.
                        Object method = ClassResolver.methodCache.get(1426529776);
                        if (method == null) {
                            long elapsed = SystemClock.elapsedRealtime();
                            Class reportClass = (Class) ClassResolver.resolve(14 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) TextUtils.getOffsetBefore("", 0),
                                    604 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                            byte first = keyTableA[6];
                            byte second = (byte) -first;
                            Object[] methodName = new Object[1];
                            decodeStringA(first, second, second, methodName);
                            method = reportClass.getMethod((String) methodName[0], Context.class, int.class);
                            ClassResolver.methodCache.put(1426529776, method);
                        }
                        // The report array's layout follows from its use below: slots 0 and 1 hold
                        // int arrays, and slots 2 and 3 hold strings.
                        report = (Object[]) ((Method) method).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long uptime = SystemClock.uptimeMillis();
                    Class cacheClass = (Class) ClassResolver.resolve(Color.red(0) + 15,
                            (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                            (android.os.Process.myPid() >> 22) + 603);
                    byte first = keyTableA[6];
                    byte second = (byte) -first;
                    Object[] fieldName = new Object[1];
                    decodeStringA(first, second, second, fieldName);
                    // The fresh report goes into the field read on the cached path, so calls
                    // within the freshness window reuse it.
                    cacheClass.getField((String) fieldName[0]).set(null, report);
                    long now;
                    try {
                        Object[] clockName = new Object[1];
                        decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 15, new char[]{},
                                22 - (android.os.Process.myPid() >> 22), true,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 108, clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] methodName = new Object[1];
                        decodeChars(12 - KeyEvent.keyCodeFromString(""), new char[]{}, 15 - Color.alpha(0), true,
                                112 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), methodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        // A failure reading the clock surfaces as a bare RuntimeException. The
                        // report is already stored at that point, but the timestamp is not.
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    float minVolumeAgain = AudioTrack.getMinVolume();
                    Class stampClass = (Class) ClassResolver.resolve((android.os.Process.myTid() >> 22) + 15,
                            (char) ExpandableListView.getPackedPositionType(0L),
                            603 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1));
                    byte[] table = keyTableA;
                    byte stampFirst = (byte) (table[12] - 1);
                    byte stampSecond = (byte) (table[6] + 1);
                    Object[] stampField = new Object[1];
                    decodeStringA(stampFirst, stampSecond, stampSecond, stampField);
                    // The timestamp is written only after the report. If anything throws before
                    // this line, the old timestamp (possibly -1) stays and the next call
                    // recomputes.
                    stampClass.getField((String) stampField[0]).set(null, timestamp);
                }
                // Only element 0 of each int array is compared; any further elements are ignored.
                int expected = ((int[]) report[1])[0];
                int actual = ((int[]) report[0])[0];
                // A mismatch is reported but does not stop the module from being built.
                if (actual != expected) {
                    List<String> details = new ArrayList<>();
                    details.add((String) report[2]);
                    details.add((String) report[3]);
                    // The entry keeps both values, the constant 32 and the report's two strings as
                    // its details list.
                    IntegrityReport entry = new IntegrityReport(actual, expected, 32, details);
                    ReportQueue.submit(entry);
                    // Shifting binds tighter than the mask, and the mask tighter than the OR, so
                    // the upper word is always 0x3 and the lower word comes from the entry's code.
                    // With a long code, 0x0000001200000000 gives 0x300000012.
                    long code = entry.getCode() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 17,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    View.MeasureSpec.getSize(0) + 1239)).getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, method);
                        }
                        // The reporter instance comes from a static no-argument method on a
                        // resolved class, cached under its own key.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = entry.details;
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = messages;
                        reportArgs[1] = code;
                        // The call receives a fixed int, the derived code, the entry's details
                        // list and a null string, in that order.
                        reportArgs[0] = -1026205701;
                        Object method = ClassResolver.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(14 - TextUtils.indexOf("", ""),
                                    (char) Gravity.getAbsoluteGravity(0, 0),
                                    1225 - ExpandableListView.getPackedPositionGroup(0L)))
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
            }
            // The task reaches this point on a cached or fresh report, with or without a mismatch,
            // or after the no-context skip.
            ModuleLoader loader = this.owner;
            ModuleRequest request = ModuleLoader.createRequest(loader, ModuleLoader.stateOf(loader).source);
            // The request must be non-null before it reaches the factory.
            Checks.checkNotNull(request);
            ModuleFactory factory = ModuleLoader.stateOf(this.owner).config.factory;
            RequestSpec.Options requestOptions = this.options;
            // The dependency is fetched on every call, never cached in this task.
            Dependency dependency = this.provider.provide();
            Checks.checkExpressionNotNull(dependency, "");
            return (ModuleResult) factory.create(request, requestOptions, dependency);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here only satisfies the compiler that
            // compute ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length characters. Each character is base plus the source character,
     * passed with charKey through a reflected (int, int) to Character method. The result may then
     * be rotated and reversed.
     */
    private static void decodeChars(int rotation, char[] source, int length, boolean reverse, int base, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            char[] decoded = new char[length];
            state.index = 0;
            // The loop never increments state.index itself. Progress depends on the reflected step
            // method advancing the shared DecoderState.
            while (state.index < length) {
                state.current = source[state.index];
                decoded[state.index] = (char) (base + state.current);
                int position = state.index;
                char value = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ClassResolver.methodCache.get(-1881260370);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 21,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 21273),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1978))
                                .getMethod("", int.class, int.class);
                        ClassResolver.methodCache.put(-1881260370, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                // Advances the decoder state to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The step method is cached under one key shared with the reversal loop, so
                    // whichever loop runs first performs the lookup.
                    Object method = ClassResolver.methodCache.get(-1564001540);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class stepClass = (Class) ClassResolver.resolve(4
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 966);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeStringB(first, second, (byte) (second + 1), methodName);
                        method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(-1564001540, method);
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
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab". A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
            }
            // Reversal runs after rotation, so "abcde" rotated by 2 and reversed gives "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-1564001540);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class stepClass = (Class) ClassResolver.resolve((ViewConfiguration.getTouchSlop() >> 8) + 3,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 966);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] methodName = new Object[1];
                            decodeStringB(first, second, (byte) (second + 1), methodName);
                            method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(-1564001540, method);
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
                // decoded is replaced only after every character has been copied and the state
                // stepped.
                decoded = reversed;
            }
            // The result is returned through out[0]; the method itself returns nothing.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces size * 15 + 5 bytes. The first byte is 119 - seed * 46, and each next byte adds
     * keyTableA entries starting at start + 5. With size 0 the result has 5 bytes; only the low 8
     * bits of each running sum are kept.
     */
    private static void decodeStringA(int start, int size, int seed, Object[] out) {
        byte[] table = keyTableA;
        int index = start + 4;
        int length = size * 15 + 5;
        int value = 119 - seed * 46;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        // The null-table branch changes the first value. Any later table read would still need a
        // non-null table.
        if (table == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            // The index moves before each write, so the first delta read is at start + 5, not
            // start + 4.
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte form of the String constructor maps each byte to a char in 0–255.
                // Negative bytes therefore become high Latin-1 characters rather than failing.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = table[index] + value;
        }
    }

    /**
     * Produces size * 3 + 1 bytes, starting from seed * 2 + 107. Each later byte adds keyTableD
     * entries beginning at start + 5. A size of 0 yields a single byte and reads no table entry.
     */
    private static void decodeStringB(byte size, short start, int seed, Object[] out) {
        int index = start + 4;
        int length = size * 3 + 1;
        int value = seed * 2 + 107;
        byte[] table = keyTableD;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = last + index;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // The check comes before the index advances. The last byte is written without reading
            // a delta past it.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value = table[index] + value;
        }
    }

    ModuleLoadTask(ModuleLoader owner, RequestSpec.Options options, DependencyProvider provider) {
        // The 0 passed up matches invoke taking no arguments.
        super(0);
        this.owner = owner;
        this.options = options;
        this.provider = provider;
    }

    /**
     * Produces 16 - size * 3 bytes: size 1 gives 13 and size 5 gives 1. Any size above 5 makes a
     * negative length and the allocation throws. Values start at seed + 105, and each next one
     * subtracts keyTableB[start * 15 + 4 + k] and adds 2.
     */
    private static void decodeStringC(short start, short size, int seed, Object[] out) {
        int base = start * 15 + 4;
        int value = seed + 105;
        int length = 16 - size * 3;
        byte[] table = keyTableB;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        int position;
        if (table == null) {
            index = base;
            index++;
            // With no table, the starting value is recomputed from base. Any further step would
            // still index the missing table.
            value = base - value + 2;
            position = 0;
        } else {
            position = 0;
            index = base;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[index];
            position++;
            index++;
            // Subtracting the table entry and adding 2 means an entry of 2 repeats the previous
            // byte.
            value = value - step + 2;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked or not, is thrown without a
        // throws clause or wrapping.
        throw (T) thrown;
    }
}
