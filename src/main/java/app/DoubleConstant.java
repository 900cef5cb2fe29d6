/*
 * Wraps a double as a constant whose read method runs a check on stored data before resolving the
 * double type. Freshly cached data and its timestamp live in static fields of a class loaded at
 * run time. Stale data is refetched through an application Context and stored again with a new
 * stamp. When the two integers compared from that data differ, a MismatchReport is built and
 * passed, with a derived code, to a sender obtained reflectively. Class, field and method names
 * are produced at run time by the private decode helpers. Reflected methods are cached in
 * RuntimeLoader.methodCache by fixed integer keys.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DoubleConstant extends ConstantValue<Double> {
    /**
     * Byte tables the decode helpers step through: encodedEmpty by decodeCipherName,
     * encodedFieldNames by decodeFieldName, encodedTargetNames by decodeTargetName and
     * encodedTable by decodeTableName. Each entry read adjusts the byte produced before it.
     */
    public static final byte[] encodedEmpty = {};
    public static final int encodedEmptyCount = 104;
    public static final int encodedFieldCount = 184;
    public static final int encodedLimit = 227;
    private static byte[] encodedTable = {};
    public static final byte[] encodedFieldNames = {};
    public static final int encodedTargetCount = 4;
    public static final byte[] encodedTargetNames = {};
    /**
     * Key for decodeString; it is XORed with a fixed constant before DecodeState.read and passed
     * unchanged to the cipher method for every character.
     */
    private static long decodeKey = -837534166834825197L;

    public DoubleConstant(double d) {
        super(Double.valueOf(d));
    }

    // Loads or refreshes the stored check data, reports a mismatch of its two values,
    // then resolves the double type.
    @Override
    public final ValueType read(TypeModule module) {
        try {
            // The labelled blocks route control. Breaking cacheStale goes to fetching fresh data.
            // Breaking cacheRead jumps to the comparison with the cached data. Breaking
            // integrityCheck skips straight to resolving the type.
            integrityCheck: {
                Object[] checkData;
                cacheRead: {
                    cacheStale: {
                        try {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class holder = (Class) RuntimeLoader.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 15, (char) (View.MeasureSpec.getSize(0) + 39491),
                                    Color.rgb(0, 0, 0) + 16777372);
                            // The keys negated entry 13, entry 19, negated entry 13 select the
                            // timestamp field, the same keys used when a new stamp is written
                            // further down. The swapped pattern, entry 19, negated entry 13, entry
                            // 19, selects the data field.
                            byte lengthKey = (byte) -encodedFieldNames[13];
                            byte startKey = (byte) encodedFieldNames[19];
                            byte valueKey = (byte) -encodedFieldNames[13];
                            Object[] fieldName = new Object[1];
                            decodeFieldName(lengthKey, startKey, valueKey, fieldName);
                            long storedAt = holder.getField((String) fieldName[0]).getLong(null);
                            // A stored timestamp of -1 counts as none, so fresh data is fetched.
                            if (storedAt == -1L) {
                                break cacheStale;
                            }
                            int timeClassKey = android.os.Process.myPid() >> 22;
                            char[] timeClassName = {};
                            Object[] timeClass = new Object[1];
                            decodeString(timeClassKey, timeClassName, timeClass);
                            Class<?> timeSource = Class.forName((String) timeClass[0]);
                            int timeMethodKey = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            char[] timeMethodName = {};
                            Object[] timeMethod = new Object[1];
                            decodeString(timeMethodKey, timeMethodName, timeMethod);
                            // Cached data stays in use until the current time passes the stored
                            // time by more than 1872. With a stored 10000, a current 11872 keeps
                            // the cache and 11873 forces a refetch.
                            if (storedAt + 1872L < ((Long) timeSource.getDeclaredMethod((String) timeMethod[0])
                                    .invoke(null)).longValue()) {
                                break cacheStale;
                            }
                        } catch (Exception e) {
                            // Any failure while reading or testing the timestamp becomes a bare
                            // RuntimeException, and the original cause is dropped.
                            throw new RuntimeException();
                        }
                        // The cache is fresh, so the stored check data is read from the holder's
                        // static field and control goes straight to the comparison.
                        int holderKey = Color.argb(0, 0, 0, 0) + 16;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holder = (Class) RuntimeLoader.loadClass(holderKey,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39490),
                                156 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte[] names = encodedFieldNames;
                        byte lengthKey = (byte) names[19];
                        byte startKey = (byte) -names[13];
                        byte valueKey = (byte) names[19];
                        Object[] fieldName = new Object[1];
                        decodeFieldName(lengthKey, startKey, valueKey, fieldName);
                        checkData = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break cacheRead;
                    }
                    // A Context comes from a static no-argument method of a class named at run
                    // time. It is then narrowed to its application context.
                    int appClassKey = KeyEvent.getMaxKeyCode() >> 16;
                    char[] appClassName = {};
                    Object[] appClass = new Object[1];
                    decodeString(appClassKey, appClassName, appClass);
                    Class<?> appSource = Class.forName((String) appClass[0]);
                    int contextMethodKey = ViewConfiguration.getLongPressTimeout() >> 16;
                    char[] contextMethodName = {};
                    Object[] contextMethod = new Object[1];
                    decodeString(contextMethodKey, contextMethodName, contextMethod);
                    Context context = (Context) appSource.getMethod((String) contextMethod[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a context no check runs at all and read falls through to type
                    // resolution; checkData is not read on that path.
                    if (context == null) {
                        break integrityCheck;
                    }
                    int instanceCode;
                    try {
                        // A static method taking Object turns this instance into an int. That int
                        // is passed on when fresh check data is requested.
                        Object[] args = {this};
                        byte classValueKey = (byte) DoubleConstant.encodedTable[32];
                        byte classLengthKey = (byte) DoubleConstant.encodedTable[7];
                        Object[] className = new Object[1];
                        decodeTableName((byte) 36, classValueKey, classLengthKey, className);
                        Class<?> target = Class.forName((String) className[0]);
                        byte methodStartKey = (byte) (DoubleConstant.encodedTable[35] - 1);
                        byte methodValueKey = (byte) (DoubleConstant.encodedTable[32] - 1);
                        byte methodLengthKey = (byte) DoubleConstant.encodedTable[7];
                        Object[] methodName = new Object[1];
                        decodeTableName(methodStartKey, methodValueKey, methodLengthKey, methodName);
                        instanceCode = (Integer) target.getMethod((String) methodName[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The data source is called with the context, the instance code and 0.
                        // These match the parameter list built below, whose first type is resolved
                        // by name at run time. The result must be an Object[] whose first two
                        // elements are int arrays, as the comparison casts them.
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = instanceCode;
                        args[0] = context;
                        byte classLengthKey = (byte) -encodedTargetNames[26];
                        byte classStartKey = (byte) encodedTargetNames[48];
                        Object[] className = new Object[1];
                        decodeTargetName(classLengthKey, classStartKey, (byte) classStartKey, className);
                        Class<?> target = Class.forName((String) className[0]);
                        byte methodLengthKey = (byte) encodedTargetNames[48];
                        byte methodStartKey = (byte) -encodedTargetNames[26];
                        Object[] methodName = new Object[1];
                        decodeTargetName(methodLengthKey, methodStartKey, (byte) methodStartKey, methodName);
                        String method = (String) methodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte typeStartKey = (byte) DoubleConstant.encodedTable[9];
                        byte typeValueKey = (byte) DoubleConstant.encodedTable[25];
                        Object[] typeName = new Object[1];
                        decodeTableName(typeStartKey, typeValueKey, (byte) typeValueKey, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        checkData = (Object[]) target.getMethod(method, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Fresh data is written to the holder's static field first, then the current
                    // time to the stamp field. A later call within the freshness window therefore
                    // reuses this data instead of calling the data source again.
                    Class holder = (Class) RuntimeLoader.loadClass(ImageFormat.getBitsPerPixel(0) + 17,
                            (char) (39491 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                            android.os.Process.getGidForName("") + 157);
                    byte[] names = encodedFieldNames;
                    byte lengthKey = (byte) names[19];
                    byte startKey = (byte) -names[13];
                    byte valueKey = (byte) names[19];
                    Object[] fieldName = new Object[1];
                    decodeFieldName(lengthKey, startKey, valueKey, fieldName);
                    holder.getField((String) fieldName[0]).set(null, checkData);
                    long now;
                    try {
                        // The current time comes from a class and method decoded the same way as
                        // those used for the freshness test. Stored and compared stamps must share
                        // a clock for the 1872 margin to mean anything.
                        int timeClassKey = MotionEvent.axisFromString("") + 1;
                        char[] timeClassName = {};
                        Object[] timeClass = new Object[1];
                        decodeString(timeClassKey, timeClassName, timeClass);
                        Class<?> timeSource = Class.forName((String) timeClass[0]);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int timeMethodKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        char[] timeMethodName = {};
                        Object[] timeMethod = new Object[1];
                        decodeString(timeMethodKey, timeMethodName, timeMethod);
                        now = ((Long) timeSource.getDeclaredMethod((String) timeMethod[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // The stamp is boxed because Field.set takes an Object; the same field is
                    // later read back with getLong.
                    Long stamp = now;
                    int stampHolderKey = View.MeasureSpec.getMode(0) + 16;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class stampHolder = (Class) RuntimeLoader.loadClass(stampHolderKey,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39491),
                            156 - TextUtils.getOffsetAfter("", 0));
                    byte[] stampNames = encodedFieldNames;
                    byte stampLengthKey = (byte) -stampNames[13];
                    byte stampStartKey = (byte) stampNames[19];
                    byte stampValueKey = (byte) -stampNames[13];
                    Object[] stampField = new Object[1];
                    decodeFieldName(stampLengthKey, stampStartKey, stampValueKey, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stamp);
                }
                // Only element 0 of each int array is compared: element 0 of entry 0 is the
                // expected value and element 0 of entry 1 the actual one. Arrays {7} and {7} skip
                // reporting entirely.
                int actual = ((int[]) checkData[1])[0];
                int expected = ((int[]) checkData[0])[0];
                if (expected != actual) {
                    // Two values derived from the whole check data by reflected static methods
                    // become the report's extra entries, in order first then second.
                    List list = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {checkData};
                        // Each reflected Method is looked up once and kept in
                        // RuntimeLoader.methodCache under a fixed integer key, so later calls skip
                        // class loading and lookup.
                        Object method = RuntimeLoader.methodCache.get(1538439081);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass((ViewConfiguration.getEdgeSlop() >> 16)
                                    + 17, (char) (KeyEvent.keyCodeFromString("") + 59012),
                                    1195 - View.MeasureSpec.getMode(0)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            RuntimeLoader.methodCache.put(1538439081, method);
                        }
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(first);
                    Object second;
                    try {
                        Object[] args = {checkData};
                        Object method = RuntimeLoader.methodCache.get(-1074869579);
                        if (method == null) {
                            int loaderKey = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) RuntimeLoader.loadClass(loaderKey,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59011),
                                    1194 - ImageFormat.getBitsPerPixel(0))).getMethod("write", Object[].class);
                            RuntimeLoader.methodCache.put(-1074869579, method);
                        }
                        second = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(second);
                    // The report is built from expected, actual, 8 and the two derived values. It
                    // then goes to Reports.read before its code is taken.
                    MismatchReport report = new MismatchReport(expected, actual, 8, list);
                    Reports.read(report);
                    // Shift binds before the mask and the mask before the OR. A getCode() of
                    // 0x0000000500000007 gives 5 and then 0x400000005. A negative
                    // 0xFFFFFFFF00000000 shifts to -1, which the mask cuts to 0xFFFFFFFF, giving
                    // 0x4FFFFFFFF.
                    long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object sender;
                    // The sender is the result of a static no-argument method. An instance method
                    // on it then receives a fixed int, the derived code, the report's string
                    // entries and a null string.
                    try {
                        Object method = RuntimeLoader.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass(TextUtils.indexOf("", "") + 17,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    1239 - TextUtils.getCapsMode("", 0, 0))).getMethod("IconCompatParcelizer", (Class<?>[]) null);
                            RuntimeLoader.methodCache.put(132409889, method);
                        }
                        sender = ((Method) method).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> entries = report.write;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = entries;
                        args[1] = code;
                        args[0] = 1790729171;
                        Object method = RuntimeLoader.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass(14
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    1225 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            RuntimeLoader.methodCache.put(1767713083, method);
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
            // Type resolution follows the same steps as CharConstant.read but uses the double
            // primitive kind.
            NullGuards.write(module, "");
            TypeRegistry registry = module.read();
            PrimitiveKind kind = PrimitiveKind.DOUBLE;
            if (kind == null) {
                TypeRegistry.write(53);
            }
            if (kind == null) {
                TypeRegistry.write(16);
            }
            String str = kind.typeName.read;
            if (str == null) {
                NullChecks.write(1);
            }
            SimpleValueType type = registry.findClass(str).toType();
            if (type == null) {
                TypeRegistry.write(54);
            }
            if (type == null) {
                TypeRegistry.write(61);
            }
            NullGuards.checkResult(type, "");
            return (ValueType) type;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return ((Number) getValue()).doubleValue() + ".toDouble()";
    }

    // Decodes a string, each character computed by a reflectively loaded cipher method.
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // DecodeState.read expands the mixed key, the encoded chars and the seed into a
            // buffer. The buffer's first four chars serve as key material and are left out of the
            // result.
            char[] chars = DecodeState.read(decodeKey ^ 0x23866a01b5cf364dL, encoded, seed);
            state.read = 4;
            while (state.read < chars.length) {
                // offset is the position in the output string, four less than the buffer index.
                // Each char is XORed with the key char at index % 4. The cipher method then turns
                // that value, the offset and decodeKey into the decoded char.
                state.offset = state.read - 4;
                int position = state.read;
                long mixed = chars[state.read] ^ chars[state.read % 4];
                long offset = state.offset;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = RuntimeLoader.methodCache.get(-1788090673);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cipher = (Class) RuntimeLoader.loadClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 3, (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                153 - TextUtils.indexOf("", ""));
                        byte valueKey = (byte) 1;
                        byte startKey = (byte) (valueKey - 1);
                        Object[] methodName = new Object[1];
                        decodeCipherName(valueKey, startKey, (byte) startKey, methodName);
                        method = cipher.getMethod((String) methodName[0], long.class, long.class, long.class);
                        RuntimeLoader.methodCache.put(-1788090673, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                // Inside the loop, state.read is changed only by this reflected call with state as
                // both arguments. The loop therefore ends only if that call advances it.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = RuntimeLoader.methodCache.get(-537256561);
                    if (method == null) {
                        int stepperKey = 3 - View.getDefaultSize(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class stepper = (Class) RuntimeLoader.loadClass(stepperKey,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 987);
                        byte valueKey = (byte) 0;
                        byte startKey = (byte) valueKey;
                        Object[] methodName = new Object[1];
                        decodeCipherName(valueKey, startKey, (byte) startKey, methodName);
                        method = stepper.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeLoader.methodCache.put(-537256561, method);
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
            // Chars from index 4 onward form the result, so a buffer of exactly four chars yields
            // an empty string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a field name from encodedFieldNames.
    private static void decodeFieldName(byte lengthKey, int startKey, short valueKey, Object[] out) {
        // startKey sets the table start, lengthKey the length and valueKey the first byte. Keys
        // (1, 0, 0) give index 47, length 28 and first byte 77. Each later byte is the previous
        // minus the next table entry minus 15. The entry is read after index is incremented, so
        // the first one used is entry 48.
        byte[] data = encodedFieldNames;
        int index = 47 - startKey * 44;
        int length = 45 - lengthKey * 17;
        int value = valueKey * 5 + 77;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = value + -length - 15;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) with high byte 0 maps each byte b to the char (b & 0xff), so
                // bytes outside ASCII become Latin-1 chars rather than going through a charset.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            position = next;
            value = value + -delta - 15;
        }
    }

    // Decodes a class or method name from encodedTargetNames.
    private static void decodeTargetName(short lengthKey, short startKey, int valueKey, Object[] out) {
        // lengthKey 0 gives length 4 and lengthKey 1 gives 71; valueKey 1 starts at byte 114 and
        // startKey 1 at index 3. The loop stops after writing the byte at last, so exactly length
        // bytes are produced and length - 1 entries consumed. Each step subtracts the entry and
        // 15.
        int value = valueKey * 3 + 111;
        int index = 6 - startKey * 3;
        int length = lengthKey * 67 + 4;
        byte[] data = encodedTargetNames;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            position = 0;
            value = value + -index - 15;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            position = next;
            value = value + -delta - 15;
        }
    }

    // Decodes a cipher method name from encodedEmpty.
    private static void decodeCipherName(short valueKey, byte startKey, short lengthKey, Object[] out) {
        // Length shrinks as lengthKey grows; with 0 it is 1, so only the starting byte valueKey +
        // 117 is written and no table entry is read. Unlike the other helpers, each entry is added
        // to the previous byte with no further offset, and index advances after the read.
        int length = 1 - lengthKey * 4;
        int index = startKey * 4 + 4;
        byte[] data = encodedEmpty;
        int value = valueKey + 117;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + last;
            index++;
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
            byte delta = data[index];
            index++;
            position = next;
            value = delta + value;
        }
    }

    // Decodes a class or method name from encodedTable.
    private static void decodeTableName(byte startKey, short valueKey, byte lengthKey, Object[] out) {
        // startKey 36 sets index 40, and the pre-increment makes entry 41 the first one read.
        // lengthKey 2 gives length 9 and lengthKey 3 gives 2. Each next byte is the previous plus
        // the entry minus 4.
        int index = startKey + 4;
        int value = valueKey + 97;
        byte[] data = DoubleConstant.encodedTable;
        int length = 23 - lengthKey * 7;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = index + value - 4;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            position = next;
            value = value + delta - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is, without any
        // checked-exception declaration at call sites. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) th;
    }
}
