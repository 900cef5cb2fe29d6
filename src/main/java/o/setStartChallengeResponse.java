/*
 * Models a date-time value paired with an offset, and answers field reads, queries, ordering,
 * equality and hashing by dispatching to the two wrapped values, dateTime and offset. The static
 * factory `write` resolves the offset for an instant in a zone and builds the matching dateTime.
 * toString first runs a reflective check through classes returned by keySet. That check reuses or
 * recomputes a cached state array depending on a stored timestamp, compares two ints in it, and
 * passes a report to a reporter object when they differ. The private decode helpers compute the
 * class, method and field names that reflection needs, and each looked-up Method is cached in
 * keySet's map under an integer key.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j$.time.Instant;
import j$.time.temporal.UnsupportedTemporalTypeException;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class setStartChallengeResponse implements Transactions, Comparable, Serializable {
    /**
     * Table of 16-bit entries that decodeString reads when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Byte table read by decodeString; its nullness decides between the byte and short decoding
     * paths, and initDecoderState assigns it.
     */
    private static byte[] byteTable;
    /**
     * Decoder fields assigned only by initDecoderState and read by decodeString; each is combined
     * with a fixed long mask before use, except decoderSeed, which is passed straight to a
     * reflected helper.
     */
    private static int decoderSeed;
    private static int decoderKey;
    private static int decoderOffset;
    /**
     * Delta table for decodeMethodName; every value after the first adds the next entry to the
     * running byte.
     */
    public static final byte[] METHOD_NAME_TABLE = {};
    public static final int METHOD_NAME_KEY;
    /**
     * Delta table for decodeMemberName, which also indexes it directly to pick its own start,
     * length and seed arguments.
     */
    public static final byte[] MEMBER_NAME_TABLE;
    public static final int MEMBER_NAME_KEY;
    /**
     * Delta table for decodeClassName; toString also reads entry 5 of it to build that decoder's
     * arguments.
     */
    private static byte[] classNameTable;
    public static final int CLASS_NAME_KEY;
    /**
     * Local date-time part; compareTo, equals, hashCode and toString all read it, and most field
     * reads are forwarded to it.
     */
    public final setPromoAcknowledgementRequest dateTime;
    /**
     * Offset part; it is returned for the offset queries and the ordinal-29 field, and it is used
     * with dateTime to derive the long that drives ordering.
     */
    private final getPrimaryPhoneNumber offset;

    static {
        METHOD_NAME_KEY = 203;
        MEMBER_NAME_TABLE = new byte[]{};
        MEMBER_NAME_KEY = 102;
        classNameTable = new byte[]{};
        CLASS_NAME_KEY = 205;
        // Must run before anything that calls decodeString, because that method reads the fields
        // this sets.
        initDecoderState();
        setPromoAcknowledgementRequest firstDateTime = setPromoAcknowledgementRequest.RemoteActionCompatParcelizer;
        getPrimaryPhoneNumber firstOffset = getPrimaryPhoneNumber.RemoteActionCompatParcelizer;
        // The constructor's null checks apply to both constants here, so class initialisation
        // fails if either is null.
        new setStartChallengeResponse(firstDateTime, firstOffset);
        setPromoAcknowledgementRequest secondDateTime = setPromoAcknowledgementRequest.write;
        getPrimaryPhoneNumber secondOffset = getPrimaryPhoneNumber.read;
        new setStartChallengeResponse(secondDateTime, secondOffset);
    }

    /**
     * The zone must actually be a getPrimaryPhoneNumber, because it is cast to one; any other
     * getEmailAddress implementation throws ClassCastException.
     */
    public static setStartChallengeResponse write(Instant instant, getEmailAddress zone) {
        Objects.requireNonNull(instant, "instant");
        Objects.requireNonNull(zone, "zone");
        // The offset is resolved once and then used twice: to build the local dateTime and to
        // store as the result's own offset, so the two stay consistent.
        getPrimaryPhoneNumber zoneOffset = BPIDmeVerifyResponse.write((getPrimaryPhoneNumber) zone).write(instant);
        return new setStartChallengeResponse(setPromoAcknowledgementRequest.write(instant.MediaBrowserCompat$CustomActionResultReceiver,
                instant.write, zoneOffset), zoneOffset);
    }

    /**
     * Private, so instances come only from write or the static initializer; both parts are
     * rejected with a NullPointerException naming the argument.
     */
    private setStartChallengeResponse(setPromoAcknowledgementRequest dateTime, getPrimaryPhoneNumber offset) {
        Objects.requireNonNull(dateTime, "dateTime");
        this.dateTime = (setPromoAcknowledgementRequest) dateTime;
        Objects.requireNonNull(offset, "offset");
        this.offset = (getPrimaryPhoneNumber) offset;
    }

    @Override
    public final int compareTo(Object other) {
        // Any non-setStartChallengeResponse argument fails here with ClassCastException.
        setStartChallengeResponse that = (setStartChallengeResponse) other;
        int result;
        // With the same offset, the local values order the same way as the derived longs, so
        // dateTime's own comparison is enough.
        if (offset.equals(that.offset)) {
            result = dateTime.write(that.dateTime);
        } else {
            // With different offsets, the primary key is the long that dateTime derives with its
            // own offset; RemoteActionCompatParcelizer returns the same long for ordinal 28.
            result = Long.compare(dateTime.MediaBrowserCompat$CustomActionResultReceiver(offset),
                    that.dateTime.MediaBrowserCompat$CustomActionResultReceiver(that.offset));
            if (result == 0) {
                // Tie-break on the int held in dateTime's nested field; a subtraction works here
                // only because both operands are small enough not to overflow.
                result = dateTime.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver
                        - that.dateTime.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        // A remaining tie falls back to dateTime's comparison, so a zero result requires the local
        // parts to compare equal as well.
        return result == 0
                ? dateTime.write(that.dateTime)
                : result;
    }

    @Override
    public final getSubgroups read(setHandle field) {
        // INSTANT_SECONDS and OFFSET_SECONDS report their own range because they depend on the
        // offset, which dateTime alone does not carry; other setActivityTime fields are delegated
        // to dateTime.
        if (field instanceof setActivityTime) {
            return (field == setActivityTime.INSTANT_SECONDS || field == setActivityTime.OFFSET_SECONDS) ? field.read() : this.dateTime.read(field);
        }
        // Fields outside setActivityTime compute their range from this object.
        return field.read(this);
    }

    @Override
    public final int write(setHandle field) {
        if (field instanceof setActivityTime) {
            int ordinal = ((setActivityTime) field).ordinal();
            // Ordinal 28 is refused for the int accessor, and its message sends callers to the
            // long accessor, which supports it.
            if (ordinal == 28) {
                throw new UnsupportedTemporalTypeException("Invalid field 'InstantSeconds' for get() method, use getLong() instead");
            } else if (ordinal != 29) {
                return this.dateTime.write(field);
            } else {
                // Ordinal 29 comes from the offset's own int rather than from dateTime.
                return this.offset.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        // Non-setActivityTime fields use the interface default.
        return Transactions.super.write(field);
    }

    @Override
    public final long RemoteActionCompatParcelizer(setHandle field) {
        if (field instanceof setActivityTime) {
            int ordinal = ((setActivityTime) field).ordinal();
            // Same dispatch as the int accessor, except that ordinal 28 is allowed here.
            if (ordinal != 28) {
                return ordinal != 29 ? this.dateTime.RemoteActionCompatParcelizer(field) : this.offset.MediaBrowserCompat$CustomActionResultReceiver;
            }
            // This long combines dateTime with offset, and compareTo uses it as its first key.
            return this.dateTime.MediaBrowserCompat$CustomActionResultReceiver(this.offset);
        }
        // Foreign fields compute their value from this object.
        return field.IconCompatParcelizer(this);
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(setHandle field) {
        // Every setActivityTime field counts as supported; null returns false instead of throwing,
        // and other fields decide for themselves.
        return (field instanceof setActivityTime) || (field != null && field.MediaBrowserCompat$CustomActionResultReceiver(this));
    }

    @Override
    public final Object write(getSfid query) {
        // Queries are matched by identity in order, and the first match wins; the first two both
        // return the stored offset.
        if (query == getProfileType.IconCompatParcelizer || query == BPIDmeSaveRequest.IconCompatParcelizer) {
            return this.offset;
        }
        if (query == getTransactions.RemoteActionCompatParcelizer) {
            // This query is answered with null, not a value.
            return null;
        }
        if (query == getSubGroup.IconCompatParcelizer) {
            // Returns one part of dateTime rather than the whole value.
            return this.dateTime.read;
        }
        if (query == BPIDmeSaveResponse.RemoteActionCompatParcelizer) {
            return this.dateTime.MediaBrowserCompat$CustomActionResultReceiver;
        }
        if (query == getHandle.MediaBrowserCompat$CustomActionResultReceiver) {
            // Returns a constant that is the same for every instance.
            return getSpentFuelAverage.IconCompatParcelizer;
        }
        if (query == Attribute.write) {
            // The smallest unit reported is NANOS.
            return setActivityDate.NANOS;
        }
        // Any query not matched above computes its answer from this object.
        return query.MediaBrowserCompat$CustomActionResultReceiver(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setStartChallengeResponse)) {
            return false;
        }
        setStartChallengeResponse other = (setStartChallengeResponse) obj;
        // Both parts must be equal, so two values with the same local date-time but different
        // offsets are unequal.
        return this.dateTime.equals(other.dateTime) && this.offset.equals(other.offset);
    }

    @Override
    public final int hashCode() {
        // Combines both parts, matching equals; a value whose two hashes are equal hashes to 0.
        return this.dateTime.hashCode() ^ this.offset.hashCode();
    }

    // Runs the cached integrity check and reports a mismatch before formatting the value.
    @Override
    public final String toString() {
        try {
            Object[] checkState;
            stateReady:
            {
                refreshState:
                {
                    try {
                        // This lookup argument and the ones like it below are built by mixing
                        // platform calls with constants before they are passed to
                        // keySet.RemoteActionCompatParcelizer.
                        int holderIndex = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char holderKey = (char) Color.red(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(holderIndex, holderKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 171);
                        byte nameStart = (byte) MEMBER_NAME_TABLE[19];
                        byte nameLength = (byte) MEMBER_NAME_TABLE[25];
                        byte nameSeed = (byte) MEMBER_NAME_TABLE[19];
                        Object[] name = new Object[1];
                        // Indices 19, 25 and 19 select the timestamp field; the refresh path later
                        // writes to the same field by using the same indices.
                        decodeMemberName(nameStart, nameLength, nameSeed, name);
                        long lastCheck = holderClass.getField((String) name[0]).getLong(null);
                        // A stored value of -1 forces the state to be recomputed, by jumping past
                        // this block to the refresh code.
                        if (lastCheck == -1L) {
                            break refreshState;
                        }
                        // The cache stays valid until 1927 has passed since the stored value; for
                        // example, a stored 1000 gives 2927, so a clock reading of 3000 triggers a
                        // refresh while 2500 reuses the cache.
                        long nextCheck = lastCheck + 1927L;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        byte key = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        int start = (ViewConfiguration.getWindowTouchSlop() >> 8) - 926163270;
                        short shift = (short) Drawable.resolveOpacity(0, 0);
                        int seed = -463946527 - Color.blue(0);
                        int check = 8 - Color.green(0);
                        Object[] className = new Object[1];
                        decodeString(key, start, shift, seed, check, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        byte methodKey = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int methodStart = Drawable.resolveOpacity(0, 0) - 926163249;
                        short methodShift = (short) Drawable.resolveOpacity(0, 0);
                        int methodSeed = ExpandableListView.getPackedPositionChild(0L) - 463946522;
                        int methodCheck = -TextUtils.indexOf("", '0', 0, 0);
                        Object[] methodName = new Object[1];
                        decodeString(methodKey, methodStart, methodShift, methodSeed, methodCheck, methodName);
                        // The clock method is a static no-argument method whose result is unboxed
                        // as a Long.
                        if (nextCheck < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refreshState;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the timestamp or the clock surfaces as a
                        // RuntimeException with no message.
                        throw new RuntimeException();
                    }
                    // Reached only when the stored timestamp is recent, so the cached state array
                    // is read and the recomputation is skipped.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class holderClass = (Class) keySet.RemoteActionCompatParcelizer((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 2, (char) Drawable.resolveOpacity(0, 0),
                            172 - (ViewConfiguration.getEdgeSlop() >> 16));
                    byte[] names = MEMBER_NAME_TABLE;
                    byte nameStart = (byte) names[31];
                    byte nameLength = (byte) names[51];
                    Object[] name = new Object[1];
                    decodeMemberName(nameStart, nameLength, (byte) (nameLength | 6), name);
                    // Indices 31 and 51, with a seed of nameLength | 6, select the state field;
                    // the refresh path writes the new array back to the same field.
                    checkState = (Object[]) holderClass.getField((String) name[0]).get(null);
                    break stateReady;
                }
                int checkValue;
                try {
                    Object[] args = {this};
                    byte lowKey = (byte) (classNameTable[5] - 1);
                    byte key = (byte) classNameTable[5];
                    Object[] className = new Object[1];
                    decodeClassName(lowKey, (byte) lowKey, key, className);
                    Class<?> checkClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) classNameTable[5];
                    byte methodLowKey = (byte) (methodKey - 1);
                    Object[] methodName = new Object[1];
                    decodeClassName(methodKey, methodLowKey, (byte) methodLowKey, methodName);
                    // Passes this object to a static method that takes an Object and returns an
                    // Integer; that int seeds the new state array.
                    checkValue = (Integer) checkClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the target, so the cause is rethrown
                    // to surface the original; the outer catch then passes it on unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = checkValue;
                    // The Method is looked up once and cached in keySet's map under a fixed key,
                    // so later calls skip the reflection lookup.
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-359819679);
                    if (method == null) {
                        int holderIndex = ExpandableListView.getPackedPositionType(0L) + 3;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(holderIndex,
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                Color.red(0) + 172);
                        byte nameStart = (byte) MEMBER_NAME_TABLE[51];
                        byte nameLength = (byte) MEMBER_NAME_TABLE[19];
                        Object[] name = new Object[1];
                        decodeMemberName(nameStart, nameLength, (byte) (nameLength + 3), name);
                        method = holderClass.getMethod((String) name[0], int.class, int.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-359819679, method);
                    }
                    // Invoked with (checkValue, 0); the returned Object[] becomes the new state.
                    checkState = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class stateHolderClass = (Class) keySet.RemoteActionCompatParcelizer(Color.green(0) + 3,
                        (char) (MotionEvent.axisFromString("") + 1), 172 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte[] stateNames = MEMBER_NAME_TABLE;
                byte stateNameStart = (byte) stateNames[31];
                byte stateNameLength = (byte) stateNames[51];
                Object[] stateName = new Object[1];
                decodeMemberName(stateNameStart, stateNameLength, (byte) (stateNameLength | 6), stateName);
                // Stores the new array in the field read on the cached path, so the next call
                // within the window reuses it.
                stateHolderClass.getField((String) stateName[0]).set(null, checkState);
                long now;
                try {
                    byte key = (byte) (Color.rgb(0, 0, 0) + 16777216);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 926163271;
                    short shift = (short) View.MeasureSpec.getMode(0);
                    int seed = -463946527 - (KeyEvent.getMaxKeyCode() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int check = 8 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] className = new Object[1];
                    decodeString(key, start, shift, seed, check, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte methodKey = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    int methodStart = TextUtils.indexOf("", '0', 0) - 926163248;
                    short methodShift = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    int methodSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 463946523;
                    int methodCheck = -TextUtils.indexOf("", '0', 0);
                    Object[] methodName = new Object[1];
                    decodeString(methodKey, methodStart, methodShift, methodSeed, methodCheck, methodName);
                    // The current clock value is taken after the state is rebuilt.
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                int timeHolderIndex = Drawable.resolveOpacity(0, 0) + 3;
                char timeHolderKey = (char) Color.green(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class timeHolderClass = (Class) keySet.RemoteActionCompatParcelizer(timeHolderIndex, timeHolderKey,
                        173 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte[] timeNames = MEMBER_NAME_TABLE;
                byte timeNameStart = (byte) timeNames[19];
                byte timeNameLength = (byte) timeNames[25];
                byte timeNameSeed = (byte) timeNames[19];
                Object[] timeName = new Object[1];
                decodeMemberName(timeNameStart, timeNameLength, timeNameSeed, timeName);
                // Writes the clock value into the timestamp field checked at the start, which
                // restarts the 1927 window.
                timeHolderClass.getField((String) timeName[0]).set(null, checkTime);
            }
            // The state layout is as follows: entries 0 and 1 are int arrays whose first elements
            // are compared, and entries 2 to 8 are strings used only in the report.
            int expectedValue = ((int[]) checkState[1])[0];
            int actualValue = ((int[]) checkState[0])[0];
            if (actualValue != expectedValue) {
                List<String> details = new ArrayList<>();
                details.add((String) checkState[2]);
                details.add((String) checkState[3]);
                details.add((String) checkState[4]);
                details.add((String) checkState[5]);
                details.add((String) checkState[6]);
                details.add((String) checkState[7]);
                details.add((String) checkState[8]);
                // The report carries the actual value, the expected value, a constant 1 and the
                // seven strings.
                entrySet report = new entrySet(actualValue, expectedValue, 1, details);
                onYesButton.read(report);
                // Takes the upper 32 bits of the report's long and sets bit 32; for example,
                // 0x0000000500000007L becomes 0x100000005L.
                long reportKey = report.RatingCompat$1() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object getter = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                    if (getter == null) {
                        int holderIndex = (android.os.Process.myPid() >> 22) + 17;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        getter = ((Class) keySet.RemoteActionCompatParcelizer(holderIndex,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1238))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, getter);
                    }
                    // The reporter comes from a static no-argument getter, which is cached like
                    // the other methods.
                    reporter = ((Method) getter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = report.write;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportDetails;
                    args[1] = reportKey;
                    args[0] = -594890503;
                    // The reporter method takes a fixed int, the computed key, the detail list and
                    // a null String.
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                    if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(13 - TextUtils.indexOf("", '0', 0),
                                (char) TextUtils.indexOf("", "", 0, 0),
                                1224 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                        List.class, String.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, method);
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
            // The two parts are joined with no separator between them; this runs whether or not
            // the check matched.
            return this.dateTime.toString() + this.offset.toString();
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones, which toString could not
            // otherwise declare.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(byte xorKey, int start, short shift, int seed, int check, Object[] out) {
        try {
            // state holds the read cursor in write, the previous char in
            // RemoteActionCompatParcelizer, the current char in IconCompatParcelizer and the loop
            // counter in MediaBrowserCompat$CustomActionResultReceiver.
            onLogout state = new onLogout();
            StringBuilder builder = new StringBuilder();
            int key = decoderKey;
            int lengthValue;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = check;
                Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1540464853);
                if (method == null) {
                    int holderIndex = (ViewConfiguration.getTapTimeout() >> 16) + 3;
                    char holderKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    float length = PointF.length(0.0F, 0.0F);
                    Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(holderIndex, holderKey,
                            92 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    byte nameStart = (byte) 0;
                    byte nameLength = (byte) nameStart;
                    Object[] name = new Object[1];
                    decodeMethodName(nameStart, nameLength, (byte) (nameLength - 1), name);
                    method = holderClass.getMethod((String) name[0], int.class, int.class);
                    keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1540464853, method);
                }
                // A helper result of -1 means the length must be read from a table; any other
                // value is used as the length directly.
                lengthValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (lengthValue == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Builds a transformed copy of byteTable through a reflected per-byte method; only
                // whether that copy is null matters below.
                byte[] table = byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    for (int index = 0; index < length; index++) {
                        byte raw = table[index];
                        byte value;
                        try {
                            Object[] args = {(int) raw};
                            Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1269695437);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(16
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                        (android.os.Process.myPid() >> 22) + 603);
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameLength, (byte) -nameLength, name);
                                method = holderClass.getMethod((String) name[0], int.class);
                                keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1269695437, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                    }
                    table = decoded;
                }
                if (table != null) {
                    // The length is read from the untransformed byteTable at an index that a
                    // helper computes from start and decoderOffset.
                    byte[] source = byteTable;
                    int offsetValue = decoderOffset;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetValue;
                        args[0] = start;
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1540464853);
                        if (method == null) {
                            int holderIndex = 2 - MotionEvent.axisFromString("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holderClass = (Class) keySet.RemoteActionCompatParcelizer(holderIndex,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 92);
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeMethodName(nameStart, nameLength, (byte) (nameLength - 1), name);
                            method = holderClass.getMethod((String) name[0], int.class, int.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1540464853, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    lengthValue = (byte) ((byte) (int) (source[tableIndex] ^ 0xf6fc538dc51648e7L)
                            + (int) (decoderKey ^ 0xf6fc538dc51648e7L));
                } else {
                    // With no byte table, the length comes from shortTable at start plus the
                    // unmasked decoderOffset.
                    lengthValue = (short) ((short) (int) (shortTable[start
                            + (int) (decoderOffset ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (decoderKey ^ 0xf6fc538dc51648e7L));
                }
            }
            // A length of zero or less skips decoding, so out[0] becomes an empty string.
            if (lengthValue > 0) {
                // The cursor starts near the end of the encoded run and moves backwards while
                // decoding.
                state.write = start + lengthValue - 2 + (int) (decoderOffset ^ 0xf6fc538dc51648e7L) + fromTable;
                int seedValue = decoderSeed;
                Object prefix;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedValue;
                    args[1] = seed;
                    args[0] = state;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(337893882);
                    if (method == null) {
                        int holderIndex = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) keySet.RemoteActionCompatParcelizer(holderIndex,
                                (char) (32307 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1760))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(337893882, method);
                    }
                    // A reflected helper initialises state from seed and decoderSeed and returns a
                    // StringBuilder, to which the first char is appended.
                    prefix = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) prefix).append(state.IconCompatParcelizer);
                state.RemoteActionCompatParcelizer = state.IconCompatParcelizer;
                byte[] table = byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    for (int index = 0; index < length; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0xf6fc538dc51648e7L);
                    }
                    table = decoded;
                }
                int useBytes = table != null ? 1 : 0;
                state.MediaBrowserCompat$CustomActionResultReceiver = 1;
                // The counter starts at 1, so lengthValue - 1 further chars are produced, each
                // read at the cursor before it moves back one place.
                while (state.MediaBrowserCompat$CustomActionResultReceiver < lengthValue) {
                    if (useBytes != 0) {
                        byte encoded = (byte) (int) (byteTable[state.write--] ^ 0xf6fc538dc51648e7L);
                        // Each char is the previous char plus ((entry + shift) ^ xorKey), so the
                        // chars form a running sum; for example, a previous char of 65 with an
                        // unmasked entry of 3, shift 0 and xorKey 0 gives 68.
                        state.IconCompatParcelizer = (char) (state.RemoteActionCompatParcelizer
                                + ((byte) (encoded + shift) ^ xorKey));
                    } else {
                        short encoded = (short) (int) (shortTable[state.write--] ^ 0xf6fc538dc51648e7L);
                        state.IconCompatParcelizer = (char) (state.RemoteActionCompatParcelizer
                                + ((short) (encoded + shift) ^ xorKey));
                    }
                    builder.append(state.IconCompatParcelizer);
                    state.RemoteActionCompatParcelizer = state.IconCompatParcelizer;
                    state.MediaBrowserCompat$CustomActionResultReceiver++;
                }
            }
            // out[0] is always assigned unless an exception escapes, which sneakyThrow rethrows as
            // it is.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from MEMBER_NAME_TABLE into out[0].
    private static void decodeMemberName(short valueOffset, byte lengthOffset, short indexOffset, Object[] out) {
        // The table is read from 51 - indexOffset onward; the first byte is valueOffset + 73 and
        // each later byte is the previous one plus the delta minus 15; for example, a delta of 20
        // after 73 gives 78.
        int index = 51 - indexOffset;
        int length = lengthOffset + 4;
        byte[] table = MEMBER_NAME_TABLE;
        int value = valueOffset + 73;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            index++;
            value = value + length - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte-0 String constructor maps each byte to the char with the same low 8
                // bits, so negative bytes become chars 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + delta - 15;
            position = next;
        }
    }

    // Builds a name from METHOD_NAME_TABLE into out[0].
    private static void decodeMethodName(short lengthFactor, byte valueFactor, byte indexOffset, Object[] out) {
        // The length is 1 - 4 * lengthFactor, so zero or negative factors give lengths of 1, 5, 9
        // and so on; each later byte adds a table delta read from indexOffset + 5 onward.
        byte[] table = METHOD_NAME_TABLE;
        int length = 1 - lengthFactor * 4;
        int value = valueFactor * 7 + 104;
        int index = indexOffset + 4;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            // For both calls in decodeString, the length is 1 and the first value is 104 or 111,
            // so the single byte is stored and the method returns without reading the table.
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
        }
    }

    // Builds a name from classNameTable into out[0].
    private static void decodeClassName(short valueOffset, byte lengthFactor, int indexFactor, Object[] out) {
        byte[] table = classNameTable;
        // The first byte is 106 - valueOffset, the length is 16 - 3 * lengthFactor, and each later
        // byte subtracts a delta and adds 2, with reads starting at 15 * indexFactor + 5.
        int value = 106 - valueOffset;
        int index = indexFactor * 15 + 4;
        int length = 16 - lengthFactor * 3;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            position = -1;
            index++;
            value = last - value + 2;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value - delta + 2;
        }
    }

    static void initDecoderState() {
        // These values are read with a fixed long mask applied; the static initializer calls this
        // before any instance is built.
        decoderOffset = -232625759;
        decoderKey = -988395287;
        decoderSeed = -558822553;
        byteTable = new byte[]{};
    }

    /**
     * At a call written as throw sneakyThrow(x), T is inferred as RuntimeException, so a checked
     * throwable escapes without a throws clause; the return type only lets callers write throw so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
