/*
 * Forwards notifications to a wrapped getEligibilityTimeframe one at a time. In read(results),
 * onNext, onError and onComplete the caller checks done and emitting under the object's lock. The
 * first caller to find emitting false delivers directly and then runs emitLoop; any other caller
 * wraps its notification through setProgressbarDetails and adds it to a getChallenges queue.
 * emitLoop detaches the queue under the lock and drains it through write until it finds none left,
 * then clears emitting. Before an onNext is delivered, a state array is loaded or rebuilt through
 * reflection and its two parts are compared. The private decode helpers rebuild the class, method
 * and field names those reflective calls use.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes notifications on to the wrapped {@code getEligibilityTimeframe} one at a time, queueing those
 * that arrive while another one is being delivered.
 */
public final class setSfId<T> extends getEligibilityTimeframe<T> implements getChallenges.write<Object> {
    /**
     * Byte table walked by decodeMethodName, which adds each byte it reads to a running value.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_DATA_CODE;
    /**
     * Byte table walked by decodeMemberName, which subtracts each byte plus 9 from a running
     * value.
     */
    public static final byte[] MEMBER_NAME_DATA;
    public static final int MEMBER_NAME_DATA_CODE;
    /**
     * Byte table walked by decodeFieldName, which subtracts each byte plus 15 from a running
     * value; single entries also serve as keys in onNext.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_DATA_CODE;
    /**
     * Byte table walked by decodeClassName, which adds each byte minus 4 to a running value;
     * single entries also serve as keys in onNext.
     */
    private static byte[] classNameData;
    public static final int CLASS_NAME_DATA_CODE;
    /**
     * Combined by XOR with a second constant in decodeChars to unmask each long the reflected
     * mixer returns.
     */
    private static long charKey;
    /**
     * Volatile so the unlocked fast-path checks see a terminal state set under the lock by another
     * thread; it is only ever set to true, never cleared.
     */
    private volatile boolean done;
    /**
     * Created lazily by whichever caller finds emitting set; emitLoop detaches it under the lock,
     * so a null queue means nothing is waiting.
     */
    private getChallenges<Object> queue;
    /**
     * Guarded by this and true while one thread owns delivery to downstream; only emitLoop clears
     * it, and only when it finds no queue.
     */
    private boolean emitting;
    private getEligibilityTimeframe<T> downstream;

    static {
        METHOD_NAME_DATA_CODE = 168;
        MEMBER_NAME_DATA = new byte[]{};
        MEMBER_NAME_DATA_CODE = 177;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_DATA_CODE = 103;
        classNameData = new byte[]{};
        CLASS_NAME_DATA_CODE = 244;
        charKey = -9178088671598876257L;
    }

    public setSfId(getEligibilityTimeframe<T> timeframe) {
        this.downstream = timeframe;
    }

    /**
     * Subscriptions go straight to the wrapped source and are not serialized.
     */
    @Override
    public final void read(getExecutingFlowRule<? super T> rule) {
        this.downstream.subscribe(rule);
    }

    /**
     * Hands the results object to downstream, unless the terminal state is already set, in which
     * case it is disposed instead; if another thread is delivering, it is queued for that thread.
     */
    @Override
    public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults results) {
        // Starts true so downstream is reached only when the locked block clears it; a caller that
        // sees done outside or inside the lock disposes.
        boolean skip = true;
        // Checked again inside the lock because another thread may have finished between the
        // unlocked read and acquiring the lock.
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        getChallenges<Object> pending = this.queue;
                        if (pending == null) {
                            pending = new getChallenges<>();
                            this.queue = pending;
                        }
                        pending.add(setProgressbarDetails.write(results));
                        return;
                    }
                    this.emitting = true;
                    skip = false;
                }
            }
        }
        if (skip) {
            results.dispose();
            return;
        }
        this.downstream.read(results);
        // Anything queued by other threads while this delivery ran is drained here before emitting
        // is released.
        emitLoop();
    }

    @Override
    public final void onNext(T value) {
        try {
            // Labeled blocks choose the path: leaving refresh rebuilds the state, leaving obtain
            // uses the stored state, and leaving check skips the comparison entirely and goes
            // straight to delivery.
            check: {
                Object[] state;
                obtain: {
                    refresh: {
                        // The stored state is reused unless it is missing or outdated
                        try {
                            // The resolved holder class keeps, in a static long field, the time
                            // the state was last stored; -1 there means no state has been stored
                            // yet.
                            Class holder = (Class) keySet.resolveClass(64 - AndroidCharacter.getMirror('0'),
                                    (char) (Color.argb(0, 0, 0, 0) + 39491), 156 - TextUtils.getTrimmedLength(""));
                            byte key = (byte) FIELD_NAME_DATA[19];
                            byte shift = (byte) key;
                            Object[] fieldName = new Object[1];
                            // The same table byte is decoded again when the timestamp is written
                            // below, so the read and the write refer to one field.
                            decodeFieldName(key, shift, (byte) shift, fieldName);
                            long savedAt = holder.getField((String) fieldName[0]).getLong(null);
                            if (savedAt == -1L) {
                                break refresh;
                            }
                            int clockKey = 14320 - MotionEvent.axisFromString("");
                            char[] clockChars = {};
                            Object[] clockName = new Object[1];
                            decodeChars(clockKey, clockChars, clockName);
                            Class<?> clock = Class.forName((String) clockName[0]);
                            int nowKey = 7926 - TextUtils.indexOf("", '0', 0);
                            char[] nowChars = {};
                            Object[] nowName = new Object[1];
                            decodeChars(nowKey, nowChars, nowName);
                            // The stored state is reused only for 1980 units of the reflected
                            // clock: saved at 1000, a reading of 2900 reuses it, while 3000
                            // exceeds 2980 and forces a rebuild.
                            if (savedAt + 1980L < ((Long) clock.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any reflective failure while checking age surfaces as a bare
                            // RuntimeException with no cause attached.
                            throw new RuntimeException();
                        }
                        int classKey = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class holder = (Class) keySet.resolveClass(classKey,
                                (char) (39492
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                Color.green(0) + 156);
                        byte key = (byte) -FIELD_NAME_DATA[13];
                        byte shift = (byte) key;
                        Object[] fieldName = new Object[1];
                        decodeFieldName(key, shift, (byte) shift, fieldName);
                        // Reads the stored state array from the field whose name comes from
                        // FIELD_NAME_DATA[13], the same field written after a rebuild.
                        state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break obtain;
                    }
                    // Compute the state again and store it together with the current time
                    int sourceKey = 27733 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char[] sourceChars = {};
                    Object[] sourceName = new Object[1];
                    decodeChars(sourceKey, sourceChars, sourceName);
                    // The source class's no-argument static getter supplies the Context that the
                    // rebuild needs.
                    Class<?> sourceClass = Class.forName((String) sourceName[0]);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int getterKey = 164 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char[] getterChars = {};
                    Object[] getterName = new Object[1];
                    decodeChars(getterKey, getterChars, getterName);
                    Context context = (Context) sourceClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        // Switching to the application context happens before the null test, so
                        // either a null getter result or a null application context skips the
                        // check.
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // With no Context the state cannot be built, so the comparison is skipped
                        // and the value is delivered as usual.
                        break check;
                    }
                    int token;
                    try {
                        // The token passed to the loader is computed from this instance by a
                        // reflected static method taking one Object.
                        Object[] tokenArgs = {this};
                        byte key = (byte) classNameData[25];
                        byte shift = (byte) key;
                        Object[] className = new Object[1];
                        decodeClassName(key, shift, (byte) shift, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte nameKey = (byte) classNameData[25];
                        byte nameShift = (byte) classNameData[31];
                        byte nameOffset = (byte) classNameData[7];
                        Object[] methodName = new Object[1];
                        decodeClassName(nameKey, nameShift, nameOffset, methodName);
                        token = (Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs);
                    } catch (Throwable e) {
                        // Reflective calls wrap what the target throws; rethrowing the cause lets
                        // the target's own exception propagate, and anything thrown without a
                        // cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Loader arguments are the Context, the token and 0, matching parameter
                        // types of the decoded class, int and int.
                        Object[] loadArgs = new Object[3];
                        loadArgs[2] = 0;
                        loadArgs[1] = token;
                        loadArgs[0] = context;
                        byte key = (byte) -MEMBER_NAME_DATA[31];
                        byte shift = (byte) key;
                        Object[] className = new Object[1];
                        decodeMemberName(key, shift, (byte) (shift - 1), className);
                        Class<?> loaderClass = Class.forName((String) className[0]);
                        byte nameKey = (byte) (MEMBER_NAME_DATA[31] + 1);
                        byte nameOffset = (byte) -MEMBER_NAME_DATA[31];
                        Object[] methodName = new Object[1];
                        decodeMemberName(nameKey, (byte) nameKey, nameOffset, methodName);
                        String name = (String) methodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte typeKey = (byte) classNameData[7];
                        byte typeOffset = (byte) classNameData[32];
                        Object[] typeName = new Object[1];
                        decodeClassName(typeKey, (byte) (typeKey | 0x24), typeOffset, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        state = (Object[]) loaderClass.getMethod(name, parameterTypes).invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateHolder = (Class) keySet.resolveClass(15 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (39491 - TextUtils.indexOf("", "")), View.combineMeasuredStates(0, 0) + 156);
                    byte stateKey = (byte) -FIELD_NAME_DATA[13];
                    byte stateShift = (byte) stateKey;
                    Object[] stateField = new Object[1];
                    decodeFieldName(stateKey, stateShift, (byte) stateShift, stateField);
                    // Stores the rebuilt state where the reuse path reads it, so later calls
                    // within the age window skip the rebuild.
                    stateHolder.getField((String) stateField[0]).set(null, state);
                    long now;
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int clockKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14321;
                        char[] clockChars = {};
                        Object[] clockName = new Object[1];
                        decodeChars(clockKey, clockChars, clockName);
                        Class<?> clock = Class.forName((String) clockName[0]);
                        int nowKey = -16769289 - Color.rgb(0, 0, 0);
                        char[] nowChars = {};
                        Object[] nowName = new Object[1];
                        decodeChars(nowKey, nowChars, nowName);
                        // The clock is read after the rebuild, so the stored time marks when the
                        // state became available rather than when the call began.
                        now = ((Long) clock.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long savedAt = now;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class timeHolder = (Class) keySet.resolveClass(17
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (39491 - ExpandableListView.getPackedPositionGroup(0L)),
                            155 - TextUtils.indexOf("", '0'));
                    byte timeKey = (byte) FIELD_NAME_DATA[19];
                    byte timeShift = (byte) timeKey;
                    Object[] timeField = new Object[1];
                    decodeFieldName(timeKey, timeShift, (byte) timeShift, timeField);
                    // Writes the timestamp into the field checked against -1 and the age limit at
                    // the start of onNext.
                    timeHolder.getField((String) timeField[0]).set(null, savedAt);
                }
                // Both parts of the state must agree, otherwise the mismatch is reported
                int second = ((int[]) state[1])[0];
                int first = ((int[]) state[0])[0];
                if (first != second) {
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] args = {state};
                        // Each reflected method is looked up once and cached in keySet.methodCache
                        // under a fixed int key, so later mismatches skip resolveClass and
                        // getMethod.
                        Object method = keySet.methodCache.get(1538439081);
                        if (method == null) {
                            int classKey = View.combineMeasuredStates(0, 0) + 17;
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) keySet.resolveClass(classKey,
                                    (char) (59012 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    1195 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            keySet.methodCache.put(1538439081, method);
                        }
                        firstDetail = ((Method) method).invoke(null, args);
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
                        Object[] args = {state};
                        Object method = keySet.methodCache.get(-1074869579);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) keySet.resolveClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 16, (char) (59012 - View.MeasureSpec.getSize(0)),
                                    1195 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("write", Object[].class);
                            keySet.methodCache.put(-1074869579, method);
                        }
                        secondDetail = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    // The report carries both compared values, the constant 8 and the two detail
                    // results built from the same state.
                    entrySet report = new entrySet(first, second, 8, details);
                    // The report is passed to onYesButton.read before its packed code is read for
                    // the flags.
                    onYesButton.read(report);
                    // Shifts before masking: the upper 32 bits of packedCode become the low word
                    // and bit 34 is set; a packed code of 0x0000000500000000 gives 0x400000005.
                    long flags = report.packedCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object method = keySet.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) keySet.resolveClass(16 - TextUtils.lastIndexOf("", '0'),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            keySet.methodCache.put(132409889, method);
                        }
                        // The reporter comes from a no-argument static method and is the receiver
                        // of the call below.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> entries = report.write;
                    try {
                        // Arguments are a fixed int code, the flags, the report's string entries
                        // and a null String.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = entries;
                        args[1] = flags;
                        args[0] = 861694575;
                        Object method = keySet.methodCache.get(1767713083);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) keySet.resolveClass(14
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            keySet.methodCache.put(1767713083, method);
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
            }
            // Serialized delivery starts only after the check, so a failing reflective step throws
            // before the value reaches downstream or the queue.
            if (this.done) {
                return;
            }
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    getChallenges<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new getChallenges<>();
                        this.queue = pending;
                    }
                    // The value is wrapped as a next notification so the emitting thread delivers
                    // it in arrival order.
                    pending.add(setProgressbarDetails.next(value));
                    return;
                }
                this.emitting = true;
            }
            this.downstream.onNext(value);
            emitLoop();
        } catch (Throwable t) {
            // Checked exceptions from the reflective steps leave onNext unchanged, with no
            // wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * A second terminal event, or any error after completion, goes to setRewardsList.onError
     * rather than downstream.
     */
    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            setRewardsList.onError(e);
            return;
        }
        boolean reportOnly;
        synchronized (this) {
            boolean wasDone = this.done;
            reportOnly = false;
            if (!wasDone) {
                this.done = true;
                // While another thread is delivering, the error is handed to it through the queue
                // and this call returns without touching downstream.
                if (this.emitting) {
                    getChallenges<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new getChallenges<>();
                        this.queue = pending;
                    }
                    Object notification = setProgressbarDetails.error(e);
                    // The error takes the first slot of the queue
                    pending.head[0] = notification;
                    return;
                }
                this.emitting = true;
            } else {
                reportOnly = true;
            }
        }
        if (reportOnly) {
            setRewardsList.onError(e);
            return;
        }
        // No emitLoop follows the error: emitting stays true and done is set, so every later call
        // stops at the done checks and never reaches downstream.
        this.downstream.onError(e);
    }

    /**
     * Completes at most once; a call that finds done already set does nothing, unlike onError.
     */
    @Override
    public final void onComplete() {
        if (!this.done) {
            boolean deliver = false;
            synchronized (this) {
                if (!this.done) {
                    this.done = true;
                    if (this.emitting) {
                        getChallenges<Object> pending = this.queue;
                        if (pending == null) {
                            pending = new getChallenges<>();
                            this.queue = pending;
                        }
                        // Queued after any pending values, so the emitting thread delivers
                        // completion last.
                        pending.add(setProgressbarDetails.complete());
                        return;
                    }
                    this.emitting = true;
                    deliver = true;
                }
            }
            if (deliver) {
                this.downstream.onComplete();
            }
        }
    }

    /**
     * Each pass takes the whole queue and nulls the field under the lock, then drains outside it
     * so producers can start a fresh queue meanwhile; emitting is cleared in the same locked step
     * that finds the queue empty, so no notification is left behind.
     */
    private void emitLoop() {
        while (true) {
            getChallenges<Object> pending = null;
            synchronized (this) {
                getChallenges<Object> current = this.queue;
                if (current == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
                pending = current;
            }
            // This instance is passed as the getChallenges.write consumer, so queued entries reach
            // downstream through write.
            pending.drainTo(this);
        }
    }

    /**
     * Each queued notification is unwrapped by setProgressbarDetails.write against downstream, and
     * its boolean result goes back to the drainer.
     */
    @Override // o.getChallenges.write
    public final boolean write(Object obj) {
        return setProgressbarDetails.write(obj, this.downstream);
    }

    // Rebuilds a string from encoded characters
    private static void decodeChars(int key, char[] chars, Object[] out) {
        try {
            // The state object carries the key in read and the cursor in index; both reflected
            // helpers receive it.
            onLifeCycleResume state = new onLifeCycleResume();
            state.read = key;
            int length = chars.length;
            // First pass unmasks into longs, second pass narrows them to chars; an empty input
            // gives an empty string without either helper being resolved.
            long[] decoded = new long[length];
            state.index = 0;
            // Nothing in the loop body changes state.index, so the loop relies on the reflected
            // step call to move it forward.
            while (state.index < chars.length) {
                int position = state.index;
                char ch = chars[state.index];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = keySet.methodCache.get(1508085522);
                    if (method == null) {
                        method = ((Class) keySet.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 24,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                ImageFormat.getBitsPerPixel(0) + 1281))
                                .getMethod("", int.class, Object.class, Object.class);
                        keySet.methodCache.put(1508085522, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixer's result is unmasked by XOR with charKey combined with a second
                // constant.
                decoded[position] = mixed ^ (charKey ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = keySet.methodCache.get(15420553);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class stepClass = (Class) keySet.resolveClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 55,
                                (char) (63040 - Drawable.resolveOpacity(0, 0)), 678 - View.combineMeasuredStates(0, 0));
                        byte nameKey = (byte) 0;
                        byte nameShift = (byte) nameKey;
                        Object[] methodName = new Object[1];
                        decodeMethodName(nameKey, nameShift, (byte) nameShift, methodName);
                        method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, method);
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
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                // The cast keeps only the low 16 bits of each unmasked long.
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = keySet.methodCache.get(15420553);
                    if (method == null) {
                        Class stepClass = (Class) keySet.resolveClass(56 - View.MeasureSpec.getSize(0),
                                (char) (63040 - ExpandableListView.getPackedPositionType(0L)), 678 - Color.green(0));
                        byte nameKey = (byte) 0;
                        byte nameShift = (byte) nameKey;
                        Object[] methodName = new Object[1];
                        decodeMethodName(nameKey, nameShift, (byte) nameShift, methodName);
                        method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                        keySet.methodCache.put(15420553, method);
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
            // The string is returned through out[0], as in every decode helper.
            out[0] = new String(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rebuilds a string from FIELD_NAME_DATA
    private static void decodeFieldName(byte lengthKey, short offsetKey, byte seedKey, Object[] out) {
        byte[] data = FIELD_NAME_DATA;
        int length = lengthKey * 17 + 28;
        int shift = 48 - offsetKey * 44;
        int value = 82 - seedKey * 5;
        byte[] result = new byte[length];
        build: {
            int count;
            Object[] target;
            int position;
            if (data == null) {
                count = 0;
                target = out;
                position = shift;
            } else {
                int start = 0;
                count = start + 1;
                result[start] = (byte) value;
                if (count == length) {
                    break build;
                }
                // The byte at the start index feeds the second output byte; after that, table
                // bytes are consumed one per output byte in consecutive order.
                byte step = data[shift];
                position = shift;
                shift = step;
                target = out;
            }
            while (true) {
                position++;
                out = target;
                int current = count;
                value = value + -shift - 15;
                count = current + 1;
                result[current] = (byte) value;
                // Stops after exactly length bytes, so the table must hold at least length-1 bytes
                // from the start index.
                if (count == length) {
                    break;
                }
                shift = data[position];
                target = out;
            }
        }
        // The two-argument byte constructor maps each byte to a char with a zero high byte.
        out[0] = new String(result, 0);
    }

    // Rebuilds a string from MEMBER_NAME_DATA
    private static void decodeMemberName(int seedKey, short lengthKey, int offsetKey, Object[] out) {
        byte[] data = MEMBER_NAME_DATA;
        int length = lengthKey * 41 + 4;
        int position = 7 - offsetKey * 3;
        int value = 114 - seedKey * 3;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (data == null) {
            position++;
            value = last + -value - 9;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            // The check follows the write, so a length of 1 yields just the seed byte without
            // reading the table.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = data[position];
            position++;
            value = value + -step - 9;
        }
    }

    // Rebuilds a string from METHOD_NAME_DATA
    private static void decodeMethodName(short lengthKey, byte seedKey, short offsetKey, Object[] out) {
        int position = 4 - offsetKey * 4;
        byte[] data = METHOD_NAME_DATA;
        int length = lengthKey * 2 + 1;
        int value = seedKey * 2 + 106;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            value = last + position;
            position++;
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
            index++;
            byte step = data[position];
            position++;
            value += step;
        }
    }

    // Rebuilds a string from classNameData
    private static void decodeClassName(short lengthKey, byte offsetKey, int seedKey, Object[] out) {
        int seed = 106 - seedKey;
        int length = lengthKey * 7 + 16;
        byte[] data = classNameData;
        int position = 41 - offsetKey;
        byte[] result = new byte[length];
        int value = length - 1;
        build: {
            int step;
            int count;
            int last;
            if (data == null) {
                step = position;
                count = 0;
                last = value;
            } else {
                int start = 0;
                result[start] = (byte) seed;
                count = start + 1;
                // Compares the written index with length-1, so a single-byte result stops after
                // the seed.
                if (start == value) {
                    break build;
                }
                step = data[position];
                last = value;
                value = seed;
            }
            while (true) {
                position++;
                int current = count;
                value = value + step - 4;
                result[current] = (byte) value;
                count = current + 1;
                if (current == last) {
                    break;
                }
                step = data[position];
            }
        }
        out[0] = new String(result, 0);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
