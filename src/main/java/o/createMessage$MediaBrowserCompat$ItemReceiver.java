/*
 * Decides whether to rebuild a state array that is cached in static fields of a class found
 * through reflection, and reports when two ints in that state differ. The state is rebuilt when no
 * timestamp is stored, or when the stored timestamp plus 1982 is below a long returned by a
 * reflectively named static method. A rebuild needs a Context, an int seed computed from this
 * object, and a factory method. When state[0][0] differs from state[1][0], an entrySet is built,
 * passed to onYesButton.read, and forwarded to a reflectively obtained receiver. Every run that
 * finds a Context ends with the same two calls on the argument. Class, field and method names come
 * from private running-sum decoders over static tables.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class createMessage$MediaBrowserCompat$ItemReceiver extends getAllEvents implements Function1 {
    /**
     * Source characters for decodeStringC, read from the given offset onward. initStringTables
     * assigns this during class initialization.
     */
    private static char[] charTable;
    /**
     * Long mixed into every character that decodeStringC produces, together with the character's
     * position and the caller's key.
     */
    private static long keyValue;
    /**
     * Deltas for decodeMethodName. With the arguments used in this class, that method returns
     * before it reads any of them.
     */
    public static final byte[] methodNameData = {};
    public static final int stringKeyH;
    /**
     * Bytes that decodeStringD subtracts from its running value. Element 31 also supplies every
     * argument that invoke passes to decodeStringD.
     */
    public static final byte[] stringDataD;
    public static final int stringKeyE;
    /**
     * Deltas for decodeStringA. Elements 13 and 19 supply its arguments, and swapping their order
     * selects a different field name.
     */
    public static final byte[] stringDataA;
    public static final int stringKeyB;
    /**
     * Deltas for decodeStringB. Elements 9, 25, 30, 32 and 35 also supply its arguments.
     */
    private static byte[] byteTable;
    /**
     * Its only use is stringLimit >>> 2, which is 150 / 4 = 37, the start index of one
     * decodeStringB call.
     */
    public static final int stringLimit;
    /**
     * Shared Function1 instance, created after the tables below are filled.
     */
    public static final createMessage$MediaBrowserCompat$ItemReceiver instance;

    static {
        stringKeyH = 213;
        stringDataD = new byte[]{};
        stringKeyE = 190;
        stringDataA = new byte[]{};
        stringKeyB = 210;
        byteTable = new byte[]{};
        stringLimit = 150;
        // Runs before the instance is created, so charTable and keyValue are set before any invoke
        // call can decode a name.
        initStringTables();
        instance = new createMessage$MediaBrowserCompat$ItemReceiver();
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            Object[] state;
            cached: {
                refresh: {
                    // The stored state is reused unless it is missing or out of date
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holderClass = (Class) keySet.resolveClass(17
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 39491),
                                156 - View.MeasureSpec.getSize(0));
                        byte start = (byte) stringDataA[13];
                        byte lengthKey = (byte) stringDataA[19];
                        Object[] fieldName = new Object[1];
                        decodeStringA(start, lengthKey, (byte) lengthKey, fieldName);
                        long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        int offset = TextUtils.getOffsetBefore("", 0);
                        char key = (char) (50521 - TextUtils.getCapsMode("", 0, 0));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21;
                        Object[] clockClassName = new Object[1];
                        decodeStringC(offset, key, length, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22;
                        char methodKey = (char) (40694 - TextUtils.getCapsMode("", 0, 0));
                        int methodLength = TextUtils.indexOf("", '0', 0, 0) + 16;
                        Object[] clockMethodName = new Object[1];
                        decodeStringC(methodOffset, methodKey, methodLength, clockMethodName);
                        // The cache is stale once storedTime + 1982 is below the current value.
                        // With a stored 10000, a current 11983 forces a rebuild (11982 < 11983),
                        // while 11982 still reuses the cache.
                        if (storedTime + 1982L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while checking freshness becomes a
                        // RuntimeException, which the outer catch passes on unchanged.
                        throw new RuntimeException();
                    }
                    int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
                    float length = PointF.length(0.0F, 0.0F);
                    Class holderClass = (Class) keySet.resolveClass(classOffset,
                            (char) (39491 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            156 - KeyEvent.getDeadChar(0, 0));
                    byte[] data = stringDataA;
                    byte start = (byte) data[19];
                    byte lengthKey = (byte) data[13];
                    Object[] fieldName = new Object[1];
                    decodeStringA(start, lengthKey, (byte) lengthKey, fieldName);
                    state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break cached;
                }
                // Color.red(0) and normalizeMetaState(0) are both 0. For fling velocities below
                // 65536 this requests offset 37, key 0 and 26 characters.
                int contextOffset = Color.red(0) + 37;
                char contextKey = (char) KeyEvent.normalizeMetaState(0);
                int contextLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26;
                Object[] contextClassName = new Object[1];
                decodeStringC(contextOffset, contextKey, contextLength, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                int getterOffset = KeyEvent.keyCodeFromString("") + 63;
                char getterKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38575);
                int getterLength = TextUtils.getCapsMode("", 0, 0) + 18;
                Object[] getterName = new Object[1];
                decodeStringC(getterOffset, getterKey, getterLength, getterName);
                // The getter is static and is invoked with a null receiver. When it returns a
                // Context, the application context is kept instead of whatever context came back.
                Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context no state can be built. The comparison and report are skipped,
                // but the final two calls on the argument still run.
                if (context == null) {
                    addAnimatingView view = (addAnimatingView) argument;
                    AnalyticsDatabase_Impl.write(view, "");
                    RecyclerView.RemoteActionCompatParcelizer(view);
                    return Unit.INSTANCE;
                }
                int seed;
                try {
                    Object[] seedArguments = {this};
                    // The seed comes from a static method that takes one Object, and it receives
                    // this instance.
                    byte start = (byte) (stringLimit >>> 2);
                    byte valueKey = (byte) -byteTable[32];
                    byte lengthKey = (byte) byteTable[9];
                    Object[] seedClassName = new Object[1];
                    decodeStringB(start, valueKey, lengthKey, seedClassName);
                    Class<?> seedClass = Class.forName((String) seedClassName[0]);
                    byte methodStart = (byte) -byteTable[35];
                    byte methodValueKey = (byte) (byteTable[30] + 1);
                    byte methodLengthKey = (byte) byteTable[9];
                    Object[] seedMethodName = new Object[1];
                    decodeStringB(methodStart, methodValueKey, methodLengthKey, seedMethodName);
                    seed = (Integer) seedClass.getMethod((String) seedMethodName[0], Object.class).invoke(null, seedArguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] stateArguments = new Object[3];
                    stateArguments[2] = 0;
                    stateArguments[1] = seed;
                    stateArguments[0] = context;
                    byte valueKey = (byte) -stringDataD[31];
                    // All three decodeStringD arguments derive from one byte v = -stringDataD[31]:
                    // valueKey is v, lengthKey is v - 1 and start is v + 1.
                    byte lengthKey = (byte) (valueKey - 1);
                    Object[] stateClassName = new Object[1];
                    decodeStringD(valueKey, lengthKey, (byte) (lengthKey + 2), stateClassName);
                    Class<?> stateClass = Class.forName((String) stateClassName[0]);
                    byte methodValueKey = (byte) (stringDataD[31] + 1);
                    byte methodLengthKey = (byte) -stringDataD[31];
                    byte methodStart = (byte) stringDataD[31];
                    Object[] stateMethodName = new Object[1];
                    decodeStringD(methodValueKey, methodLengthKey, methodStart, stateMethodName);
                    String methodName = (String) stateMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    // typeStart is used as start, valueKey and lengthKey at once, so one table
                    // byte determines the whole parameter type name.
                    byte typeStart = (byte) byteTable[25];
                    byte typeValueKey = (byte) typeStart;
                    Object[] typeName = new Object[1];
                    decodeStringB(typeStart, typeValueKey, (byte) typeValueKey, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) stateClass.getMethod(methodName, parameterTypes).invoke(null, stateArguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class stateHolder = (Class) keySet.resolveClass(15 - TextUtils.indexOf("", '0'),
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 39491),
                        156 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte[] data = stringDataA;
                byte start = (byte) data[19];
                byte lengthKey = (byte) data[13];
                Object[] fieldName = new Object[1];
                decodeStringA(start, lengthKey, (byte) lengthKey, fieldName);
                stateHolder.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int clockOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                    char clockKey = (char) (TextUtils.indexOf("", '0') + 50522);
                    int clockLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22;
                    Object[] clockClassName = new Object[1];
                    decodeStringC(clockOffset, clockKey, clockLength, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int methodOffset = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char methodKey = (char) (40694 - View.resolveSize(0, 0));
                    int methodLength = 14 - TextUtils.lastIndexOf("", '0');
                    Object[] clockMethodName = new Object[1];
                    decodeStringC(methodOffset, methodKey, methodLength, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object. For a primitive long field, reflection
                // unboxes the value again.
                Long time = now;
                Class timeHolder = (Class) keySet.resolveClass(16
                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (39491 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        ExpandableListView.getPackedPositionChild(0L) + 157);
                byte[] timeData = stringDataA;
                byte timeStart = (byte) timeData[13];
                byte timeLengthKey = (byte) timeData[19];
                Object[] timeFieldName = new Object[1];
                decodeStringA(timeStart, timeLengthKey, (byte) timeLengthKey, timeFieldName);
                timeHolder.getField((String) timeFieldName[0]).set(null, time);
            }
            // state[1] and state[0] must both be int arrays, and only their first elements are
            // compared. Equal values end the check without any report.
            int storedValue = ((int[]) state[1])[0];
            int currentValue = ((int[]) state[0])[0];
            if (currentValue != storedValue) {
                List list = new ArrayList<>();
                Object firstItem;
                try {
                    Object[] arguments = {state};
                    Object method = keySet.methodCache.get(1538439081);
                    if (method == null) {
                        method = ((Class) keySet.resolveClass(17 - TextUtils.indexOf("", "", 0, 0),
                                (char) (59012 - View.getDefaultSize(0, 0)), View.MeasureSpec.getSize(0) + 1195))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        keySet.methodCache.put(1538439081, method);
                    }
                    firstItem = ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstItem);
                Object secondItem;
                try {
                    Object[] arguments = {state};
                    Object method = keySet.methodCache.get(-1074869579);
                    if (method == null) {
                        // For a window touch slop below 256 and a key repeat delay below 65536,
                        // this resolves the class with (17, 59012, 1195).
                        method = ((Class) keySet.resolveClass(View.resolveSizeAndState(0, 0, 0) + 17,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59012),
                                1195 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("write", Object[].class);
                        keySet.methodCache.put(-1074869579, method);
                    }
                    secondItem = ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondItem);
                // The entry holds the current value, the stored value, the constant 8 and the two
                // items produced from the state. onYesButton.read receives the entry before its
                // packed value and write list are used.
                entrySet entry = new entrySet(currentValue, storedValue, 8, list);
                onYesButton.read(entry);
                // >> binds tighter than &, and & tighter than |. The high 32 bits of the packed
                // value move down and bit 34 is set. For 0x0000000A_00000003 the result is 0xA |
                // 0x400000000 = 0x40000000A.
                long packed = entry.getPackedValue() >> 32 & 0xffffffffL | 0x400000000L;
                Object receiver;
                try {
                    Object method = keySet.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) keySet.resolveClass(TextUtils.indexOf("", "", 0) + 17,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1239)).getMethod("IconCompatParcelizer", null);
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
                List<String> entries = entry.write;
                try {
                    Object[] arguments = new Object[4];
                    arguments[3] = null;
                    arguments[2] = entries;
                    arguments[1] = packed;
                    arguments[0] = -1358418467;
                    Object method = keySet.methodCache.get(1767713083);
                    if (method == null) {
                        int classOffset = TextUtils.getOffsetAfter("", 0) + 14;
                        char classKey = (char) Color.red(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) keySet.resolveClass(classOffset, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1224))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(receiver, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached after a report and also when the values match, so every run that found a
            // Context ends with these two calls.
            addAnimatingView view = (addAnimatingView) argument;
            AnalyticsDatabase_Impl.write(view, "");
            RecyclerView.RemoteActionCompatParcelizer(view);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves invoke through rethrow without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string from `length` characters of charTable starting at `offset`. The first loop
     * turns each character into a long through two cached reflective methods and stores it. The
     * second loop narrows each long to a char. A handleRegisterDevice object's read field is the
     * loop counter in both passes.
     */
    private static void decodeStringC(int offset, char key, int length, Object[] out) {
        try {
            handleRegisterDevice counter = new handleRegisterDevice();
            long[] decoded = new long[length];
            counter.read = 0;
            while (counter.read < length) {
                // The slot is captured before the reflective calls, so the result is stored at the
                // position it was computed for.
                int index = counter.read;
                char encoded = charTable[offset + counter.read];
                long mixed;
                try {
                    Object[] arguments = {(int) encoded};
                    Object method = keySet.methodCache.get(-98222075);
                    if (method == null) {
                        int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class codecClass = (Class) keySet.resolveClass(classOffset,
                                (char) (4772 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                948 - ExpandableListView.getPackedPositionGroup(0L));
                        byte lengthKey = (byte) 0;
                        byte valueKey = (byte) lengthKey;
                        Object[] methodName = new Object[1];
                        // All decodeMethodName calls here pass lengthKey 0, so length = 0 * 2 + 1
                        // = 1. Each name is one character fixed by valueKey alone, and the three
                        // methods differ only in the valueKey of 0, 1 or 5.
                        decodeMethodName(lengthKey, valueKey, (byte) valueKey, methodName);
                        method = codecClass.getMethod((String) methodName[0], int.class);
                        keySet.methodCache.put(-98222075, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = counter.read;
                long tableKey = keyValue;
                long result;
                try {
                    // Each character depends on its already-mixed code, its position, keyValue and
                    // the caller's key. The same table slice with another key or offset yields a
                    // different string.
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) key;
                    arguments[2] = tableKey;
                    arguments[1] = position;
                    arguments[0] = mixed;
                    Object method = keySet.methodCache.get(634225607);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the
                        // key works out to 0. The triple is (3, 0, 969).
                        Class codecClass = (Class) keySet.resolveClass(3 - View.resolveSize(0, 0),
                                (char) (Color.rgb(0, 0, 0) + 16777216), 969 - Color.blue(0));
                        byte lengthKey = (byte) 0;
                        byte valueKey = (byte) (lengthKey + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(lengthKey, valueKey, (byte) (valueKey - 1), methodName);
                        method = codecClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        keySet.methodCache.put(634225607, method);
                    }
                    result = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = result;
                // The looked-up method advances counter.read
                try {
                    Object[] arguments = new Object[2];
                    // The same counter object is passed as both arguments.
                    arguments[1] = counter;
                    arguments[0] = counter;
                    Object method = keySet.methodCache.get(837005061);
                    if (method == null) {
                        Class codecClass = (Class) keySet.resolveClass((ViewConfiguration.getScrollBarSize()
                                >> 8) + 3, (char) (TextUtils.indexOf("", '0') + 4772),
                                948 - View.MeasureSpec.getMode(0));
                        byte lengthKey = (byte) 0;
                        byte valueKey = (byte) (lengthKey + 5);
                        Object[] methodName = new Object[1];
                        decodeMethodName(lengthKey, valueKey, (byte) (valueKey - 5), methodName);
                        method = codecClass.getMethod((String) methodName[0], Object.class, Object.class);
                        keySet.methodCache.put(837005061, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // (char) (int) keeps only the low 16 bits of each long, so any higher bits from the
            // mixing step are dropped.
            char[] chars = new char[length];
            counter.read = 0;
            while (counter.read < length) {
                chars[counter.read] = (char) (int) decoded[counter.read];
                // The looked-up method advances counter.read
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = counter;
                    arguments[0] = counter;
                    Object method = keySet.methodCache.get(837005061);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // getPackedPositionForGroup(0) is 0. A thread priority of -20 to 19 plus
                        // 20 is below 64, so the shift adds 0 and the triple is again (3, 4771,
                        // 948).
                        Class codecClass = (Class) keySet.resolveClass(3
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (4770 - TextUtils.indexOf("", '0', 0, 0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 948);
                        byte lengthKey = (byte) 0;
                        byte valueKey = (byte) (lengthKey + 5);
                        Object[] methodName = new Object[1];
                        decodeMethodName(lengthKey, valueKey, (byte) (valueKey - 5), methodName);
                        method = codecClass.getMethod((String) methodName[0], Object.class, Object.class);
                        keySet.methodCache.put(837005061, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each byte is the previous one plus a table delta minus 15. Deltas are read from start * 44 +
     * 4, and the string is lengthKey * 17 + 28 bytes long.
     */
    private static void decodeStringA(short start, int lengthKey, int valueKey, Object[] out) {
        byte[] data = stringDataA;
        int index = start * 44 + 4;
        int length = lengthKey * 17 + 28;
        // The first byte is 82 - valueKey * 5. Every caller passes the same byte as lengthKey and
        // valueKey, so one table entry fixes both length and starting value.
        int value = 82 - valueKey * 5;
        byte[] result = new byte[length];
        // Starts at -1 because it is incremented before each write. The loop stops right after
        // writing index length - 1.
        int position = -1;
        int last = length - 1;
        if (data == null) {
            index++;
            value = last + value - 15;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of the same low 8 bits, so no charset is involved.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta - 15;
        }
    }

    /**
     * Each byte is the previous one minus a table byte minus 9. The first table byte read is at
     * start + 5, because index is incremented before each read.
     */
    private static void decodeStringD(byte valueKey, byte lengthKey, byte start, Object[] out) {
        int index = start + 4;
        byte[] data = stringDataD;
        // length = 45 - lengthKey * 41, so a lengthKey of 0 gives 45 bytes and 1 gives 4. Larger
        // keys make the length negative and the array allocation fails.
        int length = 45 - lengthKey * 41;
        // The first byte is 114 - valueKey * 3 and is written before any table byte is used.
        int value = 114 - valueKey * 3;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value = length + -index - 9;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = value + -data[index] - 9;
            position = next;
        }
    }

    private static void decodeMethodName(short lengthKey, byte valueKey, byte startKey, Object[] out) {
        // length = lengthKey * 2 + 1, so the result always has an odd length. The first byte is
        // valueKey + 115, and deltas are added from index 3 - startKey * 3 + 1 onward.
        int length = lengthKey * 2 + 1;
        byte[] data = methodNameData;
        int index = 3 - startKey * 3;
        int value = valueKey + 115;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            position = 0;
            value = last + index;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            // With length 1 the loop writes only the initial value and returns before
            // methodNameData is indexed.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = data[index];
            position = next;
            value = delta + value;
        }
    }

    createMessage$MediaBrowserCompat$ItemReceiver() {
        super(1);
    }

    static void initStringTables() {
        // Fills the tables that decodeStringC reads. It must run before decodeStringC is first
        // called, which the static initializer guarantees for invoke.
        charTable = new char[]{};
        keyValue = -8293846711741514082L;
    }

    /**
     * Each byte is the previous one minus a table delta minus 4, starting from valueKey + 97.
     * Deltas are read from start + 4 onward, and the result has 23 - lengthKey * 7 bytes.
     */
    private static void decodeStringB(byte start, byte valueKey, byte lengthKey, Object[] out) {
        int value = valueKey + 97;
        // A lengthKey of 3 or more makes the length 2 or less, then zero or negative. A negative
        // length makes the allocation fail.
        int length = 23 - lengthKey * 7;
        byte[] data = byteTable;
        int index = start + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            value = index - last - 4;
            position = 0;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = data[index];
            index++;
            value = value - delta - 4;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is even when it
     * is checked. The RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
