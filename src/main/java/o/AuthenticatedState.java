/*
 * Checks a request against a cached, time-stamped state array before passing it on, reaching every
 * class, field and method it uses through reflection. write reuses the state held in a static
 * field on a resolved holder class while a companion timestamp field is set and recent. Otherwise
 * it fetches a new state through two reflective calls and stores it together with the current
 * clock reading. It then compares the first ints of the state's first two arrays. On a mismatch it
 * builds an entrySet, passes it to onYesButton.read and reports it through a reflected instance
 * method. Finally it delegates to XDMLifecycleDevice.read. Names are produced at runtime by the
 * three table decoders and by the block decoder decodeChars.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements getUser; the constructor is private, so INSTANCE is the only instance.
 */
public final class AuthenticatedState implements getUser {
    /**
     * Source of the key schedule in decodeChars; every entry passes through a reflected int-to-int
     * method before use. It is filled by initIntTable.
     */
    private static int[] intTable;
    /**
     * Deltas read by decodeFromTableD, each added to the previous output byte.
     */
    public static final byte[] tableD = {};
    public static final int keyE;
    /**
     * Deltas read by decodeFromTableA, each added to the previous byte minus 16.
     */
    public static final byte[] tableA;
    public static final int keyB;
    /**
     * Deltas read by decodeFromTableB, each subtracted from the previous byte, which then gains 2.
     */
    private static byte[] tableB;
    public static final int keyA;
    public static final AuthenticatedState INSTANCE;

    static {
        keyE = 225;
        tableA = new byte[]{};
        keyB = 214;
        tableB = new byte[]{};
        keyA = 55;
        // Runs before INSTANCE is built, so intTable is assigned before any instance method can
        // reach decodeChars.
        initIntTable();
        INSTANCE = new AuthenticatedState();
    }

    /**
     * Returns XDMLifecycleDevice.read of the request, whose cast to setCache fails for other
     * types. Control uses labeled blocks. Falling out of the refresh try means the stored state is
     * still valid. break refresh jumps to fetching fresh state, and break load skips that fetch.
     */
    @Override
    public final boolean write(Object request) {
        try {
            Object[] state;
            load: {
                byte marker;
                refresh: {
                    // Reuse the stored state only while its timestamp is set and recent enough
                    try {
                        // Lookup arguments are derived from platform calls, and each sign
                        // expression yields -1, 0 or 1. For a positive CPU time the char argument
                        // is 10500 - 1 = 10499.
                        int classIndex = ExpandableListView.getPackedPositionChild(0L) + 35;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // resolveClass returns Object, which is cast to Class for the static field
                        // lookups.
                        Class holderClass = (Class) keySet.resolveClass(classIndex,
                                (char) (10500 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                120 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte first = (byte) tableA[0];
                        // marker keeps the value 32, so the timestamp write-back at the end of the
                        // refresh path decodes the same field name as this read.
                        marker = (byte) 32;
                        byte last = (byte) (tableA[38] - 1);
                        Object[] fieldName = new Object[1];
                        decodeFromTableA(first, marker, last, fieldName);
                        long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A timestamp of -1 means nothing has been stored yet, so a fresh state is
                        // fetched straight away.
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        // jumpTapTimeout >> 16 is 0 for any timeout below 65536, which makes the
                        // name length 22 in that case.
                        int classNameLength = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int[] encodedClassName = {};
                        Object[] className = new Object[1];
                        decodeChars(classNameLength, encodedClassName, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // A positive elapsedRealtime gives a name length of 16 - 1 = 15.
                        int methodNameLength = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int[] encodedMethodName = {};
                        Object[] methodName = new Object[1];
                        decodeChars(methodNameLength, encodedMethodName, methodName);
                        // The state stays valid while storedTime + 1981 is at least the current
                        // reading of the reflected clock method. With storedTime 10000, a reading
                        // of 11500 reuses it (11981 >= 11500), while 12000 forces a refresh.
                        if (storedTime + 1981L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure during the freshness check surfaces as a plain
                        // RuntimeException that carries no cause.
                        throw new RuntimeException();
                    }
                    // Timestamp still fresh: read the cached state and leave through break load.
                    float maxVolume = AudioTrack.getMaxVolume();
                    int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33;
                    char classKey = (char) (View.MeasureSpec.getSize(0) + 10499);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class holderClass = (Class) keySet.resolveClass(classIndex, classKey,
                            118 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    byte[] table = tableA;
                    byte second = (byte) table[17];
                    byte last = (byte) (table[22] - 1);
                    Object[] fieldName = new Object[1];
                    // These decoder arguments match the state write on the refresh path, so both
                    // paths address the same field.
                    decodeFromTableA((byte) 42, second, last, fieldName);
                    // The static field holds the whole Object[] state and is read with null as the
                    // target.
                    state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break load;
                }
                int stateKey;
                try {
                    // First step of a refresh: a static method on a class named via
                    // decodeFromTableB receives this and returns an int key for the state.
                    Object[] arguments = {this};
                    byte lengthKey = (byte) (tableB[5] - 1);
                    byte base = (byte) tableB[5];
                    Object[] className = new Object[1];
                    decodeFromTableB(lengthKey, base, (byte) base, className);
                    Class<?> ownerClass = Class.forName((String) className[0]);
                    byte methodLengthKey = (byte) (tableB[5] - 1);
                    byte methodBase = (byte) methodLengthKey;
                    Object[] methodName = new Object[1];
                    decodeFromTableB(methodLengthKey, methodBase, (byte) methodBase, methodName);
                    stateKey = (Integer) ownerClass.getMethod((String) methodName[0], Object.class).invoke(null, arguments);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exceptions in InvocationTargetException.
                    // Rethrowing getCause surfaces the callee's own exception, and the caught one
                    // is rethrown when there is no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {stateKey};
                    // Reflected methods are cached in keySet.methodCache under fixed int keys.
                    // Class and name are resolved only when a lookup finds no entry, and the
                    // Method is then stored for later calls.
                    Object method = keySet.methodCache.get(332683348);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class ownerClass = (Class) keySet.resolveClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 33, (char) (TextUtils.getCapsMode("", 0, 0) + 10499),
                                118 - TextUtils.indexOf("", '0', 0, 0));
                        byte first = (byte) (tableA[22] - 1);
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeFromTableA(first, second, (byte) (second | 0x19), methodName);
                        method = ownerClass.getMethod((String) methodName[0], int.class);
                        keySet.methodCache.put(332683348, method);
                    }
                    // The method cached under this key turns the int key into the new state array.
                    state = (Object[]) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Store the fresh state together with the current time
                Class holderClass = (Class) keySet.resolveClass(34 - KeyEvent.keyCodeFromString(""),
                        (char) (10499 - Color.argb(0, 0, 0, 0)), TextUtils.getOffsetBefore("", 0) + 119);
                byte[] table = tableA;
                byte second = (byte) table[17];
                byte last = (byte) (table[22] - 1);
                Object[] stateFieldName = new Object[1];
                // Same decoder arguments as the cached-state read, so the new state lands in the
                // field that the reuse path reads.
                decodeFromTableA((byte) 42, second, last, stateFieldName);
                // set with a null target writes a static field, so the stored state is shared by
                // every later call.
                holderClass.getField((String) stateFieldName[0]).set(null, state);
                long now;
                try {
                    int classNameLength = 21 - TextUtils.lastIndexOf("", '0');
                    int[] encodedClassName = {};
                    Object[] className = new Object[1];
                    decodeChars(classNameLength, encodedClassName, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    int methodNameLength = AndroidCharacter.getMirror('0') - 33;
                    int[] encodedMethodName = {};
                    Object[] methodName = new Object[1];
                    decodeChars(methodNameLength, encodedMethodName, methodName);
                    // The current reading comes from a reflective no-argument static call built
                    // the same way as the one in the freshness check.
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timeHolderClass = (Class) keySet.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 35,
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10499),
                        119 - KeyEvent.keyCodeFromString(""));
                byte[] timeTable = tableA;
                byte timeFirst = (byte) timeTable[0];
                byte timeLast = (byte) (timeTable[38] - 1);
                Object[] timeFieldName = new Object[1];
                decodeFromTableA(timeFirst, marker, timeLast, timeFieldName);
                // The boxed reading goes into the field the freshness check reads, so calls within
                // the 1981 window reuse this state.
                timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            // The state holds int arrays at indexes 0 and 1 and a String at index 2. Only the
            // first element of each array is compared.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<String> list = new ArrayList<>();
                list.add((String) state[2]);
                // The mismatch is wrapped with actual, expected, the constant 16 and a one-element
                // list holding the state's string.
                entrySet entry = new entrySet(actual, expected, 16, list);
                onYesButton.read(entry);
                // Moves the upper 32 bits of the packed value into the low half and sets bits 33
                // and 34. For example, 0x0000000500000001 becomes 0x600000005.
                long packed = entry.packedValue() >> 32 & 0xffffffffL | 0x600000000L;
                Object target;
                try {
                    Object method = keySet.methodCache.get(132409889);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) keySet.resolveClass(18
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, method);
                    }
                    // The report target is fetched from a zero-argument static method on every
                    // mismatch; only the Method is cached, not the target.
                    target = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The list is read from the entry after onYesButton.read has received it.
                List<String> values = entry.write;
                try {
                    // Arguments follow the reflected signature (int, long, List, String): a fixed
                    // int, the packed value, the entry's list and a null string.
                    Object[] arguments = new Object[4];
                    arguments[3] = null;
                    arguments[2] = values;
                    arguments[1] = packed;
                    arguments[0] = 1472654224;
                    Object method = keySet.methodCache.get(1767713083);
                    if (method == null) {
                        int classIndex = 14 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) keySet.resolveClass(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(target, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Delegation happens whether or not a mismatch was reported.
            return XDMLifecycleDevice.read((setCache) request);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves write unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a String of length chars from encoded, treating each pair of ints as one 64-bit
     * block. Each block runs through sixteen Feistel-style rounds keyed by a schedule derived from
     * intTable. encoded must have an even length, and each block writes four chars starting at
     * twice its index.
     */
    private static void decodeChars(int length, int[] encoded, Object[] out) {
        try {
            initializeAdobeExperiencePlatformForAus$lambda_1 cipher = new initializeAdobeExperiencePlatformForAus$lambda_1();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            // Every intTable entry is mapped through a reflected int-to-int method. Only the
            // mapped array's length is used afterwards, as the number of schedule entries.
            int[] sizeSource = intTable;
            // Both mapping loops use this cache key, so the second loop finds the method already
            // cached by the first.
            Integer cacheKey = -1445281722;
            if (sizeSource != null) {
                int count = sizeSource.length;
                int[] mapped = new int[count];
                for (int index = 0; index < count; index++) {
                    int value = sizeSource[index];
                    int result;
                    try {
                        Object[] arguments = {value};
                        Object method = keySet.methodCache.get(cacheKey);
                        if (method == null) {
                            int classIndex = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char classKey = (char) Color.alpha(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class ownerClass = (Class) keySet.resolveClass(classIndex, classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1033);
                            byte base = (byte) 0;
                            byte offset = (byte) base;
                            Object[] methodName = new Object[1];
                            decodeFromTableD(base, offset, (byte) offset, methodName);
                            method = ownerClass.getMethod((String) methodName[0], int.class);
                            keySet.methodCache.put(cacheKey, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = result;
                }
                sizeSource = mapped;
            }
            int keyCount = sizeSource.length;
            int[] schedule = new int[keyCount];
            // The same mapping is applied again, and its values fill the schedule.
            int[] keys = intTable;
            if (keys != null) {
                int count = keys.length;
                int[] mapped = new int[count];
                for (int index = 0; index < count; index++) {
                    int value = keys[index];
                    int result;
                    try {
                        Object[] arguments = {value};
                        Object method = keySet.methodCache.get(cacheKey);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class ownerClass = (Class) keySet.resolveClass(3
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    Color.rgb(0, 0, 0) + 16778250);
                            byte base = (byte) 0;
                            byte offset = (byte) base;
                            Object[] methodName = new Object[1];
                            decodeFromTableD(base, offset, (byte) offset, methodName);
                            method = ownerClass.getMethod((String) methodName[0], int.class);
                            keySet.methodCache.put(cacheKey, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = result;
                }
                keys = mapped;
            }
            // The schedule needs at least 18 entries: the rounds read indexes 0 to 15 and the
            // output step reads 16 and 17.
            System.arraycopy(keys, 0, schedule, 0, keyCount);
            // cipher carries the block index and both 32-bit halves between the rounds and the
            // reflected helpers that receive it.
            cipher.index = 0;
            // cipher.index is never assigned in the loop body. Only the reflected helpers that
            // receive cipher can change it, so one of them must advance it for the loop to end.
            while (cipher.index < encoded.length) {
                // Each int supplies two chars from its high and low 16 bits; for example,
                // 0x12345678 gives 0x1234 and 0x5678.
                block[0] = (char) (encoded[cipher.index] >> 16);
                block[1] = (char) encoded[cipher.index];
                block[2] = (char) (encoded[cipher.index + 1] >> 16);
                block[3] = (char) encoded[cipher.index + 1];
                // Chars are unsigned, so (high << 16) + low rebuilds the original 32-bit int
                // exactly.
                cipher.left = (block[0] << 16) + block[1];
                cipher.right = (block[2] << 16) + block[3];
                initializeAdobeExperiencePlatformForAus$lambda_1.write(schedule);
                // Sixteen rounds, swapping the halves after each one
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with a schedule entry and passes it through
                    // roundValue and a reflected combiner. The old right half then becomes the
                    // left, and the combiner's result becomes the right.
                    cipher.left ^= schedule[round];
                    int mixed = initializeAdobeExperiencePlatformForAus$lambda_1.roundValue(cipher.left);
                    int result;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = cipher;
                        arguments[2] = cipher;
                        arguments[1] = mixed;
                        arguments[0] = cipher;
                        Object method = keySet.methodCache.get(1780294274);
                        if (method == null) {
                            int classIndex = View.resolveSizeAndState(0, 0, 0) + 3;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class ownerClass = (Class) keySet.resolveClass(classIndex,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    Color.rgb(0, 0, 0) + 16778049);
                            byte offset = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeFromTableD((byte) 8, offset, (byte) offset, methodName);
                            method = ownerClass.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                            keySet.methodCache.put(1780294274, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cipher.left = cipher.right;
                    cipher.right = result;
                }
                // This swap undoes the exchange made by the last round, and the two output XORs
                // follow it.
                int swapped = cipher.left;
                cipher.left = cipher.right;
                cipher.right = swapped;
                cipher.right ^= schedule[16];
                cipher.left ^= schedule[17];
                int leftHalf = cipher.left;
                int rightHalf = cipher.right;
                block[0] = (char) (cipher.left >>> 16);
                block[1] = (char) cipher.left;
                block[2] = (char) (cipher.right >>> 16);
                block[3] = (char) cipher.right;
                initializeAdobeExperiencePlatformForAus$lambda_1.write(schedule);
                decoded[cipher.index * 2] = block[0];
                decoded[cipher.index * 2 + 1] = block[1];
                decoded[cipher.index * 2 + 2] = block[2];
                decoded[cipher.index * 2 + 3] = block[3];
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = cipher;
                    arguments[0] = cipher;
                    Object method = keySet.methodCache.get(1054204881);
                    if (method == null) {
                        int classIndex = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class ownerClass = (Class) keySet.resolveClass(classIndex,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 29101), 945 - View.resolveSize(0, 0));
                        byte offset = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeFromTableD((byte) 7, offset, (byte) offset, methodName);
                        method = ownerClass.getMethod((String) methodName[0], Object.class, Object.class);
                        keySet.methodCache.put(1054204881, method);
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
            // Decoded chars beyond length are dropped, so length must not exceed twice
            // encoded.length.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces a String of 30 - third bytes. The first byte is 119 - first, and each later byte
     * adds tableA[p] - 16 to the previous one, with p read in order from index 36 - second. For
     * example, third 10, first 19 and second 6 give 20 bytes, starting at 100 and reading from
     * index 30. String(byte[], int) with high byte 0 maps each byte to a char from 0 to 255.
     */
    private static void decodeFromTableA(byte first, byte second, short third, Object[] out) {
        int current = 30 - third;
        int start = 119 - first;
        int position = 36 - second;
        byte[] table = tableA;
        byte[] decoded = new byte[current];
        done: {
            int delta;
            int total;
            int written;
            if (table == null) {
                delta = position;
                total = current;
                written = 0;
            } else {
                int slot = 0;
                total = current;
                current = start;
                written = slot + 1;
                decoded[slot] = (byte) current;
                // A length of one ends here with only the start byte.
                if (written == total) {
                    break done;
                }
                delta = table[position];
            }
            while (true) {
                // position advances before each add, so the delta read after each write is the
                // next table entry in order.
                position++;
                current = current + delta - 16;
                int slot = written;
                written = slot + 1;
                decoded[slot] = (byte) current;
                if (written == total) {
                    break;
                }
                delta = table[position];
            }
        }
        out[0] = new String(decoded, 0);
    }

    /**
     * Produces a String of count * 4 + 1 bytes. It starts at base + 65, and each later byte adds
     * the next tableD entry, read from index offset * 2 + 4. For example, count 2 and offset 1
     * give 9 bytes whose deltas start at index 6.
     */
    private static void decodeFromTableD(short base, byte offset, int count, Object[] out) {
        int position = offset * 2 + 4;
        byte[] table = tableD;
        int current = base + 65;
        int size = count * 4 + 1;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int written;
        if (table == null) {
            current += last;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            decoded[written] = (byte) current;
            // The check follows the write, so the byte at index last is stored before the method
            // returns.
            if (written == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            written++;
            current = table[position] + current;
            position++;
        }
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private AuthenticatedState() {
    }

    /**
     * Produces a String of 16 - lengthKey * 3 bytes. It starts at base + 105, and each later byte
     * subtracts the next tableB entry and adds 2, read from index offset * 15 + 4. For example,
     * lengthKey 2 gives 10 bytes, and an entry of 5 lowers the next byte by 3.
     */
    private static void decodeFromTableB(byte lengthKey, short base, int offset, Object[] out) {
        int position = offset * 15 + 4;
        int current = base + 105;
        byte[] table = tableB;
        int size = 16 - lengthKey * 3;
        byte[] decoded = new byte[size];
        int written;
        if (table == null) {
            int next = position;
            next++;
            current = current + -position + 2;
            position = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            decoded[written] = (byte) current;
            // count is the number of bytes written so far, so the String is built once all size
            // bytes are filled.
            if (count == size) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte step = table[position];
            position++;
            current = current + -step + 2;
            written = count;
        }
    }

    /**
     * Called from the static initializer; it leaves intTable empty, so the mapping loops in
     * decodeChars make no calls.
     */
    static void initIntTable() {
        intTable = new int[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same object is thrown unchanged. Callers write throw
        // rethrow(...) only so the compiler sees that the path ends.
        throw (T) thrown;
    }
}
