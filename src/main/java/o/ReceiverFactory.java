/*
 * Maintains a shared state array kept in static fields of a class loaded through ReflectionHelper,
 * and reports when two int slots in that state disagree. DefaultReceiver.write reuses the stored
 * state while its recorded time is set and recent enough. Otherwise it rebuilds the state from an
 * application Context and stores the state and a new time back into those fields. On a mismatch it
 * builds a MismatchRecord and hands it to reflected reporting helpers, then returns its byte
 * array. Class, method and field names are rebuilt at run time by the private decoders, and
 * looked-up Method objects are kept in ReflectionHelper.methodCache under fixed int keys so later
 * calls reuse them.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public interface ReceiverFactory extends BaseFactory {
    ReceiverBase read(ReceiverRequest request);

    ReceiverBase write(ReceiverClient client);

    /**
     * The tag passed to the public constructor is not stored; it only gives subclasses outside
     * this interface an accessible constructor, since the no-argument one is private.
     */
    abstract class ReceiverBase {
        private ReceiverBase() {
        }

        public ReceiverBase(byte tag) {
            this();
        }

        /**
         * Pairs a Kind with an optional byte array; the public constructor always leaves the array
         * null.
         */
        public static final class KindReceiver extends ReceiverBase {
            public final Kind kind;
            private final byte[] bytes;

            public KindReceiver(Kind kind) {
                this(kind, null);
            }

            private KindReceiver(Kind kind, byte[] bytes) {
                super((byte) 0);
                this.kind = kind;
                this.bytes = bytes;
            }
        }

        /**
         * Each static table feeds exactly one decoder: tableA feeds decodeStringC, tableD feeds
         * decodeStringF, tableG feeds decodeStringI and tableR feeds decodeStringD. write also
         * reads single entries of these tables to build the decoder arguments.
         */
        public static final class DefaultReceiver extends ReceiverBase {
            /**
             * Passed as the second int argument to the per-character helper in read, so every
             * character decoded there uses this same key.
             */
            private static int seedW;
            /**
             * write returns this array as it is on every path that returns normally; write itself
             * never assigns it.
             */
            private byte[] result;
            private static byte[] tableR;
            public static final byte[] tableG = {};
            public static final int seedB;
            public static final int seedH;
            public static final byte[] tableD;
            public static final int seedE;
            public static final byte[] tableA;
            public static final int seedM;

            static {
                seedH = 119;
                tableD = new byte[]{};
                seedE = 147;
                tableA = new byte[]{};
                seedB = 65;
                tableR = new byte[]{};
                seedM = 158;
                seedW = -1338005744;
            }

            /**
             * Refreshes the shared state when its timestamp has expired, reports a mismatch
             * between the two stored values and returns the cached bytes.
             */
            public final byte[] write() {
                // The outer try lets reflection's checked exceptions and every unwrapped cause
                // leave through sneakyThrow unchanged, without a throws clause.
                try {
                    Object[] state;
                    // Both labelled blocks end with state assigned. Leaving stale through break
                    // takes the rebuild path below it. Reaching the end of stale's body reads the
                    // stored state and breaks out of ready, skipping the rebuild.
                    ready: {
                        stale: {
                            try {
                                int holderIndex = View.getDefaultSize(0, 0) + 16;
                                char holderKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39491);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class holderClass = (Class) ReflectionHelper.loadClass(holderIndex, holderKey,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 155);
                                byte nameSeed = (byte) tableA[13];
                                byte nameOffset = (byte) tableA[19];
                                Object[] timestampField = new Object[1];
                                decodeStringC(nameSeed, nameOffset, (byte) nameOffset, timestampField);
                                // The timestamp field name uses tableA entries 13 then 19. The
                                // state field name uses the same entries swapped, so two different
                                // names come out of one table.
                                long timestamp = holderClass.getField((String) timestampField[0]).getLong(null);
                                // -1 marks a timestamp that has never been recorded, which forces
                                // a rebuild.
                                if (timestamp == -1L) {
                                    break stale;
                                }
                                // The stored state counts as fresh for 1856 clock units after it
                                // was recorded. Example: timestamp 10000 gives expiry 11856; a
                                // clock of 11000 keeps the stored state and 12000 rebuilds it.
                                long expiry = timestamp + 1856L;
                                int classRotation = 8 - TextUtils.indexOf("", "", 0, 0);
                                char[] classChars = {};
                                int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 22;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classOffset = 217 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                Object[] className = new Object[1];
                                read(classRotation, classChars, classLength, false, classOffset, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int methodRotation = TextUtils.getOffsetAfter("", 0) + 15;
                                char[] methodChars = {};
                                int methodLength = ImageFormat.getBitsPerPixel(0) + 16;
                                int methodOffset = AndroidCharacter.getMirror('0') + 172;
                                Object[] methodName = new Object[1];
                                read(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                                // The clock comes from the same kind of decoded no-argument static
                                // method that supplies the time stored after a rebuild, so both
                                // sides of this comparison use one unit.
                                if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                    break stale;
                                }
                            } catch (Exception e) {
                                // Any failure while reading the timestamp or the clock becomes a
                                // bare RuntimeException with no message and no cause.
                                throw new RuntimeException();
                            }
                            Class holderClass = (Class) ReflectionHelper.loadClass(16 - Color.alpha(0),
                                    (char) (TextUtils.lastIndexOf("", '0') + 39492),
                                    AndroidCharacter.getMirror('0') + 108);
                            byte[] table = tableA;
                            byte nameSeed = (byte) table[19];
                            byte nameOffset = (byte) table[13];
                            Object[] stateField = new Object[1];
                            decodeStringC(nameSeed, nameOffset, (byte) nameOffset, stateField);
                            // This is the field the rebuild path writes, so within the interval
                            // the array built earlier is reused as it is.
                            state = (Object[]) holderClass.getField((String) stateField[0]).get(null);
                            break ready;
                        }
                        // Rebuild path: a decoded class name and a decoded no-argument static
                        // getter (both decoded with reverse set) supply a Context, which is then
                        // swapped for its application Context.
                        int contextRotation = 10 - ExpandableListView.getPackedPositionChild(0L);
                        char[] contextChars = {};
                        int contextLength = TextUtils.indexOf("", '0') + 27;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int contextOffset = 216 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] contextClassName = new Object[1];
                        read(contextRotation, contextChars, contextLength, true, contextOffset, contextClassName);
                        Class<?> contextSource = Class.forName((String) contextClassName[0]);
                        int getterRotation = Color.green(0) + 15;
                        char[] getterChars = {};
                        int getterLength = 18 - KeyEvent.keyCodeFromString("");
                        int getterOffset = ImageFormat.getBitsPerPixel(0) + 224;
                        Object[] getterName = new Object[1];
                        read(getterRotation, getterChars, getterLength, true, getterOffset, getterName);
                        Context context = (Context) contextSource.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                        if (context != null) {
                            context = context.getApplicationContext();
                        }
                        if (context == null) {
                            // Without a Context nothing is rebuilt, compared or timestamped, so
                            // the next call tries the rebuild again.
                            return result;
                        }
                        int instanceValue;
                        try {
                            // The receiver itself is the only argument, so the reflected helper
                            // derives the int from this instance.
                            Object[] args = {this};
                            byte helperSeed = (byte) tableR[32];
                            byte helperLength = (byte) tableR[7];
                            Object[] helperName = new Object[1];
                            decodeStringD(36, helperSeed, helperLength, helperName);
                            Class<?> helperClass = Class.forName((String) helperName[0]);
                            byte methodOffset = (byte) (tableR[35] - 1);
                            byte methodSeed = (byte) (seedM & 0x28);
                            byte methodLength = (byte) tableR[7];
                            Object[] methodName = new Object[1];
                            decodeStringD(methodOffset, methodSeed, methodLength, methodName);
                            instanceValue = (Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            // Arguments are Context, the helper's int, then 0, matching the
                            // parameter types assembled below: a decoded class, int, int.
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = instanceValue;
                            args[0] = context;
                            byte builderSeed = (byte) tableD[12];
                            byte builderLength = (byte) tableD[12];
                            Object[] builderName = new Object[1];
                            decodeStringF(builderSeed, (byte) (builderSeed - 1), builderLength, builderName);
                            Class<?> builderClass = Class.forName((String) builderName[0]);
                            byte methodSeed = (byte) (tableD[12] - 1);
                            byte methodOffset = (byte) tableD[12];
                            Object[] methodName = new Object[1];
                            decodeStringF(methodSeed, methodOffset, (byte) (methodOffset - 1), methodName);
                            String builderMethod = (String) methodName[0];
                            Class[] parameterTypes = new Class[3];
                            byte typeOffset = (byte) tableR[9];
                            byte typeSeed = (byte) tableR[25];
                            Object[] typeName = new Object[1];
                            decodeStringD(typeOffset, typeSeed, (byte) typeSeed, typeName);
                            parameterTypes[0] = Class.forName((String) typeName[0]);
                            parameterTypes[1] = int.class;
                            parameterTypes[2] = int.class;
                            // The builder's return value becomes the new state; the comparison
                            // below expects int arrays in its first two slots.
                            state = (Object[]) builderClass.getMethod(builderMethod, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int holderIndex = ImageFormat.getBitsPerPixel(0) + 17;
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holderClass = (Class) ReflectionHelper.loadClass(holderIndex,
                                (char) (39491 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 157);
                        byte[] table = tableA;
                        byte nameSeed = (byte) table[19];
                        byte nameOffset = (byte) table[13];
                        Object[] stateField = new Object[1];
                        decodeStringC(nameSeed, nameOffset, (byte) nameOffset, stateField);
                        // Stored under the same decoded field name the fresh path reads, so the
                        // next call within the interval reuses this array.
                        holderClass.getField((String) stateField[0]).set(null, state);
                        // The rebuild time is read from the same kind of decoded static clock
                        // method that the freshness check compares against.
                        long now;
                        try {
                            int clockRotation = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char[] clockChars = {};
                            int clockLength = View.MeasureSpec.getMode(0) + 22;
                            int clockOffset = 216 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] clockName = new Object[1];
                            read(clockRotation, clockChars, clockLength, false, clockOffset, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            int nowRotation = TextUtils.getTrimmedLength("") + 15;
                            char[] nowChars = {};
                            int nowLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
                            int nowOffset = 220 - ExpandableListView.getPackedPositionType(0L);
                            Object[] nowName = new Object[1];
                            read(nowRotation, nowChars, nowLength, false, nowOffset, nowName);
                            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Boxed because Field.set takes an Object; reflection unboxes a Long when
                        // the target field is a primitive long, which the getLong read above
                        // requires.
                        Long timestamp = now;
                        float volume = AudioTrack.getMinVolume();
                        Class timestampHolder = (Class) ReflectionHelper.loadClass(16
                                - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1),
                                (char) (39491 - View.MeasureSpec.getMode(0)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 156);
                        byte[] names = tableA;
                        byte timestampSeed = (byte) names[13];
                        byte timestampOffset = (byte) names[19];
                        Object[] timestampField = new Object[1];
                        decodeStringC(timestampSeed, timestampOffset, (byte) timestampOffset, timestampField);
                        // The time is written only after the state field has been set, so a
                        // recorded time never precedes the state it describes.
                        timestampHolder.getField((String) timestampField[0]).set(null, timestamp);
                    }
                    // Only element 0 of each array is compared; state[0] and state[1] must be
                    // non-empty int arrays, or the casts or indexing throw.
                    int current = ((int[]) state[1])[0];
                    int stored = ((int[]) state[0])[0];
                    if (stored != current) {
                        List values = new ArrayList<>();
                        Object first;
                        try {
                            // Wrapping state in a one-element array makes it the single Object[]
                            // parameter; passing state directly would spread its elements as
                            // separate arguments.
                            Object[] args = {state};
                            // On a cache miss the class is loaded, the method is found by name and
                            // parameter types, and the result is cached under this key, so later
                            // mismatches skip the lookup.
                            Object method = ReflectionHelper.methodCache.get(1538439081);
                            if (method == null) {
                                method = ((Class) ReflectionHelper.loadClass(17
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (59012 - ExpandableListView.getPackedPositionGroup(0L)),
                                        1194 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("RemoteActionCompatParcelizer", Object[].class);
                                ReflectionHelper.methodCache.put(1538439081, method);
                            }
                            first = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values.add(first);
                        Object second;
                        try {
                            Object[] args = {state};
                            Object method = ReflectionHelper.methodCache.get(-1074869579);
                            if (method == null) {
                                method = ((Class) ReflectionHelper.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 17, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59012),
                                        TextUtils.getTrimmedLength("") + 1195)).getMethod("write", Object[].class);
                                ReflectionHelper.methodCache.put(-1074869579, method);
                            }
                            second = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values.add(second);
                        // The record carries the stored value, the current value, the constant 8
                        // and the two helper results, in that order.
                        MismatchRecord record = new MismatchRecord(stored, current, 8, values);
                        MismatchReporter.read(record);
                        // Shift binds before the mask and the mask before the OR, so this keeps
                        // the upper 32 bits of the packed value as an unsigned number and sets bit
                        // 34. Example: 0xFFFFFFFF00000000 shifts to -1, masks to 0xFFFFFFFF, and
                        // becomes 0x4FFFFFFFF.
                        long packed = record.getPackedValue() >> 32 & 0xffffffffL | 0x400000000L;
                        Object reporter;
                        try {
                            Object method = ReflectionHelper.methodCache.get(132409889);
                            if (method == null) {
                                int classIndex = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionHelper.loadClass(classIndex,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        1238 - MotionEvent.axisFromString(""))).getMethod("IconCompatParcelizer", null);
                                ReflectionHelper.methodCache.put(132409889, method);
                            }
                            // A no-argument static method supplies the object that receives the
                            // report call below.
                            reporter = ((Method) method).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        List<String> entries = record.entries;
                        // The report is an instance call on that object with four arguments: a
                        // fixed int, the packed long, the record's entry list and a null String.
                        try {
                            Object[] args = new Object[4];
                            args[3] = null;
                            args[2] = entries;
                            args[1] = packed;
                            args[0] = 1805232583;
                            Object method = ReflectionHelper.methodCache.get(1767713083);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionHelper.loadClass(14
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) View.getDefaultSize(0, 0),
                                        1225 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                                        long.class, List.class, String.class);
                                ReflectionHelper.methodCache.put(1767713083, method);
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
                    // Matching and mismatching states both end here with the same array; a report
                    // changes nothing that is returned.
                    return result;
                } catch (Throwable failure) {
                    // sneakyThrow throws on its own, so this throw statement never completes; it
                    // only tells the compiler the path ends.
                    throw sneakyThrow(failure);
                }
            }

            /**
             * Decodes a char table into a string through reflected helpers, optionally
             * rotating it and reversing it.
             */
            private static void read(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] out) {
                try {
                    // DecodeState carries the loop index, the current input char and the rotation.
                    // The loop never increments state.index itself; it relies on the reflected
                    // helper, which receives the state object, to advance it, or the loop would
                    // not end.
                    DecodeState state = new DecodeState();
                    // length must not exceed encoded.length, because each position reads
                    // encoded[state.index] before any other step.
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        state.current = encoded[state.index];
                        // Each input char is first shifted by offset, for example 10 plus 216
                        // gives 226. The per-character helper then maps it with seedW into the
                        // final char, so the shifted value is only an intermediate.
                        decoded[state.index] = (char) (offset
                                + state.current);
                        int position = state.index;
                        char character = decoded[position];
                        int key = seedW;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) character;
                            Object method = ReflectionHelper.methodCache.get(-1881260370);
                            if (method == null) {
                                method = ((Class) ReflectionHelper.loadClass(20 - View.resolveSize(0, 0),
                                        (char) (21272 - android.os.Process.getGidForName("")),
                                        1978 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", int.class, int.class);
                                ReflectionHelper.methodCache.put(-1881260370, method);
                            }
                            // The helper returns a Character, which is unboxed into the output
                            // array.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionHelper.methodCache.get(-1564001540);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                        + 4, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        TextUtils.indexOf("", "") + 966);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] methodName = new Object[1];
                                decodeStringI(nameSeed, nameOffset, (byte) nameOffset, methodName);
                                method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1564001540, method);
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
                    // Rotates left by rotation places, so rotation must lie between 1 and length
                    // or arraycopy throws. Example with length 5: "abcde" and rotation 2 copy "ab"
                    // to the end and "cde" to the front, giving "cdeab".
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc". As in the first
                    // loop, only the helper advances state.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = decoded[length
                                    - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(-1564001540);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 3, (char) View.resolveSizeAndState(0, 0, 0),
                                            965 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] methodName = new Object[1];
                                    decodeStringI(nameSeed, nameOffset, (byte) nameOffset, methodName);
                                    method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(-1564001540, method);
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
                        decoded = reversed;
                    }
                    // out is a one-element holder, and every caller casts out[0] back to String.
                    out[0] = new String(decoded);
                } catch (Throwable failure) {
                    throw sneakyThrow(failure);
                }
            }

            /**
             * Builds length * 17 + 28 bytes. The first byte is seed * 5 + 77, and each later one
             * adds the next tableA entry minus 15, starting at index 48 - offset * 44. Example:
             * length 0 and offset 1 give 28 bytes read from entries 4 to 30.
             */
            private static void decodeStringC(short seed, int offset, short length, Object[] out) {
                int value = seed * 5 + 77;
                int position = 48 - offset * 44;
                int size = length * 17 + 28;
                byte[] table = tableA;
                byte[] bytes = new byte[size];
                int index;
                if (table == null) {
                    position++;
                    value = size + value - 15;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    // The end check comes before the table read, so n bytes consume n - 1 table
                    // entries.
                    if (next == size) {
                        // The hibyte form of the String constructor with 0 turns each byte into a
                        // char from 0 to 255, taking the byte as unsigned rather than decoding it
                        // as a charset.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[position];
                    position++;
                    value = value + delta - 15;
                    index = next;
                }
            }

            /**
             * Builds 28 - length * 5 bytes, so length must be 5 or less or the array size is
             * negative. The first byte is seed * 29 + 82, and each later one subtracts the next
             * tableD entry and 10, starting at index 31 - offset * 27. Example: length 2 gives 18
             * bytes and reads 17 entries.
             */
            private static void decodeStringF(int seed, int offset, short length, Object[] out) {
                int position = 31 - offset * 27;
                int size = 28 - length * 5;
                byte[] table = tableD;
                int value = seed * 29 + 82;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int index;
                if (table == null) {
                    value = position + -value - 10;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    // Only the low 8 bits of the running int are stored; value itself keeps
                    // growing without wrapping between steps.
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[position];
                    index++;
                    value = value + -delta - 10;
                    position++;
                }
            }

            /**
             * Builds 1 - length * 3 bytes, so length must be 0 or negative: 0 gives one byte and
             * -1 gives four. The first byte is seed * 2 + 107, and each later one subtracts the
             * next tableG entry, starting at index offset * 3 + 4. A single-byte result reads no
             * table entry.
             */
            private static void decodeStringI(int length, byte seed, int offset, Object[] out) {
                int size = 1 - length * 3;
                byte[] table = tableG;
                int position = offset * 3 + 4;
                int value = seed * 2 + 107;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int index;
                if (table == null) {
                    value = position + -last;
                    index = 0;
                    position++;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += -table[position];
                    index = next;
                    position++;
                }
            }

            /**
             * Builds 23 - length * 7 bytes, which is 23, 16, 9 or 2 for length 0 to 3; larger
             * lengths give a negative size and throw. The first byte is seed + 97, and each later
             * one adds the next tableR entry minus 4.
             */
            private static void decodeStringD(int offset, byte seed, byte length, Object[] out) {
                int value = seed + 97;
                byte[] table = tableR;
                int position = offset + 4;
                int size = 23 - length * 7;
                byte[] bytes = new byte[size];
                // index starts at -1 and is incremented before each store, so the first byte lands
                // at 0.
                int index = -1;
                int last = size - 1;
                if (table == null) {
                    value = value + last - 4;
                    index = -1;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    // position advances before the end check and before the read, so the first
                    // table entry read is at offset + 5, not offset + 4.
                    position++;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = value + table[position] - 4;
                }
            }

            /**
             * Protected, so outside code gets a DefaultReceiver only through a subclass; the tag
             * passed up is always 0.
             */
            protected DefaultReceiver() {
                super((byte) 0);
            }

            /**
             * The cast to T is unchecked and erased, so the original Throwable, checked or not, is
             * thrown unchanged. Callers infer T as RuntimeException, which needs no throws clause,
             * and the return type lets them write throw at the call site.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
