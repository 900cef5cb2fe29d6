/*
 * Presents a RawStringList as a read-only list of strings. Reads go to the wrapped delegate, and
 * every mutator throws UnsupportedOperationException. The list iterator's set() and
 * previousIndex() also run a reflective check before they finish. The check keeps a pair of
 * counter arrays and a stamp in static fields reached by reflection. It reuses the arrays while
 * the stamp is inside a fixed window and otherwise rebuilds them through reflected static calls.
 * When the first elements of the two arrays differ, it fills a Report and passes its lines to a
 * reflected sink. Private static helpers rebuild class and member names from char arrays and byte
 * tables, and ReflectionCache.methods holds resolved Method objects under integer keys so each
 * lookup runs only once.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * RandomAccess fits because get(i) forwards the index straight to the delegate. How fast that is
 * depends on the delegate. The raw form (rawAt, addRaw) and the String form (get, iterators) both
 * read through the one delegate.
 */
public final class ReadOnlyStringList extends AbstractList implements RawStringList, RandomAccess {
    /**
     * Nothing is copied: every read goes to this reference, so changes made to the delegate
     * elsewhere show up here. The anonymous iterators reach it through outer.delegate.
     */
    final RawStringList delegate;

    public ReadOnlyStringList(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object rawAt(int i) {
        // Returns the delegate's element as stored, with no cast; get() is the form that casts to
        // String.
        return delegate.rawAt(i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void addRaw(ByteSequence bytes) {
        // The raw write path is rejected like the list mutators, so the view can't grow through
        // either interface.
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        // Captured so the anonymous iterator's instance initializer can open the delegate's
        // iterator; the index parameter is captured for the same use.
        ReadOnlyStringList outer = this;
        return new ListIterator() {
            // Encoded tables used to rebuild reflected names at runtime.
            public static final byte[] SECONDARY_DATA = {};
            // Seeds and the tertiary table are set once, in the static block below, when the
            // anonymous class first initializes.
            public static final int SECONDARY_SEED;
            public static final byte[] PRIMARY_DATA;
            public static final int PRIMARY_SEED;
            private static byte[] tertiaryData;
            public static final int RESERVED_SEED;
            // Passed as the second argument to the per-character transform in decodeString, so
            // every decoded name depends on it.
            private static int charKey;
            // Every navigation method below forwards to this delegate iterator, so cursor
            // positions match the delegate's.
            private ListIterator<String> iterator;

            static {
                SECONDARY_SEED = 145;
                PRIMARY_DATA = new byte[]{};
                PRIMARY_SEED = 173;
                tertiaryData = new byte[]{};
                RESERVED_SEED = 36;
                charKey = -1338005558;
            }

            {
                // Opened at the same index the caller asked for, so nextIndex() and
                // previousIndex() report the delegate's positions unchanged.
                iterator = outer.delegate.listIterator(index);
            }

            @Override
            public final void add(Object element) {
                // The cast runs before the throw, so a non-String argument gives
                // ClassCastException rather than UnsupportedOperationException.
                String value = (String) element;
                throw new UnsupportedOperationException();
            }

            // Always unsupported; before throwing, compares two stored counters and reports a mismatch.
            @Override
            public final void set(Object element) {
                // A ClassCastException from the cast below, any reflection failure and the final
                // UnsupportedOperationException are all caught by the outer catch and passed on
                // through rethrow.
                try {
                    String value = (String) element;
                    // The labels steer the flow. "break check" skips the comparison and goes to
                    // the throw. "break loaded" goes to the comparison with counts read from the
                    // cache field. "break refresh" falls through to rebuilding counts and storing
                    // a new stamp.
                    check: {
                        Object[] counts;
                        loaded: {
                            refresh: {
                                try {
                                    // The same three-argument ReflectionCache.loadClass lookup
                                    // recurs below with different expressions. Only the shown
                                    // arithmetic feeds it.
                                    Class holder = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                            + 34, (char) (10499 - TextUtils.getCapsMode("", 0, 0)),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 119);
                                    byte start = (byte) (PRIMARY_SEED & 0x7f);
                                    byte step = (byte) (PRIMARY_DATA[14] + 1);
                                    Object[] fieldName = new Object[1];
                                    decodePrimary(start, step, (byte) step, fieldName);
                                    // The stamp is read as a static long. A value of -1 means no
                                    // stamp has been stored yet, so the refresh path runs.
                                    long stamp = holder.getField((String) fieldName[0]).getLong(null);
                                    if (stamp == -1L) {
                                        break refresh;
                                    }
                                    // Sets the reuse window of 1998 past the stored stamp. For
                                    // example, with stamp 10000 the limit is 11998: a current
                                    // value of 12000 forces a refresh, while 11500 keeps the
                                    // cached counts.
                                    long limit = stamp + 1998L;
                                    int shift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                                    char[] chars = {};
                                    int length = 22 - KeyEvent.keyCodeFromString("");
                                    int offset = 274 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    Object[] className = new Object[1];
                                    decodeString(shift, chars, length, false, offset, className);
                                    Class<?> targetClass = Class.forName((String) className[0]);
                                    float zero = PointF.length(0.0F, 0.0F);
                                    int methodShift = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 6;
                                    char[] methodChars = {};
                                    int methodLength = TextUtils.lastIndexOf("", '0') + 16;
                                    int methodOffset = 278 - TextUtils.getOffsetBefore("", 0);
                                    Object[] methodName = new Object[1];
                                    decodeString(methodShift, methodChars, methodLength, true, methodOffset, methodName);
                                    // The current value comes from a static no-argument method
                                    // found by getDeclaredMethod and unboxed from Long. Exceeding
                                    // the limit sends control to the refresh path.
                                    if (limit < ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                        break refresh;
                                    }
                                } catch (Exception e) {
                                    // Any failure in the stamp test becomes a bare
                                    // RuntimeException with no cause attached. The outer catch
                                    // then rethrows it unchanged.
                                    throw new RuntimeException();
                                }
                                // This is the cache-hit path: the stamp exists and is within the
                                // window, so counts come from a static field and the comparison
                                // runs without refreshing.
                                int length = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                                char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 10499);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionCache.loadClass(length, key,
                                        120 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte start = (byte) PRIMARY_DATA[14];
                                Object[] fieldName = new Object[1];
                                decodePrimary(start, (byte) (start & 0x25), (byte) 23, fieldName);
                                // The field must hold an Object[] whose first two elements are
                                // int[]; the comparison after "loaded" relies on that layout.
                                counts = (Object[]) holder.getField((String) fieldName[0]).get(null);
                                break loaded;
                            }
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int shift = 18 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            char[] chars = {};
                            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26;
                            int offset = View.getDefaultSize(0, 0) + 274;
                            Object[] className = new Object[1];
                            decodeString(shift, chars, length, true, offset, className);
                            // The class is resolved by a name rebuilt with decodeString, then a
                            // public no-argument static method on it supplies a Context.
                            Class<?> contextSource = Class.forName((String) className[0]);
                            int methodShift = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                            char[] methodChars = {};
                            int methodLength = 18 - Color.alpha(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int methodOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 280;
                            Object[] methodName = new Object[1];
                            decodeString(methodShift, methodChars, methodLength, true, methodOffset, methodName);
                            // Passing (Object[]) null is accepted by Method.invoke for a method
                            // that takes no parameters.
                            Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                            if (context != null) {
                                // Narrowed to the application context before use. A null from the
                                // reflected call skips this and is caught by the next test.
                                context = context.getApplicationContext();
                            }
                            if (context == null) {
                                // With no context, no counts can be computed, so comparison and
                                // reporting are skipped and set() goes straight to its
                                // UnsupportedOperationException.
                                break check;
                            }
                            // A null argument counts as length 0 rather than failing, so set(null)
                            // still runs the check.
                            int valueLength = value != null ? value.length() : 0;
                            try {
                                Object[] args = new Object[2];
                                args[1] = valueLength;
                                args[0] = context;
                                // The Method is resolved on first use and kept in
                                // ReflectionCache.methods under this key, so later calls skip
                                // class loading and name decoding.
                                Object method = ReflectionCache.methods.get(1482699713);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                            + 20 >> 6) + 34, (char) (TextUtils.indexOf("", "") + 10499),
                                            ExpandableListView.getPackedPositionChild(0L) + 120);
                                    byte start = (byte) PRIMARY_DATA[31];
                                    byte size = (byte) -PRIMARY_DATA[8];
                                    Object[] name = new Object[1];
                                    decodePrimary(start, (byte) 46, size, name);
                                    method = holder.getMethod((String) name[0], Context.class, int.class);
                                    ReflectionCache.methods.put(1482699713, method);
                                }
                                // The reflected static call takes the application context and the
                                // argument length, and returns the fresh counts array.
                                counts = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unwrapping the cause means an InvocationTargetException surfaces
                                // as the exception the target threw. Any other throwable that has
                                // a cause is replaced by that cause too. The same pattern recurs
                                // after every reflected call below.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Class holder = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 34,
                                    (char) (10499 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    119 - Color.alpha(0));
                            byte start = (byte) PRIMARY_DATA[14];
                            Object[] fieldName = new Object[1];
                            decodePrimary(start, (byte) (start & 0x25), (byte) 23, fieldName);
                            holder.getField((String) fieldName[0]).set(null, counts);
                            long now;
                            try {
                                int timeShift = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char[] timeChars = {};
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int timeLength = 23 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int timeOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 274;
                                Object[] timeClassName = new Object[1];
                                decodeString(timeShift, timeChars, timeLength, false, timeOffset, timeClassName);
                                Class<?> timeSource = Class.forName((String) timeClassName[0]);
                                float timeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int timeMethodShift = 6 - (timeFraction > 0.0F ? 1 : timeFraction == 0.0F ? 0 : -1);
                                char[] timeMethodChars = {};
                                int timeMethodLength = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int timeMethodOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 278;
                                Object[] timeMethodName = new Object[1];
                                decodeString(timeMethodShift, timeMethodChars, timeMethodLength, true, timeMethodOffset, timeMethodName);
                                // The current value is read the same way as in the window test
                                // above, so the new stamp and later limits use one scale.
                                now = ((Long) timeSource.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Long stamp = now;
                            float zero = PointF.length(0.0F, 0.0F);
                            int stampLength = 34 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                            char stampKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10499);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class stampHolder = (Class) ReflectionCache.loadClass(stampLength, stampKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 118);
                            byte stampStart = (byte) (PRIMARY_SEED & 0x7f);
                            byte stampStep = (byte) (PRIMARY_DATA[14] + 1);
                            Object[] stampField = new Object[1];
                            decodePrimary(stampStart, stampStep, (byte) stampStep, stampField);
                            stampHolder.getField((String) stampField[0]).set(null, stamp);
                        }
                        // Index 1 is the expected count and index 0 the actual one. Each must be
                        // an int[] with at least one element, or a ClassCastException or
                        // ArrayIndexOutOfBoundsException ends the call.
                        int expected = ((int[]) counts[1])[0];
                        int actual = ((int[]) counts[0])[0];
                        if (actual != expected) {
                            // Only a mismatch builds a Report. The third argument is 512 here and
                            // 64 in previousIndex().
                            Report report = new Report(actual, expected, 512);
                            ReportWriter.fill(report);
                            // Keeps the upper 32 bits of the report code and sets the value 7
                            // above them. For example, 0x1234567800000000 becomes 0x712345678.
                            // Shifts bind tighter than &, and & binds tighter than |.
                            long code = report.code() >> 32 & 0xffffffffL | 0x700000000L;
                            Object sink;
                            try {
                                // This cache key is shared with previousIndex(), so whichever
                                // method reports first resolves the sink lookup for both.
                                Object method = ReflectionCache.methods.get(132409889);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int sinkLength = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char sinkKey = (char) (AndroidCharacter.getMirror('0') - 48);
                                    long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(sinkLength, sinkKey,
                                            (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1)
                                            + 1238)).getMethod("IconCompatParcelizer", null);
                                    ReflectionCache.methods.put(132409889, method);
                                }
                                // A static no-argument call returns the object that then receives
                                // the report call.
                                sink = ((Method) method).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The report call takes, in order, an int constant (different in
                            // previousIndex()), the derived code, the report's lines and a null
                            // String. Its Method is also cached under a key shared with
                            // previousIndex().
                            List<String> lines = report.lines;
                            try {
                                Object[] args = new Object[4];
                                args[3] = null;
                                args[2] = lines;
                                args[1] = code;
                                args[0] = 1286918731;
                                Object method = ReflectionCache.methods.get(1767713083);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(14 - View.MeasureSpec.getMode(0),
                                            (char) TextUtils.getCapsMode("", 0, 0),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 1226))
                                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                            long.class, List.class, String.class);
                                    ReflectionCache.methods.put(1767713083, method);
                                }
                                ((Method) method).invoke(sink, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                    // Reached after the comparison passes, after a report is sent, or when no
                    // context was found. The list contents are never changed.
                    throw new UnsupportedOperationException();
                } catch (Throwable undeclared) {
                    // The UnsupportedOperationException from the line above also passes through
                    // here and reaches the caller as the same object.
                    throw rethrow(undeclared);
                }
            }

            @Override
            public final boolean hasNext() {
                // Plain forwarding; only set() and previousIndex() run the check.
                return iterator.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return iterator.hasPrevious();
            }

            @Override
            public final int nextIndex() {
                return iterator.nextIndex();
            }

            // Runs the same counter comparison as set() before delegating.
            @Override
            public final int previousIndex() {
                // Follows set() with these differences. The window is 1858. The decode arguments
                // for the stamp and counts field names are swapped relative to set(), and the
                // holder classes come from different lookups. Counts come from a four-argument
                // call. The report uses 64 and a different marker.
                try {
                    Object[] counts;
                    loaded: {
                        byte count;
                        refresh: {
                            try {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class holder = (Class) ReflectionCache.loadClass(3
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                        85 - TextUtils.indexOf("", '0', 0, 0));
                                byte start = (byte) PRIMARY_DATA[14];
                                count = (byte) 23;
                                Object[] fieldName = new Object[1];
                                decodePrimary(start, (byte) (start & 0x25), count, fieldName);
                                long stamp = holder.getField((String) fieldName[0]).getLong(null);
                                // As in set(), -1 means no stamp yet and forces a refresh.
                                if (stamp == -1L) {
                                    break refresh;
                                }
                                // For example, with stamp 5000 the limit is 6858: a current value
                                // of 7000 refreshes, while 6000 reuses the stored counts.
                                long limit = stamp + 1858L;
                                int shift = 7 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char[] chars = {};
                                int length = 21 - ExpandableListView.getPackedPositionChild(0L);
                                int offset = 274 - TextUtils.getCapsMode("", 0, 0);
                                Object[] className = new Object[1];
                                decodeString(shift, chars, length, false, offset, className);
                                Class<?> targetClass = Class.forName((String) className[0]);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int methodShift = (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 6;
                                char[] methodChars = {};
                                int methodLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int methodOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 278;
                                Object[] methodName = new Object[1];
                                decodeString(methodShift, methodChars, methodLength, true, methodOffset, methodName);
                                if (limit < ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                    break refresh;
                                }
                            } catch (Exception e) {
                                // Reflection failures in the window test surface as a bare
                                // RuntimeException with no cause.
                                throw new RuntimeException();
                            }
                            Class holder = (Class) ReflectionCache.loadClass(3 - TextUtils.getTrimmedLength(""),
                                    (char) TextUtils.getOffsetAfter("", 0), 86 - Color.alpha(0));
                            byte start = (byte) (PRIMARY_SEED & 0x7f);
                            byte step = (byte) (PRIMARY_DATA[14] + 1);
                            Object[] fieldName = new Object[1];
                            decodePrimary(start, step, (byte) step, fieldName);
                            // Cache hit: counts come from the field and the method goes straight
                            // to the comparison, then returns the delegate's index.
                            counts = (Object[]) holder.getField((String) fieldName[0]).get(null);
                            break loaded;
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int shift = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char[] chars = {};
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int length = 26 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int offset = TextUtils.indexOf("", '0', 0) + 275;
                        Object[] className = new Object[1];
                        decodeString(shift, chars, length, true, offset, className);
                        Class<?> contextSource = Class.forName((String) className[0]);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int methodShift = 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char[] methodChars = {};
                        int methodLength = Color.red(0) + 18;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int methodOffset = 282 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        decodeString(methodShift, methodChars, methodLength, true, methodOffset, methodName);
                        // Same context source as in set(): a reflected no-argument static method,
                        // narrowed to the application context below.
                        Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                        if (context != null) {
                            context = context.getApplicationContext();
                        }
                        if (context == null) {
                            // Without a context the check is skipped and the delegate's index is
                            // returned unchanged.
                            return iterator.previousIndex();
                        }
                        int token;
                        try {
                            // The iterator itself is the only argument to a reflected helper whose
                            // class and method names are rebuilt from the tertiary table. Its
                            // Integer result becomes the token passed on below.
                            Object[] args = {this};
                            byte start = (byte) (tertiaryData[5] + 1);
                            byte step = (byte) start;
                            Object[] helperName = new Object[1];
                            // Both decodes depend on element 5 of the tertiary table: the class
                            // name uses it plus one, and the method name uses its negation.
                            decodeTertiary(start, step, (byte) step, helperName);
                            Class<?> helperClass = Class.forName((String) helperName[0]);
                            byte negated = (byte) -tertiaryData[5];
                            byte negatedStep = (byte) negated;
                            Object[] helperMethod = new Object[1];
                            decodeTertiary(negated, negatedStep, (byte) (negatedStep - 1), helperMethod);
                            token = (Integer) helperClass.getMethod((String) helperMethod[0], Object.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int labelShift = TextUtils.lastIndexOf("", '0', 0, 0) + 38;
                        char[] labelChars = {};
                        int labelLength = TextUtils.lastIndexOf("", '0', 0) + 65;
                        int labelOffset = 244 - android.os.Process.getGidForName("");
                        Object[] decoded = new Object[1];
                        // The label is decoded without reversal and becomes the second argument of
                        // the counts call.
                        decodeString(labelShift, labelChars, labelLength, false, labelOffset, decoded);
                        String label = (String) decoded[0];
                        try {
                            Object[] args = new Object[4];
                            // Arguments in order: application context, decoded label, helper token
                            // and the constant 1. The Method is cached under its own key.
                            args[3] = 1;
                            args[2] = token;
                            args[1] = label;
                            args[0] = context;
                            Object method = ReflectionCache.methods.get(1584013068);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 3,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        86 - TextUtils.indexOf("", "", 0, 0));
                                byte start = (byte) PRIMARY_DATA[14];
                                Object[] name = new Object[1];
                                decodePrimary(start, (byte) (start & 0x25), count, name);
                                // The method is looked up by the exact parameter list (Context,
                                // String, int, int), so a target with another signature fails here
                                // with NoSuchMethodException.
                                method = holder.getMethod((String) name[0], Context.class, String.class, int.class, int.class);
                                ReflectionCache.methods.put(1584013068, method);
                            }
                            counts = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int second = ((int[]) counts[1])[0];
                        int first = ((int[]) counts[0])[0];
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ReflectionCache.loadClass(4
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0', 0, 0) + 87);
                        byte start = (byte) (PRIMARY_SEED & 0x7f);
                        byte step = (byte) (PRIMARY_DATA[14] + 1);
                        Object[] fieldName = new Object[1];
                        decodePrimary(start, step, (byte) step, fieldName);
                        holder.getField((String) fieldName[0]).set(null, counts);
                        long now;
                        try {
                            int timeShift = (ViewConfiguration.getTapTimeout() >> 16) + 7;
                            char[] timeChars = {};
                            double timeDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int timeLength = 22 - (timeDegrees > 0.0 ? 1
                                    : timeDegrees == 0.0 ? 0 : -1);
                            int timeOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 274;
                            Object[] timeClassName = new Object[1];
                            decodeString(timeShift, timeChars, timeLength, false, timeOffset, timeClassName);
                            Class<?> timeSource = Class.forName((String) timeClassName[0]);
                            int timeMethodShift = 6 - ExpandableListView.getPackedPositionType(0L);
                            char[] timeMethodChars = {};
                            int timeMethodLength = 15 - View.resolveSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int timeMethodOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 277;
                            Object[] timeMethodName = new Object[1];
                            decodeString(timeMethodShift, timeMethodChars, timeMethodLength, true, timeMethodOffset, timeMethodName);
                            // Supplies the new stamp using the same scale as the window test, so
                            // the next call measures its window from now.
                            now = ((Long) timeSource.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        int stampLength = 3 - TextUtils.getOffsetAfter("", 0);
                        float zero = PointF.length(0.0F, 0.0F);
                        Class stampHolder = (Class) ReflectionCache.loadClass(stampLength,
                                (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                TextUtils.getOffsetBefore("", 0) + 86);
                        byte stampStart = (byte) PRIMARY_DATA[14];
                        Object[] stampField = new Object[1];
                        decodePrimary(stampStart, (byte) (stampStart & 0x25), count, stampField);
                        stampHolder.getField((String) stampField[0]).set(null, stamp);
                    }
                    // The same layout rule as in set(): index 1 is expected, index 0 is actual,
                    // and each is an int[] with at least one element.
                    int expected = ((int[]) counts[1])[0];
                    int actual = ((int[]) counts[0])[0];
                    if (actual != expected) {
                        Report report = new Report(actual, expected, 64);
                        ReportWriter.fill(report);
                        // The upper 32 bits of the report code are kept and the value 8 is set
                        // above them. For example, 0xABCD000100000000 becomes 0x8ABCD0001. Only
                        // the marker differs from set().
                        long code = report.code() >> 32 & 0xffffffffL | 0x800000000L;
                        Object sink;
                        try {
                            Object method = ReflectionCache.methods.get(132409889);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 17,
                                        (char) View.resolveSize(0, 0), 1238 - TextUtils.indexOf("", '0', 0)))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(132409889, method);
                            }
                            // Same sink and cache key as set(): a static no-argument call returns
                            // the receiver for the report call.
                            sink = ((Method) method).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        List<String> lines = report.lines;
                        try {
                            Object[] args = new Object[4];
                            args[3] = null;
                            args[2] = lines;
                            args[1] = code;
                            // The first argument differs from set()'s, while code, lines and the
                            // null String follow the same order.
                            args[0] = -1497652841;
                            Object method = ReflectionCache.methods.get(1767713083);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int sinkLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14;
                                char sinkKey = (char) TextUtils.getOffsetBefore("", 0);
                                float complexToFloatAgain = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(sinkLength, sinkKey,
                                        (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1) + 1225))
                                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                        long.class, List.class, String.class);
                                ReflectionCache.methods.put(1767713083, method);
                            }
                            ((Method) method).invoke(sink, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The check never changes the result: once no exception is thrown, the
                    // delegate's index is returned whatever the comparison found.
                    return iterator.previousIndex();
                } catch (Throwable undeclared) {
                    // Checked exceptions from reflection reach the caller undeclared through
                    // rethrow.
                    throw rethrow(undeclared);
                }
            }

            @Override
            public final void remove() {
                // Removal is rejected like set() and add(), but without running the check.
                throw new UnsupportedOperationException();
            }

            @Override
            public final Object next() {
                // The cast makes a non-String element fail here with ClassCastException rather
                // than later in the caller.
                return (String) iterator.next();
            }

            @Override
            public final Object previous() {
                return (String) iterator.previous();
            }

            // Rebuilds a string from encoded chars: offset, per-char transform, optional rotation and reversal.
            private static void decodeString(int shift, char[] source, int length, boolean reverse, int offset,
                    Object[] out) throws Throwable {
                // Holds index, current character and shift. It is passed twice to a reflected call
                // that advances state.index, so the loops below end only through that call.
                DecodeState state = new DecodeState();
                // The source must hold at least length characters, since each pass reads
                // source[state.index].
                char[] result = new char[length];
                state.index = 0;
                // The index is advanced by the reflected call at the end of each pass.
                while (state.index < length) {
                    state.current = source[state.index];
                    // Each output character starts as offset plus the source char, truncated to 16
                    // bits by the char cast, before the transform replaces it.
                    result[state.index] = (char) (offset
                            + state.current);
                    int position = state.index;
                    char raw = result[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) raw;
                        // The per-character transform takes the char as an int and charKey, and
                        // returns a boxed Character. The Method is resolved once and cached under
                        // this key.
                        Object method = ReflectionCache.methods.get(-1881260370);
                        if (method == null) {
                            int classLength = 19 - (byte) KeyEvent.getModifierMetaStateMask();
                            char classKey = (char) (21273 - Color.alpha(0));
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(classLength, classKey,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1978))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(-1881260370, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Overwrites the offset value with the transformed one, so only the
                    // transform's output survives into the rotation step.
                    result[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The call that advances state.index. It is cached under the same key as
                        // in the reversal loop, so both loops share one resolved Method.
                        Object method = ReflectionCache.methods.get(-1564001540);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.loadClass(3
                                    - (ViewConfiguration.getTouchSlop() >> 8), (char) TextUtils.getOffsetAfter("", 0),
                                    KeyEvent.normalizeMetaState(0) + 966);
                            byte start = (byte) 0;
                            byte step = (byte) start;
                            Object[] name = new Object[1];
                            decodeSecondary(start, step, (byte) step, name);
                            method = holder.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1564001540, method);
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
                // Rotates left by shift, so the result must be non-negative and no more than
                // length or arraycopy throws. For example, length 5, shift 2 and "abcde" give
                // "cdeab": the first two chars move to the end. A shift of 0 or less leaves the
                // array as it is.
                if (shift > 0) {
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Copying from a separate snapshot is needed because both moves write into
                    // result. Reading from result directly would overwrite chars that have not
                    // been moved yet.
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                }
                // Reversal happens after rotation. For example, "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        // Reads from the end of the rotated array. The index again advances only
                        // through the reflected call below, whose Method comes from the same cache
                        // key.
                        reversed[state.index] = result[length
                                - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1564001540);
                            if (method == null) {
                                int classLength = TextUtils.getOffsetBefore("", 0) + 3;
                                char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class holder = (Class) ReflectionCache.loadClass(classLength, classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 965);
                                byte start = (byte) 0;
                                byte step = (byte) start;
                                Object[] name = new Object[1];
                                decodeSecondary(start, step, (byte) step, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1564001540, method);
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
                    result = reversed;
                }
                // The method returns its result through out[0] rather than a return value, as all
                // the decode helpers do.
                out[0] = new String(result);
            }

            // Builds a string of size + 5 bytes. The first byte is 119 - step, and each later byte
            // adds the next table element to the running value. Callers pass bytes, which widen to
            // these parameter types.
            private static void decodePrimary(int start, short step, short size, Object[] out) {
                int length = size + 5;
                byte[] data = PRIMARY_DATA;
                // Position is incremented before each read, so the first element read is
                // data[start + 5]. For example, start 0 and size 0 give 5 bytes built from data[5]
                // through data[8].
                int position = start + 4;
                int value = 119 - step;
                byte[] bytes = new byte[length];
                int index;
                if (data == null) {
                    value += length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        // The String(byte[], int hibyte) constructor makes each char from one byte
                        // with a zero high byte, so every char is in the range 0 to 255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = data[position] + value;
                    index = next;
                }
            }

            private static void decodeSecondary(short start, byte step, short size, Object[] out) {
                byte[] data = SECONDARY_DATA;
                // The first element read is data[step * 3 + 4], and reading starts only after the
                // first byte is stored.
                int position = step * 3 + 4;
                int value = start * 2 + 107;
                // Length is 1 - size * 4, so only a size of zero or less gives a usable array.
                // With step, start and size all 0, as both callers pass, length is 1 and the
                // method returns before reading the table.
                int length = 1 - size * 4;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int index;
                if (data == null) {
                    value += position;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    // Stops on the last index before any table read, so a string of n bytes reads
                    // n - 1 table elements.
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value += data[position];
                    position++;
                }
            }

            private static void decodeTertiary(int start, short step, short size, Object[] out) {
                // Position falls by 15 for each unit of start. The pre-increment makes the first
                // element read data[19 - start * 15].
                int position = 18 - start * 15;
                byte[] data = tertiaryData;
                int value = 106 - step;
                // Length is size * 3 + 16, so a size of 0 yields 16 bytes and a size of -1 yields
                // 13.
                int length = size * 3 + 16;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int index;
                if (data == null) {
                    value = value + last + 2;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    // Each step adds the table element plus 2 to the running value, so the running
                    // value grows by 2 more per byte than the table entries alone.
                    value = value + data[position] + 2;
                    index = next;
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is erased, so this cast is unchecked and the compiler does not require T to be
                // declared. The RuntimeException return type lets callers write "throw
                // rethrow(...)", although the method never returns normally.
                throw (T) thrown;
            }
        };
    }

    @Override
    public final Iterator<String> iterator() {
        ReadOnlyStringList outer = this;
        // A plain forwarding iterator: unlike listIterator(), it runs no check before next() or
        // hasNext().
        return new Iterator() {
            private Iterator<String> iterator;

            {
                // Opened at the start of the delegate, so enhanced-for loops over this list see
                // the delegate's order.
                iterator = outer.delegate.iterator();
            }

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final void remove() {
                // Removal is rejected so iteration can't change the delegate.
                throw new UnsupportedOperationException();
            }

            @Override
            public final Object next() {
                // Casts each element, so a non-String in the delegate fails with
                // ClassCastException at this step.
                return (String) iterator.next();
            }
        };
    }

    @Override
    public final List<?> underlyingElements() {
        // Forwards the delegate's own list, with no read-only wrapper added here.
        return delegate.underlyingElements();
    }

    @Override
    public final Object get(int i) {
        // Casts to String, so a delegate element of another type fails here with
        // ClassCastException; rawAt returns it without the cast.
        return (String) delegate.get(i);
    }

    @Override
    public final RawStringList readOnlyView() {
        // Already read-only, so it returns itself instead of wrapping again; repeated calls give
        // the same object.
        return this;
    }
}
