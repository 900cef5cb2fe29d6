/*
 * Presents messages for one id: fetchMessages gets a Single from MessageRepository, subscribes on
 * the io scheduler, observes on the ui scheduler and posts title, items and a loading flag to
 * LiveData read through the public fields. Before that it runs a reflective check that reuses or
 * rebuilds a state array held in a static field, stamps it with a clock time, and reports a
 * CheckEvent when the array's two counters differ. The private static decoders turn the static
 * tables into the class, method and field names those calls use. Each subscription joins the
 * constructor's CompositeDisposable, which detachView calls into.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayoutState;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MessageManager implements PresenterContract {
    /**
     * Byte source for decodeMethodName, where each byte read is added to the running character
     * value.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_SEED;
    /**
     * Byte source for decodeReflectionName; fetchMessages also reads its entry 108 to derive the
     * keys for the check class and method names.
     */
    public static final byte[] REFLECTION_NAME_DATA;
    public static final int REFLECTION_NAME_SEED;
    /**
     * Byte source for decodeFieldName; fetchMessages reads entry 19 as the key for the timestamp
     * field name and the negated entry 13 for the state field name.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_SEED;
    /**
     * Byte source for decodeClassName, which names the first parameter type of the reflective
     * check method.
     */
    private static byte[] classNameData;
    public static final int CLASS_NAME_SEED;
    /**
     * Lookup table for decodeString; each call maps every entry through a reflective helper into a
     * new array and indexes that copy, leaving this array as it is.
     */
    private static char[] charTable;
    /**
     * Passed through a reflective int helper in decodeString; the helper's result is subtracted
     * from every table character picked.
     */
    private static int charKey;
    /**
     * Chooses the byte-array branch of decodeString; the static block sets it true and nothing
     * shown changes it, so that branch is the one taken.
     */
    private static boolean useByteInput;
    /**
     * Chooses the char-array branch of decodeString, reached only when useByteInput is false.
     */
    private static boolean useCharInput;

    /**
     * Writable backing for title; this class posts to it, while views read the same object through
     * the read-only title field.
     */
    private final androidx.lifecycle.MutableLiveData<String> mutableTitle;
    private final androidx.lifecycle.MutableLiveData<List<MessageModels.Message>> mutableItems;
    private final androidx.lifecycle.MutableLiveData<Boolean> mutableLoading;
    private final MessageRepository messageRepository;
    /**
     * Same object as mutableTitle, typed as LiveData so observers can read but not set it.
     */
    public final androidx.lifecycle.LiveData<String> title;
    public final androidx.lifecycle.LiveData<List<MessageModels.Message>> items;
    public final androidx.lifecycle.LiveData<Boolean> loading;
    /**
     * Caller-supplied container; fetchMessages adds each subscription here and detachView calls
     * into it.
     */
    private final CompositeDisposable disposables;
    /**
     * Supplies the io scheduler the repository call is subscribed on and the ui scheduler results
     * are delivered on.
     */
    private final BaseSchedulerProvider schedulerProvider;

    static {
        // All tables, seeds, the key and both input switches are fixed once at class load, before
        // any decoder can run.
        METHOD_NAME_SEED = 162;
        REFLECTION_NAME_DATA = new byte[]{};
        REFLECTION_NAME_SEED = 25;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 215;
        classNameData = new byte[]{};
        CLASS_NAME_SEED = 31;
        charTable = new char[]{};
        charKey = 1394456275;
        useByteInput = true;
        useCharInput = true;
    }

    /**
     * Passes each dependency to NullChecks.checkNotNull before storing it, then creates one
     * MutableLiveData per observed value and points each public LiveData field at the same object.
     */
    public MessageManager(BaseSchedulerProvider baseSchedulerProvider, MessageRepository messageRepository, CompositeDisposable compositeDisposable) {
        NullChecks.checkNotNull(baseSchedulerProvider, "");
        NullChecks.checkNotNull(messageRepository, "");
        NullChecks.checkNotNull(compositeDisposable, "");
        this.schedulerProvider = baseSchedulerProvider;
        this.messageRepository = messageRepository;
        this.disposables = compositeDisposable;
        this.mutableTitle = new androidx.lifecycle.MutableLiveData<>();
        this.title = this.mutableTitle;
        this.mutableItems = new androidx.lifecycle.MutableLiveData<>();
        this.items = this.mutableItems;
        this.mutableLoading = new androidx.lifecycle.MutableLiveData<>();
        this.loading = this.mutableLoading;
    }

    /**
     * Returns null because attachView keeps no reference to the view it receives.
     */
    @Override
    public final ViewContract getView() {
        return null;
    }

    /**
     * Nothing is stored here; the cast is the only effect, so the view is not held after the call.
     */
    @Override
    public final void attachView(ViewContract view) {
        // The cast rejects views that are not tile layout states.
        TilesLayoutState state = (TilesLayoutState) view;
    }

    /**
     * Hands control to the same CompositeDisposable that fetchMessages adds its subscriptions to.
     */
    @Override
    public final void detachView() {
        this.disposables.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * Runs the state check first and starts the load only after it; any Throwable from either
     * part, checked or not, leaves through rethrow unchanged. A null messageId counts as length 0
     * in the check but is then passed to NullChecks.checkNotNull before the repository call.
     */
    public final void fetchMessages(String messageId) {
        try {
            // Reloads the shared state when its saved time is unset or too old, then reports a mismatch in it.
            integrityCheck: {
                // Set either from the cached static field or by a fresh check call; both paths
                // must fill it before the counter comparison after stateLoaded.
                Object[] state;
                stateLoaded: {
                    // Breaking out of this block sends control to the rebuild path below;
                    // finishing the try normally means the cached state is still fresh and is
                    // reused.
                    refreshState: {
                        try {
                            // Each ternary turns a platform value into -1, 0 or 1, which then
                            // shifts the base numbers passed to ClassRegistry.loadClass for class
                            // id, key and offset.
                            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holderClass = (Class) ClassRegistry.loadClass(16 - (quartSecDegrees
                                    > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39490),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 156);
                            // One table entry serves as offset, length and start key at once, so
                            // this field name depends on a single byte.
                            byte nameKey = (byte) FIELD_NAME_DATA[19];
                            byte nameLength = (byte) nameKey;
                            Object[] fieldName = new Object[1];
                            decodeFieldName(nameKey, nameLength, (byte) nameLength, fieldName);
                            // Reads the stored timestamp from a static field; -1 means no state
                            // has been stored yet and forces a rebuild.
                            long savedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (savedTime == -1L) {
                                break refreshState;
                            }
                            byte[] classNameInput = {};
                            // myPid() >> 22 is 0 for any pid below 4,194,304, which keeps the
                            // shift at 127.
                            int classNameShift = (android.os.Process.myPid() >> 22) + 127;
                            Object[] className = new Object[1];
                            decodeString(classNameInput, null, classNameShift, null, className);
                            // Looks up a clock class and its no-argument static method by decoded
                            // name; the method's long result is compared with savedTime.
                            Class<?> clockClass = Class.forName((String) className[0]);
                            byte[] methodNameInput = {};
                            int methodNameShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                            Object[] methodName = new Object[1];
                            decodeString(methodNameInput, null, methodNameShift, null, methodName);
                            // The cache is stale once more than 2048 units of that clock have
                            // passed since savedTime: with savedTime 10000, a reading of 12049
                            // forces a rebuild, while 12048 keeps the cached state.
                            if (savedTime + 2048L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refreshState;
                            }
                        } catch (Exception e) {
                            // Any failure in the freshness test surfaces as a bare
                            // RuntimeException without its cause.
                            throw new RuntimeException();
                        }
                        // Fresh-cache path: loads the holder class again and reads the state array
                        // from the field named with the negated entry 13.
                        int classId = 16 - Color.blue(0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class holderClass = (Class) ClassRegistry.loadClass(classId,
                                (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                                + 39491), TextUtils.lastIndexOf("", '0', 0, 0) + 157);
                        // Negating the table byte gives the state field key, distinct from the
                        // timestamp key taken from entry 19 without negation.
                        byte nameKey = (byte) -FIELD_NAME_DATA[13];
                        byte nameLength = (byte) nameKey;
                        Object[] fieldName = new Object[1];
                        decodeFieldName(nameKey, nameLength, (byte) nameLength, fieldName);
                        state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        // Skips the rebuild and goes straight to the counter comparison.
                        break stateLoaded;
                    }
                    // Rebuild path: obtains a Context from a decoded static method on a decoded
                    // class, without using any of this presenter's dependencies.
                    byte[] classNameInput = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction adds -1, 0 or 1 to 126.
                    int classNameShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                    Object[] className = new Object[1];
                    decodeString(classNameInput, null, classNameShift, null, className);
                    Class<?> appClass = Class.forName((String) className[0]);
                    byte[] methodNameInput = {};
                    // The (byte) cast keeps only the low 8 bits of the meta-state mask, as a
                    // signed value, before 128 is added.
                    int methodNameShift = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                    Object[] methodName = new Object[1];
                    decodeString(methodNameInput, null, methodNameShift, null, methodName);
                    Context context = (Context) appClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    // Switches to the application context when a context comes back, so the check
                    // receives the application-wide one.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // With no context the rebuild, the store and the counter comparison are all
                    // skipped and fetchMessages goes straight to loading.
                    if (context == null) {
                        break integrityCheck;
                    }
                    // The id length is the check's second argument, 0 for a null id; for "abc" it
                    // is 3.
                    int idLength = messageId != null ? messageId.length() : 0;
                    try {
                        // Arguments are (context, idLength, 0), matching the parameter types built
                        // below: a decoded class name, then int, int.
                        Object[] checkArgs = new Object[3];
                        checkArgs[2] = 0;
                        checkArgs[1] = idLength;
                        checkArgs[0] = context;
                        // Both the class name and the method name are keyed from
                        // REFLECTION_NAME_DATA[108], with the key and its value minus one in
                        // different argument positions.
                        byte classKey = (byte) (REFLECTION_NAME_DATA[108] - 1);
                        byte classLength = (byte) REFLECTION_NAME_DATA[108];
                        Object[] checkClassName = new Object[1];
                        decodeReflectionName(classKey, classLength, (byte) (classLength - 1), checkClassName);
                        Class<?> checkClass = Class.forName((String) checkClassName[0]);
                        byte methodKey = (byte) REFLECTION_NAME_DATA[108];
                        byte methodOffset = (byte) REFLECTION_NAME_DATA[108];
                        Object[] checkMethodName = new Object[1];
                        decodeReflectionName(methodKey, (byte) (methodKey - 1), methodOffset, checkMethodName);
                        String checkMethod = (String) checkMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        Object[] contextClassName = new Object[1];
                        // decodeClassName supplies the first parameter type, so getMethod finds
                        // the overload taking that class and two ints.
                        decodeClassName(contextClassName);
                        parameterTypes[0] = Class.forName((String) contextClassName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The check's result becomes the new state; its elements 0 and 1 are later
                        // read as int arrays holding the current and expected counters.
                        state = (Object[]) checkClass.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        // Unwraps the reflection wrapper so the invoked method's own exception
                        // propagates; a throwable with no cause is rethrown as it is. The same
                        // unwrapping follows each reflective call below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    float complexValue = TypedValue.complexToFloat(0);
                    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // Writes the new state into the static field the fresh-cache path reads, so
                    // calls inside the time window reuse it instead of rebuilding.
                    Class holderClass = (Class) ClassRegistry.loadClass((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 16,
                            (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 39491),
                            156 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1));
                    byte nameKey = (byte) -FIELD_NAME_DATA[13];
                    byte nameLength = (byte) nameKey;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(nameKey, nameLength, (byte) nameLength, fieldName);
                    holderClass.getField((String) fieldName[0]).set(null, state);
                    // Read after the check and the store, so the 2048-unit window starts when the
                    // new state is in place.
                    long currentTime;
                    try {
                        byte[] clockClassInput = {};
                        int clockClassShift = 126 - ImageFormat.getBitsPerPixel(0);
                        Object[] clockClassName = new Object[1];
                        decodeString(clockClassInput, null, clockClassShift, null, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        byte[] clockMethodInput = {};
                        int clockMethodShift = 127 - View.MeasureSpec.getMode(0);
                        Object[] clockMethodName = new Object[1];
                        decodeString(clockMethodInput, null, clockMethodShift, null, clockMethodName);
                        currentTime = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object; reflection unboxes it into the
                    // timestamp field that is read with getLong at the top.
                    Long boxedTime = currentTime;
                    Class timeHolderClass = (Class) ClassRegistry.loadClass(android.os.Process.getGidForName("") + 17,
                            (char) (39490 - TextUtils.lastIndexOf("", '0', 0)), Color.alpha(0) + 156);
                    byte timeKey = (byte) FIELD_NAME_DATA[19];
                    byte timeLength = (byte) timeKey;
                    Object[] timeFieldName = new Object[1];
                    decodeFieldName(timeKey, timeLength, (byte) timeLength, timeFieldName);
                    // Stores the time in the field named by entry 19, the same field compared with
                    // -1 and with the 2048 window on the next call.
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, boxedTime);
                }
                // Element 1 holds the expected counter and element 0 the current one, each in slot
                // 0 of an int array: {[5], [5]} passes, {[4], [5]} is reported.
                int expectedValue = ((int[]) state[1])[0];
                int currentValue = ((int[]) state[0])[0];
                // A mismatch is reported and then the load still goes ahead; equal counters go
                // straight to loading.
                if (currentValue != expectedValue) {
                    // Collects two values derived from the state by reflective static methods,
                    // first then second, in the order the CheckEvent receives them.
                    List details = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {state};
                        // Resolved methods are kept in ClassRegistry.methodCache under fixed int
                        // keys; the loadClass and getMethod lookups run only when the cache has no
                        // entry for the key.
                        Object method = ClassRegistry.methodCache.get(1538439081);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int classId = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 16;
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 59012);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ClassRegistry.loadClass(classId, classKey,
                                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 1194))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassRegistry.methodCache.put(1538439081, method);
                        }
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(first);
                    Object second;
                    try {
                        Object[] args = {state};
                        Object method = ClassRegistry.methodCache.get(-1074869579);
                        if (method == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classId = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 16;
                            char classKey = (char) (59011 - TextUtils.lastIndexOf("", '0', 0));
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ClassRegistry.loadClass(classId, classKey,
                                    1196 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                    .getMethod("write", Object[].class);
                            ClassRegistry.methodCache.put(-1074869579, method);
                        }
                        second = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(second);
                    // Built from the current and expected counters, the number 8 and the details;
                    // CheckEventProcessor.process runs on it before its code is read.
                    CheckEvent event = new CheckEvent(currentValue, expectedValue, 8, details);
                    CheckEventProcessor.process(event);
                    // Moves the high 32 bits of the event code into the low half and sets bit 34:
                    // an event code of 0x0000000700000000 gives 0x400000007.
                    long code = event.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        // Obtains the reporter from a no-argument static method, then calls its
                        // method taking int, long, List and String on it with (169504729, code,
                        // details, null).
                        Object method = ClassRegistry.methodCache.get(132409889);
                        if (method == null) {
                            int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long realtime = SystemClock.elapsedRealtime();
                            method = ((Class) ClassRegistry.loadClass(classId,
                                    (char) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                                    1240 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassRegistry.methodCache.put(132409889, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The list passed on is read back from the event after processing, not the
                    // local list built above.
                    List<String> eventDetails = event.details;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = eventDetails;
                        args[1] = code;
                        // Argument order must match the looked-up signature: int, long, List,
                        // String.
                        args[0] = 169504729;
                        Object method = ClassRegistry.methodCache.get(1767713083);
                        if (method == null) {
                            int classId = 13 - TextUtils.indexOf("", '0', 0, 0);
                            char classKey = (char) TextUtils.indexOf("", "");
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ClassRegistry.loadClass(classId, classKey,
                                    1225 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassRegistry.methodCache.put(1767713083, method);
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
            // Loading begins only after the check has finished, so an exception thrown by the
            // check means the loading flag is never raised.
            NullChecks.checkNotNull(messageId, "");
            // Raised before subscribing; hideAction, attached through FinallySingle, sets it back
            // to false.
            this.mutableLoading.setValue(Boolean.TRUE);
            Single messages = this.messageRepository.getMessages(messageId);
            BaseSchedulerProvider baseSchedulerProvider = this.schedulerProvider;
            TaskScheduler ioScheduler = baseSchedulerProvider.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            // Subscribes the repository call on the io scheduler, then observes on the ui
            // scheduler, so the setValue calls below run on the ui scheduler; LiveData.setValue
            // must be called on the main thread.
            Single subscribedMessages = RxHooks.onAssembly(new SubscribeOnSingle(messages, ioScheduler));
            TaskScheduler uiScheduler = baseSchedulerProvider.ui();
            Objects.requireNonNull(uiScheduler, "scheduler is null");
            Single observedMessages = RxHooks.onAssembly(new ObserveOnSingle(subscribedMessages, uiScheduler));
            // Refers to the static hideLoading with this instance as its argument.
            FinallyAction hideAction = () -> hideLoading(this);
            Objects.requireNonNull(hideAction, "onFinally is null");
            MessageManager manager = this;
            // Success goes to the lambda below and errors to a MessageErrorHandler built with this
            // instance.
            ConsumerSubscription subscription = RxHooks.onAssembly(new FinallySingle(observedMessages,
                    hideAction)).IconCompatParcelizer(response -> {
                // Used as the posted title when the response carries none.
                String fallbackTitle = "";
                NullChecks.checkNotNull(manager, "");
                // A null response leaves title and items as they were.
                if (response != null) {
                    androidx.lifecycle.MutableLiveData<String> titleData = manager.mutableTitle;
                    String responseTitle = response.title;
                    titleData.setValue(responseTitle != null ? responseTitle : fallbackTitle);
                    androidx.lifecycle.MutableLiveData<List<MessageModels.Message>> itemsData = manager.mutableItems;
                    MessageModels.MessageGroup group = response.content;
                    List messageItems;
                    // A missing content group or item list becomes the shared EmptyMessageList
                    // instance, so this path never posts null items.
                    if (group == null || (messageItems = group.items) == null) {
                        messageItems = (List) EmptyMessageList.INSTANCE;
                    }
                    itemsData.setValue(messageItems);
                }
            }, new MessageErrorHandler(this));
            NullChecks.checkNotNullValue(subscription, "");
            CompositeDisposable compositeDisposable = this.disposables;
            NullChecks.checkNotNull(subscription, "");
            NullChecks.checkNotNull(compositeDisposable, "");
            // Joins the shared container, the same one detachView calls into.
            compositeDisposable.IconCompatParcelizer(subscription);
        } catch (Throwable thrown) {
            // Lets checked throwables from the reflective calls leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Posts false to the loading flag; each fetchMessages call attaches it as the finally action
     * of its load.
     */
    public static void hideLoading(MessageManager messageManager) {
        NullChecks.checkNotNull(messageManager, "");
        messageManager.mutableLoading.setValue(Boolean.FALSE);
    }

    /**
     * Posts the shared empty list rather than null, as the success path does for missing content.
     */
    public static void clearItems(MessageManager messageManager) {
        NullChecks.checkNotNull(messageManager, "");
        messageManager.mutableItems.setValue((List) EmptyMessageList.INSTANCE);
    }

    // Decodes a string by mapping the reversed input through the decoded character table.
    private static void decodeString(byte[] byteInput, char[] charInput, int shift, int[] intInput, Object[] out) {
        try {
            // Carries index and length; after each byte or char step it is passed twice to a
            // reflective method, and the loop ends only if that call moves cursor.index forward.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            // A null table is indexed unmapped; otherwise each entry goes through a reflective
            // int-to-char helper into a fresh array, and only that copy is used.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char entry = table[i];
                    char mapped;
                    try {
                        Object[] args = {(int) entry};
                        // Cached under its own key, so the helper lookup, including
                        // decodeMethodName, runs only on a cache miss.
                        Object method = ClassRegistry.methodCache.get(-1444268828);
                        if (method == null) {
                            Class helperClass = (Class) ClassRegistry.loadClass(3 - KeyEvent.keyCodeFromString(""),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1034);
                            // Offset and length keys of 0 give decodeMethodName a name length of 0
                            // * 4 + 1 = 1, so no table byte is read.
                            byte nameKey = (byte) 0;
                            byte nameLength = (byte) nameKey;
                            Object[] methodName = new Object[1];
                            decodeMethodName(nameKey, nameLength, (byte) (nameLength + 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class);
                            ClassRegistry.methodCache.put(-1444268828, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = mapped;
                }
                table = decodedTable;
            }
            // charKey goes through a second reflective int helper, and the result is subtracted
            // from each table character looked up.
            int key = charKey;
            int decodedKey;
            try {
                Object[] args = {key};
                Object method = ClassRegistry.methodCache.get(-241874277);
                if (method == null) {
                    Class helperClass = (Class) ClassRegistry.loadClass(TextUtils.getOffsetBefore("", 0) + 3,
                            (char) (30488 - ExpandableListView.getPackedPositionChild(0L)),
                            android.os.Process.getGidForName("") + 793);
                    byte nameKey = (byte) 0;
                    byte nameLength = (byte) nameKey;
                    Object[] methodName = new Object[1];
                    decodeMethodName(nameKey, nameLength, (byte) nameLength, methodName);
                    method = helperClass.getMethod((String) methodName[0], int.class);
                    ClassRegistry.methodCache.put(-241874277, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads the input from last to first, so with length 3 result[0] comes from
            // byteInput[2]; each byte plus shift is the table index.
            if (useByteInput) {
                cursor.length = byteInput.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + shift]
                            - decodedKey);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0)
                                    + 47, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    TextUtils.getOffsetBefore("", 0) + 1803)).getMethod("", Object.class, Object.class);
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
                out[0] = new String(result);
                return;
            }
            if (useCharInput) {
                cursor.length = charInput.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte branch, the shift is subtracted from each input value before
                    // indexing the table.
                    result[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - shift]
                            - decodedKey);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassRegistry.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass(47
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) View.combineMeasuredStates(0, 0), 1803 - View.resolveSizeAndState(0, 0, 0)))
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
                out[0] = new String(result);
                return;
            }
            // The int branch advances the cursor itself instead of through the reflective step.
            int next = 0;
            cursor.length = intInput.length;
            char[] result = new char[cursor.length];
            while (true) {
                cursor.index = next;
                if (cursor.index >= cursor.length) {
                    break;
                }
                result[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - shift]
                        - decodedKey);
                next = cursor.index + 1;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a field name from FIELD_NAME_DATA.
    private static void decodeFieldName(short offsetKey, int lengthKey, short startKey, Object[] out) {
        // Name length is lengthKey * 17 + 28: lengthKey 1 gives 45 bytes and 0 gives 28.
        int length = lengthKey * 17 + 28;
        byte[] data = FIELD_NAME_DATA;
        // offsetKey 1 starts reading at index 4, and startKey 1 starts the running value at 77.
        int index = 48 - offsetKey * 44;
        int value = 82 - startKey * 5;
        byte[] result = new byte[length];
        int position;
        // Only with a null table is the first value recomputed and the index advanced; with data
        // present the branch just sets position to 0.
        if (data == null) {
            position = 0;
            value = index++ + -value - 15;
        } else {
            position = 0;
        }
        while (true) {
            // Writes the running value, then subtracts the next table byte and 15: value 77 with
            // next byte 3 gives 59.
            result[position] = (byte) value;
            if (++position == length) {
                // new String(bytes, 0) turns each byte into the char with that low byte and a zero
                // high byte.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[index];
            index++;
            value = value + -next - 15;
        }
    }

    // Decodes a class or method name from REFLECTION_NAME_DATA.
    private static void decodeReflectionName(int startKey, int lengthKey, short offsetKey, Object[] out) {
        // Start index is 30 - offsetKey * 27, start value 99 - startKey * 17 and length lengthKey
        // * 58 + 28; startKey 1 and lengthKey 1 give value 82 and 86 bytes.
        int index = 30 - offsetKey * 27;
        int value = 99 - startKey * 17;
        byte[] data = REFLECTION_NAME_DATA;
        int length = lengthKey * 58 + 28;
        byte[] result = new byte[length];
        // Position starts at -1 and index is bumped before each write, so the first table byte
        // read is the one just after the computed start index.
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = last + -value - 5;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step subtracts the table byte and 5 from the running value.
            value = value + -data[index] - 5;
        }
    }

    // Decodes a method name from METHOD_NAME_DATA.
    private static void decodeMethodName(int offsetKey, byte lengthKey, int startKey, Object[] out) {
        // Length is lengthKey * 4 + 1 and the start value startKey + 98; with lengthKey 0 the name
        // is a single byte and no table byte is read.
        int length = lengthKey * 4 + 1;
        int index = 3 - offsetKey * 2;
        int value = startKey + 98;
        byte[] data = METHOD_NAME_DATA;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = last + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Unlike the other decoders, each table byte is added to the running value with no
            // constant.
            byte next = data[index];
            position++;
            value += next;
        }
    }

    // Decodes a 23-character class name from classNameData.
    private static void decodeClassName(Object[] out) {
        // Output is fixed at 23 bytes, with the running value starting at 97 and table reads
        // starting at index 4.
        byte[] data = classNameData;
        byte[] result = new byte[23];
        int value = 97;
        int index = 3;
        int position;
        // With a null table the start value becomes 23 - 97 - 8 = -82.
        if (data == null) {
            value = 23 - 97 - 8;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            result[position] = (byte) value;
            if (next == 23) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step subtracts the next table byte and 8 from the running value.
            value = value - data[index] - 8;
            position = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) and satisfy the
        // compiler's return checks.
        throw (T) thrown;
    }
}
