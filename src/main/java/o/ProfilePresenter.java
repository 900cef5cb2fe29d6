/*
 * Presents the profile screen: it starts card linking, unlinking, card listing and user-data loads
 * through the shared ServiceLocator repositories and turns each callback into progress changes,
 * navigation or an apology dialog on the view. The status codes 35 and 31 from unlink and card
 * loads trigger a session refresh followed by a retry of the same request. refreshState first
 * compares two cached int values, building and sending a report through reflectively resolved
 * methods when they differ, then services any pending card reload or user-data fetch. Class,
 * method and field names for reflection are rebuilt at run time by the private decode helpers from
 * the static tables.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.TransitionType;
import kotlin.jvm.internal.Intrinsics;
import o.LoginActions.AuthCallback;
import o.LoginActions.UserDataCallback;

/**
 * Relies on CardLinkPresenterBase for view, contextProvider, cardNumberMapper, getSubscription and
 * onRequestFailed; unlinkCard and loadCards override inherited methods.
 */
public final class ProfilePresenter extends CardLinkPresenterBase implements ProfileActions {
    /**
     * Source tables for decodeMethodName, decodeLookupName, decodeFieldName and decodeTypeName;
     * each helper walks its own table, folding each byte into a running value.
     */
    public static final byte[] METHOD_NAME_BYTES = {};
    public static final int METHOD_NAME_KEY;
    public static final byte[] LOOKUP_NAME_BYTES;
    public static final int LOOKUP_NAME_KEY;
    public static final byte[] FIELD_NAME_BYTES;
    public static final int FIELD_NAME_KEY;
    private static byte[] typeNameBytes;
    public static final int TYPE_NAME_KEY;
    /**
     * decodeString indexes charTable with each input element after mapping every entry through a
     * reflected method; charTableKey is turned by another reflected method into the amount
     * subtracted from each entry.
     */
    private static char[] charTable;
    private static int charTableKey;
    /**
     * Choose which input decodeString reads: bytes if decodeFromBytes is true, otherwise chars if
     * decodeFromChars is true, otherwise ints.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    /**
     * Status codes that unlinkCard treats as needing a session refresh and retry rather than a
     * final error; loadCards compares the same numbers as literals, so changing a field here does
     * not change loadCards.
     */
    private final int yesCode;
    private final int noCode;
    /**
     * Count of leading characters findMatch compares between a listed card and the stored card
     * number.
     */
    private final int trimLength;

    static {
        METHOD_NAME_KEY = 99;
        LOOKUP_NAME_BYTES = new byte[]{};
        LOOKUP_NAME_KEY = 99;
        FIELD_NAME_BYTES = new byte[]{};
        FIELD_NAME_KEY = 158;
        typeNameBytes = new byte[]{};
        TYPE_NAME_KEY = 198;
        charTable = new char[]{};
        charTableKey = 1394456315;
        decodeFromBytes = true;
        decodeFromChars = true;
    }

    /**
     * Each argument is checked after the super call has already received it, so a null still
     * reaches the base constructor before the exception.
     */
    public ProfilePresenter(Context context, ProfileView profileView, ProfileInteractor profileInteractor, BaseSchedulerProvider baseSchedulerProvider) {
        super(context, profileView, profileInteractor, baseSchedulerProvider);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(profileView, "");
        Intrinsics.checkNotNullParameter(profileInteractor, "");
        Intrinsics.checkNotNullParameter(baseSchedulerProvider, "");
        yesCode = 35;
        noCode = 31;
        trimLength = 7;
    }

    /**
     * These static accessors let the anonymous callbacks in unlinkCard read the private codes and
     * the inherited subscription.
     */
    public static final int getYesCode(ProfilePresenter profilePresenter) {
        return profilePresenter.yesCode;
    }

    public static final CompositeDisposable getSubscription(ProfilePresenter profilePresenter) {
        return profilePresenter.getSubscription();
    }

    public static final int getNoCode(ProfilePresenter profilePresenter) {
        return profilePresenter.noCode;
    }

    @Override
    public final void linkCard(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "");
        // Progress is shown before the request; ProfilePresenterLinkCallback hides it on every
        // outcome.
        this.view.showProgress();
        // The keyId string resource is read with the current context and passed along with the
        // card number; a null string is rejected before the repository is called.
        String string = StringResources.getString(this.contextProvider.get(), StringResources.keyId);
        Intrinsics.checkNotNullExpressionValue(string, "");
        // The locator is created lazily; every access in this class repeats this check, so
        // whichever call runs first builds the shared instance.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.cardRepository.linkCard(this.contextProvider.get(), cardNumber, string, getSubscription(), (CardLinkCallback) new ProfilePresenterLinkCallback(this));
    }

    @Override
    public final void fetchUserData() {
        // prepare runs before isProgressOnTop is read, and the Boolean is null-checked, so a
        // missing setting throws instead of silently picking a progress style.
        ProgressSettings.prepare();
        Boolean bool = ProgressSettings.isProgressOnTop();
        Intrinsics.checkNotNullExpressionValue(bool, "");
        if (bool) {
            this.view.showProgressOnTop();
        } else {
            this.view.showProgress();
        }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        LoyaltyCardRepository repository = ServiceLocator.instance.cardRepository;
        Context context = this.contextProvider.get();
        CompositeDisposable subscription = getSubscription();
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // The card number comes from the user session at call time; onSuccess ignores the response
        // body and only tells the view that data has loaded.
        repository.fetchUserData(context, subscription, ServiceLocator.instance.userSession.getCardNumber(), (UserDataCallback) new UserDataCallback() {
            @Override
            public final void onSuccess(GetUserDataResponse getUserDataResponse) {
                Intrinsics.checkNotNullParameter(getUserDataResponse, "");
                ProfilePresenter.this.view.hideProgress();
                ProfilePresenter.this.view.onDataLoaded();
            }

            @Override
            public final void onEmpty() {
                ProfilePresenter.this.view.hideProgress();
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                MessageDialogs dialogs = ServiceLocator.instance.dialogs;
                // Neither context is passed to showMessage, but each checkNotNull still throws if
                // the provider returns null, which would stop the dialog from appearing.
                Object firstRef = ProfilePresenter.this.contextProvider.get();
                Intrinsics.checkNotNull(firstRef);
                Context firstContext = (Context) firstRef;
                Object secondRef = ProfilePresenter.this.contextProvider.get();
                Intrinsics.checkNotNull(secondRef);
                Context secondContext = (Context) secondRef;
                dialogs.showMessage("We're sorry", "Something went wrong. Please try again later");
            }

            @Override
            public final void onFailure(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "");
                // Failures end exactly like empty results: progress hidden, the same two context
                // null checks, and the same apology message.
                ProfilePresenter.this.view.hideProgress();
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                MessageDialogs dialogs = ServiceLocator.instance.dialogs;
                Object firstRef = ProfilePresenter.this.contextProvider.get();
                Intrinsics.checkNotNull(firstRef);
                Context firstContext = (Context) firstRef;
                Object secondRef = ProfilePresenter.this.contextProvider.get();
                Intrinsics.checkNotNull(secondRef);
                Context secondContext = (Context) secondRef;
                dialogs.showMessage("We're sorry", "Something went wrong. Please try again later");
            }
        });
    }

    @Override
    public final void openSettings() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // Opens UnlinkRewardsFragment with a slide-right transition without checking link state;
        // continueFlow is the path that checks it.
        MessageDialogs dialogs = ServiceLocator.instance.dialogs;
        UnlinkRewardsFragment.Companion companion = UnlinkRewardsFragment.Companion;
        dialogs.showFragment((androidx.fragment.app.Fragment) companion.newInstance(), true, false, TransitionType.SLIDE_RIGHT);
    }

    @Override
    public final void continueFlow() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // Linked state selects view.openSettings, otherwise view.openLinkCard; with no view
        // attached neither branch does anything.
        if (ServiceLocator.instance.cardRepository.isLinked(this.contextProvider.get())) {
            ProfileView profileView = this.view;
            if (profileView != null) {
                profileView.openSettings();
                return;
            }
        } else {
            ProfileView profileView = this.view;
            if (profileView != null) {
                profileView.openLinkCard();
            }
        }
    }

    /**
     * Runs in three stages: get the values array from cache or by recomputing it, report when its
     * two first ints differ, then service the pending reload and refetch flags. Breaking
     * cacheStale recomputes, breaking valuesLoaded skips recomputation, and breaking
     * integrityCheck skips the comparison and goes straight to the pending flags.
     */
    @Override
    public final void refreshState() {
        try {
            integrityCheck: {
                Object[] values;
                valuesLoaded: {
                    cacheStale: {
                        try {
                            // The platform calls shift the lookup arguments by fixed amounts:
                            // keyRepeatTimeout >> 16 is 0 for any timeout below 65536,
                            // makeMeasureSpec(0, 0) is 0 and a running clock's sign is 1, so this
                            // is findClass(16, 39491, 156), the same class the cached read
                            // resolves.
                            int classIndex = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 39491);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cacheClass = (Class) reflectionCache.findClass(classIndex, classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 155);
                            // Keys [13] then [19] name the timestamp field; the values field, read
                            // and written further down, uses the same two keys in the opposite
                            // order.
                            byte firstKey = (byte) FIELD_NAME_BYTES[13];
                            byte secondKey = (byte) FIELD_NAME_BYTES[19];
                            Object[] fieldName = new Object[1];
                            decodeFieldName(firstKey, secondKey, (byte) secondKey, fieldName);
                            long savedAt = cacheClass.getField((String) fieldName[0]).getLong(null);
                            // A stored time of -1 sends control straight to recomputation without
                            // consulting the clock.
                            if (savedAt == -1L) {
                                break cacheStale;
                            }
                            byte[] timeClassData = {};
                            int timeClassOffset = TextUtils.indexOf("", "", 0) + 127;
                            Object[] timeClassName = new Object[1];
                            decodeString(timeClassData, null, timeClassOffset, null, timeClassName);
                            Class<?> timeClass = Class.forName((String) timeClassName[0]);
                            byte[] timeMethodData = {};
                            int timeMethodOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                            Object[] timeMethodName = new Object[1];
                            decodeString(timeMethodData, null, timeMethodOffset, null, timeMethodName);
                            // The saved time is compared with a Long from a reflected static
                            // no-argument method; the cache is stale once that value exceeds
                            // savedAt by more than 1862. With savedAt 10000, a current value of
                            // 11863 recomputes while 11862 reuses the cache.
                            if (savedAt + 1862L < ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                                break cacheStale;
                            }
                        } catch (Exception e) {
                            // Any failure in the freshness check becomes a RuntimeException that
                            // carries neither the original cause nor a message.
                            throw new RuntimeException();
                        }
                        // The cached values are still fresh
                        int cachedIndex = 16 - Gravity.getAbsoluteGravity(0, 0);
                        // Reached only when the stored time is neither -1 nor too old; the
                        // Object[] is read from a static field and used unchanged.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class cachedHolder = (Class) reflectionCache.findClass(cachedIndex,
                                (char) (39492 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                156 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte[] cachedFieldData = FIELD_NAME_BYTES;
                        byte cachedFirst = (byte) cachedFieldData[19];
                        byte cachedSecond = (byte) cachedFieldData[13];
                        Object[] cachedFieldName = new Object[1];
                        decodeFieldName(cachedFirst, cachedSecond, (byte) cachedSecond, cachedFieldName);
                        values = (Object[]) cachedHolder.getField((String) cachedFieldName[0]).get(null);
                        break valuesLoaded;
                    }
                    // Recompute the values and store them with the current time
                    byte[] contextClassData = {};
                    int contextClassOffset = Color.blue(0) + 127;
                    Object[] contextClassName = new Object[1];
                    decodeString(contextClassData, null, contextClassOffset, null, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    byte[] contextMethodData = {};
                    int contextMethodOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] contextMethodName = new Object[1];
                    decodeString(contextMethodData, null, contextMethodOffset, null, contextMethodName);
                    // A Context is obtained from a reflected static no-argument method and
                    // narrowed to its application context; if either is null the comparison stage
                    // is skipped, but the pending flags are still serviced.
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break integrityCheck;
                    }
                    int instanceCode;
                    try {
                        // Derives an int from this presenter through a reflected static method
                        // taking Object; it becomes the second argument of the values call.
                        Object[] codeArgs = {this};
                        byte codeLengthKey = (byte) typeNameBytes[25];
                        byte codeValueKey = (byte) codeLengthKey;
                        Object[] codeClassName = new Object[1];
                        decodeTypeName(codeLengthKey, codeValueKey, (byte) (codeValueKey | 0x24), codeClassName);
                        Class<?> codeClass = Class.forName((String) codeClassName[0]);
                        byte codeMethodLengthKey = (byte) typeNameBytes[25];
                        byte codeMethodValueKey = (byte) typeNameBytes[7];
                        Object[] codeMethodName = new Object[1];
                        decodeTypeName(codeMethodLengthKey, codeMethodValueKey, (byte) (codeMethodValueKey | 0x14), codeMethodName);
                        instanceCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the invoked method, as
                        // InvocationTargetException; rethrowing the cause surfaces the original,
                        // and an error with no cause, such as a missing method, propagates
                        // unchanged. Every reflected call in this class unwraps the same way.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The values method takes a first parameter whose type is named by
                        // decodeTypeName, then two ints, and receives the application context,
                        // instanceCode and 0; its result must be an Object[] whose first two
                        // elements are int arrays for the comparison.
                        Object[] valuesArgs = new Object[3];
                        valuesArgs[2] = 0;
                        valuesArgs[1] = instanceCode;
                        valuesArgs[0] = context;
                        byte valuesClassValueKey = (byte) (LOOKUP_NAME_BYTES[108] - 1);
                        byte valuesClassPositionKey = (byte) LOOKUP_NAME_BYTES[108];
                        Object[] valuesClassName = new Object[1];
                        decodeLookupName(valuesClassValueKey, valuesClassPositionKey, (byte) (valuesClassPositionKey - 1), valuesClassName);
                        Class<?> valuesClass = Class.forName((String) valuesClassName[0]);
                        byte valuesMethodValueKey = (byte) LOOKUP_NAME_BYTES[108];
                        byte valuesMethodLengthKey = (byte) LOOKUP_NAME_BYTES[108];
                        Object[] valuesMethodName = new Object[1];
                        decodeLookupName(valuesMethodValueKey, (byte) (valuesMethodValueKey - 1), valuesMethodLengthKey, valuesMethodName);
                        String valuesMethod = (String) valuesMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte typeLengthKey = (byte) typeNameBytes[7];
                        byte typeValueKey = (byte) typeNameBytes[32];
                        byte typePositionKey = (byte) typeNameBytes[9];
                        Object[] typeName = new Object[1];
                        decodeTypeName(typeLengthKey, typeValueKey, typePositionKey, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        values = (Object[]) valuesClass.getMethod(valuesMethod, parameterTypes).invoke(null, valuesArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The fresh array is stored in the static field the cached path reads, then
                    // the time is recorded so later calls within the freshness window can skip
                    // recomputation.
                    Class valuesHolder = (Class) reflectionCache.findClass(16 - View.MeasureSpec.getSize(0),
                            (char) (39539 - AndroidCharacter.getMirror('0')), TextUtils.indexOf("", "") + 156);
                    byte[] valuesFieldData = FIELD_NAME_BYTES;
                    byte valuesFieldFirst = (byte) valuesFieldData[19];
                    byte valuesFieldSecond = (byte) valuesFieldData[13];
                    Object[] valuesFieldName = new Object[1];
                    decodeFieldName(valuesFieldFirst, valuesFieldSecond, (byte) valuesFieldSecond, valuesFieldName);
                    valuesHolder.getField((String) valuesFieldName[0]).set(null, values);
                    long currentTime;
                    try {
                        byte[] nowClassData = {};
                        int nowClassOffset = Color.alpha(0) + 127;
                        Object[] nowClassName = new Object[1];
                        decodeString(nowClassData, null, nowClassOffset, null, nowClassName);
                        Class<?> nowClass = Class.forName((String) nowClassName[0]);
                        byte[] nowMethodData = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // zoomControlsTimeout is positive, so its sign adds 1 and the offset
                        // becomes 127.
                        int nowMethodOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                        Object[] nowMethodName = new Object[1];
                        decodeString(nowMethodData, null, nowMethodOffset, null, nowMethodName);
                        currentTime = ((Long) nowClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed so Field.set can store it; the field is named with keys [13] then
                    // [19], the same one read back as savedAt.
                    Long savedTime = currentTime;
                    Class timeHolder = (Class) reflectionCache.findClass(15 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 39492),
                            156 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte[] timeFieldData = FIELD_NAME_BYTES;
                    byte timeFieldFirst = (byte) timeFieldData[13];
                    byte timeFieldSecond = (byte) timeFieldData[19];
                    Object[] timeFieldName = new Object[1];
                    decodeFieldName(timeFieldFirst, timeFieldSecond, (byte) timeFieldSecond, timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, savedTime);
                }
                // Only element 0 of each int array is compared: values[0] is taken as actual and
                // values[1] as expected, and equal values skip all reporting.
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] detailArgs = {values};
                        // Each reflected method is resolved once and cached in
                        // reflectionCache.methods under a fixed int key, so later calls skip
                        // findClass; both detail methods receive the whole values array.
                        Object method = reflectionCache.methods.get(1538439081);
                        if (method == null) {
                            int classIndex = 17 - View.combineMeasuredStates(0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) reflectionCache.findClass(classIndex,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 59012),
                                    1194 - TextUtils.indexOf("", '0')))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            reflectionCache.methods.put(1538439081, method);
                        }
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
                        Object[] detailArgs = {values};
                        Object method = reflectionCache.methods.get(-1074869579);
                        if (method == null) {
                            int classIndex = 65 - AndroidCharacter.getMirror('0');
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) reflectionCache.findClass(classIndex,
                                    (char) (59012 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    1195 - Color.argb(0, 0, 0, 0))).getMethod("write", Object[].class);
                            reflectionCache.methods.put(-1074869579, method);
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
                    // The report carries actual, expected, the constant 8 and the two details, and
                    // prepare runs before getPackedCode is read.
                    MismatchReport report = new MismatchReport(actual, expected, 8, details);
                    MismatchReports.prepare(report);
                    // Shift binds tighter than & and |, so this keeps the high 32 bits of the
                    // packed code and sets bit 34: a packed value of 0x0000000500000000 becomes
                    // 0x400000005.
                    long code = report.getPackedCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object method = reflectionCache.methods.get(132409889);
                        if (method == null) {
                            int classIndex = 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) reflectionCache.findClass(classIndex,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1238))
                                    .getMethod("IconCompatParcelizer", null);
                            reflectionCache.methods.put(132409889, method);
                        }
                        // The reporter instance comes from a static no-argument method; the
                        // four-argument method is then invoked on it with 1917187285, the code,
                        // the report's details and null.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> reportDetails = report.details;
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = reportDetails;
                        reportArgs[1] = code;
                        reportArgs[0] = 1917187285;
                        Object method = reflectionCache.methods.get(1767713083);
                        if (method == null) {
                            method = ((Class) reflectionCache.findClass(14
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), 1224 - TextUtils.indexOf("", '0')))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            reflectionCache.methods.put(1767713083, method);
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
            }
            // Runs whether the comparison reported, matched or was skipped; the two pending checks
            // are independent, so one call can both reload cards and refetch user data.
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = new ServiceLocator();
            }
            // A pending load clears ProgressTracker's loading flag before asking the view to
            // reload cards; a pending refresh clears the refreshing flag before the view fetches
            // user data.
            if (ServiceLocator.instance.cardRepository.isLoadingPending()) {
                ProgressTracker timestamp = ProgressTracker.INSTANCE;
                ProgressTracker.setLoading(false);
                this.view.reloadCards();
            }
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = new ServiceLocator();
            }
            if (ServiceLocator.instance.cardRepository.isRefreshPending()) {
                ProgressTracker timestamp2 = ProgressTracker.INSTANCE;
                ProgressTracker.setRefreshing(false);
                this.view.fetchUserData();
            }
        } catch (Throwable undeclared) {
            // Every Throwable, including checked ones from reflection, leaves unchanged through
            // rethrow, so the method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected final void unlinkCard() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // Unlinks the card number stored in the user session, passing the keyId string and the
        // shared subscription.
        String cardNumber = ServiceLocator.instance.userSession.getCardNumber();
        String string = StringResources.getString(this.contextProvider.get(), StringResources.keyId);
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.cardRepository.unlinkCard(this.contextProvider.get(), cardNumber, string, getSubscription(), (CardLinkCallback) new CardLinkCallback() {
            @Override
            public final void onSuccess() {
                // Clearing and then reinstalling AppStateFactory's default resets the shared app
                // state before progress is hidden, the stored card number is emptied and
                // navigation runs with no transition.
                AppStateHolder reset = AppStateHolder.getInstance();
                reset.state = null;
                reset.state = AppStateFactory.createDefault();
                ProfilePresenter.this.view.hideProgress();
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.userSession.setCardNumber("");
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.cardRepository.navigate(ProfilePresenter.this.contextProvider.get(), TransitionType.NONE);
            }

            @Override
            public final void onError(int code) {
                ProfilePresenter.this.view.hideProgress();
                // Codes other than yesCode and noCode are final: navigate with no transition and
                // stop. Code 40, for example, navigates, while 35 refreshes the session and
                // retries.
                if (code != ProfilePresenter.getYesCode(ProfilePresenter.this)
                        && code != ProfilePresenter.getNoCode(ProfilePresenter.this)) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    ServiceLocator.instance.cardRepository.navigate(ProfilePresenter.this.contextProvider.get(), TransitionType.NONE);
                    return;
                }
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                // Refresh the session, then retry
                ServiceLocator.instance.cardRepository.refreshSession(ProfilePresenter.this.contextProvider.get(),
                        ProfilePresenter.getSubscription(ProfilePresenter.this), () -> {
                    // The check on the enclosing presenter always passes; each retry returns
                    // through this handler, so repeated 35 or 31 codes keep refreshing and
                    // retrying.
                    Intrinsics.checkNotNullParameter(ProfilePresenter.this, "");
                    ProfilePresenter.this.unlinkCard();
                });
            }

            @Override
            public final void onFailure(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "");
                // Failures only hide progress; unlike onError they neither navigate nor retry.
                ProfilePresenter.this.view.hideProgress();
            }
        });
    }

    @Override
    public final void loadCards(String cardNumber) {
        // Chooses the progress style as fetchUserData does, then fetches the cards linked to
        // cardNumber and shows at most one of them.
        ProgressSettings.prepare();
        Boolean bool = ProgressSettings.isProgressOnTop();
        Intrinsics.checkNotNullExpressionValue(bool, "");
        if (bool) {
            this.view.showProgressOnTop();
        } else {
            this.view.showProgress();
        }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.cardRepository.fetchCards(this.contextProvider.get(), cardNumber, getSubscription(), (AuthCallback) new AuthCallback() {
            @Override
            public final void onSuccess(AuthResponse close) {
                Intrinsics.checkNotNullParameter(close, "");
                ProfilePresenter.this.view.hideProgress();
                // The response must be a LinkedCardsResponse for this cast; findMatch reads the
                // mapped list before it is cleared and refilled with only the matching card.
                List<String> write = ProfilePresenter.this.cardNumberMapper.map(((LinkedCardsResponse) close).getExtraLinkedCardNumbers());
                ProfilePresenter profilePresenter = ProfilePresenter.this;
                Intrinsics.checkNotNullExpressionValue(write, "");
                String findMatch = ProfilePresenter.findMatch(profilePresenter, write);
                write.clear();
                if (findMatch.length() > 0) {
                    write.add(findMatch);
                }
                // An empty match leaves the list empty, which shows the no-linked-card state;
                // onDataLoaded follows in either case.
                if (write.size() == 0) {
                    ProfilePresenter.this.view.showNoLinkedCard();
                } else {
                    ProfilePresenter.this.view.showLinkedCards(write);
                }
                ProfilePresenter.this.view.onDataLoaded();
            }

            @Override
            public final void onError(int code) {
                // onRequestFailed runs for every error code before the code is examined; 31 and 35
                // are matched here as literals rather than through noCode and yesCode.
                ProfilePresenter.this.onRequestFailed();
                if (code != 31 && code != 35) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    MessageDialogs dialogs = ServiceLocator.instance.dialogs;
                    Object firstRef = ProfilePresenter.this.contextProvider.get();
                    Intrinsics.checkNotNull(firstRef);
                    Context firstContext = (Context) firstRef;
                    Object secondRef = ProfilePresenter.this.contextProvider.get();
                    Intrinsics.checkNotNull(secondRef);
                    Context secondContext = (Context) secondRef;
                    dialogs.showMessage("We're sorry", "Something went wrong. Please try again later");
                    return;
                }
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                // Retries through ReloadCardsRunnable, which reloads with the session's stored
                // card number rather than the cardNumber first passed in.
                ServiceLocator.instance.cardRepository.refreshSession(ProfilePresenter.this.contextProvider.get(),
                        ProfilePresenter.getSubscription(ProfilePresenter.this), new ReloadCardsRunnable(ProfilePresenter.this));
            }

            @Override
            public final void onFailure(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "");
                // Failures only call onRequestFailed and show no dialog.
                ProfilePresenter.this.onRequestFailed();
            }
        });
    }

    // Returns the first card whose prefix matches the stored card number, or ""
    public static final String findMatch(ProfilePresenter profilePresenter, List list) {
        // Empty entries are skipped; every other entry and the stored number need at least
        // trimLength characters or subSequence throws. areEqual uses equals and String.subSequence
        // returns a String, so prefixes compare by content: with trimLength 7, entry 1234567890
        // and stored 1234567000 share 1234567, so the entry is returned.
        for (String str : (List<String>) list) {
            if (str.length() > 0) {
                CharSequence subSequence = str.subSequence(0, profilePresenter.trimLength);
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                if (Intrinsics.areEqual(subSequence,
                        ServiceLocator.instance.userSession.getCardNumber().subSequence(0, profilePresenter.trimLength))) {
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Rebuilds a string by indexing the mapped table with each input element read back to front
     * and subtracting keyValue from the entry found. Each charTable entry is first passed through
     * a reflected method into a fresh copy, so charTable itself stays unchanged. The result is
     * written to out[0] because the method returns nothing.
     */
    private static void decodeString(byte[] bytes, char[] chars, int offset, int[] ints, Object[] out) {
        try {
            decodeBegin state = new decodeBegin();
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char original = table[index];
                    char charValue;
                    try {
                        Object[] mapArgs = {(int) original};
                        Object method = reflectionCache.methods.get(-1444268828);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class mapperClass = (Class) reflectionCache.findClass(4
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) TextUtils.getTrimmedLength(""), 1034 - Color.argb(0, 0, 0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            // The method name is itself rebuilt by decodeMethodName, and the
                            // resolved Method is cached so the per-entry loop does the lookup only
                            // once.
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), methodName);
                            method = mapperClass.getMethod((String) methodName[0], int.class);
                            reflectionCache.methods.put(-1444268828, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            int tableKey = charTableKey;
            int keyValue;
            try {
                Object[] keyArgs = {tableKey};
                Object method = reflectionCache.methods.get(-241874277);
                if (method == null) {
                    Class keyClass = (Class) reflectionCache.findClass((KeyEvent.getMaxKeyCode() >> 16) + 3,
                            (char) (KeyEvent.keyCodeFromString("") + 30489),
                            792 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] methodName = new Object[1];
                    decodeMethodName(zero, minusOne, (byte) -minusOne, methodName);
                    method = keyClass.getMethod((String) methodName[0], int.class);
                    reflectionCache.methods.put(-241874277, method);
                }
                // The reflected int method turns charTableKey into keyValue, which every branch
                // below subtracts from each table entry.
                keyValue = (Integer) ((Method) method).invoke(null, keyArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only the first true flag's branch runs, and each returns right after storing its
            // result; bytes must be non-null when decodeFromBytes is set, and chars when only
            // decodeFromChars is.
            if (decodeFromBytes) {
                state.length = bytes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Result element i comes from bytes[length - 1 - i], so output order is the
                    // input reversed, and the byte is raised by offset to index the table; for a
                    // 3-byte input, result[0] uses bytes[2] and result[2] uses bytes[0].
                    result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                            - keyValue);
                    try {
                        // The loop has no increment of its own: the reflected step method receives
                        // the shared state object twice and must advance state.index, or the loop
                        // never ends.
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object method = reflectionCache.methods.get(-2010076127);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int classIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48;
                            char classKey = (char) (android.os.Process.myPid() >> 22);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) reflectionCache.findClass(classIndex, classKey,
                                    1804 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            reflectionCache.methods.put(-2010076127, method);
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
                out[0] = new String(result);
                return;
            }
            if (decodeFromChars) {
                state.length = chars.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // The char branch subtracts offset instead of adding it, then reads the table
                    // and subtracts keyValue like the byte branch.
                    result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                            - keyValue);
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object method = reflectionCache.methods.get(-2010076127);
                        if (method == null) {
                            method = ((Class) reflectionCache.findClass(46 - ImageFormat.getBitsPerPixel(0),
                                    (char) Drawable.resolveOpacity(0, 0),
                                    1803 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            reflectionCache.methods.put(-2010076127, method);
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
                out[0] = new String(result);
                return;
            }
            // The int branch advances the index itself, without the reflected step call, and still
            // reads the input back to front.
            int next = 0;
            state.length = ints.length;
            char[] result = new char[state.length];
            while (true) {
                state.index = next;
                if (state.index >= state.length) {
                    break;
                }
                result[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset]
                        - keyValue);
                next = state.index + 1;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a name from FIELD_NAME_BYTES
    private static void decodeFieldName(short seed, byte lengthKey, short positionKey, Object[] out) {
        // The keys fix the first byte, start position and length: seed 1, lengthKey 0 and
        // positionKey 1 give a first byte of 82, a position of 3 and 28 bytes. Each later byte is
        // the previous one plus the next table byte minus 15, read from position + 1 onward.
        byte[] source = FIELD_NAME_BYTES;
        int value = seed * 5 + 77;
        int position = 47 - positionKey * 44;
        int length = lengthKey * 17 + 28;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            value = length + position - 15;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int count = written + 1;
            result[written] = (byte) value;
            if (count == length) {
                // String(byte[], int) is the legacy constructor that widens each byte to a char
                // using the given high byte, here 0, so each byte becomes one char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            written = count;
            value = value + delta - 15;
        }
    }

    // Decodes a name from LOOKUP_NAME_BYTES
    private static void decodeLookupName(byte valueKey, short positionKey, short lengthKey, Object[] out) {
        byte[] source = LOOKUP_NAME_BYTES;
        // positionKey 1, valueKey 2 and lengthKey 1 give start 31, a first byte of 65 and 28
        // bytes. Each later byte subtracts the next table byte and 5 from the previous one,
        // reading from start itself rather than the position after it.
        int start = positionKey * 27 + 4;
        int value = 99 - valueKey * 17;
        int length = 86 - lengthKey * 58;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        int position;
        if (source == null) {
            position = start + 1;
            value = start + -value - 5;
            written = 0;
        } else {
            written = 0;
            position = start;
        }
        while (true) {
            result[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value = value + -delta - 5;
            written = next;
        }
    }

    // Decodes a name from METHOD_NAME_BYTES
    private static void decodeMethodName(short lengthKey, byte positionKey, byte valueKey, Object[] out) {
        // Length is 1 - 4 × lengthKey, so lengthKey -2 gives 9 bytes; the first byte is 99 -
        // valueKey and each later byte adds the next table byte, read from positionKey + 5 onward.
        int position = positionKey + 4;
        int value = 99 - valueKey;
        byte[] source = METHOD_NAME_BYTES;
        int length = 1 - lengthKey * 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        if (source == null) {
            written = 0;
            value = last + position;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            position++;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            written++;
            value = delta + value;
        }
    }

    // Decodes a name from typeNameBytes
    private static void decodeTypeName(byte lengthKey, int valueKey, short positionKey, Object[] out) {
        // Length is 7 × lengthKey + 16, so lengthKey 2 gives 30 bytes; the first byte is 106 -
        // valueKey and each later byte adds the next table byte minus 4, read from positionKey + 5
        // onward.
        int length = lengthKey * 7 + 16;
        byte[] source = typeNameBytes;
        int value = 106 - valueKey;
        int position = positionKey + 4;
        byte[] result = new byte[length];
        int written = -1;
        int last = length - 1;
        if (source == null) {
            value = position + last - 4;
            written = -1;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + source[position] - 4;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) to end a block.
        throw (T) th;
    }
}
