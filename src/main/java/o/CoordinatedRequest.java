/*
 * Coordinates a primary request (fullRequest) and a fallback request (thumbRequest) under a lock
 * supplied by the caller, keeping one state value for each. Starting runs only the primary; the
 * fallback is started only when the primary reports failure. Success of either request is recorded
 * and passed on to the parent. The status queries combine the two states, and the permission
 * checks ask the parent first when there is one. The permission check taking a request also runs
 * resolveState, which loads a parameter array, keeps it cached under a time stamp, and, when two
 * ints in it differ, registers a KeyData and hands its keys to a reporter object.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CoordinatedRequest implements getAvailableCredit, setZipCode {
    /**
     * Assigned from outside after construction and used without null checks, so it must be set
     * before begin, clear, pause or any query runs.
     */
    public volatile setZipCode fullRequest;
    /**
     * Started only after the primary fails (see write(setZipCode)); until then it stays in
     * whatever state clear or pause left it in.
     */
    public volatile setZipCode thumbRequest;
    /**
     * Optional outer coordinator; when it is null every permission check falls back to true and
     * this object is its own root.
     */
    private final getAvailableCredit parent;
    /**
     * State of fullRequest; read and written only while holding lock.
     */
    private getAvailableCredit.write fullState;
    /**
     * State of thumbRequest; read and written only while holding lock.
     */
    private getAvailableCredit.write thumbState;
    /**
     * Monitor shared with the caller, so a parent and its children can synchronize on one object
     * and nested callbacks re-enter it on the same thread.
     */
    private final Object lock;
    public static final int ENCODED_TABLE_B_SIZE = 176;
    public static final int ENCODED_TABLE_C_SIZE = 176;
    /**
     * Byte table read by decodeStringC; element 0 also supplies the keys passed to it in
     * resolveState.
     */
    private static byte[] fallbackBytes = new byte[] {};
    public static final int ENCODED_TABLE_A_SIZE = 200;
    /**
     * Byte table read by decodeStringA; element 6 supplies the keys that resolveState passes to
     * it.
     */
    public static final byte[] encodedBytesA = new byte[] {};
    /**
     * Source characters read by decodeChars, starting at its offset argument.
     */
    private static char[] charTable = new char[] {};
    /**
     * Byte table read by decodeStringB.
     */
    public static final byte[] EMPTY_DATA_BYTES = new byte[] {};
    /**
     * Passed unchanged to the mixing method for every character that decodeChars produces.
     */
    private static long seedValue = -9003711516924644694L;

    /**
     * Begins the pair: does nothing if the primary is already RUNNING, otherwise starts only the
     * primary and leaves the fallback alone.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver() {
        synchronized (this.lock) {
            if (this.fullState == getAvailableCredit.write.RUNNING) {
                return;
            }
            else {
                // State is set before the start call because a completion callback on the same
                // thread re-enters the lock; setting it afterwards would overwrite a SUCCESS or
                // FAILED recorded during the call.
                this.fullState = getAvailableCredit.write.RUNNING;
                this.fullRequest.MediaBrowserCompat$CustomActionResultReceiver();

                return;
            }
        }
    }

    /**
     * The primary is always cleared; the fallback is cleared only when it is not already CLEARED,
     * so a cleared fallback never gets a second clear call.
     */
    @Override
    public final void read() {
        synchronized (this.lock) {
            this.fullState = getAvailableCredit.write.CLEARED;
            this.fullRequest.read();

            if (this.thumbState != getAvailableCredit.write.CLEARED) {
                this.thumbState = getAvailableCredit.write.CLEARED;
                this.thumbRequest.read();
            }
        }
    }

    /**
     * Pauses only requests that are RUNNING; SUCCESS, FAILED and CLEARED states are left as they
     * are, so a finished result survives a pause.
     */
    @Override
    public final void MediaBrowserCompat$MediaItem() {
        synchronized (this.lock) {
            if (this.fullState == getAvailableCredit.write.RUNNING) {
                this.fullState = getAvailableCredit.write.PAUSED;
                this.fullRequest.MediaBrowserCompat$MediaItem();
            }

            if (this.thumbState == getAvailableCredit.write.RUNNING) {
                this.thumbState = getAvailableCredit.write.PAUSED;
                this.thumbRequest.MediaBrowserCompat$MediaItem();
            }
        }
    }

    /**
     * True while either request runs, for example while the fallback runs after the primary has
     * FAILED.
     */
    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this.lock) {
            return (this.fullState == getAvailableCredit.write.RUNNING)
                    || (this.thumbState == getAvailableCredit.write.RUNNING);
        }
    }

    /**
     * Complete if either side succeeded: a FAILED primary with a SUCCESS fallback still counts as
     * complete.
     */
    @Override
    public final boolean MediaDescriptionCompat() {
        synchronized (this.lock) {
            return (this.fullState == getAvailableCredit.write.SUCCESS)
                    || (this.thumbState == getAvailableCredit.write.SUCCESS);
        }
    }

    /**
     * Cleared only when both states are CLEARED; a single clear leaves a non-CLEARED fallback
     * standing.
     */
    @Override
    public final boolean IconCompatParcelizer() {
        synchronized (this.lock) {
            return (this.fullState == getAvailableCredit.write.CLEARED)
                    && (this.thumbState == getAvailableCredit.write.CLEARED);
        }
    }

    /**
     * Equivalence is pairwise: primary against primary and fallback against fallback, both of
     * which must match. Any other request type gives false. No lock is taken here.
     */
    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(final setZipCode request) {
        if (request instanceof CoordinatedRequest) {
            final CoordinatedRequest other = (CoordinatedRequest) request;
            return this.fullRequest.MediaBrowserCompat$CustomActionResultReceiver(other.fullRequest)
                    && this.thumbRequest.MediaBrowserCompat$CustomActionResultReceiver(other.thumbRequest);
        }
        return false;
    }

    /**
     * The request argument is not used. resolveState runs under the lock, and its result is the
     * parent's answer, or true without a parent.
     */
    @Override
    public final boolean IconCompatParcelizer(final setZipCode request) {
        synchronized (this.lock) {
            return this.resolveState();
        }
    }

    // Uses the stored parameters while their stamp is still valid, otherwise reloads and stores them again.
    private boolean resolveState() {
        // Any throwable from the steps below is caught at the end and rethrown unchecked through
        // sneakyThrow.
        try {
            Object[] loadedParameters;
            boolean cacheValid;
            try {
                // The stamp holder class comes from ReflectionCache.lookupClass, which is given
                // three computed arguments.
                final int stampStart = TextUtils.lastIndexOf("", '0') + 16;
                final char stampMask = (char) TextUtils.indexOf("", "", 0);
                final long threadTime = SystemClock.currentThreadTimeMillis();
                final Class stampHolder = (Class) ReflectionCache.lookupClass(stampStart, stampMask,
                        604 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                final byte stampKey = (byte) (encodedBytesA[6] - 1);
                final byte stampValueKey = (byte) encodedBytesA[6];
                final long cachedStamp = stampHolder.getField(decodeStringA(stampKey, (byte) stampKey, stampValueKey))
                        .getLong(null);
                // A stored stamp of -1 means nothing has been loaded yet, so the cache is treated
                // as invalid.
                cacheValid = cachedStamp != -1L;
                if (cacheValid) {
                    final int clockStart = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    final float distance = PointF.length(0.0F, 0.0F);
                    final char clockMask = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                    final long cpuTime = android.os.Process.getElapsedCpuTime();
                    final int clockLength = 23 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    final Class<?> clock = Class.forName(decodeChars(clockStart, clockMask, clockLength));
                    final String clockMethod = decodeChars(22 - TextUtils.indexOf("", ""),
                            (char) (1188 - TextUtils.indexOf("", "")),
                            15 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    // The cache stays valid while the stamp plus 1970 is at least the current
                    // clock value. With a stamp of 10000, a clock value of 11970 keeps it and
                    // 11971 forces a reload.
                    cacheValid = cachedStamp + 1970L
                            >= ((Long) clock.getDeclaredMethod(clockMethod).invoke(null)).longValue();
                }
            } catch (final Exception e) {
                // Every failure while checking the stamp becomes a bare RuntimeException, and the
                // original cause is not kept.
                throw new RuntimeException();
            }

            // Cache hit: the array stored by an earlier reload is read back from a static field of
            // the holder class.
            if (cacheValid) {
                final int holderStart = View.resolveSizeAndState(0, 0, 0) + 15;
                final long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                final Class parametersHolder = (Class) ReflectionCache.lookupClass(holderStart,
                        (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1),
                        603 - TextUtils.indexOf("", ""));
                final byte parametersKey = (byte) encodedBytesA[6];
                loadedParameters = (Object[]) parametersHolder
                        .getField(decodeStringA(parametersKey, parametersKey, (byte) (parametersKey - 1)))
                        .get(null);
            }
            else {
                // Cache miss: a Context is obtained by invoking a static no-argument method on a
                // class found by name.
                final int appStart = 37 - (ViewConfiguration.getTapTimeout() >> 16);
                final char appMask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 57015);
                final long realtime = SystemClock.elapsedRealtime();
                final int appLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 25;
                final Class<?> appHolder = Class.forName(decodeChars(appStart, appMask, appLength));
                final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final int getterStart = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 63;
                final char getterMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7427);
                final int getterLength = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                final String appGetter = decodeChars(getterStart, getterMask, getterLength);
                Context context = (Context) appHolder.getMethod(appGetter).invoke(null, (Object[]) null);
                // The application context is used in preference to whatever the getter returned.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context nothing is loaded, stored or reported, and the answer comes
                // straight from the parent.
                if (context == null) {
                    return (this.parent == null) || this.parent.IconCompatParcelizer(this);
                }

                final int requestId;
                try {
                    // A static method that takes this object supplies the int id passed to the
                    // loader.
                    final byte idKey = (byte) (fallbackBytes[0] - 1);
                    final Class<?> idHolder = Class.forName(decodeStringC(idKey, idKey, idKey));
                    final byte idMethodKey = (byte) fallbackBytes[0];
                    requestId = (Integer) idHolder
                            .getMethod(decodeStringC(idMethodKey, idMethodKey, (byte) (idMethodKey - 1)), Object.class)
                            .invoke(null, this);
                } catch (final Throwable e) {
                    // Reflection wraps exceptions thrown by the target; the cause is rethrown when
                    // present so the original exception reaches sneakyThrow, and otherwise the
                    // reflection error itself is.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                try {
                    // The Method is cached in ReflectionCache.methodCache under a fixed key, so
                    // the class lookup and the getMethod call happen only when that key is empty.
                    Object parametersLoader = ReflectionCache.methodCache.get(1426529776);
                    if (parametersLoader == null) {
                        final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        final Class loaderHolder = (Class) ReflectionCache.lookupClass(16
                                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 603);
                        final byte loaderKey = (byte) encodedBytesA[6];
                        parametersLoader = loaderHolder.getMethod(
                                decodeStringA(loaderKey, loaderKey, (byte) (loaderKey - 1)), Context.class, int.class);
                        ReflectionCache.methodCache.put(1426529776, parametersLoader);
                    }
                    // The loader receives the application context and the id and returns the
                    // parameter array used below.
                    loadedParameters = (Object[]) ((Method) parametersLoader).invoke(null, context, requestId);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                final float maxVolume = AudioTrack.getMaxVolume();
                final Class parametersHolder = (Class) ReflectionCache.lookupClass(16
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 603);
                final byte parametersKey = (byte) encodedBytesA[6];
                // The fresh array is stored in the same static field that the cache-hit branch
                // reads.
                parametersHolder.getField(decodeStringA(parametersKey, parametersKey, (byte) (parametersKey - 1)))
                        .set(null, loadedParameters);

                final long now;
                try {
                    final int clockStart = ViewConfiguration.getScrollDefaultDelay() >> 16;
                    final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final char clockMask = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                    final int clockLength = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                    final Class<?> clock = Class.forName(decodeChars(clockStart, clockMask, clockLength));
                    final int methodStart = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    final char methodMask = (char) (1187 - ImageFormat.getBitsPerPixel(0));
                    final long threadTime = SystemClock.currentThreadTimeMillis();
                    final int methodLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 14;
                    final String clockMethod = decodeChars(methodStart, methodMask, methodLength);
                    // The current clock value becomes the new stamp and starts a fresh validity
                    // window for the check at the top.
                    now = ((Long) clock.getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (final Exception e) {
                    // As with the earlier check, a failure reading the clock loses its cause.
                    throw new RuntimeException();
                }

                final Long stamp = now;
                final Class stampHolder = (Class) ReflectionCache.lookupClass(15 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 603);
                final byte[] stampTable = encodedBytesA;
                final byte stampKey = (byte) (stampTable[6] - 1);
                final byte stampValueKey = (byte) stampTable[6];
                // Written after the array, so a stamp is stored only once its array is in place.
                stampHolder.getField(decodeStringA(stampKey, (byte) stampKey, stampValueKey)).set(null, stamp);
            }

            // The array needs at least four elements: int arrays at 0 and 1, of which only element
            // 0 is read, and Strings at 2 and 3. Anything shorter or differently typed throws, and
            // the exception reaches the caller unchecked.
            final int requestWidth = ((int[]) loadedParameters[1])[0];
            final int requestHeight = ((int[]) loadedParameters[0])[0];
            // Equal values mean nothing is registered or reported. For example, 5 and 7 build
            // KeyData(5, 7, 32, [item 2, item 3]) and go on to the reporter.
            if (requestHeight != requestWidth) {
                final List<String> onlyRequestKeys = new ArrayList<String>();
                onlyRequestKeys.add((String) loadedParameters[2]);
                onlyRequestKeys.add((String) loadedParameters[3]);
                final KeyData keyData = new KeyData(requestHeight, requestWidth, 32, onlyRequestKeys);
                KeyDataRegistry.register(keyData);

                // Moves the upper 32 bits of the hash into the low half and puts 3 in the high
                // half: a hash of 0x1234567800000000 gives 0x312345678. Masking removes the sign
                // extension, so 0x8000000000000000 gives 0x380000000.
                final long keyDataHeight = 0x300000000L | 0xffffffffL & 0xffffffffL & (keyData.getHash() >> 32);

                final Object reporter;
                try {
                    // The reporter instance comes from a static no-argument method named
                    // IconCompatParcelizer, resolved once and then cached under its own key.
                    Object reporterGetter = ReflectionCache.methodCache.get(132409889);
                    if (reporterGetter == null) {
                        final int getterStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
                        final long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        final long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        reporterGetter = ((Class) ReflectionCache.lookupClass(getterStart,
                                (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 1238))
                                .getMethod("IconCompatParcelizer", (Class[]) null);
                        ReflectionCache.methodCache.put(132409889, reporterGetter);
                    }
                    reporter = ((Method) reporterGetter).invoke(null, (Object[]) null);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                final List<String> keys = keyData.keys;
                try {
                    // Argument order matches the resolved signature (int, long, List, String): a
                    // fixed int, the derived value, the KeyData keys, and a null String.
                    final Object[] reportArguments = new Object[4];
                    reportArguments[3] = null;
                    reportArguments[2] = keys;
                    reportArguments[1] = keyDataHeight;
                    reportArguments[0] = 1367920251;
                    Object reportMethod = ReflectionCache.methodCache.get(1767713083);
                    if (reportMethod == null) {
                        final int reportStart = TextUtils.indexOf("", "", 0, 0) + 14;
                        final char reportMask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        final float distance = PointF.length(0.0F, 0.0F);
                        reportMethod = ((Class) ReflectionCache.lookupClass(reportStart, reportMask,
                                (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver",
                                        int.class,
                                        long.class,
                                        List.class,
                                        String.class);
                        ReflectionCache.methodCache.put(1767713083, reportMethod);
                    }
                    ((Method) reportMethod).invoke(reporter, reportArguments);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Whether or not anything was reported, the final answer is the parent's decision, or
            // true at the root.
            return (this.parent == null) || this.parent.IconCompatParcelizer(this);
        } catch (final Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Permission per request: the parent must allow it first. While the primary has not FAILED
     * only the primary qualifies. After it fails, only the fallback qualifies, and only once it is
     * SUCCESS or FAILED, so a running fallback is still refused.
     */
    @Override
    public final boolean read(final setZipCode request) {
        synchronized (this.lock) {
            final boolean parentAllows = (this.parent == null) || this.parent.read(this);
            boolean result = false;
            if (parentAllows) {
                if (this.fullState != getAvailableCredit.write.FAILED) {
                    // The early return gives false for the fallback or any other request while the
                    // primary is still in play.
                    if (!request.equals(this.fullRequest)) {
                        return result;
                    }

                    result = true;
                }
                else if (request.equals(this.thumbRequest)) {
                    if ((this.thumbState == getAvailableCredit.write.SUCCESS)
                            || (this.thumbState == getAvailableCredit.write.FAILED)) {
                        result = true;

                    }
                }
            }

            return result;
        }
    }

    /**
     * Only the primary qualifies here, whatever either state is, and the parent is asked first.
     */
    @Override
    public final boolean RemoteActionCompatParcelizer(final setZipCode request) {
        boolean result;
        synchronized (this.lock) {
            result = ((this.parent == null) || this.parent.RemoteActionCompatParcelizer(this)) && (request.equals(this.fullRequest));

        }

        return result;
    }

    /**
     * True when either wrapped request answers true; each request is asked directly instead of
     * consulting stored states.
     */
    @Override
    public final boolean RemoteActionCompatParcelizer() {
        synchronized (this.lock) {
            return this.fullRequest.RemoteActionCompatParcelizer() || this.thumbRequest.RemoteActionCompatParcelizer();
        }
    }

    /**
     * Records success for whichever request matches; a request matching neither changes no state.
     * The parent is told in every case, with this coordinator as the argument.
     */
    @Override
    public final void MediaDescriptionCompat(final setZipCode request) {
        synchronized (this.lock) {
            if (!request.equals(this.fullRequest)) {
                if (request.equals(this.thumbRequest)) {
                    this.thumbState = getAvailableCredit.write.SUCCESS;
                }
            }
            else {
                this.fullState = getAvailableCredit.write.SUCCESS;
            }

            if (this.parent != null) {
                this.parent.MediaDescriptionCompat(this);
            }

        }
    }

    /**
     * Failure handling: a failing fallback is marked FAILED and passed to the parent. Any other
     * request is treated as the primary, marked FAILED, and the fallback is started unless it is
     * already running; the parent is not told in that case.
     */
    @Override
    public final void write(final setZipCode request) {
        synchronized (this.lock) {
            if (request.equals(this.thumbRequest)) {
                this.thumbState = getAvailableCredit.write.FAILED;
                if (this.parent != null) {
                    this.parent.write(this);
                }

                return;
            }

            this.fullState = getAvailableCredit.write.FAILED;
            if (this.thumbState != getAvailableCredit.write.RUNNING) {
                // As in begin, RUNNING is set before the start call so a synchronous result
                // recorded during the call is not overwritten.
                this.thumbState = getAvailableCredit.write.RUNNING;
                this.thumbRequest.MediaBrowserCompat$CustomActionResultReceiver();

                return;
            }
        }
    }

    /**
     * Walks up the parent chain and returns the topmost coordinator; with no parent that is this
     * object.
     */
    @Override
    public final getAvailableCredit write() {
        synchronized (this.lock) {
            return this.parent != null ? this.parent.write() : this;
        }
    }

    /**
     * Both states start CLEARED, so the cleared query is true until begin runs. The two requests
     * still have to be assigned through the public fields.
     */
    public CoordinatedRequest(final Object lock, final getAvailableCredit parent) {
        this.fullState = getAvailableCredit.write.CLEARED;
        this.thumbState = getAvailableCredit.write.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * Two passes over length positions. The first reads charTable[offset + i], maps it through one
     * reflected method (int to long), mixes the result with the position, seedValue and character
     * through a second method, and stores it. The second pass narrows each long to a char. The
     * counter is advanced only by a third reflected method that receives it twice, so the loops
     * end only if that method increases counter.value. offset + length must stay within charTable.
     */
    private static String decodeChars(final int offset, final char character, final int length) {
        try {
            final Counter counter = new Counter();
            final long[] decoded = new long[length];
            counter.value = 0;
            while ((counter.value) < length) {
                final int index = counter.value;
                // The position is taken before the step call, so every stored value lands at the
                // index it was read from.
                final char encoded = charTable[offset + counter.value];
                long mapped;
                try {
                    final Object[] mapArguments = {(int) encoded};
                    Object mapMethod = ReflectionCache.methodCache.get(-98222075);
                    if (mapMethod == null) {
                        final Class mapHolder = (Class) ReflectionCache.lookupClass(3 - Drawable.resolveOpacity(0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 4772),
                                948 - TextUtils.getOffsetBefore("", 0));
                        final byte mapKey = (byte) 0;
                        final byte mapKeyRest = (byte) mapKey;
                        mapMethod = mapHolder.getMethod(decodeStringB(mapKey, mapKeyRest, (byte) mapKeyRest), int.class);
                        ReflectionCache.methodCache.put(-98222075, mapMethod);
                    }
                    mapped = (Long) ((Method) mapMethod).invoke(null, mapArguments);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                final long position = counter.value;
                final long seedVal = seedValue;
                long mixed;
                try {
                    final Object[] mixArguments = new Object[4];
                    mixArguments[3] = (int) character;
                    mixArguments[2] = seedVal;
                    mixArguments[1] = position;
                    mixArguments[0] = mapped;
                    Object mixMethod = ReflectionCache.methodCache.get(634225607);
                    if (mixMethod == null) {
                        final int mixStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                        final long cpuTime = android.os.Process.getElapsedCpuTime();
                        final Class mixHolder = (Class) ReflectionCache.lookupClass(mixStart,
                                (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                969 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        final byte mixKey = (byte) 1;
                        final byte mixKeyRest = (byte) (mixKey - 1);
                        mixMethod = mixHolder.getMethod(decodeStringB(mixKey, mixKeyRest, (byte) mixKeyRest),
                                long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(634225607, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArguments);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = mixed;

                try {
                    final Object[] stepArguments = new Object[2];
                    stepArguments[1] = counter;
                    stepArguments[0] = counter;
                    Object stepMethod = ReflectionCache.methodCache.get(837005061);
                    if (stepMethod == null) {
                        final Class stepHolder = (Class) ReflectionCache.lookupClass((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 3,
                                (char) (4770 - TextUtils.indexOf("", '0', 0)),
                                -16776268 - Color.rgb(0, 0, 0));
                        final byte stepKey = (byte) 5;
                        final byte stepKeyRest = (byte) (stepKey - 5);
                        stepMethod = stepHolder.getMethod(decodeStringB(stepKey, stepKeyRest, (byte) stepKeyRest),
                                Object.class, Object.class);
                        ReflectionCache.methodCache.put(837005061, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArguments);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            final char[] array = new char[length];
            // The counter is reset so the second pass walks the same positions from 0.
            counter.value = 0;
            while ((counter.value) < length) {
                // The narrowing cast keeps only the low 16 bits of each mixed value.
                array[counter.value] = (char) (int) decoded[counter.value];
                try {
                    final Object[] stepArguments = new Object[2];
                    stepArguments[1] = counter;
                    stepArguments[0] = counter;
                    Object stepMethod = ReflectionCache.methodCache.get(837005061);
                    if (stepMethod == null) {
                        final Class stepHolder = (Class) ReflectionCache.lookupClass(3
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (TextUtils.getTrimmedLength("") + 4771),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 948);
                        final byte stepKey = (byte) 5;
                        final byte stepKeyRest = (byte) (stepKey - 5);
                        stepMethod = stepHolder.getMethod(decodeStringB(stepKey, stepKeyRest, (byte) stepKeyRest),
                                Object.class, Object.class);
                        ReflectionCache.methodCache.put(837005061, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArguments);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new String(array);
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces lengthSeed * 2 + 1 bytes, starting at valueSeed + 115, with each later byte
     * lowering the running value by the next table entry from index indexSeed * 3 + 4. With
     * lengthSeed 0 only one byte is produced and the table is not read; with indexSeed 1 the first
     * read is table[7].
     */
    private static String decodeStringB(final byte valueSeed, final short indexSeed, final int lengthSeed) {
        final byte[] table = EMPTY_DATA_BYTES;
        int index = indexSeed * 3 + 4;
        final int length = lengthSeed * 2 + 1;
        int value = valueSeed + 115;
        final byte[] out = new byte[length];
        final int last = length - 1;
        int position;
        if (table == null) {
            int next = index;
            next++;
            value = -index + last;
            position = 0;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The constructor with a high byte of 0 turns each byte into a char from 0 to 255.
                return new String(out, 0);
            }
            position++;
            final byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Produces 16 - lengthSeed * 2 bytes starting at 106 - valueSeed, with each step subtracting
     * the next table entry and adding 2. The index begins at 18 - indexSeed * 15 and is increased
     * before each read, so with indexSeed 1 the first entry read is table[4].
     */
    private static String decodeStringC(final short indexSeed, final short valueSeed, final short lengthSeed) {
        final byte[] table = fallbackBytes;
        int value = 106 - valueSeed;
        int index = 18 - indexSeed * 15;
        final int length = 16 - lengthSeed * 2;
        final byte[] out = new byte[length];
        int position;
        if (table == null) {
            value = length - index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            final int next = position + 1;
            index++;
            out[position] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            final byte delta = table[index];
            position = next;
            value = value - delta + 2;
        }
    }

    /**
     * Produces lengthSeed * 15 + 5 bytes starting at valueSeed * 46 + 73, with each later byte
     * lowering the value by successive entries from index 23 - indexSeed * 19. With lengthSeed 1
     * that is 20 bytes, and with indexSeed 1 reading starts at table[4].
     */
    private static String decodeStringA(final byte indexSeed, final int lengthSeed, final byte valueSeed) {
        int index = 23 - indexSeed * 19;
        final byte[] table = encodedBytesA;
        int value = valueSeed * 46 + 73;
        final int length = lengthSeed * 15 + 5;
        final byte[] out = new byte[length];
        final int last = length - 1;
        int position;
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            final int next = position + 1;
            // The check comes after the write, so the last byte is stored before returning and no
            // table entry is read past it.
            if (position == last) {
                return new String(out, 0);
            }
            final byte delta = table[index];
            index++;
            position = next;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
