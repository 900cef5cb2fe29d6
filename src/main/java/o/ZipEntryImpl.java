/*
 * Holds one archive entry's name, size, compression method, partial and end-of-archive flags and
 * header bytes, and gives them value-style equality and text. Before hashCode returns a hash, it
 * runs a check through classes and members reached by reflection. Their names come from the static
 * decoders, and the resolved methods are cached in RuntimeClassCache.methodCache under integer
 * keys. A stamp and an array of check values are kept in static fields of a loaded class. The
 * stamp decides whether the stored values are reused or rebuilt. When the two codes in those
 * values differ, a ChecksumMismatch is built and passed on to reporting calls before the hash is
 * computed.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ZipEntryImpl extends ZipEntryRecord
{
    /**
     * decodeStringD reads its source bytes from this array, but only for output bytes after the
     * first.
     */
    public static final byte[] emptyBytes = {};
    public static final int stringOffset;
    /**
     * decodeStringE reads its source bytes from this array, and hashCode reads element 5 to build
     * the seeds it passes to decodeStringE.
     */
    private static byte[] encodedTable;
    /**
     * decodeStringB reads its source bytes from this array. hashCode also indexes it directly
     * (elements 0, 8, 19 and 51) to build the seeds it passes to decodeStringB.
     */
    public static final byte[] encodedBytes;
    public static final int cipherKey;
    public static final int encodedLength;
    /**
     * decodeChars combines this value with a fixed constant to mask each decoded long before the
     * long is narrowed to a char.
     */
    private static long xorKey;
    private final String name;
    private final long size;
    private final int compressionMethod;
    private final boolean isPartial;
    private final boolean isEndOfArchive;
    private final byte[] headerBytes;
    
    static {
        stringOffset = 62;
        encodedBytes = new byte[] {};
        encodedLength = 93;
        encodedTable = new byte[] {};
        cipherKey = 228;
        ZipEntryImpl.xorKey = 6886238113250031594L;
    }
    
    /**
     * The header array reference is kept as passed, and headerBytes() hands back that same array.
     * A change made through either reference alters what equals and hashCode see.
     */
    ZipEntryImpl(final String s, final long n, final int compressionMethod, final boolean partial, final boolean endOfArchive, final byte[] headerBytes) {
        this.name = s;
        this.size = n;
        this.compressionMethod = compressionMethod;
        this.isPartial = partial;
        this.isEndOfArchive = endOfArchive;
        this.headerBytes = headerBytes;
    }
    
    /**
     * Builds a string from a char array in two passes over a shared DecoderState, whose read
     * member is seeded and whose index member is the cursor. The first pass turns each char into a
     * masked long through a reflected call. The second pass narrows each long to a char. The
     * result goes to out[0] instead of being returned.
     */
    private static void decodeChars(final int seed, final char[] array, final Object[] out) {
        try {
            final DecoderState state = new DecoderState();
            state.read = seed;
            final int length = array.length;
            final long[] decoded = new long[length];
            state.index = 0;
            // The loop body never increments state.index itself. The loop ends only because the
            // reflected call made after each element advances the cursor, so that call must stay
            // inside the loop.
            while (state.index < array.length) {
                final int position = state.index;
                final char c = array[state.index];
                long longValue;
                try {
                    final Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The method is looked up first in the cache. Only on a miss is a class loaded
                    // and the method resolved, and then it is stored under the same key for later
                    // calls.
                    Object method = RuntimeClassCache.methodCache.get(1508085522);
                    if (method == null) {
                        // These key values are built from platform queries. Changing any operand
                        // changes the arguments passed to loadClass.
                        final int classKey = ImageFormat.getBitsPerPixel(0) + 25;
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) RuntimeClassCache.loadClass(classKey,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                Drawable.resolveOpacity(0, 0) + 1280))
                                .getMethod("", int.class, Object.class, Object.class);
                        RuntimeClassCache.methodCache.put(1508085522, method);
                    }
                    // This is a static call that passes the char's code and the state twice, and
                    // its result must be a Long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The stored value is the call's result XOR-ed with xorKey and a fixed constant.
                // The index is taken before the reflected advance call runs.
                decoded[position] = longValue ^ (ZipEntryImpl.xorKey ^ 0x95DEF1FDA989040EL);
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = RuntimeClassCache.methodCache.get(15420553);
                    if (method == null) {
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        final int classKey = 55 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        final char classChar = (char) (63039 - (byte) KeyEvent.getModifierMetaStateMask());
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        final Class ownerClass = (Class) RuntimeClassCache.loadClass(classKey, classChar,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 677);
                        final byte offsetSeed = (byte) 0;
                        final byte valueSeed = (byte) offsetSeed;
                        final Object[] methodName = new Object[1];
                        // The method name is decoded here only when the cache has no entry for
                        // this key.
                        decodeStringD(offsetSeed, valueSeed, (byte) valueSeed, methodName);
                        method = ownerClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeClassCache.methodCache.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass keeps the low 16 bits of each long as a char.
            final char[] chars = new char[length];
            // The first pass left the cursor at the end of the array, so it has to be reset before
            // it can be walked again.
            state.index = 0;
            while (state.index < array.length) {
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = RuntimeClassCache.methodCache.get(15420553);
                    if (method == null) {
                        // Uses the same cache key as the first pass, so the first pass to miss
                        // fills the entry for both. On a miss here, the class arguments come from
                        // different platform queries.
                        final Class ownerClass = (Class) RuntimeClassCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 56, (char) (63040 - Color.argb(0, 0, 0, 0)),
                                TextUtils.indexOf("", "", 0, 0) + 678);
                        final byte offsetSeed = (byte) 0;
                        final byte valueSeed = (byte) offsetSeed;
                        final Object[] methodName = new Object[1];
                        decodeStringD(offsetSeed, valueSeed, (byte) valueSeed, methodName);
                        method = ownerClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeClassCache.methodCache.put(15420553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Produces lengthSeed + 4 bytes. The first byte is 114 - valueSeed, and each later byte is the
     * previous byte minus encodedBytes[index] minus 15, reading from offsetSeed + 4 upward. For
     * example, lengthSeed 1 gives 5 bytes and reads 4 table entries.
     */
    private static void decodeStringB(final int offsetSeed, final short lengthSeed, final int valueSeed, final Object[] out) {
        final int length = lengthSeed + 4;
        int index = offsetSeed + 4;
        int value = 114 - valueSeed;
        final byte[] encodedBytes = ZipEntryImpl.encodedBytes;
        final byte[] result = new byte[length];
        final int last = length - 1;
        int position;
        if (encodedBytes == null) {
            position = 0;
            value = index++ + -value - 15;
        }
        else {
            position = 0;
        }
        while (true) {
            // The byte is written before the end test. The final byte is therefore stored, and
            // exactly length - 1 table entries are read.
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) puts 0 in each char's high byte, so each byte becomes
                // a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            final byte b = encodedBytes[index];
            index++;
            value = value + -b - 15;
        }
    }
    
    /**
     * Produces 1 - 2 * lengthSeed bytes. The first byte is valueSeed * 4 + 106, and each later
     * byte adds emptyBytes[index], starting at index 4 - 2 * offsetSeed.
     */
    private static void decodeStringD(final byte offsetSeed, final byte valueSeed, final byte lengthSeed, final Object[] out) {
        int value = valueSeed * 4 + 106;
        final int length = 1 - lengthSeed * 2;
        final byte[] emptyBytes = ZipEntryImpl.emptyBytes;
        int index = 4 - offsetSeed * 2;
        final byte[] result = new byte[length];
        int position = -1;
        final int last = length - 1;
        if (emptyBytes == null) {
            value = index++ + value;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            final byte b = emptyBytes[index];
            index++;
            value += b;
        }
    }
    
    /**
     * Produces 16 - 2 * lengthSeed bytes, starting from 106 - valueSeed. The index is raised
     * before each table read, so the first entry read is 19 - 15 * offsetSeed, for example 4 when
     * offsetSeed is 1. Each later byte is the previous byte minus the table entry plus 2.
     */
    private static void decodeStringE(final short lengthSeed, final byte offsetSeed, final short valueSeed, final Object[] out) {
        final byte[] encodedTable = ZipEntryImpl.encodedTable;
        int value = 106 - valueSeed;
        int index = 18 - offsetSeed * 15;
        final int length = 16 - lengthSeed * 2;
        final byte[] result = new byte[length];
        int position;
        if (encodedTable == null) {
            value = index - length + 2;
            position = 0;
        }
        else {
            position = 0;
        }
        while (true) {
            index++;
            final int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value - encodedTable[index] + 2;
            position = next;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any ZipEntryRecord can compare equal, and the other side is read through its accessors.
        if (o instanceof ZipEntryRecord) {
            final ZipEntryRecord other = (ZipEntryRecord)o;
            final String name = this.name;
            compare: {
                // Two null names match each other, and a null name never matches a non-null one.
                if (name == null) {
                    if (other.name() != null) {
                        break compare;
                    }
                }
                else if (!name.equals(other.name())) {
                    break compare;
                }
                // For another ZipEntryImpl, the header field is read directly instead of through
                // headerBytes(). Arrays.equals compares contents and treats two null arrays as
                // equal.
                if (this.size == other.size() && this.compressionMethod == other.compressionMethod() && this.isPartial == other.read() && this.isEndOfArchive == other.write() && Arrays.equals(this.headerBytes, other instanceof ZipEntryImpl ? ((ZipEntryImpl) other).headerBytes : other.headerBytes())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    // Refreshes the cached check values when needed and reports a mismatch before hashing.
    @Override
    public final int hashCode() {
        // Leaving the refresh block means the check values must be rebuilt. Leaving the resolved
        // block means the stored values can be reused. Either way, control reaches the comparison
        // of the two codes.
        try {
            Object[] checkValues;
            resolved: {
                byte fieldOffsetSeed;
                refresh: {
                    try {
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        final Class stateClass = (Class) RuntimeClassCache.loadClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 2, (char) (AndroidCharacter.getMirror('0') - 48),
                                MotionEvent.axisFromString("") + 173);
                        // This seed is declared outside the try because it is also needed later,
                        // to decode the stamp field's name when a new stamp is stored.
                        fieldOffsetSeed = (byte) 47;
                        final byte lengthSeed = (byte) encodedBytes[8];
                        final byte valueSeed = (byte) -encodedBytes[51];
                        final Object[] fieldName = new Object[1];
                        decodeStringB(fieldOffsetSeed, lengthSeed, valueSeed, fieldName);
                        final long cachedStamp = stateClass.getField((String) fieldName[0]).getLong(null);
                        // A stamp of -1 sends control to the rebuild path without the time
                        // comparison.
                        if (cachedStamp == -1L) {
                            break refresh;
                        }
                        final int classSeed = TextUtils.indexOf("", "", 0, 0) + 1381;
                        final char[] classChars = {};
                        final Object[] className = new Object[1];
                        decodeChars(classSeed, classChars, className);
                        final Class<?> sourceClass = Class.forName((String) className[0]);
                        final int methodSeed = TextUtils.indexOf("", "", 0, 0) + 63823;
                        final char[] methodChars = {};
                        final Object[] methodName = new Object[1];
                        decodeChars(methodSeed, methodChars, methodName);
                        // The stored values are rebuilt when the stamp plus 1991 is below the
                        // result of the reflected no-argument call. With a stamp of 10000, a
                        // result of 12000 rebuilds (11991 < 12000), while a result of 11000 reuses
                        // the stored values.
                        if (cachedStamp + 1991L < ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Reuse path. The field name here is decoded from encodedBytes[19] and
                    // -encodedBytes[51], the same seeds the rebuild path uses when it stores the
                    // values, so both paths address the same field.
                    final Class stateClass = (Class) RuntimeClassCache.loadClass(3 - View.MeasureSpec.getSize(0),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 172);
                    final byte[] table = encodedBytes;
                    final byte offsetSeed = (byte) table[19];
                    final byte lengthSeed = (byte) -table[51];
                    final Object[] fieldName = new Object[1];
                    decodeStringB(offsetSeed, lengthSeed, (byte) (lengthSeed - 4), fieldName);
                    checkValues = (Object[]) stateClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int checkCode;
                try {
                    // The helper receives this entry and must return an Integer. Its result is the
                    // code passed to the next call.
                    final Object[] args = {this};
                    final byte classLengthSeed = (byte) (encodedTable[5] - 1);
                    final byte classOffsetSeed = (byte) classLengthSeed;
                    final Object[] className = new Object[1];
                    decodeStringE(classLengthSeed, classOffsetSeed, (byte) classOffsetSeed, className);
                    final Class<?> helperClass = Class.forName((String) className[0]);
                    final byte methodLengthSeed = (byte) (encodedTable[5] - 1);
                    final byte methodOffsetSeed = (byte) encodedTable[5];
                    final Object[] methodName = new Object[1];
                    decodeStringE(methodLengthSeed, methodOffsetSeed, (byte) methodOffsetSeed, methodName);
                    checkCode = (Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Passes the code and 0 to the cached method, which must return an Object[] of
                // check values.
                try {
                    final Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = checkCode;
                    Object method = RuntimeClassCache.methodCache.get(-359819679);
                    if (method == null) {
                        final int classKey = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        final float length = PointF.length(0.0F, 0.0F);
                        final Class ownerClass = (Class) RuntimeClassCache.loadClass(classKey,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.indexOf("", '0') + 173);
                        final byte offsetSeed = (byte) (encodedBytes[0] - 1);
                        final byte lengthSeed = (byte) encodedBytes[19];
                        final Object[] methodName = new Object[1];
                        decodeStringB(offsetSeed, lengthSeed, (byte) lengthSeed, methodName);
                        method = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                        RuntimeClassCache.methodCache.put(-359819679, method);
                    }
                    checkValues = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final long uptimeMillis = SystemClock.uptimeMillis();
                final int classKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
                final char classChar = (char) Color.blue(0);
                final long uptimeMillisAgain = SystemClock.uptimeMillis();
                final Class stateClass = (Class) RuntimeClassCache.loadClass(classKey, classChar,
                        (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1) + 171);
                final byte[] table = encodedBytes;
                final byte offsetSeed = (byte) table[19];
                final byte lengthSeed = (byte) -table[51];
                final Object[] fieldName = new Object[1];
                decodeStringB(offsetSeed, lengthSeed, (byte) (lengthSeed - 4), fieldName);
                // Stores the new values in the field that the reuse path reads, so later calls can
                // skip the rebuild.
                stateClass.getField((String) fieldName[0]).set(null, checkValues);
                long currentStamp;
                try {
                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                    final int classSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1380;
                    final char[] classChars = {};
                    final Object[] className = new Object[1];
                    decodeChars(classSeed, classChars, className);
                    final Class<?> sourceClass = Class.forName((String) className[0]);
                    final int methodSeed = 63823 - (ViewConfiguration.getEdgeSlop() >> 16);
                    final char[] methodChars = {};
                    final Object[] methodName = new Object[1];
                    decodeChars(methodSeed, methodChars, methodName);
                    // The current value is fetched through the same kind of reflected call that
                    // the probe compares against.
                    currentStamp = ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                final Long boxedStamp = currentStamp;
                final int stampClassKey = 2 - TextUtils.indexOf("", '0');
                final char stampClassChar = (char) View.combineMeasuredStates(0, 0);
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final Class stampClass = (Class) RuntimeClassCache.loadClass(stampClassKey, stampClassChar,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 171);
                final byte[] stampTable = encodedBytes;
                final byte stampLengthSeed = (byte) stampTable[8];
                final byte stampValueSeed = (byte) -stampTable[51];
                final Object[] stampFieldName = new Object[1];
                // The name is decoded with the probe's seeds (fieldOffsetSeed, encodedBytes[8] and
                // -encodedBytes[51]), so the stamp written here is the one the next call's probe
                // reads.
                decodeStringB(fieldOffsetSeed, stampLengthSeed, stampValueSeed, stampFieldName);
                stampClass.getField((String) stampFieldName[0]).set(null, boxedStamp);
            }
            // Elements 0 and 1 must be int arrays, compared at index 0, and elements 2 through 8
            // must be strings, so the array needs at least 9 elements.
            final int expected = ((int[]) checkValues[1])[0];
            final int actual = ((int[]) checkValues[0])[0];
            if (actual != expected) {
                final List<String> details = new ArrayList<>();
                details.add((String) checkValues[2]);
                details.add((String) checkValues[3]);
                details.add((String) checkValues[4]);
                details.add((String) checkValues[5]);
                details.add((String) checkValues[6]);
                details.add((String) checkValues[7]);
                details.add((String) checkValues[8]);
                // The mismatch takes the two codes, the constant 1 and the seven detail strings,
                // and MismatchReporter receives it before the reflected reporter.
                final ChecksumMismatch mismatch = new ChecksumMismatch(actual, expected, 1, details);
                MismatchReporter.read(mismatch);
                // Moves the high 32 bits of code() into the low half and sets bit 32. For example,
                // 0x0000_0005_0000_0009 becomes 0x1_0000_0005. The mask discards the sign bits
                // that the arithmetic shift brings in.
                final long packed = mismatch.code() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object method = RuntimeClassCache.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) RuntimeClassCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 17, (char) ExpandableListView.getPackedPositionType(0L), Color.blue(0) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        RuntimeClassCache.methodCache.put(132409889, method);
                    }
                    // The reporter object comes from a static call with no arguments, and the
                    // later call is made on it.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final List<String> messages = mismatch.write;
                try {
                    // The arguments are a fixed int, the packed value, the mismatch's messages
                    // list and a null string, in that order.
                    final Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = messages;
                    args[1] = packed;
                    args[0] = 1783828337;
                    Object method = RuntimeClassCache.methodCache.get(1767713083);
                    if (method == null) {
                        final int classKey = TextUtils.indexOf("", '0', 0) + 15;
                        final float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) RuntimeClassCache.loadClass(classKey,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeClassCache.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The hash is computed whether or not a mismatch was reported. A mismatch does not
            // change the result.
            final String name = this.name;
            int hashCode;
            if (name == null) {
                hashCode = 0;
            }
            else {
                hashCode = name.hashCode();
            }
            final long size = this.size;
            // Each step multiplies by 1000003 and XORs in the next field, after the size's folded
            // halves are mixed with the name term. The booleans contribute 1231 or 1237, as
            // Boolean.hashCode does. Arrays.hashCode uses the header's contents, matching the
            // content comparison in equals.
            return (((((int)(size ^ size >>> 32) ^ (hashCode ^ 0xF4243) * 1000003) * 1000003 ^ this.compressionMethod) * 1000003 ^ (this.isPartial ? 1231 : 1237)) * 1000003 ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003 ^ Arrays.hashCode(this.headerBytes);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @Override
    final long size() {
        return this.size;
    }
    
    @Override
    final String name() {
        return this.name;
    }
    
    @Override
    final byte[] headerBytes() {
        return this.headerBytes;
    }
    
    @Override
    final int compressionMethod() {
        return this.compressionMethod;
    }
    
    /**
     * Returns the partial flag, which equals pairs with read() on the other entry.
     */
    @Override
    final boolean read() {
        return this.isPartial;
    }
    
    @Override
    public final String toString() {
        final String name = this.name;
        final long size = this.size;
        final int compressionMethod = this.compressionMethod;
        final boolean isPartial = this.isPartial;
        final boolean isEndOfArchive = this.isEndOfArchive;
        final String string = Arrays.toString(this.headerBytes);
        final String s = "ZipEntry{name=";
        // The capacity adds the fixed label lengths to the name and header text lengths.
        // String.valueOf covers a null name, which is printed as null.
        final StringBuilder sb = new StringBuilder(s.length() + 70 + (56 + String.valueOf(name).length() + String.valueOf(string).length()));
        sb.append(s);
        sb.append(name);
        sb.append(", size=");
        sb.append(size);
        sb.append(", compressionMethod=");
        sb.append(compressionMethod);
        sb.append(", isPartial=");
        sb.append(isPartial);
        sb.append(", isEndOfArchive=");
        sb.append(isEndOfArchive);
        sb.append(", headerBytes=");
        sb.append(string);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Returns the end-of-archive flag, which equals pairs with write() on the other entry.
     */
    @Override
    final boolean write() {
        return this.isEndOfArchive;
    }
    
    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...) so that every
        // path visibly ends.
        throw (T) thrown;
    }
}
