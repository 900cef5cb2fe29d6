/*
 * Drives a linked-cards screen. It fetches linked card numbers, drops any that equal the session's
 * card number, and tells the view whether any remain. It also sends toggle and activate requests
 * whose results update the view and the shared ToggleState. Repository work goes through the
 * lazily created AppComponent.instance; toggle and activate are RxJava Single chains that run on
 * the io scheduler and deliver on the ui scheduler. On success, the static on... methods call
 * publishStepResult, which runs a reflective consistency check that may report a mismatch before
 * the step result is shown.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import guard.DecoderState;
import guard.DynamicClasses;
import kotlin.ranges.IntRange;
import o.AppComponent;
import o.AsyncNetwork;
import o.AuthResponse;
import o.LinkedCardsResponse;
import o.MismatchReport;
import o.MismatchReporter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import o.ToggleDetails;
import o.ToggleState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Generic over the view type, yet getView() results are cast to LinkedCardsView throughout; every
 * view call is guarded by a null check so a detached view is simply skipped.
 */
public final class LinkedCardsPresenter<T extends LinkedCardsView> extends BasePresenterImpl<T> implements LinkedCardsActions {
    // Encoded name tables used by the decoders below.
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_SEED;
    /**
     * Read by decodeClassName; publishStepResult derives that decoder's seeds from
     * CLASS_NAME_SEED.
     */
    public static final byte[] CLASS_NAME_DATA;
    public static final int CLASS_NAME_SEED;
    /**
     * Read by decodeFieldName; publishStepResult takes bytes 13 and 19 of this table as that
     * decoder's seeds, so the table needs at least 20 entries.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_SEED;
    /**
     * Read only by decodeTypeName and, unlike the other tables, not final.
     */
    private static byte[] typeNameData;
    public static final int CHECK_SEED;
    /**
     * Combined by XOR with a fixed constant to unmask every value decodeString receives, so
     * changing it changes every string decodeString produces.
     */
    private static long charKey;
    /**
     * Supplies the io scheduler for the repository request and the ui scheduler for the handlers
     * in toggle and activate; a null scheduler makes requireNonNull throw while the chain is
     * built.
     */
    private final BaseSchedulerProvider schedulerProvider;
    final AsyncNetwork network;
    /**
     * Failure codes that make onFailure in loadLinkedCards start reauthentication instead of
     * showing the generic notice; both are read through the static accessors below.
     */
    private final int readCode = 35;
    private final int iconCode = 31;
    /**
     * Passed to every repository call made by this presenter.
     */
    final Context context;

    static {
        // Runs once at class initialization, before any decoder can read these tables.
        METHOD_NAME_SEED = 200;
        CLASS_NAME_DATA = new byte[]{};
        CLASS_NAME_SEED = 5;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 200;
        typeNameData = new byte[]{};
        CHECK_SEED = 99;
        charKey = 5257618281655863447L;
    }

    /**
     * Static accessors used by the anonymous ResponseCallback in loadLinkedCards to reach
     * presenter state from inside the callback.
     */
    public static final int getIconCode(LinkedCardsPresenter presenter) {
        return presenter.iconCode;
    }

    /**
     * Yields null whenever getView() does, so each caller checks the result before use.
     */
    public static final LinkedCardsView getViewCallback(LinkedCardsPresenter presenter) {
        return (LinkedCardsView) presenter.getView();
    }

    /**
     * Hands the presenter's CompositeDisposable to reauthenticate in onFailure.
     */
    public static final CompositeDisposable getSubscriptionOf(LinkedCardsPresenter presenter) {
        return presenter.getSubscription();
    }

    public static final int getReadCode(LinkedCardsPresenter presenter) {
        return presenter.readCode;
    }

    // Maps a step index to a percentage of four steps.
    @Override
    public final int getProgressPercent(int i) {
        // Example: i = 1 gives 1 / 4.0 = 0.25, times 100 = 25; i = 3 gives 75 and i = 4 gives 100.
        // The cast truncates toward zero and nothing clamps the result, so i = 5 yields 125 and i
        // = -1 yields -25.
        return (int) (i / 4.0F * 100.0F);
    }

    /**
     * Stores the three collaborators as given, with no null checks.
     */
    public LinkedCardsPresenter(Context context, AsyncNetwork asyncNetwork, BaseSchedulerProvider baseSchedulerProvider) {
        this.context = context;
        this.network = asyncNetwork;
        this.schedulerProvider = baseSchedulerProvider;
    }

    @Override
    public final void onStepSelected(int i, int count) {
        // Precondition: i must be a valid ProgressStep ordinal, since values()[i] throws
        // ArrayIndexOutOfBoundsException otherwise; the label and count go to the view unchanged,
        // and with no view the array is never touched.
        LinkedCardsView view = (LinkedCardsView) getView();
        if (view != null) {
            view.showStep(i, ProgressStep.values()[i].label, count);
        }
    }

    @Override
    public final void loadLinkedCards(String str) {
        // AppComponent.instance is created on first use; the same null check precedes every access
        // to it in this class, so any method can be the first caller.
        if (AppComponent.instance == null) {
            AppComponent.instance = new AppComponent();
        }
        // The repository gets the presenter's CompositeDisposable and reports through onSuccess,
        // onFailure or onError below, each of which hides the progress indicator first.
        AppComponent.instance.cardsRepository.fetchLinkedCards(this.context, str, getSubscription(), (ResponseCallback) new ResponseCallback() {
            @Override
            public final void onSuccess(AuthResponse response) {
                LinkedCardsView callback = LinkedCardsPresenter.getViewCallback(LinkedCardsPresenter.this);
                if (callback != null) {
                    callback.hideProgress();
                }
                AsyncNetwork network = LinkedCardsPresenter.this.network;
                // The response is cast to LinkedCardsResponse, and its numbers are copied so
                // entries can be removed from the copy while the original is read by index.
                List extraLinkedCardNumbers = ((LinkedCardsResponse) response).getExtraLinkedCardNumbers();
                ArrayList list = new ArrayList<>((Collection) extraLinkedCardNumbers);
                Collection collection = (Collection) list;
                // Walks indices 0 to size - 1 of the list's starting size; an empty list gives the
                // range 0..-1, which is empty, so the body never runs and the empty-state branch
                // is taken.
                for (Iterator iterator = new IntRange(0, collection.size() - 1).iterator(); iterator.hasNext();) {
                    Number number = (Number) iterator.next();
                    int intValue = number.intValue();
                    // Indices refer to the received list; removals only affect the copy.
                    Object card = extraLinkedCardNumbers.get(intValue);
                    String cardNumber = (String) card;
                    if (AppComponent.instance == null) {
                        AppComponent.instance = new AppComponent();
                    }
                    String currentCardNumber = AppComponent.instance.session.getCardNumber();
                    // Each entry equal to the session's card number is removed; remove(Object)
                    // drops the first equal element, one per matching index. Example:
                    // ["A","B","A"] with session "A": index 0 leaves ["B","A"], index 2 removes
                    // the other "A", leaving ["B"].
                    if (cardNumber.contentEquals((CharSequence) currentCardNumber)) {
                        list.remove(card);
                    }
                }
                List remaining = (List) list;
                // With nothing left after filtering, the view shows its empty state; otherwise it
                // receives the filtered list, not the received one.
                if (remaining.isEmpty()) {
                    LinkedCardsView emptyCallback = LinkedCardsPresenter.getViewCallback(LinkedCardsPresenter.this);
                    if (emptyCallback != null) {
                        emptyCallback.showNoLinkedCards();
                        return;
                    }
                } else {
                    LinkedCardsView listCallback = LinkedCardsPresenter.getViewCallback(LinkedCardsPresenter.this);
                    if (listCallback != null) {
                        listCallback.showLinkedCards(remaining);
                    }
                }
            }

            @Override
            public final void onFailure(int i) {
                LinkedCardsView callback = LinkedCardsPresenter.getViewCallback(LinkedCardsPresenter.this);
                if (callback != null) {
                    callback.hideProgress();
                }
                if (i != LinkedCardsPresenter.getReadCode(LinkedCardsPresenter.this) && i != LinkedCardsPresenter.getIconCode(LinkedCardsPresenter.this)) {
                    if (AppComponent.instance == null) {
                        AppComponent.instance = new AppComponent();
                    }
                    ErrorNotifier notifier = AppComponent.instance.errorNotifier;
                    Context titleContext = LinkedCardsPresenter.this.context;
                    Context messageContext = LinkedCardsPresenter.this.context;
                    notifier.show("We're sorry", "Something went wrong. Please try again later");
                    return;
                }
                if (AppComponent.instance == null) {
                    AppComponent.instance = new AppComponent();
                }
                // Uses the same presenter CompositeDisposable as the original fetch, obtained
                // through getSubscriptionOf.
                AppComponent.instance.cardsRepository.reauthenticate(LinkedCardsPresenter.this.context,
                        LinkedCardsPresenter.getSubscriptionOf(LinkedCardsPresenter.this),
                        new ReauthenticationCallback(LinkedCardsPresenter.this));
            }

            @Override
            public final void onError(Throwable th) {
                LinkedCardsView callback = LinkedCardsPresenter.getViewCallback(LinkedCardsPresenter.this);
                if (callback != null) {
                    callback.hideProgress();
                }
            }
        });
    }

    @Override
    public final void toggle(int i) {
        LinkedCardsView view = (LinkedCardsView) getView();
        if (view != null) {
            view.showProgress();
        }
        ToggleState toggleState = ToggleState.INSTANCE;
        // ensureLoaded runs before ToggleState.details is read, as it does before every
        // ToggleState read in this class.
        ToggleState.ensureLoaded();
        ToggleDetails details = ToggleState.details;
        if (AppComponent.instance == null) {
            AppComponent.instance = new AppComponent();
        }
        CardsRepository repository = AppComponent.instance.cardsRepository;
        Context context = this.context;
        CompositeDisposable subscription = getSubscription();
        if (AppComponent.instance == null) {
            AppComponent.instance = new AppComponent();
        }
        // Operator order matters: subscribeOn(io) runs the request off the main thread, and
        // observeOn(ui) moves delivery back so both handlers can touch the view; doOnSuccess is
        // attached before doOnError.
        Single request = repository.toggleCard(context, subscription, AppComponent.instance.session.getCardNumber());
        Scheduler ioScheduler = schedulerProvider.io();
        java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
        // RxJavaPlugins.onAssembly applies any global assembly hook, as the Single operator
        // methods do themselves, and the requireNonNull checks use the same messages as RxJava.
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(request, ioScheduler));
        Scheduler uiScheduler = schedulerProvider.ui();
        java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
        Single observed = RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, uiScheduler));
        ToggleSuccessHandler successHandler = new ToggleSuccessHandler(this, i);
        java.util.Objects.requireNonNull(successHandler, "onSuccess is null");
        Single withSuccess = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(observed, successHandler));
        ToggleErrorHandler errorHandler = new ToggleErrorHandler(this);
        java.util.Objects.requireNonNull(errorHandler, "onError is null");
        // subscribe gets an empty consumer, so all success work happens in the handler;
        // Functions.ON_ERROR_MISSING forwards an error to RxJavaPlugins.onError as
        // OnErrorNotImplementedException after the error handler has run.
        RxJavaPlugins.onAssembly(new SingleDoOnError(withSuccess, errorHandler))
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    @Override
    public final void activate(int i) {
        // Uses setLoading rather than showProgress; the activate handlers undo it with
        // setLoading(false).
        LinkedCardsView view = (LinkedCardsView) getView();
        if (view != null) {
            view.setLoading(true);
        }
        if (AppComponent.instance == null) {
            AppComponent.instance = new AppComponent();
        }
        CardsRepository repository = AppComponent.instance.cardsRepository;
        Context context = this.context;
        getSubscription();
        if (AppComponent.instance == null) {
            AppComponent.instance = new AppComponent();
        }
        // Unlike toggleCard, activateCard receives only the context and the session's card number.
        Single request = repository.activateCard(context, AppComponent.instance.session.getCardNumber());
        Scheduler ioScheduler = schedulerProvider.io();
        java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(request, ioScheduler));
        Scheduler uiScheduler = schedulerProvider.ui();
        java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
        Single observed = RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, uiScheduler));
        ActivateSuccessHandler successHandler = new ActivateSuccessHandler(this, i);
        java.util.Objects.requireNonNull(successHandler, "onSuccess is null");
        Single withSuccess = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(observed, successHandler));
        ActivateErrorHandler errorHandler = new ActivateErrorHandler(this);
        java.util.Objects.requireNonNull(errorHandler, "onError is null");
        // As in toggle, both handlers run on the ui scheduler, and an error also reaches the
        // global RxJava error handler.
        RxJavaPlugins.onAssembly(new SingleDoOnError(withSuccess, errorHandler))
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    // Runtime integrity check added by the protector: compares two stored values and reports
    // a mismatch before the step result is passed to the view.
    private void publishStepResult(int i, boolean z) {
        // Three labeled blocks steer the flow: breaking reload recomputes the values, breaking
        // resolved jumps to the comparison with cached or fresh values, and breaking check skips
        // the comparison so only the step result is shown.
        try {
            check: {
                Object[] values;
                resolved: {
                    reload: {
                        try {
                            int classLength = KeyEvent.keyCodeFromString("") + 16;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class holder = (Class) DynamicClasses.load(classLength,
                                    (char) (39492 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    156 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) FIELD_NAME_DATA[13];
                            byte second = (byte) FIELD_NAME_DATA[19];
                            Object[] fieldName = new Object[1];
                            decodeFieldName(first, second, (byte) second, fieldName);
                            // Reads a static long from the loaded class; -1 means nothing is
                            // cached yet, so the values are recomputed.
                            long storedTime = holder.getField((String) fieldName[0]).getLong(null);
                            if (storedTime == -1L) {
                                break reload;
                            }
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int clockSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58980;
                            char[] clockChars = {};
                            Object[] clockName = new Object[1];
                            decodeString(clockSeed, clockChars, clockName);
                            // Loads a class and a no-argument static method by decoded names and
                            // invokes it to get the current time as a Long.
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                            int timeSeed = 27998 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                            char[] timeChars = {};
                            Object[] timeName = new Object[1];
                            decodeString(timeSeed, timeChars, timeName);
                            // Cached values stay in use while the stored time plus 1880 is not
                            // below the current time. Example: stored 10000, now 12000 gives 11880
                            // < 12000, so recompute; now 11000 keeps the cache.
                            if (storedTime + 1880L < ((Long) clockClass.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue()) {
                                break reload;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) DynamicClasses.load(17
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 39491), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 156);
                        byte[] data = FIELD_NAME_DATA;
                        // Bytes 19 then 13 as seeds name the field holding the cached Object[];
                        // the reverse order, 13 then 19, names the time field, both here and at
                        // the write further down.
                        byte first = (byte) data[19];
                        byte second = (byte) data[13];
                        Object[] fieldName = new Object[1];
                        decodeFieldName(first, second, (byte) second, fieldName);
                        values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        // Cache hit: recomputation is skipped and control goes straight to the
                        // comparison.
                        break resolved;
                    }
                    int contextSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13291;
                    char[] contextChars = {};
                    Object[] contextClassName = new Object[1];
                    decodeString(contextSeed, contextChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int getterSeed = 26960 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char[] getterChars = {};
                    Object[] getterName = new Object[1];
                    decodeString(getterSeed, getterChars, getterName);
                    // A static no-argument getter, found by decoded class and method names,
                    // supplies a Context, which is then replaced by its application context.
                    Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context the check is skipped and only the step result is shown.
                    if (context == null) {
                        break check;
                    }
                    try {
                        // The recompute method receives the Context, the step index i and 0, in
                        // that order, matching the parameter types built below.
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = i;
                        args[0] = context;
                        byte classSeed = (byte) (CLASS_NAME_SEED - 4);
                        byte classSeed2 = (byte) (classSeed - 1);
                        Object[] className = new Object[1];
                        // With CLASS_NAME_SEED = 5 the seeds are 1, 0, 0, so decodeClassName
                        // builds 12 bytes starting at table index 23; for the method name the
                        // seeds 0, 1, 1 give 20 bytes starting at index 4.
                        decodeClassName(classSeed, classSeed2, (byte) classSeed2, className);
                        Class<?> sourceClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) (CLASS_NAME_SEED - 5);
                        byte methodSeed2 = (byte) (methodSeed + 1);
                        Object[] methodNameHolder = new Object[1];
                        decodeClassName(methodSeed, methodSeed2, (byte) methodSeed2, methodNameHolder);
                        String methodName = (String) methodNameHolder[0];
                        Class[] parameterTypes = new Class[3];
                        Object[] typeName = new Object[1];
                        // The first parameter type comes from decodeTypeName; the other two are
                        // int.
                        decodeTypeName(typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        values = (Object[]) sourceClass.getMethod(methodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) DynamicClasses.load((ViewConfiguration.getLongPressTimeout()
                            >> 16) + 16, (char) (android.os.Process.getGidForName("") + 39492),
                            156 - View.resolveSize(0, 0));
                    byte[] data = FIELD_NAME_DATA;
                    byte first = (byte) data[19];
                    byte second = (byte) data[13];
                    Object[] fieldName = new Object[1];
                    decodeFieldName(first, second, (byte) second, fieldName);
                    // Stores the fresh values and, a few lines down, the current time, so a later
                    // call within the validity window reuses them instead of recomputing.
                    holder.getField((String) fieldName[0]).set(null, values);
                    long longValue;
                    try {
                        float length = PointF.length(0.0F, 0.0F);
                        int clockSeed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 58979;
                        char[] clockChars = {};
                        Object[] clockName = new Object[1];
                        decodeString(clockSeed, clockChars, clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int timeSeed = 27998 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char[] timeChars = {};
                        Object[] timeName = new Object[1];
                        decodeString(timeSeed, timeChars, timeName);
                        longValue = ((Long) clockClass.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long now = longValue;
                    Class timeHolder = (Class) DynamicClasses.load(View.MeasureSpec.getSize(0) + 16,
                            (char) (Color.blue(0) + 39491), (ViewConfiguration.getTapTimeout() >> 16) + 156);
                    byte[] timeData = FIELD_NAME_DATA;
                    byte timeFirst = (byte) timeData[13];
                    byte timeSecond = (byte) timeData[19];
                    Object[] timeFieldName = new Object[1];
                    decodeFieldName(timeFirst, timeSecond, (byte) timeSecond, timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, now);
                }
                // Each entry of values is read as an int[] and only its first element counts:
                // values[1][0] is the expected value and values[0][0] the actual one; equal values
                // skip reporting.
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object firstEntry;
                    try {
                        Object[] args = {values};
                        // DynamicClasses.methodCache keeps each resolved Method under a fixed int
                        // key, so the class loading and lookup happen only while the key is
                        // absent, and later calls reuse the stored Method.
                        Object method = DynamicClasses.methodCache.get(1538439081);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) DynamicClasses.load((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 16, (char) (59012 - View.resolveSize(0, 0)),
                                    1195 - TextUtils.indexOf("", "", 0)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            DynamicClasses.methodCache.put(1538439081, method);
                        }
                        firstEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Two entries are derived from the same values array by two static helpers and
                    // collected in that order before the report is built.
                    list.add(firstEntry);
                    Object secondEntry;
                    try {
                        Object[] args = {values};
                        Object method = DynamicClasses.methodCache.get(-1074869579);
                        if (method == null) {
                            method = ((Class) DynamicClasses.load(TextUtils.indexOf("", "") + 17,
                                    (char) (59012 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    1195 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("write", Object[].class);
                            DynamicClasses.methodCache.put(-1074869579, method);
                        }
                        secondEntry = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(secondEntry);
                    // The report carries the actual and expected values, the constant 8 and the
                    // two entries, and is passed to MismatchReporter before its id is used below.
                    MismatchReport report = new MismatchReport(actual, expected, 8, list);
                    MismatchReporter.report(report);
                    // >> binds tighter than &, which binds tighter than |, so the id's upper 32
                    // bits are masked and then bit 34 is set. Example: id 0x0000000500000000 gives
                    // 5, then 0x400000005; id -1 gives 0xFFFFFFFF after masking, then 0x4FFFFFFFF.
                    long code = report.getId() >> 32 & 0xffffffffL | 0x400000000L;
                    Object target;
                    try {
                        Object method = DynamicClasses.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) DynamicClasses.load(17 - View.getDefaultSize(0, 0),
                                    (char) (android.os.Process.myTid() >> 22),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            DynamicClasses.methodCache.put(132409889, method);
                        }
                        // A static no-argument method supplies the object on which the final
                        // reporting method is invoked.
                        target = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.details;
                    try {
                        // The reporting call receives a fixed int, the derived code, the report's
                        // detail strings and a null String, in that order.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = code;
                        args[0] = 790916629;
                        Object method = DynamicClasses.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) DynamicClasses.load(14 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    1225 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            DynamicClasses.methodCache.put(1767713083, method);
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
            // Reached after a matching check, a reported mismatch or a skipped check; the view
            // gets the caller's step index and flag.
            LinkedCardsView view = (LinkedCardsView) getView();
            if (view != null) {
                view.showStepResult(i, z);
            }
        } catch (Throwable thrown) {
            // Any throwable from the reflective calls, checked or not, leaves this method
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Order matters: the shared enabled flag is flipped first, so publishStepResult and
     * onToggleChanged both see the new value. Example: false becomes true, then showStepResult(i,
     * true) and onToggleChanged(true).
     */
    public static void onToggleSuccess(LinkedCardsPresenter presenter, int i) {
        LinkedCardsView view = (LinkedCardsView) presenter.getView();
        if (view != null) {
            view.hideProgress();
        }
        ToggleState toggleState = ToggleState.INSTANCE;
        ToggleState.ensureLoaded();
        ToggleState toggleState2 = ToggleState.INSTANCE;
        ToggleState.ensureLoaded();
        ToggleState.setEnabled(!ToggleState.isEnabled());
        ToggleState toggleState3 = ToggleState.INSTANCE;
        ToggleState.ensureLoaded();
        presenter.publishStepResult(i, ToggleState.isEnabled());
        LinkedCardsView view2 = (LinkedCardsView) presenter.getView();
        if (view2 != null) {
            ToggleState toggleState4 = ToggleState.INSTANCE;
            ToggleState.ensureLoaded();
            view2.onToggleChanged(ToggleState.isEnabled());
        }
    }

    /**
     * ToggleState is left unchanged on failure; after the error dialog, whose third argument is an
     * empty string, the view is shown the current, unchanged state.
     */
    public static void onToggleError(LinkedCardsPresenter presenter) {
        LinkedCardsView view = (LinkedCardsView) presenter.getView();
        if (view != null) {
            view.hideProgress();
        }
        LinkedCardsView view2 = (LinkedCardsView) presenter.getView();
        if (view2 != null) {
            Context titleContext = presenter.context;
            Context messageContext = presenter.context;
            Context buttonContext = presenter.context;
            view2.showSimpleDialogWithDismissOnPositiveButton("Error!",
                    "Sorry, something went wrong. Please try again.", "");
        }
        LinkedCardsView view3 = (LinkedCardsView) presenter.getView();
        if (view3 != null) {
            ToggleState toggleState = ToggleState.INSTANCE;
            ToggleState.ensureLoaded();
            view3.showToggleState(ToggleState.isEnabled());
        }
    }

    /**
     * Clears the loading state and disables the action; no message is shown.
     */
    public static void onActivateError(LinkedCardsPresenter presenter) {
        LinkedCardsView view = (LinkedCardsView) presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
        LinkedCardsView view2 = (LinkedCardsView) presenter.getView();
        if (view2 != null) {
            view2.setActionEnabled(false);
        }
    }

    /**
     * Unlike toggle success, the enabled flag is only read, not flipped, so showStepResult and
     * showToggleState get the current value; setLoading(false) comes last, after the step result.
     */
    public static void onActivateSuccess(LinkedCardsPresenter presenter, int i) {
        LinkedCardsView view = (LinkedCardsView) presenter.getView();
        if (view != null) {
            view.setActionEnabled(true);
        }
        LinkedCardsView view2 = (LinkedCardsView) presenter.getView();
        if (view2 != null) {
            view2.onActivated();
        }
        ToggleState toggleState = ToggleState.INSTANCE;
        ToggleState.ensureLoaded();
        presenter.publishStepResult(i, ToggleState.isEnabled());
        LinkedCardsView view3 = (LinkedCardsView) presenter.getView();
        if (view3 != null) {
            ToggleState toggleState2 = ToggleState.INSTANCE;
            ToggleState.ensureLoaded();
            view3.showToggleState(ToggleState.isEnabled());
        }
        LinkedCardsView view4 = (LinkedCardsView) presenter.getView();
        if (view4 != null) {
            view4.setLoading(false);
        }
    }

    // Decodes a string char by char through dynamically loaded helper methods.
    private static void decodeString(int seed, char[] chars, Object[] out) {
        // The result goes out through out[0], as in every decoder here. Neither loop changes
        // state.index itself, so each loop only ends if the helper invoked with the state moves
        // state.index forward.
        try {
            DecoderState state = new DecoderState();
            state.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // Each char is passed as an int together with the shared state, and the Long
                    // returned is unmasked below by XOR with charKey and a fixed constant.
                    args[0] = (int) c;
                    Object method = DynamicClasses.methodCache.get(1508085522);
                    if (method == null) {
                        method = ((Class) DynamicClasses.load((byte) KeyEvent.getModifierMetaStateMask()
                                + 25, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1280))
                                .getMethod("", int.class, Object.class, Object.class);
                        DynamicClasses.methodCache.put(1508085522, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index was captured before the helper calls, so the slot written belongs to
                // the char just read, whatever the helper does to state.index afterwards.
                decoded[index] = longValue ^ (charKey ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicClasses.methodCache.get(15420553);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class helperClass = (Class) DynamicClasses.load(57
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (Color.alpha(0) + 63040), Color.alpha(0) + 678);
                        byte valueSeed = (byte) 0;
                        byte indexSeed = (byte) (valueSeed - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(valueSeed, indexSeed, (byte) (indexSeed + 1), methodName);
                        method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        DynamicClasses.methodCache.put(15420553, method);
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
            // The second pass narrows each decoded long to a char, keeping only its low 16 bits,
            // and steps the index with the same helper.
            char[] result = new char[length];
            // Reset so the second pass starts again at the first decoded value.
            state.index = 0;
            while (state.index < chars.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicClasses.methodCache.get(15420553);
                    if (method == null) {
                        Class helperClass = (Class) DynamicClasses.load((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 56, (char) (63040 - (android.os.Process.myPid() >> 22)),
                                677 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte valueSeed = (byte) 0;
                        byte indexSeed = (byte) (valueSeed - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(valueSeed, indexSeed, (byte) (indexSeed + 1), methodName);
                        method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        DynamicClasses.methodCache.put(15420553, method);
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
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a field name from FIELD_NAME_DATA.
    private static void decodeFieldName(short lengthSeed, short valueSeed, short indexSeed, Object[] out) {
        // Each seed scales a base offset; for example, lengthSeed 1 gives 45 - 17 = 28 bytes and
        // indexSeed 1 starts the index at 3. The first byte comes from the seeds alone; each later
        // byte is the previous one plus the next table byte minus 15, with the index advanced
        // before the read. A length of zero makes the first write throw, and new String(bytes, 0)
        // maps each byte to a char from 0 to 255.
        int index = 47 - indexSeed * 44;
        int value = 82 - valueSeed * 5;
        int length = 45 - lengthSeed * 17;
        byte[] data = FIELD_NAME_DATA;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value = index + value - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = value + data[index] - 15;
            position = next;
        }
    }

    // Decodes a class or method name from CLASS_NAME_DATA.
    private static void decodeClassName(byte indexSeed, short valueSeed, byte lengthSeed, Object[] out) {
        // Same running-sum scheme as decodeFieldName but subtracting 10, and the table byte is
        // read before the index moves, so the first byte used is data[index] itself; the length is
        // lengthSeed * 8 + 12, such as 12 for seed 0 and 20 for seed 1.
        byte[] data = CLASS_NAME_DATA;
        int length = lengthSeed * 8 + 12;
        int index = indexSeed * 19 + 4;
        int value = 111 - valueSeed * 38;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            index++;
            value = length + value - 10;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta - 10;
            position = next;
        }
    }

    // Decodes a method name from METHOD_NAME_DATA.
    private static void decodeMethodName(short valueSeed, byte indexSeed, int lengthSeed, Object[] out) {
        // Here each table byte is subtracted from the running value. With the seeds passed from
        // decodeString (0, -1, 0) the length is 1 - 0 = 1, so the loop stores the seed-derived
        // byte and returns before reading any table entry.
        int index = indexSeed + 4;
        int value = valueSeed * 2 + 106;
        int length = 1 - lengthSeed * 2;
        byte[] data = METHOD_NAME_DATA;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = -value + last;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = -data[index] + value;
        }
    }

    // Decodes the parameter type name from typeNameData.
    private static void decodeTypeName(Object[] out) {
        // Always yields 23 characters: the first comes from the constant start value, and each
        // following one adds typeNameData[index] - 8, with the index running from 4 to 25.
        byte[] data = typeNameData;
        byte[] result = new byte[23];
        int value = 97;
        int index = 4;
        int position = -1;
        if (data == null) {
            position = -1;
            value = index + value - 8;
            index = 4 + 1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == 22) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta - 8;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown unchanged
        // even when checked. E is inferred as RuntimeException at call sites, and the declared
        // return type lets callers write throw sneakyThrow(...); the method never returns
        // normally.
        throw (E) thrown;
    }
}
