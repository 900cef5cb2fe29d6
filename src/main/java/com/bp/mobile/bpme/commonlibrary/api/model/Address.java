/*
 * Parcelable address record whose region, country and postal code are mapped to JSON keys through
 * @JsonName and are written to and read from a Parcel in one fixed order. Its CREATOR rebuilds
 * instances from a Parcel. In newArray it runs a reflective consistency check before allocating
 * the array. The check keeps a state array and a stored long in static fields of reflectively
 * loaded classes, and refreshes both when the long is unset or too old. When the two ints held in
 * that state differ, it records and reports a CheckEvent. Helper decoders build the class, field
 * and method names the check looks up.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import shared.CheckEvent;
import shared.CipherState;
import shared.EventRecorder;
import shared.JsonName;
import shared.Reflector;

public class Address implements Parcelable {

    @JsonName(value = "region")
    public String region;

    @JsonName(value = "country")
    public String country;

    @JsonName(value = "postal_code")
    public String postalCode;


    /**
     * createFromParcel is a plain delegate, while newArray runs the check before it returns the
     * new array.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        // altNameBytes is the step table for decodeAltName and nameBytes the table for decodeName;
        // every name the check looks up is rebuilt from these at call time.
        public static final byte[] altNameBytes = {};
        public static final int altNameTag;
        public static final byte[] nameBytes;
        public static final int nameTag;
        // Four 16-bit keys for decryptString: cipherKey0 and cipherKey2 are mixed into the shift
        // terms, while cipherKey1 and cipherKey3 are passed as the fourth argument of the round
        // function for the second and first char.
        private static char cipherKey3;
        private static char cipherKey0;
        private static char cipherKey2;
        private static char cipherKey1;

        static {
            altNameTag = 28;
            nameBytes = new byte[]{};
            nameTag = 109;
            cipherKey3 = '\ua2b6';
            cipherKey0 = '\uf0d3';
            cipherKey2 = '\ubf6f';
            cipherKey1 = '\ubbc9';
        }

        @Override
        public Address createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the three strings in the order
            // writeToParcel wrote them.
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Any throwable from the check, checked or not, reaches the outer catch and is
            // rethrown unchanged through sneakyThrow, so callers see the original failure rather
            // than a wrapper.
            try {
                // State and methods are resolved reflectively; a value mismatch is reported before the array is created.
                Object[] checkState;
                // When this block ends, checkState has been filled either from the cached static
                // field (fresh path, break check) or by recomputing it (after break stale); both
                // paths then reach the comparison below.
                check: {
                    // Assigned 25 before either break out of stale, so the refresh path can reuse
                    // it when it writes the stored value back.
                    byte nameLength;
                    stale: {
                        try {
                            // Each class lookup takes a length, a key char and a third int built
                            // from platform calls with fixed or sign-stable results; here
                            // Color.argb(0, 0, 0, 0) is 0, so the length is 3.
                            int classLength = Color.argb(0, 0, 0, 0) + 3;
                            char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class stateClass = (Class) Reflector.loadClass(classLength, classKey,
                                    173 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte nameStart = (byte) nameBytes[19];
                            byte nameOffset = (byte) nameBytes[22];
                            nameLength = (byte) 25;
                            Object[] fieldName = new Object[1];
                            decodeName(nameStart, nameOffset, nameLength, fieldName);
                            // Reads the stored long from a static field; -1 means it was never
                            // set, which forces a refresh.
                            long storedValue = stateClass.getField((String) fieldName[0]).getLong(null);
                            if (storedValue == -1L) {
                                break stale;
                            }
                            int targetClassLength = Color.green(0) + 22;
                            char[] targetClassChars = {};
                            Object[] targetClassName = new Object[1];
                            decryptString(targetClassLength, targetClassChars, targetClassName);
                            Class<?> targetClass = Class.forName((String) targetClassName[0]);
                            int targetMethodLength = 15 - View.resolveSizeAndState(0, 0, 0);
                            char[] targetMethodChars = {};
                            Object[] targetMethodName = new Object[1];
                            decryptString(targetMethodLength, targetMethodChars, targetMethodName);
                            // Refreshes when the stored value lags more than 1946 behind the value
                            // returned by the no-arg static target method. For example, stored
                            // 1000 with current 3000 gives 2946 < 3000 and refreshes, while
                            // current 2900 keeps the cached state.
                            if (storedValue + 1946L < ((Long) targetClass.getDeclaredMethod((String) targetMethodName[0]).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Fresh path: reads the cached Object[] state from a static field and
                        // skips the refresh entirely.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class stateClass = (Class) Reflector.loadClass(4
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (-1 - android.os.Process.getGidForName("")), 171 - TextUtils.indexOf("", '0', 0));
                        byte[] names = nameBytes;
                        byte nameStart = (byte) names[31];
                        byte nameOffset = (byte) -names[13];
                        byte nameEnd = (byte) names[19];
                        Object[] fieldName = new Object[1];
                        decodeName(nameStart, nameOffset, nameEnd, fieldName);
                        checkState = (Object[]) stateClass.getField((String) fieldName[0]).get(null);
                        break check;
                    }
                    // Refresh path: builds a new state by calling a static (int, int) method with
                    // the requested size and 0. The Method is resolved once and kept in
                    // Reflector.methodCache under a fixed int key, so later calls skip the lookup.
                    try {
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = size;
                        Object method = Reflector.methodCache.get(-359819679);
                        if (method == null) {
                            int classLength = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class stateClass = (Class) Reflector.loadClass(classLength,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 172);
                            byte nameStart = (byte) nameBytes[51];
                            byte nameEnd = (byte) nameBytes[51];
                            Object[] methodName = new Object[1];
                            decodeName(nameStart, (byte) (nameStart + 2), nameEnd, methodName);
                            method = stateClass.getMethod((String) methodName[0], int.class, int.class);
                            Reflector.methodCache.put(-359819679, method);
                        }
                        checkState = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's failure in an
                        // InvocationTargetException, so rethrowing the cause surfaces what the
                        // target itself threw; a throwable without a cause is rethrown as is. The
                        // later catch blocks unwrap the same way.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateClass = (Class) Reflector.loadClass(3
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.alpha(0),
                            172 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte[] names = nameBytes;
                    byte nameStart = (byte) names[31];
                    byte nameOffset = (byte) -names[13];
                    byte nameEnd = (byte) names[19];
                    Object[] fieldName = new Object[1];
                    decodeName(nameStart, nameOffset, nameEnd, fieldName);
                    // Writes the new state to the same static field the fresh path reads, so calls
                    // inside the freshness window reuse it.
                    stateClass.getField((String) fieldName[0]).set(null, checkState);
                    long currentValue;
                    try {
                        int targetClassLength = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char[] targetClassChars = {};
                        Object[] targetClassName = new Object[1];
                        decryptString(targetClassLength, targetClassChars, targetClassName);
                        Class<?> targetClass = Class.forName((String) targetClassName[0]);
                        int targetMethodLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                        char[] targetMethodChars = {};
                        Object[] targetMethodName = new Object[1];
                        decryptString(targetMethodLength, targetMethodChars, targetMethodName);
                        // Takes the current value from the same no-arg target method used in the
                        // freshness test.
                        currentValue = ((Long) targetClass.getDeclaredMethod((String) targetMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = currentValue;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class valueClass = (Class) Reflector.loadClass(4
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) Color.argb(0, 0, 0, 0), 172 - (android.os.Process.myTid() >> 22));
                    byte[] valueNames = nameBytes;
                    byte valueNameStart = (byte) valueNames[19];
                    byte valueNameOffset = (byte) valueNames[22];
                    Object[] valueFieldName = new Object[1];
                    decodeName(valueNameStart, valueNameOffset, nameLength, valueFieldName);
                    // Stores the current value in the field read at the start, which restarts the
                    // 1946 window. Its name is decoded with the same start, offset and nameLength
                    // as that earlier read.
                    valueClass.getField((String) valueFieldName[0]).set(null, boxedValue);
                }
                // Index 1 holds the expected int and index 0 the actual one, each as the first
                // element of an int[]; equal values skip the reporting entirely.
                int expectedValue = ((int[]) checkState[1])[0];
                int actualValue = ((int[]) checkState[0])[0];
                if (actualValue != expectedValue) {
                    // Slots 2 through 8 of the state supply the seven detail strings, so the state
                    // array needs at least nine entries whenever the values differ.
                    List<String> details = new ArrayList<>();
                    details.add((String) checkState[2]);
                    details.add((String) checkState[3]);
                    details.add((String) checkState[4]);
                    details.add((String) checkState[5]);
                    details.add((String) checkState[6]);
                    details.add((String) checkState[7]);
                    details.add((String) checkState[8]);
                    CheckEvent event = new CheckEvent(actualValue, expectedValue, 1, details);
                    // Recording happens before the reporter lookup, so it still takes place if the
                    // report below throws.
                    EventRecorder.record(event);
                    // Shift binds before & and & before |, so this keeps the upper 32 bits of the
                    // code and sets bit 32. A code of 0x0000000500000007 gives 5, then
                    // 0x100000005.
                    long eventCode = event.getCode() >> 32 & 0xffffffffL | 0x100000000L;
                    Object reporter;
                    // The reporter object comes from a no-arg static method, resolved once and
                    // cached under its own key.
                    try {
                        Object method = Reflector.methodCache.get(132409889);
                        if (method == null) {
                            int classLength = TextUtils.indexOf("", '0', 0) + 18;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) Reflector.loadClass(classLength,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    Color.red(0) + 1239)).getMethod("IconCompatParcelizer", null);
                            Reflector.methodCache.put(132409889, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> eventDetails = event.details;
                    // Calls the reporter's (int, long, List, String) method with a fixed int, the
                    // derived code, the event details and a null string.
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = eventDetails;
                        args[1] = eventCode;
                        args[0] = -325059989;
                        Object method = Reflector.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) Reflector.loadClass(14 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (android.os.Process.myTid() >> 22),
                                    1225 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            Reflector.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The array is allocated whether or not a mismatch was reported; only an exception
                // stops it.
                return new Address[size];
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decrypts the chars two at a time over 16 rounds and keeps the first `length` chars.
        private static void decryptString(int length, char[] encrypted, Object[] result) throws Throwable {
            // state.index is the cursor over encrypted. Nothing in this method advances it except
            // the reflective call after each block, so the loop ends only if that call moves it
            // forward.
            CipherState state = new CipherState();
            char[] decrypted = new char[encrypted.length];
            state.index = 0;
            char[] block = new char[2];
            // Each block reads two chars, so encrypted needs an even length.
            while (state.index < encrypted.length) {
                block[0] = encrypted[state.index];
                block[1] = encrypted[state.index + 1];
                // sum starts at 58224 and drops by 40503 each round (58224, 17721, -22782, ...),
                // so every round uses a different offset.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    // Precedence groups this as (block[0] + sum) ^ ((block[0] << 4) + k), where k
                    // is the low 16 bits of cipherKey0 XOR the long constant; the char cast keeps
                    // only those bits.
                    int mixed = block[0] + sum ^ (block[0] << 4)
                            + (char) (int) (cipherKey0 ^ 0xfe5ade8a366e18a9L);
                    int shifted = block[0] >>> 5;
                    char key = cipherKey1;
                    char nextSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // Both half-updates use one round function, a static method taking four
                        // ints and returning a Character, cached under the same key.
                        Object method = Reflector.methodCache.get(1552467300);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class mixClass = (Class) Reflector.loadClass((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 2, (char) Color.green(0),
                                    963 - Gravity.getAbsoluteGravity(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeAltName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = mixClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            Reflector.methodCache.put(1552467300, method);
                        }
                        nextSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The updated second char feeds the first char's update in the same round, so
                    // the two updates must stay in this order.
                    block[1] = nextSecond;
                    char first = block[0];
                    int mixedFirst = block[1] + sum ^ (block[1] << 4) + (char) (int) (cipherKey2 ^ 0xfe5ade8a366e18a9L);
                    int shiftedFirst = block[1] >>> 5;
                    char keyFirst = cipherKey3;
                    char nextFirst;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyFirst;
                        args[2] = shiftedFirst;
                        args[1] = mixedFirst;
                        args[0] = (int) first;
                        Object method = Reflector.methodCache.get(1552467300);
                        if (method == null) {
                            Class mixClass = (Class) Reflector.loadClass(Gravity.getAbsoluteGravity(0, 0) + 3,
                                    (char) KeyEvent.getDeadChar(0, 0), 962 - android.os.Process.getGidForName(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeAltName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = mixClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            Reflector.methodCache.put(1552467300, method);
                        }
                        nextFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = nextFirst;
                    sum -= 40503;
                }
                // Stores the finished block at the current cursor before the cursor moves on.
                decrypted[state.index] = block[0];
                decrypted[state.index + 1] = block[1];
                try {
                    // Passes state as both arguments; the loop's progress depends on this call.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = Reflector.methodCache.get(-892241947);
                    if (method == null) {
                        int classLength = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                        char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 7111);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) Reflector.loadClass(classLength, classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 64))
                                .getMethod("", Object.class, Object.class);
                        Reflector.methodCache.put(-892241947, method);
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
            // length must not exceed encrypted.length, or the String constructor throws.
            result[0] = new String(decrypted, 0, length);
        }

        // Rebuilds a name from nameBytes as a running sum. The first byte is start + 73, and each
        // later byte adds source[index] - 15, with index starting at offset + 5; the output length
        // is 45 - lengthAdjust. For lengthAdjust 25 the name has 20 chars and reads 19 table
        // entries, the last at offset + 23. For example, start 2 gives 75, and a next entry of 20
        // gives 80. new String(bytes, 0) turns each byte into a char with high byte 0.
        private static void decodeName(byte start, int offset, byte lengthAdjust, Object[] result) {
            int index = offset + 4;
            byte[] source = nameBytes;
            int length = 45 - lengthAdjust;
            int value = start + 73;
            byte[] decoded = new byte[length];
            int last = length - 1;
            int position;
            if (source == null) {
                value = last + index - 15;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                decoded[position] = (byte) value;
                if (position == last) {
                    result[0] = new String(decoded, 0);
                    return;
                }
                position++;
                value = value + source[index] - 15;
            }
        }

        // Same running-sum scheme, seeded from start, with length 1 - 4 * lengthAdjust and steps
        // taken from source[offset * 2 + 4] onward, added unchanged. With the all-zero arguments
        // decryptString passes, the length is 1, so one char is produced and the table is never
        // read.
        private static void decodeAltName(int start, byte offset, short lengthAdjust, Object[] result) {
            int value = start * 3 + 121;
            int length = 1 - lengthAdjust * 4;
            int index = offset * 2 + 4;
            byte[] source = altNameBytes;
            byte[] decoded = new byte[length];
            int position = -1;
            int last = length - 1;
            if (source == null) {
                index++;
                value += last;
                position = -1;
            }
            while (true) {
                position++;
                decoded[position] = (byte) value;
                if (position == last) {
                    result[0] = new String(decoded, 0);
                    return;
                }
                byte step = source[index];
                index++;
                value += step;
            }
        }

        // The cast to a type variable the caller never fixes lets any Throwable pass as unchecked,
        // so it escapes newArray, which declares none. The RuntimeException return type lets call
        // sites write throw sneakyThrow(e), although the method always throws.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match Address(Parcel): region, country, postalCode; swapping two writes would
        // silently mix the fields on read.
        dest.writeString(this.region);
        dest.writeString(this.country);
        dest.writeString(this.postalCode);
    }

    /**
     * Leaves all three fields null.
     */
    public Address() {}

    protected Address(Parcel in) {
        this.region = in.readString();
        this.country = in.readString();
        this.postalCode = in.readString();
    }
}
