/*
 * Creates the map view delegate lazily through a DeferredLifecycleHelper, holding map-ready
 * callbacks until a delegate exists and then forwarding them to it. createDelegate stores the
 * listener and calls zzb, which initializes maps, asks zzcb for a delegate built from the stored
 * context and options, hands a wrapped zzag to the listener, and then forwards and clears the
 * queued callbacks. Before zza forwards or queues a callback, it runs a check through reflection.
 * It reads a stored pair of int arrays and a timestamp, recomputes the pair when the timestamp is
 * unset or expired, and builds and dispatches a ChecksumReport when the first values of the two
 * arrays differ. Private static helpers turn small tables and integer arguments into the names of
 * reflected classes, fields and methods, and ClassLookup.cache keeps the reflected members under
 * fixed integer keys.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import integrity.ChecksumReport;
import integrity.ClassLookup;
import integrity.DecoderState;
import integrity.ReportDispatcher;
import integrity.ReportType;

final class zzah extends DeferredLifecycleHelper {
    /**
     * Byte table read only by $$f, which starts at index start*4+4 and subtracts each entry from a
     * running value.
     */
    public static final byte[] $$d = {};
    public static final int $$e;
    /**
     * Byte table read by $$c; the offset, seed and length its callers pass are themselves taken
     * from entries of this same table or from $$b.
     */
    public static final byte[] $$a;
    /**
     * Passed as the offset argument of $$c at both places that name the stored pair field, so the
     * read and the write resolve the same name.
     */
    public static final int $$b;
    /**
     * Byte table read by write; its element 5 supplies the seed and start values for the two names
     * decoded for the signature call.
     */
    private static byte[] MediaBrowserCompat$CustomActionResultReceiver;
    public static final int IconCompatParcelizer;
    /**
     * Key passed together with each character to the reflected per-character decode call in
     * IconCompatParcelizer.
     */
    private static int read;

    static {
        $$e = 213;
        $$a = new byte[]{};
        $$b = 3;
        MediaBrowserCompat$CustomActionResultReceiver = new byte[]{};
        IconCompatParcelizer = 161;
        read = -1338005710;
    }

    /**
     * Listener set by createDelegate; zzb returns without work while it is null.
     */
    protected OnDelegateCreatedListener zza;
    /**
     * Container handed to each zzag that zzb creates.
     */
    private final ViewGroup zzb;
    /**
     * Used by zzb for MapsInitializer and as the argument of zzcb.zza, and wrapped again for zzg.
     */
    private final Context zzc;
    /**
     * Callbacks that arrived before a delegate existed; zzb forwards them in insertion order and
     * then clears the list.
     */
    private final List zze = new ArrayList();
    /**
     * Options passed to zzg when the delegate is created.
     */
    private final GoogleMapOptions zzd;

    /**
     * Only stores its arguments; no delegate exists until createDelegate runs.
     */
    zzah(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.zzb = viewGroup;
        this.zzc = context;
        this.zzd = googleMapOptions;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        // The listener must be stored before zzb runs, because zzb returns at once when zza is
        // null.
        this.zza = onDelegateCreatedListener;
        zzb();
    }

    /**
     * Runs the stored-pair check first and only then registers the callback, so a failure in the
     * check propagates and the callback is neither forwarded nor queued.
     */
    public final void zza(OnMapReadyCallback onMapReadyCallback) {
        try {
            // Loads the stored value pair, recomputing it when missing or expired, and reports a mismatch.
            verify: {
                // Filled either from the stored static field when the cache is valid, or from the
                // reflected compute call followed by storing it.
                Object[] checksums;
                // Breaking out of this block skips the recompute and store steps and goes straight
                // to the comparison below.
                loadChecksums: {
                    // Breaking out of this block means the cache is unusable and control falls
                    // through to the recompute path.
                    useCache: {
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Each ClassLookup.find call here takes an int, a char and an int made
                            // by adding small platform-derived terms to fixed numbers, and its
                            // result is cast to Class; sign comparisons such as this one
                            // contribute -1, 0 or 1.
                            Class holderClass = (Class) ClassLookup.find(28
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (59451 - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 210);
                            byte offset = (byte) $$a[2];
                            byte seed = (byte) $$a[31];
                            byte length = (byte) $$a[51];
                            Object[] fieldName = new Object[1];
                            $$c(offset, seed, length, fieldName);
                            // Reads the stored timestamp from a static field whose name is decoded
                            // with the same $$a entries as at the write further down.
                            long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
                            // A value of -1 marks the timestamp as never set, so the stored pair
                            // is not trusted and is recomputed.
                            if (timestamp == -1L) {
                                break useCache;
                            }
                            // The cache stays valid for 1880 units of the reflected clock; for a
                            // timestamp of 10000 the expiry is 11880, so a clock reading of 11881
                            // forces a recompute while 11880 does not.
                            long expiry = timestamp + 1880L;
                            int rotation = 7 - TextUtils.indexOf("", "", 0, 0);
                            char[] encoded = {};
                            int charCount = Color.argb(0, 0, 0, 0) + 22;
                            int charOffset = 185 - ImageFormat.getBitsPerPixel(0);
                            Object[] clockName = new Object[1];
                            IconCompatParcelizer(rotation, encoded, charCount, false, charOffset, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int methodRotation = 15 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            char[] methodEncoded = {};
                            int methodCharCount = 15 - TextUtils.indexOf("", "", 0, 0);
                            int methodCharOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 190;
                            Object[] clockMethodName = new Object[1];
                            IconCompatParcelizer(methodRotation, methodEncoded, methodCharCount, false,
                                    methodCharOffset, clockMethodName);
                            // The clock class and its no-argument static method are decoded and
                            // looked up on every call, and the Long result is unboxed for the
                            // comparison.
                            if (expiry < (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                                break useCache;
                            }
                        } catch (Exception e) {
                            // Any failure while reading the timestamp or the clock becomes a bare
                            // RuntimeException that drops the cause.
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) ClassLookup.find(27
                                - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (59451 - TextUtils.indexOf("", '0', 0)), 209 - MotionEvent.axisFromString(""));
                        byte offset = (byte) $$b;
                        byte[] table = $$a;
                        byte seed = (byte) table[51];
                        byte length = (byte) table[19];
                        Object[] fieldName = new Object[1];
                        $$c(offset, seed, length, fieldName);
                        // Cache is valid: the pair is taken from the static field, named with the
                        // same $$c arguments as the store on the recompute path.
                        checksums = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break loadChecksums;
                    }
                    // Recompute path: a class and a no-argument static method are decoded and
                    // invoked to obtain a Context.
                    int providerRotation = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char[] providerEncoded = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int providerCharCount = (currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 25;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int providerCharOffset = 187 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] providerName = new Object[1];
                    IconCompatParcelizer(providerRotation, providerEncoded, providerCharCount, false,
                            providerCharOffset, providerName);
                    Class<?> providerClass = Class.forName((String) providerName[0]);
                    float minVolume = AudioTrack.getMinVolume();
                    int contextRotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
                    char[] contextEncoded = {};
                    int contextCharCount = 18 - View.MeasureSpec.getSize(0);
                    int contextCharOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 193;
                    Object[] contextMethodName = new Object[1];
                    IconCompatParcelizer(contextRotation, contextEncoded, contextCharCount, true, contextCharOffset,
                            contextMethodName);
                    Context context = (Context) providerClass.getMethod((String) contextMethodName[0])
                            .invoke(null, (Object[]) null);
                    // The application context is used rather than whatever context the static
                    // method returned.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the whole check is skipped, and control goes directly
                        // to forwarding or queuing the callback.
                        break verify;
                    }
                    int signature;
                    try {
                        // The signature comes from a static method that receives this helper
                        // instance as its only argument and returns an Integer.
                        Object[] hashArgs = {this};
                        byte hashSeed = (byte) -MediaBrowserCompat$CustomActionResultReceiver[5];
                        byte hashLength = (byte) (hashSeed - 1);
                        Object[] hashClassName = new Object[1];
                        write(hashSeed, hashLength, (byte) hashLength, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        byte nameSeed = (byte) (MediaBrowserCompat$CustomActionResultReceiver[5] + 1);
                        byte nameStart = (byte) -MediaBrowserCompat$CustomActionResultReceiver[5];
                        Object[] hashMethodName = new Object[1];
                        write(nameSeed, (byte) nameSeed, nameStart, hashMethodName);
                        signature = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                                .invoke(null, hashArgs);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original failure; the outer catch passes it on through rethrow$.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object reporter;
                    try {
                        // The reporter is built with the same fixed int that later becomes the
                        // first argument of the report call.
                        Object[] constructorArgs = {-1464104232};
                        // The int constructor is looked up once and kept in ClassLookup.cache
                        // under this key, so later calls skip the class search.
                        Object constructor = ClassLookup.cache.get(500838670);
                        if (constructor == null) {
                            int classLength = ExpandableListView.getPackedPositionType(0L) + 18;
                            char classKey = (char) KeyEvent.keyCodeFromString("");
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            constructor = ((Class) ClassLookup.find(classLength, classKey,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 192))
                                    .getDeclaredConstructor(int.class);
                            ClassLookup.cache.put(500838670, constructor);
                        }
                        reporter = ((Constructor) constructor).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The compute call receives the context, the signature, 0 and the
                        // reporter, and returns the two-element array whose int arrays are
                        // compared below.
                        Object[] computeArgs = new Object[4];
                        computeArgs[3] = reporter;
                        computeArgs[2] = 0;
                        computeArgs[1] = signature;
                        computeArgs[0] = context;
                        Object computeMethod = ClassLookup.cache.get(-1662757040);
                        if (computeMethod == null) {
                            int computeLength = TextUtils.indexOf("", "", 0) + 28;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class computeClass = (Class) ClassLookup.find(computeLength,
                                    (char) (59453
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    210 - ExpandableListView.getPackedPositionGroup(0L));
                            byte computeOffset = (byte) $$a[19];
                            byte computeSize = (byte) $$a[25];
                            Object[] computeName = new Object[1];
                            $$c(computeOffset, (byte) computeOffset, computeSize, computeName);
                            // The fourth parameter type is itself found through ClassLookup, so
                            // the method signature is resolved only on the first call and then
                            // cached under the key used above.
                            computeMethod = computeClass.getMethod((String) computeName[0], Context.class, int.class,
                                    int.class, (Class) ClassLookup.find((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 49, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 47687),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 385));
                            ClassLookup.cache.put(-1662757040, computeMethod);
                        }
                        checksums = (Object[]) ((Method) computeMethod).invoke(null, computeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int holderLength = 27 - TextUtils.indexOf("", '0');
                    char holderKey = (char) ((android.os.Process.myPid() >> 22) + 59452);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holderClass = (Class) ClassLookup.find(holderLength, holderKey,
                            211 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    byte offset = (byte) $$b;
                    byte[] table = $$a;
                    byte seed = (byte) table[51];
                    byte length = (byte) table[19];
                    Object[] fieldName = new Object[1];
                    $$c(offset, seed, length, fieldName);
                    // Stores the new pair before the timestamp, so any later call that finds a
                    // fresh timestamp reads the pair written here.
                    holderClass.getField((String) fieldName[0]).set(null, checksums);
                    long now;
                    try {
                        int clockRotation = View.resolveSize(0, 0) + 7;
                        char[] clockEncoded = {};
                        int clockCharCount = TextUtils.getTrimmedLength("") + 22;
                        int clockCharOffset = 186 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] clockName = new Object[1];
                        IconCompatParcelizer(clockRotation, clockEncoded, clockCharCount, false, clockCharOffset,
                                clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int methodRotation = 15
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        char[] methodEncoded = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        int methodCharCount = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14;
                        int methodCharOffset = 190 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] clockMethodName = new Object[1];
                        IconCompatParcelizer(methodRotation, methodEncoded, methodCharCount, false,
                                methodCharOffset, clockMethodName);
                        // Reads the current clock value through the same decoded class and method
                        // name used for the expiry check.
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Class timestampClass = (Class) ClassLookup.find((ViewConfiguration.getScrollBarSize() >> 8)
                            + 28, (char) (59452 - View.MeasureSpec.getMode(0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 210);
                    byte[] timestampTable = $$a;
                    byte timestampOffset = (byte) timestampTable[2];
                    byte timestampSeed = (byte) timestampTable[31];
                    byte timestampLength = (byte) timestampTable[51];
                    Object[] timestampFieldName = new Object[1];
                    $$c(timestampOffset, timestampSeed, timestampLength, timestampFieldName);
                    // Sets the timestamp to now, so the next call within 1880 clock units reuses
                    // the stored pair.
                    timestampClass.getField((String) timestampFieldName[0]).set(null, timestamp);
                }
                // Element 1 holds the reference value and element 0 the current value; only the
                // first int of each array is compared.
                int reference = ((int[]) checksums[1])[0];
                int current = ((int[]) checksums[0])[0];
                if (current != reference) {
                    // A report is created and dispatched only on a mismatch; equal values skip all
                    // reporting.
                    ChecksumReport report = new ChecksumReport(current, reference, ReportType.CHECKSUM);
                    ReportDispatcher.dispatch(report);
                    // Keeps the high 32 bits of the packed value and sets bit 33; for a packed
                    // value of 0x0000000500000007 the result is 0x200000005.
                    long packed = report.getPackedValue() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reportSink;
                    try {
                        // The sink comes from a static no-argument method named
                        // IconCompatParcelizer on a class found through ClassLookup, cached under
                        // this key.
                        Object factoryMethod = ClassLookup.cache.get(132409889);
                        if (factoryMethod == null) {
                            factoryMethod = ((Class) ClassLookup.find(16 - android.os.Process.getGidForName(""),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1239))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassLookup.cache.put(132409889, factoryMethod);
                        }
                        reportSink = ((Method) factoryMethod).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.getDetails();
                    try {
                        // Arguments match the looked-up signature (int, long, List, String): the
                        // fixed id, the packed value, the report details and a null string.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = details;
                        reportArgs[1] = packed;
                        reportArgs[0] = -1464104232;
                        Object reportMethod = ClassLookup.cache.get(1767713083);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ClassLookup.find(TextUtils.getTrimmedLength("") + 14,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1226))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassLookup.cache.put(1767713083, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reportSink, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Once a delegate exists the callback goes straight to it; otherwise it waits in zze
            // until zzb creates one.
            if (getDelegate() != null) {
                ((zzag) getDelegate()).getMapAsync(onMapReadyCallback);
                return;
            }
            this.zze.add(onMapReadyCallback);
        } catch (Throwable thrown) {
            // Checked throwables rethrown by the unwrapping blocks leave this method unchecked
            // through rethrow$.
            throw rethrow$(thrown);
        }
    }

    public final void zzb() {
        // Does nothing until a listener is set, and does nothing once a delegate exists, so
        // repeated calls create at most one delegate.
        if (this.zza != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.zzc);
                IMapViewDelegate delegate = zzcb.zza(this.zzc, null).zzg(ObjectWrapper.wrap(this.zzc), this.zzd);
                // A null delegate leaves the listener uncalled and the callbacks queued, so a
                // later call to zzb can try again.
                if (delegate == null) {
                    return;
                }
                // The queued callbacks are forwarded only after onDelegateCreated, because the
                // loop reads the delegate back through getDelegate.
                this.zza.onDelegateCreated(new zzag(this.zzb, delegate));
                Iterator it = this.zze.iterator();
                while (it.hasNext()) {
                    ((zzag) getDelegate()).getMapAsync((OnMapReadyCallback) it.next());
                }
                this.zze.clear();
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked as RuntimeRemoteException, while an
                // unavailable Play services install is ignored and leaves the callbacks queued.
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException unused) {
            }
        }
    }

    // Decodes a char table into out[0], with optional rotation and reversal.
    private static void IconCompatParcelizer(int rotation, char[] encoded, int length, boolean reverse, int offset,
            Object[] out) {
        try {
            // The loop index lives in DecoderState so that the reflected step method can advance
            // it.
            DecoderState state = new DecoderState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                // Each output char starts as offset plus the encoded char before it is passed,
                // with the key read, to the reflected decode call.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = chars[position];
                int key = zzah.read;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // The decode method is found once through ClassLookup and cached under this
                    // key, then reused for every character and every later call.
                    Object method = ClassLookup.cache.get(-1881260370);
                    if (method == null) {
                        method = ((Class) ClassLookup.find((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 20, (char) (21273 - (ViewConfiguration.getTapTimeout() >> 16)),
                                1978 - Color.argb(0, 0, 0, 0))).getMethod("", int.class, int.class);
                        ClassLookup.cache.put(-1881260370, method);
                    }
                    // The reflected method takes two ints and returns a Character that replaces
                    // the provisional char at the same position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                // Advances the state to the next position.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The loop never changes state.index itself, so it ends only because this
                    // reflected call advances the state; the cached method is shared with the
                    // reversal loop.
                    Object method = ClassLookup.cache.get(-1564001540);
                    if (method == null) {
                        Class stepClass = (Class) ClassLookup.find(2 - ImageFormat.getBitsPerPixel(0),
                                (char) Color.alpha(0), 965 - TextUtils.lastIndexOf("", '0'));
                        byte start = (byte) 0;
                        byte seed = (byte) start;
                        Object[] stepName = new Object[1];
                        $$f(start, seed, (byte) seed, stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        ClassLookup.cache.put(-1564001540, method);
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
            // Rotates left by rotation positions: the first rotation chars move to the end, so
            // "abcdefg" with rotation 2 becomes "cdefgab". Rotation must not exceed length, or
            // arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Reversal is applied after rotation, so "abc" with rotation 1 and reverse set becomes
            // "bca" and then "acb".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Uses the same cache key as the first loop, so the step method is looked
                        // up again only if neither loop has cached it yet.
                        Object method = ClassLookup.cache.get(-1564001540);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int stepLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
                            char stepKey = (char) TextUtils.getCapsMode("", 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class stepClass = (Class) ClassLookup.find(stepLength, stepKey,
                                    967 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            byte seed = (byte) start;
                            Object[] stepName = new Object[1];
                            $$f(start, seed, (byte) seed, stepName);
                            method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                            ClassLookup.cache.put(-1564001540, method);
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
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes bytes from $$a into out[0].
    private static void $$c(int offset, byte seed, int length, Object[] out) {
        // Reading of the table starts at 51 minus offset, and each later byte equals the previous
        // byte plus the next table entry minus 15.
        int index = 51 - offset;
        int value = seed + 73;
        // The result always has length + 4 bytes; a length of 2 yields 6 bytes and reads 5 table
        // entries.
        int size = length + 4;
        byte[] table = $$a;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index + value - 15;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Stores the current value first and returns as soon as the last position is written,
            // so the table is read one time fewer than the result length.
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor with high byte 0 maps each byte to a char
                // equal to its unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            position++;
            value = value + delta - 15;
            index++;
        }
    }

    // Decodes bytes from $$d into out[0].
    private static void $$f(short start, short seed, byte length, Object[] out) {
        // The result has length*3 + 1 bytes; with length 0, as at the step-name calls, the size is
        // 1, so the loop stores the initial value and returns before reading the table.
        int size = length * 3 + 1;
        int index = start * 4 + 4;
        byte[] table = $$d;
        // The first byte is seed*4 + 107, and each later byte subtracts the next table entry
        // starting at index start*4 + 4.
        int value = seed * 4 + 107;
        byte[] result = new byte[size];
        int position;
        if (table == null) {
            index++;
            value += -size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += -delta;
            position = next;
        }
    }

    // Decodes bytes from MediaBrowserCompat$CustomActionResultReceiver into out[0].
    private static void write(byte seed, int length, short start, Object[] out) {
        // The first byte is seed + 105, and each later byte adds the next table entry plus 2.
        int value = seed + 105;
        // The index is incremented before it is used, so reading starts at 19 - start*15; with
        // start 0 the entries at 19, 20 and onward are read.
        int index = 18 - start * 15;
        byte[] table = MediaBrowserCompat$CustomActionResultReceiver;
        // The result has 16 - length*2 bytes, so a length of 3 gives 10 bytes.
        int size = 16 - length * 2;
        byte[] result = new byte[size];
        int position;
        if (table == null) {
            value = value + size + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[index] + 2;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged
        // without a throws clause; the declared return type lets callers write throw
        // rethrow$(...), and the method never returns normally.
        throw (T) thrown;
    }
}
