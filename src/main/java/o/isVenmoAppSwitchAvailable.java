/*
 * Wraps one reflected TypeVariable and answers the inherited interface calls from it: its bounds
 * become a collection, its name becomes a ClassNameHolder, and equality, hashing and text come
 * only from that variable. The lookup path, read(query), first makes sure a shared state array
 * held in a static field is present and fresh, reloading it through a reflected loader when
 * needed. It then compares two int entries of that array and reports a mismatch through a
 * reflected call before falling back to the default lookup. Member and class names used in these
 * reflective calls are rebuilt at run time by the private decode helpers, each of which writes its
 * string into result[0]. Resolved Method objects are kept in keySet.methodCache under fixed
 * integer keys, so each name is decoded only on first use.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class isVenmoAppSwitchAvailable extends registerExceptionHandler implements ConfigurationLoader$Companion,
        PayPalCreditFinancing {
    /**
     * The single piece of per-instance data; equals, hashCode, toString, the bounds collection and
     * the name holder all derive from it, and the constructor does not check it for null, so a
     * null here makes those methods throw NullPointerException.
     */
    private final TypeVariable<?> typeVariable;
    public static final int scrambledBytesSeed = 55;
    /**
     * Static and mutable; decodeChars passes its current value as the second argument of the
     * per-character reflected call, so every decoded char depends on it.
     */
    private static int cachedState = -1338005565;
    public static final int emptyBytesSeed = 215;
    private static byte[] scrambledBytes = new byte[]{};
    public static final byte[] keyBytes = new byte[]{};
    public static final int keyBytesSeed = 42;
    public static final byte[] emptyBytes = new byte[]{};

    /**
     * Reloads the shared state when it is missing or stale, hands a mismatch between its two entries
     * on, and then falls back to the default lookup.
     */
    private saveConfigurationToCache read(IntentLookupCallback query) {
        // Three outcomes: the stored state is still fresh and is read directly (refresh block
        // completes), or it is reloaded and re-stored (refresh is broken out of), or no Context is
        // found and the default lookup runs with the state untouched.
        try {
            Object[] state;
            loaded: {
                refresh: {
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(34
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (10499 - View.resolveSize(0, 0)),
                                119 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        // These three arguments match the ones used before the marker is written
                        // back at the end of the reload path, so both places resolve the same
                        // static field.
                        byte markerStart = (byte) -keyBytes[51];
                        byte markerSeed = (byte) -keyBytes[31];
                        Object[] markerFieldName = new Object[1];
                        decodeWithKeyBytes(markerStart, (byte) (markerStart | 6), markerSeed, markerFieldName);
                        long marker = holderClass.getField((String) markerFieldName[0]).getLong(null);
                        // A marker of -1 means no state has been stored yet, so the reload path is
                        // taken.
                        if (marker == -1L) {
                            break refresh;
                        }
                        // Freshness window: with a stored marker of 1000 the limit is 3038, so a
                        // current value of 3038 keeps the stored state while 3039 forces a reload.
                        long limit = marker + 2038L;
                        int valueRotation = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                        char[] valueChars = {};
                        int valueLength = TextUtils.getTrimmedLength("") + 22;
                        int valueOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 265;
                        Object[] valueClassName = new Object[1];
                        decodeChars(valueRotation, valueChars, valueLength, false, valueOffset, valueClassName);
                        Class<?> valueClass = Class.forName((String) valueClassName[0]);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The sign expression yields -1, 0 or 1, so the rotation is 1, 2 or 3.
                        int methodRotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2;
                        char[] methodChars = {};
                        int methodLength = ImageFormat.getBitsPerPixel(0) + 16;
                        int methodOffset = TextUtils.getTrimmedLength("") + 269;
                        Object[] valueMethodName = new Object[1];
                        decodeChars(methodRotation, methodChars, methodLength, true, methodOffset, valueMethodName);
                        if (limit < ((Long) valueClass.getDeclaredMethod((String) valueMethodName[0]).invoke(null))
                                .longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the marker or the current value becomes a bare
                        // RuntimeException; the original exception is not attached as its cause.
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(34 - TextUtils.getTrimmedLength(""),
                            (char) (Color.rgb(0, 0, 0) + 16787715),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 119);
                    byte[] key = keyBytes;
                    byte stateNameLength = (byte) key[8];
                    byte stateNameStart = (byte) key[19];
                    Object[] stateFieldName = new Object[1];
                    // Same arguments as the decode before the state is written back on the reload
                    // path, so the fresh path reads exactly the field the reload path fills.
                    decodeWithKeyBytes(stateNameLength, stateNameStart, (byte) stateNameStart, stateFieldName);
                    state = (Object[]) holderClass.getField((String) stateFieldName[0]).get(null);
                    break loaded;
                }
                int providerRotation = 18 - Gravity.getAbsoluteGravity(0, 0);
                char[] providerChars = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int providerLength = 27 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int providerOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 265;
                Object[] providerClassName = new Object[1];
                decodeChars(providerRotation, providerChars, providerLength, false, providerOffset, providerClassName);
                Class<?> providerClass = Class.forName((String) providerClassName[0]);
                int accessorRotation = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char[] accessorChars = {};
                int accessorLength = 18 - View.resolveSizeAndState(0, 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int accessorOffset = 273 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] accessorName = new Object[1];
                decodeChars(accessorRotation, accessorChars, accessorLength, true, accessorOffset, accessorName);
                // The accessor is a static no-argument method; its return value is cast to
                // Context, so a non-Context result would fail with ClassCastException here.
                Context context = (Context) providerClass.getMethod((String) accessorName[0]).invoke(null,
                        (Object[]) null);
                // The application context is preferred over whatever context the accessor
                // returned, so the loader does not receive a shorter-lived one.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context nothing is loaded or stored, and the lookup proceeds directly
                // to the default implementation.
                if (context == null) {
                    return ConfigurationLoader$Companion.read.IconCompatParcelizer(this, query);
                }
                int token;
                try {
                    Object[] tokenArgs = {this};
                    byte tokenClassLength = (byte) (scrambledBytes[5] + 1);
                    byte tokenClassIndex = (byte) tokenClassLength;
                    Object[] tokenClassName = new Object[1];
                    decodeWithScrambledBytes(tokenClassLength, tokenClassIndex, (byte) tokenClassIndex, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte tokenMethodLength = (byte) -scrambledBytes[5];
                    byte tokenMethodIndex = (byte) tokenMethodLength;
                    Object[] tokenMethodName = new Object[1];
                    decodeWithScrambledBytes(tokenMethodLength, tokenMethodIndex, (byte) (tokenMethodIndex - 1),
                            tokenMethodName);
                    // The token comes from a static method that takes this instance as its only
                    // argument; its Integer result is unboxed, so a null return would throw
                    // NullPointerException.
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null,
                            tokenArgs);
                } catch (Throwable e) {
                    // A failure inside the invoked method arrives wrapped; rethrowing its cause
                    // hands callers the real exception, while errors raised before the invoke have
                    // no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = token;
                    loadArgs[0] = context;
                    // First call resolves the loader by its decoded name and caches it; later
                    // calls skip the decoding and lookup.
                    Object loader = keySet.methodCache.get(-1701167787);
                    if (loader == null) {
                        Class loaderClass = (Class) keySet.RemoteActionCompatParcelizer(34
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (10498 - TextUtils.indexOf("", '0', 0)), 119 - View.MeasureSpec.getSize(0));
                        byte loaderNameLength = (byte) keyBytes[19];
                        byte loaderNameSeed = (byte) -keyBytes[51];
                        Object[] loaderName = new Object[1];
                        decodeWithKeyBytes(loaderNameLength, (byte) (loaderNameLength + 3), loaderNameSeed, loaderName);
                        loader = loaderClass.getMethod((String) loaderName[0], Context.class, int.class);
                        keySet.methodCache.put(-1701167787, loader);
                    }
                    // The loader is static and takes (Context, int) in that order, which is why
                    // loadArgs fills index 0 with the context and index 1 with the token.
                    state = (Object[]) ((Method) loader).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class stateHolder = (Class) keySet.RemoteActionCompatParcelizer((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 33,
                        (char) (10499 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        119 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte[] stateKey = keyBytes;
                byte stateNameLength = (byte) stateKey[8];
                byte stateNameStart = (byte) stateKey[19];
                Object[] stateFieldName = new Object[1];
                decodeWithKeyBytes(stateNameLength, stateNameStart, (byte) stateNameStart, stateFieldName);
                // The freshly loaded array replaces the stored state so later calls can take the
                // fresh path instead of loading again.
                stateHolder.getField((String) stateFieldName[0]).set(null, state);
                long currentValue;
                try {
                    int valueRotation = ExpandableListView.getPackedPositionGroup(0L) + 6;
                    char[] valueChars = {};
                    int valueLength = 21 - TextUtils.lastIndexOf("", '0');
                    int valueOffset = 265 - View.MeasureSpec.getSize(0);
                    Object[] valueClassName = new Object[1];
                    decodeChars(valueRotation, valueChars, valueLength, false, valueOffset, valueClassName);
                    Class<?> valueClass = Class.forName((String) valueClassName[0]);
                    int methodRotation = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char[] methodChars = {};
                    int methodLength = 15 - Color.alpha(0);
                    int methodOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 269;
                    Object[] valueMethodName = new Object[1];
                    decodeChars(methodRotation, methodChars, methodLength, true, methodOffset, valueMethodName);
                    currentValue = ((Long) valueClass.getDeclaredMethod((String) valueMethodName[0]).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long newMarker = currentValue;
                float pointLength = PointF.length(0.0F, 0.0F);
                Class markerHolder = (Class) keySet.RemoteActionCompatParcelizer(34
                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (char) (10499 - KeyEvent.keyCodeFromString("")), 119 - (KeyEvent.getMaxKeyCode() >> 16));
                byte[] markerKey = keyBytes;
                byte markerStart = (byte) -markerKey[51];
                byte markerSeed = (byte) -markerKey[31];
                Object[] markerFieldName = new Object[1];
                decodeWithKeyBytes(markerStart, (byte) (markerStart | 6), markerSeed, markerFieldName);
                // Storing the current value as the new marker starts a new freshness window; for
                // example a stored 5000 keeps the state until the current value passes 7038.
                markerHolder.getField((String) markerFieldName[0]).set(null, newMarker);
            }
            // Requires state to hold at least two entries, each a non-empty int[]; otherwise a
            // ClassCastException or ArrayIndexOutOfBoundsException escapes through sneakyThrow.
            int latest = ((int[]) state[1])[0];
            int current = ((int[]) state[0])[0];
            // Equal first elements skip reporting entirely and go straight to the default lookup.
            if (current != latest) {
                entrySet mismatch = new entrySet(current, latest, 4);
                onYesButton.read(mismatch);
                // Takes the upper 32 bits of packedValue, masks away the sign extension left by
                // the arithmetic shift, and sets bits 32 and 34; 0x0000000700000009 gives
                // 0x500000007, and 0xFFFFFFFF00000000 gives 0x5FFFFFFFF.
                long packed = mismatch.packedValue() >> 32 & 0xffffffffL | 0x500000000L;
                Object target;
                try {
                    // The report target is fetched from a static no-argument method named
                    // IconCompatParcelizer, resolved once and cached.
                    Object targetGetter = keySet.methodCache.get(132409889);
                    if (targetGetter == null) {
                        int targetClassIndex = 17 - KeyEvent.keyCodeFromString("");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        targetGetter = ((Class) keySet.RemoteActionCompatParcelizer(targetClassIndex,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1239 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", (Class<?>[]) null);
                        keySet.methodCache.put(132409889, targetGetter);
                    }
                    target = ((Method) targetGetter).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = mismatch.write;
                try {
                    // Arguments follow the resolved signature (int, long, List, String), with the
                    // String passed as null.
                    Object[] targetArgs = new Object[4];
                    targetArgs[3] = null;
                    targetArgs[2] = details;
                    targetArgs[1] = packed;
                    targetArgs[0] = 318014407;
                    Object targetMethod = keySet.methodCache.get(1767713083);
                    if (targetMethod == null) {
                        int targetClassIndex = Color.green(0) + 14;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        targetMethod = ((Class) keySet.RemoteActionCompatParcelizer(targetClassIndex,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                1225 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        keySet.methodCache.put(1767713083, targetMethod);
                    }
                    ((Method) targetMethod).invoke(target, targetArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached both after a report and when the entries match, so every non-throwing path
            // through read(query) ends in the default lookup.
            return ConfigurationLoader$Companion.read.IconCompatParcelizer(this, query);
        } catch (Throwable undeclared) {
            // Rethrows checked throwables from the reflective calls unchanged without a throws
            // clause; the throw statement only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final PayPalClient MediaBrowserCompat$CustomActionResultReceiver(IntentLookupCallback query) {
        // The lookup result is cast to PayPalClient, so a different result type fails here with
        // ClassCastException.
        return (PayPalClient) read(query);
    }

    @Override
    public final Collection RemoteActionCompatParcelizer() {
        return (Collection) ConfigurationLoader$Companion.read.MediaBrowserCompat$CustomActionResultReceiver(this);
    }

    @Override
    public final Collection read() {
        // Each bound is wrapped in its own DeviceInspector, keeping the order returned by
        // getBounds.
        Type[] bounds = this.typeVariable.getBounds();
        Collection<DeviceInspector> inspectors = new ArrayList<>(bounds.length);
        int length = bounds.length;

        for (int i = 0; i < length; i++) {
            Type bound = bounds[i];
            inspectors.add(new DeviceInspector(bound));
        }

        List<DeviceInspector> list = (List<DeviceInspector>) inspectors;
        // Only a variable with exactly one bound can take the shared-list branch; with two or more
        // bounds, single stays null.
        DeviceInspector single = list.size() == 1 ? list.get(0) : null;
        // When the comparison helper matches the sole inspector's field against Object.class, the
        // shared list from getDacCoffeeRedemption is returned instead of the freshly built one;
        // Java reports Object as the only bound of an unbounded variable, so a plain <T> can take
        // this branch while <T extends Number & Comparable<T>> always gets the two-element list.
        return (Collection) (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(single != null
                ? single.IconCompatParcelizer : null, Object.class)
                ? (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer : list);
    }

    @Override
    public final AnnotatedElement write() {
        TypeVariable<?> variable = this.typeVariable;
        // Returns null rather than throwing when the wrapped variable does not implement
        // AnnotatedElement.
        return variable instanceof AnnotatedElement ? (AnnotatedElement) variable : null;
    }

    @Override
    public final ClassNameHolder RatingCompat() {
        String name = this.typeVariable.getName();
        // On a null name ClassNameHolder.write(5) is called before the holder is built.
        if (name == null) {
            ClassNameHolder.write(5);
        }

        ClassNameHolder holder = new ClassNameHolder(name, false);
        return holder;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the wrapped variables, compared through the same helper used
        // for the bounds check; hashCode likewise uses only the variable.
        return other instanceof isVenmoAppSwitchAvailable
                && AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.typeVariable,
                ((isVenmoAppSwitchAvailable) other).typeVariable);
    }

    @Override
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as the runtime class name, a colon and a space, then the variable's own
        // toString.
        return this.getClass().getName() + ": " + this.typeVariable;
    }

    public isVenmoAppSwitchAvailable(TypeVariable<?> typeVariable) {
        super();
        this.typeVariable = typeVariable;
    }

    @Override
    public final boolean IconCompatParcelizer() {
        // Always reports false, independent of the wrapped variable.
        return false;
    }

    /** Decodes an obfuscated char sequence into result[0]. */
    private static void decodeChars(int rotation, char[] source, int length, boolean reverse, int offset,
            Object[] result) {
        try {
            // The cursor object carries the loop index and, later, the rotation amount between the
            // reflected calls.
            sendAdobeJourneyEvents cursor = new sendAdobeJourneyEvents();
            char[] decoded = new char[length];
            cursor.MediaBrowserCompat$CustomActionResultReceiver = 0;
            while (cursor.MediaBrowserCompat$CustomActionResultReceiver < length) {
                cursor.RemoteActionCompatParcelizer = source[cursor.MediaBrowserCompat$CustomActionResultReceiver];
                // Each output char starts as the table char shifted by offset, then is replaced by
                // the result of the reflected (int, int) call.
                decoded[cursor.MediaBrowserCompat$CustomActionResultReceiver] = (char) (offset
                        + cursor.RemoteActionCompatParcelizer);
                int index = cursor.MediaBrowserCompat$CustomActionResultReceiver;
                char encoded = decoded[index];
                int state = cachedState;
                char charValue;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = state;
                    charArgs[0] = (int) encoded;
                    // Resolved once and cached; the call is static and returns a Character that is
                    // unboxed into charValue.
                    Object charMethod = keySet.methodCache.get(-1881260370);
                    if (charMethod == null) {
                        charMethod = ((Class) keySet.RemoteActionCompatParcelizer(20 - (android.os.Process.myTid() >> 22),
                                (char) (21273 - Color.blue(0)), 1978 - View.combineMeasuredStates(0, 0)))
                                .getMethod("", int.class, int.class);
                        keySet.methodCache.put(-1881260370, charMethod);
                    }
                    charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                // advances the cursor's index
                try {
                    // The loop has no increment of its own; it ends only because this reflected
                    // call, given the cursor twice, moves its index forward, so skipping it would
                    // never terminate.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advanceMethod = keySet.methodCache.get(-1564001540);
                    if (advanceMethod == null) {
                        Class advanceClass = (Class) keySet.RemoteActionCompatParcelizer(3
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) Color.green(0),
                                TextUtils.getCapsMode("", 0, 0) + 966);
                        byte nameValue = (byte) 0;
                        byte nameIndex = (byte) (nameValue - 1);
                        Object[] advanceName = new Object[1];
                        decodeWithEmptyBytes(nameValue, nameIndex, (byte) (nameIndex + 1), advanceName);
                        advanceMethod = advanceClass.getMethod((String) advanceName[0], Object.class, Object.class);
                        keySet.methodCache.put(-1564001540, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Rotates left by rotation places: "abcdef" with rotation 2 becomes "cdefab", since
            // the first two chars move to the end; rotation must not exceed length or arraycopy
            // throws.
            if (rotation > 0) {
                cursor.read = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Working from a copy keeps the two overlapping moves from overwriting chars still
                // needed.
                System.arraycopy(copy, 0, decoded, length - cursor.read, cursor.read);
                System.arraycopy(copy, cursor.read, decoded, 0, length - cursor.read);
            }

            // Reverses after any rotation, so "cdefab" becomes "bafedc"; the order of these two
            // steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.MediaBrowserCompat$CustomActionResultReceiver = 0;
                while (cursor.MediaBrowserCompat$CustomActionResultReceiver < length) {
                    reversed[cursor.MediaBrowserCompat$CustomActionResultReceiver] = decoded[length
                            - cursor.MediaBrowserCompat$CustomActionResultReceiver - 1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        // Shares cache key -1564001540 with the first loop, so whichever loop
                        // reaches it first resolves the method for both.
                        Object advanceMethod = keySet.methodCache.get(-1564001540);
                        if (advanceMethod == null) {
                            int classIndex = 3 - TextUtils.indexOf("", "");
                            char classKey = (char) (android.os.Process.myPid() >> 22);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class advanceClass = (Class) keySet.RemoteActionCompatParcelizer(classIndex, classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 965);
                            byte nameValue = (byte) 0;
                            byte nameIndex = (byte) (nameValue - 1);
                            Object[] advanceName = new Object[1];
                            decodeWithEmptyBytes(nameValue, nameIndex, (byte) (nameIndex + 1), advanceName);
                            advanceMethod = advanceClass.getMethod((String) advanceName[0], Object.class, Object.class);
                            keySet.methodCache.put(-1564001540, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                decoded = reversed;
            }

            // The string is built from the final buffer after rotation and reversal have both been
            // applied.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Decodes an obfuscated string from keyBytes into result[0]. */
    private static void decodeWithKeyBytes(short lengthSeed, byte indexSeed, short valueSeed, Object[] result) {
        // First byte is valueSeed + 73; each later byte subtracts the next table byte plus 15 from
        // the running value, keeping only the low 8 bits when stored.
        int value = valueSeed + 73;
        byte[] table = keyBytes;
        // lengthSeed + 4 bytes are produced, so a seed of 2 gives a six-character string.
        int length = lengthSeed + 4;
        // The index is incremented before each read, so the first table byte used is at 51 -
        // indexSeed and the table is read length - 1 times.
        int index = 50 - indexSeed;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = length + -value - 15;
        } else {
            position = 0;
        }

        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                // The zero high byte makes each char the unsigned value of its byte, so stored
                // values 0 to 255 map to chars 0 to 255.
                result[0] = new String(decoded, 0);
                return;
            }

            index++;
            byte delta = table[index];
            position = next;
            value = value + -delta - 15;
        }
    }

    /** Decodes an obfuscated string from emptyBytes into result[0]. */
    private static void decodeWithEmptyBytes(short valueSeed, short indexSeed, int lengthSeed, Object[] result) {
        // Produces 3 * lengthSeed + 1 bytes; with lengthSeed 0 only the first byte is written and
        // the loop returns before any table byte is read.
        int length = lengthSeed * 3 + 1;
        byte[] table = emptyBytes;
        // The running value starts at 3 * valueSeed + 107 and each later byte adds the next table
        // byte to it.
        int value = valueSeed * 3 + 107;
        // Pre-incremented before each read, so the first table byte used is at indexSeed + 5.
        int index = indexSeed + 4;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value += last;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            // The exit test uses the position just written, so exactly last + 1 (that is, length)
            // bytes are stored.
            if (position == last) {
                result[0] = new String(decoded, 0);
                return;
            }

            index++;
            value += table[index];
            position = next;
        }
    }

    /** Decodes an obfuscated string from scrambledBytes into result[0]. */
    private static void decodeWithScrambledBytes(short valueSeed, int indexSeed, byte lengthSeed, Object[] result) {
        // Starts at 106 - valueSeed; each later byte adds the current table byte plus 2.
        int value = 106 - valueSeed;
        // Unlike the other decoders the index is read before it is incremented, so the first table
        // byte used is at 19 - 15 * indexSeed.
        int index = 19 - indexSeed * 15;
        // Produces 2 * lengthSeed + 16 bytes, so a seed of 0 gives sixteen characters.
        int length = lengthSeed * 2 + 16;
        byte[] table = scrambledBytes;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            int previous = index;
            index++;
            value = previous + length + 2;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            decoded[position] = (byte) value;
            // Pre-incrementing position means the table is read length - 1 times, once between
            // each pair of stored bytes.
            if (++position == length) {
                result[0] = new String(decoded, 0);
                return;
            }

            byte delta = table[index];
            index++;
            value = value + delta + 2;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable propagates as is,
        // checked or not; the declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
