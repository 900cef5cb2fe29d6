/*
 * Applies one default-network event to the owning NetworkCallbackStrategy, calling its listener
 * only when the connected value changes. Before that, run performs the same kind of reflective
 * state check as BroadcastStrategy.queryConnected: a cached state array is reused while its stamp
 * is fresh, otherwise it is rebuilt from the application context and stored with a new stamp, and
 * a report is sent when its two counters differ. Strings come from this class's two decoders and
 * from NetworkCallbackAdapter's decodeString and decodeClassName.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

final class NetworkStateNotifier implements Runnable {
    /**
     * Delta tables for decodeName and decodeFieldName; entries of both are also read to form the
     * decoders' keys.
     */
    public final static byte[] NAME_TABLE = new byte[]{};
    public final static int NAME_KEY = 214;
    public final static byte[] FIELD_NAME_TABLE = new byte[]{};
    public final static int FIELD_NAME_KEY = 209;
    /**
     * Leads to the owner strategy whose flag and listener run updates.
     */
    private NetworkCallbackAdapter adapter;
    private boolean connected;

    NetworkStateNotifier(NetworkCallbackAdapter adapter, boolean connected) {
        this.adapter = adapter;
        this.connected = connected;
    }

    @Override
    public final void run() {
        try {
            final NetworkCallbackAdapter adapter = this.adapter;
            final boolean connected = this.connected;
            // Reflective state check; a report is sent when the two stored counters differ.
            checkState: {
                Object[] state;
                loadState: {
                    // break useCache goes to the rebuild path below, break loadState jumps to the
                    // counter comparison with a cached state, and break checkState skips
                    // comparison and report when no application context exists; each path that
                    // does not throw ends at the owner update.
                    useCache: {
                        try {
                            int classKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holderClass = (Class) ReflectionCache.loadClass(classKey,
                                    (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 39491),
                                    156 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            // Keys come from FIELD_NAME_TABLE[13] then [19]; the stamp write later
                            // uses the same order, so both name the same field, while the state
                            // field swaps them.
                            byte first = (byte) FIELD_NAME_TABLE[13];
                            byte second = (byte) FIELD_NAME_TABLE[19];
                            Object[] fieldName = new Object[1];
                            decodeFieldName(first, second, (byte) second, fieldName);
                            long stamp = holderClass.getField((String) fieldName[0]).getLong(null);
                            // A stamp of -1 sends control to the rebuild path.
                            if (stamp == -1L) {
                                break useCache;
                            }
                            int offset = TextUtils.indexOf("", "", 0, 0);
                            char[] input = {};
                            Object[] clockClassName = new Object[1];
                            // Builds the clock class name; the second decodeString call gives its
                            // static no-argument method, whose Long result is compared with the
                            // stamp.
                            NetworkCallbackAdapter.decodeString(offset, input, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int methodOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                            char[] methodInput = {};
                            Object[] clockMethodName = new Object[1];
                            NetworkCallbackAdapter.decodeString(methodOffset, methodInput, clockMethodName);
                            // The cached state is reused while the clock value is at most stamp +
                            // 1983: stamp 5000 with clock 6983 reuses it, clock 6984 rebuilds.
                            if (stamp + 1983L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break useCache;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) ReflectionCache.loadClass(15 - ImageFormat.getBitsPerPixel(0),
                                (char) (TextUtils.indexOf("", "") + 39491), Color.rgb(0, 0, 0) + 16777372);
                        byte[] table = FIELD_NAME_TABLE;
                        byte first = (byte) table[19];
                        byte second = (byte) table[13];
                        Object[] fieldName = new Object[1];
                        decodeFieldName(first, second, (byte) second, fieldName);
                        // Reached only for a fresh stamp; the cached array is read from the field
                        // the rebuild path writes.
                        state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break loadState;
                    }
                    // Rebuild path: a reflectively named class supplies a Context through a static
                    // no-argument method; a null context ends the check with no report.
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    char[] input = {};
                    Object[] appClassName = new Object[1];
                    NetworkCallbackAdapter.decodeString(offset, input, appClassName);
                    Class<?> appClass = Class.forName((String) appClassName[0]);
                    int methodOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
                    char[] methodInput = {};
                    Object[] contextMethodName = new Object[1];
                    NetworkCallbackAdapter.decodeString(methodOffset, methodInput, contextMethodName);
                    Context appContext = (Context) appClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (appContext != null) {
                        appContext = appContext.getApplicationContext();
                    }
                    if (appContext == null) {
                        break checkState;
                    }
                    int instanceCode;
                    try {
                        // The helper receives the adapter and returns the int passed on as
                        // instanceCode; its class and method names come from
                        // NetworkCallbackAdapter.decodeClassName with keys from CLASS_NAME_TABLE.
                        Object[] args = {adapter};
                        byte first = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[32];
                        byte second = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[25];
                        Object[] helperClassName = new Object[1];
                        NetworkCallbackAdapter.decodeClassName(first, second, (byte) second, helperClassName);
                        Class<?> helperClass = Class.forName((String) helperClassName[0]);
                        byte third = (byte) (NetworkCallbackAdapter.CLASS_NAME_TABLE[32] - 1);
                        byte fourth = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[31];
                        byte fifth = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[25];
                        Object[] helperMethodName = new Object[1];
                        NetworkCallbackAdapter.decodeClassName(third, fourth, fifth, helperMethodName);
                        instanceCode = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so the target's own exception
                        // propagates to the outer catch and rethrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = instanceCode;
                        args[0] = appContext;
                        // The loader class and method names come from decodeName with keys derived
                        // from NAME_TABLE[31]; the first parameter type is also built by name.
                        byte first = (byte) (NAME_TABLE[31] + 1);
                        byte second = (byte) -NAME_TABLE[31];
                        Object[] loaderClassName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), loaderClassName);
                        Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                        byte third = (byte) -NAME_TABLE[31];
                        byte fourth = (byte) -NAME_TABLE[31];
                        Object[] loaderMethodName = new Object[1];
                        decodeName(third, (byte) (third - 1), fourth, loaderMethodName);
                        String methodName = (String) loaderMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte fifth = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[25];
                        byte sixth = (byte) NetworkCallbackAdapter.CLASS_NAME_TABLE[7];
                        Object[] contextClassName = new Object[1];
                        NetworkCallbackAdapter.decodeClassName(fifth, (byte) (fifth | 0x25), sixth, contextClassName);
                        parameterTypes[0] = Class.forName((String) contextClassName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // Invoked statically with the application context, instanceCode and 0; the
                        // result must hold int[] values at indexes 0 and 1.
                        state = (Object[]) loaderClass.getMethod(methodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Class stateHolder = (Class) ReflectionCache.loadClass((nanos < 0L ? -1
                            : nanos == 0L ? 0 : 1) + 15,
                            (char) (39491 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            156 - (ViewConfiguration.getTouchSlop() >> 8));
                    byte[] table = FIELD_NAME_TABLE;
                    byte first = (byte) table[19];
                    byte second = (byte) table[13];
                    Object[] stateFieldName = new Object[1];
                    decodeFieldName(first, second, (byte) second, stateFieldName);
                    // Stores the rebuilt state where the cached path reads it, then stamps it with
                    // the current clock value so a run within 1983 units reuses it.
                    stateHolder.getField((String) stateFieldName[0]).set(null, state);
                    long now;
                    try {
                        int clockOffset = TextUtils.indexOf("", "", 0);
                        char[] clockInput = {};
                        Object[] clockClassName = new Object[1];
                        NetworkCallbackAdapter.decodeString(clockOffset, clockInput, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        int clockMethodOffset = 1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                        char[] clockMethodInput = {};
                        Object[] clockMethodName = new Object[1];
                        NetworkCallbackAdapter.decodeString(clockMethodOffset, clockMethodInput, clockMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class stampHolder = (Class) ReflectionCache.loadClass((packedPosition < 0L ? -1
                            : packedPosition == 0L ? 0 : 1) + 17,
                            (char) (39490 - android.os.Process.getGidForName("")),
                            156 - Gravity.getAbsoluteGravity(0, 0));
                    byte[] stampTable = FIELD_NAME_TABLE;
                    byte third = (byte) stampTable[13];
                    byte fourth = (byte) stampTable[19];
                    Object[] stampFieldName = new Object[1];
                    decodeFieldName(third, fourth, (byte) fourth, stampFieldName);
                    stampHolder.getField((String) stampFieldName[0]).set(null, timestamp);
                }
                // Equal first elements of state[0] and state[1] skip the report.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    // Two reflective methods each receive the whole state array and return one
                    // detail for the entry.
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(1538439081);
                        if (method == null) {
                            int classKey = (android.os.Process.myPid() >> 22) + 17;
                            char classChar = (char) (59011 - TextUtils.lastIndexOf("", '0', 0));
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                    (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1194))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ReflectionCache.methods.put(1538439081, method);
                        }
                        firstDetail = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(firstDetail);
                    Object secondDetail;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(-1074869579);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int classKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16;
                            char classChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59012);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                    1195 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1))).getMethod("write", Object[].class);
                            ReflectionCache.methods.put(-1074869579, method);
                        }
                        secondDetail = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    // The entry takes both counters, the constant 8 and the two details;
                    // Reports.submit receives it before the reporter call.
                    ReportEntry entry = new ReportEntry(actual, expected, 8, details);
                    Reports.submit(entry);
                    // High 32 bits of the entry key with bit 34 set: key 0x0000000700000000 gives
                    // 0x7, then 0x400000007; BroadcastStrategy sets bit 35 instead.
                    long key = entry.getKey() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object method = ReflectionCache.methods.get(132409889);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass((cpuTime < 0L ? -1
                                    : cpuTime == 0L ? 0 : 1) + 16,
                                    (char) (1 - (cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1)),
                                    ImageFormat.getBitsPerPixel(0) + 1240)).getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methods.put(132409889, method);
                        }
                        // The reporter comes from the static method cached under key 132409889,
                        // the same key BroadcastStrategy uses.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> lines = entry.lines;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = lines;
                        args[1] = key;
                        args[0] = -1920388738;
                        Object method = ReflectionCache.methods.get(1767713083);
                        if (method == null) {
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(14
                                    - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                    (char) View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 1226))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ReflectionCache.methods.put(1767713083, method);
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
            MainThread.check();
            // The flag is updated without a lock; NetworkCallbackAdapter posts each notifier
            // through MainThread.post rather than running it on the callback thread.
            boolean wasConnected = adapter.owner.connected;
            adapter.owner.connected = connected;
            // Repeated events with the same value are dropped: with connected already true, a
            // second onAvailable changes nothing and the listener is not called.
            if (wasConnected != connected) {
                adapter.owner.listener.onConnectionChanged(connected);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Length is lengthKey * 17 + 28, index starts at 48 - indexKey * 44 and the value at valueKey
     * * 5 + 77; each later byte adds the table entry and subtracts 15, for example 80 followed by
     * entry 20 gives 85.
     */
    private static void decodeFieldName(short valueKey, short lengthKey, int indexKey, Object[] result) {
        byte[] table = FIELD_NAME_TABLE;
        int length = lengthKey * 17 + 28;
        int index = 48 - indexKey * 44;
        int value = valueKey * 5 + 77;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = index + last - 15;
            pos = 0;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            pos++;
            value = value + table[index] - 15;
            index++;
        }
    }

    /**
     * The first byte is 114 - valueKey * 3, the first table index 7 - indexKey * 3 and the length
     * 45 - lengthKey * 41, so lengthKey 1 gives 4 bytes. Each later byte is the previous one minus
     * the next table entry minus 9: 100 followed by entry 2 gives 89.
     */
    private static void decodeName(byte indexKey, int valueKey, byte lengthKey, Object[] result) {
        byte[] table = NAME_TABLE;
        int start = 114 - valueKey * 3;
        int step = 7 - indexKey * 3;
        int value = 45 - lengthKey * 41;
        byte[] bytes = new byte[value];
        decode: {
            int index;
            int pos;
            Object[] target;
            int size;
            if (table == null) {
                index = step;
                pos = 0;
                target = result;
                size = value;
            } else {
                int current = 0;
                pos = current + 1;
                bytes[current] = (byte) start;
                // A one-byte result returns before any table entry is used.
                if (pos == value) {
                    break decode;
                }
                byte delta = table[step];
                index = step;
                step = delta;
                target = result;
                size = value;
                value = start;
            }
            while (true) {
                index++;
                result = target;
                int current = pos;
                value = value + -step - 9;
                pos = current + 1;
                bytes[current] = (byte) value;
                if (pos == size) {
                    break;
                }
                step = table[index];
                target = result;
            }
        }
        result[0] = new String(bytes, 0);
    }

    /**
     * Throws any Throwable unchecked through an inferred type parameter; run uses it to pass on
     * the checked exceptions it rethrows.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
