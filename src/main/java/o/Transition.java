/*
 * Models a change from one UTC offset to another at a fixed moment, keeping the local date-time of
 * the change in the earlier offset along with both offsets. Ordering rebuilds the instant from
 * that date-time and the before offset, while equality and hashing use all three fields. Before
 * comparing fields, equals reads a timestamp from a class loaded through ClassRegistry, refreshes
 * a shared state array when that timestamp is -1 or more than 2003 behind a reflectively obtained
 * clock reading, and submits a MismatchReport when the two counters in the array differ. Names for
 * these reflective lookups are built at run time by three byte-table decoders and a character
 * cipher, and resolved Method objects are kept in ClassRegistry.methodCache under fixed int keys.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j$.time.Instant;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Comparable is used raw, so compareTo accepts Object and casts it; comparing with anything other
 * than a Transition throws ClassCastException.
 */
public final class Transition implements Comparable, Serializable {

    /**
     * Encoded bytes from which method names are decoded.
     */
    public static final byte[] METHOD_NAME_BYTES = {};
    public static final int METHOD_NAME_SEED;

    /**
     * Encoded bytes from which field and method names are decoded.
     */
    public static final byte[] MEMBER_NAME_BYTES;
    /**
     * Read by equals to build the length, start and table-offset arguments passed to
     * decodeMemberName; the static initializer sets it to 0.
     */
    public static final int MEMBER_NAME_SEED;

    /**
     * Encoded bytes from which class and method names are decoded.
     */
    private static byte[] encodedNames;
    public static final int ENCODED_NAMES_SEED;

    /**
     * Masks mixed into every character by the string cipher.
     */
    private static long cipherMaskLong;
    /**
     * decryptString XORs each mask with the same 64-bit constant before mixing it into a
     * character, and the final char cast keeps only the low 16 bits of the combined value.
     */
    private static char cipherMaskChar;
    private static int cipherMaskInt;

    /**
     * The timing.
     */
    public final DateTimeValue timing;

    /**
     * The before offset.
     */
    public final UtcOffset from;

    /**
     * The after offset.
     */
    final UtcOffset to;

    static {
        // Runs once at class initialization, so every seed and mask is set before any decoder or
        // equals can read it.
        METHOD_NAME_SEED = 203;
        MEMBER_NAME_BYTES = new byte[]{};
        MEMBER_NAME_SEED = 0;
        encodedNames = new byte[]{};
        ENCODED_NAMES_SEED = 138;
        cipherMaskLong = -6913788639966397963L;
        cipherMaskChar = '\ud7c8';
        cipherMaskInt = 792647624;
    }

    /**
     * Creates the transition between two offsets.
     *
     * @param transition the transition moment of the offset change in epoch seconds
     * @param offsetBefore  the offset before the change
     * @param offsetAfter  the offset after the change
     */
    public Transition(long transition, UtcOffset offsetBefore, UtcOffset offsetAfter) {
        // The epoch second is converted to a local date-time in the before offset with zero nanos,
        // so timing shows the clock reading just before the change; compareTo converts back with
        // the same offset to recover the instant.
        this.timing = DateTimeValue.ofEpochSecond(transition, 0, offsetBefore);
        this.from = offsetBefore;
        this.to = offsetAfter;
    }

    /**
     * Compares this transition to another based on the transition time.
     * <p>
     * The instant of a transition is a compound of the epoch-second and nano-of-second.
     * As such, this method uses the epoch-second as the primary comparison and the
     * nano-of-second as the secondary comparison.
     *
     * @param other  the transition to compare to, not null
     * @return the comparator value, negative if less, positive if greater
     */
    @Override
    public int compareTo(Object other) {
        Transition transition = (Transition) other;
        DateTimeValue timing = this.timing;
        // Each side's epoch second is recomputed from its timing and its own before offset, then
        // passed with timing's nano field to Instant.IconCompatParcelizer.
        Instant instant = Instant.IconCompatParcelizer(timing.toEpochSecond(from),
                timing.time.nano);
        DateTimeValue otherTiming = transition.timing;
        Instant instantObj = Instant.IconCompatParcelizer(otherTiming.toEpochSecond(transition.from),
                otherTiming.time.nano);

        // Seconds are compared first; only transitions in the same second fall through to the nano
        // difference.
        int compare = Long.compare(instant.seconds,
                                   instantObj.seconds);
        if (compare != 0) {
            return compare;
        }
        // Instant nanos lie in 0 to 999,999,999, so this difference fits in an int and keeps the
        // sign of the comparison.
        return instant.nanos - instantObj.nanos;
    }

    /**
     * Checks if this transition is equal to another transition.
     * <p>
     * Before comparing, this refreshes a cached state through reflection and reports
     * when the two counters held in that state differ.
     *
     * @param otherTransition  the object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object otherTransition) {
        // Every throwable from the reflective steps, checked or not, reaches the catch at the end
        // and is rethrown unchanged through rethrow.
        try {
            boolean equal;
            Object[] state;
            stateReady: {
                // Leaving reload by break goes to the refresh code below it; finishing the block
                // normally reads the cached state and leaves stateReady, skipping the refresh.
                reload: {
                    try {
                        int classId = 34 - KeyEvent.keyCodeFromString("");
                        char classKey = (char) (10499 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        // equal stays false until the field comparison at the end, which runs only
                        // after the counter check.
                        equal = false;
                        Class stateClass = (Class) ClassRegistry.load(classId, classKey,
                                View.resolveSizeAndState(0, 0, 0) + 119);
                        byte seed = (byte) MEMBER_NAME_SEED;
                        byte seedFlags = (byte) (seed | 0x25);
                        Object[] fieldName = new Object[1];
                        // Decodes the name of a static long field holding the last refresh time; a
                        // value of -1 sends control straight to the refresh.
                        decodeMemberName(seed, seedFlags, (byte) (seedFlags - 5), fieldName);
                        long lastUpdate = stateClass.getField((String) fieldName[0]).getLong(null);
                        if (lastUpdate == -1L) {
                            break reload;
                        }
                        // The cached state counts as current for 2003 clock units after
                        // lastUpdate: with lastUpdate 10000, expiry is 12003, so a reading of
                        // 12004 forces a refresh while a reading of 12003 keeps the cache.
                        long expiry = lastUpdate + 2003L;
                        int keyOffset = -1 - TextUtils.indexOf("", '0', 0);
                        char[] encryptedClass = {};
                        char keyMask = (char) (-1 - android.os.Process.getGidForName(""));
                        char[] secondKey = {};
                        char[] firstKey = {};
                        Object[] className = new Object[1];
                        decryptString(keyOffset, encryptedClass, keyMask, secondKey, firstKey, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodOffset = View.MeasureSpec.getSize(0) + 673118463;
                        char[] encryptedMethod = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char methodMask = (char) (34525 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        char[] methodSecondKey = {};
                        char[] methodFirstKey = {};
                        Object[] methodName = new Object[1];
                        decryptString(methodOffset, encryptedMethod, methodMask, methodSecondKey, methodFirstKey, methodName);
                        // The clock class and method are looked up by decrypted name on every
                        // call, with no caching, and the Long result is unboxed for the
                        // comparison.
                        if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        // Any failure while reading or checking the timestamp becomes a
                        // RuntimeException with no cause or message.
                        throw new RuntimeException();
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Cached path: loads the class holding the shared state and reads its static
                    // Object[] field.
                    Class cachedClass = (Class) ClassRegistry.load(35
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (10500 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            119 - Gravity.getAbsoluteGravity(0, 0));
                    int seed = MEMBER_NAME_SEED;
                    byte tableByte = (byte) MEMBER_NAME_BYTES[17];
                    Object[] fieldName = new Object[1];
                    // Uses the same arguments as the write after the refresh, so both calls decode
                    // the same field name.
                    decodeMemberName((byte) (seed | 0x1a), (byte) seed, tableByte, fieldName);
                    state = (Object[]) cachedClass.getField((String) fieldName[0]).get(null);
                    break stateReady;
                }
                // Refresh: gets an int key for this object from a reflectively named static
                // method, asks a loader method for a new state array for that key, stores the
                // array, then stores a fresh clock reading as the new last refresh time.
                int stateKey;
                try {
                    Object[] keyArgs = {this};
                    // Both seeds equal encodedNames[5] + 1, so the class-name and method-name
                    // decodes differ only in their second and third arguments.
                    byte classSeed = (byte) (encodedNames[5] + 1);
                    byte classSeedCopy = (byte) classSeed;
                    Object[] keyClassName = new Object[1];
                    decodeName(classSeed, classSeedCopy, (byte) classSeedCopy, keyClassName);
                    Class<?> keyClass = Class.forName((String) keyClassName[0]);
                    byte methodSeed = (byte) (encodedNames[5] + 1);
                    byte methodSeedNegated = (byte) -encodedNames[5];
                    Object[] keyMethodName = new Object[1];
                    decodeName(methodSeed, methodSeedNegated, (byte) methodSeedNegated, keyMethodName);
                    stateKey = (Integer) keyClass.getMethod((String) keyMethodName[0], Object.class).invoke(null, keyArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // unwrapping its cause lets the original exception propagate, and a throwable
                    // without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] stateArgs = {stateKey};
                    // The loader Method is resolved and cached on first use only, so later
                    // refreshes skip name decoding and the getMethod lookup.
                    Object loader = ClassRegistry.methodCache.get(332683348);
                    if (loader == null) {
                        Class loaderClass = (Class) ClassRegistry.load(View.MeasureSpec.getSize(0) + 34,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10499), 119 - Color.alpha(0));
                        byte first = (byte) MEMBER_NAME_BYTES[22];
                        byte second = (byte) (MEMBER_NAME_SEED | 0x2a);
                        byte third = (byte) MEMBER_NAME_SEED;
                        Object[] loaderName = new Object[1];
                        decodeMemberName(first, second, third, loaderName);
                        loader = loaderClass.getMethod((String) loaderName[0], int.class);
                        ClassRegistry.methodCache.put(332683348, loader);
                    }
                    // The loader is static and takes the int key; its result replaces the state
                    // that the counter check below reads.
                    state = (Object[]) ((Method) loader).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class stateClass = (Class) ClassRegistry.load(TextUtils.getOffsetAfter("", 0) + 34,
                        (char) (-16766717 - Color.rgb(0, 0, 0)), 119 - ExpandableListView.getPackedPositionType(0L));
                int seed = MEMBER_NAME_SEED;
                byte tableByte = (byte) MEMBER_NAME_BYTES[17];
                Object[] fieldName = new Object[1];
                decodeMemberName((byte) (seed | 0x1a), (byte) seed, tableByte, fieldName);
                // Stores the new array in a field named by the same decode that the cached path
                // reads.
                stateClass.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int keyOffset = Drawable.resolveOpacity(0, 0);
                    char[] encryptedClass = {};
                    char keyMask = (char) View.getDefaultSize(0, 0);
                    char[] secondKey = {};
                    char[] firstKey = {};
                    Object[] className = new Object[1];
                    decryptString(keyOffset, encryptedClass, keyMask, secondKey, firstKey, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    int methodOffset = View.resolveSize(0, 0) + 673118463;
                    char[] encryptedMethod = {};
                    char methodMask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 34524);
                    char[] methodSecondKey = {};
                    char[] methodFirstKey = {};
                    Object[] methodName = new Object[1];
                    decryptString(methodOffset, encryptedMethod, methodMask, methodSecondKey, methodFirstKey, methodName);
                    // Takes a fresh clock reading after the new state is stored; a failure here is
                    // wrapped the same way as in the staleness check.
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int timeClassId = MotionEvent.axisFromString("") + 35;
                long uptimeMillis = SystemClock.uptimeMillis();
                Class timeClass = (Class) ClassRegistry.load(timeClassId,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10498),
                        118 - ExpandableListView.getPackedPositionChild(0L));
                byte timeSeed = (byte) MEMBER_NAME_SEED;
                byte timeSeedFlags = (byte) (timeSeed | 0x25);
                Object[] timeFieldName = new Object[1];
                decodeMemberName(timeSeed, timeSeedFlags, (byte) (timeSeedFlags - 5), timeFieldName);
                // Writes the reading into a field named by the same decode as the timestamp read
                // at the start; Field.set unboxes the Long for the long field.
                timeClass.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            // state[0] and state[1] are int arrays whose first elements are compared, and state[2]
            // is a String carried into the report.
            int expectedCount = ((int[]) state[1])[0];
            int actualCount = ((int[]) state[0])[0];
            if (actualCount != expectedCount) {
                List<String> arrayList = new ArrayList<>();
                arrayList.add((String) state[2]);
                // The report holds both counts, the fixed 16 and the single-entry message list.
                MismatchReport mismatchException = new MismatchReport(actualCount, expectedCount, 16, arrayList);
                ReportSink.submit(mismatchException);
                // Moves the upper 32 bits of the packed code into the low word, masking off sign
                // extension from the shift, and sets bits 33 and 34: a packed code of
                // 0x0000000500000000 gives 0x600000005.
                long code = mismatchException.getPackedCode() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    Object factory = ClassRegistry.methodCache.get(132409889);
                    if (factory == null) {
                        factory = ((Class) ClassRegistry.load(17 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                1239 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassRegistry.methodCache.put(132409889, factory);
                    }
                    // A static no-argument factory, resolved once by name and cached; its result
                    // is the receiver for the report call below.
                    reporter = ((Method) factory).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> list = mismatchException.messages;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = list;
                    reportArgs[1] = code;
                    reportArgs[0] = -134198615;
                    // The cached four-argument method is invoked on the reporter with a fixed int,
                    // the code, the message list and a null String, in that parameter order.
                    Object report = ClassRegistry.methodCache.get(1767713083);
                    if (report == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        report = ((Class) ClassRegistry.load((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 14, (char) Color.argb(0, 0, 0, 0),
                                1225 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassRegistry.methodCache.put(1767713083, report);
                    }
                    ((Method) report).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The identity shortcut comes after the counter check, so even x.equals(x) runs the
            // check and can throw from it.
            if (otherTransition == this) {
                return true;
            }
            if (otherTransition instanceof Transition) {
                Transition transition = (Transition) otherTransition;
                // All three fields must match, since transitions at the same local date-time may
                // still differ in offsets.
                if (this.timing.equals(transition.timing) && this.from.equals(transition.from) && this.to.equals(transition.to)) {
                    equal = true;
                }
            }
            return equal;
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement only lets the compiler see the catch
            // end the method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a suitable hash code.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Rotating to's hash by 16 bits keeps equal from and to hashes from cancelling, as h ^ h
        // would give 0.
        return timing.hashCode() ^ from.hashCode() ^ Integer.rotateLeft(to.hashCode(), 16);
    }

    /**
     * Returns a string describing this object.
     *
     * @return a string for debugging, not null
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // Labels the transition Gap only when the after offset is larger; equal offsets and
        // smaller ones are labelled Overlap.
        buf.append("Transition[")
                .append(to.totalSeconds > from.totalSeconds ? "Gap" : "Overlap")
                .append("")
                .append(timing)
                .append(from)
                .append("")
                .append(to)
                .append(']');
        return buf.toString();
    }

    /**
     * Decrypts a string with the character cipher and stores it in {@code out[0]}.
     */
    private static void decryptString(int keyOffset, char[] encrypted, char keyMask, char[] secondKey, char[] firstKey, Object[] out) {
        // Works on copies of both key arrays, so the caller's arrays keep their values; first[0]
        // and second[2] are written before the loop, so firstKey needs at least one entry and
        // secondKey three, and the loop also reads first[index % 4].
        try {
            // CipherState carries the current index and a value that the reflective helpers
            // receive each iteration; state.value is copied into the first key afterwards.
            CipherState state = new CipherState();
            int firstLength = firstKey.length;
            char[] first = new char[firstLength];
            int secondLength = secondKey.length;
            char[] second = new char[secondLength];
            System.arraycopy(firstKey, 0, first, 0, firstLength);
            System.arraycopy(secondKey, 0, second, 0, secondLength);
            first[0] ^= keyMask;
            second[2] += (char) keyOffset;
            int length = encrypted.length;
            char[] decrypted = new char[length];
            state.index = 0;
            // One character is produced per iteration in index order; state.index advances only at
            // the end of the body, after all helpers have run.
            while (state.index < length) {
                int secondIndex;
                try {
                    Object[] indexArgs = {state};
                    Object indexMethod = ClassRegistry.methodCache.get(1900226094);
                    if (indexMethod == null) {
                        Class indexClass = (Class) ClassRegistry.load(TextUtils.indexOf("", '0') + 35,
                                (char) (24838 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                507 - TextUtils.indexOf("", '0', 0, 0));
                        byte start = (byte) -1;
                        byte offset = (byte) (start + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(start, offset, (byte) offset, methodName);
                        indexMethod = indexClass.getMethod((String) methodName[0], Object.class);
                        ClassRegistry.methodCache.put(1900226094, indexMethod);
                    }
                    // secondIndex comes from a cached static helper given state and selects the
                    // entry of second that feeds both mixing steps.
                    secondIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int firstIndex;
                try {
                    Object[] indexArgs = {state};
                    Object indexMethod = ClassRegistry.methodCache.get(-1199347710);
                    if (indexMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        indexMethod = ((Class) ClassRegistry.load((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 20,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 62307),
                                TextUtils.lastIndexOf("", '0', 0) + 1385)).getMethod("", Object.class);
                        ClassRegistry.methodCache.put(-1199347710, indexMethod);
                    }
                    // firstIndex is obtained the same way from a second helper and chooses which
                    // entry of both keys is overwritten later in this iteration.
                    firstIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The first key is cycled by position (index % 4) and scaled by 32718 before going
                // to the step helper with the selected second-key char.
                int mixed = first[state.index % 4] * 32718;
                char secondChar = second[secondIndex];
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = (int) secondChar;
                    stepArgs[1] = mixed;
                    stepArgs[0] = state;
                    Object stepMethod = ClassRegistry.methodCache.get(-1240317538);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ClassRegistry.load(25 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                2296 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", Object.class, int.class, int.class);
                        ClassRegistry.methodCache.put(-1240317538, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int shifted = first[firstIndex] * 32718;
                char keyChar = second[secondIndex];
                char nextChar;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) keyChar;
                    charArgs[0] = shifted;
                    Object charMethod = ClassRegistry.methodCache.get(249574645);
                    if (charMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class charClass = (Class) ClassRegistry.load((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 29,
                                (char) (1063 - (android.os.Process.myPid() >> 22)),
                                238 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte start = (byte) -1;
                        byte offset = (byte) (start + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(start, offset, (byte) (offset + 1), methodName);
                        charMethod = charClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassRegistry.methodCache.put(249574645, charMethod);
                    }
                    // The char helper returns the next key char from the scaled first-key entry
                    // and the selected second-key char.
                    nextChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Overwriting both keys at firstIndex makes later characters depend on the key
                // state left by earlier ones, so characters must be decrypted in order.
                second[firstIndex] = nextChar;
                first[firstIndex] = state.value;
                int position = state.index;
                char encryptedChar = encrypted[state.index];
                // Mixes the updated key entry, the encrypted char and the three unmasked masks;
                // the char cast keeps the low 16 bits.
                decrypted[position] = (char) (int) (first[firstIndex] ^ encryptedChar ^ (cipherMaskLong ^ 0xb87870542f3ed7c8L)
                        ^ (int) (cipherMaskInt ^ 0xb87870542f3ed7c8L)
                        ^ (char) (int) (cipherMaskChar ^ 0xb87870542f3ed7c8L));
                state.index++;
            }
            // The result goes back through out[0], the same out-parameter convention the name
            // decoders use.
            out[0] = new String(decrypted);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a name from {@link #MEMBER_NAME_BYTES} and stores it in {@code out[0]}.
     */
    private static void decodeMemberName(byte lengthOffset, short startValue, byte tableOffset, Object[] out) {
        // Builds lengthOffset + 4 bytes starting at startValue + 77; each later byte adds table[i]
        // - 16 to the one before, with i starting at 36 - tableOffset, so a table byte of 20
        // raises the next output byte by 4. The length must be at least 1, so lengthOffset must be
        // at least -3.
        byte[] table = MEMBER_NAME_BYTES;
        int length = lengthOffset + 4;
        int tableIndex = 35 - tableOffset;
        int value = startValue + 77;
        byte[] result = new byte[length];
        int lastIndex = length - 1;
        int position;
        // A null table swaps the start value for tableIndex + lastIndex - 16.
        if (table == null) {
            position = 0;
            value = tableIndex + lastIndex - 16;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            tableIndex++;
            if (position == lastIndex) {
                // The String constructor with hibyte 0 maps each byte to one char with a zero
                // upper byte, so bytes become chars 0 to 255 without a charset.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + table[tableIndex] - 16;
        }
    }

    /**
     * Decodes a name from {@link #METHOD_NAME_BYTES} and stores it in {@code out[0]}.
     */
    private static void decodeMethodName(int tableOffset, int lengthFactor, int startFactor, Object[] out) {
        // Builds lengthFactor * 3 + 1 bytes starting at startFactor * 4 + 109, subtracting
        // table[i] for each later byte, with i starting at tableOffset + 5; lengthFactor 1 gives
        // four bytes.
        int length = lengthFactor * 3 + 1;
        int value = startFactor * 4 + 109;
        byte[] table = METHOD_NAME_BYTES;
        int tableIndex = tableOffset + 4;
        byte[] result = new byte[length];
        int position;
        // With no table, the start value becomes tableIndex minus the length.
        if (table == null) {
            int lengthCopy;
            length = lengthCopy = length;
            position = 0;
            value = tableIndex + -lengthCopy;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[tableIndex];
            position = next;
            // The table byte is subtracted, so a negative entry raises the next value.
            value += -delta;
        }
    }

    /**
     * Decodes a name from {@link #encodedNames} and stores it in {@code out[0]}.
     */
    private static void decodeName(short lengthFactor, short tableFactor, short startOffset, Object[] out) {
        // Builds 16 - lengthFactor * 4 bytes starting at 106 - startOffset; each later byte adds
        // table[i] + 2, with i starting at 19 - tableFactor * 15. lengthFactor must be at most 3
        // to leave room for the first byte, and 2 gives eight bytes.
        int value = 106 - startOffset;
        int length = 16 - lengthFactor * 4;
        byte[] table = encodedNames;
        int tableIndex = 18 - tableFactor * 15;
        byte[] result = new byte[length];
        int position;
        // A null table swaps the start value for tableIndex + length + 2.
        if (table == null) {
            value = tableIndex + length + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            result[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[tableIndex] + 2;
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so checked exceptions escape methods without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(e) to end a
        // branch.
        throw (T) thrown;
    }
}
