/*
 * Turns platform default-network callbacks into main-thread work: onAvailable and onLost each post
 * a NetworkStateNotifier carrying true or false, and that notifier updates the owning
 * NetworkCallbackStrategy. The static helpers build strings at run time, decodeString from a key
 * stream and two reflectively called methods, and the two byte-table decoders from a start value
 * plus running deltas. NetworkStateNotifier calls decodeString and decodeClassName and reads
 * CLASS_NAME_TABLE to form their arguments. Reflective methods are cached in
 * ReflectionCache.methods under fixed integer keys, so each is looked up only on first use.
 */
package o;

import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final static byte[] METHOD_NAME_TABLE = new byte[]{};
    public final static int METHOD_NAME_KEY = 167;
    public final static byte[] CLASS_NAME_TABLE = new byte[]{};
    public final static int CLASS_NAME_KEY = 246;
    /**
     * Mixed with a fixed constant before seeding KeyStream.expand, and passed unmixed as the third
     * argument of the per-character method.
     */
    private static long streamKey = 7403681402695462377L;
    /**
     * Strategy whose connected flag and listener the posted notifiers read and update.
     */
    final NetworkMonitor.NetworkCallbackStrategy owner;

    NetworkCallbackAdapter(NetworkMonitor.NetworkCallbackStrategy owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        // Runs on a platform callback thread; posting moves the change to MainThread, and
        // NetworkStateNotifier drops it if the owner already holds the same value.
        MainThread.post(new NetworkStateNotifier(this, true));
    }

    @Override
    public final void onLost(Network network) {
        MainThread.post(new NetworkStateNotifier(this, false));
    }

    /**
     * Writes its result into result[0]. The expanded chars carry a four-char prefix: each later
     * char is XORed with prefix char position % 4, passed with its index counted from the prefix
     * end and streamKey to the cached three-long method, and the returned char is written back in
     * place. Only chars from index 4 on form the returned string.
     */
    static void decodeString(int offset, char[] data, Object[] result) {
        try {
            KeyStream stream = new KeyStream();
            char[] chars = KeyStream.expand(streamKey ^ 0x23866a01b5cf364dL, data, offset);
            stream.position = 4;
            while (stream.position < chars.length) {
                // The offset counts from the end of the prefix, so position 7 gives offset 3.
                stream.offset = stream.position - 4;
                int position = stream.position;
                long mixed = chars[stream.position] ^ chars[stream.position % 4];
                long index = stream.offset;
                long key = streamKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(-1788090673);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cipherClass = (Class) ReflectionCache.loadClass(4
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (-1 - TextUtils.indexOf("", '0')),
                                ExpandableListView.getPackedPositionType(0L) + 153);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) second, methodName);
                        method = cipherClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1788090673, method);
                    }
                    // An exception thrown inside the target arrives wrapped in
                    // InvocationTargetException; the catch below rethrows its cause so callers see
                    // the original exception.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = stream;
                    args[0] = stream;
                    Object method = ReflectionCache.methods.get(-537256561);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                >> 8) + 3, (char) TextUtils.getOffsetAfter("", 0),
                                View.combineMeasuredStates(0, 0) + 987);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 1), methodName);
                        method = cipherClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-537256561, method);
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
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables from the reflective calls leave without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Length is lengthKey * 2 + 1 and the first table index indexKey * 2 + 4; each byte is the
     * running value, starting at 118 - valueKey, and each later byte adds the next table entry.
     * With lengthKey 0, as in both calls in this class, the length is 1 and the table is not read.
     */
    private static void decodeMethodName(short lengthKey, byte valueKey, int indexKey, Object[] result) {
        int value = 118 - valueKey;
        int length = lengthKey * 2 + 1;
        int index = indexKey * 2 + 4;
        byte[] table = METHOD_NAME_TABLE;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            value += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            index++;
            pos = next;
        }
    }

    /**
     * Length is lengthKey * 7 + 16, so lengthKey 0 gives 16 bytes; reading starts at index 41 -
     * indexKey and the value at valueKey + 97, and each next byte is the previous value plus the
     * table entry minus 4, for example 100 followed by entry 6 gives 102.
     */
    static void decodeClassName(int valueKey, short indexKey, byte lengthKey, Object[] result) {
        int index = 41 - indexKey;
        byte[] table = CLASS_NAME_TABLE;
        int length = lengthKey * 7 + 16;
        int value = valueKey + 97;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        int cursor;
        if (table == null) {
            cursor = index + 1;
            value = index + value - 4;
            pos = 0;
        } else {
            pos = 0;
            cursor = index;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            pos++;
            byte delta = table[cursor];
            cursor++;
            value = value + delta - 4;
        }
    }

    /**
     * Casting to the inferred type parameter lets any Throwable be thrown unchecked; callers write
     * throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
