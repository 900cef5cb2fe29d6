/*
 * Decodes GIF image streams by reading each whole stream into memory and handing the bytes to a
 * ByteBuffer-based decoder, after first running a reflective consistency check. handles accepts a
 * source only when decoding is not disabled in the options and the header parsers classify it as
 * GIF. decode reuses a check state cached in static fields of a reflectively resolved holder
 * class, or recomputes it through a reflectively invoked method when no timestamp is recorded or
 * the recorded one is too old, then stores the new state and time. When the two values in that
 * state differ, it builds a CheckResult, reports it and forwards its messages to a reflectively
 * obtained reporter before decoding continues. Reflected class, method and field names come from
 * decryptString and the decode*Name helpers, which share the static data arrays, seeds and key
 * characters set in the static initializer.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the raw DataDecoder interface, so decode receives the source as Object and casts it
 * to InputStream; the image decoding itself is delegated to the ByteBuffer decoder.
 */
public final class GifInputStreamDecoder implements DataDecoder {
    /**
     * Used only by handles, together with arrayPool, to classify the stream's header.
     */
    private final List<ImageHeaderParser> headerParsers;
    private final BufferPool arrayPool;
    /**
     * Receives the wrapped stream bytes in decode; whatever it returns becomes decode's result.
     */
    private final DataDecoder<ByteBuffer, AnimatedGif> decoder;

    /**
     * Encoded bytes for decodeCipherMethodName, read from index offsetSeed*4+4 onward.
     */
    public static final byte[] CIPHER_METHOD_DATA = {};
    public static final int CIPHER_METHOD_SEED;
    /**
     * Encoded bytes for decodeReflectionName; element 108 also supplies the seeds for the check
     * class and method names in decode.
     */
    public static final byte[] REFLECTION_NAME_DATA;
    public static final int REFLECTION_NAME_SEED;
    /**
     * Encoded bytes for decodeFieldName; elements 13 and 19 supply the seeds, and which of them is
     * negated selects the timestamp field or the state field.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_SEED;
    /**
     * Step values for the 23-byte parameter class name built in decode, read from index 4 onward.
     */
    private static byte[] classNameData;
    public static final int CHECK_SEED;
    /**
     * Key characters for decryptString: key0 and key2 enter the shifted terms of the two halves,
     * and key1 and key3 are passed to the round method.
     */
    private static char key3;
    private static char key0;
    private static char key2;
    private static char key1;

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        DecodeOption disableOption = GifDecodeOptions.DISABLE_DECODING;
        return !((Boolean) (options.values.containsKey(disableOption) ? options.values.get(disableOption) : disableOption.defaultValue)).booleanValue() && HeaderParsing.getType(this.headerParsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // Every Throwable, checked or not, reaches the final catch and is rethrown unchanged
        // through rethrow.
        try {
            checked: {
                Object[] checkState;
                loaded: {
                    // Uses the cached check state unless it is missing or stale.
                    stale: {
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The holder class is resolved from three computed arguments; its
                            // static fields hold the cached check timestamp and state.
                            Class holderClass = (Class) ClassResolver.resolve((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 15,
                                    (char) (39491 - KeyEvent.getDeadChar(0, 0)),
                                    156 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte offsetSeed = (byte) -FIELD_NAME_DATA[13];
                            byte valueSeed = (byte) FIELD_NAME_DATA[19];
                            Object[] fieldName = new Object[1];
                            // Passes -data[13] as offset and length seed and data[19] as
                            // start-value seed, which yields the timestamp field's name; the state
                            // field uses the two the other way round.
                            decodeFieldName(offsetSeed, (byte) offsetSeed, valueSeed, fieldName);
                            long checkedAt = holderClass.getField((String) fieldName[0]).getLong(null);
                            // A value of -1 marks that no check has been recorded yet, so a fresh
                            // one is needed.
                            if (checkedAt == -1L) {
                                break stale;
                            }
                            int clockNameLength = TextUtils.lastIndexOf("", '0', 0) + 23;
                            char[] encryptedClockName = {};
                            Object[] clockName = new Object[1];
                            decryptString(clockNameLength, encryptedClockName, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            int timeMethodLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
                            char[] encryptedTimeMethod = {};
                            Object[] timeMethod = new Object[1];
                            decryptString(timeMethodLength, encryptedTimeMethod, timeMethod);
                            // The cached state is reused only within 1913 units of the recorded
                            // time: with checkedAt 10000, a current value of 11913 keeps it, while
                            // 11914 makes it stale.
                            if (checkedAt + 1913L < ((Long) clockClass.getDeclaredMethod((String) timeMethod[0]).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderKey = View.MeasureSpec.getMode(0) + 16;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class holderClass = (Class) ClassResolver.resolve(holderKey,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 39490),
                                157 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte[] fieldData = FIELD_NAME_DATA;
                        byte offsetSeed = (byte) fieldData[19];
                        byte valueSeed = (byte) -fieldData[13];
                        Object[] stateFieldName = new Object[1];
                        decodeFieldName(offsetSeed, (byte) offsetSeed, valueSeed, stateFieldName);
                        // On this path the cached state is used without recomputation; it has to
                        // be an Object array whose first two elements are int arrays.
                        checkState = (Object[]) holderClass.getField((String) stateFieldName[0]).get(null);
                        break loaded;
                    }
                    // Recompute path: a Context is obtained by invoking a static no-argument
                    // getter whose class and method names are deciphered first.
                    int contextSourceLength = 25 - ExpandableListView.getPackedPositionChild(0L);
                    char[] encryptedContextSource = {};
                    Object[] contextSourceName = new Object[1];
                    decryptString(contextSourceLength, encryptedContextSource, contextSourceName);
                    Class<?> contextSource = Class.forName((String) contextSourceName[0]);
                    int getterNameLength = MotionEvent.axisFromString("") + 19;
                    char[] encryptedGetterName = {};
                    Object[] getterName = new Object[1];
                    decryptString(getterNameLength, encryptedGetterName, getterName);
                    // Passing null as the argument array invokes the getter with no arguments.
                    Context context = (Context) contextSource.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    // Narrows to the application context when one is returned; a null from either
                    // step ends the check.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // With no context the comparison is skipped and the stream is still decoded.
                    if (context == null) {
                        break checked;
                    }
                    invoked: {
                        try {
                            // Arguments match the parameter types built below: the context, the
                            // requested width and a zero.
                            Object[] arguments = new Object[3];
                            arguments[2] = 0;
                            arguments[1] = width;
                            arguments[0] = context;
                            // Class and method names use seeds one apart; since each seed is
                            // multiplied in, a step of one moves the start index by 27, the length
                            // by 58 and the first byte by 17, so the method name starts 27 indices
                            // lower than the class name and is 58 bytes shorter.
                            byte classSeed = (byte) (REFLECTION_NAME_DATA[108] - 1);
                            byte classSeedCopy = (byte) classSeed;
                            Object[] checkClassName = new Object[1];
                            decodeReflectionName(classSeed, classSeedCopy, (byte) classSeedCopy, checkClassName);
                            Class<?> checkClass = Class.forName((String) checkClassName[0]);
                            byte methodSeed = (byte) REFLECTION_NAME_DATA[108];
                            byte methodSeedCopy = (byte) methodSeed;
                            Object[] checkMethodName = new Object[1];
                            decodeReflectionName(methodSeed, methodSeedCopy, (byte) methodSeedCopy, checkMethodName);
                            String methodName = (String) checkMethodName[0];
                            Class[] parameterTypes = new Class[3];
                            byte[] data = classNameData;
                            byte[] nameBytes = new byte[23];
                            int index;
                            int position;
                            int value;
                            if (data == null) {
                                index = 3;
                                position = 0;
                                value = 22 + 97 - 8;
                            } else {
                                index = 3;
                                position = 0;
                                value = 97;
                            }
                            // Builds the first parameter's class name byte by byte.
                            while (true) {
                                // index is incremented before use, so data[4] feeds the second
                                // byte and data[25] the last; each step adds data[index] minus 8,
                                // so a data[4] of 10 would turn a first byte of 97 into 99.
                                index++;
                                nameBytes[position] = (byte) value;
                                if (position == 22) {
                                    // The String(byte[], int) constructor puts 0 in each char's
                                    // high byte, so each byte maps to exactly one char.
                                    parameterTypes[0] = Class.forName(new String(nameBytes, 0));
                                    parameterTypes[1] = int.class;
                                    parameterTypes[2] = int.class;
                                    // The static method's return value becomes the new check
                                    // state.
                                    checkState = (Object[]) checkClass.getMethod(methodName, parameterTypes).invoke(null, arguments);
                                    break invoked;
                                }
                                position++;
                                value = value + data[index] - 8;
                            }
                        } catch (Throwable e) {
                            // Reflection wraps the called method's exception, so rethrowing the
                            // cause surfaces the original one; any other failure propagates as is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Stores the new state in the holder's state field, whose name uses the seed
                    // order opposite to the timestamp field.
                    float minVolume = AudioTrack.getMinVolume();
                    Class holderClass = (Class) ClassResolver.resolve(16
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (char) (Color.alpha(0) + 39491),
                            ExpandableListView.getPackedPositionChild(0L) + 157);
                    byte[] fieldData = FIELD_NAME_DATA;
                    byte offsetSeed = (byte) fieldData[19];
                    byte valueSeed = (byte) -fieldData[13];
                    Object[] stateFieldName = new Object[1];
                    decodeFieldName(offsetSeed, (byte) offsetSeed, valueSeed, stateFieldName);
                    holderClass.getField((String) stateFieldName[0]).set(null, checkState);
                    long now;
                    try {
                        // Reads the current time through a reflectively named class and static
                        // method; any failure becomes a bare RuntimeException.
                        float length = PointF.length(0.0F, 0.0F);
                        int clockNameLength = 22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char[] encryptedClockName = {};
                        Object[] clockName = new Object[1];
                        decryptString(clockNameLength, encryptedClockName, clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        int timeMethodLength = 15 - KeyEvent.getDeadChar(0, 0);
                        char[] encryptedTimeMethod = {};
                        Object[] timeMethod = new Object[1];
                        decryptString(timeMethodLength, encryptedTimeMethod, timeMethod);
                        now = ((Long) clockClass.getDeclaredMethod((String) timeMethod[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkedAt = now;
                    // The timestamp is written only after the state field, so a recorded time has
                    // a stored state behind it and the next call within the window reuses that
                    // state.
                    Class timeHolderClass = (Class) ClassResolver.resolve(View.resolveSize(0, 0) + 16,
                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 39491),
                            156 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte[] timeFieldData = FIELD_NAME_DATA;
                    byte timeOffsetSeed = (byte) -timeFieldData[13];
                    byte timeValueSeed = (byte) timeFieldData[19];
                    Object[] timeFieldName = new Object[1];
                    decodeFieldName(timeOffsetSeed, (byte) timeOffsetSeed, timeValueSeed, timeFieldName);
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, checkedAt);
                }
                // checkState[1][0] is the expected value and checkState[0][0] the actual one; a
                // shorter array or an element that is not an int array throws here.
                int expected = ((int[]) checkState[1])[0];
                int actual = ((int[]) checkState[0])[0];
                // Reports when the two check values differ.
                if (actual != expected) {
                    // Collects two details, each from a static method that takes the whole state
                    // as its single Object[] argument, resolved once and then served from the
                    // method cache under a fixed key.
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] arguments = {checkState};
                        Object cached = ClassResolver.methodCache.get(1538439081);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolve(17
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 59013),
                                    KeyEvent.normalizeMetaState(0) + 1195))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassResolver.methodCache.put(1538439081, cached);
                        }
                        firstDetail = ((Method) cached).invoke(null, arguments);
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
                        Object[] arguments = {checkState};
                        Object cached = ClassResolver.methodCache.get(-1074869579);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolve(17 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (59012 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    1195 - Color.alpha(0))).getMethod("write", Object[].class);
                            ClassResolver.methodCache.put(-1074869579, cached);
                        }
                        secondDetail = ((Method) cached).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    // CheckResult receives the actual and expected values, the constant 8 and the
                    // two details, and is reported before its code and messages are forwarded.
                    CheckResult result = new CheckResult(actual, expected, 8, details);
                    CheckReporter.report(result);
                    // Keeps the high 32 bits of the result code as an unsigned value and sets bit
                    // 34: a code of 0x0000000500000000 gives 0x400000005.
                    long code = result.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    // The reporter instance comes from a static no-argument method; the method
                    // resolved below is then invoked on it.
                    try {
                        Object cached = ClassResolver.methodCache.get(132409889);
                        if (cached == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            cached = ((Class) ClassResolver.resolve((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 17, (char) TextUtils.indexOf("", ""),
                                    1239 - View.MeasureSpec.getMode(0))).getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = result.messages;
                    try {
                        // Arguments follow that method's int, long, List and String parameters,
                        // with the String left null.
                        Object[] arguments = new Object[4];
                        arguments[3] = null;
                        arguments[2] = messages;
                        arguments[1] = code;
                        arguments[0] = 337133403;
                        Object cached = ClassResolver.methodCache.get(1767713083);
                        if (cached == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cached = ((Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                                    (char) (android.os.Process.myPid() >> 22),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.methodCache.put(1767713083, cached);
                        }
                        ((Method) cached).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Decoding proceeds whether the check passed, was skipped or reported a mismatch,
            // unless a step above threw.
            byte[] bytes = streamToBytes((InputStream) source);
            // A read failure in streamToBytes yields null, which decode returns as a null
            // resource.
            if (bytes == null) {
                return null;
            }
            // ByteBuffer.wrap shares the array without copying, so the buffer spans exactly the
            // bytes read.
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return this.decoder.decode(buffer, width, height, options);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or the delegate pass through unwrapped because
            // rethrow throws them unchecked.
            throw rethrow(thrown);
        }
    }

    // Deciphers the characters in two-character blocks over 16 rounds, using a reflectively loaded round function.
    private static void decryptString(int length, char[] encrypted, Object[] result) {
        // Only the first length deciphered chars are kept, so length must not exceed
        // encrypted.length, and the array must have an even length because each step reads two
        // chars.
        try {
            CipherState state = new CipherState();
            char[] decrypted = new char[encrypted.length];
            state.position = 0;
            char[] block = new char[2];
            while (state.position < encrypted.length) {
                block[0] = encrypted[state.position];
                block[1] = encrypted[state.position + 1];
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds; it is an int, so it goes negative rather than wrapping at 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    // Mixes the left half as (left + sum) XOR ((left << 4) + key0 XORed with a
                    // fixed mask and cut to 16 bits); addition binds tighter than XOR.
                    int mixed = block[0] + sum
                            ^ (block[0] << 4) + (char) (int) (key0 ^ 0xfe5ade8a366e18a9L);
                    int shifted = block[0] >>> 5;
                    char roundKey = key1;
                    char nextRight;
                    try {
                        // The right half, the two mixed terms and key1 go to the round method,
                        // whose char result replaces the right half.
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) roundKey;
                        arguments[2] = shifted;
                        arguments[1] = mixed;
                        arguments[0] = (int) right;
                        // Both half-updates share cache key 1552467300, so the round method is
                        // resolved once and reused for every later round and call.
                        Object cached = ClassResolver.methodCache.get(1552467300);
                        if (cached == null) {
                            Class cipherClass = (Class) ClassResolver.resolve(3
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) View.MeasureSpec.getSize(0),
                                    963 - (android.os.Process.myPid() >> 22));
                            // Zero seeds make decodeCipherMethodName's length 1, so the name is
                            // only its start byte and CIPHER_METHOD_DATA is not read.
                            byte offsetSeed = (byte) 0;
                            byte lengthSeed = (byte) offsetSeed;
                            Object[] roundMethodName = new Object[1];
                            decodeCipherMethodName(offsetSeed, lengthSeed, (byte) lengthSeed, roundMethodName);
                            cached = cipherClass.getMethod((String) roundMethodName[0], int.class, int.class, int.class, int.class);
                            ClassResolver.methodCache.put(1552467300, cached);
                        }
                        nextRight = (Character) ((Method) cached).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The left half is then updated from the new right half with key2 and key3, so
                    // each round's second step depends on its first.
                    block[1] = nextRight;
                    char left = block[0];
                    int mixedLeft = block[1] + sum
                            ^ (block[1] << 4) + (char) (int) (key2 ^ 0xfe5ade8a366e18a9L);
                    int shiftedLeft = block[1] >>> 5;
                    char leftKey = key3;
                    char nextLeft;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) leftKey;
                        arguments[2] = shiftedLeft;
                        arguments[1] = mixedLeft;
                        arguments[0] = (int) left;
                        Object cached = ClassResolver.methodCache.get(1552467300);
                        if (cached == null) {
                            Class cipherClass = (Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0) + 4,
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    962 - MotionEvent.axisFromString(""));
                            byte offsetSeed = (byte) 0;
                            byte lengthSeed = (byte) offsetSeed;
                            Object[] roundMethodName = new Object[1];
                            decodeCipherMethodName(offsetSeed, lengthSeed, (byte) lengthSeed, roundMethodName);
                            cached = cipherClass.getMethod((String) roundMethodName[0], int.class, int.class, int.class, int.class);
                            ClassResolver.methodCache.put(1552467300, cached);
                        }
                        nextLeft = (Character) ((Method) cached).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = nextLeft;
                    sum -= 40503;
                }
                // Deciphered chars are written back at the same positions they were read from.
                decrypted[state.position] = block[0];
                decrypted[state.position + 1] = block[1];
                // Advances the state to the next block.
                try {
                    // The loop condition depends on this call moving state.position forward, since
                    // nothing else here changes it; the shared CipherState is passed as both
                    // arguments.
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Object cached = ClassResolver.methodCache.get(-892241947);
                    if (cached == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        cached = ((Class) ClassResolver.resolve((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)
                                + 18, (char) (7110 - TextUtils.indexOf("", "")), 65 - View.MeasureSpec.getSize(0)))
                                .getMethod("", Object.class, Object.class);
                        ClassResolver.methodCache.put(-892241947, cached);
                    }
                    ((Method) cached).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // rethrow passes the original Throwable up unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the stream to its end in chunks of up to 16384 bytes and returns null on any
     * IOException; a 40000-byte stream might arrive as 16384, 16384 and 7232 bytes, and an empty
     * stream gives an empty array.
     */
    private static byte[] streamToBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int i = inputStream.read(bArr);
                if (i == -1) {
                    break;
                }
                // Only the i bytes actually read are copied, since a read may fill less than the
                // whole chunk.
                byteArrayOutputStream.write(bArr, 0, i);
            }
            byteArrayOutputStream.flush();
        } catch (IOException unused) {
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    // Builds a field name from the encoded field-name data.
    private static void decodeFieldName(short offsetSeed, byte lengthSeed, short valueSeed, Object[] result) {
        byte[] data = FIELD_NAME_DATA;
        // Seeds set the start: index = offsetSeed*44+4, length = 45 - lengthSeed*17 and first byte
        // 82 - valueSeed*5; seeds 1, 1 and 2 give index 48, length 28 and first byte 72.
        int index = offsetSeed * 44 + 4;
        int length = 45 - lengthSeed * 17;
        int value = 82 - valueSeed * 5;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + -value - 15;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each later byte is the previous one minus data[index] and 15, reading consecutive
        // indices from the start index itself, so a first byte of 72 with data[48] of 3 gives 54;
        // the name is complete once position reaches length - 1.
        while (true) {
            out[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + -data[index] - 15;
            index++;
            position = nextPosition;
        }
    }

    // Builds a class or method name from the encoded reflection-name data.
    private static void decodeReflectionName(byte lengthSeed, byte offsetSeed, byte valueSeed, Object[] result) {
        byte[] data = REFLECTION_NAME_DATA;
        // index = 30 - offsetSeed*27, first byte 99 - valueSeed*17 and length 86 - lengthSeed*58;
        // a seed of 1 in all three gives index 3, first byte 82 and length 28.
        int index = 30 - offsetSeed * 27;
        int value = 99 - valueSeed * 17;
        int length = 86 - lengthSeed * 58;
        byte[] out = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            position = -1;
            value = index + -last - 5;
        }
        // index is advanced before each read, so the second byte is the first minus data[index+1]
        // and 5, unlike decodeFieldName, which reads the start index itself first.
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value = value + -data[index] - 5;
        }
    }

    // Builds the cipher round method's name from the encoded data.
    private static void decodeCipherMethodName(short offsetSeed, byte lengthSeed, int valueSeed, Object[] result) {
        // start becomes the first byte and running starts as the data index; length is 1 -
        // lengthSeed*3, so only a negative lengthSeed gives more than one byte, such as 4 bytes
        // for -1.
        int start = valueSeed * 4 + 121;
        int running = offsetSeed * 4 + 4;
        byte[] data = CIPHER_METHOD_DATA;
        int length = 1 - lengthSeed * 3;
        byte[] out = new byte[length];
        int last = length - 1;
        done: {
            int delta;
            int position;
            int cursor;
            if (data == null) {
                delta = start;
                position = 0;
                cursor = running;
            } else {
                // Each later byte equals the previous one minus the next data value from the start
                // index on; running is reused to carry the current byte once its index has been
                // read.
                int current = 0;
                out[current] = (byte) start;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                delta = data[running];
                cursor = running;
                running = start;
            }
            while (true) {
                cursor++;
                int current = position;
                running += -delta;
                out[current] = (byte) running;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = data[cursor];
            }
        }
        result[0] = new String(out, 0);
    }

    /**
     * Casts to the caller-inferred type parameter, which erases to Throwable, so any Throwable,
     * checked ones included, is thrown without being declared; it never returns, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Seeds and key characters are set once at class load, before any decode or decryptString
        // call can read them.
        CIPHER_METHOD_SEED = 198;
        REFLECTION_NAME_DATA = new byte[]{};
        REFLECTION_NAME_SEED = 61;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 25;
        classNameData = new byte[]{};
        CHECK_SEED = 50;
        key3 = '\ud242';
        key0 = '\u45c3';
        key2 = '\uda85';
        key1 = '\ua2e7';
    }

    /**
     * Stores the three collaborators; handles uses the parser list and pool, and decode uses the
     * delegate decoder.
     */
    public GifInputStreamDecoder(List<ImageHeaderParser> list, DataDecoder<ByteBuffer, AnimatedGif> decoder, BufferPool arrayPool) {
        this.headerParsers = list;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }
}
