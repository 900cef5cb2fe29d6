/*
 * Turns a user's consent list into a yes/no answer: isRequired reduces the list to one flag, and
 * evaluate returns false only when that flag is set and a profile id and a stored setting are both
 * non-empty, otherwise true. Before deciding, evaluate keeps a pair of int arrays and a timestamp
 * in static fields of a reflectively resolved class, reusing the arrays while the stamp is recent
 * and otherwise fetching and restamping them. If the arrays' first elements differ, a report goes
 * to a reflectively obtained reporter. Names come from the decode helpers and static tables, and
 * reflected members are cached in ClassResolver.cache.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Instances carry no fields; all tables and keys are static, and an instance is only passed as the
 * argument to the id lookup inside evaluate.
 */
public class ConsentChecker {
    /**
     * Byte table read by decodeHelperName; after the first byte, each entry is added to a running
     * value to give the next character code.
     */
    public static final byte[] HELPER_NAME_BYTES = {};
    public static final int HELPER_NAME_SEED;
    /**
     * Byte table read by decodeMemberName; evaluate also reads single entries directly as seeds
     * and lengths, so the same indexes both select and describe a name.
     */
    public static final byte[] MEMBER_NAME_BYTES;
    public static final int MEMBER_NAME_SEED;
    /**
     * Byte table read by decodeClassName; entry 5 also supplies the seed and offsets for both
     * names decoded in evaluate's id lookup.
     */
    private static byte[] classNameBytes;
    public static final int CLASS_NAME_SEED;
    /**
     * Encoded characters consumed by decodeChars, starting at the caller's start index, one per
     * output character.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character mixing helper in decodeChars for every position.
     */
    private static long charKey;

    static {
        HELPER_NAME_SEED = 64;
        MEMBER_NAME_BYTES = new byte[]{};
        MEMBER_NAME_SEED = 144;
        classNameBytes = new byte[]{};
        CLASS_NAME_SEED = 159;
        encodedChars = new char[]{};
        charKey = -4925354317161089358L;
    }

    // Required unless the Personal Loyalty consent is accepted and a profile id and a stored value are present.
    public boolean isRequired(Context context, BPmeUserConsents consents) {
        AnalyticsDatabase_Impl.checkNotNullParameter(context, "");
        boolean accepted = true;
        // A null consents object, a null list or an empty collection all fall through to the final
        // return with the flag false.
        if (consents != null) {
            List<BPmeUserConsent> userConsentsList = consents.getUserConsentsList();
            if (userConsentsList != null) {
                Iterable<BPmeUserConsent> iterable = userConsentsList;
                // A non-Collection Iterable cannot be size-checked here, so it is always iterated;
                // an empty Collection skips straight to the false result.
                if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
                    Iterator<BPmeUserConsent> iterator = iterable.iterator();
                    BPmeUserConsent consent;
                    // Scans until the first consent whose type equals "Personal Loyalty" and is
                    // accepted; for example [Marketing accepted, Personal Loyalty accepted] stops
                    // on the second entry and evaluates with true, while running off the end
                    // evaluates with false.
                    do {
                        if (!iterator.hasNext()) {
                            boolean notAccepted = false;
                            return evaluate(context, notAccepted);
                        }
                        consent = iterator.next();
                    } while (!(AnalyticsDatabase_Impl.areEqual((Object) consent.getConsentType(),
                            (Object) "Personal Loyalty") && consent.isConsentAccepted()));
                    return evaluate(context, accepted);
                }
            }
        }
        accepted = false;
        return evaluate(context, accepted);
    }

    // Runs the reflective state check, then derives the result from the consent flag and the stored values.
    private final boolean evaluate(Context context, boolean consentGiven) {
        // The labelled blocks fix the order: leaving expired means the stored stamp is missing or
        // stale, leaving loaded means values are known, and leaving checked means there is no
        // application context, which skips the comparison.
        try {
            Context appContext = context;
            boolean result;
            checked: {
                Object[] values;
                loaded: {
                    expired: {
                        long expiry;
                        long now;
                        try {
                            Class holder = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L)
                                    + 28, (char) (59451 - TextUtils.lastIndexOf("", '0')),
                                    209 - android.os.Process.getGidForName(""));
                            byte seed = (byte) MEMBER_NAME_BYTES[31];
                            byte length = (byte) MEMBER_NAME_BYTES[51];
                            // result is set before any branch leaves these blocks, so every path
                            // that reaches the final return sees true here.
                            result = true;
                            Object[] stampName = new Object[1];
                            // The same three arguments are used when the stamp is written back, so
                            // the read and the write address the same static field.
                            decodeMemberName(seed, length, (byte) (length | 6), stampName);
                            long stamp = holder.getField((String) stampName[0]).getLong(null);
                            // A stamp of -1 means no values have been stored yet, so the refresh
                            // path runs.
                            if (stamp == -1L) {
                                break expired;
                            }
                            // Values are reused for 1933 clock units after the stamp: a stamp of
                            // 10000 gives expiry 11933, so a current time of 11000 reuses them and
                            // 12000 refreshes.
                            expiry = stamp + 1933L;
                            int start = ViewConfiguration.getTapTimeout() >> 16;
                            char key = (char) (TextUtils.getOffsetBefore("", 0) + 59149);
                            int count = Drawable.resolveOpacity(0, 0) + 22;
                            Object[] className = new Object[1];
                            // The clock class and its no-argument static method are both named
                            // through decodeChars, and the method's Long result is the current
                            // time compared against expiry.
                            decodeChars(start, key, count, className);
                            Class<?> clock = Class.forName((String) className[0]);
                            int methodStart = TextUtils.lastIndexOf("", '0', 0) + 23;
                            char methodKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int methodCount = 15 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            Object[] methodName = new Object[1];
                            decodeChars(methodStart, methodKey, methodCount, methodName);
                            now = ((Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getTapTimeout()
                                    >> 16) + 28, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 59452),
                                    View.resolveSize(0, 0) + 210);
                            byte[] table = MEMBER_NAME_BYTES;
                            byte seed = (byte) table[51];
                            byte length = (byte) table[19];
                            Object[] fieldName = new Object[1];
                            // Decoded with the same table entries as the write at the end of the
                            // refresh path, so reused and freshly stored values share one field.
                            decodeMemberName(seed, length, (byte) (length + 3), fieldName);
                            values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                            break loaded;
                        }
                    }
                    // The refresh needs an application context; a null context, or one whose
                    // getApplicationContext returns null, jumps to the final decision and skips
                    // both the refresh and the comparison.
                    if (context != null) {
                        appContext = context.getApplicationContext();
                    }
                    if (appContext == null) {
                        break checked;
                    }
                    int id;
                    try {
                        // The id comes from a static method that takes this checker as its only
                        // argument and returns an Integer; its class and method names are both
                        // decoded from classNameBytes entry 5.
                        Object[] args = {this};
                        byte seed = (byte) classNameBytes[5];
                        byte offset = (byte) (seed - 1);
                        Object[] className = new Object[1];
                        decodeClassName(seed, offset, (byte) offset, className);
                        Class<?> type = Class.forName((String) className[0]);
                        byte methodSeed = (byte) (classNameBytes[5] - 1);
                        byte methodOffset = (byte) classNameBytes[5];
                        Object[] methodName = new Object[1];
                        decodeClassName(methodSeed, (byte) methodSeed, methodOffset, methodName);
                        id = (Integer) type.getMethod((String) methodName[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target, so rethrowing the
                        // cause when one exists lets callers see the target's own exception; each
                        // reflective call below repeats this pattern.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object token;
                    try {
                        // The constructor taking one int is looked up once and cached; the token
                        // it builds is passed as the last argument of the fetch below.
                        Object[] args = {-1136190077};
                        Object cached = ClassResolver.cache.get(500838670);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolve(66 - AndroidCharacter.getMirror('0'),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    192 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getDeclaredConstructor(int.class);
                            ClassResolver.cache.put(500838670, cached);
                        }
                        token = ((Constructor) cached).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The fetch is a static method taking the application context, the id,
                        // zero and the token, and it must return an Object[] whose first two
                        // entries are int arrays.
                        Object[] args = new Object[4];
                        args[3] = token;
                        args[2] = 0;
                        args[1] = id;
                        args[0] = appContext;
                        Object cached = ClassResolver.cache.get(-1662757040);
                        if (cached == null) {
                            int start = 28 - View.resolveSizeAndState(0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class holder = (Class) ClassResolver.resolve(start,
                                    (char) (59452 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    TextUtils.getOffsetAfter("", 0) + 210);
                            byte seed = (byte) MEMBER_NAME_BYTES[19];
                            byte length = (byte) MEMBER_NAME_BYTES[25];
                            byte offset = (byte) MEMBER_NAME_BYTES[19];
                            Object[] methodName = new Object[1];
                            decodeMemberName(seed, length, offset, methodName);
                            // The fourth parameter type is itself resolved, and invoke only
                            // succeeds if the token is an instance of that type.
                            cached = holder.getMethod((String) methodName[0], Context.class, int.class, int.class,
                                    (Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 49, (char) (ExpandableListView.getPackedPositionGroup(0L) + 47687),
                                    Color.green(0) + 385));
                            ClassResolver.cache.put(-1662757040, cached);
                        }
                        values = (Object[]) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int start = (ViewConfiguration.getScrollBarSize() >> 8) + 28;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holder = (Class) ClassResolver.resolve(start,
                            (char) (59453 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            211 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    byte[] table = MEMBER_NAME_BYTES;
                    byte seed = (byte) table[51];
                    byte length = (byte) table[19];
                    Object[] fieldName = new Object[1];
                    decodeMemberName(seed, length, (byte) (length + 3), fieldName);
                    // Stores the fresh values in the field read on the reuse path; the stamp is
                    // renewed below, so later calls inside the window skip this fetch.
                    holder.getField((String) fieldName[0]).set(null, values);
                    long now;
                    try {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        char key = (char) (59149 - Gravity.getAbsoluteGravity(0, 0));
                        int count = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] className = new Object[1];
                        decodeChars(offsetBefore, key, count, className);
                        Class<?> clock = Class.forName((String) className[0]);
                        int methodStart = TextUtils.indexOf("", '0', 0, 0) + 23;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char methodKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int methodCount = 15 - View.MeasureSpec.getSize(0);
                        Object[] methodName = new Object[1];
                        decodeChars(methodStart, methodKey, methodCount, methodName);
                        now = ((Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // The time is read again after the fetch rather than taken from the earlier
                    // reading, so the reuse window starts when the values were stored.
                    Long stamp = now;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class stampHolder = (Class) ClassResolver.resolve(28
                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (char) (59452 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 210);
                    byte[] stampTable = MEMBER_NAME_BYTES;
                    byte stampSeed = (byte) stampTable[31];
                    byte stampLength = (byte) stampTable[51];
                    Object[] stampName = new Object[1];
                    decodeMemberName(stampSeed, stampLength, (byte) (stampLength | 6), stampName);
                    // Writes the stamp as a boxed Long into the field that the reuse path reads
                    // with getLong, which restarts the reuse window.
                    stampHolder.getField((String) stampName[0]).set(null, stamp);
                }
                // Both paths arrive with values set; entries 0 and 1 must be int arrays of length
                // at least one, or a ClassCastException or ArrayIndexOutOfBoundsException
                // propagates through rethrow.
                int current = ((int[]) values[1])[0];
                int previous = ((int[]) values[0])[0];
                // Equal first elements mean there is nothing to report; only a difference builds
                // and sends a report.
                if (previous != current) {
                    MismatchReport report = new MismatchReport(previous, current, 2);
                    ReportProcessor.prepare(report);
                    // Moves the report's upper 32 bits into the low half and sets bit 33: a packed
                    // value of 0x0000000500000000 gives 5, then 0x200000005. The mask removes sign
                    // bits that >> carries down from a negative value.
                    long packed = report.getPackedValue() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        // The reporter comes from a static no-argument method named
                        // IconCompatParcelizer, which is cached under its own key.
                        Object cached = ClassResolver.cache.get(132409889);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 18,
                                    (char) Color.alpha(0), 1287 - AndroidCharacter.getMirror('0')))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.cache.put(132409889, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> lines = report.lines;
                    try {
                        // Sends the same int constant used for the token, the packed long, the
                        // report's lines and a null string, in the order of the looked-up
                        // signature (int, long, List, String).
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = lines;
                        args[1] = packed;
                        args[0] = -1136190077;
                        Object cached = ClassResolver.cache.get(1767713083);
                        if (cached == null) {
                            int start = 14 - TextUtils.getCapsMode("", 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            cached = ((Class) ClassResolver.resolve(start,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    1225 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.cache.put(1767713083, cached);
                        }
                        ((Method) cached).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The shared profile store is created on first use so that the profile id can be read
            // from it.
            if (ProfileStore.instance == null) {
                ProfileStore.instance = new ProfileStore();
            }
            boolean profileIdEmpty = AnalyticsDatabase_Impl.areEqual((Object) ProfileStore.instance.profile.getId(),
                    (Object) "");
            boolean storedValueEmpty = AnalyticsDatabase_Impl.areEqual((Object) SettingsStore.getValue(context,
                    SettingsStore.valueKey), (Object) "");
            // Returns false only when consent was given and neither the profile id nor the stored
            // setting is empty; for example consent true, id "abc" and setting "x" give false,
            // while an empty id gives result, which is true.
            return consentGiven && !profileIdEmpty && !storedValueEmpty ? false : result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a string from the encoded character table through reflective helpers.
    private static void decodeChars(int start, char key, int count, Object[] out) {
        try {
            // counter is handed to the reflective advance helper, which receives it twice and is
            // the only thing in each loop that changes counter.index, so each loop ends only when
            // that helper moves the index forward.
            IndexHolder counter = new IndexHolder();
            long[] decoded = new long[count];
            counter.index = 0;
            while (counter.index < count) {
                int position = counter.index;
                // Each step reads one encoded char at start plus the current index, so the table
                // must hold at least start plus count entries.
                char encoded = encodedChars[start + counter.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object cached = ClassResolver.cache.get(-98222075);
                    if (cached == null) {
                        int classStart = 2 - MotionEvent.axisFromString("");
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holder = (Class) ClassResolver.resolve(classStart,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4770),
                                View.MeasureSpec.getSize(0) + 948);
                        byte length = (byte) -1;
                        Object[] methodName = new Object[1];
                        decodeHelperName((byte) 5, length, (byte) (length + 1), methodName);
                        cached = holder.getMethod((String) methodName[0], int.class);
                        ClassResolver.cache.put(-98222075, cached);
                    }
                    // The first helper turns the char's code into a long; the second combines that
                    // long with the position, charKey and the caller's key to give the decoded
                    // code.
                    mixed = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.index;
                long keyValue = charKey;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = mixed;
                    Object cached = ClassResolver.cache.get(634225607);
                    if (cached == null) {
                        int classStart = AndroidCharacter.getMirror('0') - 45;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) ClassResolver.resolve(classStart,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                View.getDefaultSize(0, 0) + 969);
                        byte seed = (byte) HELPER_NAME_BYTES.length;
                        byte length = (byte) (seed - 5);
                        Object[] methodName = new Object[1];
                        decodeHelperName(seed, length, (byte) (length + 1), methodName);
                        cached = holder.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ClassResolver.cache.put(634225607, cached);
                    }
                    result = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written at the position captured before the advance call, so the code lands in
                // this character's slot even though counter.index changes next.
                decoded[position] = result;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object cached = ClassResolver.cache.get(837005061);
                    if (cached == null) {
                        Class holder = (Class) ClassResolver.resolve(3 - (android.os.Process.myPid() >> 22),
                                (char) (4771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                TextUtils.indexOf("", "", 0, 0) + 948);
                        byte seed = (byte) 0;
                        byte length = (byte) (seed - 1);
                        Object[] methodName = new Object[1];
                        decodeHelperName(seed, length, (byte) (length + 1), methodName);
                        cached = holder.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassResolver.cache.put(837005061, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each decoded long to a char, keeping its low 16 bits; for
            // example 0x10041 becomes 0x41.
            char[] chars = new char[count];
            counter.index = 0;
            while (counter.index < count) {
                chars[counter.index] = (char) (int) decoded[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    // Uses cache key 837005061, the same key as the first pass, so after any call
                    // with count above zero the cached helper is reused rather than looked up
                    // again.
                    Object cached = ClassResolver.cache.get(837005061);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class holder = (Class) ClassResolver.resolve(4
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4771),
                                948 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte seed = (byte) 0;
                        byte length = (byte) (seed - 1);
                        Object[] methodName = new Object[1];
                        decodeHelperName(seed, length, (byte) (length + 1), methodName);
                        cached = holder.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassResolver.cache.put(837005061, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The built string is returned through out[0], which is this method's only output.
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rebuilds a member name from the member name table.
    private static void decodeMemberName(short seed, byte lengthOffset, short tableOffset, Object[] out) {
        // The first byte is seed + 73, and each later byte adds table[index] - 15 to the previous
        // one, with index starting at 51 - tableOffset and rising by one per byte; lengthOffset 3
        // gives a 7-byte name that reads six entries from 51 - tableOffset upward.
        byte[] table = MEMBER_NAME_BYTES;
        int value = seed + 73;
        int index = 51 - tableOffset;
        int length = lengthOffset + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = value + index - 15;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // low eight bits, so only single-byte codes can appear.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = value + table[index] - 15;
            index++;
        }
    }

    // Rebuilds a helper method name from the helper name table.
    private static void decodeHelperName(int seed, int tableOffset, short lengthOffset, Object[] out) {
        // The length is 1 - 4 * lengthOffset, so lengthOffset 0 gives one byte and -1 gives five;
        // the first byte is 120 - seed and each later byte adds the next table entry, with index
        // incremented before each read, so reading starts at entry tableOffset + 5.
        int length = 1 - lengthOffset * 4;
        int value = 120 - seed;
        byte[] table = HELPER_NAME_BYTES;
        int index = tableOffset + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            index++;
            value += table[index];
        }
    }

    // Rebuilds a class or method name from the class name table.
    private static void decodeClassName(short seed, int lengthOffset, int tableOffset, Object[] out) {
        byte[] table = classNameBytes;
        // The index starts at 19 - 15 * tableOffset and the length is 16 - 3 * lengthOffset, so
        // lengthOffset 2 gives 10 bytes; the first byte is seed + 105, and each later byte
        // subtracts the current table entry from the previous one and adds 2.
        int index = 19 - tableOffset * 15;
        int length = 16 - lengthOffset * 3;
        int value = seed + 105;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = index - last + 2;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = value - table[index] + 2;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at call
        // sites, so checked throwables pass the compiler; the declared return type lets callers
        // write throw rethrow(t), although the method never returns normally.
        throw (T) thrown;
    }
}
