/*
 * Wraps a binder for the advertising-ID service interface: zza() builds a request Parcel that
 * starts with the interface token, zzb() sends a request with transact and returns the reply, and
 * asBinder() exposes the binder. Before writing the token, zza() runs an integrity check. It
 * reuses or recomputes a pair of checksum arrays held in static fields of a class that
 * ClassRegistry resolves, and on a mismatch it builds an IntegrityReport, queues it and passes
 * details to a reporter object. Class, method and field names for this reflection come from
 * private decoders that turn static byte tables and numeric keys into strings, and the reflected
 * Method objects are cached in ClassRegistry.methodCache under integer keys. zzb() recycles the
 * request it is given, so a parcel from zza() must not be used after it has been sent.
 */
package com.google.android.gms.internal.ads_identifier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.ClassRegistry;
import runtime.DecodeState;
import runtime.IntegrityReport;
import runtime.ReportKind;
import runtime.ReportQueue;

/**
 * Holds the remote binder and the interface token per instance, while the static fields are decode
 * keys and tables that only the private decoders read, so every instance shares them.
 */
public class zza implements IInterface {
    /**
     * Table that decodeTableString reads only when tableBytes is null; each entry is XORed with
     * the long constant and narrowed to short before use.
     */
    private static short[] shortTable;
    public static final byte[] encodedG = {};
    public static final int keyH;
    public static final byte[] encodedD;
    public static final int keyE;
    public static final byte[] encodedA;
    public static final int keyB;
    private static byte[] byteTable;
    public static final int readKey;
    /**
     * xorKeyA, xorKeyB and xorKeyC are salts passed into the reflected mixer and first-character
     * calls in decodeTableString; xorKeyA also offsets the starting table index there.
     */
    private static int xorKeyA;
    private static int xorKeyB;
    private static int xorKeyC;
    /**
     * Table for decodeTableString; when it is non-null it selects the byte path over shortTable,
     * both for the length lookup and for the character loop.
     */
    private static byte[] tableBytes;
    /**
     * Remote object that every transaction in zzb goes to; asBinder returns it as is.
     */
    private final IBinder zza;
    /**
     * Token written at the head of each request parcel; the constructor always sets it to the
     * fixed interface name.
     */
    private final String zzb;

    static {
        // These values are assigned once at class load, and all later decoding reads them as
        // shared static state.
        keyH = 182;
        encodedD = new byte[]{};
        keyE = 215;
        encodedA = new byte[]{};
        keyB = 243;
        byteTable = new byte[]{};
        readKey = 233;
        xorKeyA = -1181826682;
        xorKeyB = -988395348;
        xorKeyC = 1746850642;
        tableBytes = new byte[]{};
    }

    /**
     * Always returns a new parcel that carries only the interface token; the checksum check before
     * it runs for its side effects and never adds data to the parcel, and any failure leaves
     * through rethrow.
     */
    protected final Parcel zza() {
        try {
            Object[] checksums;
            // The labelled blocks choose between two paths: breaking out of refresh falls into the
            // recompute below, while breaking out of loaded skips it with checksums already set
            // and goes straight to the comparison.
            loaded: {
                refresh: {
                    // Reuse the stored checksums while the stored timestamp is still recent.
                    try {
                        // The holder class is looked up by three numeric keys, and the field name
                        // comes from decodeA using encodedA entries 19, 13 and 19.
                        Class holderClass = (Class) ClassRegistry.resolve(Color.blue(0) + 16,
                                (char) (39491 - View.combineMeasuredStates(0, 0)), 156 - Color.alpha(0));
                        byte nameLength = encodedA[19];
                        byte nameValue = encodedA[13];
                        byte nameIndex = encodedA[19];
                        Object[] fieldName = new Object[1];
                        decodeA(nameLength, nameValue, nameIndex, fieldName);
                        long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A stored timestamp of exactly -1 sends control to the recompute path
                        // without reading the clock at all.
                        if (timestamp == -1L) {
                            break refresh;
                        }
                        // Stored checksums stay valid for 1870 clock units: a stored 10,000 gives
                        // an expiry of 11,870, so a reading of 11,000 or 11,870 reuses them, while
                        // 12,000 makes expiry < now true and forces a recompute.
                        long expiry = timestamp + 1870L;
                        byte classKey = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int classIndex = View.combineMeasuredStates(0, 0) - 2090371425;
                        short classAddend = (short) View.combineMeasuredStates(0, 0);
                        int classSeed = ExpandableListView.getPackedPositionChild(0L) + 1391944877;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 75;
                        Object[] className = new Object[1];
                        decodeTableString(classKey, classIndex, classAddend, classSeed, classLength, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        byte methodKey = (byte) KeyEvent.normalizeMetaState(0);
                        int methodIndex = View.MeasureSpec.getSize(0) - 2090371403;
                        short methodAddend = (short) Color.alpha(0);
                        int methodSeed = 1391944879 - (byte) KeyEvent.getModifierMetaStateMask();
                        int methodLength = -76 - TextUtils.indexOf("", "", 0, 0);
                        Object[] methodName = new Object[1];
                        decodeTableString(methodKey, methodIndex, methodAddend, methodSeed, methodLength, methodName);
                        // The named method is invoked statically with no arguments, and its boxed
                        // Long result is unboxed for the comparison.
                        if (expiry < (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the stored time or the clock is rethrown as a
                        // RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    int holderSize = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class holderClass = (Class) ClassRegistry.resolve(holderSize,
                            (char) (39492 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            156 - TextUtils.getCapsMode("", 0, 0));
                    // This lookup uses encodedA[13] and [19] in the roles opposite to the
                    // timestamp lookup, and the field it names holds the checksum array.
                    byte[] nameKeys = encodedA;
                    byte nameLength = nameKeys[13];
                    byte nameValue = nameKeys[19];
                    byte nameIndex = nameKeys[13];
                    Object[] fieldName = new Object[1];
                    decodeA(nameLength, nameValue, nameIndex, fieldName);
                    checksums = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    // Leaving the loaded block here means the reuse path writes nothing back; the
                    // stored timestamp keeps its old value.
                    break loaded;
                }
                // Recompute the checksums from the application context and store them with a new timestamp.
                byte contextClassKey = (byte) View.combineMeasuredStates(0, 0);
                int contextClassIndex = -2090371388 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                short contextClassAddend = (short) (-1 - TextUtils.indexOf("", '0', 0));
                int contextClassSeed = 1391944875 - TextUtils.lastIndexOf("", '0', 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int contextClassLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 77;
                Object[] contextClassName = new Object[1];
                decodeTableString(contextClassKey, contextClassIndex, contextClassAddend, contextClassSeed,
                        contextClassLength, contextClassName);
                // The class is found by a name decoded from the table, and the method below is
                // called statically with no arguments to get a Context.
                Class<?> contextSource = Class.forName((String) contextClassName[0]);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte contextMethodKey = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int contextMethodIndex = MotionEvent.axisFromString("") - 2090371361;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                short contextMethodAddend = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                int contextMethodSeed = 1391944878 - Drawable.resolveOpacity(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int contextMethodLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 75;
                Object[] contextMethodName = new Object[1];
                decodeTableString(contextMethodKey, contextMethodIndex, contextMethodAddend, contextMethodSeed,
                        contextMethodLength, contextMethodName);
                Context context = (Context) contextSource.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                // The application context is used when one exists; a null from either the
                // reflected call or getApplicationContext ends the check.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context nothing is computed, compared or stored, and the caller gets
                // the plain token parcel.
                if (context == null) {
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(zzb);
                    return parcel;
                }
                int selfHash;
                try {
                    // This instance is passed to a reflected static method that takes Object, and
                    // its int result becomes the second argument of the checksum call.
                    Object[] hashArgs = {this};
                    byte hashClassKey = byteTable[25];
                    byte hashClassValue = (byte) -byteTable[32];
                    Object[] hashClassName = new Object[1];
                    decodeWithKey(hashClassKey, hashClassKey, hashClassValue, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte hashMethodKey = (byte) -byteTable[31];
                    byte hashMethodLength = byteTable[25];
                    Object[] hashMethodName = new Object[1];
                    decodeWithKey(hashMethodKey, hashMethodLength, (byte) (hashMethodLength | 8), hashMethodName);
                    selfHash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the called method, so rethrowing the
                    // cause lets the original exception reach the outer handler in place of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The checksum call receives (context, selfHash, 0) to match the three
                    // parameter types built below, and its result is used as an array whose
                    // elements 0 and 1 are int arrays.
                    Object[] checksumArgs = new Object[3];
                    checksumArgs[2] = 0;
                    checksumArgs[1] = selfHash;
                    checksumArgs[0] = context;
                    byte checksumClassKey = (byte) (encodedD[34] - 1);
                    byte checksumClassLength = checksumClassKey;
                    Object[] checksumClassName = new Object[1];
                    decodeD(checksumClassKey, checksumClassLength, checksumClassLength, checksumClassName);
                    Class<?> checksumClass = Class.forName((String) checksumClassName[0]);
                    byte checksumMethodKey = encodedD[34];
                    byte checksumMethodLength = checksumMethodKey;
                    Object[] checksumMethodName = new Object[1];
                    decodeD(checksumMethodKey, checksumMethodLength, checksumMethodLength, checksumMethodName);
                    String methodName = (String) checksumMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte contextTypeKey = (byte) (byteTable[2] - 1);
                    byte contextTypeLength = byteTable[9];
                    byte contextTypeValue = byteTable[25];
                    Object[] contextTypeName = new Object[1];
                    decodeWithKey(contextTypeKey, contextTypeLength, contextTypeValue, contextTypeName);
                    // The first parameter type is loaded by a decoded name, so getMethod matches
                    // exactly the type that name resolves to.
                    parameterTypes[0] = Class.forName((String) contextTypeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    checksums = (Object[]) checksumClass.getMethod(methodName, parameterTypes).invoke(null, checksumArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderSize = android.os.Process.getGidForName("") + 17;
                char holderKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39491);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class holderClass = (Class) ClassRegistry.resolve(holderSize, holderKey,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 155);
                byte[] nameKeys = encodedA;
                byte nameLength = nameKeys[13];
                byte nameValue = nameKeys[19];
                byte nameIndex = nameKeys[13];
                Object[] fieldName = new Object[1];
                decodeA(nameLength, nameValue, nameIndex, fieldName);
                // The new checksums are written before the new timestamp, so the timestamp,
                // written last, is what makes them count as fresh for the next reuse check.
                holderClass.getField((String) fieldName[0]).set(null, checksums);
                long now;
                try {
                    byte clockClassKey = (byte) (android.os.Process.myTid() >> 22);
                    int clockClassIndex = TextUtils.getOffsetAfter("", 0) - 2090371425;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short clockClassAddend = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int clockClassSeed = 1391944877 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int clockClassLength = -75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] clockClassName = new Object[1];
                    decodeTableString(clockClassKey, clockClassIndex, clockClassAddend, clockClassSeed, clockClassLength,
                            clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    byte clockMethodKey = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int clockMethodIndex = -2090371403 - (KeyEvent.getMaxKeyCode() >> 16);
                    short clockMethodAddend = (short) TextUtils.indexOf("", "", 0, 0);
                    int clockMethodSeed = TextUtils.getTrimmedLength("") + 1391944880;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int clockMethodLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 76;
                    Object[] clockMethodName = new Object[1];
                    decodeTableString(clockMethodKey, clockMethodIndex, clockMethodAddend, clockMethodSeed,
                            clockMethodLength, clockMethodName);
                    // The current clock reading becomes the stored timestamp that the next call
                    // compares against its expiry.
                    now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxing to Long lets Field.set take the value, and the reuse check reads it back
                // with getLong.
                Long timestamp = now;
                Class timestampHolder = (Class) ClassRegistry.resolve(ImageFormat.getBitsPerPixel(0) + 17,
                        (char) (39491 - TextUtils.indexOf("", "", 0, 0)), 156 - KeyEvent.keyCodeFromString(""));
                byte[] timestampKeys = encodedA;
                byte timestampLength = timestampKeys[19];
                byte timestampValue = timestampKeys[13];
                byte timestampIndex = timestampKeys[19];
                Object[] timestampField = new Object[1];
                decodeA(timestampLength, timestampValue, timestampIndex, timestampField);
                timestampHolder.getField((String) timestampField[0]).set(null, timestamp);
            }
            // Element 1 holds the expected value and element 0 the computed one, and only the
            // first int of each array is compared.
            int expected = ((int[]) checksums[1])[0];
            int actual = ((int[]) checksums[0])[0];
            // A checksum mismatch is reported.
            if (actual != expected) {
                // The report carries two entries, each produced by a static method that receives
                // the whole checksum array as its single argument.
                List entries = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] entryArgs = {checksums};
                    // Each reflected Method is found once and kept in methodCache under a fixed
                    // int key, so later mismatches skip both the class resolve and getMethod.
                    Object cached = ClassRegistry.methodCache.get(1538439081);
                    if (cached == null) {
                        cached = ((Class) ClassRegistry.resolve(Color.green(0) + 17,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 59013),
                                1195 - KeyEvent.keyCodeFromString("")))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ClassRegistry.methodCache.put(1538439081, cached);
                    }
                    firstEntry = ((Method) cached).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                entries.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] entryArgs = {checksums};
                    Object cached = ClassRegistry.methodCache.get(-1074869579);
                    if (cached == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        cached = ((Class) ClassRegistry.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59012),
                                ExpandableListView.getPackedPositionType(0L) + 1195)).getMethod("write", Object[].class);
                        ClassRegistry.methodCache.put(-1074869579, cached);
                    }
                    secondEntry = ((Method) cached).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                entries.add(secondEntry);
                // The report records the computed value, the expected value, the MISMATCH kind and
                // both entries, and it is queued before the reporter is contacted.
                IntegrityReport report = new IntegrityReport(actual, expected, ReportKind.MISMATCH, entries);
                ReportQueue.submit(report);
                // Shifts the report code right by 32, keeps the low 32 bits and sets bit 34: for a
                // long code of 0x0000000500000003 the result is 0x400000005.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object cached = ClassRegistry.methodCache.get(132409889);
                    if (cached == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int reporterSize = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
                        char reporterKey = (char) TextUtils.getOffsetAfter("", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) ClassRegistry.resolve(reporterSize, reporterKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1238))
                                .getMethod("IconCompatParcelizer", (Class<?>[]) null);
                        ClassRegistry.methodCache.put(132409889, cached);
                    }
                    // The reporter comes from a static no-argument method and is the receiver of
                    // the send call below.
                    reporter = ((Method) cached).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = report.getDetails();
                try {
                    // The arguments follow the looked-up signature (int, long, List, String): a
                    // fixed int, the derived code, the report details and a null String.
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = details;
                    sendArgs[1] = code;
                    sendArgs[0] = -1081255286;
                    Object cached = ClassRegistry.methodCache.get(1767713083);
                    if (cached == null) {
                        cached = ((Class) ClassRegistry.resolve(TextUtils.lastIndexOf("", '0', 0) + 15,
                                (char) TextUtils.indexOf("", ""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        ClassRegistry.methodCache.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(reporter, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The match path and the mismatch path both end here with the same token-only parcel.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(zzb);
            return parcel;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves zza unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Sends request synchronously, with flags 0, and returns the reply parcel, which the caller
     * then owns and is responsible for recycling.
     */
    protected final Parcel zzb(int transId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(transId, request, reply, 0);
            // readException throws any exception the remote side wrote into the reply, before the
            // caller can read the reply data.
            reply.readException();
        } catch (RuntimeException e) {
            // On a RuntimeException, including one raised by readException, the reply is recycled
            // before the exception is rethrown, so the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, including success, so the caller must not
            // touch it after this call.
            request.recycle();
        }
        return reply;
    }

    /**
     * Writes a decoded string into out[0] using tableBytes, or shortTable when tableBytes is null.
     * A reflected mixer salts the length key with xorKeyB and the index with xorKeyA, a reflected
     * call produces the first character, and a loop derives each later character from the one
     * before it.
     */
    private static void decodeTableString(byte xorKey, int index, short addend, int seed, int lengthKey, Object[] out) {
        try {
            // state carries index, current, previous and position between the reflected
            // first-character call and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = xorKeyB;
            int length;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = lengthSalt;
                lengthArgs[0] = lengthKey;
                // The length and index lookups share cache key -1540464853 and the same mixer
                // method, so whichever runs first fills the entry for both.
                Object cached = ClassRegistry.methodCache.get(-1540464853);
                if (cached == null) {
                    Class mixer = (Class) ClassRegistry.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                            (char) View.resolveSizeAndState(0, 0, 0), 92 - Drawable.resolveOpacity(0, 0));
                    byte nameLength = (byte) 0;
                    byte nameValue = nameLength;
                    Object[] mixName = new Object[1];
                    decodeG(nameLength, nameValue, nameValue, mixName);
                    cached = mixer.getMethod((String) mixName[0], int.class, int.class);
                    ClassRegistry.methodCache.put(-1540464853, cached);
                }
                length = (Integer) ((Method) cached).invoke(null, lengthArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int tableMode;
            // Only the exact value -1 selects table mode, and tableMode is also added to the
            // starting index below, which moves the start up by one.
            if (length == -1) {
                tableMode = 1;
            } else {
                tableMode = 0;
            }
            // A length of -1 means the length is read from the byte or short table.
            if (tableMode != 0) {
                byte[] table = tableBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    // Each table byte goes through a reflected int-to-Byte converter into a fresh
                    // array, and tableBytes itself is left unchanged.
                    for (int position = 0; position < tableLength; position++) {
                        byte raw = table[position];
                        byte value;
                        try {
                            Object[] byteArgs = {(int) raw};
                            Object cached = ClassRegistry.methodCache.get(-1269695437);
                            if (cached == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class converter = (Class) ClassRegistry.resolve((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 15, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        603 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameLength = (byte) 0;
                                byte nameValue = (byte) (nameLength + 1);
                                Object[] converterName = new Object[1];
                                decodeG(nameLength, nameValue, (byte) (nameValue - 1), converterName);
                                cached = converter.getMethod((String) converterName[0], int.class);
                                ClassRegistry.methodCache.put(-1269695437, cached);
                            }
                            value = (Byte) ((Method) cached).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = value;
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] source = tableBytes;
                    int indexSalt = xorKeyA;
                    int tableIndex;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexSalt;
                        indexArgs[0] = index;
                        Object cached = ClassRegistry.methodCache.get(-1540464853);
                        if (cached == null) {
                            int mixerSize = 3 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class mixer = (Class) ClassRegistry.resolve(mixerSize,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 92);
                            byte nameLength = (byte) 0;
                            byte nameValue = nameLength;
                            Object[] mixName = new Object[1];
                            decodeG(nameLength, nameValue, nameValue, mixName);
                            cached = mixer.getMethod((String) mixName[0], int.class, int.class);
                            ClassRegistry.methodCache.put(-1540464853, cached);
                        }
                        tableIndex = (Integer) ((Method) cached).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The byte path takes one entry at the mixed index, XORs it, narrows it to a
                    // byte and adds the narrowed xorKeyB; after the byte cast only the low bits of
                    // the long constant matter, and the first narrowing caps the entry at 127.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xf6fc538dc51648e7L)
                            + (int) (xorKeyB ^ 0xf6fc538dc51648e7L));
                } else {
                    // The short path indexes shortTable directly with index plus the narrowed
                    // xorKeyA, without going through the reflected mixer.
                    length = (short) ((short) (int) (shortTable[index
                            + (int) (xorKeyA ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (xorKeyB ^ 0xf6fc538dc51648e7L));
                }
            }
            // A length of zero or less skips all decoding, so out[0] becomes the empty string.
            if (length > 0) {
                // The start index is index + length - 2 + the narrowed xorKeyA + tableMode: with
                // index 10, length 5, tableMode 1 and an offset k, it is 14 + k, and the loop
                // reads downward from there.
                state.index = index + length - 2 + (int) (xorKeyA ^ 0xf6fc538dc51648e7L) + tableMode;
                int firstSalt = xorKeyC;
                Object firstResult;
                try {
                    Object[] firstArgs = new Object[4];
                    firstArgs[3] = builder;
                    firstArgs[2] = firstSalt;
                    firstArgs[1] = seed;
                    firstArgs[0] = state;
                    Object cached = ClassRegistry.methodCache.get(337893882);
                    if (cached == null) {
                        cached = ((Class) ClassRegistry.resolve((ViewConfiguration.getJumpTapTimeout() >> 16)
                                + 17, (char) (32306 - TextUtils.indexOf("", "")),
                                1760 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ClassRegistry.methodCache.put(337893882, cached);
                    }
                    // The reflected call takes state, seed, xorKeyC and builder; its result is
                    // cast to StringBuilder, and the first character left in state.current is
                    // appended to it.
                    firstResult = ((Method) cached).invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) firstResult).append(state.current);
                state.previous = state.current;
                byte[] table = tableBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        // Each byte is XORed with the long constant and narrowed, so only the
                        // constant's low byte affects the entry.
                        decoded[position] = (byte) (int) (table[position] ^ 0xf6fc538dc51648e7L);
                    }
                    table = decoded;
                }
                // The byte path is chosen whenever tableBytes is non-null, and shortTable is used
                // only otherwise.
                int useByteTable = table != null ? 1 : 0;
                // Each character is derived from the previous one and a table entry read backwards.
                state.position = 1;
                // With previous 97, raw 5, addend -2 and xorKey 0, (5 - 2) ^ 0 = 3, so current
                // becomes 100; since each character builds on the one before, a change in one
                // entry shifts every later character.
                while (state.position < length) {
                    if (useByteTable != 0) {
                        // state.index-- reads the current entry and then steps back, so characters
                        // come from successively lower indices.
                        byte raw = (byte) (int) (tableBytes[state.index--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous
                                + ((byte) (raw + addend) ^ xorKey));
                    } else {
                        short raw = (short) (int) (shortTable[state.index--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous
                                + ((short) (raw + addend) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            // out is a one-element holder, and only out[0] is written.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from running sums over encodedA.
    private static void decodeA(short lengthKey, short valueKey, short indexKey, Object[] out) {
        // Produces lengthKey*17+28 bytes. The first byte is valueKey*5+77, and each later one adds
        // the next encodedA byte minus 15, reading from one past 47 - indexKey*44. With indexKey
        // 1, reading starts at index 4; a value of 100 followed by a table byte of 20 gives 105.
        int current = valueKey * 5 + 77;
        int length = lengthKey * 17 + 28;
        int index = 47 - indexKey * 44;
        byte[] source = encodedA;
        // A lengthKey of -2 or less makes the size negative, and new byte[] then throws
        // NegativeArraySizeException.
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            current = last + index - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            if (position == last) {
                // String(byte[], int) with a hibyte of 0 turns each byte into the char (b & 0xff),
                // so characters land in 0..255 without any charset.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            // The running int may pass 255, but the byte cast in the loop keeps it modulo 256, so
            // wrapping does not disturb later characters.
            current = current + source[index] - 15;
        }
    }

    // Builds a string from running sums over encodedD.
    private static void decodeD(int indexKey, byte lengthKey, short valueKey, Object[] out) {
        // Produces lengthKey*5+23 bytes. The first byte is 111 - valueKey*29, and each later one
        // adds the next encodedD byte minus 10. Because index is bumped at the top of each pass,
        // reading begins at 31 - indexKey*27.
        int length = lengthKey * 5 + 23;
        byte[] source = encodedD;
        int current = 111 - valueKey * 29;
        int index = 30 - indexKey * 27;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            current = last + index - 10;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte next = source[index];
            position++;
            current = current + next - 10;
        }
    }

    // Builds a string from running sums over encodedG.
    private static void decodeG(int lengthKey, short valueKey, short indexKey, Object[] out) {
        // Produces lengthKey*4+1 bytes, starting at valueKey*7+104 and adding encodedG entries
        // from indexKey*4+4 upward. Every caller here passes lengthKey 0, which gives a
        // one-character name built from the start value alone, so encodedG is not read on those
        // calls.
        int current = valueKey * 7 + 104;
        byte[] source = encodedG;
        int index = indexKey * 4 + 4;
        int length = lengthKey * 4 + 1;
        byte[] result = new byte[length];
        // position starts at -1 because the loop increments it before each write, so the first
        // byte lands in slot 0.
        int position = -1;
        int last = length - 1;
        if (source == null) {
            current += index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            current += source[index];
            index++;
        }
    }

    /**
     * The descriptor argument is not stored; zzb always gets the fixed interface name, whatever
     * the caller passes.
     */
    protected zza(IBinder binder, String descriptor) {
        zza = binder;
        zzb = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    // Builds a string from running differences over byteTable.
    private static void decodeWithKey(byte indexKey, int lengthKey, byte valueKey, Object[] out) {
        // Produces lengthKey*7+16 bytes, starting at valueKey+97 and reading byteTable from 41 -
        // indexKey upward. Each later byte subtracts the table entry plus 4, so a value of 110
        // followed by an entry of 3 becomes 103.
        int length = lengthKey * 7 + 16;
        int index = 41 - indexKey;
        byte[] source = byteTable;
        int value = valueKey + 97;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (source == null) {
            int next = value - index;
            index++;
            pos = 0;
            value = next - 4;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte b2 = source[index];
            index++;
            value = value - b2 - 4;
        }
    }

    @Override
    public final IBinder asBinder() {
        return zza;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
