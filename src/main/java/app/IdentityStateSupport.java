/*
 * Holds the identity state's carrier and supplies static helpers. One helper checks the event
 * hub's shared state for a registered identity extension; the others rebuild strings at run time.
 * decodeString does its per-character work through methods that are loaded reflectively and cached
 * in ReflectionCache.methods under integer keys. decodeBytes and decodeWithTable build strings
 * from the static byte arrays using running sums. Checked exceptions from the reflective calls
 * escape through rethrow without being declared.
 */
package app;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class IdentityStateSupport {
    public static final byte[] nameData = {};
    public static final int nameSeed;
    public static final byte[] tableData;
    public static final int tableSeed;
    /**
     * Combined by XOR with a fixed constant to form one mask, which is applied to every value that
     * decodeString gets back from its first reflective call.
     */
    private static long xorKey;
    public boolean flag;
    public StateCarrier carrier;

    static {
        nameSeed = 112;
        tableData = new byte[]{};
        tableSeed = 32;
        xorKey = -4574752445943987378L;
    }

    public IdentityStateSupport(StateCarrier carrier) {
        this.carrier = carrier;
    }

    // Returns whether the event hub shared state lists a non-empty identity extension.
    public static boolean hasIdentityExtension(SharedStateProvider provider) {
        // Stays null unless both lookups succeed, so a missing hub state, a missing extensions
        // entry or a wrong value type all lead to false.
        HashMap map = null;
        Map<String, Object> hubState = provider.getSharedState("com.adobe.module.eventhub", null);
        if (hubState != null) {
            try {
                // A value that is a Map but not a HashMap also raises ClassCastException here,
                // which ends in the debug log and a false result.
                HashMap extensions = (HashMap) hubState.get("extensions");
                if (extensions != null) {
                    map = (HashMap) extensions.get("com.adobe.module.identity");
                }
            } catch (ClassCastException unused) {
                MobileCore.log(LoggingMode.DEBUG, "EdgeIdentity", "IdentityState - Unable to fetch com.adobe.module.identity info from Hub State due to invalid format, expected Map");
            }
        }
        return (map == null || map.isEmpty()) ? false : true;
    }

    // Decodes an obfuscated string through reflectively loaded helpers and stores it in objects[0].
    public static void decodeString(int length, char[] chars, Object[] objects) {
        // The outer catch hands any Throwable to rethrow, so checked exceptions from reflection
        // leave this method unchanged and undeclared.
        try {
            DecodeState state = new DecodeState();
            // state carries the key and the running index between this method and the reflectively
            // invoked helpers.
            state.key = length;
            int count = chars.length;
            long[] decoded = new long[count];
            state.index = 0;
            // Nothing in this loop increments state.index, so the loop ends only if the second
            // invoked method, which is given state, moves the index on.
            while (state.index < chars.length) {
                // Captures the slot before the helper calls can change state.index.
                int i = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method is looked up once and cached under this key, and later characters
                    // reuse it.
                    Object method = ReflectionCache.methods.get(1508085522);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(24
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) View.MeasureSpec.getMode(0), (ViewConfiguration.getScrollBarSize() >> 8) + 1280))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1508085522, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps an exception from the target in
                    // InvocationTargetException, so the cause is rethrown to surface the helper's
                    // own error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Every character's result is XORed with the same mask derived from xorKey.
                decoded[i] = value ^ (xorKey ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(15420553);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 56;
                        char classKey = (char) (63039 - android.os.Process.getGidForName(""));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                678 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] names = new Object[1];
                        // The name of the method to look up comes from decodeBytes.
                        decodeBytes(b, b2, (byte) b2, names);
                        method = type.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass resets the index and narrows each long to a char, keeping only its
            // low 16 bits; the same cached helper advances the index.
            char[] result = new char[count];
            state.index = 0;
            while (state.index < chars.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(15420553);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(55
                                - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63040),
                                (android.os.Process.myPid() >> 22) + 678);
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] names = new Object[1];
                        decodeBytes(b, b2, (byte) b2, names);
                        method = type.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            objects[0] = new String(result);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a string from nameData and stores it in out[0].
    private static void decodeBytes(int length, byte b, byte b2, Object[] out) {
        // The first output byte is the starting value; each later byte subtracts the next nameData
        // entry, read from just after position, from the running value.
        byte[] data = nameData;
        int position = length + 4;
        int value = 106 - b * 2;
        // The output length is 1 - 3 * b2, and the loop returns once the last slot is filled.
        int size = 1 - b2 * 3;
        byte[] bytes = new byte[size];
        int i = -1;
        int last = size - 1;
        if (data == null) {
            value = position + -value;
            i = -1;
        }
        while (true) {
            i++;
            bytes[i] = (byte) value;
            if (i == last) {
                // This String constructor turns each byte into a char with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -data[position];
        }
    }

    // Builds a string from tableData and stores it in objectArr[0].
    public static void decodeWithTable(short s, short s2, short s3, Object[] objectArr) {
        // Uses the same running-sum scheme as decodeBytes, except that each step adds the table
        // byte plus 2. It reads tableData from index s2 * 15 + 4 and produces s * 3 + 16 output
        // bytes.
        int start = s2 * 15 + 4;
        int size = s * 3 + 16;
        byte[] table = tableData;
        int value = 106 - s3;
        byte[] bytes = new byte[size];
        int i = -1;
        int last = size - 1;
        int position;
        if (table == null) {
            position = start + 1;
            i = -1;
            value = start + last + 2;
        } else {
            position = start;
        }
        while (true) {
            i++;
            bytes[i] = (byte) value;
            if (i == last) {
                objectArr[0] = new String(bytes, 0);
                return;
            }
            byte b = table[position];
            position++;
            value = value + b + 2;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown where none is
     * declared. The RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
