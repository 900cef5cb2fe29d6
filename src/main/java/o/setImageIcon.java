/*
 * Stores a service id and twelve receivers, and exposes IconCompatParcelizer, which returns
 * fallbackReceiver on every normal exit after it first reads or refreshes a pair of int arrays
 * held in static fields of a class it finds by reflection. The refresh is skipped while a stored
 * timestamp is set and no more than 1859 clock units old. Otherwise the arrays are recomputed from
 * the application Context and this object, then written back with a new timestamp. When the first
 * entries of the two arrays differ, an entrySet built from them goes to onYesButton.read and then
 * to a method on an instance fetched by reflection. Class, field and method names come from three
 * byte-delta builders and a sixteen-round pair transform, and each reflective Method is cached in
 * the shared keySet map under a fixed int key.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Every field is final and set once in the constructor; the only instance method reads no field
 * but fallbackReceiver, though it passes this to a helper method.
 */
public class setImageIcon {
    public static final int KEY_OFFSET = 48;
    public static final int KEY_SHIFT = 238;
    private final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest._1_6, Integer> intReceiver;
    public static final int KEY_SEED = 60;
    /**
     * Delta table for decodeStringF.
     */
    public static final byte[] keyBytesD = new byte[]{};
    /**
     * Delta table for decodeStringA; element 14 also seeds every decodeStringA call in
     * IconCompatParcelizer, negated for the timestamp field and the four-argument method name, and
     * plus one for the sizes field.
     */
    public static final byte[] keyBytes = new byte[]{};
    /**
     * Returned by IconCompatParcelizer on every normal exit, including when no Context is
     * available.
     */
    private final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, PayPalRequest.CustomActionResultReceiver.CustomActionResultReceiver_2.CustomActionResultReceiver_3> fallbackReceiver;
    /**
     * The three receivers that share a key type are set from three separate constructor arguments.
     */
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.write, List<PayPalRequest.CustomActionResultReceiver>> listReceiver1;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.RemoteActionCompatParcelizer, List<PayPalRequest.CustomActionResultReceiver>> listReceiver2;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver4;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.SearchResultReceiver, List<PayPalRequest.CustomActionResultReceiver>> listReceiver3;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver6;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.PlaybackStateCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver8;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver5;
    public final getServiceId serviceId;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest._1_3, List<PayPalRequest.CustomActionResultReceiver>> listReceiver10;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.ResultReceiverWrapper, List<PayPalRequest.CustomActionResultReceiver>> listReceiver9;
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaDescriptionCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver7;

    /**
     * Round keys for decodeStringB: charKeyB and charKeyC enter the mixing terms, while charKeyD
     * and charKeyA are passed to the reflective round call.
     */
    private static char charKeyA = '\u4e93';
    private static char charKeyB = '\ud640';
    private static char charKeyC = '\u53ac';
    private static char charKeyD = '\ube7c';
    /**
     * Delta table for decodeStringC; IconCompatParcelizer also reads its element 5 to seed the
     * helper class and method names.
     */
    private static byte[]  keyBytesC = new byte[]{};


    /**
     * Arguments are positional, and several parameters share one generic type, so swapping
     * listReceiver4, listReceiver5 and listReceiver6 at a call site would still compile.
     */
    public setImageIcon(getServiceId serviceId, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest._1_6, Integer> intReceiver, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.write, List<PayPalRequest.CustomActionResultReceiver>> listReceiver1, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.RemoteActionCompatParcelizer, List<PayPalRequest.CustomActionResultReceiver>> listReceiver2, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.SearchResultReceiver, List<PayPalRequest.CustomActionResultReceiver>> listReceiver3, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver4, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver5, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver6, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaDescriptionCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver7, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, PayPalRequest.CustomActionResultReceiver.CustomActionResultReceiver_2.CustomActionResultReceiver_3> fallbackReceiver, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.PlaybackStateCompat, List<PayPalRequest.CustomActionResultReceiver>> listReceiver8, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.ResultReceiverWrapper, List<PayPalRequest.CustomActionResultReceiver>> listReceiver9, ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest._1_3, List<PayPalRequest.CustomActionResultReceiver>> listReceiver10) {
        super();
        String emptyMessage = "";
        // Every argument goes through AnalyticsDatabase_Impl.write with one shared message before
        // any field is set, in parameter order, so fallbackReceiver is handled between
        // listReceiver7 and listReceiver8.
        AnalyticsDatabase_Impl.write(serviceId, emptyMessage);
        AnalyticsDatabase_Impl.write(intReceiver, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver1, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver2, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver3, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver4, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver5, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver6, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver7, emptyMessage);
        AnalyticsDatabase_Impl.write(fallbackReceiver, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver8, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver9, emptyMessage);
        AnalyticsDatabase_Impl.write(listReceiver10, emptyMessage);
        // Fields are assigned only after all the write calls return, so if one of them throws,
        // construction ends before any field is set.
        this.serviceId = serviceId;
        this.intReceiver = intReceiver;
        this.listReceiver1 = listReceiver1;
        this.listReceiver2 = listReceiver2;
        this.listReceiver3 = listReceiver3;
        this.listReceiver4 = listReceiver4;
        this.listReceiver5 = listReceiver5;
        this.listReceiver6 = listReceiver6;
        this.listReceiver7 = listReceiver7;
        this.fallbackReceiver = fallbackReceiver;
        this.listReceiver8 = listReceiver8;
        this.listReceiver9 = listReceiver9;
        this.listReceiver10 = listReceiver10;
    }

    // Builds a string from keyBytes by accumulating byte deltas; the result goes to out[0].
    private static void decodeStringA(short offsetSeed, byte lengthSeed, byte valueSeed, Object[] out) {
        // Start value, start index and length are linear in the seeds; with all three seeds 1,
        // value is 82, index is 4 and length is 28.
        int value = 119 - valueSeed * 37;
        int index = 31 - offsetSeed * 27;
        int length = lengthSeed * 23 + 5;
        byte[] source = keyBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        // A null table moves the start index on by one and adds last to the start value; in both
        // branches writing starts at position 0.
        if (source == null) {
            index++;
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        // Each pass stores the low byte of the running value, then adds the next delta, so length
        // bytes are written and length - 1 deltas are read, from index up to index + length - 2.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with the
                // same unsigned value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value = delta + value;
        }
    }

    // Decrypts pairs of chars in 16 rounds; the first `length` chars go to out[0].
    private static void decodeStringB(int length, char[] chars, Object[] out) {
        // Any failure, including one unwrapped from a reflective call, leaves through rethrow
        // unchecked, so callers see the original exception type.
        try {
            // The cursor's read field is the index of the current pair; it is set to 0 here and
            // afterwards moved only by the reflective call after each pair, which decides when the
            // loop ends.
            sendNotificationReceived cursor = new sendNotificationReceived();
            char[] decoded = new char[chars.length];
            cursor.read = 0;
            char[] block = new char[2];
            while (cursor.read < chars.length) {
                block[0] = chars[cursor.read];
                block[1] = chars[cursor.read + 1];
                // sum starts at 58224 and drops by 40503 after every round, so round 0 uses 58224,
                // round 1 uses 17721 and round 2 uses -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    // Addition binds tighter than XOR, so this is (block[0] + sum) XOR ((block[0]
                    // << 4) + k), where k is the low 16 bits of charKeyB XOR the long constant.
                    int mixedFirst = block[0] + sum ^ (block[0] << 4)
                            + (char) (int) (charKeyB ^ 0xfe5ade8a366e18a9L);
                    // Unsigned shift of a char value, so the top bits fill with zero; 0xFFFF gives
                    // 2047.
                    int shiftedFirst = block[0] >>> 5;
                    char roundKeyFirst = charKeyD;
                    char newSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyFirst;
                        args[2] = shiftedFirst;
                        args[1] = mixedFirst;
                        args[0] = (int) second;
                        // The round Method is looked up once and stored in the shared keySet map;
                        // both half-rounds use this same key, so whichever runs first fills it and
                        // every later round of every call reuses it.
                        Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1552467300);
                        if (cached == null) {
                            // getPackedPositionType(0L) is 0, so the third argument is 963.
                            Class type = (Class) keySet.RemoteActionCompatParcelizer(3
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    963 - ExpandableListView.getPackedPositionType(0L));
                            byte nameSeed = (byte) -1;
                            byte nameLength = (byte) (nameSeed + 1);
                            Object[] methodName = new Object[1];
                            // Seeds -1 and 0 give length 1, so decodeStringF writes a single byte
                            // and reads no entry of keyBytesD.
                            decodeStringF(nameSeed, nameLength, (byte) nameLength, methodName);
                            cached = type.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1552467300, cached);
                        }
                        // The method is static: invoke gets a null receiver, and the boxed
                        // Character result is unboxed into the new second half.
                        newSecond = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second half is replaced before the first half is mixed, so the first
                    // half below is updated from the new second half, in the usual alternating
                    // order.
                    block[1] = newSecond;
                    char first = block[0];
                    int mixedSecond = block[1] + sum ^ (block[1] << 4) + (char) (int) (charKeyC ^ 0xfe5ade8a366e18a9L);
                    int shiftedSecond = block[1] >>> 5;
                    char roundKeySecond = charKeyA;
                    char newFirst;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeySecond;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        // Same cache key as the first half-round, so once either lookup has
                        // succeeded this branch is not entered again.
                        Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1552467300);
                        if (cached == null) {
                            int classIndex = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) keySet.RemoteActionCompatParcelizer(classIndex,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (android.os.Process.myTid() >> 22) + 963);
                            byte nameSeed = (byte) -1;
                            byte nameLength = (byte) (nameSeed + 1);
                            Object[] methodName = new Object[1];
                            decodeStringF(nameSeed, nameLength, (byte) nameLength, methodName);
                            cached = type.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1552467300, cached);
                        }
                        newFirst = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newFirst;
                    // After all 16 rounds sum has fallen by 16 * 40503 = 648048, ending at
                    // -589824.
                    sum -= 40503;
                }
                // Both halves are written only after all 16 rounds, at the same positions they
                // were read from.
                decoded[cursor.read] = block[0];
                decoded[cursor.read + 1] = block[1];
                // Advances the cursor to the next pair.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Separate cache key for the cursor-moving method, which takes the cursor as
                    // both of its arguments.
                    Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-892241947);
                    if (cached == null) {
                        // Color.rgb(0, 0, 0) is -16777216, so the class index is 18.
                        cached = ((Class) keySet.RemoteActionCompatParcelizer(-16777198 - Color.rgb(0, 0, 0),
                                (char) (7109 - TextUtils.lastIndexOf("", '0', 0)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 65))
                                .getMethod("", Object.class, Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-892241947, cached);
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
            // length must not exceed chars.length, or the String constructor throws
            // IndexOutOfBoundsException, which the outer catch passes on through rethrow.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    // Builds a string from keyBytesD by accumulating byte deltas; the result goes to out[0].
    private static void decodeStringF(int offsetSeed, byte valueSeed, int lengthSeed, Object[] out) {
        // Start value is 121 - 2 * valueSeed, length 2 * lengthSeed + 1 and index offsetSeed + 4;
        // seeds 2, 3 and 4 give index 6, value 115 and length 9.
        int value = 121 - valueSeed * 2;
        int length = lengthSeed * 2 + 1;
        int index = offsetSeed + 4;
        byte[] source = keyBytesD;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }

        while (true) {
            // index is incremented before the first read, so the first delta comes from offsetSeed
            // + 5, not offsetSeed + 4.
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }

            byte delta = source[index];
            position++;
            value += delta;
        }
    }

    // Builds a string from keyBytesC by accumulating byte deltas; the result goes to out[0].
    private static void decodeStringC(int lengthSeed, byte offsetSeed, byte valueSeed, Object[] out) {
        byte[] source = keyBytesC;
        // Length is always even, and at least 16 for non-negative seeds; lengthSeed 3 gives 22.
        int length = (lengthSeed * 2) + 16;
        // offsetSeed 1 starts reading at index 4, offsetSeed 0 at 19.
        int index = 19 - (offsetSeed * 15);
        int value = valueSeed + 105;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            value = index++ + value + 2;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }

            position++;
            byte delta = source[index];
            index++;
            // Unlike the other two builders, every step adds 2 on top of the delta, so a run of
            // zero deltas still yields values rising by 2 per byte.
            value = value + delta + 2;
        }
    }

    /**
     * Failures from any step leave through rethrow with their original type, apart from the
     * timestamp check and the clock read, which turn any Exception into a bare RuntimeException
     * without a message.
     */
    public final ServiceUnavailableException.CustomActionResultReceiver<PayPalRequest.MediaMetadataCompat, PayPalRequest.CustomActionResultReceiver.CustomActionResultReceiver_2.CustomActionResultReceiver_3> IconCompatParcelizer() {
        try {
            Object[] sizes;
            // Leaving this block always leaves sizes assigned, either read from the cache field or
            // recomputed and stored; a null Context is the only path that returns without one.
            resolved: {
                // Falls through to recomputing when the stored timestamp is unset or outdated.
                stale: {
                    try {
                        Class holder = (Class) keySet.RemoteActionCompatParcelizer(3 - KeyEvent.keyCodeFromString(""),
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 86 - KeyEvent.keyCodeFromString(""));
                        byte nameSeed = (byte) -keyBytes[14];
                        byte nameLength = (byte) nameSeed;
                        Object[] fieldName = new Object[1];
                        decodeStringA(nameSeed, nameLength, (byte) nameLength, fieldName);
                        // A timestamp of -1 marks an empty cache and forces a recompute.
                        long timestamp = holder.getField((String) fieldName[0]).getLong(null);
                        if (timestamp == -1L) {
                            break stale;
                        }
                        int classNameLength = ExpandableListView.getPackedPositionGroup(0L) + 22;
                        char[] classChars = {};
                        Object[] className = new Object[1];
                        decodeStringB(classNameLength, classChars, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodNameLength = 15 - TextUtils.indexOf("", "", 0);
                        char[] methodChars = {};
                        Object[] methodName = new Object[1];
                        decodeStringB(methodNameLength, methodChars, methodName);
                        // Fresh window: with timestamp 10000, a clock reading of 11859 still
                        // reuses the cache, while 11860 forces a recompute because 11859 < 11860.
                        if (timestamp + 1859L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Cache hit: the stored array is read from a second static field on the holder
                    // class, named with the seed one above keyBytes[14].
                    Class holder = (Class) keySet.RemoteActionCompatParcelizer(ExpandableListView.getPackedPositionType(0L)
                            + 3, (char) (ViewConfiguration.getTapTimeout() >> 16),
                            86 - (android.os.Process.myPid() >> 22));
                    byte nameSeed = (byte) (keyBytes[14] + 1);
                    byte nameLength = (byte) nameSeed;
                    Object[] fieldName = new Object[1];
                    decodeStringA(nameSeed, nameLength, (byte) nameLength, fieldName);
                    sizes = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Recompute path: a static getter found by name yields a Context, and its
                // application Context is used when one exists.
                int providerNameLength = 25 - ExpandableListView.getPackedPositionChild(0L);
                char[] providerChars = {};
                Object[] providerName = new Object[1];
                decodeStringB(providerNameLength, providerChars, providerName);
                Class<?> providerClass = Class.forName((String) providerName[0]);
                int getterNameLength = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char[] getterChars = {};
                Object[] getterName = new Object[1];
                decodeStringB(getterNameLength, getterChars, getterName);
                Context context = (Context) providerClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context nothing is recomputed or stored, so the cache keeps its old
                // state and the next call tries again.
                if (context == null) {
                    return this.fallbackReceiver;
                }
                int selfValue;
                try {
                    // A static helper maps this object to an int that becomes the third argument
                    // of the four-argument call; both helper names use seeds derived from
                    // keyBytesC[5].
                    Object[] args = {this};
                    byte classLengthSeed = (byte) (keyBytesC[5] + 1);
                    byte classValueSeed = (byte) -keyBytesC[5];
                    Object[] className = new Object[1];
                    decodeStringC(classLengthSeed, (byte) classLengthSeed, classValueSeed, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLengthSeed = (byte) (keyBytesC[5] + 1);
                    byte methodOffsetSeed = (byte) -keyBytesC[5];
                    Object[] methodName = new Object[1];
                    decodeStringC(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed - 1), methodName);
                    selfValue = (Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int labelLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 64;
                char[] labelChars = {};
                Object[] labelOut = new Object[1];
                decodeStringB(labelLength, labelChars, labelOut);
                String label = (String) labelOut[0];
                try {
                    Object[] args = new Object[4];
                    args[3] = 1;
                    args[2] = selfValue;
                    args[1] = label;
                    args[0] = context;
                    // The method receives the Context, the built label, the helper's int and the
                    // constant 1, and its result is cast to an Object[] whose elements 0 and 1 are
                    // later read as int arrays.
                    Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1584013068);
                    if (cached == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never negative, so the sign term is 1 and the
                        // class index is 3.
                        int classIndex = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) keySet.RemoteActionCompatParcelizer(classIndex, classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 85);
                        byte nameSeed = (byte) -keyBytes[14];
                        byte nameLength = (byte) nameSeed;
                        Object[] methodName = new Object[1];
                        decodeStringA(nameSeed, nameLength, (byte) nameLength, methodName);
                        cached = type.getMethod((String) methodName[0], Context.class, String.class, int.class, int.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1584013068, cached);
                    }
                    sizes = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkedSecond = ((int[]) sizes[1])[0];
                int checkedFirst = ((int[]) sizes[0])[0];
                // resolveSizeAndState(0, 0, 0) returns 0, so holderIndex is 3.
                int holderIndex = View.resolveSizeAndState(0, 0, 0) + 3;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class holder = (Class) keySet.RemoteActionCompatParcelizer(holderIndex,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 86);
                byte sizesSeed = (byte) (keyBytes[14] + 1);
                byte sizesLength = (byte) sizesSeed;
                Object[] sizesField = new Object[1];
                decodeStringA(sizesSeed, sizesLength, (byte) sizesLength, sizesField);
                // The new array is stored before the timestamp, so a failed clock read leaves
                // fresh arrays beside the old timestamp and the next call recomputes again.
                holder.getField((String) sizesField[0]).set(null, sizes);
                long now;
                try {
                    int clockNameLength = TextUtils.indexOf("", '0', 0, 0) + 23;
                    char[] clockChars = {};
                    Object[] clockName = new Object[1];
                    decodeStringB(clockNameLength, clockChars, clockName);
                    Class<?> clockClass = Class.forName((String) clockName[0]);
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the sign term is 0 and the method name is built
                    // with length 15.
                    int timeNameLength = 15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] timeChars = {};
                    Object[] timeName = new Object[1];
                    decodeStringB(timeNameLength, timeChars, timeName);
                    now = ((Long) clockClass.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The clock value is boxed to Long because Field.set takes an Object, while the
                // cache check reads the field back with getLong.
                Long timestamp = now;
                Class timestampHolder = (Class) keySet.RemoteActionCompatParcelizer(KeyEvent.normalizeMetaState(0) + 3,
                        (char) View.getDefaultSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 86);
                byte timestampSeed = (byte) -keyBytes[14];
                byte timestampLength = (byte) timestampSeed;
                Object[] timestampField = new Object[1];
                decodeStringA(timestampSeed, timestampLength, (byte) timestampLength, timestampField);
                timestampHolder.getField((String) timestampField[0]).set(null, timestamp);
            }
            // Only the first element of each int array is compared; both come either from the
            // cache or from the call just made.
            int second = ((int[]) sizes[1])[0];
            int first = ((int[]) sizes[0])[0];
            // Equal values go straight to the return: arrays {5} and {5} do nothing more, while
            // {5} and {7} build an entry with first 5, second 7 and the constant 64.
            if (first != second) {
                entrySet entry = new entrySet(first, second, 64);
                onYesButton.read(entry);
                // Takes the high 32 bits of the entry's long and sets bit 35: a value of
                // 0x0000000500000007 gives 0x800000005.
                long packed = entry.RatingCompat$1() >> 32 & 0xffffffffL | 0x800000000L;
                Object target;
                try {
                    Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                    if (cached == null) {
                        // getThreadPriority returns -20 to 19, so priority + 20 shifted right by 6
                        // is 0 and the class index is 17; resolveOpacity(0, 0) is 0, giving 1239.
                        cached = ((Class) keySet.RemoteActionCompatParcelizer((android.os.Process.getThreadPriority(0) + 20
                                >> 6) + 17, (char) TextUtils.getTrimmedLength(""), Drawable.resolveOpacity(0, 0) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, cached);
                    }
                    // The target is fetched from a no-argument static method on every mismatch;
                    // only the Method itself is cached.
                    target = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = entry.write;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = entries;
                    args[1] = packed;
                    // Arguments are a fixed int code, the packed long, the entry's string list and
                    // a null String; the method is invoked on target, so unlike the other cached
                    // lookups it is an instance method.
                    args[0] = -1718906724;
                    Object cached = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                    if (cached == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // getPackedPositionForChild sets the sign bit, so the result is negative
                        // and the class index is 14; the zoom controls timeout is positive, giving
                        // 1225.
                        int classIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 15;
                        char classKey = (char) Color.green(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class) keySet.RemoteActionCompatParcelizer(classIndex, classKey,
                                1226 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached on the cache hit and recompute paths alike, whether or not the mismatch call
            // ran.
            return this.fallbackReceiver;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

}
