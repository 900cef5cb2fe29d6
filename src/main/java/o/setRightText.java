/*
 * Keeps a pair of int arrays in static fields of another class and reports when their first
 * elements differ. resolveFlags reuses the stored arrays while a stored stamp is set and recent,
 * and otherwise reloads them through a reflective loader and saves a new stamp. Every class,
 * method and field it reaches by reflection is named by strings built in decodeChars and the three
 * byte-table builders. Each reflective method is looked up once and kept in keySet.methodCache
 * under a fixed int key. Failures are unwrapped to their cause and rethrown unchecked through
 * rethrow.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Subclass of setPaint whose fixed constructor arguments set up the base. Its state is the static
 * tables and key read by the private decoders.
 */
final class setRightText extends setPaint {
    /**
     * Delta table read by decodeWithEmptyBytes; each entry is subtracted from the running byte
     * value.
     */
    public static final byte[] emptyBytes = {};
    public static final int keyLength = 35;
    /**
     * Delta table read by decodeWithKeyTable; each entry is added to the running byte value, minus
     * 15.
     */
    public static final byte[] keyTable = {};
    public static final int keyOffset = 245;
    /**
     * Delta table read by decodeWithTableBytes; each entry is added to the running byte value,
     * plus 2.
     */
    private static byte[] tableBytes = {};
    public static final int seedInt = 78;
    /**
     * Key for decodeChars: XORed with a constant for the initial call and passed unchanged to the
     * per-character step.
     */
    private static long keyMask = -1906651063099235872L;

    setRightText() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    // Uses the cached value pair while it is fresh, otherwise reloads and stores it; reports when the two values differ.
    @Override
    public final int resolveFlags() {
        try {
            // Assigned on exactly one of two paths, a field read when fresh or the loader result
            // after a reload, and read after both labelled blocks.
            Object[] values;
            // The labels pick the path: break reload jumps to the refresh code after the inner
            // block, and break resolved skips that code and goes to the comparison.
            resolved: {
                reload: {
                    try {
                        // Platform calls with zero or empty arguments only yield fixed numbers
                        // here, which become the length, key and offset passed to
                        // keySet.resolveClass.
                        int holderLength = KeyEvent.getDeadChar(0, 0) + 34;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holder = (Class) keySet.resolveClass(holderLength,
                                (char) (10499
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                118 - TextUtils.indexOf("", '0', 0, 0));
                        byte start = (byte) keyTable[19];
                        byte length = (byte) keyTable[51];
                        Object[] fieldName = new Object[1];
                        decodeWithKeyTable(start, (byte) (start | 0x25), length, fieldName);
                        // The stored stamp is a static long field; -1 means no stamp has been
                        // saved yet, so a reload is forced.
                        long savedStamp = holder.getField((String) fieldName[0]).getLong(null);
                        if (savedStamp == -1L) {
                            break reload;
                        }
                        int classLength = 1 - ExpandableListView.getPackedPositionType(0L);
                        char[] classChars = {};
                        Object[] className = new Object[1];
                        decodeChars(classLength, classChars, className);
                        // Unlike the loader and report methods, the clock class and method are
                        // looked up again on every call rather than cached.
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodLength = TextUtils.getOffsetAfter("", 0) + 1;
                        char[] methodChars = {};
                        Object[] methodName = new Object[1];
                        decodeChars(methodLength, methodChars, methodName);
                        // Reload once the stored stamp is more than 2048 behind the current one
                        if (savedStamp + 2048L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while checking freshness ends the call with a new
                        // RuntimeException that has no cause attached.
                        throw new RuntimeException();
                    }
                    // Fresh path: the arrays are read back from the same static field that the
                    // reload path writes, decoded from the same keyTable slots.
                    int cacheLength = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char cacheKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 10499);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class cacheHolder = (Class) keySet.resolveClass(cacheLength, cacheKey,
                            (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 119);
                    byte[] table = keyTable;
                    byte start = (byte) (table[22] + 1);
                    byte base = (byte) table[51];
                    byte length = (byte) table[25];
                    Object[] fieldName = new Object[1];
                    decodeWithKeyTable(start, base, length, fieldName);
                    values = (Object[]) cacheHolder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int classLength = 1 - TextUtils.indexOf("", "");
                char[] classChars = {};
                Object[] className = new Object[1];
                decodeChars(classLength, classChars, className);
                Class<?> appClass = Class.forName((String) className[0]);
                int methodLength = 1 - TextUtils.indexOf("", "", 0);
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decodeChars(methodLength, methodChars, methodName);
                // Reflectively calls a static no-argument method for a Context and then switches
                // to its application context.
                Context context = (Context) appClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context nothing is refreshed and no stamp is written, so the next call
                // takes the reload path again.
                if (context == null) {
                    return 10;
                }
                int flags;
                try {
                    // The current instance is the single Object argument of the reflective call
                    // that produces the int flags passed to the loader.
                    Object[] flagArgs = {this};
                    byte typeCount = (byte) (tableBytes[5] + 1);
                    byte typeStart = (byte) tableBytes[1];
                    byte typeBase = (byte) -tableBytes[5];
                    Object[] typeName = new Object[1];
                    decodeWithTableBytes(typeCount, typeStart, typeBase, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    byte flagCount = (byte) (tableBytes[5] + 1);
                    byte flagStart = (byte) tableBytes[5];
                    Object[] flagMethodName = new Object[1];
                    decodeWithTableBytes(flagCount, flagStart, (byte) (flagStart + 1), flagMethodName);
                    flags = (Integer) type.getMethod((String) flagMethodName[0], Object.class).invoke(null, flagArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = flags;
                    loadArgs[0] = context;
                    // The loader Method is found by reflection only on the first call and reused
                    // afterwards from methodCache.
                    Object cached = keySet.methodCache.get(-1701167787);
                    if (cached == null) {
                        int holderLength = ExpandableListView.getPackedPositionType(0L) + 34;
                        char holderKey = (char) (10499 - KeyEvent.keyCodeFromString(""));
                        float complex = TypedValue.complexToFloat(0);
                        Class holder = (Class) keySet.resolveClass(holderLength, holderKey,
                                (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 119);
                        byte marker = (byte) keyTable[19];
                        Object[] loaderName = new Object[1];
                        decodeWithKeyTable((byte) 44, marker, (byte) marker, loaderName);
                        cached = holder.getMethod((String) loaderName[0], Context.class, int.class);
                        keySet.methodCache.put(-1701167787, cached);
                    }
                    // The loader takes the application context and the flags and returns the
                    // Object[] whose first two elements are int arrays.
                    values = (Object[]) ((Method) cached).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int targetLength = TextUtils.indexOf("", "", 0, 0) + 34;
                char targetKey = (char) (10499 - (android.os.Process.myTid() >> 22));
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class target = (Class) keySet.resolveClass(targetLength, targetKey,
                        118 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                byte[] table = keyTable;
                byte start = (byte) (table[22] + 1);
                byte base = (byte) table[51];
                byte length = (byte) table[25];
                Object[] fieldName = new Object[1];
                decodeWithKeyTable(start, base, length, fieldName);
                // The new arrays are stored before the stamp, so a stamp is never saved unless the
                // values it marks as fresh are already in place.
                target.getField((String) fieldName[0]).set(null, values);
                long currentStamp;
                try {
                    int clockLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                    char[] clockChars = {};
                    Object[] clockClassName = new Object[1];
                    decodeChars(clockLength, clockChars, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                    char[] clockMethodChars = {};
                    Object[] clockMethodName = new Object[1];
                    decodeChars(clockMethodLength, clockMethodChars, clockMethodName);
                    currentStamp = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Field.set takes an Object, so the long stamp is boxed before being stored.
                Long stamp = currentStamp;
                int stampClassLength = Color.argb(0, 0, 0, 0) + 34;
                char stampKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 10500);
                long elapsed = SystemClock.elapsedRealtimeNanos();
                Class stampHolder = (Class) keySet.resolveClass(stampClassLength, stampKey,
                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 118);
                byte[] stampTable = keyTable;
                byte stampStart = (byte) stampTable[19];
                byte stampCount = (byte) stampTable[51];
                Object[] stampName = new Object[1];
                decodeWithKeyTable(stampStart, (byte) (stampStart | 0x25), stampCount, stampName);
                stampHolder.getField((String) stampName[0]).set(null, stamp);
            }
            // Only element 0 of each array is compared; for example values {[3], [5]} give
            // firstValue 3 and secondValue 5 and trigger a report.
            int secondValue = ((int[]) values[1])[0];
            int firstValue = ((int[]) values[0])[0];
            if (firstValue != secondValue) {
                // The change object carries both values and the constant 4, and is passed to
                // onYesButton.read before its packed value and entries are used.
                entrySet change = new entrySet(firstValue, secondValue, 4);
                onYesButton.read(change);
                // Shifts take precedence over & and |, so this keeps the high 32 bits and sets
                // 0x500000000; a packed value 0x0000000700000003 gives 0x500000007.
                long packed = change.packedValue() >> 32 & 0xffffffffL | 0x500000000L;
                Object receiver;
                try {
                    Object cached = keySet.methodCache.get(132409889);
                    if (cached == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long uptime = SystemClock.uptimeMillis();
                        cached = ((Class) keySet.resolveClass(18
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
                                1240 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, cached);
                    }
                    // The receiver comes from a static no-argument method and is the instance the
                    // report method is invoked on.
                    receiver = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = change.entries;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = entries;
                    reportArgs[1] = packed;
                    // Report arguments in order: a fixed int code, the packed long, the change's
                    // entry list and a null string.
                    reportArgs[0] = -867285708;
                    Object cached = keySet.methodCache.get(1767713083);
                    if (cached == null) {
                        cached = ((Class) keySet.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 15,
                                (char) View.combineMeasuredStates(0, 0), 1224 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(receiver, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The same value is returned whether or not a difference was reported.
            return 10;
        } catch (Throwable undeclared) {
            // Rethrows any checked throwable from the reflective calls unchanged, since the method
            // declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated char sequence into out[0], skipping its four leading key chars.
    private static void decodeChars(int length, char[] chars, Object[] out) {
        try {
            getMessagingPushPayload payload = new getMessagingPushPayload();
            // The initial decode returns a char array whose first four chars serve only as the
            // repeating key and are dropped from the result.
            char[] decoded = getMessagingPushPayload.read(keyMask ^ 0x23866a01b5cf364dL, chars, length);
            // payload.read is the loop index; payload.offset keeps it relative to the first output
            // char, e.g. 0 when read is 4.
            payload.read = 4;
            while (payload.read < decoded.length) {
                payload.offset = payload.read - 4;
                int position = payload.read;
                // Each char is XORed with one of the four key chars, cycling by index modulo 4,
                // before the reflective step finishes it.
                long mixed = decoded[payload.read] ^ decoded[payload.read % 4];
                long offset = payload.offset;
                long mask = keyMask;
                char decodedChar;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = mask;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    Object cached = keySet.methodCache.get(-1788090673);
                    if (cached == null) {
                        int holderLength = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char holderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) keySet.resolveClass(holderLength, holderKey,
                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 152);
                        // 35 & 5 is 1, so base is 1 and start is 0.
                        byte base = (byte) (keyLength & 5);
                        byte start = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeWithEmptyBytes(base, start, (byte) start, name);
                        cached = holder.getMethod((String) name[0], long.class, long.class, long.class);
                        keySet.methodCache.put(-1788090673, cached);
                    }
                    decodedChar = (Character) ((Method) cached).invoke(null, charArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written at the index saved before the step call, since that call changes
                // payload.read.
                decoded[position] = decodedChar;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = payload;
                    stepArgs[0] = payload;
                    Object cached = keySet.methodCache.get(-537256561);
                    if (cached == null) {
                        float complex = TypedValue.complexToFloat(0);
                        float complexKey = TypedValue.complexToFloat(0);
                        Class holder = (Class) keySet.resolveClass((complex > 0.0F ? 1
                                : complex == 0.0F ? 0 : -1) + 3,
                                (char) (complexKey > 0.0F ? 1 : complexKey == 0.0F ? 0 : -1),
                                986 - TextUtils.indexOf("", '0'));
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        Object[] name = new Object[1];
                        decodeWithEmptyBytes(base, start, (byte) start, name);
                        cached = holder.getMethod((String) name[0], Object.class, Object.class);
                        keySet.methodCache.put(-537256561, cached);
                    }
                    ((Method) cached).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result skips the four key chars, so a decoded array of length 9 yields a
            // five-char string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string of length + 4 bytes from the deltas in keyTable into out[0].
    private static void decodeWithKeyTable(short start, int base, int length, Object[] out) {
        // The first byte is 114 - base, and each later byte adds the next table entry, read from
        // start + 4 onward, and subtracts 15; base 14 with a delta of 20 gives bytes 100 then 105.
        int value = 114 - base;
        byte[] table = keyTable;
        int size = length + 4;
        int index = start + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            pos = 0;
            int next = index;
            next++;
            value = index + value - 15;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char of the same
                // unsigned value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte delta = table[index];
            index++;
            value = value + delta - 15;
        }
    }

    // Builds a string of count * 4 + 1 bytes from the deltas in emptyBytes into out[0].
    private static void decodeWithEmptyBytes(byte base, byte start, byte count, Object[] out) {
        // count 2 gives 9 bytes; the first is base + 117 and each later byte subtracts the next
        // table entry.
        int size = count * 4 + 1;
        // The index is incremented before each read, so the first entry read is 4 - start * 4.
        int index = 3 - start * 4;
        int value = base + 117;
        byte[] table = emptyBytes;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            value += -last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            index++;
            value += -table[index];
        }
    }

    // Builds a string of count * 2 + 16 bytes from the deltas in tableBytes into out[0].
    private static void decodeWithTableBytes(short count, byte start, int base, Object[] out) {
        // The index is incremented before each read, so the first delta comes from start + 5.
        int index = start + 4;
        byte[] table = tableBytes;
        // count 0 still produces 16 bytes, starting at base + 105 with each later byte adding the
        // next delta plus 2.
        int size = count * 2 + 16;
        int value = base + 105;
        byte[] result = new byte[size];
        int pos;
        if (table == null) {
            value = size + index + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[index] + 2;
            pos = next;
        }
    }

    @Override
    public final int pickCode(int value) {
        // Values above 8 map to 155 and all others, including 8 and negatives, to 156; for example
        // 9 gives 155 and 8 gives 156.
        return value > 8 ? 155 : 156;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable
        // propagates as is; the return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
