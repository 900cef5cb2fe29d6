/*
 * Holds the settings for one authentication server: base URL, realm, cookie name, timeout,
 * certificate pins, HTTP client build steps and the relative paths of its endpoints. Callers fill
 * a ServerConfigBuilder, whose build() freezes the pin and build-step lists and calls the package
 * constructor, which forwards to the private constructor that applies defaults and passes the
 * network settings to BaseServerConfig. getRealm reads or reloads a pair of counters kept in a
 * static field of a runtime-loaded class, sends a MismatchReport when the two differ, and then
 * returns the realm. The decode helpers produce the class, method and field names these reflective
 * lookups need, and RuntimeClasses.methodCache keeps resolved Methods under fixed integer keys so
 * later calls skip the lookup.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import guard.RuntimeClasses;
import o.MismatchReport;
import shared.ReportProcessor;

public final class ServerConfig extends BaseServerConfig {

    /**
     * Delta table read by decodeShortString; each output byte is the running sum of its entries.
     */
    public static final byte[] stringTableD = {};
    public static final int tableDSeed;
    /**
     * Delta table read by decodeByteString, and also indexed directly in getRealm to derive the
     * seeds passed to it.
     */
    public static final byte[] stringTableA;
    /**
     * Added to 4 in getRealm to form the length seed of the counters field name, and passed as the
     * index seed for the loader method name.
     */
    public static final int tableASeed;
    /**
     * Delta table read by decodeRawString and indexed in getRealm to derive seeds for the check
     * class and method names.
     */
    private static byte[] stringTableC;
    public static final int tableCSeed;
    /**
     * Source characters for decodeString; each one is remapped through a reflective method before
     * a slice of them is taken.
     */
    private static char[] encodedChars;

    /**
     * Kept exactly as given, including null; only the host passed to the base class gets a
     * fallback.
     */
    public String url;
    String cookieName;
    String authorizeEndpoint;
    String tokenEndpoint;
    String revokeEndpoint;
    String sessionEndpoint;
    String endSessionEndpoint;
    public String userInfoEndpoint;
    /**
     * Never null after construction, since the constructor substitutes a default for a null
     * argument.
     */
    private String realm;
    private String authenticateEndpoint;

    static {
        tableDSeed = 42;
        stringTableA = new byte[]{};
        tableASeed = 19;
        stringTableC = new byte[]{};
        tableCSeed = 35;
        encodedChars = new char[]{};
    }

    /**
     * The trailing byte only gives this constructor a signature distinct from the private one so
     * build() can reach it; its value is ignored and every other argument is forwarded unchanged.
     */
    ServerConfig(Context context, String identifier, String url, String realm, Integer timeout, TimeUnit timeUnit, ValueSupplier<CookieJar> cookieJarSupplier, List<String> pins, List<BuildStep<OkHttpClient.Builder>> buildSteps, String cookieName, String authenticateEndpoint, String authorizeEndpoint, String tokenEndpoint, String revokeEndpoint, String userInfoEndpoint, String sessionEndpoint, String endSessionEndpoint, byte unused) {
        this(context, identifier, url, realm, timeout, timeUnit, cookieJarSupplier, pins, buildSteps, cookieName, authenticateEndpoint, authorizeEndpoint, tokenEndpoint, revokeEndpoint, userInfoEndpoint, sessionEndpoint, endSessionEndpoint);
    }

    /**
     * Each call returns a new builder whose fields are all null, so every setting falls back to
     * the constructor defaults unless assigned.
     */
    public static ServerConfigBuilder newBuilder() {
        return new ServerConfigBuilder();
    }

    /**
     * Passed to the base class as a method reference, so each call creates a new DefaultCookieJar
     * wrapped in an immutable one-element list.
     */
    static List defaultCookieJarSupplier() {
        return Collections.singletonList(new DefaultCookieJar());
    }

    /**
     * Returns only the host part of the URL, dropping scheme, port and path; a null url is
     * replaced by a fixed default address before parsing.
     */
    private static String hostOf(Context context, String url) {
        try {
            return new URL(url == null ? "https://auth.example/am" : url).getHost();
        } catch (MalformedURLException e) {
            // A malformed URL surfaces as an unchecked exception, so construction fails rather
            // than yielding a config without a host.
            throw new RuntimeException(e);
        }
    }

    /**
     * Defaults applied here: host from hostOf, timeout 60 when null, pins from a string-array
     * resource when null; timeUnit and cookieJarSupplier are passed on unchanged.
     */
    private ServerConfig(Context context, String identifier, String url, String realm, Integer timeout, TimeUnit timeUnit, ValueSupplier<CookieJar> cookieJarSupplier, List<String> pins, List<BuildStep<OkHttpClient.Builder>> buildSteps, String cookieName, String authenticateEndpoint, String authorizeEndpoint, String tokenEndpoint, String revokeEndpoint, String userInfoEndpoint, String sessionEndpoint, String endSessionEndpoint) {
        // Without explicit pins the defaults come from a string-array resource.
        super(identifier, hostOf(context, url), timeout == null ? 60 : timeout, timeUnit, cookieJarSupplier, pins == null ? Arrays.asList(context.getResources().getStringArray(2130903064)) : pins, ServerConfig::defaultCookieJarSupplier, buildSteps);
        // Java requires the super call to come first, so this check runs after it; when pins is
        // null the super arguments have already called context.getResources().
        Objects.requireNonNull(context, "context is marked non-null but is null");
        this.url = url;
        // A null realm becomes the fixed default, which getRealm later returns.
        this.realm = realm == null ? "bravo" : realm;
        this.cookieName = cookieName;
        // Removes only the leading run of slashes so endpoints stay relative to the base URL:
        // "//oauth2/authorize" becomes "oauth2/authorize", while interior and trailing slashes are
        // kept and null stays null; the same rule applies to each endpoint below.
        this.authenticateEndpoint = authenticateEndpoint != null ? authenticateEndpoint.replaceAll("^/+", "") : authenticateEndpoint;
        this.authorizeEndpoint = authorizeEndpoint != null ? authorizeEndpoint.replaceAll("^/+", "") : authorizeEndpoint;
        this.tokenEndpoint = tokenEndpoint != null ? tokenEndpoint.replaceAll("^/+", "") : tokenEndpoint;
        this.revokeEndpoint = revokeEndpoint != null ? revokeEndpoint.replaceAll("^/+", "") : revokeEndpoint;
        this.userInfoEndpoint = userInfoEndpoint != null ? userInfoEndpoint.replaceAll("^/+", "") : userInfoEndpoint;
        this.sessionEndpoint = sessionEndpoint != null ? sessionEndpoint.replaceAll("^/+", "") : sessionEndpoint;
        this.endSessionEndpoint = endSessionEndpoint != null ? endSessionEndpoint.replaceAll("^/+", "") : endSessionEndpoint;
    }

    /**
     * Mutable holder for the constructor arguments; every field starts null and build() hands
     * nulls on so the constructor can apply its defaults.
     */
    public static final class ServerConfigBuilder {
        ArrayList<BuildStep<OkHttpClient.Builder>> buildSteps;
        ValueSupplier<CookieJar> cookieJarSupplier;
        String cookieName;
        String realm;
        private TimeUnit timeUnit;
        Context context;
        String identifier;
        ArrayList<String> pins;
        Integer timeout;
        String url;
        String authenticateEndpoint;
        String authorizeEndpoint;
        String tokenEndpoint;
        String revokeEndpoint;
        String userInfoEndpoint;
        String sessionEndpoint;
        String endSessionEndpoint;

        ServerConfigBuilder() {
        }

        /**
         * Lists every builder field, including context and the pin list, in declaration-like order
         * for debugging.
         */
        @Override public final String toString() {
            return "ServerConfig.ServerConfigBuilder(context=" + this.context + ", identifier=" + this.identifier + ", url=" + this.url + ", realm=" + this.realm + ", timeout=" + this.timeout + ", timeUnit=" + this.timeUnit + ", cookieJarSupplier=" + this.cookieJarSupplier + ", pins=" + this.pins + ", buildSteps=" + this.buildSteps + ", cookieName=" + this.cookieName + ", authenticateEndpoint=" + this.authenticateEndpoint + ", authorizeEndpoint=" + this.authorizeEndpoint + ", tokenEndpoint=" + this.tokenEndpoint + ", revokeEndpoint=" + this.revokeEndpoint + ", userInfoEndpoint=" + this.userInfoEndpoint + ", sessionEndpoint=" + this.sessionEndpoint + ", endSessionEndpoint=" + this.endSessionEndpoint + ")";
        }

        /**
         * Snapshots pins and buildSteps into immutable lists: null or empty gives emptyList, one
         * element gives singletonList, more gives an unmodifiable copy. Because the list passed on
         * is never null, a builder without pins yields an empty pin list; the resource default in
         * the constructor applies only when null reaches it.
         */
        public final ServerConfig build() {
            List list;
            int size = this.pins == null ? 0 : this.pins.size();
            if (size == 0) {
                list = Collections.emptyList();
            } else if (size != 1) {
                // Copying first means later changes to the builder's ArrayList do not reach the
                // built config.
                list = Collections.unmodifiableList(new ArrayList(this.pins));
            } else {
                list = Collections.singletonList(this.pins.get(0));
            }
            List unmodifiableList;
            int size2 = this.buildSteps == null ? 0 : this.buildSteps.size();
            if (size2 == 0) {
                unmodifiableList = Collections.emptyList();
            } else if (size2 != 1) {
                unmodifiableList = Collections.unmodifiableList(new ArrayList(this.buildSteps));
            } else {
                unmodifiableList = Collections.singletonList(this.buildSteps.get(0));
            }
            // The trailing (byte) 0 selects the package constructor, which delegates to the
            // private one.
            return new ServerConfig(this.context, this.identifier, this.url, this.realm, this.timeout, this.timeUnit, this.cookieJarSupplier, list, unmodifiableList, this.cookieName, this.authenticateEndpoint, this.authorizeEndpoint, this.tokenEndpoint, this.revokeEndpoint, this.userInfoEndpoint, this.sessionEndpoint, this.endSessionEndpoint, (byte) 0);
        }
    }

    // Reloads the reflected counters when their stored stamp is missing or stale,
    // reports when the two counters differ, then returns the realm.
    public final String getRealm() {
        // Any Throwable from the reflective calls below, checked or not, leaves this method
        // through sneakyThrow.
        try {
            Object[] counters;
            // Control flow: falling out of the inner try means the stored stamp is current, so the
            // block at the next statement reads the stored counters and breaks out of loaded;
            // break refresh instead skips to the reload path that fetches, stores and restamps the
            // counters.
            loaded: {
                refresh: {
                    try {
                        // Class id, key and variant for RuntimeClasses.load are built from
                        // platform calls; the same holder class is loaded again on the other paths
                        // with differently written arguments.
                        int classId = 34 - TextUtils.indexOf("", "");
                        char classKey = (char) (10499 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) RuntimeClasses.load(classId, classKey,
                                120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        // The stamp field name comes from decodeByteString with all three seeds
                        // derived from one table entry.
                        byte first = (byte) (stringTableA[14] + 1);
                        byte second = (byte) first;
                        Object[] fieldName = new Object[1];
                        decodeByteString(first, second, (byte) second, fieldName);
                        // Static long field, so getLong is called with a null receiver.
                        long storedStamp = holder.getField((String) fieldName[0]).getLong(null);
                        // A stored value of -1 marks the counters as never loaded, which forces
                        // the reload path.
                        if (storedStamp == -1L) {
                            break refresh;
                        }
                        int[] classSpec = {};
                        byte[] classMask = {};
                        Object[] className = new Object[1];
                        decodeString(classSpec, classMask, false, className);
                        Class<?> stampSource = Class.forName((String) className[0]);
                        int[] methodSpec = {};
                        byte[] methodMask = {};
                        Object[] methodName = new Object[1];
                        decodeString(methodSpec, methodMask, false, methodName);
                        // Reloads when the stored stamp plus 2025 is below the current one: stored
                        // 10000 and current 12026 gives 12025 < 12026, so reload; current 12025 is
                        // not greater, so the stored counters are reused.
                        if (storedStamp + 2025L < ((Long) stampSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure while checking the stamp becomes a RuntimeException without
                        // a cause.
                        throw new RuntimeException();
                    }
                    // Reuse path: reads the counters array left in the holder's static field by an
                    // earlier reload.
                    Class holder = (Class) RuntimeClasses.load(34 - Color.red(0),
                            (char) (10499 - Color.argb(0, 0, 0, 0)), 119 - KeyEvent.keyCodeFromString(""));
                    byte seed = (byte) (tableASeed + 4);
                    Object[] fieldName = new Object[1];
                    decodeByteString((byte) 37, seed, (byte) (seed << 1), fieldName);
                    counters = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break loaded;
                }
                // Reload path: a context is fetched through a static no-argument method whose
                // class and method names are decoded here.
                int[] classSpec = {};
                byte[] classMask = {};
                Object[] className = new Object[1];
                decodeString(classSpec, classMask, true, className);
                Class<?> contextSource = Class.forName((String) className[0]);
                int[] methodSpec = {};
                byte[] methodMask = {};
                Object[] methodName = new Object[1];
                decodeString(methodSpec, methodMask, true, methodName);
                Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                // The application context is used rather than whatever the reflective call
                // returned, so the counters are tied to the process rather than a component.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context the counters can't be loaded, so the realm is returned without
                // any comparison or report.
                if (context == null) {
                    return realm;
                }
                // The check value comes from a static one-argument method that receives this
                // config and must return an Integer; it becomes the second argument of the loader
                // call.
                int checkValue;
                try {
                    Object[] checkArgs = {this};
                    byte classFirst = (byte) (stringTableC[5] + 1);
                    byte classSecond = (byte) classFirst;
                    Object[] checkClassName = new Object[1];
                    decodeRawString(classFirst, classSecond, (byte) classSecond, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    byte nameFirst = (byte) (stringTableC[5] + 1);
                    byte nameSecond = (byte) -stringTableC[5];
                    Object[] checkMethodName = new Object[1];
                    decodeRawString(nameFirst, nameSecond, (byte) nameSecond, checkMethodName);
                    checkValue = ((Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, checkArgs)).intValue();
                } catch (Throwable e) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause lets the original exception propagate, and the same unwrapping is used
                    // around every reflective call below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = checkValue;
                    loadArgs[0] = context;
                    // The loader Method is resolved at most once per cache key: on a miss it is
                    // found by name with a (Context, int) signature and stored for later calls.
                    Object loader = RuntimeClasses.methodCache.get(1482699713);
                    if (loader == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 34;
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 10451);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) RuntimeClasses.load(classId, classKey,
                                120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte nameLength = (byte) -stringTableA[8];
                        byte nameOffset = (byte) tableASeed;
                        Object[] loaderName = new Object[1];
                        decodeByteString((byte) 46, nameLength, nameOffset, loaderName);
                        loader = owner.getMethod((String) loaderName[0], Context.class, int.class);
                        RuntimeClasses.methodCache.put(1482699713, loader);
                    }
                    // The loader is static, so it is invoked with a null receiver and returns the
                    // counters array.
                    counters = (Object[]) ((Method) loader).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the fresh counters in the holder's static field so the reuse path can
                // read them until the stamp goes stale.
                Class holder = (Class) RuntimeClasses.load(TextUtils.lastIndexOf("", '0', 0) + 35,
                        (char) (View.combineMeasuredStates(0, 0) + 10499), 119 - View.MeasureSpec.makeMeasureSpec(0, 0));
                byte seed = (byte) (tableASeed + 4);
                Object[] countersField = new Object[1];
                decodeByteString((byte) 37, seed, (byte) (seed << 1), countersField);
                holder.getField((String) countersField[0]).set(null, counters);
                // The stamp is written only after the counters are stored; if anything fails in
                // between, the old or missing stamp sends the next call through the reload path
                // again.
                long currentStamp;
                try {
                    int[] stampClassSpec = {};
                    byte[] stampClassMask = {};
                    Object[] stampClassName = new Object[1];
                    decodeString(stampClassSpec, stampClassMask, false, stampClassName);
                    Class<?> stampSource = Class.forName((String) stampClassName[0]);
                    int[] stampMethodSpec = {};
                    byte[] stampMethodMask = {};
                    Object[] stampMethodName = new Object[1];
                    decodeString(stampMethodSpec, stampMethodMask, false, stampMethodName);
                    currentStamp = ((Long) stampSource.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = currentStamp;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Same holder class as above; the stamp field is resolved by the same seeds used
                // for the read at the start.
                Class stampHolder = (Class) RuntimeClasses.load(35
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 10500), 167 - AndroidCharacter.getMirror('0'));
                byte first = (byte) (stringTableA[14] + 1);
                byte second = (byte) first;
                Object[] stampField = new Object[1];
                decodeByteString(first, second, (byte) second, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stamp);
            }
            // Each counters entry is an int[] whose first element is compared; counters[1] is the
            // reference and counters[0] the current value.
            int reference = ((int[]) counters[1])[0];
            int current = ((int[]) counters[0])[0];
            if (current != reference) {
                // ReportProcessor.process runs before the code is read, so getCode() reflects any
                // changes it made to the report.
                MismatchReport report = new MismatchReport(current, reference, 512);
                ReportProcessor.process(report);
                // Takes the high 32 bits of the report code, masks them to an unsigned value and
                // sets bits 32 to 34: a code whose high half is 5 gives 0x700000005.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x700000000L;
                Object reporter;
                try {
                    // The reporter comes from a static no-argument factory method, cached under
                    // its own key like the loader.
                    Object factory = RuntimeClasses.methodCache.get(132409889);
                    if (factory == null) {
                        int classId = 16 - ImageFormat.getBitsPerPixel(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        factory = ((Class) RuntimeClasses.load(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                1240 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        RuntimeClasses.methodCache.put(132409889, factory);
                    }
                    reporter = ((Method) factory).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The report's text lines are sent along with the derived code.
                List<String> lines = report.lines;
                try {
                    // Argument order matches the resolved signature (int, long, List, String): a
                    // fixed int, the derived code, the report lines and a null string.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = lines;
                    reportArgs[1] = code;
                    reportArgs[0] = -824484785;
                    Object send = RuntimeClasses.methodCache.get(1767713083);
                    if (send == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float length = PointF.length(0.0F, 0.0F);
                        send = ((Class) RuntimeClasses.load(14
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (android.os.Process.myTid() >> 22) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeClasses.methodCache.put(1767713083, send);
                    }
                    ((Method) send).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A mismatch never changes the result; only reflective failures stop the realm from
            // being returned.
            return this.realm;
        } catch (Throwable undeclared$) {
            // The declared return type lets the call sit after throw, but sneakyThrow never
            // returns normally.
            throw sneakyThrow(undeclared$);
        }
    }

    // Decodes a string from encodedChars into out[0]; spec holds offset, length, shift and rotation.
    private static void decodeString(int[] spec, byte[] mask, boolean reverse, Object[] out) {
        try {
            // state.index is the loop counter for the masking, reversing and shifting loops, and
            // the same object is handed to a reflective step method during masking.
            DecodeState state = new DecodeState();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encodedChars;
            // Every character of the whole source is remapped before slicing, so the cost grows
            // with the full table rather than the requested length.
            if (source != null) {
                int count = source.length;
                char[] mapped = new char[count];
                for (int position = 0; position < count; position++) {
                    char encoded = source[position];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // The one-argument remapping Method is resolved once and cached; its name
                        // comes from decodeShortString with all seeds zero, which produces a
                        // one-byte name without reading the table.
                        Object method = RuntimeClasses.methodCache.get(1197973508);
                        if (method == null) {
                            Class owner = (Class) RuntimeClasses.load(12 - View.MeasureSpec.getSize(0),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    951 - TextUtils.indexOf("", "", 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeShortString(first, second, (byte) second, methodName);
                            method = owner.getMethod((String) methodName[0], int.class);
                            RuntimeClasses.methodCache.put(1197973508, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[position] = charValue;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Takes length characters starting at offset: offset 3 and length 4 copy source
            // positions 3 to 6.
            System.arraycopy(source, offset, chars, 0, length);
            // Where the mask holds 1 one two-argument transform is applied, otherwise another;
            // both receive the current character and the previously produced output character.
            if (mask != null) {
                char[] unmasked = new char[length];
                state.index = 0;
                char previous = '\0';
                while (state.index < length) {
                    if (mask[state.index] == 1) {
                        int position = state.index;
                        char current = chars[state.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeClasses.methodCache.get(133023594);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) RuntimeClasses.load((maxVolume > 0.0F ? 1
                                        : maxVolume == 0.0F ? 0 : -1) + 15, (char) (Color.argb(0, 0, 0, 0) + 45781),
                                        Gravity.getAbsoluteGravity(0, 0) + 1073)).getMethod("", int.class, int.class);
                                RuntimeClasses.methodCache.put(133023594, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[position] = charValue;
                    } else {
                        int position = state.index;
                        char current = chars[state.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeClasses.methodCache.get(575741816);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) RuntimeClasses.load(24
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        1159 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class, int.class);
                                RuntimeClasses.methodCache.put(575741816, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[position] = charValue;
                    }
                    // Each output character feeds the next transform, so an earlier change in the
                    // mask alters every later character.
                    previous = unmasked[state.index];
                    // Nothing else in this loop changes state.index, so this reflective call,
                    // which receives state as both arguments, is what advances it and ends the
                    // loop.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = RuntimeClasses.methodCache.get(1857640729);
                        if (method == null) {
                            method = ((Class) RuntimeClasses.load(View.MeasureSpec.getMode(0) + 16,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1104))
                                    .getMethod("", Object.class, Object.class);
                            RuntimeClasses.methodCache.put(1857640729, method);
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
                chars = unmasked;
            }
            int next;
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", as the first two characters move to the end.
            if (rotation > 0) {
                char[] copy = new char[length];
                next = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                next = 0;
            }
            // Reversal comes after rotation, so the two steps do not commute: "abcde" with
            // rotation 2 and reverse gives "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.index = next;
                    if (state.index >= length) {
                        break;
                    }
                    reversed[state.index] = chars[length - state.index - 1];
                    next = state.index + 1;
                }
                chars = reversed;
            }
            // Subtracts spec[2], the same value as shift, from every character: a shift of 3 turns
            // 'd' into 'a'. A zero or negative shift leaves the characters unchanged.
            if (shift > 0) {
                int position = 0;
                while (true) {
                    state.index = position;
                    if (state.index >= length) {
                        break;
                    }
                    chars[state.index] = (char) (chars[state.index] - spec[2]);
                    position = state.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    // Builds a string of lengthSeed + 5 bytes from running sums over stringTableA.
    private static void decodeByteString(byte valueSeed, int lengthSeed, byte indexSeed, Object[] out) {
        // The first output byte is 119 minus valueSeed, and each later byte adds the next table
        // entry to the previous one: valueSeed 19 with deltas 1 and -2 gives 100, 101, 99.
        int value = 119 - valueSeed;
        byte[] table = stringTableA;
        // Reading starts at table position 50 minus indexSeed and moves forward one entry per
        // output byte after the first.
        int index = 50 - indexSeed;
        int length = lengthSeed + 5;
        byte[] result = new byte[length];
        int position;
        // With no table the start value becomes length plus the start index and the index moves
        // one step ahead.
        if (table == null) {
            position = 0;
            value = length + index++;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so negative
                // bytes become characters 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            position = next;
            value = delta + value;
        }
    }

    // Builds a string from running sums over stringTableD.
    private static void decodeShortString(short lengthSeed, int valueSeed, byte indexSeed, Object[] out) {
        // The index is incremented before each read, so the first delta comes from position 4
        // minus 4 times indexSeed.
        int index = 3 - indexSeed * 4;
        // Length is 3 times lengthSeed plus 1, so lengthSeed 0 yields a single byte and the table
        // is never read.
        int length = lengthSeed * 3 + 1;
        byte[] table = stringTableD;
        // The first byte is 3 times valueSeed plus 66, and each later byte adds the next delta to
        // it.
        int value = valueSeed * 3 + 66;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            position = -1;
            value = last + value;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // Bytes become characters 0 to 255 through the hibyte constructor, as in
                // decodeByteString.
                out[0] = new String(result, 0);
                return;
            }
            value = table[index] + value;
        }
    }

    // Builds a string from running sums over stringTableC.
    private static void decodeRawString(byte lengthSeed, int valueSeed, short indexSeed, Object[] out) {
        // Start value is 106 minus valueSeed, reading starts at 19 minus 15 times indexSeed, and
        // length is 16 minus 3 times lengthSeed: lengthSeed 4 gives four bytes.
        int value = 106 - valueSeed;
        int index = 19 - indexSeed * 15;
        int length = 16 - lengthSeed * 3;
        byte[] table = stringTableC;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int start = index;
            position = 0;
            index++;
            value = last + start + 2;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            // Each step adds the table delta plus 2, so a zero delta still raises the value by 2:
            // start 100 with deltas 0 and 1 gives 100, 102, 105.
            value = value + delta + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call sites, so checked throwables pass through
        // without a throws clause; the cast is unchecked and the original object is thrown
        // unchanged.
        throw (T) th;
    }
}
