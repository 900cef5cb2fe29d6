/*
 * Runs an integrity check when the system reports low memory. onLowMemory reuses a pair of int
 * arrays stored in a static field of a class found through ClassResolver, or rebuilds them through
 * a reflected call when the stored timestamp is missing or expired. After rebuilding, it writes
 * the arrays and the current time back to static fields. It then compares the first element of
 * each array and, when they differ, builds a MismatchReport and passes it to ReportCollector and
 * to a reflected report method. The private decode helpers rebuild the member and class names used
 * by these reflective lookups, and reflected methods are kept in ClassResolver.methodCache under
 * fixed int keys so each is looked up once.
 */
package internal;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import app.DecodeState;
import o.ClassResolver;
import o.MismatchReport;

/**
 * Registered as a ComponentCallbacks2, all of the work happens in onLowMemory, and the other two
 * callbacks are empty.
 */
final class LowMemoryCallbacks implements RuntimeHook, ComponentCallbacks2 {
    public static final int keyConstant = 163;
    public static final int keyIndexB = 73;
    public static final byte[] keyTableA = new byte[]{};
    public static final int keyIndexE = 84;
    public static final byte[] keyTableD = new byte[]{};
    private static byte[] keyTableC = new byte[]{};
    /**
     * Mixed with a fixed constant by XOR in decodeChars to unmask each long that the reflected
     * per-character method returns.
     */
    private static long keyLong = -8682100337107177210L;

    @Override
    public final void onLowMemory() {
        // Any Throwable, including checked exceptions unwrapped from reflective calls, is passed
        // to rethrow so it leaves this method unchanged even though the method declares none.
        try {
            Object[] values;
            resolved:
            {
                // Set inside the freshness check and reused when the new timestamp is written, so
                // the stamp goes to the same field that the check read.
                byte fieldSeed;
                // Breaking out of this block skips to the rebuild path below it, and breaking out
                // of the enclosing block skips the rebuild and goes straight to the comparison.
                stale:
                {
                    // The stored values are reused unless no timestamp is stored or it is too old.
                    try {
                        Class holder = (Class) ClassResolver.resolve(34 - KeyEvent.getDeadChar(0, 0),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 10499),
                                119 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte start = (byte) (keyTableA[14] - 1);
                        fieldSeed = (byte) 45;
                        Object[] fieldName = new Object[1];
                        decodeWithOffsetA(start, (byte) (start | 0x17), fieldSeed, fieldName);
                        // The timestamp is a static long read with a null receiver, so the
                        // resolved class must expose it as a public static field.
                        long timestamp = holder.getField((String) fieldName[0]).getLong(null);
                        // A value of -1 marks that no timestamp has been stored yet, which forces
                        // a rebuild.
                        if (timestamp == -1L) {
                            break stale;
                        }
                        int clockKey = TextUtils.indexOf("", '0', 0) + 6858;
                        char[] clockChars = {};
                        Object[] clockName = new Object[1];
                        decodeChars(clockKey, clockChars, clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        int nowKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 30047;
                        char[] nowChars = {};
                        Object[] nowName = new Object[1];
                        decodeChars(nowKey, nowChars, nowName);
                        // The current time comes from a reflected no-argument static method
                        // returning a Long, and the stored data counts as expired once more than
                        // 1862 units have passed; for example, a stamp of 1000 gives a limit of
                        // 2862, so a current time of 2900 rebuilds while 2800 reuses.
                        if (timestamp + 1862L < ((Long) clockClass.getDeclaredMethod((String) nowName[0])
                                .invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the timestamp or the clock becomes an
                        // unchecked RuntimeException, so the check never silently falls through to
                        // either path.
                        throw new RuntimeException();
                    }
                    // The sign expression maps the elapsed time to -1, 0 or 1 before it is
                    // subtracted from the base passed to ClassResolver.resolve.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holder = (Class) ClassResolver.resolve(35
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (10498 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            TextUtils.indexOf("", '0', 0, 0) + 120);
                    byte[] table = keyTableA;
                    // These three decode arguments are repeated exactly when the rebuilt arrays
                    // are stored, so the fast path reads the same field that the rebuild path
                    // writes.
                    byte first = (byte) (table[9] + 1);
                    byte second = (byte) (table[14] - 1);
                    byte third = (byte) -table[14];
                    Object[] valuesName = new Object[1];
                    decodeWithOffsetA(first, second, third, valuesName);
                    values = (Object[]) holder.getField((String) valuesName[0]).get(null);
                    break resolved;
                }
                // The rebuild path starts by obtaining a Context from a reflected no-argument
                // static method.
                int contextKey = TextUtils.lastIndexOf("", '0', 0) + 58832;
                char[] contextChars = {};
                Object[] contextClassName = new Object[1];
                decodeChars(contextKey, contextChars, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int contextMethodKey = (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 36683;
                char[] contextMethodChars = {};
                Object[] contextMethodName = new Object[1];
                decodeChars(contextMethodKey, contextMethodChars, contextMethodName);
                Context context = (Context) contextClass.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                // The application context is used when available so that no shorter-lived context
                // is handed to the reflected call.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context nothing can be rebuilt, so the method skips the comparison and
                // only makes the empty trim callback; 20 is the value of
                // ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN.
                if (context == null) {
                    onTrimMemory(20);
                    return;
                }
                int token;
                try {
                    // This callback object is the only argument to a reflected static method whose
                    // Integer result becomes the token for the next call.
                    Object[] tokenArgs = {this};
                    byte tokenFirst = (byte) keyTableC[5];
                    byte tokenSecond = (byte) (tokenFirst - 1);
                    Object[] tokenClassName = new Object[1];
                    decodeWithOffsetC(tokenFirst, tokenSecond, (byte) tokenSecond, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte tokenThird = (byte) (keyTableC[5] - 1);
                    byte tokenFourth = (byte) keyTableC[5];
                    Object[] tokenMethodName = new Object[1];
                    decodeWithOffsetC(tokenThird, tokenFourth, (byte) (tokenFourth - 1), tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class)
                            .invoke(null, tokenArgs);
                } catch (Throwable e) {
                    // Reflection wraps exceptions from the target method, so the cause is rethrown
                    // when present so callers see the original exception rather than the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] valuesArgs = new Object[2];
                    valuesArgs[1] = token;
                    valuesArgs[0] = context;
                    // The Method is looked up only when the cache has no entry for this key, and
                    // after the first lookup it is reused.
                    Object valuesMethod = ClassResolver.methodCache.get(1482699713);
                    if (valuesMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class resolver = (Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 33,
                                (char) (10499 - ExpandableListView.getPackedPositionGroup(0L)),
                                119 - TextUtils.indexOf("", "", 0, 0));
                        byte valuesSecond = (byte) -keyTableA[5];
                        byte valuesThird = (byte) -keyTableA[31];
                        Object[] valuesMethodName = new Object[1];
                        decodeWithOffsetA((byte) 46, valuesSecond, valuesThird, valuesMethodName);
                        // The looked-up method must take a Context and a primitive int, in that
                        // order, matching the argument array built above.
                        valuesMethod = resolver.getMethod((String) valuesMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(1482699713, valuesMethod);
                    }
                    // The result is expected to hold at least two int arrays, index 0 for the
                    // actual value and index 1 for the expected value, as read below.
                    values = (Object[]) ((Method) valuesMethod).invoke(null, valuesArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class store = (Class) ClassResolver.resolve(34 - TextUtils.getCapsMode("", 0, 0),
                        (char) (View.resolveSizeAndState(0, 0, 0) + 10499), TextUtils.lastIndexOf("", '0', 0, 0) + 120);
                byte[] table = keyTableA;
                byte first = (byte) (table[9] + 1);
                byte second = (byte) (table[14] - 1);
                byte third = (byte) -table[14];
                Object[] storeName = new Object[1];
                decodeWithOffsetA(first, second, third, storeName);
                // The rebuilt arrays are published to the static field with a null receiver, so
                // later calls can take the fast path.
                store.getField((String) storeName[0]).set(null, values);
                long now;
                // The clock is read again after storing, so the new stamp reflects when the
                // rebuild finished rather than when it started.
                try {
                    int clockKey = 6857 - View.resolveSize(0, 0);
                    char[] clockChars = {};
                    Object[] clockName = new Object[1];
                    decodeChars(clockKey, clockChars, clockName);
                    Class<?> clockClass = Class.forName((String) clockName[0]);
                    int nowKey = KeyEvent.normalizeMetaState(0) + 30047;
                    char[] nowChars = {};
                    Object[] nowName = new Object[1];
                    decodeChars(nowKey, nowChars, nowName);
                    now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = now;
                Class stampHolder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                        + 34, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10499),
                        119 - Color.alpha(0));
                byte stampStart = (byte) (keyTableA[14] - 1);
                Object[] stampName = new Object[1];
                // Passing the same decode arguments as in the freshness check makes this write
                // land on the timestamp field that the check reads.
                decodeWithOffsetA(stampStart, (byte) (stampStart | 0x17), fieldSeed, stampName);
                stampHolder.getField((String) stampName[0]).set(null, stamp);
            }
            // Only the first element of each array is compared, and either path arrives here with
            // the values set.
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            if (actual != expected) {
                // The report records the actual value, then the expected value, then 512, and is
                // handed to ReportCollector before the reflected report call.
                MismatchReport report = new MismatchReport(actual, expected, 512);
                ReportCollector.collect(report);
                // The upper 32 bits of the packed value are moved down and tagged with 7 in bit
                // positions 32 to 34; for example, a packed value of 0x0000001200000005 gives the
                // code 0x700000012.
                long code = report.packedValue() >> 32 & 0xffffffffL | 0x700000000L;
                Object target;
                try {
                    // The receiver for the report call comes from a reflected no-argument static
                    // method, cached under its own key.
                    Object targetMethod = ClassResolver.methodCache.get(132409889);
                    if (targetMethod == null) {
                        int targetKey = 17 - (android.os.Process.myTid() >> 22);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        targetMethod = ((Class) ClassResolver.resolve(targetKey,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                1238 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("IconCompatParcelizer", (Class[]) null);
                        ClassResolver.methodCache.put(132409889, targetMethod);
                    }
                    target = ((Method) targetMethod).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> lines = report.lines;
                try {
                    // The report method takes an int, a long, a List of strings and a String, and
                    // is called here with a fixed int, the derived code, the report lines and
                    // null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = lines;
                    reportArgs[1] = code;
                    reportArgs[0] = -300876642;
                    Object reportMethod = ClassResolver.methodCache.get(1767713083);
                    if (reportMethod == null) {
                        reportMethod = ((Class) ClassResolver.resolve((android.os.Process.getThreadPriority(0) + 20
                                >> 6) + 14, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                TextUtils.getOffsetBefore("", 0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, reportMethod);
                    }
                    ((Method) reportMethod).invoke(target, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Both the match and the mismatch paths end with the same trim callback, which is
            // empty in this class.
            onTrimMemory(20);
        } catch (Throwable thrown) {
            // rethrow never returns normally, so the throw keyword only satisfies the compiler's
            // flow analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * No configuration change needs handling, so this callback is empty.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    /**
     * Empty, so the calls to it from onLowMemory have no effect in this class.
     */
    @Override
    public final void onTrimMemory(int i) {
    }

    // Rebuilds a string from keyTableA.
    private static void decodeWithOffsetA(int start, short count, int offset, Object[] out) {
        // The table index starts four past offset and moves forward by one before each read.
        int index = offset + 4;
        // The output length is 28 minus count; for example, a count of 25 produces a 3-character
        // string.
        int size = 28 - count;
        byte[] table = keyTableA;
        int value = 119 - start;
        byte[] bytes = new byte[size];
        int position;
        // When the table is missing, the starting value is shifted by the negated starting index
        // instead of reading the table.
        if (table == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            // Each output byte is the running value, which then drops by the next table entry, so
            // the table holds differences between neighbouring characters.
            bytes[position] = (byte) value;
            if (next == size) {
                // The high-byte constructor with 0 makes each byte one char with a zero high byte,
                // so only values 0 to 255 can appear.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    // Rebuilds a string from keyTableD.
    private static void decodeWithOffsetB(short count, int start, byte offset, Object[] out) {
        // The first output byte is twice start plus 106, and the table index starts at three times
        // offset plus four.
        int value = start * 2 + 106;
        byte[] table = keyTableD;
        int index = offset * 3 + 4;
        // The length is three times count plus one, so a count of 0 yields a single character
        // taken straight from the starting value without touching the table.
        int size = count * 3 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Unlike the A variant, each step here adds the table entry to the running value.
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[index];
            index++;
        }
    }

    // Rebuilds a string from keyTableC.
    private static void decodeWithOffsetC(byte start, int offset, short count, Object[] out) {
        // The first character is start plus 105, and every later one subtracts the next table
        // entry and adds 2.
        int value = start + 105;
        byte[] table = keyTableC;
        // The starting index falls by 15 for each unit of offset, and the length falls by 4 for
        // each unit of count, so a count of 1 gives 12 characters.
        int index = 18 - offset * 15;
        int size = 16 - count * 4;
        byte[] bytes = new byte[size];
        // Starting one before zero lets the loop advance position before each write, so the first
        // write lands at index 0.
        int position = -1;
        int last = size - 1;
        if (table == null) {
            value = value - index + 2;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value - table[index] + 2;
        }
    }

    // The reflected step method advances state.index, so the loops do not increment it themselves.
    private static void decodeChars(int key, char[] encoded, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            // Two passes share one DecodeState: the first turns each char into a masked long, and
            // the second narrows each long back to a char.
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The position is saved before the reflected calls because the step call changes
                // state.index, and the result must go to the slot of the char just read.
                int position = state.index;
                char current = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ClassResolver.methodCache.get(1508085522);
                    if (method == null) {
                        int classKey = 24 - KeyEvent.normalizeMetaState(0);
                        char classSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ClassResolver.resolve(classKey, classSeed,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1280))
                                .getMethod("", int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(1508085522, method);
                    }
                    // The per-character method receives the char code and the same state object
                    // twice and returns a boxed Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unmasking with the combined constant is an XOR, so applying it again to the
                // result would give back the reflected method's output.
                decoded[position] = value ^ (keyLong ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Both passes use cache key 15420553, so whichever pass first finds no cached
                    // entry looks up the step method and the other reuses it.
                    Object method = ClassResolver.methodCache.get(15420553);
                    if (method == null) {
                        Class stepClass = (Class) ClassResolver.resolve(56
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (View.getDefaultSize(0, 0) + 63040), 677 - MotionEvent.axisFromString(""));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] stepName = new Object[1];
                        decodeWithOffsetB(first, second, (byte) second, stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(15420553, method);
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
            // The second pass restarts state.index at zero and relies on the same step method to
            // advance it.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The cast to char keeps only the low 16 bits of each unmasked long.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(15420553);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class stepClass = (Class) ClassResolver.resolve((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 55,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 63040),
                                677 - ExpandableListView.getPackedPositionChild(0L));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] stepName = new Object[1];
                        decodeWithOffsetB(first, second, (byte) second, stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(15420553, method);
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
            // The decoded name is returned through the first slot of out, as the other decode
            // helpers do.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked Throwable be thrown where none
        // is declared, and the declared RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
