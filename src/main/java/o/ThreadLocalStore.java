/*
 * Per-thread value store whose values sit in a SlotTable held by an AtomicReference and are looked
 * up by the id of a Thread obtained through reflection. get reads the current table without
 * locking and returns null for an unknown id. set takes the lock and overwrites the value in place
 * when the id already has a slot; otherwise it publishes a new table built by withValue. Any
 * Throwable, checked or not, is rethrown unwrapped through sneakyThrow.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class ThreadLocalStore<T> {
    private static byte[] ENCODED = {17, 68, -84, 38, -16, 5, 2, 15, -7, -4, 34, -18, -8, 15, 6, -1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1};
    public static final int SEED = 78;
    /**
     * Starts as SlotTables.empty(); set replaces it only while holding lock, and get reads it
     * freely.
     */
    private final AtomicReference<SlotTable> slots = new AtomicReference<>(SlotTables.empty());
    /**
     * Serializes set, so that two threads adding new ids cannot both build from the same old table
     * and drop one entry.
     */
    private final Object lock = new Object();

    public final T get() {
        try {
            SlotTable slotTable = this.slots.get();
            Object obj;
            Thread thread;
            // The thread comes from a static method whose class and method names are stored encoded.
            try {
                Object[] className = new Object[1];
                decode((byte) (-ENCODED[15]), (byte) ENCODED[16], (byte) (ENCODED[15] + 1), className);
                Class<?> cls = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decode((byte) (ENCODED[15] + 1), (byte) ENCODED[15], (byte) (-ENCODED[15]), methodName);
                String str = (String) methodName[0];
                obj = null;
                thread = (Thread) cls.getMethod(str, null).invoke(null, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // A negative index means this id has no slot, so obj, which is still null, is
            // returned.
            int indexOf = slotTable.indexOf(thread.getId());
            return indexOf >= 0 ? (T) slotTable.values[indexOf] : (T) obj;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void set(T t) {
        try {
            Thread thread;
            try {
                Object[] className = new Object[1];
                decode((byte) (-ENCODED[15]), (byte) ENCODED[16], (byte) (ENCODED[15] + 1), className);
                Class<?> cls = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decode((byte) (ENCODED[15] + 1), (byte) ENCODED[15], (byte) (-ENCODED[15]), methodName);
                thread = (Thread) cls.getMethod((String) methodName[0], null).invoke(null, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            long id = thread.getId();
            // The read and the update happen under one lock, but a concurrent get may see the
            // table from before or after the swap.
            synchronized (this.lock) {
                SlotTable slotTable = this.slots.get();
                int i = slotTable.indexOf(id);
                int i2 = 1;
                if (i >= 0) {
                    // For an existing slot the value is written into the current values array in
                    // place and no new table is made.
                    slotTable.values[i] = t;
                    i2 = 0;
                }
                if (i2 != 0) {
                    // For a new id, withValue returns a table that includes it, published with a
                    // single set on the AtomicReference.
                    this.slots.set(slotTable.withValue(id, t));
                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rebuilds an encoded string from ENCODED and stores it in objArr[0].
    private static void decode(short s, int i, byte b, Object[] objArr) {
        byte[] bArr = ENCODED;
        // The output length is s*3+13 bytes. Each following byte is the previous one minus the
        // next ENCODED byte plus 2, starting from 106-b*7, and ENCODED is read from index i+5
        // onward.
        int length = s * 3 + 13;
        int pos = i + 4;
        int value = 106 - b * 7;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        if (bArr == null) {
            index = 0;
            value = pos - last + 2;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            pos++;
            if (index == last) {
                // The String(byte[], int hibyte) constructor sets the high byte of each char to 0,
                // so each byte becomes exactly one char.
                objArr[0] = new String(out, 0);
                return;
            }
            index++;
            value = value - bArr[pos] + 2;
        }
    }

    /**
     * The generic cast erases to Throwable, so any Throwable is thrown as is. The declared return
     * type lets callers write throw sneakyThrow(th).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
