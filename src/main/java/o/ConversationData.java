/*
 * Runs a check whose state is kept in static fields of reflectively resolved classes: a timestamp
 * and a pair of one-slot int arrays. When the stored timestamp is -1 or stale, it builds a new
 * object through a cached constructor, turns it into an int through a cached static method, stores
 * the pair {0, result} and the current clock value, and otherwise reuses the stored pair. If the
 * two slots differ, a CheckReport is built, given to ReportCollector and forwarded through two
 * more reflectively resolved methods. Encryption.run is then called with the held Encryption.
 * Names come from the local decoders, and each Method or Constructor is cached in
 * ReflectionCache.cache under a fixed int key.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public final class ConversationData implements MessageCenterInteractionTypeConverter {
    /**
     * STRING_TABLE supplies the byte deltas for decodeCipherA and NAME_TABLE those for
     * decodeCipherB, so any change to either table changes every name decoded from it.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_TABLE_MARK;
    public static final byte[] STRING_TABLE;
    public static final int STRING_TABLE_MARK;

    static {
        NAME_TABLE_MARK = 14;
        STRING_TABLE = new byte[]{};
        STRING_TABLE_MARK = 37;
    }

    /**
     * Passed to Encryption.run as the last step of execute, whether or not a report was raised.
     */
    private Encryption encryption;

    public ConversationData(Encryption encryption) {
        this.encryption = encryption;
    }

    @Override
    public final void execute() {
        try {
            Object[] objArr;
            boolean refresh;
            try {
                // ReflectionCache.resolveClass picks the class from three arguments, each computed
                // at run time from framework getters. The same kind of call finds the owner of the
                // timestamp field again at 167.
                Class<?> loadClass = (Class<?>) ReflectionCache.resolveClass(
                        3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) ExpandableListView.getPackedPositionType(0L),
                        92 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                // The same key formula is used at 171, and decodeCipherA depends only on its
                // arguments and STRING_TABLE. The read here and the write there therefore target
                // the same field name.
                byte timestampKey = (byte) (STRING_TABLE[14] + 1);
                Object[] timestampName = new Object[1];
                decodeCipherA(timestampKey, timestampKey, timestampKey, timestampName);
                // getLong(null) reads a static field, so the timestamp is shared by all
                // ConversationData instances in the process.
                long expiryTimestamp = loadClass.getField((String) timestampName[0]).getLong(null);

                // An unset value (-1) or one more than 2025 behind the current time forces a refresh
                if (expiryTimestamp == -1L) {
                    refresh = true;
                } else {
                    Object[] className = new Object[1];
                    decodeChars(android.os.Process.myPid() >> 22,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            22 - Drawable.resolveOpacity(0, 0), className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] methodName = new Object[1];
                    decodeChars((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            methodName);
                    // Worked case: a stored value of 1000 with a clock reading of 3100 gives 3025
                    // < 3100, so a refresh runs. A reading of 3000 gives 3025 < 3000, which is
                    // false, so the stored pair is reused.
                    refresh = expiryTimestamp + 2025L < ((Long) clockClass
                            .getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                }
            } catch (Exception e) {
                // A failure in resolving, decoding or reading here stops execute before any state
                // is written.
                throw new RuntimeException();
            }

            // The stored array must have the layout written at 145: two int[1] slots, with the
            // expected value in slot 0 and the computed value in slot 1.
            if (!refresh) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class<?> loadClass2 = (Class<?>) ReflectionCache.resolveClass(
                        3 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        91 - (byte) KeyEvent.getModifierMetaStateMask());
                // This negated key is also used at 116 and 142. All three decodes therefore
                // produce the same string.
                byte stateKey = (byte) -STRING_TABLE[14];
                Object[] stateName = new Object[1];
                decodeCipherA(stateKey, stateKey, stateKey, stateName);
                objArr = (Object[]) loadClass2.getField((String) stateName[0]).get(null);
            } else {
                Object newInstance;
                try {
                    // The no-argument constructor is resolved only on the first run and is served
                    // from the cache afterwards.
                    Constructor declaredConstructor = (Constructor) ReflectionCache.cache.get(-2114995564);
                    if (declaredConstructor == null) {
                        int classIndex = TextUtils.indexOf("", "", 0) + 17;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        declaredConstructor = ((Class<?>) ReflectionCache.resolveClass(classIndex,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5083),
                                174 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getDeclaredConstructor(null);
                        ReflectionCache.cache.put(-2114995564, declaredConstructor);
                    }
                    newInstance = declaredConstructor.newInstance(null);
                } catch (Throwable th) {
                    // newInstance and invoke wrap exceptions thrown by the target in an exception
                    // whose cause is the original. Unwrapping here rethrows the original. The same
                    // pattern follows every reflective call below.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int intValue;
                try {
                    Method declaredMethod = (Method) ReflectionCache.cache.get(-1570828505);
                    if (declaredMethod == null) {
                        Class<?> ownerClass = (Class<?>) ReflectionCache.resolveClass(3 - TextUtils.indexOf("", "", 0, 0),
                                (char) KeyEvent.keyCodeFromString(""), 92 - KeyEvent.getDeadChar(0, 0));
                        byte methodKey = (byte) -STRING_TABLE[14];
                        Object[] methodName = new Object[1];
                        decodeCipherA(methodKey, methodKey, methodKey, methodName);
                        declaredMethod = ownerClass.getMethod((String) methodName[0],
                                (Class<?>) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L) + 24,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 95));
                        ReflectionCache.cache.put(-1570828505, declaredMethod);
                    }
                    // The resolved static method takes the new instance and returns a boxed
                    // Integer. Its result becomes the computed slot of the pair.
                    intValue = ((Integer) declaredMethod.invoke(null, newInstance)).intValue();
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }

                // Slot 0 is fixed at 0, so the check at 179 reports exactly when the computed
                // value is nonzero. For example, 7 gives {0, 7} and a report, while 0 gives {0, 0}
                // and none.
                objArr = new Object[]{new int[1], new int[1]};
                ((int[]) objArr[0])[0] = 0;
                ((int[]) objArr[1])[0] = intValue;
                int stateIndex = 3 - Color.green(0);
                char stateChar = (char) Drawable.resolveOpacity(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class<?> stateClass = (Class<?>) ReflectionCache.resolveClass(stateIndex, stateChar,
                        91 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte stateKey = (byte) -STRING_TABLE[14];
                Object[] stateName = new Object[1];
                decodeCipherA(stateKey, stateKey, stateKey, stateName);
                // Storing the pair lets runs inside the refresh window read it at 87 instead of
                // recomputing it.
                stateClass.getField((String) stateName[0]).set(null, objArr);

                long longValue;
                try {
                    int trimmedLength = TextUtils.getTrimmedLength("");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                    Object[] className = new Object[1];
                    decodeChars(trimmedLength,
                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                            (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 23,
                            className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeChars(22 - View.resolveSizeAndState(0, 0, 0),
                            (char) View.MeasureSpec.getMode(0),
                            15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            methodName);
                    // The clock is read again after the pair is stored. That reading becomes the
                    // new timestamp and starts the next 2025-unit window at this moment.
                    longValue = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e3) {
                    throw new RuntimeException();
                }
                Class<?> timestampClass = (Class<?>) ReflectionCache.resolveClass(
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        92 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte timestampKey = (byte) (STRING_TABLE[14] + 1);
                Object[] timestampName = new Object[1];
                decodeCipherA(timestampKey, timestampKey, timestampKey, timestampName);
                // The timestamp is written last. A failure between 145 and here leaves the new
                // pair with the old timestamp, so the next run refreshes again.
                timestampClass.getField((String) timestampName[0]).set(null, Long.valueOf(longValue));
            }

            int i = ((int[]) objArr[1])[0];
            int i2 = ((int[]) objArr[0])[0];
            if (i2 != i) {
                // The stored value is the first argument and the computed value the second, with
                // the constant 4096 as the third.
                CheckReport report = new CheckReport(i2, i, 4096);
                ReportCollector.collect(report);
                // The code's upper 32 bits are shifted down and masked to a low word, then
                // 0xb00000000 sets bits 32, 33 and 35. For example, a code of 0x123400005678 gives
                // j = 0xB00001234.
                long j = ((((long) report.getCode()) >> 32) & 4294967295L) | 0xb00000000L;
                Object invoke;
                try {
                    Method declaredMethod2 = (Method) ReflectionCache.cache.get(132409889);
                    if (declaredMethod2 == null) {
                        // A static no-argument method, looked up by its literal name, is invoked
                        // with a null receiver. The object it returns is the receiver for the call
                        // at 211.
                        declaredMethod2 = ((Class<?>) ReflectionCache.resolveClass(16 - ImageFormat.getBitsPerPixel(0),
                                (char) (android.os.Process.getGidForName("") + 1), 1238 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionCache.cache.put(132409889, declaredMethod2);
                    }
                    invoke = declaredMethod2.invoke(null, null);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
                List<String> list = report.entries;
                try {
                    Method declaredMethod3 = (Method) ReflectionCache.cache.get(1767713083);
                    if (declaredMethod3 == null) {
                        declaredMethod3 = ((Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0) + 14,
                                (char) View.MeasureSpec.getSize(0),
                                1225 + ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver",
                                        int.class, long.class, List.class, String.class);
                        ReflectionCache.cache.put(1767713083, declaredMethod3);
                    }
                    // The four arguments are a fixed int, the packed value j, the report's entries
                    // and null, in the order declared at 207.
                    declaredMethod3.invoke(invoke, -935298223, Long.valueOf(j), list, null);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
            // Reached after a clean check and after a report alike. A failure above skips it.
            Encryption.run(this.encryption);
        } catch (Throwable t) {
            // sneakyThrow lets checked throwables rethrown by the unwrapping blocks leave execute
            // unchanged, even though execute declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Passed unchanged as the third long to the per-char decode method, so it affects every char
     * that decodeChars produces.
     */
    private static long seed;
    /**
     * decodeChars reads length chars from this array, starting at its offset argument.
     */
    private static char[] encodedChars;

    static {
        seed = 4069651985136245615L;
        encodedChars = new char[]{};
    }

    // Decodes a run of chars from encodedChars through reflectively resolved helpers.
    private static void decodeChars(int offset, char input, int length, Object[] output) {
        // Each char is mapped by a one-int method, then combined with its index, seed and input by
        // a four-argument method. The results are collected as longs and narrowed to chars. The
        // String is returned through output[0].
        try {
            LoopCounter block = new LoopCounter();
            long[] arr = new long[length];
            block.index = 0;
            // Nothing inside the loop but the advance call at 305 changes block.index, so the loop
            // ends only if that call moves it forward.
            while (block.index < length) {
                int position = block.index;
                char encoded = encodedChars[offset + block.index];
                long mapped;
                try {
                    Method mapMethod = (Method) ReflectionCache.cache.get(-98222075);
                    if (mapMethod == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> mapClass = (Class<?>) ReflectionCache.resolveClass(2
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (4819 - AndroidCharacter.getMirror('0')), 947 - TextUtils.indexOf("", '0', 0));
                        byte key = 0;
                        Object[] name = new Object[1];
                        decodeCipherB(key, key, key, name);
                        mapMethod = mapClass.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(-98222075, mapMethod);
                    }
                    // The resolved method takes the char as an int and returns a boxed Long.
                    mapped = (Long) mapMethod.invoke(null, (int) encoded);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long step = block.index;
                long seedValue = seed;
                long decoded;
                try {
                    Method decodeMethod = (Method) ReflectionCache.cache.get(634225607);
                    if (decodeMethod == null) {
                        Class<?> decodeClass = (Class<?>) ReflectionCache.resolveClass(3
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 969);
                        byte key = 0;
                        Object[] name = new Object[1];
                        decodeCipherB(key, key, (byte) (key + 1), name);
                        decodeMethod = decodeClass.getMethod((String) name[0], long.class, long.class, long.class,
                                int.class);
                        ReflectionCache.cache.put(634225607, decodeMethod);
                    }
                    // The arguments are the mapped value, the current index, seed and the input
                    // char widened to int.
                    decoded = (Long) decodeMethod.invoke(null, mapped, step, seedValue, (int) input);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                arr[position] = decoded;
                try {
                    Method advanceMethod = (Method) ReflectionCache.cache.get(837005061);
                    if (advanceMethod == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> advanceClass = (Class<?>) ReflectionCache.resolveClass(2
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (4771 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                948 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte key = 0;
                        Object[] name = new Object[1];
                        decodeCipherB(key, key, (byte) (key + 5), name);
                        advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(837005061, advanceMethod);
                    }
                    advanceMethod.invoke(null, block, block);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }

            char[] output_arr = new char[length];
            block.index = 0;
            while (block.index < length) {
                // Narrowing keeps only the low 16 bits of each long, so 0x10041 becomes the char
                // 0x0041.
                output_arr[block.index] = (char) (int) arr[block.index];
                try {
                    Method advanceMethod = (Method) ReflectionCache.cache.get(837005061);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) ReflectionCache.resolveClass(3 - TextUtils.getOffsetBefore("", 0),
                                (char) (4771 - View.combineMeasuredStates(0, 0)), 947 - MotionEvent.axisFromString(""));
                        byte key = 0;
                        Object[] name = new Object[1];
                        decodeCipherB(key, key, (byte) (key + 5), name);
                        advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(837005061, advanceMethod);
                    }
                    advanceMethod.invoke(null, block, block);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            output[0] = new String(output_arr);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rebuilds a string from a start value and a table of byte deltas that are added in turn.
    private static void decodeCipherA(short lengthKey, byte indexKey, short valueKey, Object[] output) {
        int value = valueKey * 9 + 73;
        byte[] table = STRING_TABLE;
        int length = lengthKey * 8 + 20;
        int tableIndex = 31 - indexKey * 27;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int previousIndex = tableIndex;
            tableIndex++;
            position = 0;
            value = last + previousIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // With hibyte 0, the String(byte[], int) constructor makes each char the unsigned
                // byte value, from 0 to 255.
                output[0] = new String(result, 0);
                return;
            }
            // The table is read length-1 times, since the loop returns right after storing the
            // last byte.
            byte delta = table[tableIndex];
            tableIndex++;
            position = next;
            value += delta;
        }
    }

    // Rebuilds a string from a start value and a table of byte deltas that are subtracted in turn.
    private static void decodeCipherB(int indexKey, byte lengthKey, int valueKey, Object[] output) {
        int tableIndex = 4 - indexKey * 2;
        int length = 1 - lengthKey * 3;
        byte[] table = NAME_TABLE;
        int value = valueKey + 115;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int nextIndex = tableIndex;
            nextIndex++;
            position = 0;
            value = -tableIndex + length;
            tableIndex = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // The pre-increment makes the check happen after storing, so exactly length bytes are
            // written before the return.
            if (++position == length) {
                output[0] = new String(result, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
