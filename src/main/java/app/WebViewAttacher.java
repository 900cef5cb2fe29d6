/*
 * Runs two state-and-integrity passes and then posts an AttachTask to the given WebView. Each pass
 * reads a timestamp from a static field of a class that ClassRegistry.loadClass resolves. It
 * reuses a cached Object[] state from another static field while that timestamp is recent;
 * otherwise it rebuilds the state through reflective calls and stores both the state and the
 * current time back into those fields. It then compares state[0][0] with state[1][0], and on a
 * mismatch it builds a CheckReport, hands it to ReportHandler, and sends flags and the report
 * details through a reflectively obtained sender. The private static helpers turn the static
 * tables into the class, method and field names used by these reflective calls, and rethrow lets
 * checked throwables escape attach unchanged.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state besides the tag; attach passes this instance to a helper that
 * derives an identity integer and to the AttachTask it posts.
 */
public class WebViewAttacher {

    // --- Constants ---
    public final String tag = "BasePreorderFragment";


    // --- Singleton ---
    private static SharedComponent instance;

    /**
     * Creates the SharedComponent on the first call and returns that same stored object on every
     * later call while the static field stays set.
     */
    public static SharedComponent getInstance() {
        if (instance == null) {
            instance = new SharedComponent();
        }
        return instance;
    }

    // --- Core Logic: refresh cached state, report mismatches, then attach to the web view ---
    public final void attach(WebView webView) {
        // Every reflective step below can throw checked exceptions; this outer catch hands them to
        // rethrow, so they leave attach unchanged without a throws clause.
        try {
            // Breaking out of this label, which happens only when no Context is available during a
            // rebuild, skips the first pass's comparison and report and continues with the second
            // pass.
            firstCheck: {
                Object[] state;
                // Two nested labels pick the path. Breaking out of refresh means the cached state
                // is missing or stale and falls through to the rebuild code. Breaking out of
                // stateLoaded means cached state was read and the rebuild is skipped.
                stateLoaded: {
                    refresh: {
                        try {
                            // Each of the three ClassRegistry.loadClass arguments is a constant
                            // combined with a platform call on zero or empty inputs. The returned
                            // Object is cast to the Class whose static fields hold this pass's
                            // timestamp and state.
                            Class holder = (Class) ClassRegistry.loadClass(Gravity.getAbsoluteGravity(0, 0) + 16,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 39491),
                                    156 - TextUtils.indexOf("", "", 0, 0));
                            byte first = (byte) (tableA[38] - 1);
                            byte second = tableA[22];
                            byte third = (byte) (keyB & 0x1c);
                            Object[] fieldName = new Object[1];
                            // The decode helpers return their result through a one-element
                            // Object[] rather than a return value, so fieldName[0] holds the
                            // decoded field name after the call.
                            decodeTableA(first, second, third, fieldName);
                            // Reads a static long field, so getLong is called with a null
                            // receiver. The same field is written with the current time after each
                            // rebuild.
                            long lastUpdate = holder.getField((String) fieldName[0]).getLong(null);
                            // The value -1 is treated as meaning no timestamp has been stored yet,
                            // which forces a rebuild.
                            if (lastUpdate == -1L) {
                                break refresh;
                            }
                            byte[] classBytes = {};
                            int classOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                            Object[] className = new Object[1];
                            decodeStringC(classBytes, null, classOffset, null, className);
                            Class<?> timeClass = Class.forName((String) className[0]);
                            byte[] methodBytes = {};
                            int methodOffset = ExpandableListView.getPackedPositionChild(0L) + 128;
                            Object[] methodName = new Object[1];
                            decodeStringC(methodBytes, null, methodOffset, null, methodName);
                            // The cache counts as stale once more than 1883 units have passed. For
                            // example, with lastUpdate 10000, a current value of 11884 gives 11883
                            // < 11884 and a rebuild, while 11883 keeps the cached state. The unit
                            // is whatever the reflectively called static method returns.
                            if (lastUpdate + 1883L < ((Long) timeClass.getDeclaredMethod((String) methodName[0])
                                    .invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any failure while reading or comparing the timestamp becomes a bare
                            // RuntimeException with no cause attached.
                            throw new RuntimeException();
                        }
                        // Cached state is still fresh
                        Class holder = (Class) ClassRegistry.loadClass(16 - TextUtils.getTrimmedLength(""),
                                (char) (39490 - TextUtils.lastIndexOf("", '0')),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 156);
                        byte[] table = tableA;
                        byte first = table[19];
                        byte second = (byte) -table[13];
                        Object[] fieldName = new Object[1];
                        decodeTableA(first, second, (byte) (second & 0x29), fieldName);
                        // Fresh path: the state array is read from a static field of the holder
                        // class, and stateLoaded is exited so nothing is rebuilt or re-stored.
                        state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break stateLoaded;
                    }
                    byte[] classBytes = {};
                    int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                    Object[] className = new Object[1];
                    decodeStringC(classBytes, null, classOffset, null, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    byte[] methodBytes = {};
                    int methodOffset = 127 - Color.argb(0, 0, 0, 0);
                    Object[] methodName = new Object[1];
                    decodeStringC(methodBytes, null, methodOffset, null, methodName);
                    // Obtains a Context from a static no-argument method invoked reflectively. Any
                    // non-null result is narrowed to its application Context before use.
                    Context context = (Context) contextSource.getMethod((String) methodName[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context the loader cannot be called, so the whole first pass,
                    // including its mismatch check, is abandoned.
                    if (context == null) {
                        break firstCheck;
                    }
                    int identity;
                    try {
                        Object[] args = {this};
                        byte first = tableC[25];
                        byte second = tableC[32];
                        Object[] helperName = new Object[1];
                        decodeStringD(first, second, (byte) (second << 2), helperName);
                        Class<?> helper = Class.forName((String) helperName[0]);
                        byte third = tableC[25];
                        byte fourth = (byte) (tableC[35] - 1);
                        Object[] helperMethodName = new Object[1];
                        decodeStringD(third, (byte) (third | 8), fourth, helperMethodName);
                        // Derives an int identity by passing this instance to a static
                        // single-Object method. The result is unboxed from the Integer the call
                        // returns.
                        identity = (Integer) helper.getMethod((String) helperMethodName[0], Object.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the callee's exception in
                        // InvocationTargetException, so throwing getCause() rethrows what the
                        // callee actually threw. A throwable with no cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Argument order must match parameterTypes below: the Context first, then
                        // identity, then the constant 0 for the second int parameter.
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = identity;
                        args[0] = context;
                        byte first = (byte) (keyE & 0x13);
                        byte second = (byte) 0;
                        Object[] loaderName = new Object[1];
                        decodeTableD((byte) 1, first, second, loaderName);
                        Class<?> loader = Class.forName((String) loaderName[0]);
                        byte third = (byte) (second - 1);
                        Object[] loaderMethodName = new Object[1];
                        decodeTableD(second, third, (byte) -third, loaderMethodName);
                        String loaderMethod = (String) loaderMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte fourth = tableC[7];
                        byte fifth = tableC[25];
                        byte sixth = tableC[9];
                        Object[] parameterName = new Object[1];
                        decodeStringD(fourth, fifth, sixth, parameterName);
                        // The first parameter type is resolved by name at run time, while the
                        // other two are primitive int, matching the boxed Integers in args.
                        parameterTypes[0] = Class.forName((String) parameterName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The loader's result is used below as an Object[] whose elements 0 and 1
                        // must be int[] with at least one entry, or the later comparison throws.
                        state = (Object[]) loader.getMethod(loaderMethod, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateHolder = (Class) ClassRegistry.loadClass(16 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (39491 - View.getDefaultSize(0, 0)), 156 - TextUtils.indexOf("", "", 0));
                    byte[] stateTable = tableA;
                    byte first = stateTable[19];
                    byte second = (byte) -stateTable[13];
                    Object[] stateFieldName = new Object[1];
                    decodeTableA(first, second, (byte) (second & 0x29), stateFieldName);
                    // Stores the rebuilt state before the timestamp. A later call therefore only
                    // takes the fresh path after a state has already been stored.
                    stateHolder.getField((String) stateFieldName[0]).set(null, state);
                    long now;
                    try {
                        byte[] timeClassBytes = {};
                        int timeClassOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                        Object[] timeClassName = new Object[1];
                        decodeStringC(timeClassBytes, null, timeClassOffset, null, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        byte[] timeMethodBytes = {};
                        int timeMethodOffset = 127 - View.MeasureSpec.getMode(0);
                        Object[] timeMethodName = new Object[1];
                        decodeStringC(timeMethodBytes, null, timeMethodOffset, null, timeMethodName);
                        // Same reflective time source as the freshness check, so the stored
                        // timestamp and the later comparison use the same units.
                        now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed to Long because Field.set takes an Object. Reflection unboxes it into
                    // the long field read by getLong above.
                    Long updateTime = now;
                    Class timeHolder = (Class) ClassRegistry.loadClass(TextUtils.lastIndexOf("", '0', 0) + 17,
                            (char) (39491 - (ViewConfiguration.getTapTimeout() >> 16)), Color.red(0) + 156);
                    byte[] timeTable = tableA;
                    byte third = (byte) (timeTable[38] - 1);
                    byte fourth = timeTable[22];
                    byte fifth = (byte) (keyB & 0x1c);
                    Object[] timeFieldName = new Object[1];
                    decodeTableA(third, fourth, fifth, timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, updateTime);
                }
                // Element 1 holds the expected value and element 0 the actual one. When they are
                // equal, nothing is reported and execution continues with the second pass.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    List entries = new ArrayList<>();
                    Object firstEntry;
                    try {
                        Object[] args = {state};
                        // ClassRegistry.methodCache is keyed by fixed ints. On a miss, the Method
                        // is resolved once through loadClass and getMethod and cached, so later
                        // calls skip the lookup.
                        Object method = ClassRegistry.methodCache.get(1538439081);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass(17 - Drawable.resolveOpacity(0, 0),
                                    (char) (59012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    AndroidCharacter.getMirror('0') + 1147))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassRegistry.methodCache.put(1538439081, method);
                        }
                        // Invoked as a static method with the whole state array as its single
                        // Object[] argument; its result becomes the first report entry.
                        firstEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    entries.add(firstEntry);
                    Object secondEntry;
                    try {
                        Object[] args = {state};
                        Object method = ClassRegistry.methodCache.get(-1074869579);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass(TextUtils.lastIndexOf("", '0', 0) + 18,
                                    (char) (59012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    1195 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("write", Object[].class);
                            ClassRegistry.methodCache.put(-1074869579, method);
                        }
                        // A second static method gets the same state array, and its result is
                        // added as the second entry. Entry order in the list follows call order.
                        secondEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    entries.add(secondEntry);
                    // The first pass tags its report with 8, while the second pass uses 16 for the
                    // same constructor.
                    CheckReport report = new CheckReport(actual, expected, 8, entries);
                    // ReportHandler.handle runs before getState is read, so the flags below
                    // reflect whatever state the handler leaves on the report.
                    ReportHandler.handle(report);
                    // Shifts, then masks, then ORs, following Java's operator precedence. For
                    // example, getState() of 0x0000000500000000 gives 5 after the shift and mask,
                    // and 0x400000005 after the OR. The second pass ORs 0x600000000 instead.
                    long flags = report.getState() >> 32 & 0xffffffffL | 0x400000000L;
                    Object sender;
                    try {
                        Object method = ClassRegistry.methodCache.get(132409889);
                        if (method == null) {
                            int classIndex = View.resolveSize(0, 0) + 17;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ClassRegistry.loadClass(classIndex,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    TextUtils.lastIndexOf("", '0') + 1240)).getMethod("IconCompatParcelizer", null);
                            ClassRegistry.methodCache.put(132409889, method);
                        }
                        // A static no-argument method supplies the receiver object on which the
                        // send method is invoked next.
                        sender = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = flags;
                        // Arguments are boxed to match the send method's (int, long, List, String)
                        // signature: the fixed int, the flags, the report details, and null for
                        // the String.
                        args[0] = 283878215;
                        Object method = ClassRegistry.methodCache.get(1767713083);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ClassRegistry.loadClass(15
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassRegistry.methodCache.put(1767713083, method);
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
            }
            // Second pass: the same fresh-or-rebuild structure as the first, but with a different
            // holder class and fields, a 1867-unit window, and a loader that takes only the
            // identity. This pass runs whether or not the first pass was skipped.
            Object[] state;
            stateLoaded: {
                refresh: {
                    try {
                        Class holder = (Class) ClassRegistry.loadClass(33
                                - (byte) KeyEvent.getModifierMetaStateMask(), (char) (Color.rgb(0, 0, 0) + 16787715),
                                119 - View.getDefaultSize(0, 0));
                        byte first = (byte) (tableA[0] + 1);
                        byte second = (byte) -tableA[1];
                        byte third = tableA[19];
                        Object[] fieldName = new Object[1];
                        decodeTableA(first, second, third, fieldName);
                        long lastUpdate = holder.getField((String) fieldName[0]).getLong(null);
                        // As in the first pass, -1 means no timestamp was stored yet and forces a
                        // rebuild.
                        if (lastUpdate == -1L) {
                            break refresh;
                        }
                        byte[] classBytes = {};
                        int classOffset = 127 - TextUtils.indexOf("", "", 0);
                        Object[] className = new Object[1];
                        decodeStringC(classBytes, null, classOffset, null, className);
                        Class<?> timeClass = Class.forName((String) className[0]);
                        byte[] methodBytes = {};
                        int methodOffset = (android.os.Process.myPid() >> 22) + 127;
                        Object[] methodName = new Object[1];
                        decodeStringC(methodBytes, null, methodOffset, null, methodName);
                        // Stale once more than 1867 units have passed. With lastUpdate 500, a
                        // current value of 2368 gives 2367 < 2368 and a rebuild.
                        if (lastUpdate + 1867L < ((Long) timeClass.getDeclaredMethod((String) methodName[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Cached state is still fresh
                    Class holder = (Class) ClassRegistry.loadClass(34
                            - ExpandableListView.getPackedPositionType(0L), (char) (10499 - Color.green(0)),
                            View.MeasureSpec.getMode(0) + 119);
                    byte[] table = tableA;
                    byte first = table[19];
                    byte second = table[109];
                    Object[] fieldName = new Object[1];
                    decodeTableA(first, (byte) (first | 0x49), second, fieldName);
                    // Fresh path for this pass: the state comes from its own static field, and
                    // stateLoaded is exited to skip the rebuild.
                    state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break stateLoaded;
                }
                int identity;
                try {
                    Object[] args = {this};
                    byte first = tableC[25];
                    byte second = tableC[32];
                    Object[] helperName = new Object[1];
                    decodeStringD(first, second, (byte) (second << 2), helperName);
                    Class<?> helper = Class.forName((String) helperName[0]);
                    byte third = tableC[25];
                    byte fourth = (byte) (tableC[35] - 1);
                    Object[] helperMethodName = new Object[1];
                    decodeStringD(third, (byte) (third | 8), fourth, helperMethodName);
                    // Same identity derivation as in the first pass. It does not depend on a
                    // Context, so this pass rebuilds even when the first one was abandoned.
                    identity = (Integer) helper.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {identity};
                    Object method = ClassRegistry.methodCache.get(332683348);
                    if (method == null) {
                        Class loader = (Class) ClassRegistry.loadClass(TextUtils.lastIndexOf("", '0') + 35,
                                (char) (10499 - Color.red(0)), 119 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte first = (byte) (keyB & 0xaf);
                        byte second = tableA[13];
                        Object[] loaderMethodName = new Object[1];
                        decodeTableA(first, (byte) 102, second, loaderMethodName);
                        method = loader.getMethod((String) loaderMethodName[0], int.class);
                        ClassRegistry.methodCache.put(332683348, method);
                    }
                    // The loader takes the identity alone. Its result must again be an Object[]
                    // with int[] at indexes 0 and 1, and here also a String at index 2.
                    state = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderIndex = 34 - View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                Class stateHolder = (Class) ClassRegistry.loadClass(holderIndex,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10499),
                        119 - View.MeasureSpec.getMode(0));
                byte[] stateTable = tableA;
                byte first = stateTable[19];
                byte second = stateTable[109];
                Object[] stateFieldName = new Object[1];
                decodeTableA(first, (byte) (first | 0x49), second, stateFieldName);
                // State is stored before the timestamp, in the same order as the first pass.
                stateHolder.getField((String) stateFieldName[0]).set(null, state);
                long now;
                try {
                    byte[] timeClassBytes = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int timeClassOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                    Object[] timeClassName = new Object[1];
                    decodeStringC(timeClassBytes, null, timeClassOffset, null, timeClassName);
                    Class<?> timeClass = Class.forName((String) timeClassName[0]);
                    byte[] timeMethodBytes = {};
                    int timeMethodOffset = 127 - Color.blue(0);
                    Object[] timeMethodName = new Object[1];
                    decodeStringC(timeMethodBytes, null, timeMethodOffset, null, timeMethodName);
                    now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long updateTime = now;
                Class timeHolder = (Class) ClassRegistry.loadClass(AndroidCharacter.getMirror('0') - 14,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10500),
                        119 - View.resolveSizeAndState(0, 0, 0));
                byte[] timeTable = tableA;
                byte third = (byte) (timeTable[0] + 1);
                byte fourth = (byte) -timeTable[1];
                byte fifth = timeTable[19];
                Object[] timeFieldName = new Object[1];
                decodeTableA(third, fourth, fifth, timeFieldName);
                // Writes the rebuild time into this pass's timestamp field, which the next
                // freshness check reads.
                timeHolder.getField((String) timeFieldName[0]).set(null, updateTime);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            // On a mismatch this pass reports only the String stored at state[2], with no
            // reflective entry producers.
            if (actual != expected) {
                List<String> entries = new ArrayList<>();
                entries.add((String) state[2]);
                CheckReport report = new CheckReport(actual, expected, 16, entries);
                ReportHandler.handle(report);
                // Same flag layout as the first pass, but the OR sets both 0x200000000 and
                // 0x400000000. For example, an upper word of 3 gives 0x600000003.
                long flags = report.getState() >> 32 & 0xffffffffL | 0x600000000L;
                Object sender;
                try {
                    Object method = ClassRegistry.methodCache.get(132409889);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16;
                        char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ClassRegistry.loadClass(classIndex, classKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1238))
                                .getMethod("IconCompatParcelizer", null);
                        ClassRegistry.methodCache.put(132409889, method);
                    }
                    // The sender is cached under the same key as in the first pass, so whichever
                    // pass resolves it first supplies the Method for both.
                    sender = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = report.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = flags;
                    args[0] = 283878215;
                    Object method = ClassRegistry.methodCache.get(1767713083);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ClassRegistry.loadClass(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                Color.blue(0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassRegistry.methodCache.put(1767713083, method);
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
            try {
                // View.post queues the AttachTask on the view's message queue, so the attach work
                // runs later on the UI thread, after both checks have finished.
                webView.post(new AttachTask(this, webView));
                return;
            } catch (Exception e) {
                // Any exception from posting is caught and discarded, and attach returns normally.
                e.getMessage();
                return;
            }
        } catch (Throwable undeclared$) {
            // rethrow always throws, so this throw only gives the compiler a terminating
            // statement.
            throw rethrow(undeclared$);
        }
    }


    // Decodes an obfuscated string from the char table into result[0]
    private static void decodeStringC(byte[] bytes, char[] chars, int offset, int[] ints, Object[] result) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            // When charTable is null, the raw table is kept and indexed as it is, since only a
            // non-null table is remapped.
            if (table != null) {
                int length = table.length;
                char[] decodedChars = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        Object method = ClassRegistry.methodCache.get(-1444268828);
                        if (method == null) {
                            Class decoder = (Class) ClassRegistry.loadClass(3 - KeyEvent.getDeadChar(0, 0),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    1034 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte first = (byte) (keyH - 5);
                            byte second = first;
                            Object[] methodName = new Object[1];
                            // The decode method name itself comes from decodeTableG, and the
                            // resolved Method is cached so the lookup happens once per key.
                            decodeTableG(first, second, (byte) (second + 1), methodName);
                            method = decoder.getMethod((String) methodName[0], int.class);
                            ClassRegistry.methodCache.put(-1444268828, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedChars[index] = decoded;
                }
                table = decodedChars;
            }
            // The key comes from the static seed through a reflective int-to-int method, so
            // changing seed changes every char decoded here.
            int seedValue = seed;
            int key;
            try {
                Object[] args = {seedValue};
                Object method = ClassRegistry.methodCache.get(-241874277);
                if (method == null) {
                    Class decoder = (Class) ClassRegistry.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16)
                            + 3, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 30489),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 792);
                    byte first = (byte) (keyH - 5);
                    byte second = first;
                    Object[] methodName = new Object[1];
                    decodeTableG(first, second, second, methodName);
                    method = decoder.getMethod((String) methodName[0], int.class);
                    ClassRegistry.methodCache.put(-241874277, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (flagA) {
                cursor.length = bytes.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Reads the input back to front, adding offset. For example, with bytes {1,
                    // 3}, offset 10 and key 5, out[0] is table[13] - 5 and out[1] is table[11] -
                    // 5.
                    out[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset]
                            - key);
                    // cursor.index is not incremented in this loop. Progress relies entirely on
                    // this reflective call advancing the cursor it receives twice.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classIndex = 47 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ClassRegistry.loadClass(classIndex, classKey,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1802))
                                    .getMethod("", Object.class, Object.class);
                            ClassRegistry.methodCache.put(-2010076127, method);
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
                // An input of length zero skips the loop and yields a String of length zero.
                result[0] = new String(out);
                return;
            }
            if (flagB) {
                cursor.length = chars.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The chars path subtracts offset instead of adding it, so the same offset
                    // addresses different table entries than in the bytes path.
                    out[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset]
                            - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass(KeyEvent.keyCodeFromString("") + 47,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    1802 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class, Object.class);
                            ClassRegistry.methodCache.put(-2010076127, method);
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
                result[0] = new String(out);
                return;
            }
            // Only reached when both flags are false. Unlike the other two paths, this one
            // advances cursor.index directly.
            cursor.length = ints.length;
            char[] out = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                out[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset]
                        - key);
                cursor.index++;
            }
            result[0] = new String(out);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Decodes an obfuscated string from table A into result[0]
    private static void decodeTableA(short start, short position, byte size, Object[] result) {
        int length = size + 4;
        int value = start + 77;
        byte[] table = tableA;
        int index = position + 4;
        byte[] out = new byte[length];
        int written;
        // A null table only shifts the starting value by length - 15. The loop still reads the
        // table, so the null case does not get past the first char.
        if (table == null) {
            value = length + value - 15;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            out[written] = (byte) value;
            if (++written == length) {
                // The String(byte[], int) constructor makes each char 0 in the high byte plus the
                // unsigned byte value, so bytes read as 0..255.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value = value + table[index] - 15;
        }
    }

    // Decodes an obfuscated string from table D into result[0]
    private static void decodeTableD(byte start, byte position, short size, Object[] result) {
        int value = start * 38 + 73;
        int index = position + 4;
        byte[] table = tableD;
        int length = size * 8 + 12;
        byte[] out = new byte[length];
        int last = length - 1;
        int written;
        // With a null table, the start value becomes last - value - 10 instead. For example, with
        // start 1 and size 0, length is 12 and the value becomes 11 - 111 - 10 = -110.
        if (table == null) {
            value = last + -value - 10;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            out[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + -table[index] - 10;
            written = next;
        }
    }

    // Decodes an obfuscated string from table G into result[0]
    private static void decodeTableG(int position, int size, short start, Object[] result) {
        byte[] table = tableG;
        int value = start + 98;
        int index = 3 - position * 2;
        int length = 1 - size * 2;
        byte[] out = new byte[length];
        int written = -1;
        int last = length - 1;
        // Reassigning written to -1 repeats its initial value. Only the starting value changes, by
        // -last.
        if (table == null) {
            written = -1;
            value = -last + value;
        }
        while (true) {
            written++;
            out[written] = (byte) value;
            if (written == last) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value = -table[index] + value;
        }
    }

    // Decodes an obfuscated string from table C into result[0]
    private static void decodeStringD(short size, short start, short position, Object[] result) {
        int length = size * 7 + 16;
        byte[] table = tableC;
        int index = position + 4;
        int value = start + 97;
        byte[] out = new byte[length];
        int written = -1;
        int last = length - 1;
        // A null table only raises the starting value by last - 4, where last is length - 1.
        if (table == null) {
            value = last + value - 4;
        }
        while (true) {
            written++;
            out[written] = (byte) value;
            index++;
            if (written == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + table[index] - 4;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * tableG supplies the steps subtracted in decodeTableG.
     */
    public static final byte[] tableG = {};
    /**
     * keyH - 5 gives both index and size arguments for the method-name decodes in decodeStringC.
     */
    public static final int keyH = 5;
    public static final byte[] tableD = new byte[]{};
    /**
     * keyE & 0x13 supplies one decodeTableD argument when the loader class name is built.
     */
    public static final int keyE = 126;
    public static final byte[] tableA = new byte[]{};
    /**
     * keyB masked with 0x1c, 0xaf or 0x29 supplies arguments to decodeTableA calls in attach.
     */
    public static final int keyB = 122;
    /**
     * tableC supplies both the decodeStringD steps and several of the index arguments read in
     * attach.
     */
    private static byte[] tableC = new byte[]{};
    public static final int keyC = 14;
    /**
     * charTable is remapped char by char at the start of every decodeStringC call, and
     * decodeStringC indexes into the remapped copy.
     */
    private static char[] charTable = new char[]{};
    /**
     * The input to the reflective key method in decodeStringC.
     */
    private static int seed = 1394456169;
    /**
     * flagA is checked first, so while it is true decodeStringC always decodes from its byte array
     * argument.
     */
    private static boolean flagA = true;
    /**
     * Consulted only when flagA is false; when true, decodeStringC uses its char array argument,
     * and the int array is used only when both flags are false.
     */
    private static boolean flagB = true;
}
