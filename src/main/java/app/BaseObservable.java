/*
 * An abstract RxJava Observable whose asObservable runs a consistency check on a cached state
 * array before returning a wrapped observable. The state array and a long timestamp sit in static
 * fields of a class that ReflectionRegistry resolves. When the timestamp is -1 or older than a
 * fixed window of a reflectively called clock, the state is rebuilt from a hash of this object and
 * stored back, with a fresh timestamp. If the first ints of state entries 0 and 1 differ, an
 * IntegrityReport carrying state[2] is handed to a reflectively obtained reporter. The
 * decodeString helpers rebuild the class, field and method names for these lookups from static
 * tables, and resolved Methods are cached in ReflectionRegistry.methodCache under fixed integer
 * keys.
 */
package app;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.ObservableSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply write; asObservable is final, so every subclass goes through the same check
 * and wrapping.
 */
public abstract class BaseObservable<T> extends io.reactivex.Observable<T> {
    /**
     * Byte tables read by decodeStringA (table A) and decodeStringD (table D); decodeStringB reads
     * encodedTableB and decodeStringE derives its round keys from encodedInts.
     */
    public static final byte[] encodedTableA, encodedTableD;
    /**
     * decodeStringE masks maskE with 0x3e and with 7 to form the first argument of its
     * decodeStringD calls.
     */
    public static final int maskE, offsetB, offsetC;
    private static int[] encodedInts;
    private static byte[] encodedTableB;
    static {
        // Every table is assigned once here, and the decoders only read them.
        encodedTableD = new byte[0];
        maskE = 73;
        encodedTableA = new byte[]{};
        offsetB = 116;
        encodedTableB = new byte[]{};
        offsetC = 190;
        encodedInts = new int[]{};
    }

    /**
     * Abstract hook each subclass implements to deliver ProcessedResult values to a
     * ResultObserver.
     */
    public abstract void write(ResultObserver<? super ProcessedResult> observer);

    /**
     * Refreshes the shared integrity state when it is missing or stale, reports a mismatch
     * between its first two entries, and returns this observable wrapped for assembly.
     */
    public final io.reactivex.Observable<T> asObservable() {
        // Every Throwable, checked ones from reflection included, is passed through rethrow, so it
        // leaves unchanged even though the method declares no throws clause.
        try {
            Object[] state;
            // Leaving this block through "break loaded" means the cached state was usable; falling
            // out of the "refresh" block instead leads to the recompute path below it.
            loaded: {
                byte selector;
                refresh: {
                    try {
                        Class holderClass = (Class) ReflectionRegistry.loadClass(KeyEvent.keyCodeFromString("") + 34,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10499),
                                119 - TextUtils.getOffsetAfter("", 0));
                        byte first = (byte) -encodedTableA[22];
                        selector = (byte) 5;
                        Object[] nameOut = new Object[1];
                        decodeStringA(first, (byte) (first & 0x1a), selector, nameOut);
                        // The field is static, so a null receiver is passed; the long read here is
                        // the time the state was last stored.
                        long timestamp = holderClass.getField((String) nameOut[0]).getLong(null);
                        // -1 marks a state that was never stored, so it is rebuilt without
                        // consulting the clock.
                        if (timestamp == -1L) {
                            break refresh;
                        }
                        int classNameLength = 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int[] classNameData = {};
                        Object[] classNameOut = new Object[1];
                        decodeStringE(classNameLength, classNameData, classNameOut);
                        Class<?> clockClass = Class.forName((String) classNameOut[0]);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int methodNameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
                        int[] methodNameData = {};
                        Object[] methodNameOut = new Object[1];
                        decodeStringE(methodNameLength, methodNameData, methodNameOut);
                        // The state is stale once the clock has moved more than 1954 past the
                        // stored timestamp: with a timestamp of 10000, a clock reading of 12000
                        // recomputes (11954 < 12000), while 11000 keeps the cache.
                        if (timestamp + 1954L < ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the timestamp or clock surfaces as a bare
                        // RuntimeException without its cause.
                        throw new RuntimeException();
                    }
                    // The cached state is still fresh: read it as it is.
                    int classIndex = 34 - KeyEvent.keyCodeFromString("");
                    char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10499);
                    float length = PointF.length(0.0F, 0.0F);
                    Class holderClass = (Class) ReflectionRegistry.loadClass(classIndex, classKey,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 119);
                    byte first = (byte) encodedTableA[16];
                    byte second = (byte) (first - 2);
                    Object[] nameOut = new Object[1];
                    decodeStringA(first, second, (byte) (second | 0x2a), nameOut);
                    state = (Object[]) holderClass.getField((String) nameOut[0]).get(null);
                    break loaded;
                }
                // The cached state is missing or stale: compute it again and store it with a new timestamp.
                int objectHash;
                // The state is rebuilt from an int hash of this object, which a reflectively
                // resolved static method taking an Object returns.
                try {
                    Object[] args = {this};
                    byte first = (byte) -encodedTableB[5];
                    byte third = (byte) -encodedTableB[5];
                    Object[] classNameOut = new Object[1];
                    decodeStringB(first, (byte) (first - 1), third, classNameOut);
                    Class<?> hashClass = Class.forName((String) classNameOut[0]);
                    byte nameFirst = (byte) (encodedTableB[5] + 1);
                    byte nameSecond = (byte) nameFirst;
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(nameFirst, nameSecond, (byte) nameSecond, methodNameOut);
                    objectHash = (Integer) hashClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a target's exception, so its cause is rethrown to expose
                    // the original failure; a Throwable without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {objectHash};
                    // The int-to-state method is resolved only on a cache miss and kept under key
                    // 332683348 for later calls.
                    Object cached = ReflectionRegistry.methodCache.get(332683348);
                    if (cached == null) {
                        int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class holderClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10498),
                                KeyEvent.getDeadChar(0, 0) + 119);
                        byte first = (byte) -encodedTableA[18];
                        byte third = (byte) (encodedTableA[22] - 1);
                        Object[] nameOut = new Object[1];
                        decodeStringA(first, (byte) (first & 0x79), third, nameOut);
                        cached = holderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionRegistry.methodCache.put(332683348, cached);
                    }
                    state = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classIndex = 34 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 10499);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class holderClass = (Class) ReflectionRegistry.loadClass(classIndex, classKey,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 118);
                byte first = (byte) encodedTableA[16];
                byte second = (byte) (first - 2);
                Object[] nameOut = new Object[1];
                decodeStringA(first, second, (byte) (second | 0x2a), nameOut);
                // The new state is stored before the timestamp. If anything fails between the two,
                // the old timestamp (-1 or stale) stays, and the next call recomputes again.
                holderClass.getField((String) nameOut[0]).set(null, state);
                long now;
                try {
                    int classNameLength = TextUtils.indexOf("", "") + 22;
                    int[] classNameData = {};
                    Object[] classNameOut = new Object[1];
                    decodeStringE(classNameLength, classNameData, classNameOut);
                    Class<?> clockClass = Class.forName((String) classNameOut[0]);
                    int methodNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
                    int[] methodNameData = {};
                    Object[] methodNameOut = new Object[1];
                    decodeStringE(methodNameLength, methodNameData, methodNameOut);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                // The arguments trace to the same holder triple as before: 34 -
                // keyCodeFromString("") is 34, 10498 - indexOf("", '0') is 10498 - (-1) = 10499,
                // and getMirror('0') is '0' (48), so 48 + 71 = 119.
                Class timestampClass = (Class) ReflectionRegistry.loadClass(34 - KeyEvent.keyCodeFromString(""),
                        (char) (10498 - TextUtils.indexOf("", '0')), AndroidCharacter.getMirror('0') + 71);
                byte timestampFirst = (byte) -encodedTableA[22];
                Object[] timestampNameOut = new Object[1];
                decodeStringA(timestampFirst, (byte) (timestampFirst & 0x1a), selector, timestampNameOut);
                timestampClass.getField((String) timestampNameOut[0]).set(null, timestamp);
            }
            // State layout as used here: [0] is an int[] holding the actual value, [1] an int[]
            // holding the expected value, [2] a String detail added to the report.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<String> details = new ArrayList<>();
                details.add((String) state[2]);
                // The report is built only on a mismatch, with the two values, 16 and a
                // one-element detail list.
                IntegrityReport report = new IntegrityReport(actual, expected, 16, details);
                IntegrityReporter.read(report);
                // The shift runs first, then the mask, then the OR: the upper 32 bits of the
                // packed value move down and are tagged with 0x6 in bits 33–34, so a packed value
                // of 0x00000012_xxxxxxxx yields 0x600000012.
                long code = report.getPackedValue() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    // A no-argument static method returns the reporter object; it is looked up
                    // once and cached under 132409889.
                    Object cached = ReflectionRegistry.methodCache.get(132409889);
                    if (cached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        cached = ((Class) ReflectionRegistry.loadClass(18
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                1239 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionRegistry.methodCache.put(132409889, cached);
                    }
                    // Passing null both as receiver and as argument array makes this a static call
                    // with no arguments.
                    reporter = ((Method) cached).invoke(null, null);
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
                    args[0] = 417793214;
                    Object cached = ReflectionRegistry.methodCache.get(1767713083);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) ReflectionRegistry.loadClass((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 13,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                1225 - View.MeasureSpec.getSize(0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionRegistry.methodCache.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            BaseObservable source;
            // For a SourceBackedObservable the upstream source is wrapped first and passed through
            // AssemblyHooks; other subclasses are used directly. Either way the result is wrapped
            // once more in WrappedObservable and passed through the hooks.
            if (this instanceof SourceBackedObservable) {
                ObservableSource upstream = ((SourceBackedObservable) this).getSource();
                source = AssemblyHooks.write(new ObservableFromSource(upstream));
            } else {
                source = this;
            }
            return AssemblyHooks.write(new WrappedObservable(source));
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, escapes without a
     * throws clause. The RuntimeException return type lets callers write "throw rethrow(e)", so
     * the compiler treats the call as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Deciphers the 32-bit blocks in data with the block cipher keyed by encodedInts and stores the first outputLength chars in out[0]. */
    private static void decodeStringE(int outputLength, int[] data, Object[] out) {
        // Failures at any step, reflective lookups included, are rethrown unchanged through
        // rethrow.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = BaseObservable.encodedInts;
            Integer keyMethodId = -1445281722;
            // Each raw key is turned into a round key through a reflective int-to-int static
            // method, resolved once and cached under keyMethodId.
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int index = 0; index < keyCount; index++) {
                    int key = keys[index];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Object cached = ReflectionRegistry.methodCache.get(keyMethodId);
                        if (cached == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class holderClass = (Class) ReflectionRegistry.loadClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 3, (char) TextUtils.getTrimmedLength(""),
                                    1034 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) (maskE & 0x3e);
                            byte second = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeStringD(first, second, (byte) (second + 1), nameOut);
                            cached = holderClass.getMethod((String) nameOut[0], int.class);
                            ReflectionRegistry.methodCache.put(keyMethodId, cached);
                        }
                        decodedKey = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[index] = decodedKey;
                }
                keys = decodedKeys;
            }
            // keyCount is the number of decoded keys; the rounds read roundKeys[0..15] and the
            // final step reads 16 and 17, so at least 18 keys are needed.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = BaseObservable.encodedInts;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedSourceKeys = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int key = sourceKeys[index];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Object cached = ReflectionRegistry.methodCache.get(keyMethodId);
                        if (cached == null) {
                            Class holderClass = (Class) ReflectionRegistry.loadClass(3 - Color.red(0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), 1034 - Color.argb(0, 0, 0, 0));
                            byte first = (byte) (maskE & 0x3e);
                            byte second = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeStringD(first, second, (byte) (second + 1), nameOut);
                            cached = holderClass.getMethod((String) nameOut[0], int.class);
                            ReflectionRegistry.methodCache.put(keyMethodId, cached);
                        }
                        decodedKey = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedSourceKeys[index] = decodedKey;
                }
                sourceKeys = decodedSourceKeys;
            }
            // Copies the first keyCount transformed keys into roundKeys, which every block in the
            // loop below uses.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            // Each pass reads data[index] and data[index + 1], so data must hold an even number of
            // ints.
            while (state.index < data.length) {
                // Each int is split into two 16-bit chars and rejoined into a 32-bit half: data[i]
                // = 0x00410042 gives chars 0x0041 and 0x0042, and left = 0x00410042.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // CipherState.write is called with the round keys both before the rounds and after
                // the block is produced.
                CipherState.write(roundKeys);
                // Sixteen Feistel rounds over the two halves.
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with its key, mixes it, and passes the mixed
                    // value with the state to a reflective function whose result becomes the new
                    // right half, while the old right half moves to the left.
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.mix(state.left);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object cached = ReflectionRegistry.methodCache.get(1780294274);
                        if (cached == null) {
                            int classIndex = ExpandableListView.getPackedPositionChild(0L) + 4;
                            char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class holderClass = (Class) ReflectionRegistry.loadClass(classIndex, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 834);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            decodeStringD(first, second, (byte) (second + 1), nameOut);
                            cached = holderClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(1780294274, cached);
                        }
                        next = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // After the last round the halves are swapped back, then the right is XORed with
                // key 16 and the left with key 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.write(roundKeys);
                // The output offset is index * 2 because each input int yields two chars; the four
                // chars of one block land consecutively.
                result[state.index * 2] = block[0];
                result[state.index * 2 + 1] = block[1];
                result[state.index * 2 + 2] = block[2];
                result[state.index * 2 + 3] = block[3];
                // After each block a reflective two-argument static method receives the state,
                // resolved once and cached under 1054204881.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionRegistry.methodCache.get(1054204881);
                    if (cached == null) {
                        Class holderClass = (Class) ReflectionRegistry.loadClass(3
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (-16748114 - Color.rgb(0, 0, 0)),
                                945 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte first = (byte) (maskE & 7);
                        byte second = (byte) -first;
                        Object[] nameOut = new Object[1];
                        decodeStringD(first, second, (byte) (second + 1), nameOut);
                        cached = holderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(1054204881, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first outputLength chars are kept, so trailing chars of the last block are
            // dropped.
            out[0] = new String(result, 0, outputLength);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /** Builds a string from the running sum of encodedTableA deltas and stores it in out[0]. */
    private static void decodeStringA(short start, byte count, int seed, Object[] out) {
        // Each output byte is the previous one plus table[position] - 16, starting from 119 -
        // seed. Position advances before each read, so the first byte read is table[start + 5].
        // With count 28 and seed 0 the size is 2: bytes[0] is 119 and bytes[1] is 119 +
        // table[start + 5] - 16.
        byte[] table = encodedTableA;
        int position = start + 4;
        int size = 30 - count;
        int value = 119 - seed;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            value = last + position - 16;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is written before the last-index check, so a size of 1 returns the seed
            // value alone without reading the table.
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte constructor maps each byte b to the char (0 << 8) | (b & 0xff), one
                // Latin-1 char per byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + table[position] - 16;
            index = nextIndex;
        }
    }

    /** Builds a string from the running difference of encodedTableD bytes and stores it in out[0]. */
    private static void decodeStringD(byte base, int start, byte count, Object[] out) {
        int size = count * 3 + 1;
        int value = 73 - base;
        int position = start + 4;
        byte[] table = encodedTableD;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            position++;
            bytes[index] = (byte) value;
            if (nextIndex == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The running value decreases by each table byte, in contrast to decodeStringA and
            // decodeStringB, which add.
            value = -table[position] + value;
            index = nextIndex;
        }
    }

    /** Builds a string from the running sum of encodedTableB deltas and stores it in out[0]. */
    private static void decodeStringB(int start, int count, int seed, Object[] out) {
        // Start selects a 15-byte stride in the table, and the size is count * 4 + 16, so a count
        // of 0 gives 16 bytes built from 15 table reads.
        int position = start * 15 + 4;
        int size = count * 4 + 16;
        byte[] table = encodedTableB;
        int value = seed + 105;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        if (table == null) {
            position++;
            index = -1;
            value = value + last + 2;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Here the byte is read before position advances, so the first one read is table[start
            // * 15 + 4]; each step adds that byte plus 2 to the running value.
            byte delta = table[position];
            position++;
            value = value + delta + 2;
        }
    }
}
