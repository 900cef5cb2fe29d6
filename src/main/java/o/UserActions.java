/*
 * UserActions is an Action whose text is built once in the constructor: the format's pattern is
 * filled with the given parts, and the result is wrapped in a shared description format that
 * toString returns. Most interface methods return fixed answers or delegate to providers.
 * getPreferences first runs a cached check before it returns the provider's preferences. It reads
 * a stored timestamp through reflection and reuses a stored values array while that timestamp is
 * fresh; otherwise it recomputes the array from a seed derived from this object and writes the
 * array and the current time back. The private decode helpers turn the static tables into the
 * class, field and method names these reflective lookups need, and resolved Method objects are
 * kept in RuntimeLoader.methodCache under integer keys so later calls skip the lookup.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import o.AnalyticsDatabase_Impl;
import o.getDacCoffeeRedemption;

public final class UserActions implements Action {
    /**
     * Set once in the constructor and returned unchanged by toString, so it never reflects later
     * changes to parts.
     */
    private final String description;
    /**
     * Format whose pattern string is filled with parts when the description is built.
     */
    final ActionFormat score;
    /**
     * Stored as passed, not copied, so later changes by the caller show here but not in
     * description, which was formatted at construction.
     */
    public final String[] parts;
    /**
     * Table read only by decodeStringB.
     */
    public static final byte[] EMPTY_BYTES = {};
    public static final int emptyBytesOffset = 230;
    /**
     * Table read by decodeStringA and indexed directly in getPreferences to produce that decoder's
     * byte arguments.
     */
    public static final byte[] stringData = {};
    public static final int stringOffset = 54;
    /**
     * Table read only by decodeStringD, and indexed in getPreferences for its arguments.
     */
    private static byte[] bytesData = {};
    public static final int bytesOffset = 22;
    /**
     * Table read only by decodeStringC; its chars are mapped one by one before any slice is taken.
     */
    private static char[] charData = {};

    @Override
    public final boolean isEnabled() {
        // Returns false unconditionally; nothing in this class changes it.
        return false;
    }

    @Override
    public final Collection<ActionItem> getItems() {
        // The same static list backs getCards, so both methods hand out one shared object under
        // different element types.
        return (Collection) (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    /**
     * Loads the cached check values, recomputing them when they are unset or stale,
     * reports a mismatch between the first two values and returns the preferences.
     */
    @Override
    public final BraintreeSharedPreferences getPreferences() {
        // Every throwable from the reflective steps below ends in the outer catch, which rethrows
        // it unchanged through sneakyThrow without a throws clause.
        try {
            Object[] values;
            // Leaving this block by break resolved means values came from the stored array;
            // falling out of the stale block means they must be recomputed and stored.
            resolved: {
                stale: {
                    // Freshness check: each break stale below sends control to the recompute path.
                    try {
                        int classId = 2 - android.os.Process.getGidForName("");
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class holderClass = (Class) RuntimeLoader.loadClass(classId, classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 172);
                        // The same three stringData entries (index 22 plus one, 51, 25) are
                        // decoded again when the new time is stored, so this read and that write
                        // name the same field.
                        byte offset = (byte) (stringData[22] + 1);
                        byte base = stringData[51];
                        byte size = stringData[25];
                        Object[] fieldName = new Object[1];
                        decodeStringA(offset, base, size, fieldName);
                        long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A stored value of -1 marks that no time has been recorded yet, which
                        // forces a recompute.
                        if (timestamp == -1L) {
                            break stale;
                        }
                        int[] classSpec = {};
                        byte[] classMask = {};
                        Object[] className = new Object[1];
                        // Empty spec and mask arrays are passed to both decodeStringC calls,
                        // matching the calls that later read the current time for storing.
                        decodeStringC(classSpec, classMask, false, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int[] methodSpec = {};
                        byte[] methodMask = {};
                        Object[] methodName = new Object[1];
                        decodeStringC(methodSpec, methodMask, false, methodName);
                        // Stored values are reused while now is at most timestamp + 1860: with a
                        // stored 10000, a clock value of 11860 keeps them, and 11861 breaks to the
                        // recompute path.
                        if (timestamp + 1860L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any failure while checking freshness becomes a bare RuntimeException,
                        // and the original cause is dropped.
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) RuntimeLoader.loadClass(3 - View.MeasureSpec.getSize(0),
                            (char) (-1 - TextUtils.indexOf("", '0')), 172 - KeyEvent.keyCodeFromString(""));
                    byte[] data = stringData;
                    byte offset = data[19];
                    byte size = data[51];
                    Object[] fieldName = new Object[1];
                    // Field name uses stringData[19] as offset and that byte OR 0x25 as base, the
                    // same arguments used when storing values, so reads and writes use one field.
                    decodeStringA(offset, (byte) (offset | 0x25), size, fieldName);
                    values = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int seed;
                try {
                    Object[] args = {this};
                    // Class and method names for the seed come from decodeStringD with arguments
                    // derived from bytesData[5]; the class uses (key, key, value) and the method
                    // uses (key, value, value - 1).
                    byte key = (byte) (bytesData[5] - 1);
                    byte value = bytesData[5];
                    Object[] className = new Object[1];
                    decodeStringD(key, key, value, className);
                    Class<?> seedClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (bytesData[5] - 1);
                    byte methodValue = bytesData[5];
                    Object[] methodName = new Object[1];
                    decodeStringD(methodKey, methodValue, (byte) (methodValue - 1), methodName);
                    // The seed is an Integer returned by a static one-Object method that receives
                    // this instance.
                    seed = (Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present; the same unwrapping follows every reflective call in
                    // this class.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    // The two-int method receives the seed first and 0 second, and returns the new
                    // values array.
                    args[1] = 0;
                    args[0] = seed;
                    // The first call resolves the method and stores it under this key; later calls
                    // take it straight from the cache.
                    Object method = RuntimeLoader.methodCache.get(-359819679);
                    if (method == null) {
                        Class loaded = (Class) RuntimeLoader.loadClass(TextUtils.indexOf("", "") + 3,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                KeyEvent.getDeadChar(0, 0) + 172);
                        byte size = stringData[19];
                        Object[] methodName = new Object[1];
                        decodeStringA((byte) 44, size, (byte) size, methodName);
                        method = loaded.getMethod((String) methodName[0], int.class, int.class);
                        RuntimeLoader.methodCache.put(-359819679, method);
                    }
                    values = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
                char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class holderClass = (Class) RuntimeLoader.loadClass(classId, classKey,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 171);
                byte[] data = stringData;
                byte offset = data[19];
                byte size = data[51];
                Object[] fieldName = new Object[1];
                decodeStringA(offset, (byte) (offset | 0x25), size, fieldName);
                // The recomputed array replaces the stored one before the time is written, so a
                // failure in between leaves new values beside an old timestamp.
                holderClass.getField((String) fieldName[0]).set(null, values);
                long now;
                try {
                    int[] classSpec = {};
                    byte[] classMask = {};
                    Object[] className = new Object[1];
                    decodeStringC(classSpec, classMask, false, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    int[] methodSpec = {};
                    byte[] methodMask = {};
                    Object[] methodName = new Object[1];
                    decodeStringC(methodSpec, methodMask, false, methodName);
                    // Current time comes from the same decoded class and method as the freshness
                    // check, so both compare on one clock.
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timestampClass = (Class) RuntimeLoader.loadClass(3 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 172 - Gravity.getAbsoluteGravity(0, 0));
                byte[] timestampData = stringData;
                byte timestampOffset = (byte) (timestampData[22] + 1);
                byte timestampBase = timestampData[51];
                byte timestampSize = timestampData[25];
                Object[] timestampField = new Object[1];
                decodeStringA(timestampOffset, timestampBase, timestampSize, timestampField);
                // Storing now starts a new window in which later calls reuse values without
                // recomputing.
                timestampClass.getField((String) timestampField[0]).set(null, timestamp);
            }
            // values is expected to hold int arrays at indexes 0 and 1, whose first elements are
            // compared, and strings at indexes 2 to 8.
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            if (actual != expected) {
                // The seven strings at indexes 2 to 8 are passed to the report in their array
                // order.
                List<String> list = new ArrayList<>();
                list.add((String) values[2]);
                list.add((String) values[3]);
                list.add((String) values[4]);
                list.add((String) values[5]);
                list.add((String) values[6]);
                list.add((String) values[7]);
                list.add((String) values[8]);
                MismatchReport report = new MismatchReport(actual, expected, 1, list);
                // The report is handed to Reporter before its code is read below.
                Reporter.report(report);
                // Moves the high 32 bits of the report code down and sets bit 32; the mask drops
                // sign extension from the arithmetic shift. For example, code 0x0000000500000000
                // gives 0x100000005.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x100000000L;
                Object sender;
                try {
                    Object method = RuntimeLoader.methodCache.get(132409889);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) RuntimeLoader.loadClass(18
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                1239 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("IconCompatParcelizer", null);
                        RuntimeLoader.methodCache.put(132409889, method);
                    }
                    // The static no-argument method returns the receiver used for the
                    // four-argument call below.
                    sender = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportValues = report.values;
                try {
                    // Arguments are the constant 557358752, the derived code, the report's value
                    // list and a null string, in that order.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportValues;
                    args[1] = code;
                    args[0] = 557358752;
                    Object method = RuntimeLoader.methodCache.get(1767713083);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float minVolume = AudioTrack.getMinVolume();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) RuntimeLoader.loadClass((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 14,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1224))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeLoader.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(sender, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            PreferencesProvider instance = PreferencesProvider.INSTANCE;
            // The preferences are returned whether or not a mismatch was reported, so a mismatch
            // never blocks this result.
            return (BraintreeSharedPreferences) PreferencesProvider.getSharedPreferences();
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Action withShipping(Shipping shipping) {
        // The shipping value is passed to AnalyticsDatabase_Impl.write and not stored, and the
        // same instance is returned, so the action does not change.
        AnalyticsDatabase_Impl.write(shipping, "");
        return (Action) this;
    }

    @Override
    public final List<CardClientExtended> getCards() {
        // Returns the same shared static list as getItems.
        return (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final String toString() {
        return this.description;
    }

    @Override
    public final HttpClient getClient() {
        ClientProvider.Companion companion = ClientProvider.companion;
        // No client is held by this action; each call asks ClientProvider.create for one.
        return (HttpClient) ClientProvider.create();
    }

    public UserActions(ActionFormat score, String... parts) {
        // Both arguments go through AnalyticsDatabase_Impl.write before any field is set.
        AnalyticsDatabase_Impl.write(score, "");
        AnalyticsDatabase_Impl.write(parts, "");
        this.score = score;
        this.parts = parts;
        String descriptionFormat = ActionStatus.ErrorType.DESCRIPTION_FORMAT;
        Object[] descriptionArgs = new Object[1];
        String pattern = score.pattern;
        Object[] patternArgs = Arrays.copyOf(parts, parts.length);
        // Fills the pattern with a copy of parts: pattern "%s-%s" with parts {"a","b"} gives
        // "a-b". String.format throws if the pattern needs more arguments than parts supplies and
        // ignores extras.
        String formatted = String.format(pattern, Arrays.copyOf(patternArgs, patternArgs.length));
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(formatted, "");
        descriptionArgs[0] = formatted;
        // The formatted text is the only argument to the shared description format, and the result
        // becomes the value toString returns.
        String format = String.format(descriptionFormat, Arrays.copyOf(descriptionArgs, 1));
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(format, "");
        this.description = format;
    }

    /**
     * Decodes a string from {@link #charData}: maps every char, takes a slice,
     * optionally transforms masked chars, rotates, reverses and shifts it.
     */
    private static void decodeStringC(int[] spec, byte[] mask, boolean reverse, Object[] out) {
        try {
            // A shared index holder; in the mask pass it is moved forward only by a reflected
            // call, while the reverse and shift passes set it directly.
            IndexHolder cursor = new IndexHolder();
            // spec must hold at least four entries: slice start, slice length, shift amount and
            // rotation amount.
            int start = spec[0];
            int size = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = UserActions.charData;
            if (chars != null) {
                int total = chars.length;
                char[] mapped = new char[total];
                // Each table char goes through a reflected one-int method before slicing, so the
                // slice is taken from mapped chars, not raw ones.
                for (int i = 0; i < total; i++) {
                    char c = chars[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = RuntimeLoader.methodCache.get(1197973508);
                        if (method == null) {
                            Class loaded = (Class) RuntimeLoader.loadClass(TextUtils.lastIndexOf("", '0', 0)
                                    + 13, (char) Color.blue(0), AndroidCharacter.getMirror('0') + 903);
                            byte offset = (byte) -1;
                            byte key = (byte) (offset + 1);
                            Object[] methodName = new Object[1];
                            // Offset -1 with keys 0 gives decodeStringB a length of one, so the
                            // name is built from valueKey alone and EMPTY_BYTES is never read.
                            decodeStringB(offset, key, (byte) key, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class);
                            RuntimeLoader.methodCache.put(1197973508, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                }
                chars = mapped;
            }
            char[] result = new char[size];
            // Copies chars start to start + size - 1; a slice past the table end makes arraycopy
            // throw.
            System.arraycopy(chars, start, result, 0, size);
            if (mask != null) {
                char[] masked = new char[size];
                cursor.index = 0;
                // Previous output starts as '\0', so the first char is transformed against zero.
                char previous = '\0';
                while (cursor.index < size) {
                    // A mask entry of 1 selects one two-int method and any other value selects a
                    // second one; both receive the current char and the previous output char.
                    if (mask[cursor.index] == 1) {
                        int position = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeLoader.methodCache.get(133023594);
                            if (method == null) {
                                method = ((Class) RuntimeLoader.loadClass(MotionEvent.axisFromString("") + 17,
                                        (char) (45781 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        1073 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", int.class, int.class);
                                RuntimeLoader.methodCache.put(133023594, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = charValue;
                    } else {
                        int position = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeLoader.methodCache.get(575741816);
                            if (method == null) {
                                int classId = 23 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) RuntimeLoader.loadClass(classId,
                                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        1160 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                RuntimeLoader.methodCache.put(575741816, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = charValue;
                    }
                    // Feeding each output char into the next step makes every output depend on all
                    // chars before it.
                    previous = masked[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        // The holder is passed as both arguments; cursor.index is changed in this
                        // loop only by this call, so the loop ends only if that method advances
                        // it.
                        args[0] = cursor;
                        Object method = RuntimeLoader.methodCache.get(1857640729);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 16,
                                    (char) (android.os.Process.myPid() >> 22), 1103 - (KeyEvent.getMaxKeyCode() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            RuntimeLoader.methodCache.put(1857640729, method);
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
                result = masked;
            }
            int index;
            // Rotates left by rotation: "abcde" with rotation 2 gives split 3 and the result
            // "cdeab". A rotation larger than size makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[size];
                index = 0;
                System.arraycopy(result, 0, copy, 0, size);
                int split = size - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            } else {
                index = 0;
            }
            // Reverses in place order: "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[size];
                while (true) {
                    cursor.index = index;
                    if (cursor.index >= size) {
                        break;
                    }
                    reversed[cursor.index] = result[size - cursor.index - 1];
                    index = cursor.index + 1;
                }
                result = reversed;
            }
            // Subtracts spec[2] from every char only when it is positive; a shift of 1 turns 'e'
            // into 'd'.
            if (shift > 0) {
                int next = 0;
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= size) {
                        break;
                    }
                    result[cursor.index] = (char) (result[cursor.index] - spec[2]);
                    next = cursor.index + 1;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a string from {@link #stringData} into out[0]. */
    private static void decodeStringA(short offset, byte base, short length, Object[] out) {
        // Output length is length + 4. The first byte is 114 - base, and each next byte adds the
        // next table entry minus 15, reading from offset + 4 onward.
        int size = length + 4;
        byte[] data = stringData;
        int value = 114 - base;
        int index = offset + 4;
        byte[] bytes = new byte[size];
        int position = 0;
        int last = size - 1;
        if (data == null) {
            index++;
            value = (value + last) - 15;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte-0 String constructor maps each byte to the char with that unsigned
                // value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = data[index];
            index++;
            // Sums grow in an int and are cut to a byte when stored, so values wrap modulo 256.
            value = (value + step) - 15;
            position = next;
        }
    }

    /** Decodes a string from {@link #EMPTY_BYTES} into out[0]. */
    private static void decodeStringB(int offset, byte lengthKey, byte valueKey, Object[] out) {
        // Length is 1 - lengthKey * 3 and the first byte is valueKey * 3 + 66. Each later byte
        // adds the table entry at an index that starts at offset + 5.
        int index = offset + 4;
        int length = 1 - lengthKey * 3;
        int value = valueKey * 3 + 66;
        byte[] data = EMPTY_BYTES;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            // With length one the loop returns after the first byte, before any table read.
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
        }
    }

    /** Decodes a string from {@link #bytesData} into out[0]. */
    private static void decodeStringD(short lengthKey, byte indexKey, short valueKey, Object[] out) {
        // Length is 16 - lengthKey * 4; lengthKey 3 gives four bytes. Reading starts at 19 -
        // indexKey * 15, and a length of zero or less makes the array allocation throw.
        int index = 19 - indexKey * 15;
        byte[] data = bytesData;
        int length = 16 - lengthKey * 4;
        int start = valueKey + 105;
        byte[] bytes = new byte[length];
        int value = length - 1;
        decoded: {
            int step;
            int position;
            int last;
            if (data == null) {
                step = start;
                position = 0;
                last = value;
            } else {
                int first = 0;
                // The first byte is valueKey + 105; for a one-byte result the labelled break skips
                // the loop and the table.
                bytes[first] = (byte) start;
                position = first + 1;
                if (first == value) {
                    break decoded;
                }
                step = data[index];
                last = value;
                value = start;
            }
            while (true) {
                index++;
                int current = position;
                // Each later byte is the previous value minus the table entry plus 2, cut to a
                // byte when stored.
                value = value - step + 2;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                step = data[index];
            }
        }
        out[0] = new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
