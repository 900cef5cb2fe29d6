/*
 * Drives a view for one numeric profile value held in a StoreResponsePayload: refresh shows the
 * value, range, unit and status, onInputChanged flags typed text, and saveProfile stores a value.
 * A plain save writes straight to the payload. An exact-match save first runs a reflective check
 * whose result and timestamp are cached in static fields, reports any mismatch, and then submits
 * the parsed number to a shared scheduler. StringUtils$ResultCallback finishes that save through
 * the static accessors. The names used for reflection are rebuilt at run time from the static
 * tables, and resolved methods are kept in ClassResolver.methodCache.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class StringUtils extends BasePresenterImpl<StandardProfileKeys> implements StringEncoder {
    /**
     * Byte tables read by the decode methods: decodeFieldName reads FIELD_NAME_DATA,
     * decodeReflectionName reads CLASS_NAME_DATA and decodeMethodName reads METHOD_NAME_DATA.
     * Their entries also serve as seeds at the call sites, so their contents and order must stay
     * in step with those calls.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_SEED = 97;
    public static final byte[] CLASS_NAME_DATA = {};
    public static final int CLASS_NAME_SEED = 131;
    public static final byte[] FIELD_NAME_DATA = {};
    public static final int FIELD_NAME_SEED = 198;
    /**
     * Step table for the 23-byte type name built inside saveProfile; only that code reads it.
     */
    private static byte[] typeNameData = {};
    public static final int TYPE_NAME_SEED = 81;
    /**
     * Source characters for decodeChars, indexed by offset plus position; charKey is passed with
     * every character to the second mapping step.
     */
    private static char[] encodedChars = {};
    private static long charKey = -5916925659743342701L;

    /**
     * The simple class name, which StringUtils$ResultCallback reads through getTag.
     */
    private final String tag;
    private final Context context;
    private final StoreResponsePayload payload;

    public StringUtils(Context context, StoreResponsePayload payload) {
        super();
        this.context = context;
        this.payload = payload;
        this.tag = this.getClass().getSimpleName();
    }

    @Override
    public void refresh() {
        // getView may return null, so each view call below re-reads it and checks for null instead
        // of holding one reference.
        StandardProfileKeys view;
        // The first-visit hint needs both the payload flag and a present view; the values below
        // are shown either way.
        if (this.payload.isFirstVisit() && (view = this.getView()) != null) {
            view.showFirstVisitHint();
        }

        view = this.getView();
        if (view != null) {
            // Value, minimum, maximum and unit go to the view together; no range check happens
            // here.
            view.showValues(this.payload.getValue(), this.payload.getMinimum(), this.payload.getMaximum(), this.payload.getUnit());
        }

        CharSequence status = (CharSequence)this.payload.getStatus();
        // A status counts as empty when it is null or has length zero, and isEmpty ^ true is its
        // negation, so the branch below runs only for a non-empty status.
        boolean isEmpty;
        if (status != null) {
            if (status.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }

        if (isEmpty ^ true) {
            // The flags are tested in a fixed order, so a payload that is both pending and
            // rejected shows only pending; the raw status text appears only when none of the three
            // holds.
            if (this.payload.isPending()) {
                view = this.getView();
                if (view != null) {
                    view.showPending();
                }
            } else if (this.payload.isRejected()) {
                view = this.getView();
                if (view != null) {
                    view.showRejected();
                }
            } else if (this.payload.isExpired()) {
                view = this.getView();
                if (view != null) {
                    view.showExpired();
                }
            } else {
                StandardProfileKeys statusView = this.getView();
                if (statusView != null) {
                    statusView.showStatus(this.payload.getStatus());
                }
            }
        }

    }

    @Override
    public void onInputChanged(String stringInput) {
        // String.valueOf turns a null argument into the text "null", so the payload checks below
        // never receive null.
        String stringToDouble = String.valueOf(stringInput);
        // Text that the payload does not treat as a number leads to no view call at all, so any
        // earlier message stays on screen.
        if (this.payload.isNumber(stringToDouble)) {
            StandardProfileKeys view;
            // Errors take precedence over warnings: first a payload-specific error resource, then
            // a generic invalid error, then the below-minimum and above-maximum warnings. Only
            // input that passes all four clears the message.
            if (this.payload.hasError(stringToDouble)) {
                view = this.getView();
                if (view != null) {
                    view.showInputError(this.payload.getErrorRes(stringToDouble));
                }
            } else if (this.payload.isInvalid(stringToDouble)) {
                view = this.getView();
                if (view != null) {
                    view.showInputError(2131887295);
                }
            } else if (this.payload.isBelowMinimum(stringToDouble)) {
                view = this.getView();
                if (view != null) {
                    view.showInputWarning(2131887091);
                }
            } else if (this.payload.isAboveMaximum(stringToDouble)) {
                view = this.getView();
                if (view != null) {
                    view.showInputWarning(2131887305);
                }
            } else {
                StandardProfileKeys currentView = this.getView();
                if (currentView != null) {
                    view = currentView;
                    view.clearInputMessage();
                }
            }
        }

    }

    @Override
    public void saveProfile(String input, boolean exactMatch) {
        // Every throwable from either path, checked or not, reaches the outer catch and is
        // rethrown unchanged through rethrow.
        try {
            if (exactMatch) {
                // The label lets a missing application context leave the check early with break
                // check and still go on to the save below.
                check: {
                    Object[] checkState;
                    boolean stale;
                    // The stored result is reused unless no timestamp was saved or it is too old.
                    try {
                        // PointF.length(0, 0) is 0, so this sign expression yields 0 and the first
                        // resolver argument becomes 16.
                        float length = PointF.length(0.0F, 0.0F);
                        Class<?> stampHolder = (Class<?>) ClassResolver.resolve(16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (TextUtils.indexOf("", "", 0) + 39491), Color.argb(0, 0, 0, 0) + 156);
                        // The stamp field name uses FIELD_NAME_DATA[19] as both length and value
                        // seed and the negated FIELD_NAME_DATA[13] as index seed. The state field
                        // below swaps these two roles, which is what keeps the two names apart.
                        byte stampSeed = (byte) FIELD_NAME_DATA[19];
                        byte stampOffset = (byte) -FIELD_NAME_DATA[13];
                        Object[] stampField = new Object[1];
                        decodeFieldName(stampSeed, (byte) stampSeed, stampOffset, stampField);
                        // getLong(null) reads a static long field, and -1 there marks that no
                        // check result has been stored yet.
                        long savedAt = stampHolder.getField((String) stampField[0]).getLong(null);
                        if (savedAt == -1L) {
                            stale = true;
                        } else {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char classKey = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                            int classLength = 21 - TextUtils.indexOf("", '0', 0, 0);
                            Object[] clockName = new Object[1];
                            decodeChars(classOffset, classKey, classLength, clockName);
                            Class<?> clock = Class.forName((String) clockName[0]);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            int methodOffset = 23 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            char methodKey = (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1);
                            int methodLength = 15 - Color.blue(0);
                            Object[] timeName = new Object[1];
                            decodeChars(methodOffset, methodKey, methodLength, timeName);
                            // Worked example: with savedAt at 10000, a clock reading of 11982
                            // gives 11981 < 11982, so the cache is stale; a reading of 11981 keeps
                            // it.
                            stale = savedAt + 1981L < ((Long) clock.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }

                    // A result that is not stale is taken from the static state field without
                    // running the check again.
                    if (!stale) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float complex = TypedValue.complexToFloat(0);
                        Class<?> stateHolder = (Class<?>) ClassResolver.resolve(16 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 39491),
                                156 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte stateSeed = (byte) -FIELD_NAME_DATA[13];
                        byte stateOffset = (byte) FIELD_NAME_DATA[19];
                        Object[] stateField = new Object[1];
                        decodeFieldName(stateSeed, (byte) stateSeed, stateOffset, stateField);
                        // The field holds an Object[] whose first two entries are int arrays,
                        // compared further down.
                        checkState = (Object[]) stateHolder.getField((String) stateField[0]).get(null);
                    } else {
                        // When the result is stale or was never stored, a Context is obtained from
                        // a static no-argument method on a decoded class and widened to its
                        // application context before the check runs.
                        int providerOffset = 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char providerKey = (char) (ImageFormat.getBitsPerPixel(0) + 31691);
                        int providerLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
                        Object[] providerName = new Object[1];
                        decodeChars(providerOffset, providerKey, providerLength, providerName);
                        Class<?> provider = Class.forName((String) providerName[0]);
                        int getterOffset = 63 - (ViewConfiguration.getTouchSlop() >> 8);
                        char getterKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2063);
                        int getterLength = KeyEvent.keyCodeFromString("") + 18;
                        Object[] getterName = new Object[1];
                        decodeChars(getterOffset, getterKey, getterLength, getterName);
                        // invoke(null, (Object[]) null) calls a static method with no arguments.
                        Context appContext = (Context) provider.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                        if (appContext != null) {
                            appContext = appContext.getApplicationContext();
                        }
                        // Without a context the check cannot run, so control leaves the labelled
                        // block and goes straight to the save, leaving the cached state and stamp
                        // as they were.
                        if (appContext == null) {
                            break check;
                        }

                        // Only the length of the input reaches the check, with 0 for null text.
                        int inputLength = input != null ? input.length() : 0;
                        try {
                            // The arguments are filled last to first but passed in declared order:
                            // context, input length, then 0. This matches the three parameter
                            // types built below.
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = inputLength;
                            args[0] = appContext;
                            byte checkerSeed = (byte) (CLASS_NAME_DATA[34] - 1);
                            byte checkerOffset = (byte) -CLASS_NAME_DATA[9];
                            Object[] checkerName = new Object[1];
                            decodeReflectionName(checkerSeed, (byte) checkerSeed, checkerOffset, checkerName);
                            Class<?> checker = Class.forName((String) checkerName[0]);
                            byte runSeed = (byte) CLASS_NAME_DATA[34];
                            byte runOffset = (byte) CLASS_NAME_DATA[12];
                            Object[] runName = new Object[1];
                            decodeReflectionName(runSeed, (byte) runSeed, runOffset, runName);
                            String run = (String) runName[0];
                            Class<?>[] parameterTypes = new Class<?>[3];
                            // The first parameter type is loaded by a name rebuilt here. It has 23
                            // bytes, starting at 97, and each next byte is the previous one plus
                            // typeNameData[source] minus 8, with source starting at 4.
                            byte[] typeData = typeNameData;
                            byte[] typeName = new byte[23];
                            int source;
                            int value;
                            if (typeData == null) {
                                source = 5;
                                value = 4 + 23 - 8;
                            } else {
                                source = 4;
                                value = 97;
                            }
                            int position = 0;
                            while (true) {
                                typeName[position++] = (byte) value;
                                if (position == 23) {
                                    break;
                                }
                                value = value + typeData[source++] - 8;
                            }
                            // new String(bytes, 0) maps each byte b to the char (b & 0xff) with a
                            // zero high byte, so only chars 0 to 255 can appear.
                            parameterTypes[0] = Class.forName(new String(typeName, 0));
                            parameterTypes[1] = int.class;
                            parameterTypes[2] = int.class;
                            // The check's result replaces checkState and is written back below as
                            // the new cached state.
                            checkState = (Object[]) checker.getMethod(run, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        Class<?> stateHolder = (Class<?>) ClassResolver.resolve(16 - View.resolveSize(0, 0),
                                (char) (View.combineMeasuredStates(0, 0) + 39491),
                                156 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte stateSeed = (byte) -FIELD_NAME_DATA[13];
                        byte stateOffset = (byte) FIELD_NAME_DATA[19];
                        Object[] stateField = new Object[1];
                        decodeFieldName(stateSeed, (byte) stateSeed, stateOffset, stateField);
                        // set(null, ...) writes the static field, so the next call within the time
                        // limit reuses this state through the branch above.
                        stateHolder.getField((String) stateField[0]).set(null, checkState);

                        long now;
                        try {
                            int clockOffset = View.MeasureSpec.getSize(0);
                            char clockKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            float minVolume = AudioTrack.getMinVolume();
                            int clockLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                            Object[] clockName = new Object[1];
                            decodeChars(clockOffset, clockKey, clockLength, clockName);
                            Class<?> clock = Class.forName((String) clockName[0]);
                            int timeOffset = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char timeKey = (char) View.resolveSizeAndState(0, 0, 0);
                            float complex = TypedValue.complexToFloat(0);
                            int timeLength = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 15;
                            Object[] timeName = new Object[1];
                            decodeChars(timeOffset, timeKey, timeLength, timeName);
                            now = ((Long) clock.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // The stamp is boxed to Long because Field.set takes an Object; set
                        // unboxes it into the static long field read at the top of the block.
                        Long savedAt = now;
                        int holderOffset = Drawable.resolveOpacity(0, 0) + 16;
                        float length = PointF.length(0.0F, 0.0F);
                        Class<?> stampHolder = (Class<?>) ClassResolver.resolve(holderOffset,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 39491),
                                Gravity.getAbsoluteGravity(0, 0) + 156);
                        byte stampSeed = (byte) FIELD_NAME_DATA[19];
                        byte stampOffset = (byte) -FIELD_NAME_DATA[13];
                        Object[] stampField = new Object[1];
                        decodeFieldName(stampSeed, (byte) stampSeed, stampOffset, stampField);
                        stampHolder.getField((String) stampField[0]).set(null, savedAt);
                    }

                    // Only the first element of each int array is compared, and equal values end
                    // the check with nothing reported.
                    int second = ((int[]) checkState[1])[0];
                    int first = ((int[]) checkState[0])[0];
                    if (first != second) {
                        // Two static methods, each given the state as its only argument, supply
                        // the two entries of results in that order.
                        List results = new ArrayList<>();
                        Object firstResult;
                        try {
                            // {checkState} builds a one-element array, so the whole state arrives
                            // as a single Object[] parameter instead of being spread as varargs.
                            Object[] args = {checkState};
                            // Each resolved Method is cached under a fixed int key, so the
                            // resolver and getMethod run only when the cache has no entry.
                            Object method = ClassResolver.methodCache.get(1538439081);
                            if (method == null) {
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                long elapsed = SystemClock.elapsedRealtime();
                                method = ((Class<?>) ClassResolver.resolve((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 18,
                                        (char) (59013 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                        KeyEvent.normalizeMetaState(0) + 1195))
                                        .getMethod("RemoteActionCompatParcelizer", Object[].class);
                                ClassResolver.methodCache.put(1538439081, method);
                            }
                            firstResult = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        results.add(firstResult);

                        Object secondResult;
                        try {
                            Object[] args = {checkState};
                            Object method = ClassResolver.methodCache.get(-1074869579);
                            if (method == null) {
                                int resolverOffset = 17 - KeyEvent.normalizeMetaState(0);
                                char resolverKey = (char) (Color.red(0) + 59012);
                                long uptime = SystemClock.uptimeMillis();
                                method = ((Class<?>) ClassResolver.resolve(resolverOffset, resolverKey,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1194))
                                        .getMethod("write", Object[].class);
                                ClassResolver.methodCache.put(-1074869579, method);
                            }
                            secondResult = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        results.add(secondResult);

                        // The report carries both compared values, the constant 8 and the two
                        // results, and CheckReporter.record receives it before anything is sent
                        // on.
                        CheckReport report = new CheckReport(first, second, 8, results);
                        CheckReporter.record(report);
                        // flags keeps the upper 32 bits of the report code and sets bit 34. For
                        // example, a code of 0x0000000500000007 gives 5 after the shift and mask,
                        // then 0x400000005.
                        long flags = ((report.getCode() >> 32) & 0xffffffffL) | 0x400000000L;
                        Object target;
                        try {
                            Object method = ClassResolver.methodCache.get(132409889);
                            if (method == null) {
                                int resolverOffset = 17 - View.MeasureSpec.getMode(0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class<?>) ClassResolver.resolve(resolverOffset,
                                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        1238 - android.os.Process.getGidForName("")))
                                        .getMethod("IconCompatParcelizer", (Class<?>[]) null);
                                ClassResolver.methodCache.put(132409889, method);
                            }
                            // This static no-argument method returns the object on which the
                            // four-argument method below is invoked.
                            target = ((Method) method).invoke(null, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        List<String> details = report.details;
                        try {
                            // In order, the arguments are a fixed int, flags, the report's details
                            // list and a null String, matching the int, long, List and String
                            // parameter types in the lookup.
                            Object[] args = new Object[4];
                            args[3] = null;
                            args[2] = details;
                            args[1] = flags;
                            args[0] = -1945163699;
                            Object method = ClassResolver.methodCache.get(1767713083);
                            if (method == null) {
                                int resolverOffset = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class<?>) ClassResolver.resolve(resolverOffset,
                                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        KeyEvent.getDeadChar(0, 0) + 1225))
                                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                        long.class, List.class, String.class);
                                ClassResolver.methodCache.put(1767713083, method);
                            }
                            ((Method) method).invoke(target, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }

                // This runs after the check block whether it compared, reported or broke out
                // early; StringUtils$ResultCallback hides the progress again on every outcome.
                StandardProfileKeys progressView = this.getView();
                if (progressView != null) {
                    progressView.showProgress();
                }

                // The holder is created lazily on the first exact-match save and reused
                // afterwards.
                if (SchedulerHolder.instance == null) {
                    SchedulerHolder.instance = new SchedulerHolder();
                }

                MessagePollingScheduler scheduler = SchedulerHolder.instance.scheduler;
                Context context = this.context;
                // Double.parseDouble throws NumberFormatException for non-numeric text and
                // NullPointerException for null, before anything is submitted; either one reaches
                // the outer catch.
                double value = Double.parseDouble(input);
                CompositeDisposable subscription = this.getSubscription();
                // The callback keeps this instance and the original text, which it needs to store
                // the value and update the view on success.
                StringUtils$ResultCallback callback = new StringUtils$ResultCallback(this, input);
                scheduler.submit(context, value, subscription, callback);
            } else {
                // The plain path stores the raw text without parsing it and reports success
                // immediately.
                this.payload.saveValue(input);
                StandardProfileKeys view = this.getView();
                if (view != null) {
                    view.showSaved();
                }
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this line can be written as a
            // throw; the original throwable itself is what propagates.
            throw rethrow(thrown);
        }

    }

    /**
     * Static accessor for StringUtils$ResultCallback that stores the submitted text and reports it
     * saved, the same two steps as the plain save path.
     */
    public static final void showResult(StringUtils presenter, String input) {
        presenter.payload.saveValue(input);
        StandardProfileKeys view = presenter.getView();
        if (view != null) {
            view.showSaved();
        }
    }

    public static final String getTag(StringUtils presenter) {
        return presenter.tag;
    }

    /**
     * May return null when there is no view, so callers check before each view call.
     */
    public static final StandardProfileKeys viewOf(StringUtils presenter) {
        return presenter.getView();
    }

    // Decodes a string from encodedChars through methods resolved at runtime.
    private static void decodeChars(int offset, char key, int length, Object[] out) {
        try {
            // The cursor's index is the loop counter, and only the reflected two-argument call at
            // the end of each pass advances it; nothing else in the loop changes it.
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // position is captured before the calls, so the store below uses this pass's
                // index.
                int position = cursor.index;
                char encoded = encodedChars[offset + cursor.index];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ClassResolver.methodCache.get(-98222075);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ClassResolver.resolve(3 - Color.blue(0),
                                (char) (TextUtils.getTrimmedLength("") + 4771),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 948);
                        byte valueSeed = (byte) (METHOD_NAME_DATA[0] - 1);
                        byte seed = (byte) (valueSeed - 5);
                        Object[] name = new Object[1];
                        // The name of the one-int mapping method is decoded from METHOD_NAME_DATA,
                        // with its first entry, less 1, as the value seed.
                        decodeMethodName(valueSeed, seed, (byte) seed, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-98222075, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                long index = cursor.index;
                long mask = charKey;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = ClassResolver.methodCache.get(634225607);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 3,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.indexOf("", '0', 0) + 970);
                        byte valueSeed = (byte) METHOD_NAME_DATA.length;
                        byte seed = (byte) (valueSeed - 4);
                        Object[] name = new Object[1];
                        decodeMethodName(valueSeed, seed, (byte) seed, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ClassResolver.methodCache.put(634225607, method);
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = result;

                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ClassResolver.methodCache.get(837005061);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ClassResolver.resolve(3 - TextUtils.indexOf("", "", 0),
                                (char) (4770 - TextUtils.indexOf("", '0')), TextUtils.indexOf("", '0', 0, 0) + 949);
                        // With every seed at 0, decodeMethodName builds a one-character name and
                        // reads nothing from METHOD_NAME_DATA.
                        byte valueSeed = (byte) 0;
                        byte seed = (byte) valueSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(valueSeed, seed, (byte) seed, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(837005061, method);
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

            // The second pass narrows each long to a char, keeping only its low 16 bits, and
            // advances the cursor with the same cached method.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                chars[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ClassResolver.methodCache.get(837005061);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ClassResolver.resolve(3 - Color.green(0),
                                (char) (4771 - KeyEvent.keyCodeFromString("")), 948 - KeyEvent.keyCodeFromString(""));
                        byte valueSeed = (byte) 0;
                        byte seed = (byte) valueSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(valueSeed, seed, (byte) seed, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(837005061, method);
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
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a field name from FIELD_NAME_DATA.
    private static void decodeFieldName(byte lengthSeed, byte valueSeed, short indexSeed, Object[] out) {
        // The first byte is 82 minus five times valueSeed, and each following byte subtracts
        // data[index] and 15 from the previous one. The length is lengthSeed * 17 + 28 and reading
        // starts at indexSeed * 44 + 4, so a lengthSeed of 1 yields 45 bytes and an indexSeed of 1
        // starts reading at entry 48.
        int value = 82 - valueSeed * 5;
        byte[] data = FIELD_NAME_DATA;
        int length = lengthSeed * 17 + 28;
        int index = indexSeed * 44 + 4;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            value = index + -value - 15;
            index++;
        }
        while (true) {
            // Each value is narrowed to a byte when stored, so sums outside -128 to 127 wrap
            // before new String(result, 0) maps them to chars 0 to 255.
            result[position++] = (byte) value;
            if (position == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + -data[index++] - 15;
        }
    }

    // Decodes a class or method name from CLASS_NAME_DATA.
    private static void decodeReflectionName(byte lengthSeed, int valueSeed, byte indexSeed, Object[] out) {
        // The length is lengthSeed * 5 + 23 and the first byte is 111 minus 29 times valueSeed, so
        // a lengthSeed of 0 gives 23 bytes. Each following byte adds data[index] minus 10. Because
        // index is bumped before every read, an indexSeed of 0 reads entry 5 first.
        int index = indexSeed + 4;
        int length = lengthSeed * 5 + 23;
        int value = 111 - valueSeed * 29;
        byte[] data = CLASS_NAME_DATA;
        byte[] result = new byte[length];
        int last = length - 1;
        int position = 0;
        if (data == null) {
            value = last + index - 10;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + data[index] - 10;
        }
    }

    // Decodes a method name from METHOD_NAME_DATA.
    private static void decodeMethodName(int valueSeed, short lengthSeed, int indexSeed, Object[] out) {
        // The length is 1 - 4 * lengthSeed, so only zero or negative seeds give a non-negative
        // length: 0 gives 1 byte and -1 gives 5. The first byte is 120 minus valueSeed, and each
        // next byte adds data[index], where index starts at 3 - 4 * indexSeed and is bumped before
        // each read, so an indexSeed of -1 reads entry 8 first.
        int index = 3 - indexSeed * 4;
        int value = 120 - valueSeed;
        int length = 1 - lengthSeed * 4;
        byte[] data = METHOD_NAME_DATA;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value += index;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = data[index] + value;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable, checked or not, is thrown as is. Callers infer T as
        // RuntimeException, which spares them a throws clause.
        throw (T) thrown;
    }
}
