/*
 * Handles a Result callback by checking a pair of checksum arrays and, when their first entries
 * differ, building and registering an IntegrityReport and passing its details to a reporter
 * obtained by reflection, then forwarding the Result to ConversationState.onResult. The checksums
 * sit in a static field of a holder class loaded through ReflectionCache, and are reused while a
 * companion timestamp field is set and no more than 1905 clock units old. Otherwise they are
 * recomputed from the application Context and written back along with a fresh timestamp. Class,
 * method and field names are built at run time by the private decode helpers from the static key
 * arrays. Resolved methods are kept in ReflectionCache.methodCache under fixed integer keys.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.mbasslibrary.model.Result;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class LegacyConversation$1 implements DeleteAccountResponse {
    public static final byte[] CHAR_METHOD_KEY = {};
    public static final int CHAR_METHOD_SEED;
    public static final byte[] REFLECTION_NAME_KEY;
    public static final int REFLECTION_NAME_SEED;
    public static final byte[] FIELD_NAME_KEY;
    public static final int FIELD_NAME_SEED;
    /**
     * Key bytes read by decodeName, both for the seeds passed in at the call sites and inside its
     * loop.
     */
    private static byte[] nameKey;
    public static final int NAME_SEED;
    /**
     * Source table for decodeChars; every call decodes it in full before taking the requested
     * slice.
     */
    private static char[] encodedChars;
    /**
     * Passed back to ConversationState.onResult once the checksum check has finished.
     */
    private ConversationState state;

    static {
        CHAR_METHOD_SEED = 27;
        REFLECTION_NAME_KEY = new byte[]{};
        REFLECTION_NAME_SEED = 200;
        FIELD_NAME_KEY = new byte[]{};
        FIELD_NAME_SEED = 112;
        nameKey = new byte[]{};
        NAME_SEED = 245;
        encodedChars = new char[]{};
    }

    public LegacyConversation$1(ConversationState conversationState) {
        this.state = conversationState;
    }

    @Override // app.DeleteAccountResponse
    public final void accept(Object obj) {
        try {
            Object[] checksums;
            // The labeled blocks choose the path. Breaking out of refresh recomputes and stores
            // the checksums. Breaking out of resolved skips that work and goes straight to the
            // comparison with the cached array.
            resolved: {
                refresh: {
                    // Reuse the cached checksums only while the stored timestamp is recent enough.
                    try {
                        // Holder of the timestamp field, named from the seed -FIELD_NAME_KEY[13];
                        // the store at the end of the recompute path builds the same field name,
                        // so the two sites must stay in step.
                        Class timestampHolder = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8)
                                + 16, (char) (39491 - TextUtils.getOffsetBefore("", 0)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 157);
                        byte fieldSeed = (byte) -FIELD_NAME_KEY[13];
                        byte fieldLength = (byte) fieldSeed;
                        Object[] fieldName = new Object[1];
                        decodeFieldName(fieldSeed, fieldLength, (byte) fieldLength, fieldName);
                        long storedAt = timestampHolder.getField((String) fieldName[0]).getLong(null);
                        // A stored value of -1 means no timestamp has been recorded yet, so the
                        // checksums are recomputed.
                        if (storedAt == -1L) {
                            break refresh;
                        }
                        int[] clockClassParams = {};
                        byte[] clockClassMask = {};
                        Object[] clockClassName = new Object[1];
                        decodeChars(clockClassParams, clockClassMask, true, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int[] clockMethodParams = {};
                        byte[] clockMethodMask = {};
                        Object[] clockMethodName = new Object[1];
                        decodeChars(clockMethodParams, clockMethodMask, true, clockMethodName);
                        // The cache expires 1905 clock units after storing. Example: stored 10000
                        // and now 11906 gives 11905 < 11906, so it recomputes; with now 11905 the
                        // cached array is kept.
                        if (storedAt + 1905L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflective failure here turns into a bare RuntimeException, and the
                        // original cause is dropped.
                        throw new RuntimeException();
                    }
                    int holderLength = 16 - Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Reads the cached array from the field named with seed FIELD_NAME_KEY[19],
                    // the same field the recompute path writes to.
                    Class checksumHolder = (Class) ReflectionCache.loadClass(holderLength,
                            (char) (39492 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            155 - TextUtils.lastIndexOf("", '0'));
                    byte fieldSeed = (byte) FIELD_NAME_KEY[19];
                    byte fieldLength = (byte) fieldSeed;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(fieldSeed, fieldLength, (byte) fieldLength, fieldName);
                    checksums = (Object[]) checksumHolder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int[] contextClassParams = {};
                byte[] contextClassMask = {};
                Object[] contextClassName = new Object[1];
                // Names a static no-argument method whose return value is cast to Context; the
                // false flag means the decoded slice is not reversed.
                decodeChars(contextClassParams, contextClassMask, false, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                int[] contextMethodParams = {};
                byte[] contextMethodMask = {};
                Object[] contextMethodName = new Object[1];
                decodeChars(contextMethodParams, contextMethodMask, false, contextMethodName);
                Context context = (Context) contextClass.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                // When a Context is returned, its application Context is used in its place.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context, the Result is forwarded with no checksum check and the cache
                // is left untouched.
                if (context == null) {
                    ConversationState.onResult(this.state, (Result) obj);
                    return;
                }
                int intValue;
                try {
                    // Passes this callback as the only Object argument to a static method that
                    // returns the int used as the second argument below.
                    Object[] args = {this};
                    byte classSeed = (byte) (NAME_SEED & 0x2f);
                    byte classLength = (byte) nameKey[25];
                    Object[] className = new Object[1];
                    decodeName(classSeed, classLength, (byte) classLength, className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte methodOffset = (byte) nameKey[35];
                    byte methodSeed = (byte) nameKey[7];
                    byte methodLength = (byte) nameKey[25];
                    Object[] methodName = new Object[1];
                    decodeName(methodOffset, methodSeed, methodLength, methodName);
                    intValue = (Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The arguments are the Context, the int from above and 0, matching the
                    // parameter types built below, whose first entry is a class named by
                    // decodeName.
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = intValue;
                    args[0] = context;
                    byte classOffset = (byte) (REFLECTION_NAME_KEY[108] - 1);
                    byte classLength = (byte) REFLECTION_NAME_KEY[108];
                    Object[] className = new Object[1];
                    decodeReflectionName(classOffset, (byte) classOffset, classLength, className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte methodOffset = (byte) REFLECTION_NAME_KEY[108];
                    byte methodSeed = (byte) methodOffset;
                    Object[] methodName = new Object[1];
                    decodeReflectionName(methodOffset, methodSeed, (byte) (methodSeed - 1), methodName);
                    String name = (String) methodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte typeOffset = (byte) nameKey[25];
                    byte typeSeed = (byte) nameKey[32];
                    byte typeLength = (byte) nameKey[7];
                    Object[] typeName = new Object[1];
                    decodeName(typeOffset, typeSeed, typeLength, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    // The returned Object[] becomes the checksum array used in the comparison
                    // below.
                    checksums = (Object[]) targetClass.getMethod(name, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                Class checksumHolder = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 17,
                        (char) (39492 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        TextUtils.indexOf("", '0', 0, 0) + 157);
                byte fieldSeed = (byte) FIELD_NAME_KEY[19];
                byte fieldLength = (byte) fieldSeed;
                Object[] fieldName = new Object[1];
                decodeFieldName(fieldSeed, fieldLength, (byte) fieldLength, fieldName);
                // Stores the fresh array before the timestamp, so the timestamp is written only
                // after the checksums are in place.
                checksumHolder.getField((String) fieldName[0]).set(null, checksums);
                long longValue;
                try {
                    int[] clockClassParams = {};
                    byte[] clockClassMask = {};
                    Object[] clockClassName = new Object[1];
                    decodeChars(clockClassParams, clockClassMask, true, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int[] clockMethodParams = {};
                    byte[] clockMethodMask = {};
                    Object[] clockMethodName = new Object[1];
                    decodeChars(clockMethodParams, clockMethodMask, true, clockMethodName);
                    // The same clock class and method as the expiry check, so the stored value and
                    // later readings are in the same units.
                    longValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long storedAt = longValue;
                float complexToFloat = TypedValue.complexToFloat(0);
                int holderLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
                char holderKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39491);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class timestampHolder = (Class) ReflectionCache.loadClass(holderLength, holderKey,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 155);
                byte timestampSeed = (byte) -FIELD_NAME_KEY[13];
                byte timestampLength = (byte) timestampSeed;
                Object[] timestampName = new Object[1];
                decodeFieldName(timestampSeed, timestampLength, (byte) timestampLength, timestampName);
                // A fresh timestamp restarts the 1905-unit reuse window for the next call.
                timestampHolder.getField((String) timestampName[0]).set(null, storedAt);
            }
            // Requires at least two entries, each an int[] with at least one element, otherwise a
            // ClassCastException or an index exception follows. Entry 1 holds the expected value
            // and entry 0 the actual one.
            int expected = ((int[]) checksums[1])[0];
            int actual = ((int[]) checksums[0])[0];
            // Equal values skip reporting entirely and go straight to forwarding the Result.
            if (actual != expected) {
                List list = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] args = {checksums};
                    // Each reflective call follows the same pattern: look up the Method under a
                    // fixed key, resolve and cache it on a miss, then invoke it with the cached
                    // instance from then on.
                    Object cached = ReflectionCache.methodCache.get(1538439081);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(17
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (android.os.Process.getGidForName("") + 59013),
                                1195 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ReflectionCache.methodCache.put(1538439081, cached);
                    }
                    // The whole checksum array is passed as one Object[] argument; the result
                    // becomes the first detail entry of the report.
                    firstEntry = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] args = {checksums};
                    Object cached = ReflectionCache.methodCache.get(-1074869579);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 18,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 59012),
                                1195 - View.resolveSizeAndState(0, 0, 0))).getMethod("write", Object[].class);
                        ReflectionCache.methodCache.put(-1074869579, cached);
                    }
                    secondEntry = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondEntry);
                // Both values, the constant 8 and the two derived entries go into the report,
                // which is registered before its code is read.
                IntegrityReport report = new IntegrityReport(actual, expected, 8, list);
                ReportRegistry.register(report);
                // Because shifting binds tighter than masking and masking tighter than OR, this
                // keeps the upper 32 bits of the packed code and sets bit 34. Example:
                // 0x0000000500000007 gives 5, then 0x400000005.
                long code = report.getPackedCode() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object cached = ReflectionCache.methodCache.get(132409889);
                    if (cached == null) {
                        int reporterLength = android.os.Process.getGidForName("") + 18;
                        char reporterKey = (char) View.resolveSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        cached = ((Class) ReflectionCache.loadClass(reporterLength, reporterKey,
                                1240 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionCache.methodCache.put(132409889, cached);
                    }
                    // A static no-argument call that returns the instance on which the reporting
                    // method is invoked below.
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = report.details;
                try {
                    // The arguments are a fixed int, the derived code, the report's details list
                    // and a null String, matching the int, long, List and String parameter types.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = code;
                    args[0] = 1984790232;
                    Object cached = ReflectionCache.methodCache.get(1767713083);
                    if (cached == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        cached = ((Class) ReflectionCache.loadClass(14
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methodCache.put(1767713083, cached);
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
            // Reached after a successful check with or without a mismatch; an exception on any
            // earlier step prevents the forward.
            ConversationState.onResult(this.state, (Result) obj);
        } catch (Throwable t) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * Builds a string from encodedChars. Each source char is first mapped through a cached
     * reflective int-to-Character method. Then the slice given by params[0] (offset) and params[1]
     * (length) is taken, optionally unmasked, rotated by params[3], reversed when reverse is set,
     * and shifted down by params[2]. params needs at least four entries, offset plus length must
     * fit in the table, and a non-null mask needs at least length entries.
     */
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                // Every table char is decoded on every call, before the slice is cut out.
                for (int index = 0; index < sourceLength; index++) {
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object cached = ReflectionCache.methodCache.get(1197973508);
                        if (cached == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(11 - TextUtils.lastIndexOf("", '0'),
                                    (char) TextUtils.indexOf("", "", 0), 950 - ImageFormat.getBitsPerPixel(0));
                            byte lengthKey = (byte) 0;
                            byte offsetKey = (byte) lengthKey;
                            Object[] methodName = new Object[1];
                            // With all three arguments zero, decodeCharMethodName gets length 1,
                            // so it stores only its starting value and returns before reading its
                            // key array.
                            decodeCharMethodName(lengthKey, offsetKey, (byte) offsetKey, methodName);
                            cached = decoderClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methodCache.put(1197973508, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Throws IndexOutOfBoundsException when offset plus length runs past the decoded
            // table.
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    // A mask entry of 1 selects one of two cached two-argument decoders; every
                    // other value selects the other. Both take the current char and the previously
                    // unmasked char.
                    if (mask[cursor.index] == 1) {
                        int position = cursor.index;
                        char current = chars[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object cached = ReflectionCache.methodCache.get(133023594);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(16
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 45782),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1073))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(133023594, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[position] = charValue;
                    } else {
                        int position = cursor.index;
                        char current = chars[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object cached = ReflectionCache.methodCache.get(575741816);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 23,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1159))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(575741816, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[position] = charValue;
                    }
                    // Chains each step to the output just produced, so changing one char changes
                    // how the next one decodes.
                    previous = unmasked[cursor.index];
                    // Advances the cursor through a reflectively resolved helper.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object cached = ReflectionCache.methodCache.get(1857640729);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 16, (char) View.MeasureSpec.getSize(0),
                                    1103 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1857640729, cached);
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
                chars = unmasked;
            }
            int start;
            if (rotation > 0) {
                char[] copy = new char[length];
                start = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation. Example: "abcde" with rotation 2 gives split 3; "ab"
                // moves to positions 3 to 4 and "cde" to 0 to 2, so the result is "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                start = 0;
            }
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.index = start;
                    if (cursor.index >= length) {
                        break;
                    }
                    // Each char is mirrored from the far end; cursor.index doubles as the loop
                    // counter.
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    start = cursor.index + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int position = 0;
                while (true) {
                    cursor.index = position;
                    if (cursor.index >= length) {
                        break;
                    }
                    // Subtracts params[2] from every char, applied after rotation and reversal.
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    position = cursor.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void decodeFieldName(int seed, byte lengthKey, short offsetKey, Object[] out) {
        // The three key arguments are scaled into an offset into FIELD_NAME_KEY, a byte count and
        // a starting byte. Example: lengthKey 1 gives 45 - 17 = 28 bytes, and offsetKey 0 starts
        // reading at index 4.
        int offset = offsetKey * 44 + 4;
        int length = 45 - lengthKey * 17;
        int value = seed * 5 + 77;
        byte[] key = FIELD_NAME_KEY;
        byte[] bytes = new byte[length];
        int index;
        if (key == null) {
            value = length + -value - 15;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Writes the current byte before the end test, so a length of 1 reads no key entry at
            // all; a zero or negative length fails when the array is created or written.
            bytes[index] = (byte) value;
            if (next == length) {
                // The hibyte form of the String constructor turns each byte into a char with a
                // zero high byte, giving values 0 to 255 whatever the default charset.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous one minus the next key entry minus 15, so every
            // byte depends on all the key entries before it.
            value = value + -key[offset] - 15;
            offset++;
            index = next;
        }
    }

    private static void decodeReflectionName(byte offsetKey, short valueKey, byte lengthKey, Object[] out) {
        // Scales the arguments: offset 31 - 27·offsetKey, length 28 + 58·lengthKey, start value 99
        // - 17·valueKey. Example: lengthKey 0 yields 28 bytes and offsetKey 1 starts at key index
        // 4.
        int offset = 31 - offsetKey * 27;
        int length = lengthKey * 58 + 28;
        byte[] key = REFLECTION_NAME_KEY;
        int value = 99 - valueKey * 17;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (key == null) {
            int previousOffset = offset;
            offset++;
            value = previousOffset + -last - 5;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = key[offset];
            index++;
            offset++;
            // Each step subtracts the key entry and 5 from the running value, wrapping to a byte
            // when stored.
            value = value + -step - 5;
        }
    }

    private static void decodeCharMethodName(byte lengthKey, byte offsetKey, byte valueKey, Object[] out) {
        // Offset 4 + 3·offsetKey, length 1 + 4·lengthKey and start value 66 - 2·valueKey; later
        // bytes subtract successive key entries with no constant.
        int offset = offsetKey * 3 + 4;
        int length = lengthKey * 4 + 1;
        int value = 66 - valueKey * 2;
        byte[] key = CHAR_METHOD_KEY;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (key == null) {
            int previousOffset = offset;
            offset++;
            // The null-key branch only shifts the offset and start value; the loop that follows is
            // the same.
            value = last + -previousOffset;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = key[offset];
            offset++;
            value += -step;
        }
    }

    private static void decodeName(byte offsetKey, int valueKey, short lengthKey, Object[] out) {
        // Unlike the other name decoders, this one adds each key entry and subtracts 4. Length is
        // 16 + 7·lengthKey, for example 23 bytes for lengthKey 1, and reading starts at offsetKey
        // + 4.
        int offset = offsetKey + 4;
        byte[] key = nameKey;
        int length = lengthKey * 7 + 16;
        int value = 106 - valueKey;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (key == null) {
            value = value + last - 4;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value + key[offset] - 4;
            offset++;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared or wrapped. It
     * never returns; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
