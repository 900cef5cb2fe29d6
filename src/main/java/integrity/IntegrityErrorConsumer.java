/*
 * Runs an integrity comparison when an error value arrives and reports a mismatch. accept reuses
 * an Object[] of results kept in a static field reached through ReflectionRegistry, unless a
 * stored timestamp is -1 or too old. In that case it gets an application context and a token,
 * rebuilds the results through a reflective helper, and stores the results and a fresh time.
 * Class, method and field names come from the private decode helpers, which read the static byte
 * tables and the character table set by initDecoder. Resolved Method objects are cached in
 * ReflectionRegistry.methodCache under fixed int keys.
 */
package integrity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.ReflectionRegistry;

/**
 * Only instance is INSTANCE, since the constructor is private; accept compares the first int of
 * results[0] and results[1] and reports only when they differ.
 */
public final class IntegrityErrorConsumer implements ErrorConsumer {
    /**
     * Selects the char-input branch of decodeString, which is consulted only when decodeBytes is
     * false.
     */
    private static boolean decodeChars;
    /**
     * Selects the byte-input branch of decodeString; it is tested before decodeChars, so it wins
     * whenever both are set, as initDecoder leaves them.
     */
    private static boolean decodeBytes;
    /**
     * Source table for decodeString; each call maps it into a fresh array and never writes the
     * mapped form back here.
     */
    private static char[] charTable;
    /**
     * Seed passed through a reflective method to get the value subtracted from every decoded
     * character.
     */
    private static int charKey;
    /**
     * Delta table for decodeMethodName, where each delta is subtracted from the running byte
     * value.
     */
    public static final byte[] METHOD_NAMES = {};
    public static final int METHOD_NAMES_KEY;
    public static final byte[] HELPER_NAMES;
    public static final int HELPER_NAMES_KEY;
    public static final byte[] FIELD_NAMES;
    public static final int FIELD_NAMES_KEY;
    /**
     * Delta table for decodeMemberName; unlike the other tables it is not final.
     */
    private static byte[] memberNames;
    public static final int MEMBER_NAMES_KEY;
    /**
     * Created last in the static block, after initDecoder has filled the decoder state that accept
     * relies on.
     */
    public static final IntegrityErrorConsumer INSTANCE;

    static {
        METHOD_NAMES_KEY = 146;
        HELPER_NAMES = new byte[]{};
        HELPER_NAMES_KEY = 224;
        FIELD_NAMES = new byte[]{};
        FIELD_NAMES_KEY = 34;
        memberNames = new byte[]{};
        MEMBER_NAMES_KEY = 211;
        // Must run before any decodeString call, because decodeString reads charTable, charKey and
        // both branch flags.
        initDecoder();
        INSTANCE = new IntegrityErrorConsumer();
    }

    @Override
    public final void accept(Object value) {
        try {
            Object[] results;
            // Leaving this block normally (break lookup) means results came from the stored field;
            // reaching the code after the inner block means they must be rebuilt and stored.
            lookup: {
                // break stale skips the cached read and falls through to the rebuild path below.
                stale: {
                    // Reuse the stored results unless they are missing or too old
                    try {
                        int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Resolves the class that holds the stored timestamp; each argument is a
                        // constant shifted by a platform reading or by its sign.
                        Class holder = (Class) ReflectionRegistry.resolveClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39490),
                                KeyEvent.keyCodeFromString("") + 156);
                        // The stored-time field name is decoded with lengthKey from entry 13 and
                        // positionKey and valueKey from entry 19; the results field uses the two
                        // entries the other way round.
                        byte first = (byte) FIELD_NAMES[13];
                        byte second = (byte) FIELD_NAMES[19];
                        Object[] fieldName = new Object[1];
                        decodeFieldName(first, second, (byte) second, fieldName);
                        // Static long field read with a null receiver; -1 marks that no results
                        // have been stored yet.
                        long storedTime = holder.getField((String) fieldName[0]).getLong(null);
                        if (storedTime == -1L) {
                            break stale;
                        }
                        byte[] timeClassData = {};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int timeClassOffset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] timeClassName = new Object[1];
                        decodeString(timeClassData, null, timeClassOffset, null, timeClassName);
                        // The current time comes from a static no-arg method on a class found by
                        // name, and its Long result is unboxed below.
                        Class<?> timeSource = Class.forName((String) timeClassName[0]);
                        byte[] timeMethodData = {};
                        int timeMethodOffset = 127 - KeyEvent.normalizeMetaState(0);
                        Object[] timeMethodName = new Object[1];
                        decodeString(timeMethodData, null, timeMethodOffset, null, timeMethodName);
                        // Stale when the stored time plus 1864 is still below the current reading.
                        // For example, stored 10000 and current 12000 gives 11864 < 12000, so the
                        // results are rebuilt.
                        if (storedTime + 1864L < ((Long) timeSource.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the stored time or the clock surfaces as a
                        // RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    int cacheClassId = 16 - (android.os.Process.myTid() >> 22);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class cacheHolder = (Class) ReflectionRegistry.resolveClass(cacheClassId,
                            (char) (39492 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            156 - Color.alpha(0));
                    byte[] nameData = FIELD_NAMES;
                    byte first = (byte) nameData[19];
                    byte second = (byte) nameData[13];
                    Object[] fieldName = new Object[1];
                    decodeFieldName(first, second, (byte) second, fieldName);
                    // Cached results are taken as stored, with no check of their shape before the
                    // comparison below.
                    results = (Object[]) cacheHolder.getField((String) fieldName[0]).get(null);
                    break lookup;
                }
                byte[] contextClassData = {};
                int contextClassOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                Object[] contextClassName = new Object[1];
                decodeString(contextClassData, null, contextClassOffset, null, contextClassName);
                Class<?> contextProvider = Class.forName((String) contextClassName[0]);
                byte[] contextMethodData = {};
                int contextMethodOffset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                Object[] contextMethodName = new Object[1];
                decodeString(contextMethodData, null, contextMethodOffset, null, contextMethodName);
                // The context comes from a static no-arg method, then is narrowed to its
                // application context.
                Context context = (Context) contextProvider.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context no check can run, so the flow is completed and the method
                // returns without comparing or storing anything.
                if (context == null) {
                    // The cast throws ClassCastException unless value is a Throwable or null, and
                    // that happens before CheckFlow.complete runs.
                    Throwable error = (Throwable) value;
                    CheckFlow.complete();
                    return;
                }
                int token;
                try {
                    // The token method receives this consumer as its single Object argument and
                    // must return an Integer.
                    Object[] tokenArgs = {this};
                    byte first = (byte) memberNames[25];
                    byte second = (byte) memberNames[7];
                    Object[] tokenClassName = new Object[1];
                    decodeMemberName(first, (byte) first, second, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodFirst = (byte) memberNames[7];
                    byte methodSecond = (byte) memberNames[31];
                    byte methodThird = (byte) memberNames[7];
                    Object[] tokenMethodName = new Object[1];
                    decodeMemberName(methodFirst, methodSecond, methodThird, tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, tokenArgs);
                } catch (Throwable e) {
                    // Unwraps the exception thrown by the invoked method so callers see the
                    // original error rather than the reflective wrapper; the same pattern follows
                    // every reflective call here.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Arguments are filled to match parameterTypes below: the context, the token,
                    // then 0.
                    Object[] callArgs = new Object[3];
                    callArgs[2] = 0;
                    callArgs[1] = token;
                    callArgs[0] = context;
                    // Both helper keys derive from entry 31. The class name uses (entry + 1, entry
                    // - 1, entry - 1), and the method name uses (-entry, entry, entry).
                    byte first = (byte) (HELPER_NAMES[31] + 1);
                    byte second = (byte) (first - 2);
                    Object[] helperClassName = new Object[1];
                    decodeHelperName(first, second, (byte) second, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodFirst = (byte) -HELPER_NAMES[31];
                    byte methodSecond = (byte) HELPER_NAMES[31];
                    Object[] helperMethodName = new Object[1];
                    decodeHelperName(methodFirst, methodSecond, (byte) methodSecond, helperMethodName);
                    String methodName = (String) helperMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte typeFirst = (byte) memberNames[32];
                    byte typeThird = (byte) memberNames[25];
                    Object[] typeName = new Object[1];
                    // positionKey is fixed at 37 here, so decodeMemberName reads its first delta
                    // at index 4.
                    decodeMemberName(typeFirst, (byte) 37, typeThird, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    // The rebuilt results replace anything cached and are written to the static
                    // field just below.
                    results = (Object[]) helperClass.getMethod(methodName, parameterTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float minVolume = AudioTrack.getMinVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Resolves the class whose static field receives the rebuilt results; the
                // comparisons turn each platform reading into -1, 0 or 1 before it adjusts the
                // constant.
                Class cacheHolder = (Class) ReflectionRegistry.resolveClass(17
                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (39491 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        156 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte[] nameData = FIELD_NAMES;
                byte first = (byte) nameData[19];
                byte second = (byte) nameData[13];
                Object[] fieldName = new Object[1];
                decodeFieldName(first, second, (byte) second, fieldName);
                // Uses the same (19, 13, 13) key order as the cached read, so the reader looks up
                // the field name written here.
                cacheHolder.getField((String) fieldName[0]).set(null, results);
                long now;
                try {
                    byte[] timeClassData = {};
                    float maxVolume = AudioTrack.getMaxVolume();
                    int timeClassOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                    Object[] timeClassName = new Object[1];
                    decodeString(timeClassData, null, timeClassOffset, null, timeClassName);
                    Class<?> timeSource = Class.forName((String) timeClassName[0]);
                    byte[] timeMethodData = {};
                    int timeMethodOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] timeMethodName = new Object[1];
                    decodeString(timeMethodData, null, timeMethodOffset, null, timeMethodName);
                    now = ((Long) timeSource.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object; the timestamp is stored after the
                // results so a reader never sees a fresh time paired with missing results.
                Long timestamp = now;
                int timeHolderId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
                char timeHolderKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 39492);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class timeHolder = (Class) ReflectionRegistry.resolveClass(timeHolderId, timeHolderKey,
                        157 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte[] timeNameData = FIELD_NAMES;
                byte timeFirst = (byte) timeNameData[13];
                byte timeSecond = (byte) timeNameData[19];
                Object[] timeFieldName = new Object[1];
                decodeFieldName(timeFirst, timeSecond, (byte) timeSecond, timeFieldName);
                // Uses the (13, 19, 19) order of the read, so the next accept compares against
                // this value.
                timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            // Requires results to hold int[] arrays at indexes 0 and 1, each with at least one
            // element, or a cast or index exception ends the call.
            int reference = ((int[]) results[1])[0];
            int current = ((int[]) results[0])[0];
            if (current != reference) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] detailArgs = {results};
                    // Each reflective target is resolved once and then served from methodCache
                    // under its int key; a miss resolves the class and looks the method up by
                    // name.
                    Object method = ReflectionRegistry.methodCache.get(1538439081);
                    if (method == null) {
                        int classId = (ViewConfiguration.getTouchSlop() >> 8) + 17;
                        char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 59012);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionRegistry.resolveClass(classId, classKey,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1196))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ReflectionRegistry.methodCache.put(1538439081, method);
                    }
                    // Static method invoked with the whole results array as its single Object[]
                    // argument; its return value becomes the first report detail.
                    firstDetail = ((Method) method).invoke(null, detailArgs);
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
                    Object[] detailArgs = {results};
                    Object method = ReflectionRegistry.methodCache.get(-1074869579);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionRegistry.resolveClass(18
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 59012), 1195 - Color.red(0)))
                                .getMethod("write", Object[].class);
                        ReflectionRegistry.methodCache.put(-1074869579, method);
                    }
                    secondDetail = ((Method) method).invoke(null, detailArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                // The report carries the current value, the reference value, a fixed 8 and the two
                // details, in that order.
                IntegrityReport report = new IntegrityReport(current, reference, 8, details);
                ReportSink.submit(report);
                // Shift binds before the mask and the mask before the OR. A packedValue of
                // 0x0000000500000007 gives 5 after shift and mask, then 0x400000005 with bit 34
                // set. The mask also clears sign bits a negative packedValue would shift in.
                long flags = report.packedValue() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object method = ReflectionRegistry.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.resolveClass(17
                                - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Drawable.resolveOpacity(0, 0),
                                1238 - MotionEvent.axisFromString(""))).getMethod("IconCompatParcelizer", null);
                        ReflectionRegistry.methodCache.put(132409889, method);
                    }
                    // The reporter is obtained from a static no-arg method and is the receiver of
                    // the instance call below.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> messages = report.messages;
                try {
                    // Matches the looked-up signature (int, long, List, String); the String
                    // argument is null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = messages;
                    reportArgs[1] = flags;
                    reportArgs[0] = -1448518767;
                    Object method = ReflectionRegistry.methodCache.get(1767713083);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 14, (char) View.resolveSize(0, 0), 1225 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionRegistry.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached after a matching comparison or after reporting; the cast again requires
            // value to be a Throwable or null.
            Throwable error = (Throwable) value;
            CheckFlow.complete();
        } catch (Throwable undeclared) {
            // Declared type inference makes sneakyThrow rethrow the original throwable unchanged,
            // so checked exceptions from the reflective calls leave accept without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from one of the three inputs through the mapped character table.
    private static void decodeString(byte[] byteInput, char[] charInput, int offset, int[] intInput, Object[] out) {
        try {
            // Carries index and length so the reflective step method can advance the loop position
            // in the byte and char branches.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                // Mapping goes into a new array of the same length, so charTable itself stays
                // unmapped and every call maps it again.
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char original = table[index];
                    char mappedChar;
                    try {
                        Object[] mapArgs = {(int) original};
                        // The mapper takes an int and returns a Character; its name is a single
                        // byte from decodeMethodName with lengthKey 0, so no delta is read.
                        Object method = ReflectionRegistry.methodCache.get(-1444268828);
                        if (method == null) {
                            int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class mapper = (Class) ReflectionRegistry.resolveClass(classId,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    TextUtils.indexOf("", "", 0) + 1034);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 1), methodName);
                            method = mapper.getMethod((String) methodName[0], int.class);
                            ReflectionRegistry.methodCache.put(-1444268828, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                // Only the local reference changes; a null charTable skips mapping and is indexed
                // unmapped below.
                table = mapped;
            }
            // The per-character subtraction value comes from charKey through a reflective
            // int-to-int method, resolved once and cached.
            int key = IntegrityErrorConsumer.charKey;
            int keyValue;
            try {
                Object[] keyArgs = {key};
                Object method = ReflectionRegistry.methodCache.get(-241874277);
                if (method == null) {
                    Class keyClass = (Class) ReflectionRegistry.resolveClass(2 - MotionEvent.axisFromString(""),
                            (char) (TextUtils.getOffsetAfter("", 0) + 30489), 792 - KeyEvent.normalizeMetaState(0));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] methodName = new Object[1];
                    decodeMethodName(first, second, (byte) second, methodName);
                    method = keyClass.getMethod((String) methodName[0], int.class);
                    ReflectionRegistry.methodCache.put(-241874277, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, keyArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads the input from the end. With length 3, position 0 takes byteInput[2] and
            // position 2 takes byteInput[0], so output order is reversed. Each value plus offset
            // indexes the table, and keyValue is subtracted, wrapping modulo 65536 in the char
            // cast.
            if (decodeBytes) {
                cursor.length = byteInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                // The reflective step call advances cursor.index
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset]
                            - keyValue);
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = cursor;
                        stepArgs[0] = cursor;
                        // The step method shares cache key -2010076127 with the char branch, so
                        // whichever branch resolves it first supplies it to the other.
                        Object method = ReflectionRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            int classId = 47 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionRegistry.resolveClass(classId,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1803))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Each branch returns after writing out[0], so only one branch runs per call.
                out[0] = new String(decoded);
                return;
            }
            // Same reversed walk as the byte branch, but offset is subtracted from each input char
            // before indexing the table.
            if (decodeChars) {
                cursor.length = charInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset]
                            - keyValue);
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = cursor;
                        stepArgs[0] = cursor;
                        Object method = ReflectionRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.resolveClass((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 47, (char) TextUtils.indexOf("", ""), 1803 - TextUtils.getTrimmedLength("")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            // Last branch: used for int input when neither flag is set, and it advances the
            // position itself instead of through a reflective step.
            int next = 0;
            cursor.length = intInput.length;
            char[] decoded = new char[cursor.length];
            while (true) {
                cursor.index = next;
                if (cursor.index >= cursor.length) {
                    break;
                }
                decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset]
                        - keyValue);
                // Next position is recorded before the loop top reassigns cursor.index, keeping
                // the cursor in step with the local counter.
                next = cursor.index + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a name byte by byte. Length is 45 - lengthKey * 17, the first byte is 82 - valueKey *
     * 5, and each later byte adds the next FIELD_NAMES delta minus 15, starting at index 48 -
     * positionKey * 44. With lengthKey 2 the name has 11 bytes; with valueKey 3 the first byte is
     * 67, and a delta of 20 makes the second 72.
     */
    private static void decodeFieldName(short lengthKey, byte positionKey, int valueKey, Object[] out) {
        int length = 45 - lengthKey * 17;
        int current = 82 - valueKey * 5;
        int position = 48 - positionKey * 44;
        byte[] data = FIELD_NAMES;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            int start = position;
            index = 0;
            position++;
            current = last + start - 15;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            if (index == last) {
                // Hibyte 0 turns each byte into the char of its unsigned value, 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            current = current + delta - 15;
        }
    }

    /**
     * Length is 45 - lengthKey * 41, so lengthKey 1 gives 4 bytes. The first byte is valueKey * 3
     * + 111. position is incremented before each read, so the first delta comes from index
     * positionKey + 5, and each later byte adds a delta minus 9.
     */
    private static void decodeHelperName(short positionKey, byte lengthKey, byte valueKey, Object[] out) {
        int current = valueKey * 3 + 111;
        int position = positionKey + 4;
        byte[] data = HELPER_NAMES;
        int length = 45 - lengthKey * 41;
        byte[] decoded = new byte[length];
        int index = -1;
        int last = length - 1;
        if (data == null) {
            int start;
            last = start = last;
            current = position + start - 9;
        }
        while (true) {
            index++;
            position++;
            decoded[index] = (byte) current;
            if (index == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            // Read happens after the last-byte check, so a name of length n consumes n - 1 deltas.
            current = current + data[position] - 9;
        }
    }

    /**
     * Length is lengthKey * 4 + 1 and the first byte is valueKey + 98. Later bytes subtract
     * METHOD_NAMES deltas read from index positionKey * 3 + 4 onward. With lengthKey 0 the name is
     * a single byte and the table is never read.
     */
    private static void decodeMethodName(int lengthKey, int positionKey, byte valueKey, Object[] out) {
        int length = lengthKey * 4 + 1;
        int current = valueKey + 98;
        byte[] data = METHOD_NAMES;
        int position = positionKey * 3 + 4;
        byte[] decoded = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            current = -length + position++;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            // Pre-increment compares the count of bytes already written, so the loop stops after
            // exactly length bytes.
            if (++index == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[position];
            position++;
            current = -delta + current;
        }
    }

    private IntegrityErrorConsumer() {}

    /**
     * Sets both branch flags true, so decodeString takes the byte branch; the static block calls
     * it before INSTANCE exists.
     */
    static void initDecoder() {
        charTable = new char[]{};
        charKey = 1394456285;
        decodeBytes = true;
        decodeChars = true;
    }

    /**
     * Length is 23 - lengthKey * 7, so lengthKey 2 gives 9 bytes. The first byte is 106 -
     * valueKey. position starts at 40 - positionKey and is incremented before each read, so
     * positionKey 37 reads deltas from index 4. Each later byte adds a delta minus 4.
     */
    private static void decodeMemberName(byte valueKey, byte positionKey, byte lengthKey, Object[] out) {
        int position = 40 - positionKey;
        int current = 106 - valueKey;
        int length = 23 - lengthKey * 7;
        byte[] data = memberNames;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            current = current + last - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            // Incremented even on the final byte, but the return comes before any read, so n bytes
            // read n - 1 deltas.
            position++;
            if (index == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[position];
            index++;
            current = current + delta - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic T is inferred as RuntimeException at the call site, so the compiler allows any
        // throwable here; the RuntimeException return type lets callers write throw in front and
        // end the path.
        throw (T) thrown;
    }
}
