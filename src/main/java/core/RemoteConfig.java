/*
 * Builds the remote configuration when an instance is constructed: loadRemoteConfig returns a
 * cached JSON object whose version is at least 5.0, or otherwise defaultConfig, and it starts a
 * ConfigFetcher when there is no cache or a refresh is due. loadExcludedBits then turns that
 * config's not-collectable array into the static remoteArray and the static excludedBits set,
 * which isExcluded reads. loadArray reads and writes static fields on classes found through
 * ClassResolver and compares two int values. When they differ it queues a Report and passes it on,
 * then returns remoteArray. The private decode helpers build the member names those reflective
 * calls need, and sneakyThrow rethrows any failure unchecked.
 */
package core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Loads the remote configuration and keeps track of which items may be collected.
public class RemoteConfig extends BaseConfig {
    /**
     * The object the constructor settled on, either the cached config or the one from
     * defaultConfig. It is assigned only after loadExcludedBits has run on it.
     */
    public JSONObject config;

    /**
     * Static and shared by all instances. loadExcludedBits replaces it only when a config has the
     * not-collectable array, so it keeps its earlier value otherwise and stays null if no config
     * ever had one. loadArray returns it.
     */
    private static JSONArray remoteArray;
    /**
     * Null until the first loadExcludedBits call, so isExcluded throws NullPointerException if it
     * runs before any RemoteConfig is constructed.
     */
    private static BitSet excludedBits;
    /**
     * Written only by setEnabled and read only by isEnabled in this class.
     */
    private static boolean enabled = false;
    private SdkOptions holders;
    public static final byte[] emptyBytes = {};
    public static final int keyOffset = 4;
    public static final byte[] encodedBytes = {};
    public static final int keyConstant = 114;
    private String refreshIntervalKey = "conf_refresh_time_interval";
    private Context context;
    private Handler handler;
    /**
     * Copied from the options. When true, a valid cached config is returned without starting a
     * refresh fetch.
     */
    private boolean skipFetch = false;
    private static byte[] tableBytes = {};
    public static final int markerValue = 137;
    private static short[] shortTable;
    private static int keyA = -339054916;
    private static int keyB = -988395380;
    private static int keyC = -1555067248;
    private static byte[] dataBytes = {};

    /**
     * The fields must be set before loadRemoteConfig runs, because it reads context, holders,
     * handler and skipFetch.
     */
    public RemoteConfig(SdkOptions holders, Handler handler) {
        super();
        this.holders = holders;
        this.context = holders.context;
        this.handler = handler;
        this.skipFetch = holders.skipFetch;
        JSONObject loaded = this.loadRemoteConfig();
        loadExcludedBits(loaded);
        this.config = loaded;
        try {
            // The indented rendering is not kept. A JSONException it raises is only logged, so
            // construction still completes.
            loaded.toString(2);
            Logger.trace();
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    @Override
    protected final JSONObject loadRemoteConfig() {
        try {
            JSONObject config = BaseConfig.loadCached("REMOTE_CONFIG", this.context);
            if (config != null) {
                String confVersion = (config.optString(Constants.StoredKey.CONF_VERSION.toString(), ""));
                Logger.trace();
                // Compares versions segment by segment: the loop skips equal leading segments,
                // then compares the first differing segment as integers. If one version runs out
                // first, the longer version counts as newer. For example, "5.0.1" against "5.0"
                // stops at idx 2, so diff is 3 - 2 = 1 and the config is accepted. "4.9" gives -1
                // and is rejected, and "5" gives 1 - 2 = -1 and is rejected.
                final String[] cVP = confVersion.split("\\.");
                final String[] eVP = "5.0".split("\\.");
                Logger.trace();
                boolean isVersionAtLeast = false;
                int idx = 0;
                for (; idx < cVP.length && idx < eVP.length; idx++) {
                    if (!cVP[idx].equals(eVP[idx])) break;
                }
                // A missing version comes back from optString as an empty string. It splits to one
                // empty segment, Integer.valueOf throws NumberFormatException, and the catch
                // returns the default config.
                int diff = (idx < cVP.length && idx < eVP.length) ?
                        Integer.valueOf(cVP[idx]).compareTo(
                                Integer.valueOf(eVP[idx])) :
                        cVP.length - eVP.length;
                isVersionAtLeast = (diff >= 0);
                if (isVersionAtLeast) {
                    boolean shouldFetch = false;
                    String last_fetch_time = readLastFetchTime(context, "REMOTE_CONFIG");
                    // A stored fetch time that is not numeric throws here. Even a cached config
                    // with a valid version is then replaced by the default config through the
                    // catch below.
                    long last_fetch = Long.parseLong(last_fetch_time);
                    shouldFetch = BaseConfig.isRefreshDue(config, last_fetch, Constants.Source.REMOTE);
                    if ((!this.skipFetch) && shouldFetch) {

                        ConfigFetcher fetcher = new ConfigFetcher(
                                Constants.Network.Url.REMOTE_CONFIG_URL,
                                this.holders,
                                this.handler,
                                null);
                        // With runInline the fetch runs on the calling thread, which makes the
                        // constructor wait for it. Otherwise the fetch is handed to the shared
                        // executor and this method returns at once.
                        if (fetcher.settings.runInline)
                            fetcher.fetch();
                        else
                            TaskRunner.getInstance().executor.execute(fetcher);
                    }
                    Logger.trace();
                    return config;
                }

                Logger.trace();
                // Reached only when the cached version is below 5.0. The time file is deleted only
                // if the data file deletion succeeded. No fetch is started on this path, and the
                // method goes on to return the default config.
                File directory = this.context.getFilesDir();

                File file = new File(directory, "REMOTE_CONFIG" + "_DATA"),
                        file2 = new File(directory, "REMOTE_CONFIG" + "_TIME");
                boolean success = FileUtils.delete(file);
                if (success) FileUtils.delete(file2);
            } else {
                // Nothing is cached, so a fetch is started and the default config is returned
                // meanwhile.
                ConfigFetcher fetcher = new ConfigFetcher(
                        Constants.Network.Url.REMOTE_CONFIG_URL,
                        this.holders,
                        this.handler,
                        null);
                if (fetcher.settings.runInline)
                    fetcher.fetch();
                else
                    TaskRunner.getInstance().executor.execute(fetcher);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return this.defaultConfig();
    }

    @Override
    protected final JSONObject defaultConfig() {
        Logger.trace();
        JSONObject config = new JSONObject();
        try {
            config.put(Constants.ConfigKey.CONF_VERSION.toString(), "5.0");
            config.put(Constants.ConfigKey.CONF_REFRESH_TIME_KEY.toString(), 86400);
            config.put(Constants.ConfigKey.CONF_ENDPOINT_URL.toString(), Constants.Network.Url.DEVICE_INFO_URL.toString());
        } catch (JSONException e) {
            Logger.error(e);
        }
        return config;
    }

    public static void setEnabled(boolean enabled) {
        RemoteConfig.enabled = enabled;
    }

    /**
     * Depends on loadExcludedBits having run. An index past the set's size returns false, and a
     * negative index throws IndexOutOfBoundsException.
     */
    public static boolean isExcluded(int index) {
        return excludedBits.get(index);
    }

    // Runs a reflective check on cached state, reports a mismatch and returns the not-collectable array.
    public final JSONArray loadArray() {
        // Any throwable below, checked ones included, reaches the caller unchanged through
        // sneakyThrow.
        try {
            Object[] wins;
            // The two labels decide where wins comes from. Breaking out of check skips the read of
            // the stored array and goes to the recompute path after it. Finishing check normally
            // reads the stored array and jumps past the recompute with break resolved.
            resolved: {
                check: {
                    try {
                        // The resolve arguments mix platform call results with constants. The
                        // resolved class holds a static long field whose name decodeBytesA
                        // produces.
                        int classId = 34 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 10500);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class holderClass = (Class) ClassResolver.resolve(classId, classKey,
                                120 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte first = (byte) (keyConstant & 0xa8);
                        byte second = (byte) (encodedBytes[22] + 1);
                        Object[] fieldName = new Object[1];
                        decodeBytesA(first, second, (byte) (second | 0x25), fieldName);
                        long storedValue = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A stored value of -1 forces the recompute path.
                        if (storedValue == -1L) {
                            break check;
                        }
                        // For example, with a stored value of 1000 the threshold is 2921. The
                        // stored array is reused while the reflected method returns 2921 or less,
                        // and a larger result breaks to the recompute path.
                        long threshold = storedValue + 1921L;
                        byte classXor = (byte) View.MeasureSpec.getMode(0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int classOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 786179676;
                        short classShift = (short) (-94 - TextUtils.indexOf("", '0'));
                        int classBuilderKey = Color.alpha(0) - 1717159446;
                        int classLengthKey = -109 - android.os.Process.getGidForName("");
                        Object[] className = new Object[1];
                        decodeStringA(classXor, classOffset, classShift, classBuilderKey, classLengthKey, className);
                        Class<?> targetClass = Class.forName((String) className[0]);
                        byte methodXor = (byte) TextUtils.indexOf("", "", 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        int methodOffset = -786179653 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        short methodShift = (short) (MotionEvent.axisFromString("") - 4);
                        int methodBuilderKey = View.resolveSize(0, 0) - 1717159442;
                        int methodLengthKey = -108 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] methodName = new Object[1];
                        decodeStringA(methodXor, methodOffset, methodShift, methodBuilderKey, methodLengthKey, methodName);
                        if (threshold < ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break check;
                        }
                    } catch (Exception e) {
                        // Any failure in this check becomes a bare RuntimeException, and the
                        // original exception is dropped.
                        throw new RuntimeException();
                    }
                    // The cached values are still valid
                    Class holderClass = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8)
                            + 34, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10499),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 119);
                    byte[] table = encodedBytes;
                    byte first = (byte) -table[17];
                    byte second = (byte) (table[22] + 1);
                    Object[] fieldName = new Object[1];
                    decodeBytesA(first, (byte) (first - 3), second, fieldName);
                    // Takes the previously stored result array from the same static field that the
                    // recompute path writes at its end.
                    wins = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Recompute path: a reflected static method given this returns an int token, and a
                // second reflected method turns that token into wins.
                int token;
                try {
                    Object[] selfArgs = {this};
                    byte start = (byte) (tableBytes[5] - 1);
                    byte size = (byte) start;
                    Object[] className = new Object[1];
                    decodeStringB(start, size, (byte) size, className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte methodStart = (byte) tableBytes[5];
                    byte methodSeed = (byte) tableBytes[5];
                    Object[] methodName = new Object[1];
                    decodeStringB(methodStart, (byte) (methodStart - 1), methodSeed, methodName);
                    token = ((Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    // Reflection wraps the called method's exception. If there is a cause it is
                    // rethrown instead, so callers see the original failure. The other catch
                    // blocks in this class follow the same pattern.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] tokenArgs = {token};
                    // The looked-up Method is stored in ClassResolver.methodCache under a fixed
                    // key, so the class lookup and name decoding happen only on the first call.
                    Object cachedMethod = ClassResolver.methodCache.get(332683348);
                    if (cachedMethod == null) {
                        Class holderClass = (Class) ClassResolver.resolve((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 34, (char) (10499 - Color.green(0)),
                                119 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte first = (byte) (encodedBytes[22] + 1);
                        byte second = (byte) -encodedBytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytesA(first, second, (byte) 42, methodName);
                        cachedMethod = holderClass.getMethod((String) methodName[0], int.class);
                        ClassResolver.methodCache.put(332683348, cachedMethod);
                    }
                    wins = (Object[]) ((Method) cachedMethod).invoke(null, tokenArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class holderClass = (Class) ClassResolver.resolve(35
                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10498),
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 119);
                byte[] table = encodedBytes;
                byte first = (byte) -table[17];
                byte second = (byte) (table[22] + 1);
                Object[] fieldName = new Object[1];
                decodeBytesA(first, (byte) (first - 3), second, fieldName);
                // Stores the new array into the field that the cached path at 212 reads, so later
                // calls can reuse it.
                holderClass.getField((String) fieldName[0]).set(null, wins);
                long currentValue;
                try {
                    byte classXor = (byte) Color.argb(0, 0, 0, 0);
                    int classOffset = -786179675 - KeyEvent.getDeadChar(0, 0);
                    short classShift = (short) (ExpandableListView.getPackedPositionType(0L) - 93);
                    int classBuilderKey = KeyEvent.keyCodeFromString("") - 1717159446;
                    int classLengthKey = -108 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] className = new Object[1];
                    decodeStringA(classXor, classOffset, classShift, classBuilderKey, classLengthKey, className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte methodXor = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int methodOffset = TextUtils.indexOf("", "") - 786179653;
                    short methodShift = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 5);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int methodBuilderKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1717159442;
                    int methodLengthKey = (ViewConfiguration.getTouchSlop() >> 8) - 108;
                    Object[] methodName = new Object[1];
                    decodeStringA(methodXor, methodOffset, methodShift, methodBuilderKey, methodLengthKey, methodName);
                    // Any failure while reading the current value becomes a bare RuntimeException.
                    currentValue = ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedValue = currentValue;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class valueClass = (Class) ClassResolver.resolve((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) + 33, (char) (10498 - TextUtils.indexOf("", '0', 0)),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 119);
                byte valueFirst = (byte) (keyConstant & 0xa8);
                byte valueSecond = (byte) (encodedBytes[22] + 1);
                Object[] valueField = new Object[1];
                decodeBytesA(valueFirst, valueSecond, (byte) (valueSecond | 0x25), valueField);
                // Saves the freshly read value, boxed, into the long field that the next call
                // checks, which restarts the threshold window from now.
                valueClass.getField((String) valueField[0]).set(null, boxedValue);
            }
            // wins is expected to hold two int arrays at positions 0 and 1 and a String at
            // position 2. Only the first element of each array is compared.
            int inclA = ((int[]) wins[1])[0];
            int exclA = ((int[]) wins[0])[0];
            if (exclA != inclA) {
                List<String> excluded = new ArrayList<>();
                excluded.add((String) wins[2]);
                // A Report is queued only when the two values differ, with the String from wins as
                // its single detail.
                Report entry = new Report(exclA, inclA, 16, excluded);
                ReportQueue.add(entry);
                // Keeps the high 32 bits of the report id and sets bits 33 and 34. For example, an
                // id with upper half 0xA gives 0x60000000A. Because & binds tighter than |, the
                // mask applies before the constant is added.
                long b_time = entry.getId() >> 32 & 0xFFFFFFFFL | 0x600000000L;

                Object dataverion;
                try {
                    // Invokes a static no-argument method. The object it returns is the receiver
                    // of the method invoked next.
                    Object cachedMethod = ClassResolver.methodCache.get(132409889);
                    if (cachedMethod == null) {
                        int classId = 17 - (android.os.Process.myPid() >> 22);
                        char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        cachedMethod = ((Class) ClassResolver.resolve(classId, classKey,
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1238))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.methodCache.put(132409889, cachedMethod);
                    }
                    dataverion = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                List<String> winData = entry.details;

                try {
                    // Arguments are passed in the order of the method's parameter types: int,
                    // long, List, String. The String slot is null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = winData;
                    reportArgs[1] = b_time;
                    reportArgs[0] = -2048936550;
                    Object cachedMethod = ClassResolver.methodCache.get(1767713083);
                    if (cachedMethod == null) {
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cachedMethod = ((Class) ClassResolver.resolve(15
                                - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(dataverion, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Returned whether or not a report was sent. It may be null if no config has had a
            // not-collectable array.
            return remoteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds excludedBits from scratch on each call, while remoteArray is replaced only when the
     * array is present. Each integer entry sets its bit, and an entry that is not an int is logged
     * and skipped. Entries of 128 or more grow the set. A negative entry throws
     * IndexOutOfBoundsException, which the JSONException catch does not handle.
     */
    public static void loadExcludedBits(JSONObject config) {
        JSONArray excludedArray = config.optJSONArray(Constants.ConfigKey.NOT_COLLECTABLE.toString());
        if (excludedArray != null) {
            remoteArray = excludedArray;
        }
        excludedBits = new BitSet(128);
        excludedBits.set(0, 128, false);
        for (int i = 0; excludedArray != null && i < excludedArray.length(); ++i) {
            try {
                int bit = excludedArray.getInt(i);
                excludedBits.set(bit, true);
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeStringA(byte xorKey, int offset, short shift, int builderKey, int lengthKey, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int seedB = keyB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedB;
                args[0] = lengthKey;
                Object cachedMethod = ClassResolver.methodCache.get(-1540464853);
                if (cachedMethod == null) {
                    Class helperClass = (Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 4,
                            (char) (KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 92);
                    byte first = (byte) (keyOffset - 3);
                    byte second = (byte) -first;
                    Object[] methodName = new Object[1];
                    decodeBytesB(first, second, (byte) (second + 1), methodName);
                    cachedMethod = helperClass.getMethod((String) methodName[0], int.class, int.class);
                    ClassResolver.methodCache.put(-1540464853, cachedMethod);
                }
                length = (Integer) ((Method) cachedMethod).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int keyByte;
            // keyByte is 1 only for the -1 result. Besides selecting this path, it shifts the
            // starting index at 498 by one.
            if (length == -1) {
                keyByte = 1;
            } else {
                keyByte = 0;
            }
            if (keyByte != 0) {
                // When dataBytes is present, each byte is passed through a reflected one-int
                // helper. Its cached Method is reused for every byte after the first lookup.
                byte[] data = dataBytes;
                if (data != null) {
                    int count = data.length;
                    byte[] decoded = new byte[count];
                    for (int idx = 0; idx < count; idx++) {
                        byte raw = data[idx];
                        byte value;
                        try {
                            Object[] byteArgs = {(int) raw};
                            Object cachedMethod = ClassResolver.methodCache.get(-1269695437);
                            if (cachedMethod == null) {
                                Class helperClass = (Class) ClassResolver.resolve(android.os.Process.getGidForName("")
                                        + 16, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        TextUtils.indexOf("", '0') + 604);
                                byte first = (byte) (keyOffset - 4);
                                byte second = (byte) (first - 1);
                                Object[] methodName = new Object[1];
                                decodeBytesB(first, second, (byte) (second + 1), methodName);
                                cachedMethod = helperClass.getMethod((String) methodName[0], int.class);
                                ClassResolver.methodCache.put(-1269695437, cachedMethod);
                            }
                            value = (Byte) ((Method) cachedMethod).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[idx] = value;
                    }
                    data = decoded;
                }
                if (data != null) {
                    byte[] curData = dataBytes;
                    int seedA = keyA;
                    int curIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedA;
                        args[0] = offset;
                        Object cachedMethod = ClassResolver.methodCache.get(-1540464853);
                        if (cachedMethod == null) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class helperClass = (Class) ClassResolver.resolve((packed < 0L ? -1
                                    : packed == 0L ? 0 : 1) + 4, (char) Drawable.resolveOpacity(0, 0),
                                    92 - ExpandableListView.getPackedPositionType(0L));
                            byte first = (byte) (keyOffset - 3);
                            byte second = (byte) -first;
                            Object[] methodName = new Object[1];
                            decodeBytesB(first, second, (byte) (second + 1), methodName);
                            cachedMethod = helperClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassResolver.methodCache.put(-1540464853, cachedMethod);
                        }
                        curIndex = (Integer) ((Method) cachedMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The length is reread from the table at the index returned by the helper. The
                    // cast to byte limits it to the range -128 to 127, so a negative result yields
                    // an empty string.
                    length = (byte) ((byte) (int) (curData[curIndex] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                } else {
                    length = (short) ((short) (int) (shortTable[offset
                            + (int) (keyA ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyB ^ 0xf6fc538dc51648e7L));
                }
            }

            // A length of zero or less skips the loop, and sb stays empty.
            if (length > 0) {
                state.index = offset + length - 2 + (int) (keyA ^ 0xf6fc538dc51648e7L) + keyByte;
                int seedC = keyC;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = seedC;
                    args[1] = builderKey;
                    args[0] = state;
                    Object cachedMethod = ClassResolver.methodCache.get(337893882);
                    if (cachedMethod == null) {
                        cachedMethod = ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L)
                                + 18, (char) (TextUtils.indexOf("", "", 0, 0) + 32306),
                                1760 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ClassResolver.methodCache.put(337893882, cachedMethod);
                    }
                    // The reflected helper receives state and sb and returns the builder. Its
                    // first character is taken from state.current, which it is expected to set.
                    appended = ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;

                byte[] keyData = dataBytes;
                if (keyData != null) {
                    int count = keyData.length;
                    byte[] decoded = new byte[count];
                    for (int idx = 0; idx < count; idx++) {
                        decoded[idx] = (byte) (int) (keyData[idx] ^ 0xf6fc538dc51648e7L);
                    }
                    keyData = decoded;
                }

                boolean z = false;
                // A non-null dataBytes selects byte-table reads, and otherwise shortTable is used.
                // Both reads are decremented, so characters come from positions state.index,
                // state.index - 1 and onward.
                if ((keyData != null)) {
                    z = true;
                }
                state.count = 1;
                // Adds length - 1 characters after the first one. Each character is the previous
                // one plus ((raw + shift) ^ xorKey). For example, with raw 5, shift -3 and xorKey
                // 1, the step is 3, so a previous 'a' (97) becomes 'd' (100).
                while ((state.count < length)) {
                    if ((z)) {
                        byte raw = (byte) (int) (dataBytes[state.index--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous + ((byte) (raw + shift) ^ xorKey));
                    } else {
                        short raw = (short) (int) (shortTable[state.index--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous + ((short) (raw + shift) ^ xorKey));
                    }
                    sb.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeBytesA(short start, byte size, int seed, Object[] out) {
        // Produces size + 4 bytes. The first byte is seed + 77, and each later byte is the
        // previous one minus table[position] minus 16. Position starts at 35 - start and is
        // incremented before each read. For example, seed 0 and size 1 give five bytes, the first
        // of them 77. new String(bytes, 0) maps each byte to the character with its unsigned
        // value.
        int value = seed + 77;
        byte[] table = encodedBytes;
        int length = size + 4;
        int position = 35 - start;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            int copied;
            length = copied = length;
            index = 0;
            value = position + -copied - 16;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte current = table[position];
            index = next;
            value = value + -current - 16;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeBytesB(int seed, short start, short size, Object[] out) {
        byte[] table = emptyBytes;
        // The length is 1 - size * 3, so size must be zero or negative. A positive size makes the
        // length negative and throws NegativeArraySizeException. For example, seed 1 and size -1
        // give four bytes starting at 104. Each later byte subtracts the next table entry, and
        // position starts at start + 4 and is incremented before reading.
        int value = 111 - seed * 7;
        int position = start + 4;
        int length = 1 - size * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value += -table[position];
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeStringB(byte start, short size, int seed, Object[] out) {
        // Produces size * 2 + 16 bytes. The first byte is 106 - seed, and each later byte is the
        // previous one minus table[position] plus 2. Position starts at 18 - start * 15 and is
        // incremented before each read. For example, seed 6 with size 0 gives 16 bytes beginning
        // with 100.
        int value = 106 - seed;
        byte[] table = tableBytes;
        int position = 18 - start * 15;
        int length = size * 2 + 16;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            int copied;
            last = copied = last;
            value = position - copied + 2;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value - table[position] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. Callers
        // write "throw sneakyThrow(x)" so that their method still counts as ending on that line.
        throw (T) thrown;
    }
}
