/*
 * Implements a List<String> backed by an ArrayList whose slots may hold Strings,
 * SamsungPayConfiguration$Companion values or byte arrays, converting them to String on get, set
 * and remove and to a Companion on write(int). Structural changes raise modCount for the fail-fast
 * iterators of AbstractList, while get and write may replace a slot with its converted form
 * without touching modCount. read() runs a reflective check: it reuses values and a timestamp kept
 * in static fields of a loaded class, reloads both when the timestamp is -1 or past its window,
 * compares two ints from the values and reports any mismatch, then returns an
 * UnmodifiableRawStringList. The private decode helpers turn static tables and keys into the names
 * those lookups use, so initKeys must run before the first read().
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * List of strings whose elements may be held as strings, {@link SamsungPayConfiguration$Companion} values or raw
 * bytes and are converted to strings when read.
 */
public final class TLSCertificatePinning extends AbstractList<String> implements RandomAccess, RawStringList {
    /**
     * keyA, keyB and keyC are set by initKeys and consumed by decodeString: keyA and keyB go to
     * reflected index helpers and are also XORed with a fixed mask to shift lengths and offsets,
     * and keyC is passed to the per-character step.
     */
    private static int keyA;
    /**
     * Byte table read by decodeString; when it is null, the parallel short table dataShorts
     * supplies lengths and characters instead, both read backwards from a computed index.
     */
    private static byte[] dataBytes;
    private static short[] dataShorts;
    private static int keyC;
    private static int keyB;
    /**
     * Delta table for decodeStringE, where each produced byte is the previous one plus the next
     * entry.
     */
    public static final byte[] encodedBytes = {};
    public static final int seedE;
    /**
     * Delta table for decodeStringD; read() also indexes it directly at fixed positions to seed
     * its name lookups.
     */
    public static final byte[] encodedA;
    public static final int seedB;
    /**
     * Delta table for decodeStringC; its entry 5 seeds the token lookups in read().
     */
    private static byte[] encodedB;
    public static final int seedC;
    /**
     * Shared read-only empty instance, built in the static block by running read() on a fresh
     * list.
     */
    public static final RawStringList EMPTY;
    /**
     * Holds each element as a String, a SamsungPayConfiguration$Companion or a byte[]; the readers
     * cast anything that is neither of the first two to byte[], so any other type fails with
     * ClassCastException when read.
     */
    private final List<Object> items;

    static {
        seedE = 166;
        encodedA = new byte[]{};
        seedB = 225;
        encodedB = new byte[]{};
        seedC = 66;
        // Must run before the next line, because read() calls decodeString, which reads keyA,
        // keyB, keyC and dataBytes; the tables above are assigned first for the same reason.
        initKeys();
        EMPTY = new TLSCertificatePinning().read();
    }

    /**
     * Inserts the String as is; raising modCount is what makes iterators from AbstractList fail
     * fast after a structural change.
     */
    @Override
    public final void add(int index, String element) {
        this.items.add(index, element);
        ++this.modCount;
    }

    @Override
    public final String set(int index, String element) {
        // Replacing an element is not a structural change, so modCount stays; the old element is
        // converted to a String only for the return value.
        return toStringValue(this.items.set(index, element));
    }

    public TLSCertificatePinning() {
        this.items = new ArrayList();
    }

    /**
     * Presizes the backing list to the source size; the addAll call reaches addAll(int,
     * Collection), which sees a RawStringList and copies its stored elements, so Companion and
     * byte[] entries are shared rather than converted.
     */
    public TLSCertificatePinning(RawStringList request) {
        this.items = new ArrayList(request.size());
        addAll((Collection) request);
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final boolean addAll(Collection<? extends String> arg9) {
        // Appends at the current end by delegating to the indexed overload.
        return this.addAll(this.size(), arg9);
    }

    @Override
    public final boolean addAll(int index, Collection<? extends String> list) {
        // Copy the stored elements as they are, without converting them to strings
        Collection<?> source = list instanceof RawStringList ? ((RawStringList) list).getUnderlyingElements() : list;

        // ArrayList.addAll shifts existing elements right from index and returns false only for an
        // empty source; modCount is raised in both cases.
        boolean result = this.items.addAll(index, source);
        ++this.modCount;
        return result;
    }

    @Override
    public final void clear() {
        // Clearing is structural, so modCount moves and any open iterator fails on its next step.
        this.items.clear();
        ++this.modCount;
    }

    /**
     * Stores a Companion unconverted; it becomes a String only when get or toStringValue reads it.
     */
    @Override
    public final void addRaw(SamsungPayConfiguration$Companion companion) {
        this.items.add(companion);
        ++this.modCount;
    }

    /**
     * Returns the element at position as a Companion: an existing Companion is returned as is, a
     * String goes through SamsungPayConfiguration$Companion.write and a byte[] through fromBytes.
     * The slot is replaced only when a new object was made, so a second call on the same position
     * returns the same instance without converting again; modCount is untouched because the size
     * does not change.
     */
    @Override
    public final SamsungPayConfiguration$Companion write(int position) {
        Object itemToReplace = this.items.get(position);
        SamsungPayConfiguration$Companion companion = (SamsungPayConfiguration$Companion) (itemToReplace instanceof SamsungPayConfiguration$Companion ? itemToReplace :
                (itemToReplace instanceof String ? SamsungPayConfiguration$Companion.write(((String) itemToReplace)) : SamsungPayConfiguration$Companion.fromBytes(((byte[]) itemToReplace))));
        if(companion!=itemToReplace) {
            this.items.set(position, companion);
        }

        return companion;
    }

    /**
     * Converts one element to a String without writing it back, for the values returned by set and
     * remove whose slot no longer holds them.
     */
    private static String toStringValue(Object item) {
        return item instanceof String ? (String) item : (item instanceof SamsungPayConfiguration$Companion ? ((SamsungPayConfiguration$Companion) item)
                .asString() : ServerException.read(((byte[]) item)));
    }

    /**
     * Returns a read-only live view of the stored elements so another list can copy them without
     * conversion, as addAll does; later changes to this list show through the view.
     */
    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Runs a reflective consistency check, refreshing the cached values when they are missing or stale, and
     * returns a read-only view of this list.
     */
    @Override
    public final RawStringList read() {
        // The labeled blocks steer the flow: leaving refresh reloads values and timestamp, leaving
        // loaded jumps to the comparison with cached values, and leaving check skips the
        // comparison and returns the wrapper.
        try {
            check: {
                Object[] values;
                loaded: {
                    refresh: {
                        try {
                            // Arguments here combine constants with platform queries on empty
                            // strings or zero sizes, such as TextUtils.getTrimmedLength(""), which
                            // returns 0; the class loaded here has the static timestamp field that
                            // the reload path writes, its name decoded from the same inputs there.
                            int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28;
                            char classKey = (char) (TextUtils.getTrimmedLength("") + 59452);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class holder = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 209);
                            byte nameStart = (byte) -encodedA[31];
                            byte nameIndex = (byte) encodedA[19];
                            Object[] fieldName = new Object[1];
                            decodeStringD(nameStart, nameIndex, (byte) nameIndex, fieldName);
                            // Static long holding the time of the last reload; a value of -1
                            // forces a reload.
                            long lastCheck = holder.getField((String) fieldName[0]).getLong(null);
                            if (lastCheck == -1L) {
                                break refresh;
                            }
                            // Cached values stay valid for 1998 units of the clock read below; for
                            // example a last check at 10000 gives a deadline of 11998, so a
                            // reading of 12000 reloads while 11000 reuses the cache.
                            long deadline = lastCheck + 1998L;
                            byte xorKey = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int start = Color.rgb(0, 0, 0) + 133224379;
                            short addend = (short) (77 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int seed = -1611189621
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            int lengthKey = -34 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] className = new Object[1];
                            decodeString(xorKey, start, addend, seed, lengthKey, className);
                            Class<?> timeClass = Class.forName((String) className[0]);
                            byte methodXorKey = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                            int methodStart = View.combineMeasuredStates(0, 0) + 116447184;
                            short methodAddend = (short) (114 - (byte) KeyEvent.getModifierMetaStateMask());
                            int methodSeed = -1611189618 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int methodLengthKey = -41 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] methodName = new Object[1];
                            decodeString(methodXorKey, methodStart, methodAddend, methodSeed, methodLengthKey, methodName);
                            // Calls the decoded static no-argument method, whose result must be a
                            // Long, and compares it with the deadline.
                            if (deadline < ((Long) timeClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any failure in this freshness probe surfaces as a RuntimeException
                            // with no cause or message.
                            throw new RuntimeException();
                        }
                        // The cache is fresh: the Object[] of values is read from another static
                        // field of the holder class and the reload is skipped.
                        Class holder = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 28,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 59452),
                                209 - TextUtils.lastIndexOf("", '0', 0));
                        byte[] encoded = encodedA;
                        byte nameStart = (byte) -encoded[51];
                        byte nameLength = (byte) -encoded[51];
                        Object[] fieldName = new Object[1];
                        decodeStringD(nameStart, (byte) (nameStart + 3), nameLength, fieldName);
                        values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break loaded;
                    }
                    // Reload path: a class and a static no-argument method are resolved by decoded
                    // names to obtain a Context.
                    byte xorKey = (byte) TextUtils.getOffsetAfter("", 0);
                    int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 116447198;
                    short addend = (short) (View.MeasureSpec.getMode(0) - 108);
                    int seed = -1611189623 - TextUtils.lastIndexOf("", '0');
                    int lengthKey = KeyEvent.normalizeMetaState(0) - 30;
                    Object[] className = new Object[1];
                    decodeString(xorKey, start, addend, seed, lengthKey, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    byte methodXorKey = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int methodStart = 116447223 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    short methodAddend = (short) (TextUtils.indexOf("", '0') + 121);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int methodSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1611189621;
                    int methodLengthKey = AndroidCharacter.getMirror('0') - 86;
                    Object[] methodName = new Object[1];
                    decodeString(methodXorKey, methodStart, methodAddend, methodSeed, methodLengthKey, methodName);
                    Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        // Narrowed to the application context; when no context is available the
                        // check is skipped and read() still returns the wrapper.
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break check;
                    }
                    int token;
                    try {
                        // Passes this list to a static method found by decoded class and method
                        // names; its Integer result becomes the token handed to the loader below.
                        Object[] tokenArgs = {this};
                        byte classStart = (byte) (encodedB[5] + 1);
                        byte classOffset = (byte) classStart;
                        Object[] tokenClassName = new Object[1];
                        decodeStringC(classStart, classOffset, (byte) classOffset, tokenClassName);
                        Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                        byte tokenMethodStart = (byte) -encodedB[5];
                        byte tokenMethodOffset = (byte) tokenMethodStart;
                        Object[] tokenMethodName = new Object[1];
                        decodeStringC(tokenMethodStart, tokenMethodOffset, (byte) (tokenMethodOffset - 1), tokenMethodName);
                        token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, tokenArgs);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets the target's own
                        // exception propagate, and the same unwrapping follows each reflective
                        // call below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object handle;
                    try {
                        // Builds a handle through a single-int constructor; the same constant is
                        // sent as the first argument of the mismatch report.
                        Object[] constructorArgs = {97162366};
                        // Resolved members are cached in ReflectionCache.cache under fixed keys,
                        // so the class lookup and getDeclaredConstructor run only on a cache miss.
                        Object constructor = ReflectionCache.cache.get(500838670);
                        if (constructor == null) {
                            int classIndex = TextUtils.indexOf("", "") + 18;
                            float length = PointF.length(0.0F, 0.0F);
                            constructor = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    Drawable.resolveOpacity(0, 0) + 192)).getDeclaredConstructor(int.class);
                            ReflectionCache.cache.put(500838670, constructor);
                        }
                        handle = ((Constructor) constructor).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] loadArgs = new Object[4];
                        loadArgs[3] = handle;
                        loadArgs[2] = 0;
                        loadArgs[1] = token;
                        // Arguments in parameter order are the context, the token, 0 and the
                        // handle, matching the signature resolved below.
                        loadArgs[0] = context;
                        Object method = ReflectionCache.cache.get(-1662757040);
                        if (method == null) {
                            Class loader = (Class) ReflectionCache.loadClass(76 - AndroidCharacter.getMirror('0'),
                                    (char) (59452 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    209 - TextUtils.indexOf("", '0', 0));
                            byte loadNameStart = (byte) encodedA[19];
                            Object[] loadMethodName = new Object[1];
                            decodeStringD(loadNameStart, (byte) (loadNameStart | 0x2f), (byte) 25, loadMethodName);
                            method = loader.getMethod((String) loadMethodName[0], Context.class, int.class, int.class,
                                    (Class) ReflectionCache.loadClass(49
                                    - ExpandableListView.getPackedPositionType(0L),
                                    (char) ((android.os.Process.myTid() >> 22) + 47687), 385 - Color.alpha(0)));
                            ReflectionCache.cache.put(-1662757040, method);
                        }
                        // The static loader returns the Object[] whose first two entries are
                        // compared after the reload.
                        values = (Object[]) ((Method) method).invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 28,
                            (char) (View.resolveSize(0, 0) + 59452), 210 - View.getDefaultSize(0, 0));
                    byte[] encoded = encodedA;
                    byte nameStart = (byte) -encoded[51];
                    byte nameLength = (byte) -encoded[51];
                    Object[] fieldName = new Object[1];
                    decodeStringD(nameStart, (byte) (nameStart + 3), nameLength, fieldName);
                    // Stores the fresh values in the field the fresh-cache path reads, since its
                    // name is decoded from the same inputs as there.
                    holder.getField((String) fieldName[0]).set(null, values);
                    long now;
                    try {
                        byte timeXorKey = (byte) View.combineMeasuredStates(0, 0);
                        int timeStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 116447163;
                        short timeAddend = (short) (77 - View.resolveSize(0, 0));
                        int timeSeed = -1611189622 - (ViewConfiguration.getTouchSlop() >> 8);
                        int timeLengthKey = View.resolveSize(0, 0) - 34;
                        Object[] timeClassName = new Object[1];
                        decodeString(timeXorKey, timeStart, timeAddend, timeSeed, timeLengthKey, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        byte nowXorKey = (byte) TextUtils.getOffsetBefore("", 0);
                        int nowStart = (ViewConfiguration.getWindowTouchSlop() >> 8) + 116447184;
                        short nowAddend = (short) (ImageFormat.getBitsPerPixel(0) + 116);
                        int nowSeed = -1611189618 - View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nowLengthKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 42;
                        Object[] nowMethodName = new Object[1];
                        decodeString(nowXorKey, nowStart, nowAddend, nowSeed, nowLengthKey, nowMethodName);
                        now = ((Long) timeClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Class timeHolder = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                            + 28, (char) (59452 - Gravity.getAbsoluteGravity(0, 0)),
                            209 - ExpandableListView.getPackedPositionChild(0L));
                    byte[] encodedNames = encodedA;
                    byte timeNameStart = (byte) -encodedNames[31];
                    byte timeNameIndex = (byte) encodedNames[19];
                    Object[] timeFieldName = new Object[1];
                    decodeStringD(timeNameStart, timeNameIndex, (byte) timeNameIndex, timeFieldName);
                    // The timestamp is taken after the values are stored and written to the field
                    // the freshness probe reads, so calls within the next 1998 units take the
                    // fresh-cache path.
                    timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
                }
                // values[0] and values[1] must each be a non-empty int[]; only their first entries
                // are compared.
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    // On a mismatch a MismatchReport built from both numbers is handed to
                    // ReportDispatcher and then sent on through reflection.
                    MismatchReport report = new MismatchReport(actual, expected, 2);
                    ReportDispatcher.read(report);
                    // Takes the high 32 bits of the report value as unsigned and sets bit 33; for
                    // example 0xFFFFFFFF00000000 shifts to -1, the mask turns that into 0xFFFFFFFF
                    // and the result is 0x2FFFFFFFF.
                    long code = report.getValue() >> 32 & 0xffffffffL | 0x200000000L;
                    Object receiver;
                    try {
                        Object method = ReflectionCache.cache.get(132409889);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 17, (char) View.getDefaultSize(0, 0),
                                    1239 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.cache.put(132409889, method);
                        }
                        // A static no-argument method supplies the receiver on which the report is
                        // sent.
                        receiver = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.write;
                    try {
                        Object[] sendArgs = new Object[4];
                        sendArgs[3] = null;
                        sendArgs[2] = details;
                        sendArgs[1] = code;
                        // Arguments are the constant given to the handle constructor, the derived
                        // code, the report's detail list and a null String.
                        sendArgs[0] = 97162366;
                        Object method = ReflectionCache.cache.get(1767713083);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 15,
                                    (char) (android.os.Process.getGidForName("") + 1),
                                    1225 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ReflectionCache.cache.put(1767713083, method);
                        }
                        ((Method) method).invoke(receiver, sendArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached on every path that does not throw, including the skipped check, so callers
            // always get a read-only wrapper of this list.
            return new UnmodifiableRawStringList(this);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // value, and checked throwables from the reflective calls leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String get(int position) {
        // Strings are returned directly; the other forms are converted on each read unless the
        // result can be stored back.
        Object object51 = this.items.get(position);
        if(object51 instanceof String) {
            return (String)object51;
        }

        if(object51 instanceof SamsungPayConfiguration$Companion) {
            SamsungPayConfiguration$Companion companion = (SamsungPayConfiguration$Companion) object51;
            String result = companion.asString();
            // Cache the converted string when the conversion is lossless
            if(companion.isValidText()) {
                // Replacing the slot is not structural, so modCount stays and open iterators
                // remain valid.
                this.items.set(position, result);
            }

            return result;
        } else {

            // Anything that is neither a String nor a Companion is taken as a byte[] and decoded
            // by ServerException.read.
            byte[] object = (byte[]) object51;
            String result = ServerException.read(object);
            // When the bytes are not valid text the raw bytes stay stored, so
            // getUnderlyingElements and write still see the originals, at the cost of decoding
            // again on each get.
            if(ServerException.isValidText(object)) {
                this.items.set(position, result);
            }

            return result;
        }
    }

    @Override
    public final String remove(int index) {
        // Removal is structural; the removed element is converted only for the return value.
        Object removedObject = this.items.remove(index);
        ++this.modCount;
        return toStringValue(removedObject);
    }

    // Decodes an obfuscated string from the key-protected data tables
    private static void decodeString(byte xorKey, int start, short addend, int seed, int lengthKey, Object[] out) {
        try {
            // DecoderState carries the backwards read index (write), the current and previous
            // characters and the count of characters emitted.
            DecoderState state = new DecoderState();
            StringBuilder stringBuilder = new StringBuilder();
            int firstKey = keyA;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = firstKey;
                args[0] = lengthKey;
                Object method = ReflectionCache.cache.get(-1540464853);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(-16777213 - Color.rgb(0, 0, 0),
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 91 - ImageFormat.getBitsPerPixel(0));
                    byte nameStart = (byte) -1;
                    byte nameSeed = (byte) (nameStart + 1);
                    Object[] name = new Object[1];
                    decodeStringE(nameStart, nameSeed, (byte) nameSeed, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-1540464853, method);
                }
                // The length comes from a static (int, int) method applied to lengthKey and keyA;
                // a result of -1 makes the tables supply the length and adds 1 to the start index.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int extra;
            if (length == -1) {
                extra = 1;
            } else {
                extra = 0;
            }
            // In table mode the length is a byte from dataBytes, or a short from dataShorts when
            // dataBytes is null, adjusted by keyA.
            if (extra != 0) {
                byte[] data = dataBytes;
                if (data != null) {
                    int count = data.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        byte raw = data[j];
                        byte converted;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.cache.get(-1269695437);
                            if (method == null) {
                                int classIndex = ExpandableListView.getPackedPositionChild(0L) + 16;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        603 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte nameStart = (byte) -1;
                                byte nameSeed = (byte) -nameStart;
                                Object[] name = new Object[1];
                                decodeStringE(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-1269695437, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[j] = converted;
                    }
                    data = decoded;
                }
                if (data != null) {
                    byte[] original = dataBytes;
                    int secondKey = keyB;
                    int offset;
                    try {
                        Object[] args = new Object[2];
                        args[1] = secondKey;
                        args[0] = start;
                        // Uses the same cache key as the length lookup above, so after first use
                        // this reuses that Method; here it maps start and keyB to the table
                        // offset.
                        Object method = ReflectionCache.cache.get(-1540464853);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(3 - KeyEvent.normalizeMetaState(0),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    92 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameStart = (byte) -1;
                            byte nameSeed = (byte) (nameStart + 1);
                            Object[] name = new Object[1];
                            decodeStringE(nameStart, nameSeed, (byte) nameSeed, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.cache.put(-1540464853, method);
                        }
                        offset = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // (int)(x ^ 0xf6fc538dc51648e7L) keeps the low 32 bits, so for an int key it
                    // equals key ^ 0xc51648e7, and after a (byte) cast only the low mask byte 0xe7
                    // remains; the length is the masked entry plus the masked keyA, truncated to a
                    // byte here or a short below.
                    length = (byte) ((byte) (int) (original[offset] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyA ^ 0xf6fc538dc51648e7L));
                } else {
                    length = (short) ((short) (int) (dataShorts[start
                            + (int) (keyB ^ 0xf6fc538dc51648e7L)] ^ 0xf6fc538dc51648e7L)
                            + (int) (keyA ^ 0xf6fc538dc51648e7L));
                }
            }
            // A length of zero or less emits nothing, so out receives an empty string.
            if (length > 0) {
                // The read index starts at the far end of the run and moves down; for start 10,
                // length 5 and extra 0 it is 13 plus the masked keyB.
                state.write = start + length - 2 + (int) (keyB ^ 0xf6fc538dc51648e7L) + extra;
                int thirdKey = keyC;
                Object target;
                try {
                    Object[] args = new Object[4];
                    args[3] = stringBuilder;
                    args[2] = thirdKey;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(337893882);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(18
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (32306 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                1760 - View.MeasureSpec.getMode(0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(337893882, method);
                    }
                    // A reflected four-argument static method receives the state, seed, keyC and
                    // the builder; its result is cast to StringBuilder and given state.current as
                    // the first character.
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                byte[] data = dataBytes;
                if (data != null) {
                    int count = data.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        decoded[j] = (byte) (int) (data[j] ^ 0xf6fc538dc51648e7L);
                    }
                    data = decoded;
                }
                // Byte mode applies whenever dataBytes is non-null; otherwise each character comes
                // from dataShorts.
                boolean useBytes = data != null;
                state.count = 1;
                while (state.count < length) {
                    if (useBytes) {
                        byte value = (byte) (int) (dataBytes[state.write--] ^ 0xf6fc538dc51648e7L);
                        // Each character is the previous one plus the masked entry shifted by
                        // addend and XORed with xorKey; for example previous 100, entry 4, addend
                        // 3 and xorKey 0 give 107.
                        state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (dataShorts[state.write--] ^ 0xf6fc538dc51648e7L);
                        state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                    }
                    stringBuilder.append(state.current);
                    state.previous = state.current;
                    // Counting starts at 1 because the first character came from the reflected
                    // step, so exactly length characters are emitted.
                    state.count++;
                }
            }
            out[0] = stringBuilder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the running sums of encodedA
    private static void decodeStringD(int valueSeed, short indexSeed, byte lengthSeed, Object[] out) {
        // The length is 45 minus lengthSeed and the first byte is valueSeed plus 73; each later
        // byte subtracts the next entry of encodedA and 15, reading from indexSeed plus 4 upward.
        // For valueSeed 0 and entries -20 then 5 the bytes are 73, 78 and 58.
        int length = 45 - lengthSeed;
        byte[] source = encodedA;
        int value = valueSeed + 73;
        int index = indexSeed + 4;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            int next = index;
            next++;
            value = index + -length - 15;
            position = 0;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            // The check follows the store, so the loop writes exactly length bytes and reads
            // length minus 1 table entries.
            if (next == length) {
                // new String(bytes, 0) is the hibyte constructor: each byte becomes a char with a
                // zero high byte, that is, its value masked to 0 through 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            position = next;
            value = value + -delta - 15;
        }
    }

    // Builds a string from the running sums of encodedBytes
    private static void decodeStringE(short indexSeed, int valueSeed, short lengthSeed, Object[] out) {
        // The index is raised before each table read, so the first entry read is at indexSeed plus
        // 5; the length is 3 times lengthSeed plus 1 and the first byte is 7 times valueSeed plus
        // 104, each later byte adding the next entry, so lengthSeed 1 and valueSeed 1 give 4 bytes
        // starting at 111.
        int index = indexSeed + 4;
        int value = valueSeed * 7 + 104;
        byte[] source = encodedBytes;
        int length = lengthSeed * 3 + 1;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = source[index] + value;
            position = next;
        }
    }

    /**
     * Sets the keys and the byte table that decodeString reads; the static block runs it before
     * the first read() call.
     */
    static void initKeys() {
        keyB = 1008296098;
        keyA = -988395297;
        keyC = -1524726480;
        dataBytes = new byte[]{};
    }

    // Builds a string from the running sums of encodedB
    private static void decodeStringC(int indexSeed, byte valueSeed, short lengthSeed, Object[] out) {
        // The first byte is 106 minus valueSeed and the length is 4 times lengthSeed plus 16; the
        // index starts at 18 minus 15 times indexSeed and rises before each read, and each step
        // adds the entry plus 2. For valueSeed 0, indexSeed 0 and entries 1 and -3 at index 19 the
        // bytes begin 106, 109, 108.
        int value = 106 - valueSeed;
        int length = lengthSeed * 4 + 16;
        int index = 18 - indexSeed * 15;
        byte[] source = encodedB;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            position = 0;
            value = value + index + 2;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position = next;
            value = value + delta + 2;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unwrapped; the RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
