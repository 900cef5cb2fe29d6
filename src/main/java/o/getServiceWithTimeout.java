/*
 * Serves as a coroutine base class that carries its own context, turns resume values into
 * completion states and starts a body in one of four modes. The constructor links the parent Api
 * element from the given context, then stores that context plus this object; getContext,
 * getContextReference and getNameString all read that stored context. Resuming goes through
 * write(Object), which turns the value into a state, completes once and passes the state to read,
 * which hands it to handleCompletion; completeWith splits states between the two onResult hooks.
 * The no-argument write builds the cancellation message, and first reads or refreshes a static
 * Object[] held on a reflectively resolved class, comparing two counts in it and reporting through
 * reflected methods when they differ. Three private decoders build member names from the static
 * byte tables, and a fourth mixes char pairs through a reflected helper.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class getServiceWithTimeout<T> extends Api$AnyClientKey implements setExtraLinkedCardNumbers<T>, getRemoteResource {
    public static final int keyA;
    /**
     * Delta table read by decodeTableA, and also indexed directly in write() to derive decoder
     * arguments, so its entries and their positions must stay in step with those callers.
     */
    public static final byte[] tableA;
    public static final int keyB;
    private static byte[] tableB;
    public static final int seedA;
    /**
     * Round keys for the char-pair decoder: charB and charC are XORed with a long constant and cut
     * to 16 bits before mixing, while charD and charA are passed unchanged as the helper's fourth
     * argument.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    /**
     * Delta table read by decodeTableM.
     */
    public static final byte[] emptyBytes;

    /**
     * Set once in the constructor to the parent context plus this coroutine, and returned by both
     * getContext and getContextReference.
     */
    public final AvailabilityCallback context;

    static {
        keyA = 241;
        tableA = new byte[]{};
        keyB = 56;
        tableB = new byte[]{};
        seedA = 228;
        charA = 5196;
        charB = 27670;
        charC = 28739;
        charD = 29280;

        emptyBytes = new byte[] {};
    }

    /**
     * The started flag goes to the superclass. When active is true, the Api element stored under
     * Api.key in the parent context is cast and passed to read before this.context is assigned, so
     * that call runs while the field is still null.
     */
    public getServiceWithTimeout(AvailabilityCallback parentContext, boolean active, boolean started) {
        super(started);
        if (active) {
            read((Api) parentContext.get((AvailabilityCallback.write) Api.key));
        }

        // Adds this object to the parent context, so lookups in the stored context also find this
        // coroutine itself.
        this.context = parentContext.plus((AvailabilityCallback) this);
    }

    @Override
    public final AvailabilityCallback getContext() {
        return this.context;
    }

    @Override
    public final AvailabilityCallback getContextReference() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    /**
     * Returns the text from getGooglePlayServicesAvailabilityRecoveryIntent.read(this) followed by
     * " was cancelled". Before that it gets prevRemoteInputs, either from a static field or by
     * reloading and storing it. Any Throwable, including checked ones raised by reflection, leaves
     * through rethrow unwrapped.
     */
    @Override
    protected final String write() {
        try {
            Object[] prevRemoteInputs;
            // The cached block either reads the stored array and breaks out of resolved, or breaks
            // out of cached so that the reload code that follows runs and stores a fresh array and
            // timestamp.
            resolved: {
                byte timeFieldKey;
                byte timeFieldLength;
                byte timeFieldIndex;
                // Reuses the stored state while its timestamp is set and recent enough, otherwise reloads it.
                cached: {
                    try {
                        // For the library return values here, convertQuartSecToDecDegrees(0) gives
                        // 0.0 and a jump-tap timeout below 65536 shifts to 0. With a positive
                        // zoom-controls timeout the arguments are 34, 10499 and 119, the same
                        // triple the later holder lookups compute by other routes.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holderClass = (Class) keySet.resolveClass(34
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 10498),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 119);
                        // Gives key 5, length 0 and index 0, so decodeTableA makes a 4-byte name
                        // starting at value 114 and reads table entries 4 to 6. These three bytes
                        // are reused after the reload to write the same field, so they must stay
                        // assigned before any break out of cached.
                        timeFieldKey = (byte) 5;
                        timeFieldLength = (byte) (timeFieldKey - 5);
                        timeFieldIndex = (byte) timeFieldLength;
                        Object[] timeFieldName = new Object[1];
                        decodeTableA(timeFieldKey, timeFieldLength, timeFieldIndex, timeFieldName);
                        long prevTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
                        // A stored value of -1 means no timestamp has been recorded yet, so the
                        // reload path runs.
                        if (prevTime == -1L) {
                            break cached;
                        }
                        // resolveOpacity(0, 0) returns 0 because both opacities match, so the
                        // class name length is 22. A positive uptime makes the method name length
                        // 15. The reload path reaches the same 22 and 15 through Color.alpha(0)
                        // and getPackedPositionType(0).
                        int clockClassLength = Drawable.resolveOpacity(0, 0) + 22;
                        char[] clockClassChars = {};
                        Object[] clockClassName = new Object[1];
                        write(clockClassLength, clockClassChars, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        long uptime = SystemClock.uptimeMillis();
                        int clockMethodLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14;
                        char[] clockMethodChars = {};
                        Object[] clockMethodName = new Object[1];
                        write(clockMethodLength, clockMethodChars, clockMethodName);
                        // The cache counts as stale only when the stored value plus 1867 is
                        // strictly less than the clock value. With prevTime 10000, a clock of
                        // 11867 keeps the cache and 11868 forces a reload.
                        if (prevTime + 1867L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                            break cached;
                        }
                    } catch (Exception e) {
                        // Any reflection failure in the freshness check becomes a RuntimeException
                        // with no cause attached.
                        throw new RuntimeException();
                    }
                    // TextUtils.lastIndexOf on an empty string returns -1, so the arguments become
                    // 34, 10499 and 119: the same holder class the reload path writes to.
                    Class inputsHolderClass = (Class) keySet.resolveClass(33 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (10498 - TextUtils.lastIndexOf("", '0')), Color.argb(0, 0, 0, 0) + 119);
                    byte[] table = tableA;
                    // Field-name arguments come from tableA entries 38 and 4 with a fixed key of
                    // 42. The reload path uses the identical triple, so reads and writes target
                    // the same field.
                    byte inputsFieldLength = (byte) (table[38] - 1);
                    byte inputsFieldIndex = (byte) table[4];
                    Object[] inputsFieldName = new Object[1];
                    decodeTableA((byte) 42, inputsFieldLength, inputsFieldIndex, inputsFieldName);
                    prevRemoteInputs = (Object[]) inputsHolderClass.getField((String) inputsFieldName[0]).get(null);
                    break resolved;
                }
                // The reload starts by getting an int token from a static one-argument method
                // called with this coroutine. Wrapped invocation errors are unwrapped through
                // getCause so the original Throwable propagates.
                int token;
                try {
                    Object[] tokenArgs = {this};
                    // Both name lengths come from tableB entry 5 minus one. The class name starts
                    // at that same length, and the method name starts at tableB entry 5 itself.
                    byte classNameLength = (byte) (tableB[5] - 1);
                    byte classNameStart = (byte) classNameLength;
                    Object[] className = new Object[1];
                    decodeTableB(classNameLength, classNameStart, (byte) classNameStart, className);
                    Class<?> tokenClass = Class.forName((String) className[0]);
                    byte methodNameLength = (byte) (tableB[5] - 1);
                    byte methodNameStart = (byte) tableB[5];
                    Object[] methodName = new Object[1];
                    decodeTableB(methodNameLength, methodNameStart, (byte) methodNameStart, methodName);
                    // The result is unboxed from Integer, so a null return from the reflected
                    // method throws NullPointerException here.
                    token = (Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    Object[] inputsArgs = {token};
                    // methodCache is keyed by a fixed int. The first call resolves the Method and
                    // stores it, and later calls skip the lookup and name decoding. The other
                    // reflected calls in this class follow the same pattern.
                    Object prevMethods = keySet.methodCache.get(332683348);
                    if (prevMethods == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // A pid below 4194304 shifts to 0, so with a positive zoom timeout the
                        // arguments are again 34, 10499 and 119.
                        Class inputsClass = (Class) keySet.resolveClass(35
                                - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                (char) (10499 - (android.os.Process.myPid() >> 22)),
                                119 - TextUtils.getOffsetBefore("", 0));
                        byte methodKey = (byte) (tableA[22] - 1);
                        byte methodLength = (byte) tableA[22];
                        // keyB & 0xe0 is 56 & 224 = 32, so decodeTableA starts reading at position
                        // 36.
                        byte methodIndex = (byte) (keyB & 0xe0);
                        Object[] methodName = new Object[1];
                        decodeTableA(methodKey, methodLength, methodIndex, methodName);
                        prevMethods = inputsClass.getMethod((String) methodName[0], int.class);
                        keySet.methodCache.put(332683348, prevMethods);
                    }
                    // The cached static method takes the token as an int and returns the array
                    // that replaces the stored state.
                    prevRemoteInputs = (Object[]) ((Method) prevMethods).invoke(null, inputsArgs);
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
                Class inputsHolderClass = (Class) keySet.resolveClass(34
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (Color.argb(0, 0, 0, 0) + 10499),
                        119 - ExpandableListView.getPackedPositionGroup(0L));
                byte[] table = tableA;
                byte inputsFieldLength = (byte) (table[38] - 1);
                byte inputsFieldIndex = (byte) table[4];
                Object[] inputsFieldName = new Object[1];
                decodeTableA((byte) 42, inputsFieldLength, inputsFieldIndex, inputsFieldName);
                // The fresh array is stored before the timestamp, so a failure in the clock read
                // leaves the old timestamp and a later call reloads again.
                inputsHolderClass.getField((String) inputsFieldName[0]).set(null, prevRemoteInputs);
                long currentTime;
                try {
                    int clockClassLength = Color.alpha(0) + 22;
                    char[] clockClassChars = {};
                    Object[] clockClassName = new Object[1];
                    write(clockClassLength, clockClassChars, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodLength = 15 - ExpandableListView.getPackedPositionType(0L);
                    char[] clockMethodChars = {};
                    Object[] clockMethodName = new Object[1];
                    write(clockMethodLength, clockMethodChars, clockMethodName);
                    currentTime = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed to Long because Field.set needs an Object; reflection unwraps it for a
                // primitive long field.
                Long prevResult = currentTime;
                // A touch slop below 256 shifts to 0, giving 34. With a positive zoom timeout the
                // third argument is 120 - 1 = 119, matching the other holder lookups.
                int holderIndex = (ViewConfiguration.getTouchSlop() >> 8) + 34;
                char holderSeed = (char) (10499 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class timeHolderClass = (Class) keySet.resolveClass(holderIndex, holderSeed,
                        120 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                Object[] timeFieldName = new Object[1];
                decodeTableA(timeFieldKey, timeFieldLength, timeFieldIndex, timeFieldName);
                // The timestamp is written last, so the cache becomes valid only once both the
                // array and the time are stored.
                timeHolderClass.getField((String) timeFieldName[0]).set(null, prevResult);
            }

            // The array must hold an int[] at index 1 and index 0 and a String at index 2.
            // Otherwise these casts or the index at 2 throw, and the exception leaves through
            // rethrow.
            int cancellationCount = ((int[]) prevRemoteInputs[1])[0];
            int cleanupCount = ((int[]) prevRemoteInputs[0])[0];

            // Equal counts skip the report entirely, and the method goes straight to building the
            // message.
            if (cleanupCount != cancellationCount) {
                List<String> names = new ArrayList<>();
                names.add((String) prevRemoteInputs[2]);
                // The record carries the cleanup count, the cancellation count, the constant 16
                // and a one-element list holding the string from index 2. onYesButton.read
                // processes it before its packed value is read.
                entrySet set = new entrySet(cleanupCount, cancellationCount, 16, names);
                onYesButton.read(set);
                // The shift binds before the mask and the OR comes last, so the low half holds the
                // upper 32 bits of the packed value and bits 33 and 34 are set. For a packed value
                // of 0x0000000500000000 the result is 0x600000005.
                long dashLong = set.getPacked() >> 32 & 0xffffffffL | 0x600000000L;

                Object dash;

                try {
                    Object invoker = keySet.methodCache.get(132409889);

                    if (invoker == null) {
                        invoker = ((Class) keySet.resolveClass(TextUtils.getCapsMode("", 0, 0) + 17,
                                (char) Drawable.resolveOpacity(0, 0),
                                1239 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, invoker);
                    }

                    // A null argument array is accepted for a no-argument static method; the
                    // returned object is the receiver of the report call below.
                    dash = ((Method) invoker).invoke(null, null);
                } catch (Throwable th5) {
                    Throwable cause3 = th5.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th5;
                }

                List<String> fullType = set.write;

                try {
                    // Argument order matches the reflected signature int, long, List, String: the
                    // fixed int, dashLong, the record's name list, and a null string.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = fullType;
                    reportArgs[1] = dashLong;
                    reportArgs[0] = 664265299;
                    Object invoker1 = keySet.methodCache.get(1767713083);

                    if (invoker1 == null) {
                        // For a non-negative thread time the third argument is 1 + 1224 = 1225.
                        int itemsIndex = 14 - KeyEvent.getDeadChar(0, 0);
                        char itemsChar = (char) KeyEvent.normalizeMetaState(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        invoker1 = ((Class) keySet.resolveClass(itemsIndex, itemsChar,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1224))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        keySet.methodCache.put(1767713083, invoker1);
                    }

                    ((Method) invoker1).invoke(dash, reportArgs);
                } catch (Throwable th6) {
                    Throwable cause4 = th6.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th6;
                }
            }

            return getGooglePlayServicesAvailabilityRecoveryIntent.read((Object) this) + " was cancelled";
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A getApkVersion state is routed to the two-argument hook with its write field and a flag
     * that is true when _handled is non-zero. Any other state is cast unchecked to T and passed to
     * the value hook, so a mismatched type would only fail where T is used.
     */
    @Override
    protected final void completeWith(Object state) {
        if (state instanceof getApkVersion) {
            getApkVersion likedCardsList = (getApkVersion) state;
            onResult(likedCardsList.write, likedCardsList._handled != 0);
            return;
        }
        onResult((T) state);
    }

    @Override
    public final void write(Object value) {
        Object state = completeOnce(GooglePlayServicesIncorrectManifestValueException.toState(value, null));

        if (state == Api$AnyClient.read) {
            return;
        }

        read(state);
    }

    /**
     * Protected and non-final, so subclasses can replace how a completed state reaches
     * handleCompletion.
     */
    protected void read(Object other) {
        handleCompletion(other);
    }

    /**
     * Empty hooks called only from completeWith; subclasses override them to observe a value or a
     * throwable.
     */
    protected void onResult(T val) {
    }

    protected void onResult(Throwable throwable, boolean log) {
    }

    @Override
    public final void handleException(Throwable likedCardsList) {
        getConnectionStatusCode.read(this.context, likedCardsList);
    }

    @Override
    public String getNameString() {
        // The prefix is added only when debug is enabled and the context has a
        // GooglePlayServicesMissingManifestValueException element. The name comes from the
        // getExpectedVersion element, or is "coroutine" when that element or its name is null.
        // With no name and id 7 the result is "\"coroutine#7\":" followed by the superclass name.
        AvailabilityCallback getKey = this.context;
        boolean debugEnabled = GooglePlayServicesUtil.isDebugEnabled();
        String baseContext = null;

        if (debugEnabled) {
            GooglePlayServicesMissingManifestValueException newForLibrary = (GooglePlayServicesMissingManifestValueException) getKey.get((AvailabilityCallback.write) GooglePlayServicesMissingManifestValueException.key);

            if (newForLibrary != null) {
                getExpectedVersion version = (getExpectedVersion) getKey.get((AvailabilityCallback.write) getExpectedVersion.key);
                String coroutineName;
                if (version == null || (coroutineName = version.name) == null) {
                    coroutineName = "coroutine";
                }

                baseContext = coroutineName + '#' + newForLibrary.id;
            }
        }

        if (baseContext == null) {
            return super.getNameString();
        }

        return "\"" + baseContext + "\":" + super.getNameString();
    }

    /**
     * The mode's ordinal is mapped through a lookup table to cases 1 to 4. Case 1 starts path
     * cancellably. Case 2 creates the coroutine, intercepts it and resumes it with Unit. Case 3
     * runs path at once on the calling thread. Case 4 does nothing, and any other mapped value
     * throws NoWhenBranchMatchedException.
     */
    public final <R> void write(getRemoteContext onCancellationConstructor, R start, Function2<? super R, ? super setExtraLinkedCardNumbers<? super T>, ? extends Object> path) {
        setExtraLinkedCardNumbers cancellable = (setExtraLinkedCardNumbers) this;

        switch (getRemoteContext.Mapping.ordinals[onCancellationConstructor.ordinal()]) {
            case 1:
                setPartialReference.startCancellable(path, start, cancellable, null);
                break;
            case 2: {
                AnalyticsDatabase_Impl.write(path, "");
                AnalyticsDatabase_Impl.write(cancellable, "");
                setExtraLinkedCardNumbers intercepted = OfferView.intercepted(OfferView.createCoroutine(path, start, cancellable));
                setPolicy.write companion = setPolicy.companion;
                intercepted.write(setPolicy.write(Unit.INSTANCE));
                return;
            }
            case 3: {
                AnalyticsDatabase_Impl.write(cancellable, "");
                Object result;
                try {
                    AvailabilityCallback sendCallbackForResult = cancellable.getContext();
                    // Returns the earlier thread state; the finally block restores it even when
                    // path throws, so the calling thread is not left switched.
                    Object previousState = ThreadContextSwitch.write(sendCallbackForResult, null);
                    try {
                        // path is cast to a two-argument function and called with start and this
                        // coroutine as its completion.
                        result = ((Function2) AppHelper.castToArity(path, 2)).invoke(start, cancellable);
                    } finally {
                        ThreadContextSwitch.restore(sendCallbackForResult, previousState);
                    }
                } catch (Throwable throwable) {
                    setPolicy.write companion = setPolicy.companion;
                    AnalyticsDatabase_Impl.write(throwable, "");
                    // A thrown exception is wrapped in setPolicy.CustomActionResultReceiver and
                    // passed to write(Object), so the coroutine completes with a failure instead
                    // of the throwable escaping the start call.
                    cancellable.write(setPolicy.write(new setPolicy.CustomActionResultReceiver(throwable)));
                    return;
                }
                // A COROUTINE_SUSPENDED result means path resumes this coroutine later, so only a
                // direct result is passed to write(Object) here.
                if (result != setValues.COROUTINE_SUSPENDED) {
                    setPolicy.write companion = setPolicy.companion;
                    cancellable.write(setPolicy.write(result));
                    return;
                }
                return;
            }
            case 4:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Decodes char pairs in 16 rounds, each half mixed by a reflectively resolved helper.
    private static void write(int length, char[] encoded, Object[] out) {
        try {
            sendNotificationReceived cursor = new sendNotificationReceived();
            char[] decoded = new char[encoded.length];
            cursor.read = 0;
            char[] modeIterator = new char[2];
            while (cursor.read < encoded.length) {
                modeIterator[0] = encoded[cursor.read];
                modeIterator[1] = encoded[cursor.read + 1];
                // sum falls by 40503 after each of the 16 rounds and can go negative: 58224 at
                // round 0, 17721 at round 1 and -22782 at round 2.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = modeIterator[1];
                    // Addition binds tighter than XOR, so this is (first + sum) XOR ((first << 4)
                    // + key), where key is the low 16 bits of charB XOR the long constant.
                    int mixedFirst = modeIterator[0] + sum
                            ^ (modeIterator[0] << 4) + (char) (int) (charB ^ 0xfe5ade8a366e18a9L);
                    int shiftedFirst = modeIterator[0] >>> 5;
                    char keyFirst = charD;
                    char newSecond;
                    try {
                        Object[] modeVarParams = new Object[4];
                        // The helper receives the old second char, the mixed value, the first char
                        // shifted right by 5, and the key, and it returns the new second char.
                        modeVarParams[3] = (int) keyFirst;
                        modeVarParams[2] = shiftedFirst;
                        modeVarParams[1] = mixedFirst;
                        modeVarParams[0] = (int) second;
                        // Both halves of a round share cache key 1552467300, so the Method
                        // resolved by whichever block runs first serves both.
                        Object prevModeVarParams = keySet.methodCache.get(1552467300);
                        if (prevModeVarParams == null) {
                            Class modeVarParamsClass = (Class) keySet.resolveClass(2 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (-16777216 - Color.rgb(0, 0, 0)), 963 - KeyEvent.getDeadChar(0, 0));
                            byte nameKey = (byte) -1;
                            byte nameLength = (byte) (nameKey + 1);
                            Object[] varParamsMapping = new Object[1];
                            decodeTableM(nameKey, nameLength, (byte) nameLength, varParamsMapping);
                            prevModeVarParams = modeVarParamsClass.getMethod((String) varParamsMapping[0], int.class, int.class, int.class, int.class);
                            keySet.methodCache.put(1552467300, prevModeVarParams);
                        }
                        newSecond = (Character) ((Method) prevModeVarParams).invoke(null, modeVarParams);
                    } catch (Throwable category) {
                        Throwable cause = category.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw category;
                    }
                    // The second char is replaced before the first half is computed, so the first
                    // char's update depends on the new second char; swapping these steps changes
                    // every output.
                    modeIterator[1] = newSecond;
                    char first = modeIterator[0];
                    int mixedSecond = modeIterator[1] + sum
                            ^ (modeIterator[1] << 4) + (char) (int) (charC ^ 0xfe5ade8a366e18a9L);
                    int shiftedSecond = modeIterator[1] >>> 5;
                    char keySecond = charA;
                    char newFirst;
                    try {
                        Object[] modeVarParams2 = new Object[4];
                        modeVarParams2[3] = (int) keySecond;
                        modeVarParams2[2] = shiftedSecond;
                        modeVarParams2[1] = mixedSecond;
                        modeVarParams2[0] = (int) first;
                        Object prevModeVarParams2 = keySet.methodCache.get(1552467300);
                        if (prevModeVarParams2 == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class modeVarParamsClass = (Class) keySet.resolveClass(3
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    962 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte nameKey = (byte) -1;
                            byte nameLength = (byte) (nameKey + 1);
                            Object[] varParamsMapping = new Object[1];
                            decodeTableM(nameKey, nameLength, (byte) nameLength, varParamsMapping);
                            prevModeVarParams2 = modeVarParamsClass.getMethod((String) varParamsMapping[0], int.class, int.class, int.class, int.class);
                            keySet.methodCache.put(1552467300, prevModeVarParams2);
                        }
                        newFirst = (Character) ((Method) prevModeVarParams2).invoke(null, modeVarParams2);
                    } catch (Throwable cause) {
                        Throwable cause2 = cause.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw cause;
                    }
                    modeIterator[0] = newFirst;
                    sum -= 40503;
                }

                // After all 16 rounds the mixed pair is written back at the same two positions it
                // was read from.
                decoded[cursor.read] = modeIterator[0];
                decoded[cursor.read + 1] = modeIterator[1];

                // Advances the cursor to the next pair.
                try {
                    // The loop has no other increment, so it ends only if this reflected call
                    // moves cursor.read forward to encoded.length.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object prevModeVarParams = keySet.methodCache.get(-892241947);

                    if (prevModeVarParams == null) {
                        int modeMappingIndex = 18 - (android.os.Process.myPid() >> 22);
                        char modeMappingChar = (char) (7110 - Drawable.resolveOpacity(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        prevModeVarParams = ((Class) keySet.resolveClass(modeMappingIndex, modeMappingChar,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 65))
                                .getMethod("", Object.class, Object.class);
                        keySet.methodCache.put(-892241947, prevModeVarParams);
                    }

                    ((Method) prevModeVarParams).invoke(null, advanceArgs);
                } catch (Throwable threadLocal) {
                    Throwable cause4 = threadLocal.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw threadLocal;
                }
            }

            // Like the other decoders, the result is returned through the first slot of out.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name byte by byte from the deltas in tableA.
    private static void decodeTableA(byte key, byte length, short index, Object[] out) {
        // The first byte is 119 - key, and each later byte adds the next table delta minus 16,
        // starting at index + 4. With key 5, length 0 and index 0 the name has 4 bytes, starts at
        // 114 and uses entries 4 to 6. new String(bytes, 0) keeps a zero high byte, so negative
        // bytes become chars 128 to 255.
        int size = length + 4;
        byte[] table = tableA;
        int value = 119 - key;
        int position = index + 4;
        byte[] result = new byte[size];
        int count;
        if (table == null) {
            position++;
            value = size + value - 16;
            count = 0;
        } else {
            count = 0;
        }

        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }

            byte delta = table[position];
            position++;
            value = value + delta - 16;
            count = next;
        }
    }

    // Builds a name byte by byte from the deltas in emptyBytes.
    private static void decodeTableM(byte key, short length, byte start, Object[] out) {
        byte[] table = emptyBytes;
        // Makes length * 2 + 1 bytes, starting from start * 4 + 121 and subtracting each delta.
        // The position is incremented before each read, so the first delta used is at key + 5.
        // With key -1 and length 0 the name has one byte and the table is never read.
        int size = length * 2 + 1;
        int value = start * 4 + 121;
        int position = key + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int count;
        if (table == null) {
            count = 0;
            value = last + -value;
        } else {
            count = 0;
        }

        while (true) {
            position++;
            result[count] = (byte) value;
            int next = count + 1;
            if (count == last) {
                out[0] = new String(result, 0);
                return;
            }

            byte delta = table[position];
            count = next;
            value += -delta;
        }
    }

    // Builds a name byte by byte from the deltas in tableB.
    private static void decodeTableB(byte length, byte start, short index, Object[] out) {
        // Makes length * 2 + 16 bytes, starting from 106 - start. Each next byte subtracts the
        // next delta and adds 2, reading from 19 - index * 15 onward, so a larger index moves the
        // read position back by 15 per step.
        int size = length * 2 + 16;
        int value = 106 - start;
        int position = 19 - index * 15;
        byte[] table = tableB;
        byte[] result = new byte[size];
        int count;
        if (table == null) {
            count = 0;
            value = value - size + 2;
            position++;
        } else {
            count = 0;
        }

        while (true) {
            result[count] = (byte) value;
            if (++count == size) {
                out[0] = new String(result, 0);
                return;
            }

            byte delta = table[position];
            position++;
            value = value - delta + 2;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type only lets callers write throw rethrow(x); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
