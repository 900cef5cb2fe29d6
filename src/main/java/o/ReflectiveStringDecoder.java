/*
 * Maps protobuf metadata enum values for modality, class kind, type-parameter variance and
 * type-argument projection onto the Modality, ClassKind and Variance enums, with a null modality
 * or kind giving FINAL or CLASS. Before mapping a projection, the instance method variance reads a
 * result array and a stored time from static fields it reaches by reflection, and recomputes and
 * stores both when the time is unset or too old. When the two int values in that array differ, it
 * builds an IntegrityEvent, passes it to IntegrityReporter and forwards its details to a
 * reflectively found method. Every class, field and method name used in those lookups is built at
 * run time by decodeChars, decodeBytesC, decodeBytesF or decodeBytesG from static key data that
 * the static initializer fills through initKeys. Checked throwables raised along the way leave
 * through rethrow.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ReflectiveStringDecoder {
    public static final byte[] keyBytesD = new byte[0];
    public static final int constantE = 115;
    public static final byte[] keyBytesA = new byte[0];
    public static final int constantB = 52;
    /**
     * Not final because the static initializer assigns it before initKeys runs; decodeBytesG and
     * the variance lookups read it.
     */
    private static byte[] keyBytesC;
    /**
     * Created last in the static initializer, so the key fields are already set when the only
     * instance exists.
     */
    public static final ReflectiveStringDecoder INSTANCE;
    public static final int constantC = 191;

    private ReflectiveStringDecoder() {
    }

    /**
     * A null kind and any constant without its own case both give FINAL, so callers never get null
     * back.
     */
    public static Modality toUrl(ProtoMetadata.ProtoModality kind) {
        if (kind == null) {
            return Modality.FINAL;
        } else {
            switch (kind) {
                case OPEN:
                    return Modality.OPEN;
                case ABSTRACT:
                    return Modality.ABSTRACT;
                case SEALED:
                    return Modality.SEALED;
                default:
                    return Modality.FINAL;
            }
        }
    }

    /**
     * OBJECT and COMPANION_OBJECT both map to ClassKind.OBJECT, so the result cannot tell a
     * companion object from a plain one. A null kind gives CLASS.
     */
    public static ClassKind toCreateKind(ProtoMetadata.ClassProto.Kind kind) {
        if (kind == null) {
            return ClassKind.CLASS;
        } else {
            switch (kind) {
                case CLASS:
                    return ClassKind.CLASS;
                case INTERFACE:
                    return ClassKind.INTERFACE;
                case ENUM_CLASS:
                    return ClassKind.ENUM_CLASS;
                case ENUM_ENTRY:
                    return ClassKind.ENUM_ENTRY;
                case ANNOTATION_CLASS:
                    return ClassKind.ANNOTATION_CLASS;
                case OBJECT:
                case COMPANION_OBJECT:
                    return ClassKind.OBJECT;
                default:
                    return ClassKind.CLASS;
            }
        }
    }

    /**
     * There is no null check here: a switch on a null enum throws NullPointerException. Any
     * constant without a case throws NoWhenBranchMatchedException.
     */
    public static Variance toVariance(ProtoMetadata.TypeParameterProto.ProtoVariance variance) {
        switch (variance) {
            case IN:
                return Variance.IN_VARIANCE;
            case OUT:
                return Variance.OUT_VARIANCE;
            case INV:
                return Variance.INVARIANT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Runs the cached check, possibly reporting a mismatch, and only then maps the projection.
     * STAR is rejected rather than mapped, because Variance has no star value here.
     */
    public final Variance variance(ProtoMetadata.TypeProto.ArgumentProto.Projection projection) {
        try {
            // Integrity check; cached results are reused while the stored check time is recent enough.
            Object[] results;
            resolve: {
                byte timeNameKey;
                cacheLookup: {
                    try {
                        // For the arguments, lastIndexOf on an empty string gives -1 so the length
                        // is 3, resolveOpacity(0, 0) returns 0, and Color.rgb(0, 0, 0) is
                        // 0xFF000000, so 16777388 plus it gives 172.
                        Class holder = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 4,
                                (char) Drawable.resolveOpacity(0, 0), Color.rgb(0, 0, 0) + 16777388);
                        byte nameStart = (byte) -keyBytesA[22];
                        byte nameSeed = (byte) -keyBytesA[51];
                        // Assigned here and reused for the time-field write near the end, so both
                        // uses decode the name from the same three values. With 25 as lengthKey,
                        // decodeBytesC builds a name of 45 - 25 = 20 bytes.
                        timeNameKey = (byte) 25;
                        Object[] name = new Object[1];
                        decodeBytesC(nameStart, nameSeed, timeNameKey, name);
                        long lastCheck = holder.getField((String) name[0]).getLong(null);
                        // A stored time of -1 means no check has been recorded yet, so control
                        // jumps to the recompute path.
                        if (lastCheck == -1L) {
                            break cacheLookup;
                        }
                        char[] encodedClassName = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never below zero, so the comparison adds 1 and the
                        // length is 22. That matches the later read of the current time, so both
                        // resolve the same clock class and method.
                        int classNameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 21;
                        byte classNameOffset = (byte) (94 - TextUtils.indexOf("", '0', 0));
                        Object[] className = new Object[1];
                        decodeChars(encodedClassName, classNameLength, classNameOffset, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        char[] encodedMethodName = {};
                        int methodNameLength = 14 - ImageFormat.getBitsPerPixel(0);
                        byte methodNameOffset = (byte) (80 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethodName, methodNameLength, methodNameOffset, methodName);
                        // The cached results are stale once more than 2027 clock units have
                        // passed. For example, lastCheck 10000 and a clock value of 12100 give
                        // 12027 < 12100, so it recomputes; a clock value of 12000 reuses the
                        // cache.
                        if (lastCheck + 2027L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break cacheLookup;
                        }
                    } catch (Exception e) {
                        // Any reflection failure here becomes a bare RuntimeException without its
                        // cause.
                        throw new RuntimeException();
                    }
                    // Fast path. With a positive zoom timeout and positive elapsed time, the
                    // arguments come to 3, 0 and 172, the same holder class the time was read
                    // from.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holder = (Class) ReflectionCache.loadClass(4
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 171);
                    byte[] keys = keyBytesA;
                    byte nameStart = (byte) keys[13];
                    byte nameLengthKey = (byte) keys[19];
                    Object[] name = new Object[1];
                    // The seed is the start byte masked with 0x25, the same expression the results
                    // write uses later, so the read and the write decode one field name.
                    decodeBytesC(nameStart, (byte) (nameStart & 0x25), nameLengthKey, name);
                    // A reused results array skips the reflective recomputation and goes straight
                    // to the comparison after the labeled block.
                    results = (Object[]) holder.getField((String) name[0]).get(null);
                    break resolve;
                }
                int token;
                try {
                    // Passes this as the only argument to a static method taking Object and
                    // expects an Integer token back.
                    Object[] args = {this};
                    // With k = keyBytesC[5], the class name starts at k + 1 and is 16 - 2(k + 1) =
                    // 14 - 2k bytes long.
                    byte classNameStart = (byte) (keyBytesC[5] + 1);
                    byte classNameSeed = (byte) -keyBytesC[5];
                    Object[] className = new Object[1];
                    decodeBytesG(classNameStart, (byte) classNameStart, classNameSeed, className);
                    Class<?> tokenClass = Class.forName((String) className[0]);
                    byte methodNameStart = (byte) -keyBytesC[5];
                    byte methodNameKey = (byte) (methodNameStart - 1);
                    Object[] methodName = new Object[1];
                    decodeBytesG(methodNameStart, methodNameKey, (byte) methodNameKey, methodName);
                    token = (Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = token;
                    // The resolved Method is kept in ReflectionCache.methodCache under this fixed
                    // int key, so the class load and name decoding run once and later calls only
                    // invoke.
                    Object method = ReflectionCache.methodCache.get(-359819679);
                    if (method == null) {
                        int classNameLength = View.MeasureSpec.getMode(0) + 3;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class checkClass = (Class) ReflectionCache.loadClass(classNameLength, classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 171);
                        byte nameSeed = (byte) keyBytesA[19];
                        byte nameLengthKey = (byte) -keyBytesA[51];
                        Object[] name = new Object[1];
                        decodeBytesC((byte) 43, nameSeed, nameLengthKey, name);
                        method = checkClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-359819679, method);
                    }
                    // The array read later must hold int[] values at indexes 0 and 1 and Strings
                    // at indexes 2 through 8.
                    results = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class holder = (Class) ReflectionCache.loadClass(4
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        android.os.Process.getGidForName("") + 173);
                byte[] keys = keyBytesA;
                byte nameStart = (byte) keys[13];
                byte nameLengthKey = (byte) keys[19];
                Object[] name = new Object[1];
                decodeBytesC(nameStart, (byte) (nameStart & 0x25), nameLengthKey, name);
                // The results are stored before the time. Since a fresh time alone lets later
                // calls reuse the field, writing the time first could pair a fresh time with old
                // results if this write failed.
                holder.getField((String) name[0]).set(null, results);
                long now;
                try {
                    char[] encodedClassName = {};
                    // Color.argb(0, 0, 0, 0) is 0, giving 22. The offset and method-name values
                    // below also match those of the first time read.
                    int classNameLength = 22 - Color.argb(0, 0, 0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte classNameOffset = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 95);
                    Object[] className = new Object[1];
                    decodeChars(encodedClassName, classNameLength, classNameOffset, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    char[] encodedMethodName = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int methodNameLength = 15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte methodNameOffset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 79);
                    Object[] methodName = new Object[1];
                    decodeChars(encodedMethodName, methodNameLength, methodNameOffset, methodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                // Arguments again come to 3, 0 and 172: lastIndexOf on an empty string is -1 and
                // getPackedPositionGroup(0L) is 0.
                Class timeHolder = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 4,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        172 - ExpandableListView.getPackedPositionGroup(0L));
                byte[] timeKeys = keyBytesA;
                byte timeNameStart = (byte) -timeKeys[22];
                byte timeNameSeed = (byte) -timeKeys[51];
                Object[] timeName = new Object[1];
                decodeBytesC(timeNameStart, timeNameSeed, timeNameKey, timeName);
                timeHolder.getField((String) timeName[0]).set(null, checkTime);
            }
            // Only the first element of each int array takes part; any difference between them
            // triggers the report.
            int expectedValue = ((int[]) results[1])[0];
            int actualValue = ((int[]) results[0])[0];
            if (actualValue != expectedValue) {
                // Elements 2 through 8 are copied in order, so the results array needs at least
                // nine entries on this path.
                List<String> details = new ArrayList<>();
                details.add((String) results[2]);
                details.add((String) results[3]);
                details.add((String) results[4]);
                details.add((String) results[5]);
                details.add((String) results[6]);
                details.add((String) results[7]);
                details.add((String) results[8]);
                IntegrityEvent event = new IntegrityEvent(actualValue, expectedValue, 1, details);
                IntegrityReporter.report(event);
                // Keeps the high 32 bits of packedValue as an unsigned number and sets bit 32. For
                // example, 0x0000000500000009 becomes 0x100000005.
                long packed = event.packedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object reportTarget;
                try {
                    Object method = ReflectionCache.methodCache.get(132409889);
                    if (method == null) {
                        int classNameLength = TextUtils.indexOf("", '0') + 18;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classNameLength,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                View.resolveSizeAndState(0, 0, 0) + 1239)).getMethod("IconCompatParcelizer", null);
                        ReflectionCache.methodCache.put(132409889, method);
                    }
                    // A null receiver means the resolved method is static; the object it returns
                    // is the receiver for the next call.
                    reportTarget = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> eventDetails = event.details;
                try {
                    // Arguments follow the parameter order int, long, List, String: a fixed int,
                    // the packed value, the event details and a null String.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = eventDetails;
                    args[1] = packed;
                    args[0] = -545347143;
                    Object method = ReflectionCache.methodCache.get(1767713083);
                    if (method == null) {
                        int classNameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                        char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classNameLength, classKey,
                                1226 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionCache.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reportTarget, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached whether or not a mismatch was reported, since reporting does not return
            // early.
            switch (projection) {
                case IN:
                    return Variance.IN_VARIANCE;
                case OUT:
                    return Variance.OUT_VARIANCE;
                case INV:
                    return Variance.INVARIANT;
                case STAR:
                    String message = "Only IN, OUT and INV are supported. Actual argument: " + projection;
                    throw new IllegalArgumentException(message);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    static {
        // Assigned before initKeys and before INSTANCE so the decoders never see an unset array
        // while the class initializes.
        keyBytesC = new byte[0];
        initKeys();
        INSTANCE = new ReflectiveStringDecoder();
    }

    /**
     * Encoded lookup table for decodeChars; each element goes through the reflected char decoder
     * before use.
     */
    private static char[] keyChars;
    /**
     * Encoded table width for decodeChars, decoded through the same reflected method as the table
     * characters.
     */
    private static char keyChar;

    // Pair cipher: each pair of characters is decoded through row and column lookups in the decoded table.
    private static void decodeChars(char[] encoded, int length, byte offset, Object[] out) {
        try {
            // Shared with the reflective helpers below, which get it as several arguments; index,
            // the two characters and the row and column fields are all read and written through
            // it.
            PairCipherState state = new PairCipherState();
            char[] table = keyChars;
            // One cache key serves both the table loop and the width decode below, so whichever
            // runs first resolves the method and the other reuses it.
            Integer charDecoderKey = 294234101;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                // Builds a decoded copy of the table without changing keyChars.
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char decodedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methodCache.get(charDecoderKey);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classNameLength = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 45781);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classNameLength, classKey,
                                    1074 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(charDecoderKey, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decodedChar;
                }
                table = decodedTable;
            }
            char width = keyChar;
            char decodedWidth;
            try {
                Object[] args = {(int) width};
                Object method = ReflectionCache.methodCache.get(charDecoderKey);
                if (method == null) {
                    int classNameLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(classNameLength,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 45780), 1072 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                    ReflectionCache.methodCache.put(charDecoderKey, method);
                }
                decodedWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairedLength;
            // An odd length leaves one character without a partner; it is only shifted down by the
            // offset. For length 5, pairedLength is 4, index 4 is shifted, and pairs (0,1) and
            // (2,3) go through the table.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (encoded[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            // Lengths 0 and 1 skip the pair loop, leaving just the odd tail and the XOR step.
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    state.first = encoded[state.index];
                    state.second = encoded[state.index + 1];
                    // Two equal characters cannot be placed in distinct cells, so both are only
                    // shifted by the offset.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - offset);
                        result[state.index + 1] = (char) (state.second - offset);
                    } else {
                        int located;
                        try {
                            // The rows and columns read after this call come from state, which is
                            // passed to it several times together with the decoded width.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) decodedWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) decodedWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) decodedWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) decodedWidth;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(-12577236);
                            if (method == null) {
                                int classNameLength = 28 - ExpandableListView.getPackedPositionType(0L);
                                char classKey = (char) (59452 - Drawable.resolveOpacity(0, 0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class locatorClass = (Class) ReflectionCache.loadClass(classNameLength, classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 209);
                                byte nameStart = (byte) -1;
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                // Called with start -1, seed 0 and lengthKey 0, so the name length
                                // is 1 - 0 * 3 = 1 and the source array is never read.
                                decodeBytesF(nameStart, nameSeed, (byte) nameSeed, name);
                                method = locatorClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-12577236, method);
                            }
                            located = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the located value equals the second column, the first index comes
                        // from another reflected helper and the second is computed directly from
                        // row and column.
                        if (located == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) decodedWidth;
                                args[8] = state;
                                args[7] = (int) decodedWidth;
                                args[6] = (int) decodedWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) decodedWidth;
                                args[2] = (int) decodedWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(28742567);
                                if (method == null) {
                                    int classNameLength = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char classKey = (char) View.MeasureSpec.getSize(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classNameLength, classKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 8))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(28742567, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound. For width
                            // 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + decodedWidth - 1) % decodedWidth;
                            state.secondColumn = (state.secondColumn + decodedWidth - 1) % decodedWidth;
                            int firstIndex = state.firstRow * decodedWidth + state.firstColumn;
                            int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            // Different rows and columns: each character takes its own row and the
                            // other's column. For width 5, first (row 1, column 3) and second (row
                            // 2, column 0) give indexes 1*5+0 = 5 and 2*5+3 = 13.
                            int firstIndex = state.firstRow * decodedWidth + state.secondColumn;
                            int secondIndex = state.secondRow * decodedWidth + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR with 0x359a is applied to every position, including shifted equal pairs and
            // the odd tail.
            for (int position = 0; position < length; position++) {
                result[position] ^= 0x359a;
            }
            // Like the other decoders, this one returns its string through the first slot of the
            // out array.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Starts at 114 - seed and steps by value - source[position] - 15 per byte. For example, a
     * first value of 114 and a next source byte of 3 give 114 - 3 - 15 = 96. The length is 45 -
     * lengthKey, so lengthKey must be at most 44 for at least one byte to be written.
     */
    private static void decodeBytesC(int start, int seed, int lengthKey, Object[] out) {
        int value = 114 - seed;
        int length = 45 - lengthKey;
        byte[] source = keyBytesA;
        // The first byte written comes from the seed alone; the source is read from start + 5
        // onward, since position is incremented before each read.
        int position = start + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            index = 0;
            // Without a source array, the starting value is recomputed from the position instead
            // of the seed alone.
            value = position + -value - 15;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // from its unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            value = value + -delta - 15;
        }
    }

    /**
     * Like decodeBytesC but reads keyBytesD, starts at seed * 4 + 102 and subtracts each source
     * byte. Its length is 1 - lengthKey * 3, so lengthKey must be 0 or negative.
     */
    private static void decodeBytesF(byte start, short seed, short lengthKey, Object[] out) {
        int position = start + 4;
        int value = seed * 4 + 102;
        byte[] source = keyBytesD;
        int length = 1 - lengthKey * 3;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (source == null) {
            index = -1;
            value = -position + value;
        }
        while (true) {
            position++;
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = -source[position] + value;
        }
    }

    /**
     * Reads keyBytesC from position 18 - start * 15 onward, starting at seed + 105 and adding each
     * source byte plus 2. The length is 16 - lengthKey * 2, so lengthKey must be at most 7.
     */
    private static void decodeBytesG(byte start, int lengthKey, int seed, Object[] out) {
        int position = 18 - start * 15;
        int value = seed + 105;
        int length = 16 - lengthKey * 2;
        byte[] source = keyBytesC;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (source == null) {
            value = last + value + 2;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + source[position] + 2;
        }
    }

    /**
     * Called only from the static initializer, after keyBytesC is set and before INSTANCE exists,
     * so decodeChars sees both fields assigned.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u5460';
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the original throwable is thrown
        // unchanged and the declared return type is never produced.
        throw (T) thrown;
    }
}
