/*
 * Resolves a class request, made of a class id and a list of type-parameter counts, into a
 * descriptor object, and memoises each answer in caches built from the CacheFactory. resolveClass
 * wraps its arguments in a ClassRequest and asks classRequestCache, whose mapper ClassLookup does
 * the work. ClassLookup first runs a reflective stored-state check, then reaches the enclosing
 * container: for a nested class it recurses into resolveClass for the parent, otherwise it uses
 * braintreeClientCache, filled by BraintreeClientMapper. It then builds a ResolvedClassRequest,
 * which synthesises numbered type parameters and a single supertype. The cacheFactory field must
 * be set before either cache is built, and the mappers read the resolver's fields only when
 * invoked.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClassRequestResolver {
    /**
     * Stored first in the constructor because both caches are created from it, and ClassLookup
     * later hands it to every ResolvedClassRequest it builds.
     */
    final CacheFactory cacheFactory;

    /**
     * Keyed by ClassRequest, so ClassRequest.equals and hashCode decide when a repeated request
     * reuses a computed descriptor; values come from ClassLookup.lookup.
     */
    private final ValueCache<ClassRequest, putBoolean> classRequestCache;

    /**
     * Package-visible so ClassLookup can reach it for classes without a parent; its values are the
     * getPayPalClientId objects made by BraintreeClientMapper, one lookup per
     * BraintreeClientHolder key.
     */
    final ValueCache<BraintreeClientHolder, getShouldNotifyCancellation> braintreeClientCache;

    /**
     * Passed unchanged into every getPayPalClientId that BraintreeClientMapper creates, so all
     * package containers share this one object.
     */
    final getActiveResult activeResult;

    public ClassRequestResolver(CacheFactory cacheFactory1, getActiveResult result) {
        AnalyticsDatabase_Impl.write(cacheFactory1, "");
        AnalyticsDatabase_Impl.write(result, "");
        cacheFactory = cacheFactory1;
        activeResult = result;
        // The mappers receive this resolver and read its fields only at lookup time, so building
        // them here, after cacheFactory and activeResult are assigned, is enough for them to find
        // a complete resolver.
        braintreeClientCache = cacheFactory1.activeResult(new BraintreeClientMapper(this));

        classRequestCache = cacheFactory1.activeResult(new ClassLookup(this));
    }

    /**
     * Entry point, also used recursively by ClassLookup for parent classes; two calls with equal
     * id and equal count list share one cache entry instead of building two descriptors.
     */
    public final putBoolean resolveClass(PaymentMethodHolder client, List<Integer> list) {
        AnalyticsDatabase_Impl.write(client, "");
        AnalyticsDatabase_Impl.write(list, "");
        // A fresh ClassRequest is made per call; it only serves as the cache key and carries both
        // arguments into ClassLookup.lookup on a miss.
        return classRequestCache.invoke(new ClassRequest(client, list));
    }

    /**
     * Cache mapper for classRequestCache: given a ClassRequest it returns the resolved descriptor,
     * after running a state check whose helper names come from the decoders below.
     */
    private static final class ClassLookup extends getAllEvents implements Function1 {
        /**
         * Byte tables and seeds read by decodeStringC and decodeStringB; the tables supply the
         * per-byte deltas, the seeds feed some key arguments.
         */
        public static final byte[] STRING_F_BYTES = {};
        public static final int STRING_F_SEED;
        public static final byte[] STRING_C_BYTES;
        public static final int STRING_C_SEED;
        private static byte[] stringBBytes;
        public static final int STRING_B_SEED;
        /**
         * Folded into every value produced by decodeChars before the value is cut to a char.
         */
        private static long charKey;
        /**
         * Back-reference used for the recursive parent lookup and to reach braintreeClientCache
         * and cacheFactory.
         */
        private ClassRequestResolver resolver;

        static {
            // All seeds and tables are fixed once here when the class initialises; nothing in this
            // class reassigns them afterwards.
            STRING_F_SEED = 103;
            STRING_C_BYTES = new byte[]{};
            STRING_C_SEED = 100;
            stringBBytes = new byte[]{};
            STRING_B_SEED = 95;
            charKey = 7986212899975169086L;
        }

        @Override
        public final Object invoke(Object o) {
            return lookup((ClassRequest) o);
        }

        /**
         * Runs in two phases: the labelled blocks load or rebuild a shared state array and report
         * if its two stored ints differ, then the resolution code builds the descriptor. Leaving
         * the integrityCheck block by break skips straight to resolution.
         */
        private putBoolean lookup(ClassRequest request) {
            try {
                // Count used when the request's list is empty, so a class with no count entries
                // gets zero type parameters.
                int defaultCount = 0;
                // Breaking out of this block, as the null-context branch does, bypasses both state
                // comparison and reporting but still resolves the class.
                integrityCheck: {
                    Object[] state;
                    // Both the reuse path and the rebuild path finish with state assigned; leaving
                    // this block by break or by falling off its end leads to the comparison of
                    // state[0] and state[1].
                    stateLoaded: {
                        // Breaking out of this block selects the rebuild path; finishing the reuse
                        // path instead jumps past it with break stateLoaded.
                        refreshState: {
                            // Reuse the stored state unless it is missing or stale
                            try {
                                // The key arguments are computed from platform calls with fixed
                                // results; Color.alpha(0) is 0, so holderKey is 15, and any
                                // getEdgeSlop result below 65536 shifts to 0, leaving 603.
                                int holderKey = Color.alpha(0) + 15;
                                float maxVolume = AudioTrack.getMaxVolume();
                                // keySet.RemoteActionCompatParcelizer returns the holder class
                                // whose static fields keep the timestamp and the state array
                                // between calls.
                                Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(holderKey,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        603 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte first = (byte) (STRING_C_BYTES[6] + 1);
                                byte second = (byte) -STRING_C_BYTES[6];
                                Object[] timestampField = new Object[1];
                                // The decoder writes the field name into timestampField[0]; the
                                // array acts as an out parameter because the decoder returns
                                // nothing.
                                decodeStringC(first, (byte) first, second, timestampField);
                                // Static field, so the receiver passed to getLong is null.
                                long timestamp = holderClass.getField((String) timestampField[0]).getLong(null);
                                // A timestamp of -1 marks the holder as never filled, which forces
                                // a rebuild.
                                if (timestamp == -1L) {
                                    break refreshState;
                                }
                                float volume = AudioTrack.getMaxVolume();
                                int clockKey = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 17880;
                                char[] clockChars = {};
                                Object[] clockClassName = new Object[1];
                                decodeChars(clockKey, clockChars, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int clockMethodKey = 12409 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char[] clockMethodChars = {};
                                Object[] clockMethodName = new Object[1];
                                decodeChars(clockMethodKey, clockMethodChars, clockMethodName);
                                // Staleness test against the reflected clock: with a stored
                                // timestamp of 10000, a clock of 11894 makes 11893 < 11894 and
                                // forces a rebuild, while a clock of 11893 keeps the stored state.
                                if (timestamp + 1893L
                                        < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                    break refreshState;
                                }
                            } catch (Exception e) {
                                // Any reflective failure while checking freshness is replaced by
                                // an unchecked RuntimeException with no cause or message, so the
                                // original error is not carried along.
                                throw new RuntimeException();
                            }
                            // Same holder class as above; on the reuse path only the state field
                            // is read, with its name decoded from the same table.
                            Class holderClass = (Class) keySet.RemoteActionCompatParcelizer((android.os.Process.myTid() >> 22)
                                    + 15, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    603 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte first = (byte) -STRING_C_BYTES[6];
                            byte second = (byte) first;
                            Object[] stateField = new Object[1];
                            decodeStringC(first, second, (byte) (second - 1), stateField);
                            // The stored state is an Object[] whose layout is used below: int[] at
                            // 0 and 1, and two Strings at 2 and 3.
                            state = (Object[]) holderClass.getField((String) stateField[0]).get(null);
                            break stateLoaded;
                        }
                        // Rebuild the state from the application context and store it with a new timestamp
                        float maxVolume = AudioTrack.getMaxVolume();
                        int contextKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49726;
                        char[] contextChars = {};
                        Object[] contextClassName = new Object[1];
                        decodeChars(contextKey, contextChars, contextClassName);
                        Class<?> contextClass = Class.forName((String) contextClassName[0]);
                        int contextMethodKey = 46619 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char[] contextMethodChars = {};
                        Object[] contextMethodName = new Object[1];
                        decodeChars(contextMethodKey, contextMethodChars, contextMethodName);
                        // A static no-argument method found by decoded names supplies a Context;
                        // null for the receiver works because the method is static.
                        Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                        if (context != null) {
                            // Only the application context is kept; a null from the first call or
                            // from getApplicationContext leads to the break below.
                            context = context.getApplicationContext();
                        }
                        if (context == null) {
                            // Without a context no state can be loaded, so the check is skipped
                            // and resolution goes on unchecked.
                            break integrityCheck;
                        }
                        // An int derived from this mapper object by a reflectively found static
                        // method taking one Object; it becomes the second loader argument.
                        int objectCode;
                        try {
                            Object[] codeArgs = {this};
                            byte first = (byte) stringBBytes[5];
                            byte second = (byte) (STRING_B_SEED & 0x2e);
                            byte third = (byte) (stringBBytes[5] - 1);
                            Object[] codeClassName = new Object[1];
                            decodeStringB(first, second, third, codeClassName);
                            Class<?> codeClass = Class.forName((String) codeClassName[0]);
                            byte fourth = (byte) (stringBBytes[5] - 1);
                            byte fifth = (byte) -stringBBytes[5];
                            Object[] codeMethodName = new Object[1];
                            decodeStringB(fourth, fifth, (byte) (fifth + 1), codeMethodName);
                            objectCode = ((Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs))
                                    .intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] loadArgs = new Object[2];
                            loadArgs[1] = objectCode;
                            loadArgs[0] = context;
                            // keySet.MediaSessionCompat$ResultReceiverWrapper$1 serves as a shared
                            // cache of Method objects keyed by fixed ints, so each reflective
                            // lookup runs only on the first miss and later calls reuse the stored
                            // Method.
                            Object loader = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1426529776);
                            if (loader == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loaderClass = (Class) keySet.RemoteActionCompatParcelizer((degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 15,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        TextUtils.indexOf("", '0', 0, 0) + 604);
                                byte first = (byte) -STRING_C_BYTES[6];
                                byte second = (byte) first;
                                Object[] loaderName = new Object[1];
                                decodeStringC(first, second, (byte) (second - 1), loaderName);
                                // The loader must be a public static method taking a Context and
                                // an int, since getMethod is asked for exactly that signature.
                                loader = loaderClass.getMethod((String) loaderName[0], Context.class, int.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1426529776, loader);
                            }
                            // The loader's array becomes the new state; a result that is not an
                            // Object[] fails here with ClassCastException.
                            state = (Object[]) ((Method) loader).invoke(null, loadArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Class stateHolder = (Class) keySet.RemoteActionCompatParcelizer(15 - Drawable.resolveOpacity(0, 0),
                                (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 603);
                        byte stateKey = (byte) -STRING_C_BYTES[6];
                        byte stateKey2 = (byte) stateKey;
                        Object[] stateFieldName = new Object[1];
                        decodeStringC(stateKey, stateKey2, (byte) (stateKey2 - 1), stateFieldName);
                        // The state is stored before the timestamp, so by the time the reuse path
                        // can treat the timestamp as fresh, a state is already present in the
                        // holder.
                        stateHolder.getField((String) stateFieldName[0]).set(null, state);
                        long now;
                        try {
                            int clockKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17881;
                            char[] clockChars = {};
                            Object[] clockClassName = new Object[1];
                            decodeChars(clockKey, clockChars, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodKey = 12409 - Color.alpha(0);
                            char[] clockMethodChars = {};
                            Object[] clockMethodName = new Object[1];
                            decodeChars(clockMethodKey, clockMethodChars, clockMethodName);
                            // Current clock value from a static no-argument method; the result is
                            // unboxed from Long, so a null return would fail with
                            // NullPointerException.
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Boxed because Field.set takes an Object; the holder field receives a
                        // Long.
                        Long timestamp = now;
                        Class timestampHolder = (Class) keySet.RemoteActionCompatParcelizer(14 - ImageFormat.getBitsPerPixel(0),
                                (char) TextUtils.getTrimmedLength(""), Gravity.getAbsoluteGravity(0, 0) + 603);
                        byte[] fieldBytes = STRING_C_BYTES;
                        byte timestampKey = (byte) (fieldBytes[6] + 1);
                        byte timestampKey2 = (byte) -fieldBytes[6];
                        Object[] timestampFieldName = new Object[1];
                        decodeStringC(timestampKey, (byte) timestampKey, timestampKey2, timestampFieldName);
                        // Writing the new timestamp restarts the freshness window, so calls in the
                        // next 1893 clock units reuse this state.
                        timestampHolder.getField((String) timestampFieldName[0]).set(null, timestamp);
                    }
                    // The comparison reads only the first element of each int array; arrays
                    // shorter than one element would throw ArrayIndexOutOfBoundsException.
                    int expected = ((int[]) state[1])[0];
                    int actual = ((int[]) state[0])[0];
                    if (actual != expected) {
                        // Report the mismatch of the stored values
                        List<String> details = new ArrayList<>();
                        details.add((String) state[2]);
                        details.add((String) state[3]);
                        // entrySet carries the observed value, the expected value, the constant 32
                        // and the details; ResolvedClassRequest uses 8 for the same slot.
                        entrySet report = new entrySet(actual, expected, 32, details);
                        onYesButton.read(report);
                        // Takes the upper 32 bits of the report's long, masks them to unsigned,
                        // and sets the 0x300000000 tag; with 0x0000001200000034 the steps give
                        // 0x12 and then 0x300000012. Shift binds tighter than the mask, and the
                        // mask tighter than the OR.
                        long reportCode = report.RatingCompat$1() >> 32 & 0xffffffffL | 0x300000000L;
                        Object reporter;
                        try {
                            // Key 132409889 is also used by ResolvedClassRequest, so the factory
                            // Method found by either class is reused by the other.
                            Object factory = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                            if (factory == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int reporterKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 18;
                                char reporterChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                factory = ((Class) keySet.RemoteActionCompatParcelizer(reporterKey, reporterChar,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1238))
                                        .getMethod("IconCompatParcelizer", null);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, factory);
                            }
                            // Static no-argument factory, so both receiver and argument array are
                            // null; its result is the object the report is sent through.
                            reporter = ((Method) factory).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        List<String> reportDetails = report.write;
                        try {
                            // Argument order follows the looked-up signature: int, long, List and
                            // String, with the String passed as null.
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = null;
                            reportArgs[2] = reportDetails;
                            reportArgs[1] = reportCode;
                            reportArgs[0] = -1907162403;
                            Object sender = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                            if (sender == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                sender = ((Class) keySet.RemoteActionCompatParcelizer(15
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        AndroidCharacter.getMirror('0') + 1177))
                                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                        long.class, List.class, String.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, sender);
                            }
                            ((Method) sender).invoke(reporter, reportArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                // Resolution starts here whichever way the check block was left.
                AnalyticsDatabase_Impl.write(request, "");
                PaymentMethodHolder classId = request.classId;
                List typeParametersCount = request.typeParametersCount;
                // Local classes cannot be resolved by this mapper; they fail with
                // UnsupportedOperationException naming the class id.
                if (classId.read) {
                    StringBuilder builder = new StringBuilder().append("Unresolved local class: ").append(classId);
                    throw new UnsupportedOperationException(builder.toString());
                }
                // Parent id of a nested class; a null parent means the class is looked up in a
                // package container instead.
                PaymentMethodHolder parentClassId = classId.read();
                putBoolean parentResult;
                clearSharedPreferences container;
                // The parent is resolved through the resolver, so it goes through the same cache
                // and state check; the count list is transformed with Rewards.IconCompatParcelizer
                // and 1 before being passed on. A null parent result also falls back to the
                // package path.
                if (parentClassId != null && (parentResult = resolver.resolveClass(parentClassId,
                        Rewards.IconCompatParcelizer((Iterable) typeParametersCount, 1))) != null) {
                    container = (clearSharedPreferences) parentResult;
                } else {
                    ValueCache<BraintreeClientHolder, getShouldNotifyCancellation> braintreeClientCache = resolver.braintreeClientCache;
                    BraintreeClientHolder holder = classId.RemoteActionCompatParcelizer;
                    if (holder == null) {
                        PaymentMethodHolder.read(5);
                    }
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(holder, "");
                    // Each BraintreeClientHolder maps to one container through the cache, built by
                    // BraintreeClientMapper on first use.
                    container = braintreeClientCache.invoke(holder);
                }
                // True when the nested collection reached through classId.write is not empty; it
                // is passed on as the descriptor's read flag and later returned by
                // ParcelableVolumeInfo.
                boolean read = !classId.write.RemoteActionCompatParcelizer().RemoteActionCompatParcelizer.IconCompatParcelizer
                        .isEmpty();
                CacheFactory cacheFactory = resolver.cacheFactory;
                BrowserSwitchClient containerClient = (BrowserSwitchClient) container;
                // Short name of the class, taken from classId.write; this is the name the
                // descriptor is built with.
                ClassNameHolder className = classId.write.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver();
                if (className == null) {
                    BraintreeClientHolder.write(9);
                }
                if (className == null) {
                    PaymentMethodHolder.read(7);
                }
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(className, "");
                AnalyticsDatabase_Impl.write(typeParametersCount, "");
                // Only the first count matters here: for [2, 1] the descriptor gets 2 type
                // parameters, for an empty list it gets defaultCount, which is 0.
                Number firstCount = (Integer) (typeParametersCount.isEmpty() ? null : typeParametersCount.get(0));
                int count = firstCount != null ? firstCount.intValue() : defaultCount;
                // A new descriptor is built on each cache miss; the cache, not this method, keeps
                // it for later equal requests.
                return (putBoolean) new ResolvedClassRequest(cacheFactory, containerClient, className, read, count);
            } catch (Throwable thrown) {
                // rethrow rethrows any caught throwable unchanged, including checked ones that
                // invoke cannot declare.
                throw rethrow(thrown);
            }
        }

        // Decodes an obfuscated char sequence into out[0]
        private static void decodeChars(int key, char[] encoded, Object[] out) throws Throwable {
            // The state object carries the key in read and the running index in
            // IconCompatParcelizer; both loops rely on the reflective step call to advance that
            // index, since neither loop changes it itself.
            onLifeCycleResume state = new onLifeCycleResume();
            state.read = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.IconCompatParcelizer = 0;
            // First pass: each encoded char goes through a reflectively found static method taking
            // the char as an int plus the state twice, and its Long result is stored.
            while (state.IconCompatParcelizer < encoded.length) {
                int index = state.IconCompatParcelizer;
                char current = encoded[state.IconCompatParcelizer];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // Method cached under 1508085522 so the class lookup and name resolution
                    // happen once across all calls.
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1508085522);
                    if (method == null) {
                        int classKey = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) keySet.RemoteActionCompatParcelizer(classKey,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                1280 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", int.class, Object.class, Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1508085522, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The raw value is XORed with charKey and a fixed mask; only its low 16 bits
                // survive the later cast to char.
                decoded[index] = value ^ (charKey ^ 0x95def1fda989040eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Step method, cached under 15420553; it moves state.IconCompatParcelizer
                    // forward, and without it this loop would never end.
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(15420553);
                    if (method == null) {
                        int classKey = Color.alpha(0) + 56;
                        char classChar = (char) (63039 - (byte) KeyEvent.getModifierMetaStateMask());
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class stepClass = (Class) keySet.RemoteActionCompatParcelizer(classKey, classChar,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 677);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] stepName = new Object[1];
                        decodeStringF(first, second, (byte) (second + 1), stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(15420553, method);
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
            // Second pass copies the decoded longs into chars; the index is reset first because
            // the first pass left it at the end.
            char[] chars = new char[length];
            state.IconCompatParcelizer = 0;
            while (state.IconCompatParcelizer < encoded.length) {
                // The cast keeps the low 16 bits, so higher bits set by the XOR are dropped.
                chars[state.IconCompatParcelizer] = (char) (int) decoded[state.IconCompatParcelizer];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(15420553);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class stepClass = (Class) keySet.RemoteActionCompatParcelizer((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 56,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 63040),
                                678 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] stepName = new Object[1];
                        decodeStringF(first, second, (byte) (second + 1), stepName);
                        method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                        // Same cache key as in the first pass, so whichever pass looks the step
                        // method up first stores it for the other.
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(15420553, method);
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
            // An empty input array skips both loops and yields an empty String.
            out[0] = new String(chars);
        }

        /**
         * Derives the start byte, the output length and the table offset from the three keys, then
         * adds one table delta per further byte; lengthKey 0 gives 20 bytes and lengthKey 1 gives
         * 5. The computed length must be at least 1, since the first byte is written before any
         * check.
         */
        private static void decodeStringC(int positionKey, int valueKey, short lengthKey, Object[] out) {
            int value = 119 - valueKey * 46;
            int length = 20 - lengthKey * 15;
            byte[] table = STRING_C_BYTES;
            int position = 23 - positionKey * 19;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            // When the table is absent, the start value is shifted by the position and the
            // position advanced once; with a table present both stay as computed.
            if (table == null) {
                int next = position;
                next++;
                index = 0;
                value = position + value;
                position = next;
            } else {
                index = 0;
            }
            while (true) {
                // Writing before the end test means exactly length bytes are produced and the
                // table is read length - 1 times, starting at the computed position.
                bytes[index] = (byte) value;
                if (index == last) {
                    // The String constructor with a hibyte of 0 turns each byte into a char with
                    // zero high bits, with no charset decoding.
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index++;
                position++;
                value = delta + value;
            }
        }

        /**
         * Output length is lengthKey * 4 + 1, so lengthKey 0 yields one byte taken from the start
         * value alone, without reading the table, and lengthKey 2 yields 9 bytes.
         */
        private static void decodeStringF(short lengthKey, short positionKey, int valueKey, Object[] out) {
            int value = 106 - valueKey * 4;
            byte[] table = STRING_F_BYTES;
            int length = lengthKey * 4 + 1;
            int position = positionKey + 4;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                index = 0;
                value = -position + value;
            } else {
                index = 0;
            }
            while (true) {
                // The position moves before each table read, so the first delta comes from
                // positionKey + 5; each following byte subtracts its delta from the previous
                // value.
                bytes[index] = (byte) value;
                index++;
                position++;
                if (index == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value = -table[position] + value;
            }
        }

        ClassLookup(ClassRequestResolver scheme) {
            // The resolver is kept so lookup can recurse through resolveClass and reach the
            // resolver's caches and factory.
            resolver = scheme;
            super(1);
        }

        /**
         * Same scheme as the other decoders: start value valueKey + 105, length 16 - lengthKey *
         * 4, and per further byte the previous value minus a table entry plus 2.
         */
        private static void decodeStringB(short valueKey, byte positionKey, byte lengthKey, Object[] out) {
            int position = positionKey + 4;
            byte[] table = stringBBytes;
            int value = valueKey + 105;
            int length = 16 - lengthKey * 4;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            if (table == null) {
                value = position - value + 2;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                // Position advances before the end test, so the first delta comes from positionKey
                // + 5, and the table is read length - 1 times.
                position++;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                index++;
                value = value - table[position] + 2;
            }
        }

        /**
         * Unchecked cast lets any throwable be thrown as T, inferred as unchecked at the call
         * site; declaring a RuntimeException return lets callers write throw rethrow(...) so the
         * compiler sees the path end.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Cache key for classRequestCache, holding the class id and the list of type-parameter counts.
     */
    static final class ClassRequest {
        final PaymentMethodHolder classId;
        final List<Integer> typeParametersCount;

        public ClassRequest(PaymentMethodHolder client, List<Integer> list) {
            AnalyticsDatabase_Impl.write(client, "");
            AnalyticsDatabase_Impl.write(list, "");
            this.classId = client;
            this.typeParametersCount = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClassRequest)) {
                return false;
            }
            ClassRequest other = (ClassRequest) obj;
            // Field comparison is delegated to
            // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer, checking the id first and the
            // count list second; a mismatch in either gives false.
            if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.classId, other.classId)) {
                return false;
            }
            if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.typeParametersCount, other.typeParametersCount)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines both fields in the usual 31-multiplier pattern: an id hash of 7 and a list
            // hash of 3 give 7 * 31 + 3 = 220. List.hashCode depends on element order, so [1, 2]
            // and [2, 1] usually hash differently.
            return (this.classId.hashCode() * 31) + this.typeParametersCount.hashCode();
        }

        @Override
        public final String toString() {
            // Shows both fields, which helps when inspecting cache keys in logs or a debugger.
            return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
        }
    }

    /**
     * Mapper for braintreeClientCache: turns a BraintreeClientHolder into the container object
     * used for classes that have no parent.
     */
    private static final class BraintreeClientMapper extends getAllEvents implements Function1 {
        private ClassRequestResolver resolver;

        @Override
        public final Object invoke(Object obj) {
            BraintreeClientHolder holder = (BraintreeClientHolder) obj;
            AnalyticsDatabase_Impl.write(holder, "");
            // Each call builds a new getPayPalClientId from the resolver's shared activeResult and
            // the given holder.
            return (getShouldNotifyCancellation) new getPayPalClientId(this.resolver.activeResult, holder);
        }

        BraintreeClientMapper(ClassRequestResolver scheme) {
            this.resolver = scheme;
            super(1);
        }
    }

    /**
     * Descriptor for a requested class: it synthesises one type parameter per requested count and
     * a single supertype, and answers most queries with fixed values.
     */
    public static final class ResolvedClassRequest extends getGooglePayEnvironment {
        /**
         * Tables and seeds for the decoders of this class; intKeys supplies the round keys used by
         * decodeInts.
         */
        public static final byte[] STRING_I_BYTES = {};
        public static final int STRING_I_SEED;
        public static final byte[] STRING_F_BYTES;
        public static final int STRING_F_SEED;
        public static final byte[] STRING_C_BYTES;
        public static final int STRING_C_SEED;
        private static byte[] readBytes;
        public static final int READ_SEED;
        private static int[] intKeys;
        /**
         * Built last in the constructor from this descriptor, its parameters and its supertype;
         * returned by RatingCompat.
         */
        private final setPromotionAction classIdHolder;
        /**
         * Synthesised type parameters, in index order, built by the constructor and returned by
         * MediaBrowserCompat$MediaItem$1.
         */
        private final List<CardClientExtended> typeParameters;
        /**
         * Flag chosen by ClassLookup from classId.write, returned unchanged by
         * ParcelableVolumeInfo.
         */
        private final boolean read;

        static {
            STRING_I_SEED = 104;
            STRING_F_BYTES = new byte[]{};
            STRING_F_SEED = 216;
            STRING_C_BYTES = new byte[]{};
            STRING_C_SEED = 180;
            readBytes = new byte[]{};
            READ_SEED = 179;
            intKeys = new int[]{};
        }

        @Override
        public final setOnSystemUiVisibilityChangeListener MediaMetadataCompat$1() {
            // Returns the same shared value, setOnSystemUiVisibilityChangeListener.write.read, on
            // every call.
            return (setOnSystemUiVisibilityChangeListener) setOnSystemUiVisibilityChangeListener.write.read;
        }

        @Override
        public final setEncoding RatingCompat() {
            // Returns the holder built in the constructor, cast to setEncoding.
            return (setEncoding) this.classIdHolder;
        }

        @Override
        public final setOnSystemUiVisibilityChangeListener RemoteActionCompatParcelizer(setTransactionShipping shipping) {
            AnalyticsDatabase_Impl.write(shipping, "");
            // The argument passes through AnalyticsDatabase_Impl.write and then plays no part in
            // the result, which matches the no-argument overload.
            return (setOnSystemUiVisibilityChangeListener) setOnSystemUiVisibilityChangeListener.write.read;
        }

        public ResolvedClassRequest(CacheFactory cacheFactory, BrowserSwitchClient client, ClassNameHolder className,
                boolean read, int typeParameterCount) {
            AnalyticsDatabase_Impl.write(cacheFactory, "");
            AnalyticsDatabase_Impl.write(client, "");
            AnalyticsDatabase_Impl.write(className, "");
            super(cacheFactory, client, className, SourceElementProvider.RemoteActionCompatParcelizer, false);
            this.read = read;
            getApiPath range;
            // Integer.MIN_VALUE is the only value this test admits; for it, typeParameterCount - 1
            // would wrap to Integer.MAX_VALUE, so the companion's read() supplies the range
            // instead.
            if (typeParameterCount <= Integer.MIN_VALUE) {
                getApiPath.RemoteActionCompatParcelizer companion = getApiPath.RemoteActionCompatParcelizer;
                range = companion.read();
            } else {
                // Range 0 to count - 1 inclusive: a count of 3 gives indices 0, 1 and 2, and a
                // count of 0 gives 0 to -1.
                range = new getApiPath(0, typeParameterCount - 1);
            }
            Iterable<Integer> indices = (Iterable) range;
            AnalyticsDatabase_Impl.write(indices, "");
            // Presizes the list to the range size when the range is a Collection, and to 10
            // otherwise.
            int capacity = indices instanceof Collection ? ((Collection) indices).size() : 10;
            Collection<CardClientExtended> parameters = (Collection) new ArrayList<>(capacity);
            Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                // The iterator is cast to setDacCoffeeRedemption so read() yields the int index
                // without boxing.
                int index = ((setDacCoffeeRedemption) iterator).read();
                BrowserSwitchClient owner = (BrowserSwitchClient) this;
                getBinData.write binDataCompanion = getBinData.read_3;
                getBinData data = getBinData.write.RemoteActionCompatParcelizer();
                setCheckoutOptions options = setCheckoutOptions.INVARIANT;
                // Parameters are named by index: a count of 3 gives T0, T1 and T2.
                String parameterName = new StringBuilder().append('T').append(index).toString();
                if (parameterName == null) {
                    ClassNameHolder.write(5);
                }
                // Each parameter is owned by this descriptor, marked INVARIANT, and carries its
                // index and the shared cacheFactory.
                parameters.add(isGooglePayEnabled.RemoteActionCompatParcelizer(owner, data, options,
                        new ClassNameHolder(parameterName, false), index, cacheFactory));
            }
            // Assigned before the calls below that receive this, so typeParameters is already set
            // when they run.
            this.typeParameters = (List) parameters;
            putBoolean self = (putBoolean) this;
            List<CardClientExtended> resolvedParameters = isFraudDataCollectionEnabled.write((putString) this);
            // The single supertype is the element that the builtins lookup finds under the name
            // Any.
            getBestStackTraceElement element = KeyFactorySpi$ECGOST3410_2012.MediaBrowserCompat$CustomActionResultReceiver((BrowserSwitchClient) this)
                    .read().MediaBrowserCompat$CustomActionResultReceiver("Any").M_();
            if (element == null) {
                getHttpClient.write(50);
            }
            Set set = Collections.singleton(element);
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(set, "");
            Collection elements = (Collection) set;
            // Supertype set of one element; classIdHolder combines this descriptor, the list from
            // isFraudDataCollectionEnabled.write and that set.
            this.classIdHolder = new setPromotionAction(self, resolvedParameters, elements, cacheFactory);
        }

        /**
         * Runs the same load-or-rebuild state check as ClassLookup, with its own holder fields and
         * a 2027-unit freshness window, then returns createSharedPreferencesInstance.CLASS on
         * every path that does not throw.
         */
        @Override
        public final createSharedPreferencesInstance MediaBrowserCompat$ItemReceiver() {
            try {
                Object[] state;
                stateLoaded: {
                    refreshState: {
                        // Reuse the stored state unless it is missing or stale
                        try {
                            Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(KeyEvent.keyCodeFromString("") + 16,
                                    (char) (39490 - TextUtils.indexOf("", '0')), (KeyEvent.getMaxKeyCode() >> 16) + 156);
                            // Field names here are decoded with this class's own decodeStringC and
                            // tables, so they are independent of the ones ClassLookup uses.
                            byte first = (byte) -STRING_C_BYTES[13];
                            byte second = (byte) STRING_C_BYTES[19];
                            Object[] timestampField = new Object[1];
                            decodeStringC(first, (byte) first, second, timestampField);
                            long timestamp = holderClass.getField((String) timestampField[0]).getLong(null);
                            // A timestamp of -1 means no state was stored yet, which forces the
                            // rebuild path.
                            if (timestamp == -1L) {
                                break refreshState;
                            }
                            int clockKey = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                            int[] clockBlocks = {};
                            Object[] clockClassName = new Object[1];
                            // Class and method names for the clock come from decodeInts, whose
                            // first argument sets how many chars of the decoded text are kept.
                            decodeInts(clockKey, clockBlocks, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodKey = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int[] clockMethodBlocks = {};
                            Object[] clockMethodName = new Object[1];
                            decodeInts(clockMethodKey, clockMethodBlocks, clockMethodName);
                            // Same staleness rule as in ClassLookup with a longer window: a stored
                            // 10000 and a clock of 12028 give 12027 < 12028, so the state is
                            // rebuilt.
                            if (timestamp + 2027L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break refreshState;
                            }
                        } catch (Exception e) {
                            // Reflective failures during the freshness check become a
                            // RuntimeException without cause or message.
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(TextUtils.indexOf("", "", 0, 0) + 16,
                                (char) ((android.os.Process.myTid() >> 22) + 39491), KeyEvent.getDeadChar(0, 0) + 156);
                        byte[] fieldBytes = STRING_C_BYTES;
                        byte first = (byte) fieldBytes[19];
                        byte second = (byte) -fieldBytes[13];
                        Object[] stateField = new Object[1];
                        decodeStringC(first, (byte) first, second, stateField);
                        // Reuse path: the stored Object[] is read from the static field and the
                        // rebuild is skipped.
                        state = (Object[]) holderClass.getField((String) stateField[0]).get(null);
                        break stateLoaded;
                    }
                    // Rebuild the state from the application context and store it with a new timestamp
                    int contextKey = 25 - TextUtils.indexOf("", '0');
                    int[] contextBlocks = {};
                    Object[] contextClassName = new Object[1];
                    decodeInts(contextKey, contextBlocks, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int contextMethodKey = Color.argb(0, 0, 0, 0) + 18;
                    int[] contextMethodBlocks = {};
                    Object[] contextMethodName = new Object[1];
                    decodeInts(contextMethodKey, contextMethodBlocks, contextMethodName);
                    // A static no-argument method, found through decoded names, supplies the
                    // Context.
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the check is skipped, but the method still returns the
                        // same CLASS constant.
                        return createSharedPreferencesInstance.CLASS;
                    }
                    int objectCode;
                    try {
                        Object[] codeArgs = {this};
                        byte first = (byte) readBytes[25];
                        byte second = (byte) readBytes[7];
                        Object[] codeClassName = new Object[1];
                        // Class and method names for objectCode come from read, the decoder over
                        // readBytes.
                        read((short) 36, first, second, codeClassName);
                        Class<?> codeClass = Class.forName((String) codeClassName[0]);
                        byte third = (byte) (readBytes[35] - 1);
                        byte fourth = (byte) readBytes[7];
                        Object[] codeMethodName = new Object[1];
                        read(third, fourth, (byte) fourth, codeMethodName);
                        // Unboxing the Integer result means a null return would fail with
                        // NullPointerException here.
                        objectCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // This loader takes three arguments: the context, objectCode and a fixed 0
                        // in the third slot.
                        Object[] loadArgs = new Object[3];
                        loadArgs[2] = 0;
                        loadArgs[1] = objectCode;
                        loadArgs[0] = context;
                        byte first = (byte) (STRING_F_BYTES[28] - 1);
                        byte second = (byte) (first - 1);
                        Object[] loaderClassName = new Object[1];
                        // Loader class and method names come from decodeStringF; unlike
                        // ClassLookup, this Method is looked up on every rebuild and not cached in
                        // keySet.
                        decodeStringF(first, second, (byte) (second + 1), loaderClassName);
                        Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                        byte third = (byte) 0;
                        byte fourth = (byte) (third + 1);
                        Object[] loaderMethodName = new Object[1];
                        decodeStringF(third, fourth, (byte) (fourth - 1), loaderMethodName);
                        String methodName = (String) loaderMethodName[0];
                        Class[] parameterTypes = new Class[3];
                        byte fifth = (byte) readBytes[9];
                        byte sixth = (byte) readBytes[32];
                        byte seventh = (byte) readBytes[25];
                        Object[] parameterClassName = new Object[1];
                        read(fifth, sixth, seventh, parameterClassName);
                        // The loader's first parameter type is resolved by name at run time; the
                        // other two are int.
                        parameterTypes[0] = Class.forName((String) parameterClassName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // The loader's Object[] becomes the new state and must follow the layout
                        // read below: int[] at index 0 and 1.
                        state = (Object[]) loaderClass.getMethod(methodName, parameterTypes).invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class stateHolder = (Class) keySet.RemoteActionCompatParcelizer(17
                            - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                            + 39490), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 156);
                    byte[] fieldBytes = STRING_C_BYTES;
                    byte stateKey = (byte) fieldBytes[19];
                    byte stateKey2 = (byte) -fieldBytes[13];
                    Object[] stateFieldName = new Object[1];
                    decodeStringC(stateKey, (byte) stateKey, stateKey2, stateFieldName);
                    // State first, timestamp second, as in ClassLookup, so the reuse path finds a
                    // state once it trusts the timestamp.
                    stateHolder.getField((String) stateFieldName[0]).set(null, state);
                    long now;
                    try {
                        int clockKey = AndroidCharacter.getMirror('0') - 26;
                        int[] clockBlocks = {};
                        Object[] clockClassName = new Object[1];
                        decodeInts(clockKey, clockBlocks, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
                        int[] clockMethodBlocks = {};
                        Object[] clockMethodName = new Object[1];
                        decodeInts(clockMethodKey, clockMethodBlocks, clockMethodName);
                        // Current clock value, unboxed from the Long returned by the reflected
                        // static method.
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class timestampHolder = (Class) keySet.RemoteActionCompatParcelizer((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 15,
                            (char) (39491 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            156 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte[] timestampBytes = STRING_C_BYTES;
                    byte timestampKey = (byte) -timestampBytes[13];
                    byte timestampKey2 = (byte) timestampBytes[19];
                    Object[] timestampFieldName = new Object[1];
                    decodeStringC(timestampKey, (byte) timestampKey, timestampKey2, timestampFieldName);
                    // Writing the timestamp starts a new freshness window for later calls of this
                    // method.
                    timestampHolder.getField((String) timestampFieldName[0]).set(null, timestamp);
                }
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                // A mismatch is reported, while a match falls through to the constant return.
                if (actual != expected) {
                    // Report the mismatch of the stored values
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        // The details here come from two reflective helpers given the whole state
                        // array, not from state[2] and state[3] directly as in ClassLookup.
                        Object[] detailArgs = {state};
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1538439081);
                        if (method == null) {
                            method = ((Class) keySet.RemoteActionCompatParcelizer(ExpandableListView.getPackedPositionChild(0L)
                                    + 18, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 59012),
                                    1195 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1538439081, method);
                        }
                        firstDetail = ((Method) method).invoke(null, detailArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Whatever the helper returns is added without a cast, since details is a raw
                    // List.
                    details.add(firstDetail);
                    Object secondDetail;
                    try {
                        Object[] detailArgs = {state};
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1074869579);
                        if (method == null) {
                            int detailKey = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) keySet.RemoteActionCompatParcelizer(detailKey,
                                    (char) (59013
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    1195 - TextUtils.getTrimmedLength(""))).getMethod("write", Object[].class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1074869579, method);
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
                    // Uses 8 in the slot where ClassLookup passes 32.
                    entrySet report = new entrySet(actual, expected, 8, details);
                    onYesButton.read(report);
                    // Same bit layout as in ClassLookup but tagged with 0x400000000: with
                    // 0x0000001200000034 the code is 0x400000012.
                    long reportCode = report.RatingCompat$1() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        // Shares key 132409889 with ClassLookup, so the factory Method found there
                        // is reused here.
                        Object factory = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                        if (factory == null) {
                            int reporterKey = (ViewConfiguration.getTapTimeout() >> 16) + 17;
                            char reporterChar = (char) (android.os.Process.myTid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            factory = ((Class) keySet.RemoteActionCompatParcelizer(reporterKey, reporterChar,
                                    1240 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("IconCompatParcelizer", null);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, factory);
                        }
                        reporter = ((Method) factory).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> reportDetails = report.write;
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = reportDetails;
                        reportArgs[1] = reportCode;
                        // Fixed first argument, different from the one ClassLookup passes; the
                        // rest of the call matches it.
                        reportArgs[0] = -25335599;
                        Object sender = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                        if (sender == null) {
                            sender = ((Class) keySet.RemoteActionCompatParcelizer(13 - TextUtils.lastIndexOf("", '0'),
                                    (char) Color.blue(0), 1225 - View.MeasureSpec.getSize(0)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            // Shares key 1767713083 with ClassLookup, so only one of the two
                            // classes does this lookup.
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, sender);
                        }
                        ((Method) sender).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The check affects only the report; the returned constant is the same whether the
                // stored values match or not.
                return createSharedPreferencesInstance.CLASS;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final url MediaDescriptionCompat() {
            // Fixed answer, the same for every instance.
            return url.FINAL;
        }

        @Override
        public final BrowserSwitchException MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
            // Shared value from deliverResultFromCache, passed through the AnalyticsDatabase_Impl
            // helper with an empty label before it is returned.
            BrowserSwitchException e = deliverResultFromCache.RatingCompat$1;
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(e, "");
            return e;
        }

        @Override
        public final List<CardClientExtended> MediaBrowserCompat$MediaItem$1() {
            // Returns the list built in the constructor itself, not a copy.
            return this.typeParameters;
        }

        @Override
        public final boolean ParcelableVolumeInfo() {
            // Reports the flag passed in by ClassLookup.
            return this.read;
        }

        @Override
        public final getBinData write() {
            getBinData.write companion = getBinData.read_3;
            // Same getBinData value that the constructor gives each type parameter.
            return getBinData.write.RemoteActionCompatParcelizer();
        }

        @Override
        public final Collection<BraintreeRequestCodes> IconCompatParcelizer() {
            // Returns a shared value from getPt, cast to a Collection through Set.
            return (Collection) (Set) getPt.MediaBrowserCompat$CustomActionResultReceiver;
        }

        @Override
        public final Collection<putBoolean> MediaBrowserCompat$MediaItem() {
            // Returns a shared value from getDacCoffeeRedemption, cast to a Collection through
            // List.
            return (Collection) (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
        }

        @Override
        public final String toString() {
            // N_() is inherited; the text reads "class <name> (not found)".
            return new StringBuilder().append("class ").append(N_()).append(" (not found)").toString();
        }

        // Decodes an obfuscated string stored as int blocks into out[0]
        private static void decodeInts(int length, int[] blocks, Object[] out) {
            // Block decoder: each pair of ints is one 64-bit block split into two 32-bit halves,
            // run through sixteen rounds with the round keys, then written out as four chars; the
            // first length chars form the result.
            try {
                initializeAdobeExperiencePlatformForAus$lambda_1 cipher = new initializeAdobeExperiencePlatformForAus$lambda_1();
                // Four 16-bit chars hold one block, and the output has two chars per input int.
                char[] block = new char[4];
                char[] chars = new char[blocks.length * 2];
                int[] keys = intKeys;
                Integer cacheKey = -1445281722;
                // When intKeys is set, each key is first mapped through a reflective int-to-int
                // method cached under -1445281722.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int raw = keys[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(cacheKey);
                            if (method == null) {
                                int classKey = View.resolveSizeAndState(0, 0, 0) + 3;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class mapperClass = (Class) keySet.RemoteActionCompatParcelizer(classKey,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 1034);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] mapperName = new Object[1];
                                decodeStringI(first, second, (byte) second, mapperName);
                                method = mapperClass.getMethod((String) mapperName[0], int.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(cacheKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // keyLength is taken from the mapped keys; the round loop below reads roundKeys up
                // to index 17, so at least 18 keys are needed.
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKeys = intKeys;
                // intKeys is mapped a second time through the same cached method, and these mapped
                // values are what actually get copied into roundKeys.
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int raw = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(cacheKey);
                            if (method == null) {
                                Class mapperClass = (Class) keySet.RemoteActionCompatParcelizer(Color.argb(0, 0, 0, 0) + 3,
                                        (char) (android.os.Process.myTid() >> 22),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1034);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] mapperName = new Object[1];
                                decodeStringI(first, second, (byte) second, mapperName);
                                method = mapperClass.getMethod((String) mapperName[0], int.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(cacheKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[k] = value;
                    }
                    sourceKeys = mapped;
                }
                // Copies keyLength mapped keys into roundKeys; a source shorter than keyLength
                // would make arraycopy throw.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                cipher.MediaBrowserCompat$CustomActionResultReceiver = 0;
                // The block index lives in the cipher object and is advanced only by the step call
                // at the end of each block; each block reads blocks[index] and blocks[index + 1].
                while (cipher.MediaBrowserCompat$CustomActionResultReceiver < blocks.length) {
                    // Splits each int into high and low 16-bit chars: 0x12345678 gives 0x1234 and
                    // 0x5678, and the next line rebuilds 0x12345678 from them.
                    block[0] = (char) (blocks[cipher.MediaBrowserCompat$CustomActionResultReceiver] >> 16);
                    block[1] = (char) blocks[cipher.MediaBrowserCompat$CustomActionResultReceiver];
                    block[2] = (char) (blocks[cipher.MediaBrowserCompat$CustomActionResultReceiver + 1] >> 16);
                    block[3] = (char) blocks[cipher.MediaBrowserCompat$CustomActionResultReceiver + 1];
                    cipher.IconCompatParcelizer = (block[0] << 16) + block[1];
                    cipher.RemoteActionCompatParcelizer = (block[2] << 16) + block[3];
                    // Called on the round keys before and after each block; its effect is not
                    // visible from here.
                    initializeAdobeExperiencePlatformForAus$lambda_1.write(roundKeys);
                    // Sixteen rounds over the two halves of the block
                    for (int round = 0; round < 16; round++) {
                        // Round step: mix the round key into the left half and feed the result
                        // through the mixing function.
                        cipher.IconCompatParcelizer ^= roundKeys[round];
                        int mixed = initializeAdobeExperiencePlatformForAus$lambda_1.MediaBrowserCompat$CustomActionResultReceiver(cipher.IconCompatParcelizer);
                        int next;
                        try {
                            Object[] args = new Object[4];
                            args[3] = cipher;
                            args[2] = cipher;
                            args[1] = mixed;
                            args[0] = cipher;
                            // Method cached under 1780294274 combines the mixed value with the
                            // cipher state to produce the new right half.
                            Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1780294274);
                            if (method == null) {
                                int classKey = 2 - TextUtils.indexOf("", '0');
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class roundClass = (Class) keySet.RemoteActionCompatParcelizer(classKey,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        View.resolveSize(0, 0) + 833);
                                byte first = (byte) 0;
                                Object[] roundName = new Object[1];
                                decodeStringI(first, (byte) (first | 8), first, roundName);
                                method = roundClass.getMethod((String) roundName[0], Object.class, int.class, Object.class, Object.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1780294274, method);
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The old right half becomes the new left half and the combined value the
                        // new right half, the usual swap between rounds.
                        cipher.IconCompatParcelizer = cipher.RemoteActionCompatParcelizer;
                        cipher.RemoteActionCompatParcelizer = next;
                    }
                    // Undoes the last swap, then mixes in round keys 16 and 17, which are used
                    // only here.
                    int swap = cipher.IconCompatParcelizer;
                    cipher.IconCompatParcelizer = cipher.RemoteActionCompatParcelizer;
                    cipher.RemoteActionCompatParcelizer = swap;
                    cipher.RemoteActionCompatParcelizer ^= roundKeys[16];
                    cipher.IconCompatParcelizer ^= roundKeys[17];
                    int left = cipher.IconCompatParcelizer;
                    int right = cipher.RemoteActionCompatParcelizer;
                    // Unsigned shifts split each half back into two chars for the output.
                    block[0] = (char) (cipher.IconCompatParcelizer >>> 16);
                    block[1] = (char) cipher.IconCompatParcelizer;
                    block[2] = (char) (cipher.RemoteActionCompatParcelizer >>> 16);
                    block[3] = (char) cipher.RemoteActionCompatParcelizer;
                    initializeAdobeExperiencePlatformForAus$lambda_1.write(roundKeys);
                    // The block writes chars at index * 2 through index * 2 + 3, which fill the
                    // array exactly when the index steps by two per block.
                    chars[cipher.MediaBrowserCompat$CustomActionResultReceiver * 2] = block[0];
                    chars[cipher.MediaBrowserCompat$CustomActionResultReceiver * 2 + 1] = block[1];
                    chars[cipher.MediaBrowserCompat$CustomActionResultReceiver * 2 + 2] = block[2];
                    chars[cipher.MediaBrowserCompat$CustomActionResultReceiver * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        // Step method cached under 1054204881 advances the block index; without it
                        // the loop would never end.
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1054204881);
                        if (method == null) {
                            Class stepClass = (Class) keySet.RemoteActionCompatParcelizer(3 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (29101 - TextUtils.indexOf("", '0')),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 945);
                            byte first = (byte) 0;
                            Object[] stepName = new Object[1];
                            decodeStringI(first, (byte) (first | 7), first, stepName);
                            method = stepClass.getMethod((String) stepName[0], Object.class, Object.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1054204881, method);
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
                // Only the first length chars are kept, which drops padding from the last block;
                // length must not exceed blocks.length * 2.
                out[0] = new String(chars, 0, length);
            } catch (Throwable thrown) {
                // Any failure, reflective or arithmetic, is rethrown unchanged through the
                // unchecked helper.
                throw rethrow(thrown);
            }
        }

        /**
         * Start value valueKey * 5 + 77, length 45 - lengthKey * 17, and table offset 48 -
         * positionKey * 44; each further byte subtracts a delta and 15 from the previous value.
         */
        private static void decodeStringC(byte lengthKey, int valueKey, short positionKey, Object[] out) {
            int position = 48 - positionKey * 44;
            byte[] table = STRING_C_BYTES;
            int value = valueKey * 5 + 77;
            int length = 45 - lengthKey * 17;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            if (table == null) {
                // When the table is absent, the start value is replaced by position - value - 15
                // and the position advances once.
                value = position++ + -value - 15;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                index++;
                // The table is read from the computed position onward, once per byte after the
                // first.
                byte delta = table[position];
                position++;
                value = value + -delta - 15;
            }
        }

        /**
         * Length is lengthKey * 8 + 12, so lengthKey 0 gives 12 bytes and lengthKey 1 gives 20;
         * each further byte adds a table delta and subtracts 10.
         */
        private static void decodeStringF(byte valueKey, short lengthKey, short positionKey, Object[] out) {
            int length = lengthKey * 8 + 12;
            byte[] table = STRING_F_BYTES;
            int value = valueKey * 38 + 73;
            int position = positionKey * 19 + 4;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                value = value + length - 10;
                index = 0;
                position++;
            } else {
                index = 0;
            }
            while (true) {
                int following = index + 1;
                bytes[index] = (byte) value;
                // The end test uses the index after the write, so exactly length bytes are
                // produced.
                if (following == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value = value + table[position] - 10;
                index = following;
                position++;
            }
        }

        /**
         * Start value valueKey + 65, table offset 4 - positionKey * 2, length 1 - lengthKey * 3;
         * lengthKey 0 gives a single byte, and the table is then never read.
         */
        private static void decodeStringI(byte positionKey, byte valueKey, byte lengthKey, Object[] out) {
            byte[] table = STRING_I_BYTES;
            int value = valueKey + 65;
            int position = 4 - positionKey * 2;
            int length = 1 - lengthKey * 3;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                int next = position;
                next++;
                index = 0;
                value = position + value;
                position = next;
            } else {
                index = 0;
            }
            while (true) {
                int following = index + 1;
                bytes[index] = (byte) value;
                if (following == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                // Each further byte adds the next table delta to the previous value.
                byte delta = table[position];
                position++;
                index = following;
                value += delta;
            }
        }

        /**
         * Decoder over readBytes: start value 106 - valueKey, length 23 - lengthKey * 7, and per
         * further byte the previous value plus a delta minus 4.
         */
        private static void read(short positionKey, int valueKey, short lengthKey, Object[] out) {
            byte[] table = readBytes;
            int value = 106 - valueKey;
            int length = 23 - lengthKey * 7;
            int position = positionKey + 4;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            if (table == null) {
                index = 0;
                value = value + position - 4;
            } else {
                index = 0;
            }
            while (true) {
                // The position moves before the end test, so the first delta comes from
                // positionKey + 5.
                position++;
                bytes[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index++;
                value = value + delta - 4;
            }
        }

        @Override
        public final CardConfiguration<getBestStackTraceElement> MediaDescriptionCompat$1() {
            // Returns null, so callers must handle a missing value for this query.
            return null;
        }

        @Override
        public final boolean MediaSessionCompat$QueueItem() {
            // This query and the boolean overrides below all return false, whatever the requested
            // class.
            return false;
        }

        @Override
        public final boolean MediaSessionCompat$QueueItem$1() {
            return false;
        }

        @Override
        public final boolean MediaSessionCompat$ResultReceiverWrapper() {
            return false;
        }

        @Override
        public final boolean MediaSessionCompat$ResultReceiverWrapper$1() {
            return false;
        }

        @Override
        public final boolean MediaSessionCompat$Token() {
            return false;
        }

        @Override
        public final boolean MediaSessionCompat$Token$1() {
            return false;
        }

        @Override
        public final boolean ParcelableVolumeInfo$1() {
            return false;
        }

        @Override
        public final boolean PlaybackStateCompat() {
            return false;
        }

        @Override
        public final BraintreeRequestCodes RatingCompat$1() {
            // Returns null for this query.
            return null;
        }

        @Override
        public final putBoolean RemoteActionCompatParcelizer() {
            // Returns null, so this descriptor supplies no object for this query.
            return null;
        }

        /**
         * Same unchecked rethrow helper as in ClassLookup, made static here because decodeInts, a
         * static method, calls it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
