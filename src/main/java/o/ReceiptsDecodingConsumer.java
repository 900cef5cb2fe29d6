/*
 * Handles a provisioning error for a CardCache and always finishes by publishing
 * ProvisionState.Failed, unless an exception escapes first. It first gets an Object[] whose first
 * two entries are int arrays. It reuses the copy kept in a static field on a reflectively resolved
 * holder class while that copy's stamp is set and recent. Otherwise it loads a fresh copy from a
 * Context and a code derived from the CardCache, then stores the copy and a new stamp. If the two
 * arrays' first elements differ, it builds an entrySet and passes a report through two
 * reflectively found methods. Class, field and method names come from decode and from the
 * CardCache helpers, and Method lookups are cached in keySet.methodCache.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

public final class ReceiptsDecodingConsumer implements DeleteAccountResponse {
    public static final int ENCODED_LENGTH = 40;
    /**
     * Byte table that decode reads from, starting at an index derived from its arguments.
     */
    public static final byte[] encodedTable = {};
    private CardCache cardCache;

    @Override
    public final void accept(Object obj) {
        try {
            CardCache cardCache = this.cardCache;
            Throwable error = (Throwable)obj;
            Object[] values;
            // Leaving the loaded block means values is ready for the comparison below. Leaving the
            // stale block runs the reload path that follows it.
            loaded: {
                // The stored values are reused unless the stored stamp is unset or out of date.
                stale: {
                    try {
                        // The platform calls get zero or empty inputs, so the arguments come out
                        // as 3, 0 and 86, the same values every holder lookup in this method
                        // produces.
                        Class stampHolder = (Class)keySet.resolveClass(3 - View.combineMeasuredStates(0, 0),
                                (char)TextUtils.getOffsetBefore("", 0), View.getDefaultSize(0, 0) + 86);
                        byte seed = (byte)(encodedTable[14] + 1);
                        byte indexKey = (byte)-encodedTable[14];
                        Object[] fieldName = new Object[1];
                        // The same decode arguments are used for the loader method name and for
                        // the stamp field name written at the end, so all three produce one
                        // string.
                        decode(seed, (byte)seed, indexKey, fieldName);
                        // The stamp is a static long field, read with a null receiver.
                        long stamp = stampHolder.getField((String)fieldName[0]).getLong(null);
                        // A stamp of -1 marks the stored values as unset, so they are reloaded.
                        if (stamp == -1L) {
                            break stale;
                        }
                        byte[] classData = {};
                        // The shift gives 0 for the touch slop, so the key is 127. Every read key
                        // in this method likewise comes out as 127.
                        int classKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
                        Object[] className = new Object[1];
                        CardCache.read(classData, null, classKey, null, className);
                        Class<?> stampSource = Class.forName((String)className[0]);
                        byte[] methodData = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int methodKey = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        CardCache.read(methodData, null, methodKey, null, methodName);
                        // Values are stale when the stamp plus 1855 is below the current value.
                        // For example, stamp 1000 against current 3000 gives 2855 < 3000, so they
                        // reload. Against current 2800 the stored values are reused.
                        if (stamp + 1855L < ((Long)stampSource.getDeclaredMethod((String)methodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class valuesHolder = (Class)keySet.resolveClass(3 - View.MeasureSpec.getSize(0),
                            (char)(AndroidCharacter.getMirror('0') - 48),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 86);
                    byte seed = (byte)-encodedTable[14];
                    byte lengthKey = seed;
                    Object[] fieldName = new Object[1];
                    // These decode arguments name the values field and match the ones used when
                    // the fresh values are stored.
                    decode(seed, lengthKey, (byte)(lengthKey - 1), fieldName);
                    values = (Object[])valuesHolder.getField((String)fieldName[0]).get(null);
                    break loaded;
                }
                byte[] sourceData = {};
                int sourceKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                Object[] sourceName = new Object[1];
                CardCache.read(sourceData, null, sourceKey, null, sourceName);
                Class<?> contextSource = Class.forName((String)sourceName[0]);
                byte[] getterData = {};
                int getterKey = TextUtils.getTrimmedLength("") + 127;
                Object[] getterName = new Object[1];
                CardCache.read(getterData, null, getterKey, null, getterName);
                // A static no-argument method on the resolved class supplies the Context. The
                // application context is then preferred over whatever context that method returns.
                Context context = (Context)contextSource.getMethod((String)getterName[0]).invoke(null, (Object[])null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context the method publishes Failed and returns. It skips storing,
                // stamping and the report.
                if (context == null) {
                    error.getMessage();
                    cardCache.stateEvents.RemoteActionCompatParcelizer(ProvisionState.Failed.INSTANCE);
                    return;
                }
                int code;
                try {
                    Object[] codeArgs = {cardCache};
                    byte first = (byte)CardCache.nameTable[25];
                    byte second = (byte)-CardCache.nameTable[32];
                    byte third = (byte)CardCache.nameTable[25];
                    Object[] codeClassName = new Object[1];
                    CardCache.decodeName(first, second, third, codeClassName);
                    Class<?> codeClass = Class.forName((String)codeClassName[0]);
                    byte methodFirst = (byte)-CardCache.nameTable[31];
                    byte methodThird = (byte)CardCache.nameTable[25];
                    Object[] codeMethodName = new Object[1];
                    CardCache.decodeName(methodFirst, (byte)(methodFirst & 0x38), methodThird, codeMethodName);
                    // The code comes from a static method with a single Object parameter, called
                    // with the CardCache.
                    code = ((Integer)codeClass.getMethod((String)codeMethodName[0], Object.class).invoke(null, codeArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] argumentData = {};
                int argumentKey = 127 - View.combineMeasuredStates(0, 0);
                Object[] argumentName = new Object[1];
                CardCache.read(argumentData, null, argumentKey, null, argumentName);
                String argument = (String)argumentName[0];
                try {
                    Object[] loadArgs = new Object[4];
                    loadArgs[3] = 1;
                    loadArgs[2] = code;
                    loadArgs[1] = argument;
                    // The argument order matches the loader's parameters: Context, String, int,
                    // int.
                    loadArgs[0] = context;
                    // The Method is resolved once and kept in the shared cache under this key, so
                    // later calls skip the lookup.
                    Object loader = keySet.methodCache.get(1584013068);
                    if (loader == null) {
                        Class loaderClass = (Class)keySet.resolveClass(3 - View.MeasureSpec.getSize(0),
                                (char)(ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 86);
                        byte seed = (byte)(encodedTable[14] + 1);
                        byte indexKey = (byte)-encodedTable[14];
                        Object[] loaderName = new Object[1];
                        decode(seed, (byte)seed, indexKey, loaderName);
                        loader = loaderClass.getMethod((String)loaderName[0], Context.class, String.class, int.class, int.class);
                        keySet.methodCache.put(1584013068, loader);
                    }
                    // The loader's Object[] is expected to hold int arrays at positions 0 and 1,
                    // as the casts below require.
                    values = (Object[])((Method)loader).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondValue = ((int[])values[1])[0];
                int firstValue = ((int[])values[0])[0];
                int holderKey = TextUtils.getCapsMode("", 0, 0) + 3;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class valuesHolder = (Class)keySet.resolveClass(holderKey,
                        (char)(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (android.os.Process.myTid() >> 22) + 86);
                byte seed = (byte)-encodedTable[14];
                byte lengthKey = seed;
                Object[] fieldName = new Object[1];
                decode(seed, lengthKey, (byte)(lengthKey - 1), fieldName);
                // Storing the values and then a fresh stamp lets the next call take the reuse path
                // until the stamp goes stale.
                valuesHolder.getField((String)fieldName[0]).set(null, values);
                long currentStamp;
                try {
                    byte[] classData = {};
                    int classKey = 127 - View.MeasureSpec.getMode(0);
                    Object[] className = new Object[1];
                    CardCache.read(classData, null, classKey, null, className);
                    Class<?> stampSource = Class.forName((String)className[0]);
                    byte[] methodData = {};
                    int methodKey = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] methodName = new Object[1];
                    CardCache.read(methodData, null, methodKey, null, methodName);
                    currentStamp = ((Long)stampSource.getDeclaredMethod((String)methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Field.set takes an Object, so the long is boxed. Reflection unboxes it into the
                // static long field.
                Long stamp = currentStamp;
                Class stampHolder = (Class)keySet.resolveClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                        + 3, (char)(Color.rgb(0, 0, 0) + 16777216), 85 - ImageFormat.getBitsPerPixel(0));
                byte[] table = encodedTable;
                byte stampSeed = (byte)(table[14] + 1);
                byte stampIndexKey = (byte)-table[14];
                Object[] stampFieldName = new Object[1];
                decode(stampSeed, (byte)stampSeed, stampIndexKey, stampFieldName);
                stampHolder.getField((String)stampFieldName[0]).set(null, stamp);
            }
            int second = ((int[])values[1])[0];
            int first = ((int[])values[0])[0];
            // The report runs only when the two first elements differ. In both cases Failed is
            // published afterward.
            if (first != second) {
                entrySet entry = new entrySet(first, second, 64);
                // The entry is passed to onYesButton.read before its combinedValue and write list
                // are used.
                onYesButton.read(entry);
                // Shift binds tighter than the masks, so this keeps the upper 32 bits and then
                // sets bit 35. For example, combinedValue 0x0000000500000000 becomes 0x800000005.
                long packed = entry.combinedValue() >> 32 & 0xffffffffL | 0x800000000L;
                Object receiver;
                try {
                    Object method = keySet.methodCache.get(132409889);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // These expressions give 17, 0 and 1239. The priority plus 20 lies between
                        // 0 and 39, and shifting that right by 6 gives 0.
                        method = ((Class)keySet.resolveClass(17
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char)TextUtils.indexOf("", "", 0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, method);
                    }
                    // The static no-argument method's result becomes the receiver of the report
                    // call.
                    receiver = ((Method)method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = entry.write;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = entries;
                    reportArgs[1] = packed;
                    // The argument order matches the parameters int, long, List and String.
                    reportArgs[0] = 130752881;
                    Object method = keySet.methodCache.get(1767713083);
                    if (method == null) {
                        // indexOf on an empty string returns -1, so the key is 14. Positive uptime
                        // adds 1, which gives 1225.
                        int classKey = 13 - TextUtils.indexOf("", '0', 0, 0);
                        char classChar = (char)Color.green(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class)keySet.resolveClass(classKey, classChar,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1224))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, method);
                    }
                    ((Method)method).invoke(receiver, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            error.getMessage();
            // This is reached on every path that did not return early or throw.
            cardCache.stateEvents.RemoteActionCompatParcelizer(ProvisionState.Failed.INSTANCE);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length 28 - lengthKey*23, read from the table starting at index 31 -
     * indexKey*27. For example, lengthKey 1 gives length 5, and indexKey 1 gives start index 4.
     */
    private static void decode(int seed, int lengthKey, byte indexKey, Object[] out) {
        // With seed 0 the first output byte is 82.
        int value = seed * 37 + 82;
        byte[] table = encodedTable;
        int index = 31 - indexKey * 27;
        int length = 28 - lengthKey * 23;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value += index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each output byte is the running value. The next one adds the following table byte,
            // and the byte cast wraps the sum.
            result[position] = (byte)value;
            if (++position == length) {
                // The hibyte-0 String constructor turns each byte into the char with that low byte
                // and a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            byte next = table[index];
            index++;
            value = next + value;
        }
    }

    public ReceiptsDecodingConsumer(CardCache cardCache) {
        this.cardCache = cardCache;
    }

    /**
     * The unchecked cast to T lets checked Throwables escape without a throws clause. The method
     * never returns, and its return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
