/*
 * Overrides two ListNode queries: isRooted reports false, and isInitialized runs a check that ends
 * by throwing. The check reads a cached state array and a stored long timestamp from static fields
 * of classes returned by Loader.loadClass. It rebuilds and re-stores both when the timestamp is -1
 * or more than 1883 behind a reflected clock value. It then compares two int slots of the state
 * and, when they differ, builds a Report, sends it through Reporter and hands its lines and a
 * derived code to a reflected receiver. Class, field and method names come from private decoders
 * that rebuild strings from the byte tables and character arrays, and resolved Method objects are
 * cached in Loader.methodCache.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Both overrides are final, so a subclass cannot replace the throwing check or the fixed root
 * answer.
 */
public class HeadNode extends ListNode {

    /**
     * Each decodeString method reads one of these byte tables by position. charKey is passed with
     * every character to the per-character call in decodeStringE. tableB is private and non-final,
     * while the other tables are public and final.
     */
    public static final byte[] TABLE_G = {};
    public static final int TABLE_G_KEY;
    public static final byte[] TABLE_D;
    public static final int TABLE_D_KEY;
    public static final byte[] TABLE_A;
    public static final int TABLE_A_KEY;
    private static byte[] tableB;
    public static final int TABLE_B_KEY;
    private static int charKey;

    static {
        TABLE_G_KEY = 33;
        TABLE_D = new byte[]{};
        TABLE_D_KEY = 40;
        TABLE_A = new byte[]{};
        TABLE_A_KEY = 223;
        tableB = new byte[]{};
        TABLE_B_KEY = 246;
        charKey = -1338005593;
    }

    @Override
    public final boolean isInitialized() {
        // runChecks is declared Void and has no return statement, so the cast to Boolean is never
        // applied to a value and callers always receive the exception it throws.
        return (Boolean) (Object) runChecks();
    }

    // Refreshes the stored state when it is missing or stale, reports a mismatch in it and always throws.
    private Void runChecks() {
        // The outer catch passes any Throwable, checked ones included, through rethrow, so
        // reflective exceptions leave this method unchanged without a throws clause.
        try {
            // Three labels steer control. break refresh jumps to the rebuild code after the
            // refresh block. break loaded skips the rebuild and goes to the comparison. break
            // checked skips everything and goes to the final throw.
            checked: {
                Object[] state;
                loaded: {
                    refresh: {
                        try {
                            // The three arguments together select the class returned by
                            // Loader.loadClass. The sign expression yields -1, 0 or 1 and is added
                            // to 155, so a positive scroll friction gives 156.
                            int holderId = 16 - (android.os.Process.myPid() >> 22);
                            char holderKey = (char) (View.resolveSize(0, 0) + 39491);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class holderClass = (Class) Loader.loadClass(holderId, holderKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 155);
                            // The three bytes steer decodeStringA: the first sets the starting
                            // value, the second the output length and the third the starting table
                            // position. The same three expressions appear at 216 so that both
                            // sites name the same timestamp field.
                            byte first = (byte) -TABLE_A[13];
                            byte second = (byte) first;
                            Object[] fieldName = new Object[1];
                            decodeStringA(first, second, (byte) (second | 0x2a), fieldName);
                            // A stored -1 sends control to the rebuild path without reading the
                            // clock.
                            long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (storedTime == -1L) {
                                break refresh;
                            }
                            // Example: with a stored value of 10000 the expiry is 11883. A clock
                            // value of 11884 makes expiry smaller, so the state is rebuilt. A
                            // clock value of 11883 reuses the cached state.
                            long expiry = storedTime + 1883L;
                            int shift = 9 - Drawable.resolveOpacity(0, 0);
                            char[] encoded = {};
                            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                            int offset = 293 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] className = new Object[1];
                            decodeStringE(shift, encoded, length, true, offset, className);
                            Class<?> timeClass = Class.forName((String) className[0]);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int methodShift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
                            char[] methodEncoded = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int methodLength = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int methodOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 297;
                            Object[] methodName = new Object[1];
                            decodeStringE(methodShift, methodEncoded, methodLength, true, methodOffset, methodName);
                            // getDeclaredMethod with no parameter types finds a no-argument
                            // method, which is invoked statically through the null receiver. Its
                            // Long result is unboxed for the comparison.
                            if (expiry < ((Long) timeClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any failure while reading the timestamp or the clock becomes a bare
                            // RuntimeException that carries no cause.
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) Loader.loadClass(16
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39491),
                                KeyEvent.getDeadChar(0, 0) + 156);
                        byte[] table = TABLE_A;
                        byte first = (byte) table[19];
                        byte third = (byte) table[13];
                        Object[] fieldName = new Object[1];
                        decodeStringA(first, (byte) first, third, fieldName);
                        state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break loaded;
                    }
                    // Rebuild path. A Context comes first, from a static no-arg method of a class
                    // whose name is built with reverse set to false.
                    int shift = 9 - KeyEvent.getDeadChar(0, 0);
                    char[] encoded = {};
                    float minVolume = AudioTrack.getMinVolume();
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                    int offset = 293 - (android.os.Process.myTid() >> 22);
                    Object[] className = new Object[1];
                    decodeStringE(shift, encoded, length, false, offset, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                    // int, so methodShift is 10.
                    int methodShift = Color.rgb(0, 0, 0) + 16777226;
                    char[] methodEncoded = {};
                    int methodLength = 18 - View.MeasureSpec.getSize(0);
                    int methodOffset = ExpandableListView.getPackedPositionChild(0L) + 301;
                    Object[] methodName = new Object[1];
                    decodeStringE(methodShift, methodEncoded, methodLength, false, methodOffset, methodName);
                    // Invoking with a null receiver and null arguments calls the static method
                    // with no parameters. A non-null result is narrowed to its application
                    // context.
                    Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context no state can be built. Control goes straight to the final
                    // throw, and neither the state nor the timestamp is stored.
                    if (context == null) {
                        break checked;
                    }
                    int intValue;
                    try {
                        // The helper receives this node and returns an int, which becomes the
                        // second argument of the state factory below.
                        Object[] args = {this};
                        byte first = (byte) HeadNode.tableB[25];
                        byte third = (byte) HeadNode.tableB[7];
                        Object[] helperName = new Object[1];
                        decodeStringB(first, (byte) first, third, helperName);
                        Class<?> helperClass = Class.forName((String) helperName[0]);
                        byte nameFirst = (byte) HeadNode.tableB[7];
                        byte nameSecond = (byte) HeadNode.tableB[31];
                        byte nameThird = (byte) HeadNode.tableB[7];
                        Object[] helperMethod = new Object[1];
                        decodeStringB(nameFirst, nameSecond, nameThird, helperMethod);
                        intValue = (Integer) helperClass.getMethod((String) helperMethod[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets the target's own
                        // exception propagate, and the outer catch passes it on unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The slots follow parameterTypes in order: the Context, the helper's int,
                        // then a constant 0.
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = context;
                        byte first = (byte) TABLE_D[26];
                        byte second = (byte) first;
                        Object[] stateClassName = new Object[1];
                        decodeStringD(first, second, (byte) second, stateClassName);
                        Class<?> stateClass = Class.forName((String) stateClassName[0]);
                        byte nameFirst = (byte) TABLE_D[48];
                        byte nameSecond = (byte) nameFirst;
                        Object[] stateMethodName = new Object[1];
                        decodeStringD(nameFirst, nameSecond, (byte) nameSecond, stateMethodName);
                        String stateMethod = (String) stateMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte typeFirst = (byte) HeadNode.tableB[32];
                        byte typeThird = (byte) HeadNode.tableB[25];
                        Object[] typeName = new Object[1];
                        // The second argument is the fixed 37 rather than a table byte, so
                        // decodeStringB starts at table position 41 - 37 = 4.
                        decodeStringB(typeFirst, 37, typeThird, typeName);
                        // getMethod matches parameter types exactly, so this decoded class must be
                        // the factory's declared first parameter type, followed by int and int.
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The returned array must hold an int[] of length at least 1 in slots 0
                        // and 1 for the comparison at 222.
                        state = (Object[]) stateClass.getMethod(stateMethod, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int holderId = AndroidCharacter.getMirror('0') - 32;
                    char holderKey = (char) (39491 - (android.os.Process.myTid() >> 22));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holderClass = (Class) Loader.loadClass(holderId, holderKey,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 155);
                    byte[] table = TABLE_A;
                    byte first = (byte) table[19];
                    byte third = (byte) table[13];
                    Object[] stateFieldName = new Object[1];
                    decodeStringA(first, (byte) first, third, stateFieldName);
                    // The stored state lets later calls within the 1883 window skip the rebuild.
                    holderClass.getField((String) stateFieldName[0]).set(null, state);
                    long longValue;
                    try {
                        // The current clock value is read again here, and it becomes the new
                        // stored timestamp.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int timeShift = 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char[] timeEncoded = {};
                        int timeLength = 22 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int timeOffset = 293 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] timeClassName = new Object[1];
                        decodeStringE(timeShift, timeEncoded, timeLength, true, timeOffset, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        int timeMethodShift = ExpandableListView.getPackedPositionChild(0L) + 16;
                        char[] timeMethodEncoded = {};
                        int timeMethodLength = 15 - TextUtils.getOffsetAfter("", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int timeMethodOffset = 298 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        Object[] timeMethodName = new Object[1];
                        decodeStringE(timeMethodShift, timeMethodEncoded, timeMethodLength, true, timeMethodOffset, timeMethodName);
                        longValue = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        // As at 91, any failure becomes a bare RuntimeException.
                        throw new RuntimeException();
                    }
                    // The value is boxed so Field.set can store it. The field read at 67 with
                    // getLong must therefore be a long field, which unboxes the Long.
                    Long now = longValue;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // -16777060 minus Color.rgb(0, 0, 0) is -16777060 + 16777216 = 156, the same
                    // third argument as at 58 when scroll friction is positive.
                    Class timeHolderClass = (Class) Loader.loadClass((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 17,
                            (char) (39491 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                            -16777060 - Color.rgb(0, 0, 0));
                    byte timeFirst = (byte) -TABLE_A[13];
                    byte timeSecond = (byte) timeFirst;
                    Object[] timeFieldName = new Object[1];
                    decodeStringA(timeFirst, timeSecond, (byte) (timeSecond | 0x2a), timeFieldName);
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, now);
                }
                // Slot 1 supplies the expected int and slot 0 the actual one. When they are equal,
                // the report block is skipped and the method ends at the final throw.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    // When the values differ, two cached reflected methods each turn the state
                    // into one entry, and the entries go into the Report's list in that order.
                    List list = new ArrayList<>();
                    Object firstEntry;
                    try {
                        Object[] args = {state};
                        // Loader.methodCache maps a fixed int key to a resolved Method, so the
                        // class lookup and getMethod run only on a cache miss. Reusing a key for a
                        // different method would return the wrong Method.
                        Object method = Loader.methodCache.get(1538439081);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) Loader.loadClass(18
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (59013 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1195))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            Loader.methodCache.put(1538439081, method);
                        }
                        // args wraps state as the single Object[] parameter of the static call, so
                        // the array is not spread into separate arguments.
                        firstEntry = ((Method) method).invoke(null, args);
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
                        Object[] args = {state};
                        Object method = Loader.methodCache.get(-1074869579);
                        if (method == null) {
                            int loaderId = 16 - TextUtils.indexOf("", '0', 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) Loader.loadClass(loaderId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59011),
                                    1195 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("write", Object[].class);
                            Loader.methodCache.put(-1074869579, method);
                        }
                        secondEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(secondEntry);
                    // The Report gets the actual value, the expected value, the constant 8 and the
                    // two entries, and it is sent before the code is derived from its id.
                    Report report = new Report(actual, expected, 8, list);
                    Reporter.send(report);
                    // The shift binds first, then the mask, then the OR. Example: id
                    // 0x123456789ABCDEF0 shifts to 0x12345678, and the OR gives 0x412345678. For a
                    // negative id the mask removes the sign bits left by the arithmetic shift.
                    long code = report.getId() >> 32 & 0xffffffffL | 0x400000000L;
                    Object receiver;
                    try {
                        Object method = Loader.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) Loader.loadClass(TextUtils.indexOf("", "") + 17,
                                    (char) (AndroidCharacter.getMirror('0') - 48), 1239 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("IconCompatParcelizer", null);
                            Loader.methodCache.put(132409889, method);
                        }
                        // A static no-arg call supplies the receiver for the reporting method
                        // invoked below.
                        receiver = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> lines = report.lines;
                    try {
                        // The slots match the parameter list int, long, List, String: a fixed int,
                        // the derived code, the report's lines and a null String.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = lines;
                        args[1] = code;
                        args[0] = -1867618791;
                        Object method = Loader.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) Loader.loadClass(ExpandableListView.getPackedPositionType(0L)
                                    + 14, (char) (android.os.Process.myTid() >> 22),
                                    1225 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            Loader.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(receiver, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // This is reached after matching values, a missing Context or a completed report, so
            // every path through the method ends in an exception.
            throw new IllegalStateException("head cannot be removed".toString());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an embedded character table into a string, shifting and optionally reversing it.
    private static void decodeStringE(int shift, char[] source, int length, boolean reverse, int offset, Object[] out) {
        try {
            // CipherState carries the index, the current source character and the shift. The loop
            // body never increments index itself, so the loop ends only if the step call at 373
            // advances it.
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                // Each character starts as the source character plus offset. It is then replaced
                // by the Character that the cached two-int method returns for that value and
                // charKey.
                chars[state.index] = (char) (offset
                        + state.current);
                int position = state.index;
                char value = chars[position];
                int key = HeadNode.charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // Both the method cached under this key and the step method are resolved once
                    // and then reused for every character of every later call.
                    Object method = Loader.methodCache.get(-1881260370);
                    if (method == null) {
                        method = ((Class) Loader.loadClass(TextUtils.getTrimmedLength("") + 20,
                                (char) (21273 - Color.argb(0, 0, 0, 0)), 1978 - Color.green(0)))
                                .getMethod("", int.class, int.class);
                        Loader.methodCache.put(-1881260370, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = Loader.methodCache.get(-1564001540);
                    if (method == null) {
                        Class stepClass = (Class) Loader.loadClass(3 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                TextUtils.indexOf("", '0') + 967);
                        // The third argument works out to second + 1 = 0, so decodeStringG builds
                        // a name of length 1 - 0 * 3 = 1.
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] stepName = new Object[1];
                        decodeStringG(first, second, (byte) (second + 1), stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        Loader.methodCache.put(-1564001540, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // This rotates left by shift. Example: length 5, shift 2, "abcde": copy[0..2) moves to
            // the end and copy[2..5) to the front, giving "cdeab". A shift greater than length
            // makes arraycopy throw on a negative length.
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc". Each pass again
            // depends on the step call to advance index.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length
                            - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = Loader.methodCache.get(-1564001540);
                        if (method == null) {
                            int loaderId = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class stepClass = (Class) Loader.loadClass(loaderId,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    966 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] stepName = new Object[1];
                            decodeStringG(first, second, (byte) (second + 1), stepName);
                            method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                            Loader.methodCache.put(-1564001540, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The reversed array replaces chars, so out receives the rotated then reversed
                // order.
                chars = reversed;
            }
            // The void method returns its string through out[0], the single slot every caller
            // allocates.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds bytes from TABLE_A as a running value: each byte is the previous one minus the next
     * table byte minus 15. Example: first 0, second 1, third 0 give start value 77, start position
     * 4 and length 45 - 17 = 28. The second byte is 77 - TABLE_A[5] - 15.
     */
    private static void decodeStringA(short first, short second, byte third, Object[] out) {
        int value = first * 5 + 77;
        int position = third + 4;
        int length = 45 - second * 17;
        byte[] table = TABLE_A;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = length + -position - 15;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // The byte is stored before the end test, so length must be at least 1. A length of n
            // reads the table n - 1 times, starting at position + 1.
            result[index] = (byte) value;
            position++;
            if (next == length) {
                // String(byte[], int) with hibyte 0 maps each byte to the character with the same
                // low 8 bits, so negative bytes become characters 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            index = next;
            value = value + -delta - 15;
        }
    }

    /**
     * Uses the same running scheme over TABLE_D but adds each byte minus 15. The value starts at
     * 114 - third * 3, the position at first * 3 + 4 and the length at second * 67 + 4, so second
     * 0 gives length 4.
     */
    private static void decodeStringD(short first, short second, byte third, Object[] out) {
        byte[] table = TABLE_D;
        int value = 114 - third * 3;
        int length = second * 67 + 4;
        int position = first * 3 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            int previous = position;
            position++;
            value = previous + last - 15;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            // The table is read at the current position before it advances, so the first delta
            // comes from the start position itself, unlike decodeStringA.
            byte delta = table[position];
            position++;
            value = value + delta - 15;
            index = next;
        }
    }

    /**
     * Running value over TABLE_G that subtracts each byte, with the position advanced before each
     * read. With third 0 the length is 1, so only the start value first * 2 + 107 is written and
     * the table is never read.
     */
    private static void decodeStringG(short first, byte second, int third, Object[] out) {
        int position = second + 4;
        int length = 1 - third * 3;
        int value = first * 2 + 107;
        byte[] table = TABLE_G;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value += -table[position];
        }
    }

    /**
     * Running value over tableB that adds each byte minus 4. The value starts at 106 - first, the
     * position at 41 - second and the length at 23 - third * 7. Example: third 3 gives length 2,
     * so one table byte is read.
     */
    private static void decodeStringB(byte first, int second, int third, Object[] out) {
        int value = 106 - first;
        byte[] table = HeadNode.tableB;
        int position = 41 - second;
        int length = 23 - third * 7;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            value = position++ + value - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = value + delta - 4;
            index = next;
        }
    }

    @Override
    public final boolean isRooted() {
        // Returns a constant and runs none of the checks that isInitialized performs.
        return false;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(x), which satisfies the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
