/*
 * Acts as a singleton RxJava Consumer that, for each error it receives, obtains a pair of int
 * arrays, compares their first elements, reports any difference and then passes the error to
 * ErrorHandlers.LOG_ERROR. The arrays come from a static field of a class resolved through
 * ReflectionCache while a stored time in another static field is set and has not expired;
 * otherwise they are reloaded by a reflected loader that takes the application Context and a
 * token, and both fields are written back. Class and member names are produced at run time by the
 * private decode helpers from the static tables. Reflected Methods are cached in
 * ReflectionCache.cache under fixed int keys, so each is resolved only on first use.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The constructor is private, so INSTANCE, created in the static block, is the only instance.
 */
public final class ErrorConsumer implements Consumer {
    /**
     * Key passed to the reflected char transform for every character decodeChars produces; it is
     * assigned by initCharKey during class initialisation.
     */
    private static int charKey;
    /**
     * Per-character deltas read by decodeStepName.
     */
    public static final byte[] STEP_NAME_DATA = {};
    public static final int STEP_NAME_DATA_KEY;
    /**
     * Supplies both the seed bytes accept reads at fixed indexes 19, 22, 31 and 51 and the
     * per-character deltas decodeMemberName adds, so those indexes must stay in range of the
     * table.
     */
    public static final byte[] MEMBER_NAME_DATA;
    public static final int MEMBER_NAME_DATA_KEY;
    /**
     * Per-character deltas for decodeLookupName; index 5 also seeds the token lookups in accept.
     */
    private static byte[] lookupNameData;
    public static final int LOOKUP_NAME_DATA_KEY;
    public static final ErrorConsumer INSTANCE;

    static {
        STEP_NAME_DATA_KEY = 29;
        MEMBER_NAME_DATA = new byte[]{};
        MEMBER_NAME_DATA_KEY = 181;
        lookupNameData = new byte[]{};
        LOOKUP_NAME_DATA_KEY = 154;
        // initCharKey runs before INSTANCE is built, so charKey is set before any decoding can
        // happen.
        initCharKey();
        INSTANCE = new ErrorConsumer();
    }

    /**
     * The labeled blocks pick the source of the values: break refresh jumps to the reload path,
     * while reaching the end of the refresh block reads the stored values and breaks out of
     * resolved, skipping the reload.
     */
    @Override
    public final void accept(Object error) {
        try {
            Object[] values;
            resolved: {
                refresh: {
                    // Reuses the stored values while the stored time is set and not expired.
                    try {
                        // Every loadClass call in accept whose first argument starts at 34
                        // resolves to 34, 10499 and 119 with the usual platform results for zero
                        // or empty input, e.g. 10498 - axisFromString("") gives 10498 - (-1) =
                        // 10499, so all of them address the same holder class.
                        Class holderClass = (Class) ReflectionCache.loadClass(34
                                - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (10498 - MotionEvent.axisFromString("")), Gravity.getAbsoluteGravity(0, 0) + 119);
                        // The seeds (data[19], data[31], data[19]) name the time field; the values
                        // field uses (data[22] + 1, data[19], data[19] | 0x19) instead, and both
                        // pairs must stay identical wherever they are repeated.
                        byte offsetSeed = (byte) MEMBER_NAME_DATA[19];
                        byte valueSeed = (byte) MEMBER_NAME_DATA[31];
                        byte lengthSeed = (byte) MEMBER_NAME_DATA[19];
                        Object[] fieldName = new Object[1];
                        decodeMemberName(offsetSeed, valueSeed, lengthSeed, fieldName);
                        long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                        // -1 in the time field means no values have been stored yet, so the code
                        // goes straight to reloading.
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        // Stored values are reused only until 1984 past the stored time, measured
                        // by the same reflected clock method the reload path uses to write that
                        // time.
                        long expiryTime = storedTime + 1984L;
                        int classRotation = 50 - AndroidCharacter.getMirror('0');
                        char[] classData = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // complexToFloat(0) is 0.0, so the sign term is 0 and the class name
                        // length is 22.
                        int classLength = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int classOffset = 301 - AndroidCharacter.getMirror('0');
                        Object[] className = new Object[1];
                        decodeChars(classRotation, classData, classLength, false, classOffset, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodRotation = AndroidCharacter.getMirror('0') - 36;
                        char[] methodData = {};
                        int methodLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
                        float minVolume = AudioTrack.getMinVolume();
                        int methodOffset = 257 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] methodName = new Object[1];
                        decodeChars(methodRotation, methodData, methodLength, true, methodOffset, methodName);
                        // Once the clock reading passes the expiry, the stored values are stale
                        // and the code takes the reload path.
                        if (expiryTime < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflection failure while checking freshness becomes a
                        // RuntimeException without its cause.
                        throw new RuntimeException();
                    }
                    // Fresh path: the values are read from the same static field the reload path
                    // writes.
                    int classId = TextUtils.getTrimmedLength("") + 34;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class holderClass = (Class) ReflectionCache.loadClass(classId,
                            (char) (10500 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            119 - KeyEvent.normalizeMetaState(0));
                    byte[] nameData = MEMBER_NAME_DATA;
                    byte offsetSeed = (byte) (nameData[22] + 1);
                    byte valueSeed = (byte) nameData[19];
                    Object[] fieldName = new Object[1];
                    decodeMemberName(offsetSeed, valueSeed, (byte) (valueSeed | 0x19), fieldName);
                    values = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Reload path: a reflected no-argument static method supplies a Context, whose
                // application context is then used.
                int classRotation = MotionEvent.axisFromString("") + 9;
                char[] classData = {};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int classLength = 26 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                float minVolume = AudioTrack.getMinVolume();
                int classOffset = 253 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] className = new Object[1];
                decodeChars(classRotation, classData, classLength, true, classOffset, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int methodRotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14;
                char[] methodData = {};
                int methodLength = 18 - TextUtils.getTrimmedLength("");
                int methodOffset = 260 - View.MeasureSpec.getSize(0);
                Object[] methodName = new Object[1];
                decodeChars(methodRotation, methodData, methodLength, true, methodOffset, methodName);
                Context context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context no values can be loaded, so the error is only logged and the
                // comparison is skipped.
                if (context == null) {
                    ErrorHandlers.LOG_ERROR.accept((Throwable) error);
                    return;
                }
                // The token comes from a reflected static method that takes one Object, given this
                // consumer.
                int token;
                try {
                    Object[] tokenArgs = {this};
                    byte seed = (byte) (lookupNameData[5] - 1);
                    byte nextSeed = (byte) seed;
                    Object[] tokenClassName = new Object[1];
                    decodeLookupName(seed, nextSeed, (byte) nextSeed, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodSeed = (byte) (lookupNameData[5] - 1);
                    byte nextMethodSeed = (byte) lookupNameData[5];
                    Object[] tokenMethodName = new Object[1];
                    decodeLookupName(methodSeed, nextMethodSeed, (byte) nextMethodSeed, tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, tokenArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = token;
                    loadArgs[0] = context;
                    // The loader Method is resolved once and cached, and later reloads reuse it.
                    Object loader = ReflectionCache.cache.get(-1701167787);
                    if (loader == null) {
                        int loaderClassId = 34 - TextUtils.getOffsetAfter("", 0);
                        char loaderClassKey = (char) (10499 - (KeyEvent.getMaxKeyCode() >> 16));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class loaderClass = (Class) ReflectionCache.loadClass(loaderClassId, loaderClassKey,
                                120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte loaderSeed = (byte) MEMBER_NAME_DATA[51];
                        Object[] loaderName = new Object[1];
                        decodeMemberName((byte) 44, loaderSeed, (byte) loaderSeed, loaderName);
                        loader = loaderClass.getMethod((String) loaderName[0], Context.class, int.class);
                        ReflectionCache.cache.put(-1701167787, loader);
                    }
                    // The loader receives (context, token) and returns the Object[] whose elements
                    // 0 and 1 are read as int arrays below.
                    values = (Object[]) ((Method) loader).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new values are stored before the time field is refreshed, so the fresh path
                // never sees a current time paired with old values.
                Class holderClass = (Class) ReflectionCache.loadClass(34 - TextUtils.indexOf("", ""),
                        (char) (Color.blue(0) + 10499), 119 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte[] nameData = MEMBER_NAME_DATA;
                byte offsetSeed = (byte) (nameData[22] + 1);
                byte valueSeed = (byte) nameData[19];
                Object[] fieldName = new Object[1];
                decodeMemberName(offsetSeed, valueSeed, (byte) (valueSeed | 0x19), fieldName);
                holderClass.getField((String) fieldName[0]).set(null, values);
                long now;
                try {
                    int clockRotation = (android.os.Process.myPid() >> 22) + 2;
                    char[] clockData = {};
                    int clockLength = KeyEvent.getDeadChar(0, 0) + 22;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int clockOffset = 253 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] clockClassName = new Object[1];
                    decodeChars(clockRotation, clockData, clockLength, false, clockOffset, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int timeRotation = 11 - TextUtils.lastIndexOf("", '0');
                    char[] timeData = {};
                    int timeLength = Color.green(0) + 15;
                    // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the offset is -16776959
                    // + 16777216 = 257.
                    int timeOffset = -16776959 - Color.rgb(0, 0, 0);
                    Object[] timeMethodName = new Object[1];
                    decodeChars(timeRotation, timeData, timeLength, true, timeOffset, timeMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object; the field keeps this reading until the
                // next reload.
                Long timestamp = now;
                Class timeHolderClass = (Class) ReflectionCache.loadClass(34 - TextUtils.getCapsMode("", 0, 0),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10499),
                        119 - Drawable.resolveOpacity(0, 0));
                byte[] timeNameData = MEMBER_NAME_DATA;
                byte timeOffsetSeed = (byte) timeNameData[19];
                byte timeValueSeed = (byte) timeNameData[31];
                byte timeLengthSeed = (byte) timeNameData[19];
                Object[] timeFieldName = new Object[1];
                decodeMemberName(timeOffsetSeed, timeValueSeed, timeLengthSeed, timeFieldName);
                timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            // Only element 0 of each array is compared; equal values skip the report and go
            // straight to logging.
            int secondValue = ((int[]) values[1])[0];
            int firstValue = ((int[]) values[0])[0];
            if (firstValue != secondValue) {
                // The report carries both values plus the constant 4 and is passed to
                // MismatchHandler before its packed value and details are read.
                MismatchReport event = new MismatchReport(firstValue, secondValue, 4);
                MismatchHandler.handle(event);
                // The high 32 bits of the packed value are moved down, masked to 32 bits, and 5 is
                // put in bit positions 32 and up; for example 0x0000000700000000 becomes
                // 0x500000007.
                long packed = event.getPackedValue() >> 32 & 0xffffffffL | 0x500000000L;
                Object receiver;
                try {
                    // The receiver comes from a cached, reflected static no-argument method on a
                    // class resolved through loadClass.
                    Object getter = ReflectionCache.cache.get(132409889);
                    if (getter == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        getter = ((Class) ReflectionCache.loadClass(18
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (-1 - MotionEvent.axisFromString("")), 1239 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionCache.cache.put(132409889, getter);
                    }
                    receiver = ((Method) getter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = event.details;
                try {
                    // The argument order matches the looked-up signature (int, long, List,
                    // String): a fixed int code, the packed value, the report details and a null
                    // String.
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = entries;
                    sendArgs[1] = packed;
                    sendArgs[0] = -153626455;
                    Object sender = ReflectionCache.cache.get(1767713083);
                    if (sender == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int senderClassId = 14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char senderClassKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        sender = ((Class) ReflectionCache.loadClass(senderClassId, senderClassKey,
                                1226 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.cache.put(1767713083, sender);
                    }
                    ((Method) sender).invoke(receiver, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached whether or not the values differed, so every error that gets this far is
            // logged exactly once.
            ErrorHandlers.LOG_ERROR.accept((Throwable) error);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables from the reflective calls leave accept
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from shifted chars, optionally rotated and reversed.
    private static void decodeChars(int rotation, char[] data, int length, boolean reverse, int offset, Object[] out) {
        // Each output char is offset + data[i], passed with charKey through a cached reflected
        // transform; the loop has no increment of its own and relies on the reflected step method,
        // given the state as both arguments, to advance state.index.
        try {
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = data[state.index];
                result[state.index] = (char) (offset
                        + state.current);
                int position = state.index;
                char encoded = result[position];
                int key = ErrorConsumer.charKey;
                char decoded;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) encoded;
                    Object transform = ReflectionCache.cache.get(-1881260370);
                    if (transform == null) {
                        int transformClassId = 20 - TextUtils.indexOf("", "", 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        transform = ((Class) ReflectionCache.loadClass(transformClassId,
                                (char) (21274 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                1978 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-1881260370, transform);
                    }
                    decoded = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = decoded;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object step = ReflectionCache.cache.get(-1564001540);
                    if (step == null) {
                        Class stepClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                + 3, (char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0', 0) + 967);
                        byte seed = (byte) 0;
                        byte nextSeed = (byte) seed;
                        Object[] stepName = new Object[1];
                        decodeStepName(seed, nextSeed, (byte) nextSeed, stepName);
                        step = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1564001540, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation places, which must not exceed length; for length 5 and
            // rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            // Reversal happens after rotation and again depends on the step method to advance
            // state.index.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length
                            - state.index - 1];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object step = ReflectionCache.cache.get(-1564001540);
                        if (step == null) {
                            int stepClassId = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class stepClass = (Class) ReflectionCache.loadClass(stepClassId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 966);
                            byte seed = (byte) 0;
                            byte nextSeed = (byte) seed;
                            Object[] stepName = new Object[1];
                            decodeStepName(seed, nextSeed, (byte) nextSeed, stepName);
                            step = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1564001540, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a member name from MEMBER_NAME_DATA.
    private static void decodeMemberName(byte offsetSeed, byte valueSeed, short lengthSeed, Object[] out) {
        // The first byte is valueSeed + 73, and each later byte adds data[position] - 15 to the
        // previous one, with position starting at offsetSeed + 4; the length is 45 - lengthSeed,
        // so a lengthSeed of 44 yields one byte and reads no table entry.
        byte[] data = MEMBER_NAME_DATA;
        int value = valueSeed + 73;
        int length = 45 - lengthSeed;
        int position = offsetSeed + 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (data == null) {
            value = last + value - 15;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255 instead of
                // decoding a charset.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + data[position] - 15;
            position++;
        }
    }

    // Decodes a method name from STEP_NAME_DATA.
    private static void decodeStepName(short offsetSeed, int valueSeed, int lengthSeed, Object[] out) {
        // Each byte adds data[position] to the previous one, starting at 107 - valueSeed * 4; with
        // the zero seeds decodeChars passes, position is 4 and length is 1 - 0 = 1, so the loop
        // returns after one byte without reading the table.
        int position = offsetSeed * 4 + 4;
        int value = 107 - valueSeed * 4;
        int length = 1 - lengthSeed * 4;
        byte[] data = STEP_NAME_DATA;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (data == null) {
            value += last;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = data[position] + value;
            position++;
        }
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ErrorConsumer() {}

    // Decodes a class or method name from lookupNameData.
    private static void decodeLookupName(byte lengthSeed, int offsetSeed, byte valueSeed, Object[] out) {
        // The length is lengthSeed * 3 + 16, so a zero seed gives 16 bytes; position is
        // incremented before each read, so the first delta comes from 18 - offsetSeed * 15 + 1,
        // and each next byte is the previous minus that delta plus 2.
        int value = 106 - valueSeed;
        int position = 18 - offsetSeed * 15;
        byte[] data = lookupNameData;
        int length = lengthSeed * 3 + 16;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            value = position - last + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value - data[position] + 2;
            index = next;
        }
    }

    static void initCharKey() {
        // Must run before any decodeChars call, because every transformed character uses this key.
        charKey = -1338005505;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
