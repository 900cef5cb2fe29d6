/*
 * Keeps one process-wide connectivity monitor that fans state changes out to the listeners set.
 * The constructor picks a strategy by API level: from API 24 NetworkCallbackStrategy, which
 * registers a default network callback whose events reach NetworkCallbackAdapter and
 * NetworkStateNotifier, and below that BroadcastStrategy, which registers a receiver for
 * connectivity-change broadcasts and reads getActiveNetworkInfo through queryConnected. Both
 * strategies report to one listener that copies the set under the monitor's lock and calls each
 * listener in the copy. BroadcastStrategy also holds the string builders that queryConnected uses
 * for the reflective state check and report it runs before each connectivity read.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NetworkMonitor {
    /**
     * volatile so the unlocked first check in getInstance sees a fully built monitor published by
     * another thread.
     */
    private static volatile NetworkMonitor instance;
    /**
     * Guarded by this monitor's lock; the fan-out listener copies it under that lock before
     * calling anyone.
     */
    final Set<ConnectionEvents.Listener> listeners;
    final MonitorStrategy strategy;
    boolean connected;

    /**
     * Used on API 24 and later. connected holds the last value seen, set by start and by
     * NetworkStateNotifier, which calls listener only when the value flips.
     */
    static final class NetworkCallbackStrategy implements MonitorStrategy {
        final ConnectionEvents.Listener listener;
        boolean connected;
        private final ValueSources.Source<ConnectivityManager> connectivitySupplier;
        private final ConnectivityManager.NetworkCallback callback;

        NetworkCallbackStrategy(ValueSources.Source<ConnectivityManager> supplier, ConnectionEvents.Listener listener) {
            callback = new NetworkCallbackAdapter(this);
            connectivitySupplier = supplier;
            this.listener = listener;
        }

        @Override
        public final boolean start() {
            // Reads the baseline before registering, so the first callback is compared with the
            // real current state; getActiveNetwork returns null when there is no default network.
            connected = connectivitySupplier.get().getActiveNetwork() != null;
            try {
                connectivitySupplier.get().registerDefaultNetworkCallback(callback);
            } catch (RuntimeException unused) {
                return false;
            }
            return true;
        }

        @Override
        public final void stop() {
            // Precondition: start registered the callback; the platform rejects unregistering a
            // callback it does not hold.
            connectivitySupplier.get().unregisterNetworkCallback(callback);
        }
    }

    public static final class BroadcastStrategy implements MonitorStrategy {
        /**
         * Byte tables read by decodeMethodName, decodeName and decodeClassName; each entry is a
         * delta subtracted from the running byte value.
         */
        public final static byte[] METHOD_NAME_TABLE = new byte[]{};
        public final static int METHOD_NAME_KEY = 122;
        public final static byte[] NAME_TABLE = new byte[]{};
        public final static int NAME_KEY = 87;
        private static byte[] classNameTable = new byte[]{};
        public final static int CLASS_NAME_KEY = 198;
        /**
         * Masks that decodeString folds into every output char; initKeys sets them from the static
         * block.
         */
        private static char xorChar;
        private static long xorLong;
        private static int xorInt;

        static {
            // Runs during class initialization, so the masks are set before any instance or static
            // call can reach decodeString.
            initKeys();
        }

        /**
         * AsyncTask.SERIAL_EXECUTOR runs one task at a time in submission order, so a stop
         * submitted after start unregisters only after the registration task has finished.
         */
        public final static java.util.concurrent.Executor executor = AsyncTask.SERIAL_EXECUTOR;
        final Context context;
        final ConnectionEvents.Listener listener;
        final BroadcastReceiver receiver;
        /**
         * Written from the executor task and from StateRefreshTask and read from other threads,
         * hence volatile; available holds the last result of queryConnected and registered whether
         * registerReceiver succeeded.
         */
        volatile boolean available;
        volatile boolean registered;
        private final ValueSources.Source<ConnectivityManager> connectivitySupplier;

        BroadcastStrategy(Context context, ValueSources.Source<ConnectivityManager> connectivitySupplier, ConnectionEvents.Listener listener) {
            receiver = new ConnectivityReceiver(this);
            // Uses the application context, so the receiver registration does not tie the monitor
            // to a shorter-lived context.
            this.context = context.getApplicationContext();
            this.connectivitySupplier = connectivitySupplier;
            this.listener = listener;
        }

        @Override
        public final boolean start() {
            final BroadcastStrategy self = this;
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // available is set before registering, so it already holds a real value when
                    // the first broadcast can arrive.
                    available = self.queryConnected();
                    try {
                        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                        registered = true;
                    } catch (SecurityException unused) {
                        registered = false;
                    }
                }
            });
            // Returns true at once because registration happens later on the executor; failure
            // shows only in registered.
            return true;
        }

        @Override
        public final void stop() {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // Skips receivers that were never registered or were already removed, since
                    // unregisterReceiver throws for a receiver it does not hold.
                    if (!registered) {
                        return;
                    }
                    registered = false;
                    context.unregisterReceiver(receiver);
                }
            });
        }

        // Runs the reflective state check, then reports whether the active network is connected.
        final boolean queryConnected() {
            // Labeled blocks route control: break useCache goes to the recompute path, break
            // loadState jumps to the counter comparison with a cached state, and break checkState
            // skips both comparison and report when no application context is found. Each path
            // that does not throw then reaches the connectivity read at the end.
            try {
                boolean connected;
                checkState: {
                    Object[] state;
                    loadState: {
                        useCache: {
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                int classKey = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int axis = MotionEvent.axisFromString("");
                                // Set before the checks, so connected stays true unless the final
                                // read finds no connected network.
                                connected = true;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class holderClass = (Class) ReflectionCache.loadClass(classKey, (char) (axis + 1),
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 85);
                                // The field name comes from decodeName with NAME_TABLE[14] as
                                // first key and one less for the other two; the timestamp write
                                // later uses the same arguments, so both touch the same field.
                                byte first = (byte) NAME_TABLE[14];
                                byte second = (byte) (first - 1);
                                Object[] fieldName = new Object[1];
                                decodeName(first, second, (byte) second, fieldName);
                                long stamp = holderClass.getField((String) fieldName[0]).getLong(null);
                                // A stamp of -1 sends control to the recompute path.
                                if (stamp == -1L) {
                                    break useCache;
                                }
                                // The cached state stays valid while the clock value is at most
                                // stamp + 2029: stamp 10000 with clock 12029 reuses it, clock
                                // 12030 recomputes.
                                long expiry = stamp + 2029L;
                                int clockShift = android.os.Process.myPid() >> 22;
                                char[] clockInput = {};
                                char clockMask = (char) View.resolveSizeAndState(0, 0, 0);
                                char[] clockKeys = {};
                                char[] clockStates = {};
                                Object[] clockClassName = new Object[1];
                                // Builds the clock class name; the next decodeString call builds
                                // the name of its static no-argument method, whose Long result is
                                // compared with expiry.
                                decodeString(clockShift, clockInput, clockMask, clockKeys, clockStates, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int methodShift = -970123248 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char[] methodInput = {};
                                char methodMask = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10076);
                                char[] methodKeys = {};
                                char[] methodStates = {};
                                Object[] clockMethodName = new Object[1];
                                decodeString(methodShift, methodInput, methodMask, methodKeys, methodStates, clockMethodName);
                                if (expiry < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                    break useCache;
                                }
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            // Reached only when the stamp is fresh: the cached Object[] is read
                            // from the field the recompute path writes, named by the same swapped
                            // decodeName arguments.
                            Class holderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 3, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 86);
                            byte[] table = NAME_TABLE;
                            byte first = (byte) (table[14] - 1);
                            byte second = (byte) table[14];
                            Object[] fieldName = new Object[1];
                            decodeName(first, second, (byte) second, fieldName);
                            state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                            break loadState;
                        }
                        // Recompute path: a static no-argument method on a reflectively named
                        // class supplies a Context; its application context is used, and a null
                        // result ends the check without a report.
                        int classShift = ViewConfiguration.getTapTimeout() >> 16;
                        char[] classInput = {};
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char classMask = (char) (40921 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        char[] classKeys = {};
                        char[] classStates = {};
                        Object[] appClassName = new Object[1];
                        decodeString(classShift, classInput, classMask, classKeys, classStates, appClassName);
                        Class<?> appClass = Class.forName((String) appClassName[0]);
                        int mode = View.MeasureSpec.getMode(0);
                        char[] contextInput = {};
                        char contextMask = (char) (59725 - (ViewConfiguration.getTouchSlop() >> 8));
                        char[] contextKeys = {};
                        char[] contextStates = {};
                        Object[] contextMethodName = new Object[1];
                        decodeString(mode, contextInput, contextMask, contextKeys, contextStates, contextMethodName);
                        Context appContext = (Context) appClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                        if (appContext != null) {
                            appContext = appContext.getApplicationContext();
                        }
                        if (appContext == null) {
                            break checkState;
                        }
                        int instanceCode;
                        try {
                            Object[] args = {this};
                            // Both names come from decodeClassName with keys taken from
                            // classNameTable[5]; the class name uses the decremented value three
                            // times while the method name mixes both, so the two calls get
                            // different arguments.
                            byte first = (byte) (classNameTable[5] - 1);
                            byte second = (byte) first;
                            Object[] helperClassName = new Object[1];
                            decodeClassName(first, second, (byte) second, helperClassName);
                            Class<?> helperClass = Class.forName((String) helperClassName[0]);
                            byte third = (byte) (classNameTable[5] - 1);
                            byte fourth = (byte) classNameTable[5];
                            Object[] helperMethodName = new Object[1];
                            decodeClassName(third, fourth, (byte) fourth, helperMethodName);
                            // The helper receives this strategy and returns an int that is passed
                            // on as instanceCode.
                            instanceCode = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
                        } catch (Throwable e) {
                            // Unwraps InvocationTargetException so the target method's own
                            // exception propagates; the outer catch hands it to rethrow.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        char[] tagInput = {};
                        char tagMask = (char) TextUtils.getOffsetBefore("", 0);
                        char[] tagKeys = {};
                        char[] tagStates = {};
                        Object[] tagResult = new Object[1];
                        decodeString(trimmedLength, tagInput, tagMask, tagKeys, tagStates, tagResult);
                        String tag = (String) tagResult[0];
                        try {
                            // Arguments are the application context, the decoded tag, instanceCode
                            // and the constant 1; the method is looked up once and cached under
                            // key 1584013068.
                            Object[] args = new Object[4];
                            args[3] = 1;
                            args[2] = instanceCode;
                            args[1] = tag;
                            args[0] = appContext;
                            Object method = ReflectionCache.methods.get(1584013068);
                            if (method == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                int loaderKey = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 3;
                                char loaderChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holderClass = (Class) ReflectionCache.loadClass(loaderKey, loaderChar,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 85);
                                byte first = (byte) NAME_TABLE[14];
                                byte second = (byte) (first - 1);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) second, methodName);
                                // decodeName gets the same arguments as for the stamp field, so
                                // the method name equals that field name.
                                method = holderClass.getMethod((String) methodName[0], Context.class, String.class, int.class, int.class);
                                ReflectionCache.methods.put(1584013068, method);
                            }
                            // The returned array must hold int[] values at indexes 0 and 1; their
                            // first elements are compared below.
                            state = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int expected = ((int[]) state[1])[0];
                        int actual = ((int[]) state[0])[0];
                        Class stateHolder = (Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 3, (char) Color.alpha(0),
                                86 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte[] table = NAME_TABLE;
                        byte first = (byte) (table[14] - 1);
                        byte second = (byte) table[14];
                        Object[] stateFieldName = new Object[1];
                        decodeName(first, second, (byte) second, stateFieldName);
                        // Stores the fresh state in the field the cached path reads, then records
                        // the clock value as its stamp, so a later call within 2029 clock units
                        // reuses it.
                        stateHolder.getField((String) stateFieldName[0]).set(null, state);
                        long now;
                        try {
                            int metaState = KeyEvent.normalizeMetaState(0);
                            char[] clockInput = {};
                            char clockMask = (char) (android.os.Process.myPid() >> 22);
                            char[] clockKeys = {};
                            char[] clockStates = {};
                            Object[] clockClassName = new Object[1];
                            decodeString(metaState, clockInput, clockMask, clockKeys, clockStates, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodShift = -970123248 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char[] clockMethodInput = {};
                            char clockMethodMask = (char) (TextUtils.indexOf("", "", 0, 0) + 10076);
                            char[] clockMethodKeys = {};
                            char[] clockMethodStates = {};
                            Object[] clockMethodName = new Object[1];
                            decodeString(clockMethodShift, clockMethodInput, clockMethodMask, clockMethodKeys, clockMethodStates, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long timestamp = now;
                        Class stampHolder = (Class) ReflectionCache.loadClass(3
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 86);
                        byte third = (byte) NAME_TABLE[14];
                        byte fourth = (byte) (third - 1);
                        Object[] stampFieldName = new Object[1];
                        decodeName(third, fourth, (byte) fourth, stampFieldName);
                        stampHolder.getField((String) stampFieldName[0]).set(null, timestamp);
                    }
                    // Compares the first element of state[0] with that of state[1]; equal values
                    // skip reporting.
                    int expected = ((int[]) state[1])[0];
                    int actual = ((int[]) state[0])[0];
                    if (actual != expected) {
                        // The entry takes both values and the constant 64, and Reports.submit
                        // receives it before the reflective reporter call.
                        ReportEntry entry = new ReportEntry(actual, expected, 64);
                        Reports.submit(entry);
                        // Takes the high 32 bits of the entry key and sets bit 35; the mask undoes
                        // sign extension: key 0xFFFFFFFF00000005 gives 0xFFFFFFFF after shift and
                        // mask, then 0x8FFFFFFFF. NetworkStateNotifier sets bit 34 instead.
                        long key = entry.getKey() >> 32 & 0xffffffffL | 0x800000000L;
                        Object reporter;
                        try {
                            Object method = ReflectionCache.methods.get(132409889);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(17 - TextUtils.getTrimmedLength(""),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1239))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(132409889, method);
                            }
                            // The reporter object comes from a static no-argument method cached
                            // under key 132409889, a key NetworkStateNotifier also uses.
                            reporter = ((Method) method).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        List<String> lines = entry.lines;
                        try {
                            Object[] args = new Object[4];
                            args[3] = null;
                            args[2] = lines;
                            args[1] = key;
                            args[0] = 1716884037;
                            Object method = ReflectionCache.methods.get(1767713083);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.red(0) + 14,
                                        (char) View.resolveSize(0, 0), KeyEvent.keyCodeFromString("") + 1225))
                                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                        long.class, List.class, String.class);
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
                NetworkInfo activeNetworkInfo;
                try {
                    activeNetworkInfo = connectivitySupplier.get().getActiveNetworkInfo();
                } catch (RuntimeException unused) {
                    // A failed query returns connected, still true here, so an error never reports
                    // offline.
                    return connected;
                }
                // A missing NetworkInfo or one that is not connected reports false.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    connected = false;
                }
                return connected;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Writes into out[0] a string as long as input. states and keys are copied first, so
         * callers' arrays are not changed; the copies are seeded by XORing mask into state 0 and
         * adding shift to key 2. Per position, two cached methods pick a key index and a state
         * index from cipher, a third receives cipher with a scaled state and the current key,
         * after which cipher.value becomes the new state entry, and a fourth mixes the chosen
         * state and key into the new key entry.
         */
        private static void decodeString(int shift, char[] input, char mask, char[] keys, char[] states, Object[] out) {
            try {
                CipherState cipher = new CipherState();
                int stateLength = states.length;
                char[] stateCopy = new char[stateLength];
                int keyLength = keys.length;
                char[] keyCopy = new char[keyLength];
                System.arraycopy(states, 0, stateCopy, 0, stateLength);
                System.arraycopy(keys, 0, keyCopy, 0, keyLength);
                stateCopy[0] ^= mask;
                keyCopy[2] += (char) shift;
                int length = input.length;
                char[] result = new char[length];
                cipher.position = 0;
                while (cipher.position < length) {
                    int keyIndex;
                    try {
                        Object[] args = {cipher};
                        Object method = ReflectionCache.methods.get(1900226094);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass(34 - KeyEvent.keyCodeFromString(""),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24838),
                                    TextUtils.lastIndexOf("", '0') + 509);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeMethodName(first, second, (byte) second, methodName);
                            method = cipherClass.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methods.put(1900226094, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int stateIndex;
                    try {
                        Object[] args = {cipher};
                        Object method = ReflectionCache.methods.get(-1199347710);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 21,
                                    (char) (62307 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1384))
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
                    // Scaling uses the state at position % 4, so positions 0, 4 and 8 share state
                    // 0.
                    int scaled = stateCopy[cipher.position % 4] * 32718;
                    char currentKey = keyCopy[keyIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) currentKey;
                        args[1] = scaled;
                        args[0] = cipher;
                        Object method = ReflectionCache.methods.get(-1240317538);
                        if (method == null) {
                            int classKey = TextUtils.lastIndexOf("", '0') + 27;
                            char classChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                    2297 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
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
                    int nextScaled = stateCopy[stateIndex] * 32718;
                    char nextKey = keyCopy[keyIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextKey;
                        args[0] = nextScaled;
                        Object method = ReflectionCache.methods.get(249574645);
                        if (method == null) {
                            int classKey = (ViewConfiguration.getScrollBarSize() >> 8) + 30;
                            char classChar = (char) (1063 - (KeyEvent.getMaxKeyCode() >> 16));
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class mixerClass = (Class) ReflectionCache.loadClass(classKey, classChar,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 237);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 1), methodName);
                            method = mixerClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methods.put(249574645, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    keyCopy[stateIndex] = mixed;
                    stateCopy[stateIndex] = cipher.value;
                    // Each output char is the input char XORed with the updated state and with the
                    // three static masks, each first combined with the same long constant.
                    result[cipher.position] = (char) (int) (input[cipher.position]
                            ^ stateCopy[stateIndex] ^ (xorLong ^ 0xb87870542f3ed7c8L)
                            ^ (int) (xorInt ^ 0xb87870542f3ed7c8L)
                            ^ (char) (int) (xorChar ^ 0xb87870542f3ed7c8L));
                    cipher.position++;
                }
                out[0] = new String(result);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Length is lengthKey * 23 + 5, the first table index indexKey * 27 + 4 and the start
         * value valueKey * 37 + 82; each later byte is the previous value minus the next table
         * entry, so start 82 followed by entry 3 gives 79.
         */
        private static void decodeName(short lengthKey, byte indexKey, int valueKey, Object[] out) {
            int length = lengthKey * 23 + 5;
            int index = indexKey * 27 + 4;
            byte[] table = NAME_TABLE;
            int value = valueKey * 37 + 82;
            byte[] bytes = new byte[length];
            int pos;
            if (table == null) {
                int nextIndex = index;
                nextIndex++;
                pos = 0;
                value = -index + value;
                index = nextIndex;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                bytes[pos] = (byte) value;
                if (next == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                pos = next;
                value = -delta + value;
            }
        }

        /**
         * Length is 1 - lengthKey * 4, so lengthKey 0, as in both calls here, gives one byte and
         * no table read; the two calls differ only in valueKey, which moves the start value by 4.
         * index starts at 3 - indexKey * 2 and is incremented before each read, and each later
         * byte is the previous value minus that entry.
         */
        private static void decodeMethodName(byte lengthKey, byte indexKey, int valueKey, Object[] out) {
            byte[] table = METHOD_NAME_TABLE;
            int index = 3 - indexKey * 2;
            int value = valueKey * 4 + 109;
            int length = 1 - lengthKey * 4;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int pos;
            if (table == null) {
                int start;
                index = start = index;
                pos = 0;
                value = last + -start;
            } else {
                pos = 0;
            }
            while (true) {
                bytes[pos] = (byte) value;
                index++;
                int next = pos + 1;
                if (pos == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[index];
                pos = next;
                value += -delta;
            }
        }

        /**
         * Length is 16 - lengthKey * 4 and index starts at 18 - indexKey * 15, incremented before
         * each read; the value starts at 106 - valueKey and each step subtracts the table entry
         * and adds 2, for example 106 with entry 5 gives 103.
         */
        private static void decodeClassName(int lengthKey, int indexKey, short valueKey, Object[] out) {
            int value = 106 - valueKey;
            int length = 16 - lengthKey * 4;
            byte[] table = classNameTable;
            int index = 18 - indexKey * 15;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int pos;
            if (table == null) {
                pos = 0;
                value = last - value + 2;
            } else {
                pos = 0;
            }
            while (true) {
                bytes[pos] = (byte) value;
                int next = pos + 1;
                if (pos == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                index++;
                byte delta = table[index];
                pos = next;
                value = value - delta + 2;
            }
        }

        /**
         * Called from the static block; decodeString reads these three fields for every output
         * char.
         */
        static void initKeys() {
            xorLong = -5154246266653321272L;
            xorChar = '\ud7c8';
            xorInt = 1377450336;
        }

        /**
         * Throws the argument unchecked through an inferred type parameter, letting queryConnected
         * and decodeString pass on checked Throwables.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private NetworkMonitor(Context context) {
        listeners = new HashSet();
        // Fetches ConnectivityManager from the captured context on each get; the strategies
        // receive it wrapped in SupplierWrapper.
        ValueSources.Source connectivitySupplier =
                new ValueSources.Source() {
                    @Override
                    public final Object get() {
                        return (ConnectivityManager) context.getSystemService("connectivity");
                    }
                };
        SupplierWrapper supplier = new SupplierWrapper(connectivitySupplier);
        ConnectionEvents.Listener listener =
                new ConnectionEvents.Listener() {
                    @Override
                    public final void onConnectionChanged(boolean connected) {
                        List<ConnectionEvents.Listener> arrayList;
                        MainThread.check();
                        synchronized (NetworkMonitor.this) {
                            // Copying under the lock lets listeners be added or removed, even from
                            // inside a callback, without disturbing this loop, and keeps the
                            // listener calls outside the lock.
                            arrayList = new ArrayList<>(listeners);
                        }
                        for (ConnectionEvents.Listener listener : arrayList) {
                            listener.onConnectionChanged(connected);
                        }
                    }
                };
        // registerDefaultNetworkCallback exists from API 24, so older versions use the broadcast
        // receiver.
        strategy = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackStrategy(supplier, listener)
                : new BroadcastStrategy(context, supplier, listener);
    }

    /**
     * Double-checked locking: the unlocked read is fast once built, and the second check inside
     * the lock keeps two first callers from building two monitors. Only the first call's context
     * is used; later ones ignore theirs.
     */
    static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * start reports whether monitoring began; BroadcastStrategy returns true before its
     * registration has run.
     */
    interface MonitorStrategy {
        boolean start();

        void stop();
    }
}
