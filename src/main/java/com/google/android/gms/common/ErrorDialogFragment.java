/*
 * Hosts a caller-supplied Dialog inside a DialogFragment. newInstance stores the dialog and an
 * optional cancel listener, onCreateDialog hands that dialog to the fragment or falls back to a
 * blank AlertDialog, and onCancel forwards cancellation to the listener. Before the superclass
 * onCreate runs, onCreate performs nine checks in a fixed order. Each check keeps an Object[]
 * state and a timestamp in static fields of reflectively resolved classes, recomputes the state
 * through reflective calls when the timestamp is unset or too old, and reports an IntegrityEvent
 * when the state's two int values differ. The private decodeString methods turn seed numbers and
 * the static byte tables into the names those reflective lookups use, and rethrow lets any
 * Throwable leave onCreate unwrapped.
 */
package com.google.android.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.CipherCursor;
import runtime.ClassResolver;
import runtime.EventDispatcher;
import runtime.IntegrityEvent;

public class ErrorDialogFragment extends DialogFragment {
    /**
     * Table that decodeStringI steps through. decodeStringI writes its first byte before reading
     * this table, so a one-byte result never reads it.
     */
    public static final byte[] emptyBytesG = {};
    /**
     * Only its lowest bit is used, in decodeStringB: 231 & 1 is 1, which becomes the first seed
     * passed to decodeStringI.
     */
    public static final int keyH = 231;

    /**
     * Delta table for decodeStringF. onCreate also reads one entry directly and subtracts 1 from
     * it to seed the decoding of a method name in the second check.
     */
    public static final byte[] emptyBytesD = {};
    public static final int keyE = 154;

    /**
     * Delta table for decodeStringC. onCreate picks fixed entries of this table as the three
     * decodeStringC seeds, sometimes negated, incremented or combined with a constant. A given
     * seed recipe therefore names the same field or method wherever it appears.
     */
    public static final byte[] decodeTableA = {};
    public static final int keyB = 211;

    /**
     * Delta table for decodeStringG; unlike the other tables it is private and not final. onCreate
     * reads entries 9, 25, 31 and 32 of it directly to build decodeStringG seeds.
     */
    private static byte[] decodeTableB = {};
    public static final int keyJ = 63;

    /**
     * Seed for decodeStringB. It is XORed with a fixed constant before CipherCursor.expand, and
     * passed unchanged as the third long of the per-character decoding call.
     */
    private static long longKey = -5207123526141314938L;

    /**
     * Dialog handed in through newInstance. It stays null for an instance made with the default
     * constructor, for example one the framework recreates, and onCreateDialog then takes its
     * fallback path.
     */
    private Dialog dialog = null;
    /**
     * Optional callback that onCancel forwards to; while it is null, cancellation is not passed
     * on.
     */
    private DialogInterface.OnCancelListener cancelListener = null;
    /**
     * Fallback dialog that onCreateDialog builds lazily. It is kept so that later calls return the
     * same instance instead of creating another one.
     */
    private Dialog alertDialog;

    /**
     * Convenience factory without a cancel listener. The null check on the dialog and the clearing
     * of its listeners in the two-argument newInstance apply here too.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog) {
        return newInstance(dialog, null);
    }

    /**
     * DialogFragment calls this when the hosted dialog is cancelled. The same DialogInterface is
     * passed on to the listener given to newInstance, and nothing happens when no listener was
     * given.
     */
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    /**
     * Returns the supplied dialog when there is one. Otherwise it switches the fragment out of
     * dialog mode and returns a blank AlertDialog that is created once against the host activity
     * and reused.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With showsDialog turned off, DialogFragment's later lifecycle steps do not show the
            // returned dialog. A fragment with no supplied dialog therefore displays nothing.
            setShowsDialog(false);
            if (alertDialog == null) {
                // Preconditions.checkNotNull throws NullPointerException when getActivity() is
                // null, so the fallback can only be built while the fragment is attached to an
                // activity.
                alertDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    /**
     * Plain pass-through to DialogFragment.show, which adds this fragment to the given manager
     * under the given tag.
     */
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    /**
     * Builds a fragment around an existing dialog. The dialog is required; the listener may be
     * null.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        // A null dialog fails here with the message "Cannot display null dialog". The fragment
        // created on the line above is then dropped and the exception propagates to the caller.
        Dialog dialog2 = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears any cancel and dismiss listeners already on the dialog, so they stop firing.
        // Cancellation is then routed through this fragment's onCancel.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog2;
        // A null listener leaves the field at its default null, which onCancel treats as nothing
        // to notify.
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    // Runs a series of reflective checks. Each check reuses its cached state unless the stored
    // timestamp is unset or expired, and reports an event when the two values it holds differ.
    public void onCreate(Bundle bundle) {
        // The whole body runs inside this try. Any Throwable, including checked exceptions
        // unwrapped from reflective targets, reaches rethrow and leaves onCreate as the same
        // object.
        try {
            // Boxed zero, passed as a trailing int argument to the state calls of the first,
            // second and third checks.
            Integer zero = 0;
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. Adding
            // 16777217 gives 1, the length argument handed to decodeStringB.
            int timeClassSeed = Color.rgb(0, 0, 0) + 16777217;
            char[] timeClassKey = {};
            Object[] timeClassOut = new Object[1];
            // decodeStringB returns its result in the one-element array. The four names decoded at
            // this point name the clock class and method and the context class and method that the
            // checks use.
            decodeStringB(timeClassSeed, timeClassKey, timeClassOut);
            String timeClassName = (String) timeClassOut[0];
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Maps the platform scroll friction to its sign: 1 for a positive value, 0 for zero,
            // -1 for a negative one.
            int timeMethodSeed = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            char[] timeMethodKey = {};
            Object[] timeMethodOut = new Object[1];
            decodeStringB(timeMethodSeed, timeMethodKey, timeMethodOut);
            String timeMethodName = (String) timeMethodOut[0];
            int contextClassSeed = TextUtils.getOffsetBefore("", 0) + 1;
            char[] contextClassKey = {};
            Object[] contextClassOut = new Object[1];
            decodeStringB(contextClassSeed, contextClassKey, contextClassOut);
            String contextClassName = (String) contextClassOut[0];
            // For any default scroll delay below 65536 the shift yields 0, which makes the seed 1
            // - 0 = 1.
            int contextMethodSeed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] contextMethodKey = {};
            Object[] contextMethodOut = new Object[1];
            decodeStringB(contextMethodSeed, contextMethodKey, contextMethodOut);
            String contextMethodName = (String) contextMethodOut[0];
            // Breaking out of this label ends the first check without its comparison or report.
            // That happens when no application context can be obtained.
            firstCheck: {
                // Object[] whose slots 0 and 1 each hold a one-element int array; after the
                // refresh-or-reuse block, those two ints are compared.
                Object[] firstState;
                firstCached: {
                    // When the stored timestamp is recent, control falls through to the cached
                    // read. break firstStale jumps past that read to the refresh code, and break
                    // firstCached jumps past the refresh straight to the comparison.
                    firstStale: {
                        try {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The sign of the packed position, -1, 0 or 1, shifts the class index
                            // 27 by that amount.
                            int classIndex = 27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            // For fading edge lengths below 65536 the shift gives 0, which leaves
                            // the char key at 59452.
                            char classKey = (char) (59452 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            // The thread time is compared with -1, not 0. Any non-negative value
                            // gives 1 and a third argument of 211 - 1 = 210.
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // ClassResolver.resolve receives three computed ints, and its result
                            // is used as a Class. The field holding this check's timestamp is
                            // looked up on that class.
                            Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                    211 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            // Entries 107 and 31 of decodeTableA and the negated entry 13 form the
                            // seed recipe for this check's timestamp field name. The same recipe
                            // is used for the read here and for the write after a refresh.
                            byte first = (byte) decodeTableA[107];
                            byte second = (byte) decodeTableA[31];
                            byte third = (byte) -decodeTableA[13];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, third, nameOut);
                            // Static long field read through reflection. The value -1 marks a
                            // timestamp that was never written and forces a refresh.
                            long stamp = holder.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break firstStale;
                            }
                            // The clock comes from the time method decoded at the top. The cache
                            // counts as stale only when more than 1966 units have passed: with a
                            // stamp of 10000, a clock of 11966 keeps the cached state and 11967
                            // triggers a refresh.
                            if (stamp + 1966L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break firstStale;
                            }
                        } catch (Exception e) {
                            // Any failure while reading the timestamp or the clock is replaced by
                            // a RuntimeException with no cause, which the outer handler then
                            // rethrows.
                            throw new RuntimeException();
                        }
                        // -16777188 minus Color.rgb(0, 0, 0), which is -16777216, gives 28. On
                        // this fast path the state stored by the last refresh is read back, and
                        // the context and helper calls are skipped.
                        Class holder = (Class) ClassResolver.resolve(-16777188 - Color.rgb(0, 0, 0),
                                (char) (Drawable.resolveOpacity(0, 0) + 59452), Gravity.getAbsoluteGravity(0, 0) + 210);
                        byte[] table = decodeTableA;
                        byte first = (byte) table[19];
                        byte second = (byte) table[107];
                        Object[] nameOut = new Object[1];
                        // The third seed is the second plus 2. This recipe names the first check's
                        // state field, and the refresh writes to the same name.
                        decodeStringC(first, second, (byte) (second + 2), nameOut);
                        firstState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                        // Leaves the refresh block and goes straight to the comparison with the
                        // cached state.
                        break firstCached;
                    }
                    // Obtains a Context by invoking, with no arguments, the static method named by
                    // the context names decoded at the top.
                    Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                    if (context != null) {
                        // Only the application context is used afterwards. A null result from the
                        // lookup stays null and is handled just below.
                        context = context.getApplicationContext();
                    }
                    // Without a context the first check ends silently: neither the state nor the
                    // timestamp is updated, and no event is reported.
                    if (context == null) {
                        break firstCheck;
                    }
                    // Int produced by passing this fragment to a helper whose class and method
                    // names come from decodeStringG. It becomes the second argument of the state
                    // call below.
                    int ownerCode;
                    try {
                        Object[] args = {this};
                        byte first = (byte) decodeTableB[25];
                        byte second = (byte) -decodeTableB[32];
                        Object[] classOut = new Object[1];
                        // decodeStringG gets the same byte as both its first and second seeds
                        // here.
                        decodeStringG(first, (byte) first, second, classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        byte third = (byte) decodeTableB[25];
                        byte fourth = (byte) -decodeTableB[31];
                        Object[] methodOut = new Object[1];
                        // Masking with 0x38 keeps only bits 3 to 5 of the negated entry, so this
                        // seed is a multiple of 8 between 0 and 56.
                        decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                        ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, while an exception without a cause is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Object built through a resolved class's int constructor. It becomes the last
                    // argument of the state call.
                    Object tracker;
                    try {
                        // The same constant, -1564471569, is the first argument of each report
                        // call further down.
                        Object[] args = {-1564471569};
                        // memberCache maps an int key to a reflected member. A null lookup
                        // triggers resolution, and the put below stores the result so later passes
                        // reuse it.
                        Object member = ClassResolver.memberCache.get(500838670);
                        if (member == null) {
                            // The byte cast keeps only the low eight bits of the modifier
                            // meta-state mask before it is subtracted from 17.
                            int classIndex = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                            float length = PointF.length(0.0F, 0.0F);
                            member = ((Class) ClassResolver.resolve(classIndex,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Color.blue(0) + 192))
                                    .getDeclaredConstructor(int.class);
                            ClassResolver.memberCache.put(500838670, member);
                        }
                        // Constructor.newInstance spreads the args array, so the single boxed int
                        // goes to the int parameter.
                        tracker = ((Constructor) member).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Slots are filled from last to first, but the final order is context,
                        // ownerCode, zero and tracker. This matches the parameter list Context,
                        // int, int and the resolved class.
                        Object[] args = new Object[4];
                        args[3] = tracker;
                        args[2] = zero;
                        args[1] = ownerCode;
                        args[0] = context;
                        // Cached under its own key, so this method is looked up once and reused on
                        // later passes through the first check.
                        Object member = ClassResolver.memberCache.get(-1662757040);
                        if (member == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime counts milliseconds since boot, so its sign is 1
                            // once any time has passed and the class index is 28.
                            int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27;
                            char classKey = (char) (android.os.Process.getGidForName("") + 59453);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                    210 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte first = (byte) decodeTableA[25];
                            byte second = (byte) decodeTableA[19];
                            Object[] nameOut = new Object[1];
                            // OR-ing 0x66 into the second seed sets its bits 1, 2, 5 and 6 to form
                            // the third seed.
                            decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                            // The fourth parameter type comes from another ClassResolver.resolve
                            // call rather than a literal class.
                            member = holder.getMethod((String) nameOut[0], Context.class, int.class, int.class,
                                    (Class) ClassResolver.resolve(49 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (View.combineMeasuredStates(0, 0) + 47687), 385 - Color.green(0)));
                            ClassResolver.memberCache.put(-1662757040, member);
                        }
                        // Static call whose Object[] result replaces the cached state for this
                        // check.
                        firstState = (Object[]) ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The class that receives the new state is resolved again, from argument
                    // expressions that differ from the ones on the fast path.
                    int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 28;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class holder = (Class) ClassResolver.resolve(classIndex,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59451),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 210);
                    byte[] table = decodeTableA;
                    byte first = (byte) table[19];
                    byte second = (byte) table[107];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, (byte) (second + 2), nameOut);
                    // Stores the fresh state under the field name the fast path reads, so the next
                    // pass within the time window reuses it.
                    holder.getField((String) nameOut[0]).set(null, firstState);
                    long now;
                    try {
                        // The clock is read after the state is stored, so the timestamp marks the
                        // end of the refresh.
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed to Long for Field.set, which unboxes it into the static long field
                    // that the staleness test reads.
                    Long timestamp = now;
                    // The key repeat delay shifted by 16 is 0 for delays below 65536, which gives
                    // the index 28.
                    int timeIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class timeHolder = (Class) ClassResolver.resolve(timeIndex,
                            (char) (59453 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            210 - TextUtils.getTrimmedLength(""));
                    byte[] timeTable = decodeTableA;
                    byte timeFirst = (byte) timeTable[107];
                    byte timeSecond = (byte) timeTable[31];
                    byte timeThird = (byte) -timeTable[13];
                    Object[] timeOut = new Object[1];
                    decodeStringC(timeFirst, timeSecond, timeThird, timeOut);
                    // Writes the timestamp under the same name the staleness test reads. From now
                    // on the cached state is reused until more than 1966 units pass.
                    timeHolder.getField((String) timeOut[0]).set(null, timestamp);
                }
                // Slot 1 holds the expected int and slot 0 the observed one. Each slot must be an
                // int array with at least one element for these reads to succeed.
                int firstExpected = ((int[]) firstState[1])[0];
                int firstObserved = ((int[]) firstState[0])[0];
                // Equal values mean nothing is reported. A mismatch creates an event tagged 2 for
                // the first check.
                if (firstObserved != firstExpected) {
                    IntegrityEvent event = new IntegrityEvent(firstObserved, firstExpected, 2);
                    // The event is dispatched locally first; its packed id and details are then
                    // also sent to the reporter.
                    EventDispatcher.dispatch(event);
                    // >> binds tighter than &, and & tighter than |. The upper 32 bits of the
                    // packed id become the low word, with 2 placed above them, and the mask drops
                    // the sign bits that >> copies in for a negative id. An id of
                    // 0x123456789ABCDEF0 gives 0x212345678.
                    long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        // Key 132409889 is shared by the reporter lookup in all nine checks.
                        // Whichever check misses first fills the cache, and the differing resolve
                        // arguments elsewhere are only evaluated on a miss.
                        Object member = ClassResolver.memberCache.get(132409889);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16) + 17, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    View.combineMeasuredStates(0, 0) + 1239)).getMethod("IconCompatParcelizer", null);
                            ClassResolver.memberCache.put(132409889, member);
                        }
                        // Static call with no arguments that yields the object the report method
                        // is invoked on.
                        reporter = ((Method) member).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // details is taken from the event itself; for this check the event was built
                    // without a list.
                    List<String> details = event.details;
                    try {
                        // The final argument order is the constant, the packed id, the details
                        // list and a null String. This matches the int, long, List and String
                        // parameters of the report method.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packed;
                        args[0] = -1564471569;
                        // Key 1767713083 is shared by the report-method lookup in all nine checks,
                        // in the same way as the reporter lookup.
                        Object member = ClassResolver.memberCache.get(1767713083);
                        if (member == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            member = ((Class) ClassResolver.resolve(15
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.memberCache.put(1767713083, member);
                        }
                        ((Method) member).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Second check, same shape as the first. The cached state is reused within 1852 units
            // and refreshed through a context and helper calls otherwise; a mismatch is reported
            // with tag 8 and category 4.
            secondCheck: {
                Object[] secondState;
                secondCached: {
                    secondStale: {
                        try {
                            int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class holder = (Class) ClassResolver.resolve(classIndex,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 39490), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 155);
                            // decodeTableA entry 2 plus 1, the negated entry 101 and entry 22 form
                            // the recipe for this check's timestamp field name.
                            byte first = (byte) (decodeTableA[2] + 1);
                            byte second = (byte) -decodeTableA[101];
                            byte third = (byte) decodeTableA[22];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, third, nameOut);
                            // A stored value of -1 sends the second check to its refresh, just as
                            // in the first.
                            long stamp = holder.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break secondStale;
                            }
                            // Same test as the first check, with a window of 1852: a stamp of 5000
                            // stays fresh up to a clock of 6852.
                            if (stamp + 1852L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break secondStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // The sign of AudioTrack.getMinVolume shifts the class index the same way
                        // the other sign tests do.
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) ClassResolver.resolve((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 16, (char) (ImageFormat.getBitsPerPixel(0) + 39492),
                                156 - Color.alpha(0));
                        byte[] table = decodeTableA;
                        byte first = (byte) table[107];
                        byte second = (byte) table[31];
                        byte third = (byte) -table[13];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, third, nameOut);
                        // Fast path: reads the second check's state field, named by the recipe
                        // that the first check uses for its timestamp.
                        secondState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                        break secondCached;
                    }
                    Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the second check ends without touching its fields or
                        // reporting.
                        break secondCheck;
                    }
                    int ownerCode;
                    try {
                        Object[] args = {this};
                        byte first = (byte) decodeTableB[25];
                        byte second = (byte) -decodeTableB[32];
                        Object[] classOut = new Object[1];
                        decodeStringG(first, (byte) first, second, classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        byte third = (byte) decodeTableB[25];
                        byte fourth = (byte) -decodeTableB[31];
                        Object[] methodOut = new Object[1];
                        decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                        ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This state method is looked up by name each time rather than through
                    // memberCache. Its class and method names come from decodeStringF, and its
                    // first parameter type comes from decodeStringG.
                    try {
                        Object[] args = new Object[3];
                        args[2] = zero;
                        args[1] = ownerCode;
                        args[0] = context;
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] classOut = new Object[1];
                        // With seeds 0, 0 and 1, decodeStringF starts at table index 23 and
                        // produces 20 - 1 * 8 = 12 bytes.
                        decodeStringF(first, second, (byte) (second + 1), classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        // emptyBytesD entry 28 minus 1 serves as the first two seeds, and that
                        // value minus 1 again is the length seed.
                        byte third = (byte) (emptyBytesD[28] - 1);
                        byte fourth = (byte) third;
                        Object[] methodOut = new Object[1];
                        decodeStringF(third, fourth, (byte) (fourth - 1), methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[3];
                        byte fifth = (byte) decodeTableB[9];
                        byte sixth = (byte) decodeTableB[25];
                        Object[] typeOut = new Object[1];
                        // OR-ing 0x24 sets bits 2 and 5 of the second seed.
                        decodeStringG(fifth, (byte) (fifth | 0x24), sixth, typeOut);
                        parameterTypes[0] = Class.forName((String) typeOut[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // Arguments are context, ownerCode and zero, matching the decoded type,
                        // int and int. The returned Object[] becomes the new state.
                        secondState = (Object[]) helper.getMethod(methodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // myPid() >> 22 is 0 for any pid below 4194304, which leaves the third
                    // argument at 156.
                    Class holder = (Class) ClassResolver.resolve(16 - KeyEvent.getDeadChar(0, 0),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 39492), 156 - (android.os.Process.myPid() >> 22));
                    byte[] table = decodeTableA;
                    byte first = (byte) table[107];
                    byte second = (byte) table[31];
                    byte third = (byte) -table[13];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, third, nameOut);
                    // Written under the name the fast path reads, so the next pass within 1852
                    // units reuses this state.
                    holder.getField((String) nameOut[0]).set(null, secondState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    // getMirror('0') returns '0', code 48, because a digit has no mirrored form,
                    // so the third argument is 48 + 108 = 156.
                    Class timeHolder = (Class) ClassResolver.resolve((ViewConfiguration.getTouchSlop() >> 8) + 16,
                            (char) (39491 - View.MeasureSpec.getSize(0)), AndroidCharacter.getMirror('0') + 108);
                    byte[] timeTable = decodeTableA;
                    byte timeFirst = (byte) (timeTable[2] + 1);
                    byte timeSecond = (byte) -timeTable[101];
                    byte timeThird = (byte) timeTable[22];
                    Object[] timeOut = new Object[1];
                    decodeStringC(timeFirst, timeSecond, timeThird, timeOut);
                    // Timestamp written with the same seed recipe that the staleness test of this
                    // check reads.
                    timeHolder.getField((String) timeOut[0]).set(null, timestamp);
                }
                // Slots 1 and 0 again hold the expected and observed ints.
                int secondExpected = ((int[]) secondState[1])[0];
                int secondObserved = ((int[]) secondState[0])[0];
                if (secondObserved != secondExpected) {
                    // Unlike the first check, this event carries a list with two entries, both
                    // produced from the state array.
                    List list = new ArrayList<>();
                    Object firstEntry;
                    try {
                        // Wrapping the state in a one-element array makes invoke pass it as the
                        // single Object[] argument, instead of spreading its slots as separate
                        // arguments.
                        Object[] args = {secondState};
                        Object member = ClassResolver.memberCache.get(1538439081);
                        if (member == null) {
                            int classIndex = KeyEvent.getDeadChar(0, 0) + 17;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            member = ((Class) ClassResolver.resolve(classIndex,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 59013),
                                    1196 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassResolver.memberCache.put(1538439081, member);
                        }
                        // The first entry comes from a static method cached under 1538439081; the
                        // second comes from another cached under -1074869579. Each is given the
                        // whole state.
                        firstEntry = ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(firstEntry);
                    Object secondEntry;
                    try {
                        Object[] args = {secondState};
                        Object member = ClassResolver.memberCache.get(-1074869579);
                        if (member == null) {
                            int classIndex = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            member = ((Class) ClassResolver.resolve(classIndex,
                                    (char) (59012
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    1196 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("write", Object[].class);
                            ClassResolver.memberCache.put(-1074869579, member);
                        }
                        secondEntry = ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(secondEntry);
                    // Tag 8, together with the two derived entries as details.
                    IntegrityEvent event = new IntegrityEvent(secondObserved, secondExpected, 8, list);
                    EventDispatcher.dispatch(event);
                    // Category 4 sits above the low word: an upper id word of 0x10 gives
                    // 0x400000010.
                    long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object member = ClassResolver.memberCache.get(132409889);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve(17 - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    1239 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.memberCache.put(132409889, member);
                        }
                        reporter = ((Method) member).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = event.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packed;
                        args[0] = -1564471569;
                        Object member = ClassResolver.memberCache.get(1767713083);
                        if (member == null) {
                            int classIndex = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
                            float currentFriction = ViewConfiguration.getScrollFriction();
                            member = ((Class) ClassResolver.resolve(classIndex,
                                    (char) (1 - (currentFriction > 0.0F ? 1 : currentFriction == 0.0F ? 0 : -1)),
                                    1224 - android.os.Process.getGidForName("")))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.memberCache.put(1767713083, member);
                        }
                        ((Method) member).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Third check. It has no context step, so no branch skips it. When stale it refreshes
            // from the helper int and zero alone, and a mismatch reports tag 1 with seven strings
            // from the state.
            Object[] thirdState;
            thirdCached: {
                thirdStale: {
                    try {
                        Class holder = (Class) ClassResolver.resolve(3 - View.MeasureSpec.getSize(0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                172 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) decodeTableA[25];
                        byte second = (byte) decodeTableA[19];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                        // A stored value of -1 sends the third check to its refresh.
                        long stamp = holder.getField((String) nameOut[0]).getLong(null);
                        if (stamp == -1L) {
                            break thirdStale;
                        }
                        // Window of 1994 units for the third check.
                        if (stamp + 1994L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break thirdStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassResolver.resolve(3
                            - (ViewConfiguration.getPressedStateDuration() >> 16), (char) KeyEvent.getDeadChar(0, 0),
                            171 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte[] table = decodeTableA;
                    byte first = (byte) table[107];
                    byte second = (byte) table[31];
                    byte third = (byte) -table[13];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, third, nameOut);
                    // Fast path for the third check. Its state field uses the recipe of entries
                    // 107, 31 and the negated 13.
                    thirdState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                    break thirdCached;
                }
                // Same helper call as in the context checks, but here it runs without any context
                // having been obtained.
                int ownerCode;
                try {
                    Object[] args = {this};
                    byte first = (byte) decodeTableB[25];
                    byte second = (byte) -decodeTableB[32];
                    Object[] classOut = new Object[1];
                    decodeStringG(first, (byte) first, second, classOut);
                    Class<?> helper = Class.forName((String) classOut[0]);
                    byte third = (byte) decodeTableB[25];
                    byte fourth = (byte) -decodeTableB[31];
                    Object[] methodOut = new Object[1];
                    decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                    ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The state method takes two ints: ownerCode first, then zero.
                    Object[] args = new Object[2];
                    args[1] = zero;
                    args[0] = ownerCode;
                    // Looked up once under key -359819679 and reused afterwards.
                    Object member = ClassResolver.memberCache.get(-359819679);
                    if (member == null) {
                        int classIndex = TextUtils.lastIndexOf("", '0') + 4;
                        float length = PointF.length(0.0F, 0.0F);
                        Class holder = (Class) ClassResolver.resolve(classIndex,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 172);
                        byte first = (byte) decodeTableA[19];
                        byte second = (byte) decodeTableA[107];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second + 2), nameOut);
                        member = holder.getMethod((String) nameOut[0], int.class, int.class);
                        ClassResolver.memberCache.put(-359819679, member);
                    }
                    thirdState = (Object[]) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 3,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 172);
                byte[] table = decodeTableA;
                byte first = (byte) table[107];
                byte second = (byte) table[31];
                byte third = (byte) -table[13];
                Object[] nameOut = new Object[1];
                decodeStringC(first, second, third, nameOut);
                // Stores the new state where the third check's fast path reads it.
                holder.getField((String) nameOut[0]).set(null, thirdState);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int timeIndex = ImageFormat.getBitsPerPixel(0) + 4;
                float minVolume = AudioTrack.getMinVolume();
                Class timeHolder = (Class) ClassResolver.resolve(timeIndex,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        172 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte[] timeTable = decodeTableA;
                byte timeFirst = (byte) timeTable[25];
                byte timeSecond = (byte) timeTable[19];
                Object[] timeOut = new Object[1];
                decodeStringC(timeFirst, timeSecond, (byte) (timeSecond | 0x66), timeOut);
                // Timestamp written under the name that the staleness read uses.
                timeHolder.getField((String) timeOut[0]).set(null, timestamp);
            }
            // Slot 1 is expected and slot 0 observed, as in the earlier checks.
            int thirdExpected = ((int[]) thirdState[1])[0];
            int thirdObserved = ((int[]) thirdState[0])[0];
            if (thirdObserved != thirdExpected) {
                // The state must hold Strings in slots 2 through 8. Those seven strings become the
                // event details, in that order.
                List<String> list = new ArrayList<>();
                list.add((String) thirdState[2]);
                list.add((String) thirdState[3]);
                list.add((String) thirdState[4]);
                list.add((String) thirdState[5]);
                list.add((String) thirdState[6]);
                list.add((String) thirdState[7]);
                list.add((String) thirdState[8]);
                // Tag 1, with the seven details.
                IntegrityEvent event = new IntegrityEvent(thirdObserved, thirdExpected, 1, list);
                EventDispatcher.dispatch(event);
                // Category 1: an upper id word of 0xABCD gives 0x10000ABCD.
                long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object member = ClassResolver.memberCache.get(132409889);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolve(16 - TextUtils.lastIndexOf("", '0'),
                                (char) TextUtils.getOffsetAfter("", 0), 1239 - Color.argb(0, 0, 0, 0)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.memberCache.put(132409889, member);
                    }
                    reporter = ((Method) member).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = event.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = packed;
                    args[0] = -1564471569;
                    Object member = ClassResolver.memberCache.get(1767713083);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolve(14 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                KeyEvent.normalizeMetaState(0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.memberCache.put(1767713083, member);
                    }
                    ((Method) member).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Fourth check. It builds its state locally rather than receiving an array: observed
            // is fixed at 0 and expected is a count read from a freshly constructed object. It
            // uses a window of 1954 units, tag 4096 and category 0xb.
            Object[] fourthState;
            fourthCached: {
                fourthStale: {
                    try {
                        int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                        char classKey = (char) Color.green(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                93 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte first = (byte) decodeTableA[25];
                        byte second = (byte) decodeTableA[19];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                        long stamp = holder.getField((String) nameOut[0]).getLong(null);
                        if (stamp == -1L) {
                            break fourthStale;
                        }
                        // The fourth check reuses its cached state for up to 1954 units.
                        if (stamp + 1954L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break fourthStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classIndex = Color.blue(0) + 3;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class holder = (Class) ClassResolver.resolve(classIndex,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            92 - TextUtils.indexOf("", "", 0, 0));
                    byte[] table = decodeTableA;
                    byte first = (byte) (table[2] + 1);
                    byte second = (byte) -table[101];
                    byte third = (byte) table[22];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, third, nameOut);
                    fourthState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                    break fourthCached;
                }
                // Object created through a resolved class's no-argument constructor, cached under
                // -2114995564.
                Object counter;
                try {
                    Object member = ClassResolver.memberCache.get(-2114995564);
                    if (member == null) {
                        float currentFriction = ViewConfiguration.getScrollFriction();
                        int classIndex = 18 - (currentFriction > 0.0F ? 1 : currentFriction == 0.0F ? 0 : -1);
                        char classKey = (char) (5083 - TextUtils.getTrimmedLength(""));
                        float maxVolume = AudioTrack.getMaxVolume();
                        member = ((Class) ClassResolver.resolve(classIndex, classKey,
                                176 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getDeclaredConstructor(null);
                        ClassResolver.memberCache.put(-2114995564, member);
                    }
                    counter = ((Constructor) member).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int counterValue;
                try {
                    // The new object is passed to a static method that returns an Integer, which
                    // is unboxed into counterValue.
                    Object[] args = {counter};
                    Object member = ClassResolver.memberCache.get(-1570828505);
                    if (member == null) {
                        Class holder = (Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask()
                                + 4, (char) (Color.rgb(0, 0, 0) + 16777216),
                                92 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte first = (byte) (decodeTableA[2] + 1);
                        byte second = (byte) -decodeTableA[101];
                        byte third = (byte) decodeTableA[22];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, third, nameOut);
                        // The parameter type of that method is itself obtained from
                        // ClassResolver.resolve.
                        member = holder.getMethod((String) nameOut[0],
                                (Class) ClassResolver.resolve(24
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                95 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                        ClassResolver.memberCache.put(-1570828505, member);
                    }
                    counterValue = (Integer) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Observed is set to 0 and expected to counterValue, so the comparison below
                // reports exactly when the count is non-zero. A count of 3 gives 0 != 3 and an
                // event; a count of 0 gives none.
                fourthState = new Object[]{new int[1], new int[1]};
                ((int[]) fourthState[0])[0] = 0;
                ((int[]) fourthState[1])[0] = counterValue;
                int classIndex = ImageFormat.getBitsPerPixel(0) + 4;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class holder = (Class) ClassResolver.resolve(classIndex,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        92 - Color.alpha(0));
                byte[] table = decodeTableA;
                byte first = (byte) (table[2] + 1);
                byte second = (byte) -table[101];
                byte third = (byte) table[22];
                Object[] nameOut = new Object[1];
                decodeStringC(first, second, third, nameOut);
                // Stores the locally built state so the fast path can reuse it within 1954 units.
                holder.getField((String) nameOut[0]).set(null, fourthState);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timeHolder = (Class) ClassResolver.resolve(3 - View.resolveSizeAndState(0, 0, 0),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        View.resolveSizeAndState(0, 0, 0) + 92);
                byte[] timeTable = decodeTableA;
                byte timeFirst = (byte) timeTable[25];
                byte timeSecond = (byte) timeTable[19];
                Object[] timeOut = new Object[1];
                decodeStringC(timeFirst, timeSecond, (byte) (timeSecond | 0x66), timeOut);
                timeHolder.getField((String) timeOut[0]).set(null, timestamp);
            }
            int fourthExpected = ((int[]) fourthState[1])[0];
            int fourthObserved = ((int[]) fourthState[0])[0];
            if (fourthObserved != fourthExpected) {
                // Tag 4096 for the fourth check, with no detail list.
                IntegrityEvent event = new IntegrityEvent(fourthObserved, fourthExpected, 4096);
                EventDispatcher.dispatch(event);
                // Category 0xb: an upper id word of 0x1 gives 0xb00000001.
                long packed = event.getPackedId() >> 32 & 0xffffffffL | 0xb00000000L;
                Object reporter;
                try {
                    Object member = ClassResolver.memberCache.get(132409889);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                + 17, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                1239 - KeyEvent.normalizeMetaState(0))).getMethod("IconCompatParcelizer", null);
                        ClassResolver.memberCache.put(132409889, member);
                    }
                    reporter = ((Method) member).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = event.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = packed;
                    args[0] = -1564471569;
                    Object member = ClassResolver.memberCache.get(1767713083);
                    if (member == null) {
                        int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 14;
                        float length = PointF.length(0.0F, 0.0F);
                        member = ((Class) ClassResolver.resolve(classIndex,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                KeyEvent.normalizeMetaState(0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.memberCache.put(1767713083, member);
                    }
                    ((Method) member).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Declared outside the fifth check because the fixed seed 121 assigned there is reused
            // by name decodes in later checks.
            byte fixedKey;
            fifthCheck: {
                Object[] fifthState;
                fifthCached: {
                    fifthStale: {
                        try {
                            int classIndex = 34 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char classKey = (char) (10499 - TextUtils.getCapsMode("", 0, 0));
                            float minVolume = AudioTrack.getMinVolume();
                            Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                    119 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte first = (byte) decodeTableA[13];
                            byte second = (byte) decodeTableA[22];
                            // Fixed third seed. The timestamp names of the fifth and eighth
                            // checks, the seventh check's state method name and the ninth check's
                            // state field name all reuse it.
                            fixedKey = (byte) 121;
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, fixedKey, nameOut);
                            long stamp = holder.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break fifthStale;
                            }
                            // Window of 1898 units for the fifth check.
                            if (stamp + 1898L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break fifthStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ClassResolver.resolve(34
                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10499),
                                Gravity.getAbsoluteGravity(0, 0) + 119);
                        byte[] table = decodeTableA;
                        byte first = (byte) (table[2] + 1);
                        byte second = (byte) -table[101];
                        byte third = (byte) table[22];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, third, nameOut);
                        // Fast path: reads the fifth check's state field.
                        fifthState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                        break fifthCached;
                    }
                    Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the fifth check ends; the later checks still run.
                        break fifthCheck;
                    }
                    int ownerCode;
                    try {
                        Object[] args = {this};
                        byte first = (byte) decodeTableB[25];
                        byte second = (byte) -decodeTableB[32];
                        Object[] classOut = new Object[1];
                        decodeStringG(first, (byte) first, second, classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        byte third = (byte) decodeTableB[25];
                        byte fourth = (byte) -decodeTableB[31];
                        Object[] methodOut = new Object[1];
                        decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                        ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Only two arguments, context and ownerCode, for a (Context, int) state
                        // method cached under 1482699713.
                        Object[] args = new Object[2];
                        args[1] = ownerCode;
                        args[0] = context;
                        Object member = ClassResolver.memberCache.get(1482699713);
                        if (member == null) {
                            Class holder = (Class) ClassResolver.resolve(33 - TextUtils.indexOf("", '0'),
                                    (char) (10499 - ExpandableListView.getPackedPositionGroup(0L)),
                                    119 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte first = (byte) decodeTableA[25];
                            byte second = (byte) decodeTableA[19];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                            member = holder.getMethod((String) nameOut[0], Context.class, int.class);
                            ClassResolver.memberCache.put(1482699713, member);
                        }
                        fifthState = (Object[]) ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int classIndex = TextUtils.indexOf("", '0', 0, 0) + 35;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class holder = (Class) ClassResolver.resolve(classIndex,
                            (char) (10499 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            TextUtils.lastIndexOf("", '0', 0) + 120);
                    byte[] table = decodeTableA;
                    byte first = (byte) (table[2] + 1);
                    byte second = (byte) -table[101];
                    byte third = (byte) table[22];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, third, nameOut);
                    // New state written where the fifth check's fast path reads it.
                    holder.getField((String) nameOut[0]).set(null, fifthState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Class timeHolder = (Class) ClassResolver.resolve(34
                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (10498 - android.os.Process.getGidForName("")),
                            (android.os.Process.myPid() >> 22) + 119);
                    byte[] timeTable = decodeTableA;
                    byte timeFirst = (byte) timeTable[13];
                    byte timeSecond = (byte) timeTable[22];
                    Object[] timeOut = new Object[1];
                    decodeStringC(timeFirst, timeSecond, fixedKey, timeOut);
                    // Timestamp written with the fixedKey recipe, matching the staleness read.
                    timeHolder.getField((String) timeOut[0]).set(null, timestamp);
                }
                int fifthExpected = ((int[]) fifthState[1])[0];
                int fifthObserved = ((int[]) fifthState[0])[0];
                if (fifthObserved != fifthExpected) {
                    // Tag 512 for the fifth check.
                    IntegrityEvent event = new IntegrityEvent(fifthObserved, fifthExpected, 512);
                    EventDispatcher.dispatch(event);
                    // Category 7 above the low word.
                    long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x700000000L;
                    Object reporter;
                    try {
                        Object member = ClassResolver.memberCache.get(132409889);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 17,
                                    (char) View.MeasureSpec.getMode(0), Color.argb(0, 0, 0, 0) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.memberCache.put(132409889, member);
                        }
                        reporter = ((Method) member).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = event.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packed;
                        args[0] = -1564471569;
                        Object member = ClassResolver.memberCache.get(1767713083);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 14, (char) Drawable.resolveOpacity(0, 0),
                                    1224 - MotionEvent.axisFromString("")))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.memberCache.put(1767713083, member);
                        }
                        ((Method) member).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Sixth check, with the same shape as the fifth but its own fields. It uses a window
            // of 1909 units, a (Context, int) state method cached under -1701167787, tag 4 and
            // category 5.
            sixthCheck: {
                Object[] sixthState;
                sixthCached: {
                    sixthStale: {
                        try {
                            int classIndex = 34 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char classKey = (char) (10499 - (ViewConfiguration.getScrollBarSize() >> 8));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                    119 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte first = (byte) decodeTableA[107];
                            byte second = (byte) decodeTableA[31];
                            byte third = (byte) -decodeTableA[13];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, third, nameOut);
                            long stamp = holder.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break sixthStale;
                            }
                            // The cached state survives up to 1909 units.
                            if (stamp + 1909L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break sixthStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ClassResolver.resolve(34
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (10499 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", "", 0, 0) + 119);
                        byte[] table = decodeTableA;
                        byte first = (byte) table[25];
                        byte second = (byte) table[19];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                        sixthState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                        break sixthCached;
                    }
                    Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break sixthCheck;
                    }
                    int ownerCode;
                    try {
                        Object[] args = {this};
                        byte first = (byte) decodeTableB[25];
                        byte second = (byte) -decodeTableB[32];
                        Object[] classOut = new Object[1];
                        decodeStringG(first, (byte) first, second, classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        byte third = (byte) decodeTableB[25];
                        byte fourth = (byte) -decodeTableB[31];
                        Object[] methodOut = new Object[1];
                        decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                        ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = ownerCode;
                        args[0] = context;
                        Object member = ClassResolver.memberCache.get(-1701167787);
                        if (member == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) ClassResolver.resolve(34
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (10499 - Color.blue(0)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 119);
                            byte first = (byte) decodeTableA[19];
                            byte second = (byte) decodeTableA[107];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, (byte) (second + 2), nameOut);
                            member = holder.getMethod((String) nameOut[0], Context.class, int.class);
                            ClassResolver.memberCache.put(-1701167787, member);
                        }
                        // The Object[] returned here becomes the sixth check's new state.
                        sixthState = (Object[]) ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 33;
                    char classKey = (char) (Color.argb(0, 0, 0, 0) + 10499);
                    float length = PointF.length(0.0F, 0.0F);
                    Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 119);
                    byte[] table = decodeTableA;
                    byte first = (byte) table[25];
                    byte second = (byte) table[19];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                    // Written under the recipe that the sixth check's fast path reads.
                    holder.getField((String) nameOut[0]).set(null, sixthState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    float minVolume = AudioTrack.getMinVolume();
                    Class timeHolder = (Class) ClassResolver.resolve((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 34, (char) (10499 - View.getDefaultSize(0, 0)),
                            119 - Color.red(0));
                    byte[] timeTable = decodeTableA;
                    byte timeFirst = (byte) timeTable[107];
                    byte timeSecond = (byte) timeTable[31];
                    byte timeThird = (byte) -timeTable[13];
                    Object[] timeOut = new Object[1];
                    decodeStringC(timeFirst, timeSecond, timeThird, timeOut);
                    timeHolder.getField((String) timeOut[0]).set(null, timestamp);
                }
                // Expected is in slot 1 and observed in slot 0, as before.
                int sixthExpected = ((int[]) sixthState[1])[0];
                int sixthObserved = ((int[]) sixthState[0])[0];
                if (sixthObserved != sixthExpected) {
                    // Tag 4, with no detail list.
                    IntegrityEvent event = new IntegrityEvent(sixthObserved, sixthExpected, 4);
                    EventDispatcher.dispatch(event);
                    // Category 5: an upper id word of 0x2 gives 0x500000002.
                    long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x500000000L;
                    Object reporter;
                    try {
                        Object member = ClassResolver.memberCache.get(132409889);
                        if (member == null) {
                            float complexFloat = TypedValue.complexToFloat(0);
                            float complexFloatCopy = TypedValue.complexToFloat(0);
                            member = ((Class) ClassResolver.resolve(17
                                    - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
                                    (char) (complexFloatCopy > 0.0F ? 1 : complexFloatCopy == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.memberCache.put(132409889, member);
                        }
                        reporter = ((Method) member).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = event.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packed;
                        args[0] = -1564471569;
                        Object member = ClassResolver.memberCache.get(1767713083);
                        if (member == null) {
                            int classIndex = 14 - (ViewConfiguration.getEdgeSlop() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            member = ((Class) ClassResolver.resolve(classIndex,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.memberCache.put(1767713083, member);
                        }
                        ((Method) member).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Seventh check. It has no context step and a single-int state method, uses a window
            // of 1897 units, and attaches one string from the state to any event.
            Object[] seventhState;
            seventhCached: {
                seventhStale: {
                    try {
                        int classIndex = View.MeasureSpec.getMode(0) + 34;
                        char classKey = (char) (10499 - View.MeasureSpec.getSize(0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                                120 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte first = (byte) decodeTableA[19];
                        byte second = (byte) decodeTableA[107];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second + 2), nameOut);
                        long stamp = holder.getField((String) nameOut[0]).getLong(null);
                        if (stamp == -1L) {
                            break seventhStale;
                        }
                        // Window of 1897 units.
                        if (stamp + 1897L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break seventhStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16)
                            + 34, (char) (TextUtils.indexOf("", "", 0) + 10499),
                            119 - ExpandableListView.getPackedPositionGroup(0L));
                    byte[] table = decodeTableA;
                    // Entry 128 of decodeTableA, entry 31 and the fixed seed 73 name the seventh
                    // check's state field.
                    byte first = (byte) table[128];
                    byte second = (byte) table[31];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, (byte) 73, nameOut);
                    seventhState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                    break seventhCached;
                }
                int ownerCode;
                try {
                    Object[] args = {this};
                    byte first = (byte) decodeTableB[25];
                    byte second = (byte) -decodeTableB[32];
                    Object[] classOut = new Object[1];
                    decodeStringG(first, (byte) first, second, classOut);
                    Class<?> helper = Class.forName((String) classOut[0]);
                    byte third = (byte) decodeTableB[25];
                    byte fourth = (byte) -decodeTableB[31];
                    Object[] methodOut = new Object[1];
                    decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                    ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The state method takes only ownerCode.
                    Object[] args = {ownerCode};
                    Object member = ClassResolver.memberCache.get(332683348);
                    if (member == null) {
                        int classIndex = 34 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float complexFloat = TypedValue.complexToFloat(0);
                        Class holder = (Class) ClassResolver.resolve(classIndex,
                                (char) (10499 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)),
                                119 - ExpandableListView.getPackedPositionGroup(0L));
                        byte first = (byte) decodeTableA[13];
                        byte second = (byte) decodeTableA[22];
                        Object[] nameOut = new Object[1];
                        // The method name reuses the fixedKey seed from the fifth check as its
                        // third seed.
                        decodeStringC(first, second, fixedKey, nameOut);
                        member = holder.getMethod((String) nameOut[0], int.class);
                        ClassResolver.memberCache.put(332683348, member);
                    }
                    seventhState = (Object[]) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classIndex = KeyEvent.getDeadChar(0, 0) + 34;
                char classKey = (char) (Color.red(0) + 10499);
                float length = PointF.length(0.0F, 0.0F);
                Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 119);
                byte[] table = decodeTableA;
                byte first = (byte) table[128];
                byte second = (byte) table[31];
                Object[] nameOut = new Object[1];
                decodeStringC(first, second, (byte) 73, nameOut);
                // Stores the new state where the seventh check's fast path reads it.
                holder.getField((String) nameOut[0]).set(null, seventhState);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                // -16777182 minus Color.rgb(0, 0, 0), which is -16777216, gives 34, matching the
                // index used by the seventh check's other lookups.
                Class timeHolder = (Class) ClassResolver.resolve(-16777182 - Color.rgb(0, 0, 0),
                        (char) (10499 - Gravity.getAbsoluteGravity(0, 0)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 119);
                byte[] timeTable = decodeTableA;
                byte timeFirst = (byte) timeTable[19];
                byte timeSecond = (byte) timeTable[107];
                Object[] timeOut = new Object[1];
                decodeStringC(timeFirst, timeSecond, (byte) (timeSecond + 2), timeOut);
                timeHolder.getField((String) timeOut[0]).set(null, timestamp);
            }
            // Slot 1 is expected and slot 0 observed.
            int seventhExpected = ((int[]) seventhState[1])[0];
            int seventhObserved = ((int[]) seventhState[0])[0];
            if (seventhObserved != seventhExpected) {
                // Slot 2 of the state must be a String; it is the only detail.
                List<String> list = new ArrayList<>();
                list.add((String) seventhState[2]);
                // Tag 16.
                IntegrityEvent event = new IntegrityEvent(seventhObserved, seventhExpected, 16, list);
                EventDispatcher.dispatch(event);
                // Category 6.
                long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    Object member = ClassResolver.memberCache.get(132409889);
                    if (member == null) {
                        int classIndex = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float complexFloat = TypedValue.complexToFloat(0);
                        member = ((Class) ClassResolver.resolve(classIndex,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                1239 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.memberCache.put(132409889, member);
                    }
                    reporter = ((Method) member).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = event.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = packed;
                    args[0] = -1564471569;
                    Object member = ClassResolver.memberCache.get(1767713083);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolve(14
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.memberCache.put(1767713083, member);
                    }
                    ((Method) member).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Eighth check. It uses a window of 2013 units and a (Context, int) state method
            // cached under 1426529776. A mismatch reports tag 32 and category 3, with two strings
            // from the state as details.
            eighthCheck: {
                Object[] eighthState;
                eighthCached: {
                    eighthStale: {
                        try {
                            int classIndex = 15 - Color.alpha(0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class holder = (Class) ClassResolver.resolve(classIndex,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 603);
                            byte first = (byte) decodeTableA[13];
                            byte second = (byte) decodeTableA[22];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, fixedKey, nameOut);
                            long stamp = holder.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break eighthStale;
                            }
                            // Window of 2013 units, the longest of the nine checks.
                            if (stamp + 2013L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break eighthStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int classIndex = TextUtils.indexOf("", "", 0, 0) + 15;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class holder = (Class) ClassResolver.resolve(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                603 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte[] table = decodeTableA;
                        byte first = (byte) table[25];
                        byte second = (byte) table[19];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                        // Fast path: reads the eighth check's state field.
                        eighthState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                        break eighthCached;
                    }
                    Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the eighth check ends without an update or report.
                        break eighthCheck;
                    }
                    int ownerCode;
                    try {
                        Object[] args = {this};
                        byte first = (byte) decodeTableB[25];
                        byte second = (byte) -decodeTableB[32];
                        Object[] classOut = new Object[1];
                        decodeStringG(first, (byte) first, second, classOut);
                        Class<?> helper = Class.forName((String) classOut[0]);
                        byte third = (byte) decodeTableB[25];
                        byte fourth = (byte) -decodeTableB[31];
                        Object[] methodOut = new Object[1];
                        decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                        ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = ownerCode;
                        args[0] = context;
                        Object member = ClassResolver.memberCache.get(1426529776);
                        if (member == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class holder = (Class) ClassResolver.resolve((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 14,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    603 - TextUtils.indexOf("", "", 0, 0));
                            byte first = (byte) decodeTableA[25];
                            byte second = (byte) decodeTableA[19];
                            Object[] nameOut = new Object[1];
                            decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                            member = holder.getMethod((String) nameOut[0], Context.class, int.class);
                            ClassResolver.memberCache.put(1426529776, member);
                        }
                        // The returned Object[] becomes the eighth check's new state.
                        eighthState = (Object[]) ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 15,
                            (char) (android.os.Process.myTid() >> 22), 602 - TextUtils.indexOf("", '0'));
                    byte[] table = decodeTableA;
                    byte first = (byte) table[25];
                    byte second = (byte) table[19];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, (byte) (second | 0x66), nameOut);
                    holder.getField((String) nameOut[0]).set(null, eighthState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeHolder = (Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 14, (char) TextUtils.indexOf("", "", 0, 0),
                            603 - Color.alpha(0));
                    byte[] timeTable = decodeTableA;
                    byte timeFirst = (byte) timeTable[13];
                    byte timeSecond = (byte) timeTable[22];
                    Object[] timeOut = new Object[1];
                    decodeStringC(timeFirst, timeSecond, fixedKey, timeOut);
                    timeHolder.getField((String) timeOut[0]).set(null, timestamp);
                }
                // Slot 1 is expected and slot 0 observed.
                int eighthExpected = ((int[]) eighthState[1])[0];
                int eighthObserved = ((int[]) eighthState[0])[0];
                if (eighthObserved != eighthExpected) {
                    // Slots 2 and 3 of the state must be Strings; they become the details in that
                    // order.
                    List<String> list = new ArrayList<>();
                    list.add((String) eighthState[2]);
                    list.add((String) eighthState[3]);
                    // Tag 32.
                    IntegrityEvent event = new IntegrityEvent(eighthObserved, eighthExpected, 32, list);
                    EventDispatcher.dispatch(event);
                    // Category 3: an upper id word of 0x7 gives 0x300000007.
                    long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        Object member = ClassResolver.memberCache.get(132409889);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 17, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    1239 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.memberCache.put(132409889, member);
                        }
                        reporter = ((Method) member).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = event.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packed;
                        args[0] = -1564471569;
                        Object member = ClassResolver.memberCache.get(1767713083);
                        if (member == null) {
                            member = ((Class) ClassResolver.resolve(13
                                    - (byte) KeyEvent.getModifierMetaStateMask(), (char) View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.memberCache.put(1767713083, member);
                        }
                        ((Method) member).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Ninth check. It uses a window of 1919 units. A missing context ends onCreate early
            // after calling the superclass, and a mismatch reports tag 64 with category 8.
            Object[] ninthState;
            ninthCached: {
                ninthStale: {
                    try {
                        Class holder = (Class) ClassResolver.resolve(3
                                - ExpandableListView.getPackedPositionType(0L),
                                (char) (-1 - MotionEvent.axisFromString("")), 86 - Color.red(0));
                        byte first = (byte) (decodeTableA[2] + 1);
                        byte second = (byte) -decodeTableA[101];
                        byte third = (byte) decodeTableA[22];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, third, nameOut);
                        long stamp = holder.getField((String) nameOut[0]).getLong(null);
                        if (stamp == -1L) {
                            break ninthStale;
                        }
                        // Window of 1919 units.
                        if (stamp + 1919L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break ninthStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassResolver.resolve(MotionEvent.axisFromString("") + 4,
                            (char) (-1 - TextUtils.indexOf("", '0', 0)),
                            85 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte[] table = decodeTableA;
                    byte first = (byte) table[13];
                    byte second = (byte) table[22];
                    Object[] nameOut = new Object[1];
                    decodeStringC(first, second, fixedKey, nameOut);
                    // Fast path: reads the ninth check's state field, named with the fixedKey
                    // recipe.
                    ninthState = (Object[]) holder.getField((String) nameOut[0]).get(null);
                    break ninthCached;
                }
                Context context = (Context) Class.forName(contextClassName).getMethod(contextMethodName).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Unlike the other context checks, this one cannot just skip ahead. The superclass
                // onCreate is called and the method returns, so neither the ninth comparison nor
                // its report happens.
                if (context == null) {
                    super.onCreate(bundle);
                    return;
                }
                int ownerCode;
                try {
                    Object[] args = {this};
                    byte first = (byte) decodeTableB[25];
                    byte second = (byte) -decodeTableB[32];
                    Object[] classOut = new Object[1];
                    decodeStringG(first, (byte) first, second, classOut);
                    Class<?> helper = Class.forName((String) classOut[0]);
                    byte third = (byte) decodeTableB[25];
                    byte fourth = (byte) -decodeTableB[31];
                    Object[] methodOut = new Object[1];
                    decodeStringG(third, fourth, (byte) (fourth & 0x38), methodOut);
                    ownerCode = (Integer) helper.getMethod((String) methodOut[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A fifth name decoded the same way as the four at the top; it is passed as the
                // String argument of the state call.
                int extraSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                char[] extraKey = {};
                Object[] extraOut = new Object[1];
                decodeStringB(extraSeed, extraKey, extraOut);
                String extraName = (String) extraOut[0];
                try {
                    // The argument order context, name, ownerCode and the literal 1 matches the
                    // Context, String, int, int parameters.
                    Object[] args = new Object[4];
                    args[3] = 1;
                    args[2] = ownerCode;
                    args[1] = extraName;
                    args[0] = context;
                    Object member = ClassResolver.memberCache.get(1584013068);
                    if (member == null) {
                        Class holder = (Class) ClassResolver.resolve(3 - View.getDefaultSize(0, 0),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                85 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte first = (byte) (decodeTableA[2] + 1);
                        byte second = (byte) -decodeTableA[101];
                        byte third = (byte) decodeTableA[22];
                        Object[] nameOut = new Object[1];
                        decodeStringC(first, second, third, nameOut);
                        member = holder.getMethod((String) nameOut[0], Context.class, String.class, int.class, int.class);
                        ClassResolver.memberCache.put(1584013068, member);
                    }
                    // The returned Object[] becomes the ninth check's new state.
                    ninthState = (Object[]) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int refreshedExpected = ((int[]) ninthState[1])[0];
                int refreshedObserved = ((int[]) ninthState[0])[0];
                int classIndex = 3 - KeyEvent.normalizeMetaState(0);
                char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class holder = (Class) ClassResolver.resolve(classIndex, classKey,
                        86 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte[] table = decodeTableA;
                byte first = (byte) table[13];
                byte second = (byte) table[22];
                Object[] nameOut = new Object[1];
                decodeStringC(first, second, fixedKey, nameOut);
                // Stores the new state where the ninth check's fast path reads it.
                holder.getField((String) nameOut[0]).set(null, ninthState);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timeHolder = (Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 3,
                        (char) Color.alpha(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 86);
                byte[] timeTable = decodeTableA;
                byte timeFirst = (byte) (timeTable[2] + 1);
                byte timeSecond = (byte) -timeTable[101];
                byte timeThird = (byte) timeTable[22];
                Object[] timeOut = new Object[1];
                decodeStringC(timeFirst, timeSecond, timeThird, timeOut);
                // Timestamp written under the recipe that the ninth check's staleness test reads.
                timeHolder.getField((String) timeOut[0]).set(null, timestamp);
            }
            int ninthExpected = ((int[]) ninthState[1])[0];
            int ninthObserved = ((int[]) ninthState[0])[0];
            if (ninthObserved != ninthExpected) {
                // Tag 64.
                IntegrityEvent event = new IntegrityEvent(ninthObserved, ninthExpected, 64);
                EventDispatcher.dispatch(event);
                // Category 8: an upper id word of 0x1 gives 0x800000001.
                long packed = event.getPackedId() >> 32 & 0xffffffffL | 0x800000000L;
                Object reporter;
                try {
                    Object member = ClassResolver.memberCache.get(132409889);
                    if (member == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        member = ((Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                                + 17, (char) View.resolveSize(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.memberCache.put(132409889, member);
                    }
                    reporter = ((Method) member).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = event.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = details;
                    args[1] = packed;
                    args[0] = -1564471569;
                    Object member = ClassResolver.memberCache.get(1767713083);
                    if (member == null) {
                        int classIndex = TextUtils.lastIndexOf("", '0') + 15;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        member = ((Class) ClassResolver.resolve(classIndex, classKey,
                                1226 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.memberCache.put(1767713083, member);
                    }
                    ((Method) member).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The superclass onCreate runs here only after every check has finished without
            // throwing; any exception from a check skips this call.
            super.onCreate(bundle);
        } catch (Throwable thrown) {
            // rethrow throws before returning, so this throw is never reached at run time. It only
            // lets the catch block end without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a string by expanding a key through CipherCursor and then decoding each character
     * after the first four through a reflected static method; a second reflected call advances the
     * cursor. The first four expanded characters act only as a mixing key and are dropped from the
     * result.
     */
    private static void decodeStringB(int length, char[] key, Object[] out) {
        try {
            // Cursor whose position and offset fields are shared with the reflected advancing
            // call.
            CipherCursor cursor = new CipherCursor();
            // expand receives longKey XORed with a constant, the key characters and the requested
            // length. The array it returns is overwritten in place.
            char[] chars = CipherCursor.expand(longKey ^ 0x23866a01b5cf364dL, key, length);
            // Starting at 4 leaves the first four characters untouched as the repeating XOR key.
            cursor.position = 4;
            // Nothing in the loop body increments position itself. The loop ends only because the
            // advancing call, which receives the cursor, moves it forward.
            while (cursor.position < chars.length) {
                // offset counts output characters: it is 0 for the character at position 4.
                cursor.offset = cursor.position - 4;
                // Position is captured before the calls, so the decoded character goes back into
                // the slot it came from even after the cursor moves.
                int index = cursor.position;
                // XOR with one of the four key characters, chosen cyclically: position 6 mixes
                // with chars[2], and position 9 with chars[1].
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long seed = longKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = mixed;
                    // The per-character decoder is resolved once under key -1788090673. It takes
                    // three longs: the mixed value, the offset and longKey.
                    Object member = ClassResolver.memberCache.get(-1788090673);
                    if (member == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holder = (Class) ClassResolver.resolve(4
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "", 0) + 153);
                        // keyH & 1 is 1, and the second seed is 1 - 1 = 0.
                        byte first = (byte) (keyH & 1);
                        byte second = (byte) (first - 1);
                        Object[] nameOut = new Object[1];
                        // With seeds 1, 0 and 0, decodeStringI produces a one-byte name, since its
                        // size is 1 - 0 * 4. Its table is therefore not read.
                        decodeStringI(first, second, (byte) second, nameOut);
                        member = holder.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ClassResolver.memberCache.put(-1788090673, member);
                    }
                    // The reflected method's Character result is unboxed into the decoded char.
                    decoded = (Character) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded char replaces the input char at the captured position.
                chars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    // The cursor is passed as both arguments of the advancing call, which is
                    // cached under -537256561.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object member = ClassResolver.memberCache.get(-537256561);
                    if (member == null) {
                        Class holder = (Class) ClassResolver.resolve(3 - TextUtils.indexOf("", "", 0),
                                (char) (android.os.Process.myPid() >> 22),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 987);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        // Seeds 0, 0 and 0 also give decodeStringI a size of 1.
                        decodeStringI(first, second, (byte) second, nameOut);
                        member = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.memberCache.put(-537256561, member);
                    }
                    ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result skips the four key characters: an expanded array of length 9 yields a
            // 5-character string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte string from three seeds and decodeTableA. The first byte is valueSeed + 73,
     * and each following byte adds the next table entry minus 15.
     */
    private static void decodeStringC(int lengthSeed, int valueSeed, short indexSeed, Object[] out) {
        byte[] table = decodeTableA;
        int value = valueSeed + 73;
        int index = indexSeed + 4;
        // The output length is lengthSeed + 4, so lengthSeed must be at least -3 for a byte to
        // exist. With lengthSeed 2 the method writes 6 bytes and reads table entries indexSeed + 5
        // through indexSeed + 9.
        int size = lengthSeed + 4;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (table == null) {
            value = index + last - 15;
            position = -1;
        }
        while (true) {
            position++;
            // index advances before the write, so the first entry read is indexSeed + 5, one past
            // the value computed above.
            index++;
            // Only the low eight bits of the running value are stored, so sums above 127 or below
            // -128 wrap around.
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 makes each char the unsigned byte
                // value, from 0 to 255; the byte -61 becomes char 195.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each step adds the table entry and subtracts 15: from 100, an entry of 20 gives a
            // next byte of 105.
            value = value + table[index] - 15;
        }
    }

    /**
     * Same scheme as decodeStringC, but over emptyBytesD and with scaled seeds. The start index is
     * 23 - 19 * indexSeed, the first byte is 111 - 38 * valueSeed and the length is 20 - 8 *
     * lengthSeed. Each following byte adds the next table entry minus 10.
     */
    private static void decodeStringF(byte valueSeed, byte indexSeed, int lengthSeed, Object[] out) {
        byte[] table = emptyBytesD;
        int index = 23 - indexSeed * 19;
        int value = 111 - valueSeed * 38;
        // lengthSeed 1 gives 12 bytes and 2 gives 4. A value of 3 or more gives a negative size,
        // which new byte[] rejects with NegativeArraySizeException.
        int size = 20 - lengthSeed * 8;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (table == null) {
            int previous = index;
            index++;
            value = last + previous - 10;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Unlike decodeStringC, the entry is read at the current index and the index is
            // advanced afterwards, so the first entry read is the start index itself.
            byte delta = table[index];
            index++;
            value = value + delta - 10;
        }
    }

    /**
     * Decodes from emptyBytesG. The first byte is valueSeed + 117, the length is 1 - 4 *
     * lengthSeed and the start index is 4 - 2 * indexSeed. Each following byte adds the next table
     * entry with no offset.
     */
    private static void decodeStringI(short valueSeed, byte lengthSeed, int indexSeed, Object[] out) {
        int value = valueSeed + 117;
        // lengthSeed 0 gives 1 byte and -1 gives 5; any positive lengthSeed yields a negative
        // size.
        int size = 1 - lengthSeed * 4;
        int index = 4 - indexSeed * 2;
        byte[] table = emptyBytesG;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            index++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The first byte is written before any table read, which is why a size of 1 returns
            // without reading the table.
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The entry is read at index before index advances; with indexSeed 0 the first read is
            // entry 4.
            byte delta = table[index];
            position++;
            index++;
            value += delta;
        }
    }

    /**
     * Decodes from decodeTableB with a descending step. The first byte is valueSeed + 97, and each
     * following byte is the previous one minus the next table entry minus 4, reading from entry 41
     * - indexSeed onward.
     */
    private static void decodeStringG(int lengthSeed, byte indexSeed, int valueSeed, Object[] out) {
        byte[] table = decodeTableB;
        int index = 41 - indexSeed;
        int value = valueSeed + 97;
        // Starts as the output length and then carries the running byte value.
        int current = lengthSeed * 7 + 16;
        // lengthSeed 0 gives 16 bytes and -2 gives 2. -3 gives -5, which new byte[] rejects with
        // NegativeArraySizeException.
        byte[] bytes = new byte[current];
        decode: {
            int delta;
            int position;
            int limit;
            if (table == null) {
                delta = index;
                position = 0;
                limit = current;
            } else {
                int slot = 0;
                position = slot + 1;
                // The first byte is written from value before any table read.
                bytes[slot] = (byte) value;
                if (position == current) {
                    // A one-byte result stops here.
                    break decode;
                }
                // The first delta is read at the start index. The loop then advances index before
                // each update and reads the next entry only if more bytes remain.
                delta = table[index];
                limit = current;
                // From here on, current holds the running byte value instead of the length, which
                // is now kept in limit.
                current = value;
            }
            while (true) {
                index++;
                int slot = position;
                // Step: previous value minus delta minus 4. From 100 with a delta of 6, the next
                // byte is 90.
                current = current - delta - 4;
                position = slot + 1;
                bytes[slot] = (byte) current;
                if (position == limit) {
                    break;
                }
                delta = table[index];
            }
        }
        // Bytes become chars 0 to 255 through the hibyte-0 String constructor, as in
        // decodeStringC.
        out[0] = new String(bytes, 0);
    }

    /**
     * Throws any Throwable without wrapping it and without declaring checked exceptions. At a call
     * site like throw rethrow(e), T is inferred as RuntimeException, and the RuntimeException
     * return type lets that call end a catch block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and the
        // original throwable, checked or not, is thrown as it is.
        throw (T) th;
    }
}
