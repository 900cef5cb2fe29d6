/*
 * Holds ID-token custom attributes as string and boolean fields, each optionally mapped to a JSON
 * key by @JsonField, and carries them across Android Parcels. writeToParcel and the Parcel
 * constructor must keep one order: eighteen strings, then four flags stored as one byte each.
 * CREATOR builds instances and arrays. Its newArray first reads a shared array of values and a
 * timestamp through classes loaded by ReflectionCache, recomputes both when stale, and reports
 * differing values through IntegrityReporter and a reflectively found reporter. Methods found by
 * reflection are kept in ReflectionCache.methodCache under fixed integer keys and reused on later
 * calls.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.DecodeCursor;
import util.IntegrityEvent;
import util.IntegrityReporter;
import util.JsonField;
import util.ReflectionCache;

public class IDTokenCustomAttributes implements Parcelable {

    public static final String TRUE = "true";
    public static final String FALSE = "false";

    @JsonField(value = "salesforce-id")
    public String salesforceId;
    @JsonField(value = "general-marketing")
    public String generalMarketing;
    @JsonField(value = "terms-conditions-accepted")
    public String termsAccepted;
    @JsonField(value = "mobile-wallet")
    public String mobileWallet;
    @JsonField(value = "favourite-station")
    public String favouriteStation;
    @JsonField(value = "loyalty-card")
    public String loyaltyCard;
    public String phone;
    @JsonField(value = "personal-marketing")
    public String personalMarketing;
    @JsonField(value = "country-of-app")
    public String countryOfApp;
    @JsonField(value = "vat-receipt-required")
    public String vatReceiptRequired;
    @JsonField(value = "is-phone-verified")
    public String isPhoneVerified;
    public String title;
    @JsonField(value = "birthdate")
    public String birthdate;
    @JsonField(value = "address-line")
    public String addressLine;
    @JsonField(value = "")
    public String termsAndConditionsApprovedVersion;
    @JsonField(value = "")
    public String privacyPolicyApprovedVersion;
    @JsonField(value = "bpmeau-tc-latest-version")
    public String termsAndConditionsLatestVersion;
    @JsonField(value = "bpmeau-pp-latest-version")
    public String privacyPolicyLatestVersion;

    /**
     * The four booleans go into the parcel as single bytes after all strings.
     */
    @JsonField(value = "bpmeau-tc")
    public boolean termsAndConditionsAccepted;
    @JsonField(value = "bpmeau-pp")
    public boolean privacyPolicyAccepted;
    @JsonField(value = "password")
    public boolean password;
    @JsonField(value = "otp")
    public boolean otp;

    /**
     * Declared with a raw Creator, so newArray returns Object[]; createArray supplies the typed
     * array that newArray hands back.
     */
    public static final Creator<IDTokenCustomAttributes> CREATOR = new Creator() {
        // Byte table read by decodeStringF, one signed increment per output byte after the first.
        public static final byte[] encodedBytesD = {};
        public static final int offsetE = 173;
        // Byte table read by decodeStringC, and also indexed directly in newArray to derive that
        // method's arguments.
        public static final byte[] encodedBytesA = {};
        public static final int offsetB = 142;

        @Override
        public IDTokenCustomAttributes createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads fields in the order
            // writeToParcel wrote them.
            return new IDTokenCustomAttributes(in);
        }

        public IDTokenCustomAttributes[] createArray(int size) {
            // Every element starts null; newArray returns this only after its check has run.
            return new IDTokenCustomAttributes[size];
        }

        // writeKey and remoteActionKey are passed whole as the fourth argument to the round
        // method; iconKey and readKey are XORed with a long constant and cut to 16 bits by the
        // char cast.
        private static char writeKey = 0x9d18;
        private static char iconKey = 0xccf8;
        private static char readKey = 0x5b13;
        private static char remoteActionKey = 0x8a2f;

        // Decodes the characters pairwise in 16 rounds; the round function and the step
        // to the next pair are looked up reflectively.
        private static void decode(int length, char[] encoded, Object[] results) throws Throwable {
            // The position lives in a DecodeCursor, not a local, so the reflective step method at
            // the end of each pass can move it; the loop ends only once that method has carried it
            // to or past encoded.length.
            DecodeCursor received = new DecodeCursor();
            char[] decoded = new char[encoded.length];
            received.position = 0;
            // Reads two chars per pass, so encoded must have even length or the read of position +
            // 1 fails on the last pass.
            char[] pair = new char[2];
            while (received.position < encoded.length) {
                pair[0] = encoded[received.position];
                pair[1] = encoded[received.position + 1];
                // sum falls by 40503 after every round: round 0 uses 58224, round 1 uses 17721,
                // round 2 uses -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    // Addition binds tighter than XOR, so this is (pair[0] + sum) XOR ((pair[0] <<
                    // 4) + key term).
                    int leftMix = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (iconKey ^ 0xfe5ade8a366e18a9L);
                    int leftShift = pair[0] >>> 5;
                    char rightKey = remoteActionKey;
                    char newRight;
                    try {
                        Object[] objArr = new Object[4];
                        objArr[3] = (int) rightKey;
                        objArr[2] = leftShift;
                        objArr[1] = leftMix;
                        objArr[0] = (int) right;
                        // On a cache miss the load arguments come from fixed library results:
                        // MeasureSpec.getSize(0) is 0 giving 3, lastIndexOf on "" is -1 giving key
                        // 0, and convertQuartSecToDecDegrees(0) is 0.0 giving sign 0 and 963.
                        Object obj = ReflectionCache.methodCache.get(1552467300);
                        if (obj == null) {
                            int classNameLength = View.MeasureSpec.getSize(0) + 3;
                            char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class roundClass = (Class) ReflectionCache.loadClass(classNameLength, classKey,
                                    (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 963);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeStringF(start, count, (byte) count, methodName);
                            // Four int parameters; the result is cast to Character, so the method
                            // must return a char.
                            obj = roundClass.getMethod((String) methodName[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methodCache.put(1552467300, obj);
                        }
                        newRight = (Character) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Reflective invoke wraps a thrown exception, so the cause is rethrown to
                        // surface the invoked method's own exception; reflection failures without
                        // a cause are thrown as they are.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    // The new right half is stored before the left half is mixed, so the second
                    // step sees the updated value; reversing these steps changes every output.
                    pair[1] = newRight;
                    char left = pair[0];
                    int rightMix = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (readKey ^ 0xfe5ade8a366e18a9L);
                    int rightShift = pair[1] >>> 5;
                    char leftKey = writeKey;
                    char newLeft;
                    try {
                        Object[] objArr = new Object[4];
                        objArr[3] = (int) leftKey;
                        objArr[2] = rightShift;
                        objArr[1] = rightMix;
                        objArr[0] = (int) left;
                        // Same cache key as the first half, so whichever branch loads the method
                        // first serves both.
                        Object obj = ReflectionCache.methodCache.get(1552467300);
                        if (obj == null) {
                            Class roundClass = (Class) ReflectionCache.loadClass(3 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 963);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeStringF(start, count, (byte) count, methodName);
                            obj = roundClass.getMethod((String) methodName[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methodCache.put(1552467300, obj);
                        }
                        newLeft = (Character) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // After sixteen rounds the pair lands at the same offsets it came from, keeping
                // decoded as long as encoded.
                decoded[received.position] = pair[0];
                decoded[received.position + 1] = pair[1];
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = received;
                    objArr[0] = received;
                    Object obj = ReflectionCache.methodCache.get(-892241947);
                    if (obj == null) {
                        // Color.red(0) is 0, so the class name length here is 18.
                        int classNameLength = 18 - Color.red(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        obj = ((Class) ReflectionCache.loadClass(classNameLength,
                                (char) (7111 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                64 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-892241947, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
            }
            // Only the first length chars are kept; length must not exceed encoded.length.
            results[0] = new String(decoded, 0, length);
        }

        // Emits 30 - second bytes: the first is third + 77, each next is the previous minus
        // bytes[index] minus 16, with index starting at 35 - first and advanced before each read.
        // With second 26, four bytes are built from three table reads.
        private static void decodeStringC(int first, int second, int third, Object[] results) {
            int value = third + 77;
            int index = 35 - first;
            byte[] bytes = encodedBytesA;
            int size = 30 - second;
            byte[] decoded = new byte[size];
            int pos = -1;
            int last = size - 1;
            if (bytes == null) {
                int last2;
                last = last2 = last;
                value = index + -last2 - 16;
            }
            while (true) {
                pos++;
                decoded[pos] = (byte) value;
                index++;
                if (pos == last) {
                    // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every char
                    // falls in 0 to 255.
                    results[0] = new String(decoded, 0);
                    return;
                }
                byte step = bytes[index];
                value = value + -step - 16;
            }
        }

        private static void decodeStringF(byte first, short second, byte third, Object[] results) {
            // Emits second * 3 + 1 bytes starting from third * 4 + 121 and adding one table byte
            // per step; with all arguments 0, as decode passes, the result is one char and the
            // table is never read.
            int value = third * 4 + 121;
            byte[] bytes = encodedBytesD;
            int length = second * 3 + 1;
            int index = first * 2 + 4;
            byte[] decoded = new byte[length];
            int pos;
            if (bytes == null) {
                value = index++ + value;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                decoded[pos] = (byte) value;
                if (next == length) {
                    results[0] = new String(decoded, 0);
                    return;
                }
                byte step = bytes[index];
                index++;
                value += step;
                pos = next;
            }
        }

        // Reuses the cached values while their timestamp is recent, otherwise computes and caches
        // them again; differing values are reported before the array is created.
        @Override
        public Object[] newArray(int size) {
            try {
                Object[] results;
                // Leaving the expired block by break sends control on to the recompute path;
                // reaching its end stores the cached array in results and breaks out of resolved,
                // skipping that path.
                resolved: {
                    byte stampSecond;
                    byte stampThird;
                    expired: {
                        try {
                            // Every class load in this method resolves to the same arguments, 34,
                            // 10499 and 119: here getJumpTapTimeout() >> 16 is 0 for any timeout
                            // below 65536, Color.alpha(0) is 0 and MeasureSpec.getMode(0) is 0.
                            Class stampClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 34,
                                    (char) (Color.alpha(0) + 10499), 119 - View.MeasureSpec.getMode(0));
                            byte stampFirst = (byte) (encodedBytesA[18] + 1);
                            // Declared outside the try because the recompute path reuses them to
                            // name the timestamp field it writes.
                            stampSecond = (byte) 26;
                            stampThird = (byte) 37;
                            Object[] stampFieldName = new Object[1];
                            decodeStringC(stampFirst, stampSecond, stampThird, stampFieldName);
                            long timestamp = stampClass.getField((String) stampFieldName[0]).getLong(null);
                            // A stored -1 means no timestamp yet, so values are always recomputed.
                            if (timestamp == -1L) {
                                break expired;
                            }
                            int classNameLength = TextUtils.indexOf("", '0', 0) + 23;
                            char[] encodedClassName = {};
                            Object[] className = new Object[1];
                            decode(classNameLength, encodedClassName, className);
                            Class<?> clockClass = Class.forName((String) className[0]);
                            // indexOf on "" returns -1 and getOffsetAfter("", 0) returns 0, giving
                            // a 22-char class name and a 15-char method name.
                            int methodNameLength = TextUtils.getOffsetAfter("", 0) + 15;
                            char[] encodedMethodName = {};
                            Object[] methodName = new Object[1];
                            decode(methodNameLength, encodedMethodName, methodName);
                            // Cached values are reused only while the clock reading is at most
                            // timestamp + 1937; a stamp of 10000 stays valid until the clock
                            // passes 11937.
                            if (timestamp + 1937L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break expired;
                            }
                        } catch (Exception e) {
                            // Any failure while probing becomes a RuntimeException with no message
                            // or cause, which the outer catch rethrows.
                            throw new RuntimeException();
                        }
                        Class cacheClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34,
                                (char) (10499 - TextUtils.indexOf("", "", 0, 0)), TextUtils.indexOf("", '0') + 120);
                        byte[] bytes = encodedBytesA;
                        byte cacheFirst = (byte) -bytes[17];
                        byte cacheSecond = (byte) (bytes[22] + 1);
                        Object[] cacheFieldName = new Object[1];
                        decodeStringC(cacheFirst, cacheSecond, (byte) cacheSecond, cacheFieldName);
                        // The cached array must hold int[] at indexes 0 and 1 and a String at
                        // index 2, as the comparison below reads them.
                        results = (Object[]) cacheClass.getField((String) cacheFieldName[0]).get(null);
                        break resolved;
                    }
                    try {
                        // size is boxed to match the single Integer.TYPE parameter of the lookup.
                        Object[] objArr = {size};
                        Object obj = ReflectionCache.methodCache.get(332683348);
                        if (obj == null) {
                            int classNameLength = 34 - View.combineMeasuredStates(0, 0);
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float minVolume = AudioTrack.getMinVolume();
                            // combineMeasuredStates(0, 0) is 0 and getMinVolume() is 0.0, so this
                            // also loads with 34, 10499 and 119.
                            Class generatorClass = (Class) ReflectionCache.loadClass(classNameLength,
                                    (char) (10499 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)),
                                    119 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte methodFirst = (byte) (encodedBytesA[22] + 1);
                            byte methodThird = (byte) -encodedBytesA[1];
                            Object[] methodName = new Object[1];
                            decodeStringC(methodFirst, (byte) (methodFirst | 0x19), methodThird, methodName);
                            obj = generatorClass.getMethod((String) methodName[0], Integer.TYPE);
                            ReflectionCache.methodCache.put(332683348, obj);
                        }
                        results = (Object[]) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int cacheClassNameLength = TextUtils.getTrimmedLength("") + 34;
                    char cacheClassKey = (char) (TextUtils.indexOf("", "") + 10499);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class cacheClass = (Class) ReflectionCache.loadClass(cacheClassNameLength, cacheClassKey,
                            120 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte[] bytes = encodedBytesA;
                    byte cacheFirst = (byte) -bytes[17];
                    byte cacheSecond = (byte) (bytes[22] + 1);
                    Object[] cacheFieldName = new Object[1];
                    decodeStringC(cacheFirst, cacheSecond, (byte) cacheSecond, cacheFieldName);
                    // Both this field and the timestamp are static, so every caller shares them;
                    // the values are stored before the new stamp.
                    cacheClass.getField((String) cacheFieldName[0]).set(null, results);
                    long now;
                    try {
                        int classNameLength = 22 - View.combineMeasuredStates(0, 0);
                        char[] encodedClassName = {};
                        Object[] className = new Object[1];
                        decode(classNameLength, encodedClassName, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        // getBitsPerPixel(0) returns -1 for the unknown format, so this reads the
                        // same 22-char class and 15-char method as the freshness check.
                        int methodNameLength = 14 - ImageFormat.getBitsPerPixel(0);
                        char[] encodedMethodName = {};
                        Object[] methodName = new Object[1];
                        decode(methodNameLength, encodedMethodName, methodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // The boxed Long is unboxed by Field.set when the target field is a primitive
                    // long.
                    Long timestamp = now;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The packed position for child 0 of group 0 has its top bit set, so it is
                    // negative and 33 + 1 gives 34.
                    Class stampClass = (Class) ReflectionCache.loadClass(33
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 10499),
                            119 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte stampFirst = (byte) (encodedBytesA[18] + 1);
                    Object[] stampFieldName = new Object[1];
                    decodeStringC(stampFirst, stampSecond, stampThird, stampFieldName);
                    stampClass.getField((String) stampFieldName[0]).set(null, timestamp);
                }
                int expected = ((int[]) results[1])[0];
                int actual = ((int[]) results[0])[0];
                // Only a difference in the first element of each int array triggers reporting.
                if (actual != expected) {
                    List<String> list = new ArrayList<>();
                    list.add((String) results[2]);
                    IntegrityEvent event = new IntegrityEvent(actual, expected, 16, list);
                    IntegrityReporter.report(event);
                    // Takes the upper 32 bits of the event id, masks away sign extension, then
                    // sets bits 33 and 34: id 0xA00000000 gives 0x60000000A.
                    long eventCode = event.getEventId() >> 32 & 0xffffffffL | 0x600000000L;
                    Object reporter;
                    try {
                        Object obj = ReflectionCache.methodCache.get(132409889);
                        if (obj == null) {
                            // normalizeMetaState(0) and Color.green(0) are both 0, giving length
                            // 17 and key 0.
                            int classNameLength = KeyEvent.normalizeMetaState(0) + 17;
                            char classKey = (char) Color.green(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            obj = ((Class) ReflectionCache.loadClass(classNameLength, classKey,
                                    1240 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methodCache.put(132409889, obj);
                        }
                        // The no-argument static method returns the object that the next call is
                        // invoked on.
                        reporter = ((Method) obj).invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    List<String> details = event.details;
                    try {
                        // Arguments follow the looked-up signature int, long, List, String, with
                        // the String left null.
                        Object[] objArr = new Object[4];
                        objArr[3] = null;
                        objArr[2] = details;
                        objArr[1] = eventCode;
                        objArr[0] = 59022187;
                        Object obj = ReflectionCache.methodCache.get(1767713083);
                        if (obj == null) {
                            obj = ((Class) ReflectionCache.loadClass(14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) TextUtils.indexOf("", "", 0), 1225 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", Integer.TYPE, Long.TYPE,
                                    List.class, String.class);
                            ReflectionCache.methodCache.put(1767713083, obj);
                        }
                        ((Method) obj).invoke(reporter, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // The array is returned whether or not a difference was reported.
                return createArray(size);
            } catch (Throwable undeclared) {
                // Lets checked throwables from reflection leave newArray, which declares none.
                throw rethrow(undeclared);
            }
        }

        // T is inferred as an unchecked type at the call site, so any Throwable passes the
        // compiler; the return type only lets callers write throw rethrow(...), since it never
        // returns normally.
        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; a moved line shifts every later
        // field.
        dest.writeString(this.salesforceId);
        dest.writeString(this.generalMarketing);
        dest.writeString(this.termsAccepted);
        dest.writeString(this.mobileWallet);
        dest.writeString(this.favouriteStation);
        dest.writeString(this.loyaltyCard);
        dest.writeString(this.phone);
        dest.writeString(this.personalMarketing);
        dest.writeString(this.countryOfApp);
        dest.writeString(this.vatReceiptRequired);
        dest.writeString(this.isPhoneVerified);
        dest.writeString(this.title);
        dest.writeString(this.birthdate);
        dest.writeString(this.addressLine);
        dest.writeString(this.termsAndConditionsApprovedVersion);
        dest.writeString(this.privacyPolicyApprovedVersion);
        dest.writeString(this.termsAndConditionsLatestVersion);
        dest.writeString(this.privacyPolicyLatestVersion);
        // Flags are written as bytes 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (this.termsAndConditionsAccepted ? 1 : 0));
        dest.writeByte((byte) (this.privacyPolicyAccepted ? 1 : 0));
        dest.writeByte((byte) (this.password ? 1 : 0));
        dest.writeByte((byte) (this.otp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Leaves every string null and every flag false.
     */
    public IDTokenCustomAttributes() {
    }

    /**
     * Reading in any other order than writeToParcel would put values into the wrong fields without
     * raising an error.
     */
    protected IDTokenCustomAttributes(Parcel parcel) {
        this.salesforceId = parcel.readString();
        this.generalMarketing = parcel.readString();
        this.termsAccepted = parcel.readString();
        this.mobileWallet = parcel.readString();
        this.favouriteStation = parcel.readString();
        this.loyaltyCard = parcel.readString();
        this.phone = parcel.readString();
        this.personalMarketing = parcel.readString();
        this.countryOfApp = parcel.readString();
        this.vatReceiptRequired = parcel.readString();
        this.isPhoneVerified = parcel.readString();
        this.title = parcel.readString();
        this.birthdate = parcel.readString();
        this.addressLine = parcel.readString();
        this.termsAndConditionsApprovedVersion = parcel.readString();
        this.privacyPolicyApprovedVersion = parcel.readString();
        this.termsAndConditionsLatestVersion = parcel.readString();
        this.privacyPolicyLatestVersion = parcel.readString();
        this.termsAndConditionsAccepted = parcel.readByte() != 0;
        this.privacyPolicyAccepted = parcel.readByte() != 0;
        this.password = parcel.readByte() != 0;
        this.otp = parcel.readByte() != 0;
    }

}
