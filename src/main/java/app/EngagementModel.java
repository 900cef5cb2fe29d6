/*
 * Returns a stored collaborator from getSearchResult, but first runs a check through methods and
 * fields found by reflection, with names built at runtime from static byte and char tables. The
 * check result is cached in static fields together with a stamp, and is recomputed when the stamp
 * is unset or too old. When the two values in the result differ, a CheckReport is built and passed
 * to ReportDispatcher and to a reporter object fetched by reflection. Every reflected Method is
 * cached in ReflectionCache.methods under a fixed int key, so each lookup happens once per key.
 * The decode helpers share the static tables set in the static initializer.
 */
package app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * All collaborator fields are final and set only in the nine-argument constructor, so an instance
 * does not change after it is built; the static tables are shared by all instances.
 */
public final class EngagementModel implements EngagementProvider {
    /**
     * Source of the byte deltas that decodeStringB reads while building a name.
     */
    public static final byte[] fallbackBytes = {};
    public static final int keyLengthA;
    /**
     * Source of the byte deltas for decodeStringA; callers also take its size, offset and seed
     * arguments from fixed positions in this same array.
     */
    public static final byte[] encodedBytes;
    public static final int keyLengthB;
    /**
     * Source of the byte deltas for decodeStringC; getSearchResult also derives that helper's
     * arguments from element 5 of this array.
     */
    private static byte[] secondaryBytes;
    public static final int keyLengthC;
    /**
     * Character table that decodeChars passes, one char at a time, through a reflected mapper
     * before it looks anything up in it; when it is null, decodeChars skips that mapping step.
     */
    private static char[] charTable;
    /**
     * decodeChars passes this char through the same mapper to get the row width of the lookup
     * table.
     */
    private static char defaultChar;
    public final DefaultInteractionEngagement engagement;
    public final ValueSource<PointF, PointF> sender;
    public final Engagement baseEngagement;
    /**
     * Private, so getSearchResult is the only way to read it, and reading it always runs the check
     * first.
     */
    private final MessageCenterViewModelUtilsKt searchResult;
    public final ModelFactory modelFactory;
    public final MessageCenterViewModelUtilsKt item1;
    public final MessageCenterViewModelUtilsKt customResult;
    public final MessageCenterViewModelUtilsKt mediaItem;
    public final MessageCenterViewModelUtilsKt itemReceiver;

    static {
        // The static initializer runs once, when the class is initialized, so the tables are in
        // place before any decode helper can be called.
        keyLengthA = 75;
        encodedBytes = new byte[]{};
        keyLengthB = 188;
        secondaryBytes = new byte[]{};
        keyLengthC = 36;
        charTable = new char[]{};
        defaultChar = '\u5460';
    }

    /**
     * Leaves every collaborator null, so getSearchResult on such an instance still runs its check
     * and then returns null.
     */
    public EngagementModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no null checks; the object references are shared with
     * the caller, not copied here.
     */
    public EngagementModel(DefaultInteractionEngagement engagement, ValueSource<PointF, PointF> sender,
            Engagement baseEngagement, MessageCenterViewModelUtilsKt searchResult, ModelFactory modelFactory,
            MessageCenterViewModelUtilsKt item1, MessageCenterViewModelUtilsKt customResult,
            MessageCenterViewModelUtilsKt mediaItem, MessageCenterViewModelUtilsKt itemReceiver) {
        this.engagement = engagement;
        this.sender = sender;
        this.baseEngagement = baseEngagement;
        this.searchResult = searchResult;
        this.modelFactory = modelFactory;
        this.item1 = item1;
        this.customResult = customResult;
        this.mediaItem = mediaItem;
        this.itemReceiver = itemReceiver;
    }

    /**
     * The labeled blocks steer control: breaking out of recompute falls through to the fresh
     * computation, which stores new check data and a new stamp, while breaking out of resolved
     * skips that computation and uses the cached data. Both paths end at the comparison, and the
     * method returns searchResult in either case.
     */
    public final MessageCenterViewModelUtilsKt getSearchResult() {
        try {
            Object[] checkData;
            resolved: {
                recompute: {
                    // The cached check data is reused unless its stamp is unset or too old.
                    try {
                        // The holder class comes from ReflectionCache.loadClass, with its three
                        // arguments computed from platform calls, and the stamp field's name is
                        // decoded from encodedBytes.
                        int classId = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class holder = (Class) ReflectionCache.loadClass(classId,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 172);
                        byte size = (byte) encodedBytes[25];
                        byte offset = (byte) encodedBytes[22];
                        byte seed = (byte) encodedBytes[51];
                        Object[] fieldName = new Object[1];
                        decodeStringA(size, offset, seed, fieldName);
                        long stamp = holder.getField((String) fieldName[0]).getLong(null);
                        // A stored stamp of -1 means no check has run yet, so the data has to be
                        // computed.
                        if (stamp == -1L) {
                            break recompute;
                        }
                        char[] encodedClass = {};
                        int classLength = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte classShift = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35);
                        Object[] className = new Object[1];
                        decodeChars(encodedClass, classLength, classShift, className);
                        Class<?> stampSource = Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        int methodLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 15;
                        byte methodShift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 62);
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethod, methodLength, methodShift, methodName);
                        // The stamp is stale when it plus 1940 is less than the current value
                        // returned by the reflected static method. For example, a stamp of 1000
                        // against a current value of 3000 gives 2940 < 3000, so the data is
                        // recomputed; against 2900 the cached data is reused.
                        if (stamp + 1940L < ((Long) stampSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break recompute;
                        }
                    } catch (Exception e) {
                        // Any reflection failure while reading the stamp becomes a
                        // RuntimeException that carries no cause.
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ReflectionCache.loadClass(3
                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 171 - MotionEvent.axisFromString(""));
                    byte[] bytes = encodedBytes;
                    byte size = (byte) bytes[51];
                    byte offset = (byte) -bytes[13];
                    Object[] fieldName = new Object[1];
                    decodeStringA(size, offset, (byte) (offset & 0x25), fieldName);
                    checkData = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int checkValue;
                try {
                    // The current instance is passed to a reflected static method that takes an
                    // Object, and the int it returns becomes the first argument of the next call.
                    Object[] args = {this};
                    byte seed = (byte) (secondaryBytes[5] - 1);
                    byte offset = (byte) seed;
                    Object[] className = new Object[1];
                    decodeStringC(seed, offset, (byte) offset, className);
                    Class<?> checker = Class.forName((String) className[0]);
                    byte methodSeed = (byte) secondaryBytes[5];
                    byte methodOffset = (byte) methodSeed;
                    Object[] methodName = new Object[1];
                    decodeStringC(methodSeed, methodOffset, (byte) (methodOffset - 1), methodName);
                    checkValue = (Integer) checker.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // When reflection wraps a failure, its cause is rethrown so the callee's own
                    // throwable reaches the caller; any other throwable is rethrown as is. The
                    // same unwrapping follows every reflected call in this file.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The arguments go in as (checkValue, 0). The Method is looked up once and
                    // kept under key -359819679, so later calls skip getMethod.
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = checkValue;
                    Object method = ReflectionCache.methods.get(-359819679);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 172 - TextUtils.getCapsMode("", 0, 0));
                        byte size = (byte) encodedBytes[19];
                        byte seed = (byte) encodedBytes[19];
                        Object[] methodName = new Object[1];
                        decodeStringA(size, (byte) (size | 0x2b), seed, methodName);
                        method = holder.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methods.put(-359819679, method);
                    }
                    checkData = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new array is written back to the field that the cached path reads, so the
                // next call within the time window can reuse it.
                int classId = View.resolveSize(0, 0) + 3;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class holder = (Class) ReflectionCache.loadClass(classId,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        172 - TextUtils.getCapsMode("", 0, 0));
                byte[] bytes = encodedBytes;
                byte size = (byte) bytes[51];
                byte offset = (byte) -bytes[13];
                Object[] fieldName = new Object[1];
                decodeStringA(size, offset, (byte) (offset & 0x25), fieldName);
                holder.getField((String) fieldName[0]).set(null, checkData);
                // The current stamp is fetched with the same class and method names used in the
                // staleness test. It is stored only after the data is in place, so a stamp is
                // never written before its data.
                long currentStamp;
                try {
                    char[] encodedClass = {};
                    int classLength = 22 - TextUtils.getOffsetBefore("", 0);
                    byte classShift = (byte) (KeyEvent.getDeadChar(0, 0) + 35);
                    Object[] className = new Object[1];
                    decodeChars(encodedClass, classLength, classShift, className);
                    Class<?> stampSource = Class.forName((String) className[0]);
                    char[] encodedMethod = {};
                    int methodLength = 15 - View.MeasureSpec.getSize(0);
                    byte methodShift = (byte) (62 - (android.os.Process.myPid() >> 22));
                    Object[] methodName = new Object[1];
                    decodeChars(encodedMethod, methodLength, methodShift, methodName);
                    currentStamp = ((Long) stampSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = currentStamp;
                Class stampHolder = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 3,
                        (char) (Color.rgb(0, 0, 0) + 16777216), Color.argb(0, 0, 0, 0) + 172);
                byte[] stampBytes = encodedBytes;
                byte stampSize = (byte) stampBytes[25];
                byte stampOffset = (byte) stampBytes[22];
                byte stampSeed = (byte) stampBytes[51];
                Object[] stampField = new Object[1];
                decodeStringA(stampSize, stampOffset, stampSeed, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stamp);
            }
            // checkData must hold int arrays at indices 0 and 1 and Strings at indices 2 through
            // 8; only the first element of each array is compared.
            int expected = ((int[]) checkData[1])[0];
            int actual = ((int[]) checkData[0])[0];
            if (actual != expected) {
                // Values differ: build a report from the check data and hand it on.
                List<String> details = new ArrayList<>();
                // The seven strings at indices 2 through 8 are added in index order, so the
                // report's list has the same order.
                details.add((String) checkData[2]);
                details.add((String) checkData[3]);
                details.add((String) checkData[4]);
                details.add((String) checkData[5]);
                details.add((String) checkData[6]);
                details.add((String) checkData[7]);
                details.add((String) checkData[8]);
                // The report takes the differing values, actual first, along with the constant 1
                // and the detail list.
                CheckReport report = new CheckReport(actual, expected, 1, details);
                ReportDispatcher.dispatch(report);
                // Java applies the shift first, then the mask, then the OR: the upper 32 bits of
                // packedValue move to the low half, and bit 32 is then set. For example,
                // 0x0000000500000007 becomes 5 and then 0x100000005.
                long packed = report.packedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    // The reporter comes from a reflected no-argument static method, cached under
                    // key 132409889; the null argument lists stand for no parameters.
                    Object method = ReflectionCache.methods.get(132409889);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 17, (char) Gravity.getAbsoluteGravity(0, 0),
                                1238 - ImageFormat.getBitsPerPixel(0))).getMethod("IconCompatParcelizer", null);
                        ReflectionCache.methods.put(132409889, method);
                    }
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = report.details;
                try {
                    // The method is invoked on the reporter instance with (-720188084, packed, the
                    // report's detail list, null), matching its (int, long, List, String)
                    // signature.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportDetails;
                    args[1] = packed;
                    args[0] = -720188084;
                    Object method = ReflectionCache.methods.get(1767713083);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 15,
                                (char) (-1 - TextUtils.indexOf("", '0')),
                                1225 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methods.put(1767713083, method);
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
            // The result is the same whether or not the values matched; a mismatch only adds the
            // reporting side effects. Any failure in the check instead ends in a throw.
            return searchResult;
        } catch (Throwable undeclared) {
            // Checked throwables from the reflected calls leave the method unchanged, even though
            // it declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes character pairs through a table whose width is taken from defaultChar, then unmasks every char.
    private static void decodeChars(char[] input, int length, byte shift, Object[] out) {
        try {
            // DecodeState carries the pair index, both chars, and their rows and columns. The
            // reflected helpers receive it as an argument, and the code below reads the row and
            // column fields they leave in it.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Integer charMapperKey = 294234101;
            // Each table char is replaced by the mapper's result, giving a mapped copy; the static
            // charTable itself is not changed.
            if (table != null) {
                int tableLength = table.length;
                char[] mappedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char original = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) original};
                        Object method = ReflectionCache.methods.get(charMapperKey);
                        if (method == null) {
                            int classId = 16 - (ViewConfiguration.getTapTimeout() >> 16);
                            char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 45781);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 1073)).getMethod("", int.class);
                            ReflectionCache.methods.put(charMapperKey, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedTable[index] = mapped;
                }
                table = mappedTable;
            }
            // The mapped default char becomes the table width, so every lookup index is row *
            // columns + column.
            char keyChar = defaultChar;
            char columns;
            try {
                Object[] args = {(int) keyChar};
                Object method = ReflectionCache.methods.get(charMapperKey);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.loadClass(17
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (45781 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1073)).getMethod("", int.class);
                    ReflectionCache.methods.put(charMapperKey, method);
                }
                columns = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            // With an odd length the last char has no partner, so it is decoded by subtracting
            // shift alone. For length 5, pairLength is 4 and result[4] = input[4] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    // A pair of identical chars skips the table, and both are decoded by
                    // subtracting shift.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    } else {
                        int column;
                        try {
                            // The helper takes the state, which repeats in most slots, and the
                            // width in slots 2, 5, 8 and 11. Its result is compared with
                            // state.secondColumn to pick the case below.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) columns;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) columns;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) columns;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) columns;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-12577236);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass(27
                                        - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (59452 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        Gravity.getAbsoluteGravity(0, 0) + 210);
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] methodName = new Object[1];
                                decodeStringB(count, offset, (byte) offset, methodName);
                                method = holder.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(-12577236, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the column matches, a second reflected helper supplies the first
                        // char's table index, and the second index is computed directly from the
                        // row and column fields.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) columns;
                                args[8] = state;
                                args[7] = (int) columns;
                                args[6] = (int) columns;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) columns;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(28742567);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
                                    char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(28742567, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * columns + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + columns - 1) % columns;
                            state.secondColumn = (state.secondColumn + columns - 1) % columns;
                            int firstIndex = state.firstRow * columns + state.firstColumn;
                            int secondIndex = state.secondRow * columns + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * columns + state.secondColumn;
                            int secondIndex = state.secondRow * columns + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // Every char, including those decoded by subtraction, is XORed with the same mask as
            // the final step.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds length + 4 bytes. The first byte is 114 - seed, and each later byte adds the next
     * delta from encodedBytes, read from index offset + 5 onward, minus 15. With seed 100 the
     * first byte is 14, and a delta of 20 makes the next one 19. The String(byte[], int)
     * constructor turns each byte into one char with a zero high byte.
     */
    private static void decodeStringA(short length, short offset, byte seed, Object[] out) {
        int value = 114 - seed;
        int position = offset + 4;
        byte[] source = encodedBytes;
        int size = length + 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (source == null) {
            index = 0;
            value = last + value - 15;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[position];
            index++;
            value = value + delta - 15;
        }
    }

    /**
     * The size is 1 - count * 4, so a count of -1 gives 5 bytes. The first byte is 102 - seed * 4,
     * and each later byte subtracts the next delta from fallbackBytes, starting at index 4 -
     * offset * 2. When the size is 1, the loop returns before it reads the table.
     */
    private static void decodeStringB(byte count, int offset, byte seed, Object[] out) {
        int value = 102 - seed * 4;
        int position = 4 - offset * 2;
        byte[] source = fallbackBytes;
        int size = 1 - count * 4;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        if (source == null) {
            position++;
            index = -1;
            value = -last + value;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * Builds count * 3 + 16 bytes, so a count of 2 gives 22. The first byte is 106 - seed, and
     * each later byte subtracts the next secondaryBytes delta and adds 2, reading from index 19 -
     * offset * 15 onward, because the position is advanced before each read.
     */
    private static void decodeStringC(short seed, short offset, short count, Object[] out) {
        int value = 106 - seed;
        byte[] source = secondaryBytes;
        int size = count * 3 + 16;
        int position = 18 - offset * 15;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (source == null) {
            value = last - position + 2;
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
            position++;
            byte delta = source[position];
            index++;
            value = value - delta + 2;
        }
    }

    /**
     * Returns null for every input; neither argument is read.
     */
    @Override
    public final EngagementSerializer createSerializer(ActiveConversation conversation,
            InteractionDataProvider provider) {
        return null;
    }

    // Lets checked throwables pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
