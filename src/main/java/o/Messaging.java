/*
 * Handles a user-consents response for a MatcherNotContains. accept first compares two values held
 * in a result array, then caches the consents in UserConsentsCache and calls onActivityReady with
 * the session's current activity or null. The result array and the time it was computed live in
 * static fields of classes loaded through DynamicClasses. The array is reused until more than 1981
 * units have passed since the stored time, and it is recomputed when the stored time is -1. When
 * the two values differ, a report is built and sent through reflectively resolved methods, while
 * decodeStringA and decodeStringB produce the class, method and field names that the reflection
 * uses.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Messaging implements DeleteAccountResponse {
    public static final int keyA = 167;
    public static final int keyB = 254;
    /**
     * Bytes walked by decodeStringB; accept also reads entries 9, 12 and 34 directly as seeds for
     * the check-method lookup.
     */
    public static final byte[] stringTableB = {};
    /**
     * Bytes walked by decodeStringA; entries 13 and 19 seed both the time-field and the
     * result-field name lookups in accept.
     */
    public static final byte[] stringTableA = {};
    /**
     * Supplies the context, package name and application info used by the check, and receives
     * onActivityReady at the end of accept.
     */
    private MatcherNotContains owner;

    public Messaging(MatcherNotContains matcherNotContains) {
        this.owner = matcherNotContains;
    }

    @Override
    public final void accept(Object obj) {
        // All the work sits inside one try, so any Throwable, checked or not, goes through rethrow
        // and leaves accept unwrapped despite the interface signature.
        try {
            MatcherNotContains matcherNotContains = this.owner;
            // The cast comes before the check, so an argument of another type fails with
            // ClassCastException and nothing is cached.
            BPmeUserConsents bPmeUserConsents = (BPmeUserConsents) obj;
            // Loads or refreshes the stored pair of values and reports when the two differ.
            integrityCheck:
            {
                // Either read from the cached static field or freshly computed; in both cases it
                // must hold int arrays at indexes 0 and 1 for the comparison below.
                Object[] result;
                resultLoaded:
                {
                    // Breaking out of refreshResult skips the cached read and goes to
                    // recomputation; reaching break resultLoaded reuses the cached array instead.
                    refreshResult:
                    {
                        try {
                            // Library calls on empty or zero input give fixed values here; for
                            // example getTrimmedLength of an empty string is 0, so the length
                            // argument is 16.
                            int classLength = 16 - TextUtils.getTrimmedLength("");
                            char classKey = (char) (39491 - View.resolveSize(0, 0));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // The third argument depends only on the sign of elapsedRealtimeNanos:
                            // a positive value gives 156, zero gives 157 and a negative value
                            // gives 158.
                            Class<?> stateClass = (Class<?>) DynamicClasses.load(classLength, classKey,
                                    157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            Object[] timeFieldName = new Object[1];
                            decodeStringA((byte) stringTableA[19], (byte) -stringTableA[13], (byte) stringTableA[19], timeFieldName);
                            // A static long field holds the time of the last computation, and the
                            // refresh path below writes the same class and field, so reads and
                            // writes stay paired.
                            long lastTime = stateClass.getField((String) timeFieldName[0]).getLong(null);
                            // -1 means no time has been stored yet, so the result must be
                            // computed.
                            if (lastTime == -1L) {
                                break refreshResult;
                            }
                            // The cached result stays valid while the clock is at most lastTime +
                            // 1981; e.g. lastTime 10000 gives 11981, so a clock of 11981 reuses
                            // the array and 11982 forces a refresh.
                            long nextTime = lastTime + 1981L;
                            char[] clockChars = {};
                            byte clockKey = (byte) ("".codePointAt(2) + 48);
                            Object[] clockClassName = new Object[1];
                            MatcherNotContains.decodeChars(clockChars, 22, clockKey, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            char[] clockMethodChars = {};
                            int clockMethodLength = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            ApplicationInfo applicationInfo;
                            try {
                                byte tableByte = (byte) MatcherNotContains.stringTable[25];
                                Object[] ownerClassName = new Object[1];
                                MatcherNotContains.decodeBytes(tableByte, tableByte, (byte) (tableByte | 0x34), ownerClassName);
                                Class<?> ownerClass = Class.forName((String) ownerClassName[0]);
                                Object[] infoGetterName = new Object[1];
                                MatcherNotContains.decodeBytes((byte) MatcherNotContains.stringTable[27], (byte) -MatcherNotContains.stringTable[5], (byte) MatcherNotContains.stringTable[25], infoGetterName);
                                // A null parameter array selects a no-argument method; it is
                                // invoked on the owner and cast to ApplicationInfo, whose
                                // targetSdkVersion seeds the next decoding key.
                                applicationInfo = (ApplicationInfo) ownerClass.getMethod((String) infoGetterName[0], (Class<?>[]) null)
                                        .invoke(matcherNotContains, (Object[]) null);
                            } catch (Throwable e) {
                                // Reflection wraps exceptions thrown by the called method, and
                                // throwing the cause passes the original exception on to the outer
                                // catch and rethrow; the same pattern repeats around each
                                // reflective call below.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The decoding key for the clock method name depends on
                            // targetSdkVersion, so it follows the build target of the app.
                            byte clockMethodKey = (byte) (applicationInfo.targetSdkVersion + 47);
                            Object[] clockMethodName = new Object[1];
                            MatcherNotContains.decodeChars(clockMethodChars, clockMethodLength, clockMethodKey, clockMethodName);
                            // The clock method is static, takes no arguments and must return a
                            // Long.
                            if (nextTime < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break refreshResult;
                            }
                        } catch (Exception e) {
                            // Any failure while reading the stored time or the clock becomes a
                            // RuntimeException that carries no message or cause.
                            throw new RuntimeException();
                        }
                        // Same fixed-argument pattern as above: when the zoom timeout and CPU time
                        // are both positive, the load arguments are 16, 39491 and 156, the same
                        // class used for the time field.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> resultClass = (Class<?>) DynamicClasses.load(17
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39490),
                                156 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] resultFieldName = new Object[1];
                        // The result field name swaps the first and third seeds relative to the
                        // time-field lookup while using the same table entries.
                        decodeStringA((byte) -stringTableA[13], (byte) stringTableA[19], (byte) -stringTableA[13], resultFieldName);
                        result = (Object[]) resultClass.getField((String) resultFieldName[0]).get(null);
                        break resultLoaded;
                    }
                    // Recomputation needs a context; when getBaseContext returns null, a
                    // no-argument static method found by reflection supplies one instead.
                    Context baseContext = matcherNotContains.getBaseContext();
                    if (baseContext == null) {
                        // The decoding key grows with the package name length; e.g. a 20-character
                        // name gives 35567.
                        int contextKey = matcherNotContains.getPackageName().length() + 35547;
                        char[] contextChars = {};
                        Object[] contextClassName = new Object[1];
                        MatcherNotContains.decodeKeyed(contextKey, contextChars, contextClassName);
                        Class<?> contextSourceClass = Class.forName((String) contextClassName[0]);
                        char[] contextMethodChars = {};
                        ApplicationInfo applicationInfo;
                        try {
                            byte tableByte = (byte) MatcherNotContains.stringTable[25];
                            Object[] ownerClassName = new Object[1];
                            MatcherNotContains.decodeBytes(tableByte, tableByte, (byte) (tableByte | 0x34), ownerClassName);
                            Class<?> ownerClass = Class.forName((String) ownerClassName[0]);
                            Object[] infoGetterName = new Object[1];
                            MatcherNotContains.decodeBytes((byte) MatcherNotContains.stringTable[27], (byte) -MatcherNotContains.stringTable[5], (byte) MatcherNotContains.stringTable[25], infoGetterName);
                            applicationInfo = (ApplicationInfo) ownerClass.getMethod((String) infoGetterName[0], (Class<?>[]) null)
                                    .invoke(matcherNotContains, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The method-name length is targetSdkVersion minus 15; e.g. a target of 33
                        // gives 18 characters.
                        int contextMethodLength = applicationInfo.targetSdkVersion - 15;
                        Object[] contextMethodName = new Object[1];
                        MatcherNotContains.decodeChars(contextMethodChars, contextMethodLength, (byte) 68, contextMethodName);
                        // Invoked with a null receiver, so the method is static, takes no
                        // arguments and its result is cast to Context.
                        baseContext = (Context) contextSourceClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    }
                    Context applicationContext;
                    if (baseContext != null) {
                        applicationContext = baseContext.getApplicationContext();
                    } else {
                        applicationContext = null;
                    }
                    // Without an application context the whole check is skipped and accept goes
                    // straight to caching the consents.
                    if (applicationContext == null) {
                        break integrityCheck;
                    }
                    int ownerCode;
                    try {
                        // A static helper that takes one Object turns the owner into the int code
                        // passed to the check.
                        Object[] ownerArgs = {matcherNotContains};
                        Object[] helperClassName = new Object[1];
                        MatcherNotContains.decodeBytes((byte) -MatcherNotContains.stringTable[30], (byte) MatcherNotContains.stringTable[32], (byte) MatcherNotContains.stringTable[31], helperClassName);
                        Class<?> helperClass = Class.forName((String) helperClassName[0]);
                        byte nameStart = (byte) -MatcherNotContains.stringTable[30];
                        byte nameNext = (byte) (nameStart + 1);
                        Object[] helperMethodName = new Object[1];
                        MatcherNotContains.decodeBytes(nameStart, nameNext, (byte) (nameNext | 0x16), helperMethodName);
                        // The Integer result is unboxed, so a null return would throw
                        // NullPointerException here.
                        ownerCode = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, ownerArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The arguments are the application context, the owner code and 0,
                        // matching the three parameter types built below: a decoded class, int and
                        // int.
                        Object[] checkArgs = new Object[3];
                        checkArgs[2] = 0;
                        checkArgs[1] = ownerCode;
                        checkArgs[0] = applicationContext;
                        Object[] checkClassName = new Object[1];
                        decodeStringB((byte) (stringTableB[34] - 1), (byte) stringTableB[34], (byte) -stringTableB[9], checkClassName);
                        Class<?> checkClass = Class.forName((String) checkClassName[0]);
                        byte tableValue = (byte) stringTableB[34];
                        byte methodOffset = (byte) stringTableB[12];
                        Object[] checkMethodName = new Object[1];
                        decodeStringB(tableValue, (byte) (tableValue - 1), methodOffset, checkMethodName);
                        String methodName = (String) checkMethodName[0];
                        Class<?>[] parameterTypes = new Class<?>[3];
                        byte tableByte = (byte) MatcherNotContains.stringTable[25];
                        Object[] firstTypeName = new Object[1];
                        MatcherNotContains.decodeBytes(tableByte, tableByte, (byte) (tableByte | 0x34), firstTypeName);
                        parameterTypes[0] = Class.forName((String) firstTypeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The static check method returns the Object[] whose first two int arrays
                        // are compared below.
                        result = (Object[]) checkClass.getMethod(methodName, parameterTypes).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class<?> resultClass = (Class<?>) DynamicClasses.load((ViewConfiguration.getKeyRepeatDelay() >> 16)
                            + 16, (char) (39491 - Color.blue(0)), View.MeasureSpec.makeMeasureSpec(0, 0) + 156);
                    Object[] resultFieldName = new Object[1];
                    decodeStringA((byte) -stringTableA[13], (byte) stringTableA[19], (byte) -stringTableA[13], resultFieldName);
                    // Written back to the same static field that the cached path reads, so later
                    // calls within the time window reuse this array.
                    resultClass.getField((String) resultFieldName[0]).set(null, result);
                    long currentTime;
                    try {
                        char[] clockChars = {};
                        int clockLength = 22 - (android.os.Process.myTid() >> 22);
                        ApplicationInfo applicationInfo;
                        try {
                            byte tableByte = (byte) MatcherNotContains.stringTable[25];
                            Object[] ownerClassName = new Object[1];
                            MatcherNotContains.decodeBytes(tableByte, tableByte, (byte) (tableByte | 0x34), ownerClassName);
                            Class<?> ownerClass = Class.forName((String) ownerClassName[0]);
                            Object[] infoGetterName = new Object[1];
                            MatcherNotContains.decodeBytes((byte) MatcherNotContains.stringTable[27], (byte) -MatcherNotContains.stringTable[5], (byte) MatcherNotContains.stringTable[25], infoGetterName);
                            applicationInfo = (ApplicationInfo) ownerClass.getMethod((String) infoGetterName[0], (Class<?>[]) null)
                                    .invoke(matcherNotContains, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte clockKey = (byte) (applicationInfo.targetSdkVersion + 51);
                        Object[] clockClassName = new Object[1];
                        MatcherNotContains.decodeChars(clockChars, clockLength, clockKey, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        char[] clockMethodChars = {};
                        int clockMethodLength = "".codePointAt(2) - 21;
                        byte clockMethodKey = (byte) ("".codePointAt(2) + 44);
                        Object[] clockMethodName = new Object[1];
                        MatcherNotContains.decodeChars(clockMethodChars, clockMethodLength, clockMethodKey, clockMethodName);
                        // The clock is read after the result is stored, so the validity window
                        // starts when the computation has finished.
                        currentTime = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object; for a primitive long field the
                    // value is unboxed again on assignment.
                    Long storedTime = currentTime;
                    Class<?> timeClass = (Class<?>) DynamicClasses.load(15 - TextUtils.indexOf("", '0'),
                            (char) (TextUtils.getTrimmedLength("") + 39491),
                            156 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    Object[] timeFieldName = new Object[1];
                    decodeStringA((byte) stringTableA[19], (byte) -stringTableA[13], (byte) stringTableA[19], timeFieldName);
                    // The time is written last on the refresh path, so a failure earlier leaves
                    // the previous time in place and the next call decides again from it.
                    timeClass.getField((String) timeFieldName[0]).set(null, storedTime);
                }
                // Only element 0 of each int array is compared; e.g. {7} and {7} skip reporting,
                // while {7} and {9} build and send a report.
                int secondValue = ((int[]) result[1])[0];
                int firstValue = ((int[]) result[0])[0];
                if (firstValue != secondValue) {
                    // A raw list holding whatever the two detail methods return; each of them
                    // receives the whole result array.
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] detailArgs = {result};
                        // Resolved methods are cached under integer keys in
                        // DynamicClasses.methodCache, so later mismatches skip the class load and
                        // the method lookup.
                        Object detailMethod = DynamicClasses.methodCache.get(1538439081);
                        if (detailMethod == null) {
                            int loaderLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                            char loaderKey = (char) (View.resolveSize(0, 0) + 59012);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            detailMethod = ((Class<?>) DynamicClasses.load(loaderLength, loaderKey,
                                    1194 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            DynamicClasses.methodCache.put(1538439081, detailMethod);
                        }
                        // Invoked with a null receiver, so the cached detail method is static.
                        firstDetail = ((Method) detailMethod).invoke(null, detailArgs);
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
                        Object[] detailArgs = {result};
                        Object detailMethod = DynamicClasses.methodCache.get(-1074869579);
                        if (detailMethod == null) {
                            detailMethod = ((Class<?>) DynamicClasses.load(17
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (59011 - TextUtils.indexOf("", '0', 0)),
                                    1195 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("write", Object[].class);
                            DynamicClasses.methodCache.put(-1074869579, detailMethod);
                        }
                        secondDetail = ((Method) detailMethod).invoke(null, detailArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    // The report carries both compared values, the constant 8 and the two details,
                    // and IntegrityReporter receives it before it is sent again below.
                    IntegrityReport report = new IntegrityReport(firstValue, secondValue, 8, details);
                    IntegrityReporter.report(report);
                    // Shift binds tighter than &, and & tighter than |, so the high 32 bits of the
                    // code move down and bit 34 is set; e.g. a code of 0x0000000500000007 gives
                    // 0x400000005.
                    long reportCode = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object reporterMethod = DynamicClasses.methodCache.get(132409889);
                        if (reporterMethod == null) {
                            reporterMethod = ((Class<?>) DynamicClasses.load((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 17, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    ImageFormat.getBitsPerPixel(0) + 1240)).getMethod("IconCompatParcelizer", (Class<?>[]) null);
                            DynamicClasses.methodCache.put(132409889, reporterMethod);
                        }
                        // A no-argument static call returns the object on which the send method is
                        // invoked.
                        reporter = ((Method) reporterMethod).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The details list is taken from the report object rather than from the local
                    // list passed to its constructor.
                    List<String> reportDetails = report.details;
                    try {
                        // Send arguments in order are a fixed int, the derived report code, the
                        // details and a null String, matching the int, long, List and String
                        // parameter types in the lookup.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = reportDetails;
                        reportArgs[1] = reportCode;
                        reportArgs[0] = -1892201632;
                        Object sendMethod = DynamicClasses.methodCache.get(1767713083);
                        if (sendMethod == null) {
                            int loaderLength = 14 - KeyEvent.keyCodeFromString("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // With a positive elapsedRealtime the sign term is 1, so the key char
                            // passed to load is 0.
                            sendMethod = ((Class<?>) DynamicClasses.load(loaderLength,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            DynamicClasses.methodCache.put(1767713083, sendMethod);
                        }
                        ((Method) sendMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached whether or not a mismatch was reported, and also when the check was skipped
            // for lack of a context; only an exception stops it.
            UserConsentsCache.getInstance().setResponseGetUserConsents(bPmeUserConsents);
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            // The activity comes from a Reference held by the session, so onActivityReady gets
            // null when no reference is set or its referent has been cleared.
            Reference<?> reference = AppSession.instance.activityReference;
            matcherNotContains.onActivityReady(reference != null ? (ActivityBase) reference.get() : null);
        } catch (Throwable thrown) {
            throw Messaging.rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable through an unchecked generic cast, so checked exceptions leave
     * accept without wrapping; the RuntimeException return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrower) throws T {
        throw (T)thrower;
    }

    // Decodes an encoded string from stringTableA into out[0].
    private static void decodeStringA(final int valueSeed, final short offsetSeed, final byte lengthSeed, final Object[] out) {
        // The first output byte is 82 minus five times valueSeed (a seed of 2 gives 72); the
        // length is 17 * lengthSeed + 28, and reading starts at table index 44 * offsetSeed + 4.
        int value = 82 - valueSeed * 5;
        final byte[] table = Messaging.stringTableA;
        int index = offsetSeed * 44 + 4;
        final int length = lengthSeed * 17 + 28;
        final byte[] bytes = new byte[length];
        int position = -1;
        final int last = length - 1;
        int step;
        if (table == null) {
            step = index;
            value = last;
        }
        else {
            // The first byte is written before any table read, so a one-byte result never touches
            // the table.
            bytes[++position] = (byte)value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            step = table[index];
        }
        while (true) {
            ++index;
            // Each following byte is the previous value minus the current table byte minus 15,
            // e.g. 72 with a table byte of 3 gives 54; the stored byte keeps only the low 8 bits.
            value = value - step - 15;
            bytes[++position] = (byte)value;
            if (position == last) {
                break;
            }
            step = table[index];
        }
        // The hibyte constructor with 0 maps each byte to a char in U+0000 to U+00FF, independent
        // of the platform charset.
        out[0] = new String(bytes, 0);
    }

    // Decodes an encoded string from stringTableB into out[0].
    private static void decodeStringB(final byte lengthSeed, final byte valueSeed, final short offset, final Object[] out) {
        final byte[] table = Messaging.stringTableB;
        // The first byte is 29 * valueSeed + 82, e.g. a valueSeed of 1 gives 111; the length is 5
        // * lengthSeed + 23, and table reads begin just after index 4 + offset.
        final int start = 4 + offset;
        final int length = lengthSeed * 5 + 23;
        final int initial = valueSeed * 29 + 82;
        final byte[] bytes = new byte[length];
        final int last = length - 1;
        int value;
        int index;
        if (table == null) {
            value = start + initial - 10;
            index = start;
        }
        else {
            index = start;
            value = initial;
        }
        int position = 0;
        while (true) {
            bytes[position] = (byte)value;
            if (position == last) {
                break;
            }
            ++index;
            // Each following byte adds the next table byte and subtracts 10, e.g. 111 with a table
            // byte of 5 gives 106; no table byte is read after the last position is filled.
            value = value + table[index] - 10;
            ++position;
        }
        out[0] = new String(bytes, 0);
    }
}
