/*
 * Models a JSON value as an abstract base whose static factories turn Java booleans, numbers,
 * strings and JSON text into typed subclass instances and map null inputs to the shared null
 * instance, while the accessors return neutral defaults for subclasses to override. Equality and
 * hashing switch on the ValueType each value reports, and recurse through array elements and
 * object entries using the index and key accessors. The array-element accessor also runs a
 * reflective check before returning. It reads or refreshes a check-data array and a stamp held in
 * static fields of dynamically loaded classes, and reports through a reflected reporter when the
 * first two codes in that data differ. Names for those calls are built by private helpers from the
 * static byte tables and the long key, and reflected methods are cached in
 * DynamicLoader.methodCache under integer keys so later calls skip the lookup.
 */
package com.launchdarkly.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.launchdarkly.sdk.json.SerializationException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import internal.ArrayValueBuilder;
import internal.CharDecodeState;
import internal.DynamicLoader;
import internal.JsonCodec;
import internal.JsonOutput;
import internal.MismatchReport;
import internal.MismatchReporter;
import internal.ObjectValueBuilder;
import internal.SerializableValue;
import internal.TypeAdapterBinding;
import internal.ValueType;

/**
 * A value of any of the data types that are allowed in JSON.
 */
@TypeAdapterBinding(adapter = LDValueTypeAdapter.class)
public abstract class LDValue implements SerializableValue {
    /**
     * Table read by $$f; each step subtracts one of its entries from the running byte value.
     */
    public static final byte[] $$d = {};
    public static final int $$e;
    /**
     * Table read by $$c, and indexed directly in RatingCompat$1 to pick the three inputs that
     * select each field name.
     */
    public static final byte[] $$a;
    public static final int $$b;
    /**
     * Table read by the four-argument IconCompatParcelizer helper, and indexed at element 5 when
     * RatingCompat$1 builds the class and method names used to compute this value's code.
     */
    private static byte[] read;
    public static final int RemoteActionCompatParcelizer;
    /**
     * Long key used by the char-array helper, both XORed with a constant when the data is unpacked
     * and passed unchanged to the per-character method.
     */
    private static long MediaBrowserCompat$CustomActionResultReceiver;

    static {
        // All of these are assigned once during class initialisation, so the tables and the key
        // are in place before any static helper can read them.
        $$e = 173;
        $$a = new byte[]{};
        $$b = 243;
        read = new byte[]{};
        RemoteActionCompatParcelizer = 121;
        MediaBrowserCompat$CustomActionResultReceiver = -5409913728176103158L;
    }

    /**
     * Returns the {@link LDValueNull} instance.
     * @return a null value
     */
    public static LDValue read() {
        // Shared singleton: every factory or accessor that produces "no value" hands back this
        // same instance.
        return LDValueNull.INSTANCE;
    }

    /**
     * Returns an instance representing a boolean value.
     * @param value the value
     * @return a boolean-valued LDValue
     */
    public static LDValue write(boolean value) {
        return LDValueBool.IconCompatParcelizer(value);
    }

    /**
     * Returns an instance representing a numeric value.
     * @param value the value
     * @return a number-valued LDValue
     */
    public static LDValue read(int value) {
        // Every int fits exactly in a double, so 42 becomes 42.0 without loss.
        return LDValueNumber.write((double) value);
    }

    /**
     * Returns an instance representing a numeric value.
     * @param value the value
     * @return a number-valued LDValue
     */
    public static LDValue write(long value) {
        // Longs beyond 2^53 lose precision in the cast; for example 2^53 + 1 becomes 2^53, so two
        // distinct longs can yield equal number values.
        return LDValueNumber.write((double) value);
    }

    /**
     * Returns an instance representing a numeric value.
     * @param value the value
     * @return a number-valued LDValue
     */
    public static LDValue IconCompatParcelizer(double value) {
        return LDValueNumber.write(value);
    }

    /**
     * Returns an instance representing a string value, or the {@link LDValueNull} instance for null.
     * @param value the value or null
     * @return a string-valued <code>LDValue</code> or a null value
     */
    public static LDValue write(String value) {
        // A null string maps to the null singleton, so write((String) null) gives the same
        // instance as read() and never a string value.
        return value == null ? LDValueNull.INSTANCE : LDValueString.read(value);
    }

    /**
     * Starts building an array value.
     * @return a new <code>LDValue</code> builder
     */
    public static ArrayValueBuilder RemoteActionCompatParcelizer() {
        return new ArrayValueBuilder();
    }

    /**
     * Starts building an object value.
     * @return a new <code>LDValue</code> builder
     */
    public static ObjectValueBuilder MediaBrowserCompat$CustomActionResultReceiver() {
        return new ObjectValueBuilder();
    }

    /**
     * Parses an LDValue from a JSON string.
     * <p>
     * If parsing produces no value, it returns the {@link LDValueNull} instance.
     *
     * @param json the JSON string
     * @return a value
     * @throws RuntimeException if the input cannot be deserialized
     */
    public static LDValue RemoteActionCompatParcelizer(String json) {
        try {
            // JsonCodec picks the LDValue type adapter from the class argument; a null result is
            // normalised just below so callers never receive Java null.
            LDValue value = JsonCodec.fromJson(json, LDValue.class);
            return value == null ? LDValueNull.INSTANCE : value;
        } catch (SerializationException e) {
            // The checked SerializationException is wrapped unchecked, with the original kept as
            // the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the JSON type of this value.
     * @return the value type
     */
    public abstract ValueType MediaBrowserCompat$SearchResultReceiver();

    /**
     * Returns true if this is the null value.
     * @return true for null, false otherwise
     */
    public boolean MediaBrowserCompat$MediaItem() {
        // Base default; equals relies on a NULL-typed value returning true here, because its NULL
        // case asks the other value this question.
        return false;
    }

    /**
     * Returns the value as a boolean.
     * @return the value as a boolean
     */
    public boolean IconCompatParcelizer() {
        // Base default for non-boolean values; hashCode's BOOLEAN case maps this result to 1 or 0.
        return false;
    }

    public boolean MediaDescriptionCompat() {
        return false;
    }

    /**
     * Returns the value as an int.
     * @return the value as an integer
     */
    public int MediaBrowserCompat$MediaItem$1() {
        // Base default; hashCode's NUMBER case uses this int form rather than the double, so
        // numbers with the same int form share a hash.
        return 0;
    }

    /**
     * Returns the value as a double.
     * @return the value as a double
     */
    public double write() {
        // Base default; equals compares NUMBER values through this double accessor with ==.
        return 0.0;
    }

    /**
     * Returns the value as a String.
     * @return the value as a string
     */
    public String MediaDescriptionCompat$1() {
        // Base default is null, so any STRING-typed value must override this, since equals and
        // hashCode call methods on the result without a null check.
        return null;
    }

    /**
     * Returns the elements of an array value; this implementation returns an empty list.
     * <p>
     * Before returning, it refreshes the cached check data when the stored stamp is unset or
     * outdated, and reports when the two codes in that data differ.
     *
     * @return an iterable of {@link LDValue}
     */
    public Iterable<LDValue> RatingCompat$1() {
        // Reflective and loader calls throw checked exceptions; the outer catch passes every
        // Throwable through sneakyThrow so they escape without a throws clause.
        try {
            // Assigned on exactly one of two paths, a cached read or a reload, and both paths meet
            // at the code comparison below.
            Object[] checkData;
            // Breaking out of this block skips the reload section and goes straight to the
            // comparison.
            refreshed:
            {
                // Breaking out of this block leaves the cached-read section and falls into the
                // reload section.
                stale:
                {
                    try {
                        // The loader gets three arguments, each a constant adjusted by a runtime
                        // value; for any pid below 2^22 the shift yields 0, so this seed is 34.
                        int stampClassSeed = 34 - (android.os.Process.myPid() >> 22);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class stampClass = (Class) DynamicLoader.loadClass(stampClassSeed,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 10499), 119 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        // The field name is built by $$c from three table bytes; the same index
                        // triple is used when the new stamp is stored, so both steps address the
                        // same field.
                        byte stampOffset = (byte) -$$a[13];
                        byte stampSeed = (byte) $$a[31];
                        byte stampLength = (byte) $$a[51];
                        Object[] stampFieldName = new Object[1];
                        $$c(stampOffset, stampSeed, stampLength, stampFieldName);
                        // The field is static, so getLong takes a null receiver.
                        long storedStamp = stampClass.getField((String) stampFieldName[0]).getLong(null);
                        // A stamp of -1 is treated as unset and forces a reload.
                        if (storedStamp == -1L) {
                            break stale;
                        }
                        int sourceClassSeed = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                        char[] sourceClassData = {};
                        Object[] sourceClassName = new Object[1];
                        // The helper writes the decoded name into slot 0 of the out array rather
                        // than returning it.
                        IconCompatParcelizer(sourceClassSeed, sourceClassData, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int sourceMethodSeed = currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1;
                        char[] sourceMethodData = {};
                        Object[] sourceMethodName = new Object[1];
                        IconCompatParcelizer(sourceMethodSeed, sourceMethodData, sourceMethodName);
                        // Stale when the stamp plus 2009 is below the value from the reflected
                        // method: with a stamp of 1000, a current value of 3010 forces a reload,
                        // while 3009 keeps the cached data.
                        if (storedStamp + 2009L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0])
                                .invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any failure while checking the stamp becomes a bare RuntimeException
                        // with no cause attached.
                        throw new RuntimeException();
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    // Cached path: the loaded class holds the check data in a static field whose
                    // name comes from table indexes 22, 19 and 25.
                    Class dataClass = (Class) DynamicLoader.loadClass(34
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (10498 - ImageFormat.getBitsPerPixel(0)), TextUtils.getOffsetBefore("", 0) + 119);
                    byte[] table = $$a;
                    byte dataOffset = (byte) table[22];
                    byte dataSeed = (byte) table[19];
                    byte dataLength = (byte) table[25];
                    Object[] dataFieldName = new Object[1];
                    $$c(dataOffset, dataSeed, dataLength, dataFieldName);
                    // Reads the cached array and skips the reload; the stamp is left unchanged.
                    checkData = (Object[]) dataClass.getField((String) dataFieldName[0]).get(null);
                    break refreshed;
                }
                // Reload path: it first needs a Context, obtained from a reflected static
                // no-argument method.
                int contextClassSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                char[] contextClassData = {};
                Object[] contextClassName = new Object[1];
                IconCompatParcelizer(contextClassSeed, contextClassData, contextClassName);
                Class<?> contextSource = Class.forName((String) contextClassName[0]);
                float maxVolume = AudioTrack.getMaxVolume();
                int contextMethodSeed = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                char[] contextMethodData = {};
                Object[] contextMethodName = new Object[1];
                IconCompatParcelizer(contextMethodSeed, contextMethodData, contextMethodName);
                Context context = (Context) contextSource.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    // Switching to the application context keeps a shorter-lived context out of
                    // the loader call.
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    // With no context available, it returns before loading data or touching the
                    // stamp, so the next call tries the reload again.
                    return Collections.emptyList();
                }
                int objectCode;
                try {
                    // This value is the single argument to a reflected static method whose int
                    // result keys the data load below.
                    Object[] codeArgs = {this};
                    byte classOffset = (byte) (read[5] + 1);
                    byte classSeed = (byte) -read[5];
                    Object[] codeClassName = new Object[1];
                    IconCompatParcelizer(classOffset, (byte) (classOffset | 0xe), classSeed, codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    byte methodOffset = (byte) (read[5] + 1);
                    byte methodLength = (byte) read[5];
                    Object[] codeMethodName = new Object[1];
                    IconCompatParcelizer(methodOffset, methodLength, (byte) (methodLength + 1), codeMethodName);
                    objectCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class)
                            .invoke(null, codeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The order is Context then int, matching the parameter list looked up just
                    // below.
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = objectCode;
                    loadArgs[0] = context;
                    // On the first call the method is found by reflection and cached under this
                    // key; later calls reuse it.
                    Object loadMethod = DynamicLoader.methodCache.get(-1701167787);
                    if (loadMethod == null) {
                        // PointF.length(0, 0) is 0 and Color.argb(0, 0, 0, 0) is 0, so those terms
                        // leave the seed at 34 and the third argument at 119.
                        float length = PointF.length(0.0F, 0.0F);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class loadClass = (Class) DynamicLoader.loadClass((length > 0.0F ? 1
                                : length == 0.0F ? 0 : -1) + 34,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10498),
                                Color.argb(0, 0, 0, 0) + 119);
                        byte loadSeed = (byte) $$a[51];
                        byte loadLength = (byte) $$a[19];
                        Object[] loadMethodName = new Object[1];
                        $$c((byte) 43, loadSeed, loadLength, loadMethodName);
                        loadMethod = loadClass.getMethod((String) loadMethodName[0], Context.class, int.class);
                        DynamicLoader.methodCache.put(-1701167787, loadMethod);
                    }
                    // The loader returns the fresh check-data array; the code below reads its
                    // elements 0 and 1.
                    checkData = (Object[]) ((Method) loadMethod).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The array is stored in the same field the cached path reads, since the same
                // table indexes 22, 19 and 25 select the name, so calls within the window reuse
                // it.
                int dataClassSeed = TextUtils.getCapsMode("", 0, 0) + 34;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class dataClass = (Class) DynamicLoader.loadClass(dataClassSeed,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10498),
                        167 - AndroidCharacter.getMirror('0'));
                byte[] dataTable = $$a;
                byte dataOffset = (byte) dataTable[22];
                byte dataSeed = (byte) dataTable[19];
                byte dataLength = (byte) dataTable[25];
                Object[] dataFieldName = new Object[1];
                $$c(dataOffset, dataSeed, dataLength, dataFieldName);
                dataClass.getField((String) dataFieldName[0]).set(null, checkData);
                long currentValue;
                // Takes a current long from a reflected static method; it becomes the new stamp,
                // and the next staleness test measures against it.
                try {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int sourceClassSeed = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
                    char[] sourceClassData = {};
                    Object[] sourceClassName = new Object[1];
                    IconCompatParcelizer(sourceClassSeed, sourceClassData, sourceClassName);
                    Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                    int sourceMethodSeed = View.resolveSize(0, 0) + 1;
                    char[] sourceMethodData = {};
                    Object[] sourceMethodName = new Object[1];
                    IconCompatParcelizer(sourceMethodSeed, sourceMethodData, sourceMethodName);
                    currentValue = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    // As with the stamp check, a failure here becomes a bare RuntimeException.
                    throw new RuntimeException();
                }
                Long newStamp = currentValue;
                // Same loaded class and same name indexes (13, 31, 51) as the stamp read, so the
                // value written here is what the next call reads.
                int stampClassSeed = (KeyEvent.getMaxKeyCode() >> 16) + 34;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class stampClass = (Class) DynamicLoader.loadClass(stampClassSeed,
                        (char) (10499
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 119);
                byte[] stampTable = $$a;
                byte stampOffset = (byte) -stampTable[13];
                byte stampSeed = (byte) stampTable[31];
                byte stampLength = (byte) stampTable[51];
                Object[] stampFieldName = new Object[1];
                $$c(stampOffset, stampSeed, stampLength, stampFieldName);
                stampClass.getField((String) stampFieldName[0]).set(null, newStamp);
            }
            // Element 0 of each of the first two int arrays in the check data are compared; it
            // reports only when they differ.
            int secondCode = ((int[]) checkData[1])[0];
            int firstCode = ((int[]) checkData[0])[0];
            if (firstCode != secondCode) {
                // The report carries both codes, with 4 as a third argument.
                MismatchReport report = new MismatchReport(firstCode, secondCode, 4);
                MismatchReporter.prepare(report);
                // Shifts the high 32 bits of the packed code down, masks them as unsigned and ORs
                // in 0x500000000: a high word of 7 gives 0x500000007.
                long packedCode = report.getPackedCode() >> 32 & 0xffffffffL | 0x500000000L;
                Object reporter;
                try {
                    // The reporter instance comes from a reflected static no-argument factory,
                    // cached under its own key like the other lookups.
                    Object factoryMethod = DynamicLoader.methodCache.get(132409889);
                    if (factoryMethod == null) {
                        factoryMethod = ((Class) DynamicLoader.loadClass(17 - KeyEvent.normalizeMetaState(0),
                                (char) View.MeasureSpec.getSize(0), 1238 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("IconCompatParcelizer", null);
                        DynamicLoader.methodCache.put(132409889, factoryMethod);
                    }
                    reporter = ((Method) factoryMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> details = report.details;
                try {
                    // The argument order int, long, List, String matches the lookup below; the
                    // String slot is left null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = details;
                    reportArgs[1] = packedCode;
                    reportArgs[0] = -1254206980;
                    // Unlike the other reflected calls this one runs on the reporter instance, not
                    // statically.
                    Object sendMethod = DynamicLoader.methodCache.get(1767713083);
                    if (sendMethod == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        sendMethod = ((Class) DynamicLoader.loadClass(15
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.green(0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        DynamicLoader.methodCache.put(1767713083, sendMethod);
                    }
                    ((Method) sendMethod).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Every path that completes ends here, so callers always get an empty iterable,
            // whether or not the check reported.
            return Collections.emptyList();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * If this is an object, returns its keys, which can be used with
     * {@link #MediaBrowserCompat$CustomActionResultReceiver(String)}.
     * <p>
     * This implementation returns an empty list.
     *
     * @return an iterable of string
     */
    public Iterable<String> MediaBrowserCompat$ItemReceiver() {
        // Base default; equals and hashCode iterate these keys for OBJECT values, so an object
        // subclass must override it.
        return Collections.emptyList();
    }

    /**
     * If this is an array, returns the value at the specified index.
     * <p>
     * This implementation returns the {@link LDValueNull} instance.
     *
     * @param index an array index
     * @return the value at that index
     */
    public LDValue MediaBrowserCompat$CustomActionResultReceiver(int index) {
        // Out-of-range or non-array access yields the null singleton, not an exception.
        return LDValueNull.INSTANCE;
    }

    /**
     * If this is an object, returns the value for a given key.
     * <p>
     * This implementation returns the {@link LDValueNull} instance.
     *
     * @param name the key
     * @return the corresponding value
     */
    public LDValue MediaBrowserCompat$CustomActionResultReceiver(String name) {
        return LDValueNull.INSTANCE;
    }

    /**
     * Returns the number of elements in an array or object.
     * <p>
     * This implementation returns zero.
     *
     * @return the number of elements
     */
    public int MediaMetadataCompat$1() {
        // Base default of zero; equals compares sizes first, so two values whose sizes differ are
        // unequal before any element is examined.
        return 0;
    }

    /**
     * Returns the same value if not null, or the {@link LDValueNull} instance if it is null.
     *
     * @param value an LDValue
     * @return a non-null LDValue value
     */
    public static LDValue RemoteActionCompatParcelizer(LDValue value) {
        // Lets callers treat a Java null and the JSON null alike.
        return value == null ? LDValueNull.INSTANCE : value;
    }

    /**
     * Returns a JSON representation of this value.
     *
     * @return a JSON string
     */
    public String MediaMetadataCompat() {
        // toString delegates here, so printing a value gives its JSON text.
        return JsonCodec.toJson(this);
    }

    /**
     * Returns a JSON representation of this value.
     *
     * @return a JSON string
     */
    @Override
    public String toString() {
        return MediaMetadataCompat();
    }

    /**
     * Override of Object equality test.
     *
     * @param o another object
     * @return true if o is an LDValue with equivalent value
     */
    @Override
    public boolean equals(Object o) {
        // Non-LDValue arguments, including null, fall through to false.
        if (o instanceof LDValue) {
            if (o == this) {
                return true;
            }
            LDValue other = (LDValue) o;
            // Values of different types never match, so the number 1 and the string "1" are
            // unequal.
            if (MediaBrowserCompat$SearchResultReceiver() == other.MediaBrowserCompat$SearchResultReceiver()) {
                // boolean values are only equal when they are the same instance
                switch (MediaBrowserCompat$SearchResultReceiver()) {
                    case NULL:
                        return other.MediaBrowserCompat$MediaItem();
                    case NUMBER:
                        // Uses == on doubles, so 0.0 equals -0.0 while NaN never equals NaN unless
                        // it is the same instance, which is caught above.
                        return write() == other.write();
                    case STRING:
                        return MediaDescriptionCompat$1().equals(other.MediaDescriptionCompat$1());
                    case ARRAY:
                        // Equal sizes, then pairwise recursive comparison in index order; the
                        // first unequal pair ends the loop.
                        if (MediaMetadataCompat$1() != other.MediaMetadataCompat$1()) return false;
                        for (int i = 0; i < MediaMetadataCompat$1(); i++) {
                            if (!MediaBrowserCompat$CustomActionResultReceiver(i)
                                    .equals(other.MediaBrowserCompat$CustomActionResultReceiver(i))) {
                                return false;
                            }
                        }
                        return true;
                    case OBJECT:
                        // With sizes equal, each key of this value must map to an equal value in
                        // the other; a key missing from the other compares against whatever its
                        // key accessor returns.
                        if (MediaMetadataCompat$1() != other.MediaMetadataCompat$1()) return false;
                        for (String k : MediaBrowserCompat$ItemReceiver()) {
                            if (!MediaBrowserCompat$CustomActionResultReceiver(k)
                                    .equals(other.MediaBrowserCompat$CustomActionResultReceiver(k))) {
                                return false;
                            }
                        }
                        return true;
                }
                // Reached for BOOLEAN, so two distinct boolean instances are unequal even when
                // they hold the same value.
                return false;
            }
        }
        return false;
    }

    /**
     * Override of Object hash code.
     *
     * @return the object's hash code
     */
    @Override
    public int hashCode() {
        // Equal values get equal hashes, because each case reads the same data that the matching
        // equals case compares.
        switch (MediaBrowserCompat$SearchResultReceiver()) {
            case NULL:
                return 0;
            case BOOLEAN:
                return IconCompatParcelizer() ? 1 : 0;
            case NUMBER:
                return MediaBrowserCompat$MediaItem$1();
            case STRING:
                return MediaDescriptionCompat$1().hashCode();
            case ARRAY:
                int arrayHash = 0;
                // Iterates RatingCompat$1, so hashing an array also runs the reflective check
                // there; two elements give ha * 31 + hb.
                for (LDValue v: RatingCompat$1()) {
                    arrayHash = arrayHash * 31 + v.hashCode();
                }
                return arrayHash;
            case OBJECT:
                int objHash = 0;
                for (String k: MediaBrowserCompat$ItemReceiver()) {
                    // Each entry folds in its key and then its value: one entry gives k * 31 + v,
                    // and the result depends on the key iteration order.
                    objHash = (objHash * 31 + k.hashCode()) * 31
                            + MediaBrowserCompat$CustomActionResultReceiver(k).hashCode();
                }
                return objHash;
        }
        return 0;
    }

    // Package-private method for writing this value to a JSON writer
    abstract void IconCompatParcelizer(JsonOutput out) throws IOException;

    /**
     * Builds a string from packed char data: unpacks it with the XORed key, rewrites each
     * character from index 4 onward through a reflected method, and drops the first four
     * characters.
     */
    private static void IconCompatParcelizer(int seed, char[] data, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            char[] chars = CharDecodeState.unpack(MediaBrowserCompat$CustomActionResultReceiver
                    ^ 0x23866a01b5cf364dL, data, seed);
            // The first four characters are mixing material, so rewriting starts at index 4.
            state.position = 4;
            // The loop body never advances the position itself; it relies on the reflected step
            // method below to update state.position.
            while (state.position < chars.length) {
                state.offset = state.position - 4;
                int position = state.position;
                // Each character is XORed with one of the first four, chosen by position mod 4; at
                // position 6 that is chars[2].
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = MediaBrowserCompat$CustomActionResultReceiver;
                char charValue;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // Takes the mixed value, the offset from the start of the payload and the key,
                    // all as longs, and returns the rewritten character.
                    Object charMethod = DynamicLoader.methodCache.get(-1788090673);
                    if (charMethod == null) {
                        Class charClass = (Class) DynamicLoader.loadClass(3 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                Color.rgb(0, 0, 0) + 16777369);
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        Object[] charMethodName = new Object[1];
                        $$f(nameOffset, nameLength, (byte) nameLength, charMethodName);
                        charMethod = charClass.getMethod((String) charMethodName[0], long.class, long.class,
                                long.class);
                        DynamicLoader.methodCache.put(-1788090673, charMethod);
                    }
                    charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes back in place, so a later position mixes with its own original value
                // while the first four stay untouched.
                chars[position] = charValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    // The step method gets the state object twice and is expected to move
                    // state.position forward.
                    Object stepMethod = DynamicLoader.methodCache.get(-537256561);
                    if (stepMethod == null) {
                        int classSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                        char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class stepClass = (Class) DynamicLoader.loadClass(classSeed, classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 986);
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        Object[] stepMethodName = new Object[1];
                        $$f(nameOffset, nameLength, (byte) (nameLength + 1), stepMethodName);
                        stepMethod = stepClass.getMethod((String) stepMethodName[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-537256561, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four leading characters: ten unpacked chars give a six-character string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds length + 4 bytes: the first is seed + 73 and each next one adds the next $$a entry
     * minus 15, reading from offset + 5 onward.
     */
    private static void $$c(int offset, int seed, short length, Object[] out) {
        byte[] table = $$a;
        int value = seed + 73;
        int size = length + 4;
        int position = offset + 4;
        byte[] result = new byte[size];
        int index;
        if (table == null) {
            value = size + value - 15;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (++index == size) {
                // The hibyte constructor with 0 turns each byte into a char in 0 to 255, so a
                // negative byte such as -1 becomes 255.
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[position] - 15;
        }
    }

    private static void $$f(short offset, int length, byte seed, Object[] out) {
        // Builds length * 2 + 1 bytes; a length of 2 gives 5 bytes, the first being 118 - seed,
        // and each later byte subtracts the next $$d entry.
        int value = 118 - seed;
        int size = length * 2 + 1;
        byte[] table = $$d;
        int position = offset * 2 + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            value = last + -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            // Stops after writing the last byte, so a length of 0 produces one byte without
            // reading the table.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -table[position];
            position++;
            index = next;
        }
    }

    private static void IconCompatParcelizer(int length, byte offset, byte seed, Object[] out) {
        // Builds 16 - length * 3 bytes, so length must be at most 5: 5 gives 1 byte, while 6 would
        // give -2 and fail the allocation.
        int position = offset + 4;
        int size = 16 - length * 3;
        // The first byte is seed + 105; each later byte adds the next table entry plus 2, reading
        // from offset + 5 onward.
        int value = seed + 105;
        byte[] table = LDValue.read;
        byte[] result = new byte[size];
        int index;
        if (table == null) {
            value = size + value + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[position] + 2;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as unchecked at each call site, and the RuntimeException
        // return type lets callers write "throw sneakyThrow(th)" so the compiler sees the method
        // end.
        throw (T) thrown;
    }
}
