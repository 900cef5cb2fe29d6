/*
 * Runs a reflective check before each read and then hands the read to the inherited readValue. It
 * keeps an Object[] and a long stamp in static fields of a class resolved at runtime. The array is
 * reused while the stamp is fresh; otherwise it is rebuilt from an application Context and stored
 * again. When the first ints of the array's first two elements differ, it builds an entrySet,
 * passes it to onYesButton.read, and reports it through a method invoked on a separately obtained
 * object. Every class, method and field name comes from decodeChars or a decodeTable helper, and
 * resolved methods are cached in keySet.methodCache under fixed int keys.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls come in through read, the AuthorizationLoader-facing method, which forwards to
 * readSession. Reading itself is left to the inherited getLogSessionId.ValueReader.readValue.
 */
public final class requestScopes<K, V, T extends V> extends getLogSessionId.ValueReader<K, V, T> implements AuthorizationLoader {
    /**
     * Not final, so a change at runtime alters the per-character mask in decodeChars and therefore
     * every name it produces afterwards.
     */
    private static long key = 6021519931472380905L;
    public static final int offsetA = 64;
    /**
     * tableC supplies the step bytes for decodeTableC. Its entries at 7, 25, 31 and 32 are also
     * read in readSession as that helper's arguments, so changing any of them changes those names.
     */
    private static byte[] tableC = {};
    public static final int offsetC = 107;
    public static final byte[] tableA = {};
    public static final int offsetE = 120;
    public static final byte[] tableD = {};
    public static final byte[] tableG = {};
    public static final int offsetG = 71;

    @Override
    public final Object read(Object source, getIssuingBank visitor) {
        // Any source that is not a getLogSessionId fails here with ClassCastException. The visitor
        // becomes the listener in readSession.
        return readSession((getLogSessionId) source, visitor);
    }

    public requestScopes(setExtendedAddress<? extends K> delegate, int bufferSize) {
        super(delegate, bufferSize);
        AnalyticsDatabase_Impl.write(delegate, "");
    }

    /**
     * The two labelled blocks choose between two paths. Leaving useStored with break takes the
     * rebuild path, which loads a fresh array and writes both the array field and the stamp field.
     * Leaving it at the end of the block takes the reuse path, which reads the stored array and
     * breaks out of loaded. Both paths meet at the int comparison below. The only exit that skips
     * that comparison is a missing Context.
     */
    private T readSession(final getLogSessionId<K, V> receiptHandle, getIssuingBank<?> listener) {
        try {
            Object[] dataArray;
            loaded: {
                useStored: {
                    // The stored array is reused unless its stored value is -1 or lags the current one by more than 1973.
                    try {
                        // The stamp field and the array field are found on classes from
                        // keySet.resolveClass. The array lookup below passes (16, 39491, 156):
                        // Color.argb(0,0,0,0) and Color.alpha(0) are 0, and the double-tap timeout
                        // is far below 65536, so shifting it right by 16 gives 0.
                        Class storedHolder = (Class) keySet.resolveClass(15 - android.os.Process.getGidForName(""),
                                (char) (39491 - TextUtils.getCapsMode("", 0, 0)),
                                156 - View.resolveSizeAndState(0, 0, 0));
                        // The stamp field name uses the pattern (-tableA[13], tableA[19],
                        // -tableA[13]). The array field uses the reverse pattern (tableA[19],
                        // -tableA[13], tableA[19]). The writes near the end of the rebuild path
                        // repeat both patterns exactly, so reads and writes must be changed
                        // together.
                        byte storedFirst = (byte) -tableA[13];
                        byte storedSecond = (byte) tableA[19];
                        byte storedThird = (byte) -tableA[13];
                        Object[] storedFieldName = new Object[1];
                        decodeTableA(storedFirst, storedSecond, storedThird, storedFieldName);
                        // getLong(null) reads a static long, so the holder class itself owns the
                        // cached state.
                        long storedValue = storedHolder.getField((String) storedFieldName[0]).getLong(null);
                        // A stamp of -1 forces a rebuild whatever the current value is.
                        if (storedValue == -1L) {
                            break useStored;
                        }
                        // The key-repeat delay shifted right by 16 is 0, so the seed is 61027. The
                        // rebuild path computes the same seed, so both paths read the current
                        // value from the same class and method.
                        int currentClassSeed = 61027 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char[] encodedCurrentClass = {};
                        Object[] currentClassName = new Object[1];
                        decodeChars(currentClassSeed, encodedCurrentClass, currentClassName);
                        Class<?> currentClass = Class.forName((String) currentClassName[0]);
                        int currentMethodSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 40519;
                        char[] encodedCurrentMethod = {};
                        Object[] currentMethodName = new Object[1];
                        decodeChars(currentMethodSeed, encodedCurrentMethod, currentMethodName);
                        // The comparison is strict. With a stored stamp of 1000, a current value
                        // of 2973 keeps the stored array and 2974 forces a rebuild.
                        if (storedValue + 1973L < ((Long) currentClass.getDeclaredMethod((String) currentMethodName[0])
                                .invoke(null)).longValue()) {
                            break useStored;
                        }
                    } catch (Exception e) {
                        // Any reflective failure during the freshness check is replaced by a
                        // RuntimeException that carries no message and no cause.
                        throw new RuntimeException();
                    }
                    Class arrayHolder = (Class) keySet.resolveClass(16 - Color.argb(0, 0, 0, 0),
                            (char) (Color.alpha(0) + 39491), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 156);
                    byte[] arrayTable = tableA;
                    byte arrayFirst = (byte) arrayTable[19];
                    byte arraySecond = (byte) -arrayTable[13];
                    byte arrayThird = (byte) arrayTable[19];
                    Object[] arrayFieldName = new Object[1];
                    decodeTableA(arrayFirst, arraySecond, arrayThird, arrayFieldName);
                    // get(null) reads a static Object[]. break loaded then skips the whole rebuild
                    // path.
                    dataArray = (Object[]) arrayHolder.getField((String) arrayFieldName[0]).get(null);
                    break loaded;
                }
                // The rebuild path begins by getting a Context from a static no-argument method
                // whose class and name are decoded here.
                int contextClassSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4721;
                char[] encodedContextClass = {};
                Object[] contextClassName = new Object[1];
                decodeChars(contextClassSeed, encodedContextClass, contextClassName);
                Class<?> contextSource = Class.forName((String) contextClassName[0]);
                int contextMethodSeed = 63691 - View.resolveSizeAndState(0, 0, 0);
                char[] encodedContextMethod = {};
                Object[] contextMethodName = new Object[1];
                decodeChars(contextMethodSeed, encodedContextMethod, contextMethodName);
                Context context = (Context) contextSource.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    // The application context is used in preference to whatever Context the method
                    // returned.
                    context = context.getApplicationContext();
                }
                // With no Context, nothing is checked or stored, and the read goes straight to
                // readValue. The stamp stays as it was, so the next call tries the rebuild again.
                if (context == null) {
                    AnalyticsDatabase_Impl.write(receiptHandle, "");
                    AnalyticsDatabase_Impl.write(listener, "");
                    return readValue(receiptHandle);
                }
                int thisValue;
                try {
                    Object[] thisArgs = {this};
                    // All three arguments to decodeTableC are tableC[25] here, unlike the
                    // method-name call just below.
                    byte valueClassIndex = (byte) tableC[25];
                    byte valueClassCount = (byte) valueClassIndex;
                    Object[] valueClassName = new Object[1];
                    decodeTableC(valueClassIndex, valueClassCount, (byte) valueClassCount, valueClassName);
                    Class<?> valueClass = Class.forName((String) valueClassName[0]);
                    byte valueMethodFirst = (byte) tableC[25];
                    byte valueMethodSecond = (byte) tableC[7];
                    byte valueMethodThird = (byte) tableC[31];
                    Object[] valueMethodName = new Object[1];
                    decodeTableC(valueMethodFirst, valueMethodSecond, valueMethodThird, valueMethodName);
                    // A static method that takes this as its only Object argument produces an int.
                    // That int is passed on as the second argument of the loader call.
                    thisValue = (Integer) valueClass.getMethod((String) valueMethodName[0], Object.class)
                            .invoke(null, thisArgs);
                } catch (Throwable e) {
                    // invoke wraps exceptions thrown by the target in InvocationTargetException.
                    // Rethrowing the cause lets the target's own exception propagate, and a
                    // throwable with no cause is rethrown unchanged. Every other reflective call
                    // in this class repeats this pattern.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The loader receives (context, thisValue, 0), which matches the parameter
                    // types built below: a decoded class, then int, then int.
                    Object[] loadArgs = new Object[3];
                    loadArgs[2] = 0;
                    loadArgs[1] = thisValue;
                    loadArgs[0] = context;
                    byte loaderIndex = (byte) 0;
                    byte loaderCount = (byte) loaderIndex;
                    Object[] loaderClassName = new Object[1];
                    // decodeTableD with (0, 0, 0) gives 12 bytes and with (1, 1, 1) gives 20, so
                    // the class name and the method name come from different stretches of tableD.
                    decodeTableD(loaderIndex, loaderCount, (byte) loaderCount, loaderClassName);
                    Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                    byte loadIndex = (byte) 1;
                    byte loadCount = (byte) loadIndex;
                    Object[] loadMethodName = new Object[1];
                    decodeTableD(loadIndex, loadCount, (byte) loadCount, loadMethodName);
                    String loadMethod = (String) loadMethodName[0];
                    Class[] loadParameterTypes = new Class[3];
                    byte typeFirst = (byte) tableC[7];
                    byte typeSecond = (byte) tableC[32];
                    Object[] typeName = new Object[1];
                    // The literal 37 is passed as the third argument, so decoding starts at tableC
                    // position 3.
                    decodeTableC(typeFirst, typeSecond, 37, typeName);
                    loadParameterTypes[0] = Class.forName((String) typeName[0]);
                    loadParameterTypes[1] = int.class;
                    loadParameterTypes[2] = int.class;
                    // The static loader returns the Object[] that the comparison below reads as
                    // two int[] elements.
                    dataArray = (Object[]) loaderClass.getMethod(loadMethod, loadParameterTypes).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never below -1, so the char term is 39491 or 39492,
                // depending on whether any thread time has elapsed.
                Class holder = (Class) keySet.resolveClass(holderSeed,
                        (char) (39492 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                        TextUtils.lastIndexOf("", '0') + 157);
                byte[] holderTable = tableA;
                byte holderFirst = (byte) holderTable[19];
                byte holderSecond = (byte) -holderTable[13];
                byte holderThird = (byte) holderTable[19];
                Object[] holderFieldName = new Object[1];
                decodeTableA(holderFirst, holderSecond, holderThird, holderFieldName);
                // The new array is stored before the stamp. A later call reuses it only once the
                // stamp written below is fresh.
                holder.getField((String) holderFieldName[0]).set(null, dataArray);
                long currentValue;
                try {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the seed is
                    // 61027, the same seed the freshness check uses.
                    int currentClassSeed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 61027;
                    char[] encodedCurrentClass = {};
                    Object[] currentClassName = new Object[1];
                    decodeChars(currentClassSeed, encodedCurrentClass, currentClassName);
                    Class<?> currentClass = Class.forName((String) currentClassName[0]);
                    int currentMethodSeed = Color.argb(0, 0, 0, 0) + 40519;
                    char[] encodedCurrentMethod = {};
                    Object[] currentMethodName = new Object[1];
                    decodeChars(currentMethodSeed, encodedCurrentMethod, currentMethodName);
                    currentValue = ((Long) currentClass.getDeclaredMethod((String) currentMethodName[0])
                            .invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedValue = currentValue;
                int stampSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                char stampKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 39491);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Class stampHolder = (Class) keySet.resolveClass(stampSeed, stampKey,
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 155);
                byte[] stampTable = tableA;
                byte stampFirst = (byte) -stampTable[13];
                byte stampSecond = (byte) stampTable[19];
                byte stampThird = (byte) -stampTable[13];
                Object[] stampFieldName = new Object[1];
                decodeTableA(stampFirst, stampSecond, stampThird, stampFieldName);
                // The stored stamp is the current value at the moment of the rebuild. Later calls
                // reuse the array until that value advances by more than 1973.
                stampHolder.getField((String) stampFieldName[0]).set(null, boxedValue);
            }
            // Element 1 holds the expected int and element 0 the actual int, each in slot 0 of an
            // int[]. Any other element type fails with ClassCastException.
            int expected = ((int[]) dataArray[1])[0];
            int actual = ((int[]) dataArray[0])[0];
            // Equal values skip all reporting, and the call goes directly to readValue.
            if (actual != expected) {
                List list = new ArrayList<>();
                Object firstPart;
                try {
                    Object[] firstArgs = {dataArray};
                    // The cache is checked first, so resolveClass and getMethod run only on a
                    // miss. Each cache key stands for one method, and reusing a key elsewhere
                    // would return the wrong Method.
                    Object firstMethod = keySet.methodCache.get(1538439081);
                    if (firstMethod == null) {
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        firstMethod = ((Class) keySet.resolveClass(18
                                - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 59013),
                                TextUtils.indexOf("", '0') + 1196))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        keySet.methodCache.put(1538439081, firstMethod);
                    }
                    // Both parts are computed from the whole data array and added to the list in
                    // order: this result first, the write result second.
                    firstPart = ((Method) firstMethod).invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstPart);
                Object secondPart;
                try {
                    Object[] secondArgs = {dataArray};
                    Object secondMethod = keySet.methodCache.get(-1074869579);
                    if (secondMethod == null) {
                        int secondSeed = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        secondMethod = ((Class) keySet.resolveClass(secondSeed,
                                (char) (59012 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1195))
                                .getMethod("write", Object[].class);
                        keySet.methodCache.put(-1074869579, secondMethod);
                    }
                    secondPart = ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondPart);
                // The entrySet carries the actual value, the expected value, the constant 8 and
                // the two-element list.
                entrySet messageArgs = new entrySet(actual, expected, 8, list);
                onYesButton.read(messageArgs);
                // Shifts take precedence over & and | in Java, so this keeps the upper 32 bits of
                // packedValue and sets bit 34. A packedValue of 0x0000000500000000 gives
                // 0x400000005.
                long packed = messageArgs.packedValue() >> 32 & 0xffffffffL | 0x400000000L;
                Object session;
                try {
                    // A static method with no parameters supplies the object that the report
                    // method is invoked on. A null parameter-type array counts as an empty one.
                    Object sessionMethod = keySet.methodCache.get(132409889);
                    if (sessionMethod == null) {
                        int sessionSeed = Color.green(0) + 17;
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        sessionMethod = ((Class) keySet.resolveClass(sessionSeed,
                                (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1239)).getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, sessionMethod);
                    }
                    session = ((Method) sessionMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The messages are read from messageArgs only after onYesButton.read has received
                // it.
                List<String> messages = messageArgs.write;
                try {
                    // The argument order (int, long, List, String) must match the getMethod
                    // signature below, and the String argument is null.
                    Object[] objects = new Object[4];
                    objects[3] = null;
                    objects[2] = messages;
                    objects[1] = packed;
                    objects[0] = -1596195172;
                    Object reportMethod = keySet.methodCache.get(1767713083);
                    if (reportMethod == null) {
                        reportMethod = ((Class) keySet.resolveClass(14 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0') + 1), 1225 - View.resolveSize(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, reportMethod);
                    }
                    ((Method) reportMethod).invoke(session, objects);
                } catch (Throwable e) {
                    Throwable throwable = e.getCause();
                    if (throwable != null) {
                        throw throwable;
                    } else {
                        throw e;
                    }
                }
            }
            // Both the normal path and the no-Context path hand the handle and the listener to
            // AnalyticsDatabase_Impl.write before delegating to readValue.
            AnalyticsDatabase_Impl.write(receiptHandle, "");
            AnalyticsDatabase_Impl.write(listener, "");
            return readValue(receiptHandle);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes the given chars with the seed and writes the resulting string to out[0].
    private static void decodeChars(int seed, char[] encoded, Object[] out) {
        try {
            // The state object carries the seed in read and the loop position in index. It is
            // passed to the reflective helpers, which share it.
            onLifeCycleResume state = new onLifeCycleResume();
            state.read = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // The loop body never changes state.index itself. Only the step method invoked below
            // can move it forward, so the loop ends only if that method advances the index.
            while (state.index < encoded.length) {
                int position = state.index;
                char current = encoded[state.index];
                long mixed;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = state;
                    mixArgs[1] = state;
                    mixArgs[0] = (int) current;
                    Object mixMethod = keySet.methodCache.get(1508085522);
                    if (mixMethod == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        mixMethod = ((Class) keySet.resolveClass((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 24,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.lastIndexOf("", '0') + 1281))
                                .getMethod("", int.class, Object.class, Object.class);
                        keySet.methodCache.put(1508085522, mixMethod);
                    }
                    // The mixing method receives the character as an int, plus the state object
                    // twice. It returns a long that depends on the seed held in that state.
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed value is XORed with key combined with a fixed constant, so every
                // character depends on the static key.
                decoded[position] = mixed ^ (key ^ 0x95def1fda989040eL);
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    // Both passes share cache key 15420553, so whichever pass resolves the step
                    // method first fills the cache for the other.
                    Object stepMethod = keySet.methodCache.get(15420553);
                    if (stepMethod == null) {
                        Class stepClass = (Class) keySet.resolveClass(55 - ImageFormat.getBitsPerPixel(0),
                                (char) (Color.blue(0) + 63040), 678 - TextUtils.getOffsetBefore("", 0));
                        byte nameIndex = (byte) 0;
                        byte nameCount = (byte) nameIndex;
                        Object[] stepName = new Object[1];
                        decodeTableG(nameIndex, nameCount, (byte) nameCount, stepName);
                        stepMethod = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass resets the index and keeps only the low 16 bits of each decoded long
            // as a char.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = keySet.methodCache.get(15420553);
                    if (stepMethod == null) {
                        int stepSeed = 56 - ExpandableListView.getPackedPositionGroup(0L);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class stepClass = (Class) keySet.resolveClass(stepSeed,
                                (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)
                                + 63041), ExpandableListView.getPackedPositionGroup(0L) + 678);
                        byte nameIndex = (byte) 0;
                        byte nameCount = (byte) nameIndex;
                        Object[] stepName = new Object[1];
                        decodeTableG(nameIndex, nameCount, (byte) nameCount, stepName);
                        stepMethod = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from tableA into out[0].
    private static void decodeTableA(short first, short second, byte third, Object[] out) {
        // Non-null path: byte 0 is third*5+77, and every later byte is the previous one minus
        // table[p] minus 15, with p starting at 48 - second*44 and advancing one step per byte.
        // With first 1, the name is 28 bytes long, since 45 - 17 = 28.
        byte[] table = tableA;
        int length = 45 - first * 17;
        int current = third * 5 + 77;
        int position = 48 - second * 44;
        byte[] result = new byte[length];
        int last = length - 1;
        done: {
            int step;
            int next;
            if (table == null) {
                step = current;
                next = 0;
                current = position;
            } else {
                int index = 0;
                result[index] = (byte) current;
                next = index + 1;
                if (index == last) {
                    break done;
                }
                step = table[position];
            }
            while (true) {
                position++;
                current = current + -step - 15;
                int index = next;
                result[index] = (byte) current;
                next = index + 1;
                if (index == last) {
                    break;
                }
                step = table[position];
            }
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into the char
        // (b & 0xff). Negative bytes therefore map to chars 128 to 255 rather than being decoded
        // as a charset.
        out[0] = new String(result, 0);
    }

    // Decodes a string from tableD into out[0].
    private static void decodeTableD(short first, int second, byte third, Object[] out) {
        // Byte 0 is 111 - second*38. Each later byte subtracts table[++position] and 10. With the
        // (1, 1, 1) call from readSession, it starts at 73 and reads table[4] to table[22] for 20
        // bytes.
        int current = 111 - second * 38;
        int length = first * 8 + 12;
        int position = 22 - third * 19;
        byte[] table = tableD;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            current = position + -current - 10;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            current = current + -table[position] - 10;
        }
    }

    // Decodes a string from tableG into out[0].
    private static void decodeTableG(short first, byte second, int third, Object[] out) {
        byte[] table = tableG;
        // The length is first*3+1, so the (0, 0, 0) calls in decodeChars produce a single byte,
        // 106 - 0, and never read the table.
        int position = 4 - second * 4;
        int length = first * 3 + 1;
        int current = 106 - third * 2;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            position++;
            current = last + current;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte step = table[position];
            position++;
            current += step;
        }
    }

    // Decodes a string from tableC into out[0].
    private static void decodeTableC(int first, short second, int third, Object[] out) {
        byte[] table = tableC;
        // The position is advanced before each table read, so decoding with third 37 first reads
        // tableC[4]. Each byte after the first, which is 106 - second, adds the table value and
        // subtracts 4.
        int position = 40 - third;
        int current = 106 - second;
        int length = first * 7 + 16;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            current = last + current - 4;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            current = current + table[position] - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable is thrown unwrapped even if it is
        // checked. The method never returns; its return type only lets callers write throw
        // rethrow(x) so the compiler treats that path as ending.
        throw (E) thrown;
    }
}
