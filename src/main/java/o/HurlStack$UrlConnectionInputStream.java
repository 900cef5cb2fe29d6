/*
 * Drives a consent screen: the presenter reads stored consent values, profile details and intro
 * text from a ConsentSource and pushes them into the view, and turns the user's new choices into
 * requests queued on a ConsentUpdater. Before it decides whether consents are shown,
 * loadConsentState runs a check that reuses stored checksum results while a stored long value is
 * still within range, and otherwise recomputes and stores them, reporting any mismatch between the
 * two result values. Reflective methods are looked up once and kept in ReflectionCache.methods
 * under fixed integer keys, and class, method and field names are built at run time by the private
 * decode helpers. subscribeRx loads consents on the io scheduler and delivers them on the ui
 * scheduler, while refreshAccessToken fetches a token and hands success to the host activity's UI
 * thread.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData;
import com.bp.mobile.bpme.commonlibrary.api.model.RequestDataUpdate;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Generic in the view type V while the superclass is bound to ConsentView, so every view call here
 * goes through the V-typed field rather than the superclass.
 */
public abstract class HurlStack$UrlConnectionInputStream<V extends BaseView> extends BasePresenterImpl<ConsentView> implements ConsentPresenter {
    /**
     * Table of signed steps that decodeShortName adds one at a time to a running character value.
     */
    public static final byte[] SHORT_NAME_DATA = {};

    public static final int DECODE_KEY_A;

    /**
     * Step table for decodeName, whose entries are subtracted from the running value; element 14
     * also supplies the seed arguments that loadConsentState passes to decodeName.
     */
    public static final byte[] NAME_DATA;

    public static final int DECODE_KEY_B;

    /**
     * Step table for decodeClassName; element 5 also sets the size and seed arguments used when
     * building the helper class and method names.
     */
    private static byte[] classNameData;

    public static final int SEED_A;

    /**
     * XORed with a fixed 64-bit mask inside decryptString; the result, together with the masked
     * intKey and charKey, forms the constant part of each output character's mask.
     */
    private static long stringKey;

    private static char charKey;

    private static int intKey;

    /**
     * Used for the source lookups that need a Context and for resource strings; the constructor
     * stores it without checking it.
     */
    public Context context;

    public V view;

    /**
     * Shared request builder: buildConsentRequests clears it, fills it and returns this same
     * instance.
     */
    public ConsentUpdater updater;

    /**
     * Supplies every stored consent value and profile field shown on the screen, and the consents
     * Single loaded in subscribeRx.
     */
    private ConsentSource source;

    public BaseSchedulerProvider schedulerProvider;

    static {
        DECODE_KEY_A = 244;
        NAME_DATA = new byte[]{};
        DECODE_KEY_B = 80;
        classNameData = new byte[]{};
        SEED_A = 192;
        stringKey = -5154246266653321272L;
        charKey = '\ud7c8';
        intKey = -447487643;
    }

    /**
     * Stores all five collaborators as given, with no null checks, so every later method assumes
     * they are non-null.
     */
    public HurlStack$UrlConnectionInputStream(V view, Context context, ConsentSource source, ConsentUpdater updater, BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.view = view;
        this.updater = updater;
        this.source = source;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final void onCloseClicked() {
        view.close();
    }

    @Override
    public final void loadIntroText() {
        view.showIntroText(source.getIntroText());
    }

    @Override
    public final void loadConsentState() {
        // The whole body is wrapped so that checked reflection exceptions surface unchanged
        // through sneakyThrow instead of having to be declared.
        try {
            // Verifies the app checksums (cached or freshly computed) and reports a mismatch.
            integrityCheck: {
                Object[] checksums;
                checksumsReady: {
                    // Leaving this block normally means the stored checksums are still usable; any
                    // break out of it jumps to the refresh path that recomputes them.
                    refreshNeeded: {
                        try {
                            Class stateClass = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777219,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    Gravity.getAbsoluteGravity(0, 0) + 86);
                            // Field names for the stored values are rebuilt from NAME_DATA on each
                            // call rather than held as constants; decodeName returns the result
                            // through fieldName[0].
                            byte nameStart = (byte) (NAME_DATA[14] - 1);
                            byte nameOffset = (byte) NAME_DATA[14];
                            Object[] fieldName = new Object[1];
                            decodeName(nameStart, nameOffset, (byte) nameOffset, fieldName);
                            long lastCheck = stateClass.getField((String) fieldName[0]).getLong(null);
                            // A stored value of -1 means nothing has been computed yet, so the
                            // code goes straight to a fresh computation.
                            if (lastCheck == -1L) {
                                break refreshNeeded;
                            }
                            // The stored result is accepted only while the stored value plus 1896
                            // is not below the current value. For example, a stored 10000 gives
                            // 11896: a current value of 12000 forces a refresh, while 11000 reuses
                            // the stored checksums.
                            long nextCheck = lastCheck + 1896L;
                            int delta = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            char[] input = {};
                            char xorKey = (char) TextUtils.indexOf("", "", 0, 0);
                            char[] keyTable = {};
                            char[] state = {};
                            Object[] className = new Object[1];
                            decryptString(delta, input, xorKey, keyTable, state, className);
                            Class<?> clockClass = Class.forName((String) className[0]);
                            int clockDelta = android.os.Process.getGidForName("") + 1348575360;
                            char[] clockInput = {};
                            char clockKey = (char) (16152 - View.MeasureSpec.getSize(0));
                            char[] clockTable = {};
                            char[] clockState = {};
                            Object[] methodName = new Object[1];
                            decryptString(clockDelta, clockInput, clockKey, clockTable, clockState, methodName);
                            if (nextCheck < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refreshNeeded;
                            }
                        } catch (Exception e) {
                            // Any failure while resolving or calling these reflective members
                            // becomes a bare RuntimeException, and the original cause is not
                            // attached.
                            throw new RuntimeException();
                        }
                        // Reached only when the stored value is still in range: the Object[] of
                        // checksum results is read from a static field and used directly.
                        int classIndex = 3 - View.getDefaultSize(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class stateClass = (Class) ReflectionCache.loadClass(classIndex,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 85);
                        byte nameStart = (byte) NAME_DATA[14];
                        byte nameOffset = (byte) (nameStart - 1);
                        Object[] fieldName = new Object[1];
                        decodeName(nameStart, nameOffset, (byte) nameOffset, fieldName);
                        checksums = (Object[]) stateClass.getField((String) fieldName[0]).get(null);
                        // Skips the refresh path and goes straight to the comparison of expected
                        // and actual values.
                        break checksumsReady;
                    }
                    // Refresh path: a class and a no-argument static method are resolved by
                    // decrypted names and called to obtain a Context, which is then widened to its
                    // application context.
                    int delta = ViewConfiguration.getPressedStateDuration() >> 16;
                    char[] input = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char xorKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 31605);
                    char[] keyTable = {};
                    char[] state = {};
                    Object[] className = new Object[1];
                    decryptString(delta, input, xorKey, keyTable, state, className);
                    Class<?> hostClass = Class.forName((String) className[0]);
                    int hostDelta = android.os.Process.myPid() >> 22;
                    char[] hostInput = {};
                    char hostKey = (char) (33594 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    char[] hostTable = {};
                    char[] hostState = {};
                    Object[] methodName = new Object[1];
                    decryptString(hostDelta, hostInput, hostKey, hostTable, hostState, methodName);
                    Context appContext = (Context) hostClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (appContext != null) {
                        appContext = appContext.getApplicationContext();
                    }
                    // With no Context available the whole check is skipped, and the method goes
                    // directly on to deciding consent visibility.
                    if (appContext == null) {
                        break integrityCheck;
                    }
                    int signature;
                    try {
                        // A helper resolved by decoded names takes this presenter and returns an
                        // int, which becomes the third argument of the checksum computation.
                        Object[] args = {this};
                        byte nameSize = (byte) (classNameData[5] + 1);
                        Object[] helperName = new Object[1];
                        decodeClassName(14, nameSize, (byte) nameSize, helperName);
                        Class<?> helperClass = Class.forName((String) helperName[0]);
                        byte nameStart = (byte) classNameData[5];
                        byte nameSeed = (byte) -classNameData[5];
                        Object[] helperMethod = new Object[1];
                        decodeClassName(nameStart, (byte) (nameStart + 1), nameSeed, helperMethod);
                        signature = (Integer) helperClass.getMethod((String) helperMethod[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int tagDelta = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char[] tagInput = {};
                    char tagKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    char[] tagTable = {};
                    char[] tagState = {};
                    Object[] tagOut = new Object[1];
                    decryptString(tagDelta, tagInput, tagKey, tagTable, tagState, tagOut);
                    String tag = (String) tagOut[0];
                    try {
                        Object[] args = new Object[4];
                        args[3] = 1;
                        args[2] = signature;
                        args[1] = tag;
                        args[0] = appContext;
                        // The compute method is resolved at most once per cache entry and then
                        // reused under key 1584013068, so later checks skip the class loading and
                        // name decoding.
                        Object method = ReflectionCache.methods.get(1584013068);
                        if (method == null) {
                            Class stateClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 3, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                    View.resolveSize(0, 0) + 86);
                            byte nameStart = (byte) (NAME_DATA[14] - 1);
                            byte nameOffset = (byte) NAME_DATA[14];
                            Object[] computeName = new Object[1];
                            decodeName(nameStart, nameOffset, (byte) nameOffset, computeName);
                            // The method has the signature (Context, String, int, int) and is
                            // called statically with the application context, the decrypted tag,
                            // the helper's int and the constant 1.
                            method = stateClass.getMethod((String) computeName[0], Context.class, String.class, int.class, int.class);
                            ReflectionCache.methods.put(1584013068, method);
                        }
                        // The returned array holds int arrays: index 0 gives the actual value and
                        // index 1 the expected value, as the comparison below reads them.
                        checksums = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int freshExpected = ((int[]) checksums[1])[0];
                    int freshActual = ((int[]) checksums[0])[0];
                    Class checksumHolder = (Class) ReflectionCache.loadClass(3
                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (ViewConfiguration.getTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 86);
                    byte nameStart = (byte) NAME_DATA[14];
                    byte nameOffset = (byte) (nameStart - 1);
                    Object[] fieldName = new Object[1];
                    decodeName(nameStart, nameOffset, (byte) nameOffset, fieldName);
                    // Stores the fresh results back into the static field, so later calls within
                    // range take the cached branch instead of recomputing.
                    checksumHolder.getField((String) fieldName[0]).set(null, checksums);
                    long now;
                    try {
                        int clockDelta = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        char[] clockInput = {};
                        char clockKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char[] clockTable = {};
                        char[] clockState = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockDelta, clockInput, clockKey, clockTable, clockState, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int timeDelta = (ViewConfiguration.getScrollBarSize() >> 8) + 1348575359;
                        char[] timeInput = {};
                        char timeKey = (char) (TextUtils.getOffsetAfter("", 0) + 16152);
                        char[] timeTable = {};
                        char[] timeState = {};
                        Object[] timeMethodName = new Object[1];
                        decryptString(timeDelta, timeInput, timeKey, timeTable, timeState, timeMethodName);
                        // Current value from another reflectively resolved static no-argument
                        // method, returning a Long that is unboxed here.
                        now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkTime = now;
                    Class timeHolder = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 4,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 87);
                    byte[] nameData = NAME_DATA;
                    byte timeNameStart = (byte) (nameData[14] - 1);
                    byte timeNameOffset = (byte) nameData[14];
                    Object[] timeFieldName = new Object[1];
                    decodeName(timeNameStart, timeNameOffset, (byte) timeNameOffset, timeFieldName);
                    // Records the current value alongside the new results, so the next call's
                    // range test is measured from this computation.
                    timeHolder.getField((String) timeFieldName[0]).set(null, checkTime);
                }
                // Only the first element of each int array is compared, whether the results came
                // from the cache or were just computed.
                int expected = ((int[]) checksums[1])[0];
                int actual = ((int[]) checksums[0])[0];
                if (actual != expected) {
                    // The report carries actual, expected and the constant 64, and
                    // IntegrityReporter.collect fills it in before its code and entries are read.
                    IntegrityReport report = new IntegrityReport(actual, expected, 64);
                    IntegrityReporter.collect(report);
                    // Moves the upper 32 bits of the report code into the low half, then sets bit
                    // 35. For example, a code of 0x0000000500000000 becomes 0x5 and then
                    // 0x800000005.
                    long code = report.getCode() >> 32 & 0xffffffffL | 0x800000000L;
                    Object reporter;
                    try {
                        // The receiver for the report call comes from a static no-argument method
                        // cached under key 132409889.
                        Object method = ReflectionCache.methods.get(132409889);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                            char classKey = (char) Color.alpha(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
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
                    List<String> details = report.entries;
                    try {
                        // Arguments are a fixed int, the packed code, the report's entry list and
                        // a null String, matching the (int, long, List, String) signature resolved
                        // below.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = code;
                        args[0] = 416387070;
                        Object method = ReflectionCache.methods.get(1767713083);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 14,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                                    TextUtils.getOffsetBefore("", 0) + 1225))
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
            }
            // When the source reports availability, details and consents are shown and the method
            // returns; otherwise visibility follows only the settings flag and nothing else is
            // shown.
            if (source.isAvailable(context)) {
                this.view.setConsentsVisible(true);
                this.view.showDetails();
                this.view.showConsents();
                return;
            }
            V view = this.view;
            // The ServiceLocator is created lazily on first use, and each method that needs it
            // repeats this check.
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = new ServiceLocator();
            }
            view.setConsentsVisible(ServiceLocator.instance.settings.isConsentEnabled());
        } catch (Throwable thrown) {
            // Returns nothing in practice: sneakyThrow always throws, and the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void loadGreeting() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // The display name comes from the host activity held in the locator's reference, and it
        // fills the single format argument of the greeting resource string.
        Reference reference = ServiceLocator.instance.activityReference;
        String name = ((DisplayNameProvider) (reference != null ? (HostActivity) reference.get() : null))
                .getDisplayName();
        String greeting = context.getString(2131886290, name);
        view.showGreeting(greeting);
    }

    @Override
    public final ConsentUpdater buildConsentRequests(ConsentChoices choices) {
        // Clears requests from any earlier call so that the updater holds only the changes from
        // this call.
        List<ConsentRequestData> requests = updater.consentRequests;
        if (requests != null) {
            requests.clear();
        }
        List<RequestDataUpdate> updates = updater.dataUpdates;
        if (updates != null) {
            updates.clear();
        }
        String userId = source.getUserId();
        // Each channel's new choice is compared with the value stored for the current user;
        // personal marketing is compared with hasConsent instead.
        boolean emailChanged = source.isConsentChanged(choices.email,
                source.getConsentValue(ConsentChannel.EMAIL.key, userId));
        boolean smsChanged = source.isConsentChanged(choices.sms,
                source.getConsentValue(ConsentChannel.SMS.key, userId));
        boolean postalChanged = source.isConsentChanged(choices.postal,
                source.getConsentValue(ConsentChannel.POSTAL.key, userId));
        boolean personalConsent = source.hasConsent("Personal Marketing");
        boolean personalChanged = source.isConsentChanged(choices.personalMarketing, personalConsent);
        // Returns null when no consent changed, so callers must handle a null updater as "nothing
        // to send".
        if (!emailChanged && !smsChanged && !postalChanged && !personalChanged) {
            return null;
        }
        // All three channels share one General Marketing consent that lists the currently chosen
        // channels. For example, email and postal chosen with email changed gives [EMAIL, POSTAL],
        // and no channels chosen sends null instead of an empty list.
        if (emailChanged || smsChanged || postalChanged) {
            List channels = new ArrayList<>();
            if (choices.email) {
                channels.add(ConsentChannel.EMAIL.key);
            }
            if (choices.sms) {
                channels.add(ConsentChannel.SMS.key);
            }
            if (choices.postal) {
                channels.add(ConsentChannel.POSTAL.key);
            }
            updater.addConsent("General Marketing", true, null, channels.isEmpty() ? null : channels,
                    UserConsentsCache.getInstance().getResponseGetUserConsents());
        }
        boolean personalMarketing = choices.personalMarketing;
        // Personal Marketing is added as its own consent, carrying the new value, only when it
        // changed.
        if (personalChanged) {
            updater.addConsent("Personal Marketing", personalMarketing, null, null,
                    UserConsentsCache.getInstance().getResponseGetUserConsents());
        }
        return updater;
    }

    @Override
    public void saveConsents() {
        String userId = source.getUserId();
        view.setEmailConsent(source.getConsentValue(ConsentChannel.EMAIL.key, userId));
        view.setSmsConsent(source.getConsentValue(ConsentChannel.SMS.key, userId));
        view.setPostalConsent(source.getConsentValue(ConsentChannel.POSTAL.key, userId));
        view.setPersonalMarketingConsent(source.hasConsent("Personal Marketing"));
    }

    @Override
    public final void refreshAccessToken() {
        // Progress is shown before the request and hidden here on error or when no host activity
        // is available; on success the rest of the work runs in AccessTokenRunnable on the
        // activity's UI thread.
        view.showProgress();
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.accountManager.getAccessToken(context)
                .subscribe(new SelectedPaymentInstruments() {
            @Override
            public final void onSuccess(Object result) {
                BPmeAccessToken token = (BPmeAccessToken) result;
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                Reference reference = ServiceLocator.instance.activityReference;
                HostActivity activity = reference != null ? (HostActivity) reference.get() : null;
                if (activity == null) {
                    HurlStack$UrlConnectionInputStream.this.view.hideProgress();
                    return;
                }
                activity.runOnUiThread(new AccessTokenRunnable(this));
            }

            @Override
            public final void onSubscribe(UnlockingPumpResponse$ProcessedPreAuthPaymentResults results) {
                // Registers the subscription in the presenter's composite, so it is disposed
                // together with the presenter's other work.
                HurlStack$UrlConnectionInputStream.this.getSubscription().IconCompatParcelizer(results);
            }

            @Override
            public final void onError(Throwable e) {
                HurlStack$UrlConnectionInputStream.this.view.hideProgress();
            }
        });
    }

    @Override
    public final void subscribeRx() {
        CompositeDisposable subscription = getSubscription();
        // The Single is wrapped with the io scheduler and then, through ObserveOnSingle, with the
        // ui scheduler. The resulting disposable goes into the composite, with
        // ConsentsLoadedConsumer taking results and ErrorConsumers.DEFAULT taking errors.
        Single single = source.loadConsents();
        WorkScheduler ioScheduler = schedulerProvider.io();
        java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = RxAssembly.onAssembly(new CIPAccessTokenInterceptor(single, ioScheduler));
        WorkScheduler uiScheduler = schedulerProvider.ui();
        java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
        subscription.IconCompatParcelizer(RxAssembly.onAssembly(new ObserveOnSingle(subscribed, uiScheduler))
                .IconCompatParcelizer(new ConsentsLoadedConsumer(this), ErrorConsumers.DEFAULT));
    }

    @Override
    public final void onLinkClicked(String url) {
        // When the in-app router can handle it, the fixed "give_feedback" route is used and the
        // url is ignored; only otherwise is the url opened through the navigator.
        if (InAppRouter.canHandle()) {
            InAppRouter.route("give_feedback");
            return;
        }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.navigator.open(url, null, null);
    }

    @Override
    public final void loadName() {
        view.showName(source.getName(context));
    }

    @Override
    public final void loadEmail() {
        view.showEmail(source.getEmail(context));
    }

    @Override
    public final void loadAddress() {
        view.showAddress(source.getAddress(context));
    }

    @Override
    public final void loadPhoneNumber() {
        PhoneUtils phoneUtils = PhoneUtils.INSTANCE;
        Context context = this.context;
        String phone = source.getPhoneNumber(context);
        AnalyticsDatabase_Impl.checkNotNull(context, "");
        AnalyticsDatabase_Impl.checkNotNull(phone, "");
        AnalyticsDatabase_Impl.checkNotNull(phone, "");
        Pair pair;
        // Numbers shorter than three characters are shown with an empty prefix and are left
        // untrimmed. For example, " 44 7700 900" splits into "44" and "7700 900".
        if (phone.length() >= 3) {
            // The first three characters are the prefix, the rest is the number; both are trimmed.
            String rawPrefix = phone.substring(0, 3);
            AnalyticsDatabase_Impl.checkNotNullValue(rawPrefix, "");
            CharSequence prefixSequence = (CharSequence) rawPrefix;
            int prefixEnd = prefixSequence.length() - 1;
            int prefixStart = 0;
            int prefixStartFound = 0;
            // Trim loop: it first advances start past characters at or below a space; once a
            // non-blank character is found it moves end backwards until it also reaches a
            // non-blank. An all-blank prefix lets start pass end and yields an empty string.
            while (prefixStart <= prefixEnd) {
                int blank;
                if (AnalyticsDatabase_Impl.compare(prefixSequence.charAt(prefixStartFound == 0 ? prefixStart : prefixEnd), 32) <= 0) {
                    blank = 1;
                } else {
                    blank = 0;
                }
                if (prefixStartFound == 0) {
                    if (blank == 0) {
                        prefixStartFound = 1;
                        continue;
                    }
                    prefixStart++;
                    continue;
                }
                if (blank == 0) {
                    break;
                }
                prefixEnd--;
            }
            String prefix = prefixSequence.subSequence(prefixStart, prefixEnd + 1).toString();
            String rawNumber = phone.substring(3);
            AnalyticsDatabase_Impl.checkNotNullValue(rawNumber, "");
            CharSequence numberSequence = (CharSequence) rawNumber;
            int numberEnd = numberSequence.length() - 1;
            int numberStart = 0;
            int numberStartFound = 0;
            // Same trim as for the prefix, applied to everything after the first three characters.
            while (numberStart <= numberEnd) {
                int blank;
                if (AnalyticsDatabase_Impl.compare(numberSequence.charAt(numberStartFound == 0 ? numberStart : numberEnd), 32) <= 0) {
                    blank = 1;
                } else {
                    blank = 0;
                }
                if (numberStartFound == 0) {
                    if (blank == 0) {
                        numberStartFound = 1;
                        continue;
                    }
                    numberStart++;
                    continue;
                }
                if (blank == 0) {
                    break;
                }
                numberEnd--;
            }
            String number = numberSequence.subSequence(numberStart, numberEnd + 1).toString();
            pair = new Pair<>(prefix, number);
        } else {
            pair = new Pair<>("", phone);
        }
        view.showPhoneNumber((String) pair.getFirst(), (String) pair.getSecond());
    }

    // Decodes an obfuscated string with helper methods resolved through reflection; the result goes to out[0].
    private static void decryptString(int delta, char[] input, char xorKey, char[] keyTable, char[] state, Object[] out) {
        try {
            // The cursor carries the position and the last produced character between this loop
            // and the reflective helpers, which read and update it.
            DecryptState cursor = new DecryptState();
            int stateLength = state.length;
            // Works on copies, so the XOR and the addition below leave the caller's arrays
            // unchanged.
            char[] stateCopy = new char[stateLength];
            int tableLength = keyTable.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(keyTable, 0, tableCopy, 0, tableLength);
            stateCopy[0] ^= xorKey;
            tableCopy[2] += (char) delta;
            int length = input.length;
            char[] output = new char[length];
            cursor.position = 0;
            // For each character, two helpers derive a table index and a state index from the
            // cursor, a third mixes values into the cursor, and a fourth produces the next table
            // character. Each step rewrites the table and state, so every output character depends
            // on all the steps before it.
            while (cursor.position < length) {
                int tableIndex;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.methods.get(1900226094);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass(35
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (24838 - KeyEvent.normalizeMetaState(0)),
                                TextUtils.lastIndexOf("", '0', 0) + 509);
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        Object[] methodName = new Object[1];
                        decodeShortName(nameStart, nameSize, (byte) (nameSize + 1), methodName);
                        method = owner.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methods.put(1900226094, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stateIndex;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.methods.get(-1199347710);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(21
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (View.getDefaultSize(0, 0) + 62307), 1384 - Color.red(0)))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1199347710, method);
                    }
                    stateIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixing input cycles through the first four state slots by position modulo 4.
                int mixed = stateCopy[cursor.position % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1240317538);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int classIndex = 27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char classKey = (char) TextUtils.getTrimmedLength("");
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2297))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1240317538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stateMixed = stateCopy[stateIndex] * 32718;
                char stateChar = tableCopy[tableIndex];
                char nextChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) stateChar;
                    args[0] = stateMixed;
                    Object method = ReflectionCache.methods.get(249574645);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(29 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (KeyEvent.normalizeMetaState(0) + 1063), 238 - TextUtils.getCapsMode("", 0, 0));
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        Object[] methodName = new Object[1];
                        decodeShortName(nameStart, nameSize, (byte) nameSize, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methods.put(249574645, method);
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Feedback step: the new character replaces the table entry, and the cursor's last
                // character replaces the state entry used in this position's output.
                tableCopy[stateIndex] = nextChar;
                stateCopy[stateIndex] = cursor.lastChar;
                // Output is the input character XORed with the updated state entry and the three
                // masked keys, then narrowed to a char.
                output[cursor.position] = (char) (int) (input[cursor.position]
                        ^ stateCopy[stateIndex] ^ (stringKey ^ 0xb87870542f3ed7c8L)
                        ^ (int) (intKey ^ 0xb87870542f3ed7c8L)
                        ^ (char) (int) (charKey ^ 0xb87870542f3ed7c8L));
                cursor.position++;
            }
            // The decoded string is returned through out[0], since the method itself returns
            // nothing.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from the running differences stored in NAME_DATA.
    private static void decodeName(int start, short offset, int size, Object[] out) {
        // The arguments set the starting index, the result length (size * 23 + 5, so size 1 gives
        // 28 bytes) and the first byte value.
        int index = 30 - offset * 27;
        int length = size * 23 + 5;
        int value = start * 37 + 82;
        byte[] data = NAME_DATA;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        // Each following byte is the previous value minus the next table entry. The two-argument
        // String constructor with high byte 0 maps each byte to one char.
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -data[index];
        }
    }

    // Builds a name from the running differences stored in SHORT_NAME_DATA.
    private static void decodeShortName(int start, short size, int seed, Object[] out) {
        // Length is 1 - size * 4, so size 0 yields a one-character result made only of the seeded
        // first value.
        int index = 3 - start * 3;
        int length = 1 - size * 4;
        byte[] data = SHORT_NAME_DATA;
        int value = 113 - seed * 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        // Unlike decodeName, steps are added rather than subtracted, and the index advances before
        // each read.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte step = data[index];
            position++;
            value += step;
        }
    }

    // Builds a name from the running differences stored in classNameData.
    private static void decodeClassName(int start, int size, short seed, Object[] out) {
        byte[] data = classNameData;
        int value = 106 - seed;
        // Length is size * 4 + 16 bytes, reading the table from start + 5 onwards.
        int length = size * 4 + 16;
        int index = start + 4;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = index + value + 2;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Each step adds the table entry plus 2 to the running value.
            value = value + data[index] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at run time, so the original Throwable is rethrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
