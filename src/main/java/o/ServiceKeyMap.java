/*
 * Wraps a map from ReflectiveKey to ServiceUnavailableException.CustomActionResultReceiver. create
 * returns an instance backed by a new HashMap. empty returns one shared instance backed by
 * Collections.emptyMap, which rejects writes, so that instance can only be read.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServiceKeyMap {
    private static final ServiceKeyMap EMPTY = new ServiceKeyMap((byte) 0);
    public final Map<ReflectiveKey, ServiceUnavailableException.CustomActionResultReceiver<?, ?>> map;

    public static ServiceKeyMap create() {
        return new ServiceKeyMap();
    }

    public static ServiceKeyMap empty() {
        return EMPTY;
    }

    ServiceKeyMap() {
        this.map = new HashMap<>();
    }

    private ServiceKeyMap(byte b) {
        this.map = Collections.emptyMap();
    }

    public static final class ReflectiveKey {
        private static byte[] table = {112, -38, 125, -81, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
        public static final int SEED;
        private final Object key;
        private final int index;

        static {
            SEED = 122;
        }

        public ReflectiveKey(Object obj, int i) {
            this.key = obj;
            this.index = i;
        }

        // The hash of the key comes from a static method whose class and name are decoded from the table.
        @Override
        public final int hashCode() {
            try {
                Object obj = this.key;
                int keyHash;
                try {
                    Object[] args = {obj};
                    byte classSeed = (byte) (table[5] + 1);
                    byte classStart = (byte) classSeed;
                    Object[] className = new Object[1];
                    decode(classSeed, classStart, (byte) (classStart | 14), className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (table[5] + 1);
                    byte methodStart = (byte) (-table[5]);
                    byte methodOffset = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decode(methodSeed, methodStart, methodOffset, methodName);
                    keyHash = (Integer) cls.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present. Lookup
                    // failures that have no cause are rethrown as they are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Multiplying by 65535 and adding the index keeps apart keys that share an object
                // but differ in index, and overflow simply wraps. Example: keyHash 1 with index 3
                // gives 65538.
                return (keyHash * 65535) + this.index;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ReflectiveKey)) {
                return false;
            }
            ReflectiveKey id = (ReflectiveKey) obj;
            // Keys compare by reference rather than equals, so two equal but distinct objects make
            // different keys.
            return this.key == id.key && this.index == id.index;
        }

        // Builds a string from the table and stores it in out[0].
        private static void decode(int lengthSeed, int startSeed, byte offsetSeed, Object[] out) {
            int pos = offsetSeed + 4;
            byte[] data = table;
            int length = 16 - lengthSeed * 4;
            int current = 106 - startSeed;
            byte[] chars = new byte[length];
            int charIndex = -1;
            int last = length - 1;
            if (data == null) {
                current = current + pos + 2;
                charIndex = -1;
            }
            // The first output byte is the starting value. Each later byte adds the next table
            // byte plus 2, reading forward from index offsetSeed + 5.
            while (true) {
                charIndex++;
                pos++;
                chars[charIndex] = (byte) current;
                if (charIndex == last) {
                    // The String(byte[], int hibyte) constructor takes each byte as the low 8 bits
                    // of a char, with 0 as the high byte.
                    out[0] = new String(chars, 0);
                    return;
                }
                current = current + data[pos] + 2;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
