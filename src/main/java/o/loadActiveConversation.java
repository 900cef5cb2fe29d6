/*
 * Implements a Callable whose call() gets an Object[] of values, optionally reports a mismatch,
 * and then returns getMparticleId.access$3500 applied to the stream and name given to the
 * constructor. The values come either from a static field, when a stored stamp plus 1990 is not
 * below the current time from a reflectively found clock method, or from a reflective (Context,
 * int) method whose result and a fresh stamp are then written back to static fields. Class, method
 * and field names are built at run time by the decodeA, decodeB, decodeD and decodeE helpers from
 * the static tables and seeds, and found Method objects are kept in keySet.methodCache under fixed
 * int keys so each lookup runs only on its first use. Every reflective failure is either unwrapped
 * to the invoked method's own exception or turned into a bare RuntimeException, and the whole body
 * is passed through rethrow so checked throwables escape without a throws clause.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class loadActiveConversation implements Callable {
    /**
     * Keys folded into every output character by decodeB, each XORed with the same 64-bit mask
     * before use.
     */
    private static char charKey;
    private static long longKey;
    private static byte[] mixedBytes;
    private static int writeKey;
    /**
     * Delta table read by decodeD; each byte is subtracted from the running character value.
     */
    public static final byte[] scrambleBytes = {};
    /**
     * Delta table read by decodeA; element 6 also seeds the decodeA calls in call().
     */
    public static final byte[] stringTable;
    /**
     * Both fields are handed unchanged to getMparticleId.access$3500 on every return path of
     * call().
     */
    private InputStream stream;
    private String name;
    public static final int keyOffset;
    public static final int readKey;
    public static final int tableOffset;

    static {
        keyOffset = 112;
        stringTable = new byte[]{};
        tableOffset = 82;
        mixedBytes = new byte[]{};
        readKey = 102;
        longKey = -5154246266653321272L;
        charKey = '\u75c6';
        writeKey = 792647624;
    }

    // Decodes a char sequence into out[0], using reflectively resolved helpers for the key schedule.
    private static void decodeB(int shift, char[] chars, char xorKey, char[] keyChars, char[] keyChars2, Object[] out) {
        try {
            // The state object carries index and keyChar between this loop and the reflective
            // helpers, which receive it as their argument; keyChar is read back after the third
            // helper call.
            onLifeCyclePause state = new onLifeCyclePause();
            int workLength = keyChars2.length;
            char[] work = new char[workLength];
            int work1Length = keyChars.length;
            char[] work1 = new char[work1Length];
            // Works on copies, so the caller's key arrays stay unchanged even though work and
            // work1 are overwritten on every step.
            System.arraycopy(keyChars2, 0, work, 0, workLength);
            System.arraycopy(keyChars, 0, work1, 0, work1Length);
            // Seeds the schedule: xorKey changes work[0] and shift is added to work1[2], so
            // keyChars needs at least three elements and keyChars2 at least one.
            work[0] ^= xorKey;
            work1[2] += (char) shift;
            int resultLength = chars.length;
            char[] result = new char[resultLength];
            state.index = 0;
            // Produces one output character per input character; an empty chars array skips the
            // loop and yields an empty string.
            while (state.index < resultLength) {
                int keyIndex;
                try {
                    Object[] args = {state};
                    // The Method is resolved only when the cache has no entry for this key, so
                    // later characters and later calls reuse it; the class arguments add a sign
                    // term of -1, 0 or 1 to fixed numbers.
                    Object cached = keySet.methodCache.get(1900226094);
                    if (cached == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helperClass = (Class) keySet.resolveClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 33,
                                (char) (AndroidCharacter.getMirror('0') + 24790), 508 - View.resolveSize(0, 0));
                        byte firstSeed = (byte) 0;
                        byte secondSeed = (byte) firstSeed;
                        Object[] methodName = new Object[1];
                        decodeD(firstSeed, secondSeed, (byte) secondSeed, methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class);
                        keySet.methodCache.put(1900226094, cached);
                    }
                    // The helper's Integer result picks which work1 element feeds this step.
                    keyIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // throwing the cause surfaces the helper's own exception instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stepIndex;
                try {
                    Object[] args = {state};
                    Object cached = keySet.methodCache.get(-1199347710);
                    if (cached == null) {
                        int classSeed = 21 - View.getDefaultSize(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        cached = ((Class) keySet.resolveClass(classSeed,
                                (char) (62308 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                1384 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", Object.class);
                        keySet.methodCache.put(-1199347710, cached);
                    }
                    stepIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 keeps the read within work[0..3], so keyChars2 must have at least four
                // elements; the product is an int and is only passed on as a helper argument.
                int mixed = work[state.index % 4] * 32718;
                char keyChar = work1[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object cached = keySet.methodCache.get(-1240317538);
                    if (cached == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 26;
                        char charSeed = (char) Color.alpha(0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        cached = ((Class) keySet.resolveClass(classSeed, charSeed,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2297))
                                .getMethod("", Object.class, int.class, int.class);
                        keySet.methodCache.put(-1240317538, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The same multiplier as for mixed, but applied to the element chosen by stepIndex
                // rather than index % 4.
                int mixedStep = work[stepIndex] * 32718;
                char stepChar = work1[keyIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) stepChar;
                    args[0] = mixedStep;
                    Object cached = keySet.methodCache.get(249574645);
                    if (cached == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int classSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30;
                        char charSeed = (char) (1063 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helperClass = (Class) keySet.resolveClass(classSeed, charSeed,
                                239 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte firstSeed = (byte) 1;
                        byte secondSeed = (byte) (firstSeed - 1);
                        Object[] methodName = new Object[1];
                        decodeD(firstSeed, secondSeed, (byte) secondSeed, methodName);
                        cached = helperClass.getMethod((String) methodName[0], int.class, int.class);
                        keySet.methodCache.put(249574645, cached);
                    }
                    // The helper returns a Character that replaces a work1 element below.
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing both schedule arrays at stepIndex makes every later character depend on
                // the steps before it.
                work1[stepIndex] = charValue;
                work[stepIndex] = state.keyChar;
                // The input char is XORed with the updated work element and with the three static
                // keys after each is unmasked; the cast back to char keeps only the low 16 bits.
                result[state.index] = (char) (int) (chars[state.index]
                        ^ work[stepIndex] ^ (longKey ^ 0xb87870542f3ed7c8L)
                        ^ (int) (writeKey ^ 0xb87870542f3ed7c8L)
                        ^ (char) (int) (charKey ^ 0xb87870542f3ed7c8L));
                state.index++;
            }
            // The result always has exactly chars.length characters.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // rethrow passes the throwable on as is, so checked exceptions leave this method
            // without being declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Only stores the arguments; nothing is read from the stream until call() forwards it.
     */
    public loadActiveConversation(InputStream stream, String name) {
        this.stream = stream;
        this.name = name;
    }

    /**
     * Returns whatever getMparticleId.access$3500 returns for the stored stream and name, after
     * refreshing or reusing the values and handling a mismatch between their first two entries.
     */
    @Override
    public final Object call() {
        try {
            Object[] values;
            // break refresh jumps to the reload path after the refresh block, while break resolved
            // skips both reload and store and goes straight to the comparison with values already
            // set.
            resolved: {
                refresh: {
                    try {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holderClass = (Class) keySet.resolveClass(15
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                603 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        // The field name comes from decodeA seeded by stringTable[6], so that
                        // table must be filled before call() runs.
                        byte first = (byte) (stringTable[6] - 1);
                        byte second = (byte) stringTable[6];
                        Object[] fieldName = new Object[1];
                        decodeA(first, second, (byte) (second - 1), fieldName);
                        // getLong(null) reads a static long field, the stamp written by a previous
                        // reload.
                        long stamp = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A stamp of -1 counts as never stored and forces a reload.
                        if (stamp == -1L) {
                            break refresh;
                        }
                        // The stored values stay usable for 1990 clock units: stamp 10000 gives
                        // expiry 11990, so a time of 12000 reloads while 11990 still reuses,
                        // because the test below is strict.
                        long expiry = stamp + 1990L;
                        int clockSeed = Color.red(0);
                        float minVolume = AudioTrack.getMinVolume();
                        char clockChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] clockName = new Object[1];
                        decodeB(clockSeed, new char[]{}, clockChar, new char[]{}, new char[]{}, clockName);
                        Class<?> clockClass = Class.forName((String) clockName[0]);
                        float nowFriction = ViewConfiguration.getScrollFriction();
                        int nowSeed = (nowFriction > 0.0F ? 1 : nowFriction == 0.0F ? 0 : -1) + 2102345495;
                        char nowChar = (char) (TextUtils.getOffsetAfter("", 0) + 14218);
                        Object[] nowName = new Object[1];
                        decodeB(nowSeed, new char[]{}, nowChar, new char[]{}, new char[]{}, nowName);
                        // The clock method is a static no-argument method returning a Long, looked
                        // up by name on every call rather than through the cache.
                        if (expiry < ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null))
                                .longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // The stored values are still fresh: reuse them.
                    int classSeed = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holderClass = (Class) keySet.resolveClass(classSeed,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            603 - (android.os.Process.myTid() >> 22));
                    byte first = (byte) stringTable[6];
                    byte second = (byte) stringTable[6];
                    Object[] fieldName = new Object[1];
                    decodeA(first, (byte) (first - 1), second, fieldName);
                    // Reuse path: the static field holds the Object[] stored by an earlier reload.
                    values = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Reload the values through the application context.
                int appSeed = ViewConfiguration.getLongPressTimeout() >> 16;
                char appChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55560);
                Object[] appClassName = new Object[1];
                decodeB(appSeed, new char[]{}, appChar, new char[]{}, new char[]{}, appClassName);
                Class<?> appHolder = Class.forName((String) appClassName[0]);
                int appMethodSeed = android.os.Process.getThreadPriority(0) + 20 >> 6;
                char appMethodChar = (char) (47867 - KeyEvent.getDeadChar(0, 0));
                Object[] appMethodName = new Object[1];
                decodeB(appMethodSeed, new char[]{}, appMethodChar, new char[]{}, new char[]{}, appMethodName);
                Context application = (Context) appHolder.getMethod((String) appMethodName[0])
                        .invoke(null, (Object[]) null);
                // The application context is preferred; if either the returned Context or its
                // application context is null, the method returns at once without loading or
                // checking values.
                if (application != null) {
                    application = application.getApplicationContext();
                }
                if (application == null) {
                    return getMparticleId.access$3500(this.stream, this.name);
                }
                // The mode passed to the loader comes from a helper that receives this instance as
                // its only argument.
                int mode;
                try {
                    Object[] args = {this};
                    // Both decodeE seeds derive from mixedBytes[5], and the method name uses its
                    // negation as the length seed, so that table must hold at least six bytes.
                    byte classSeed = (byte) (mixedBytes[5] + 1);
                    byte classLength = (byte) classSeed;
                    Object[] helperName = new Object[1];
                    decodeE(classSeed, classLength, (byte) classLength, helperName);
                    Class<?> helperClass = Class.forName((String) helperName[0]);
                    byte methodSeed = (byte) (mixedBytes[5] + 1);
                    byte methodLength = (byte) -mixedBytes[5];
                    Object[] helperMethod = new Object[1];
                    decodeE(methodSeed, methodLength, (byte) methodLength, helperMethod);
                    mode = (Integer) helperClass.getMethod((String) helperMethod[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Invokes the static (Context, int) method that returns the fresh values array;
                // its Method is cached like the decodeB helpers.
                try {
                    Object[] args = new Object[2];
                    args[1] = mode;
                    args[0] = application;
                    Object cached = keySet.methodCache.get(1426529776);
                    if (cached == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class holderClass = (Class) keySet.resolveClass((packedPosition < 0L ? -1
                                : packedPosition == 0L ? 0 : 1) + 15, (char) View.MeasureSpec.getSize(0),
                                603 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte first = (byte) stringTable[6];
                        byte second = (byte) stringTable[6];
                        Object[] methodName = new Object[1];
                        decodeA(first, (byte) (first - 1), second, methodName);
                        cached = holderClass.getMethod((String) methodName[0], Context.class, int.class);
                        keySet.methodCache.put(1426529776, cached);
                    }
                    values = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int storeSeed = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                Class storeClass = (Class) keySet.resolveClass(storeSeed,
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 603);
                byte storeFirst = (byte) stringTable[6];
                byte storeSecond = (byte) stringTable[6];
                Object[] storeFieldName = new Object[1];
                decodeA(storeFirst, (byte) (storeFirst - 1), storeSecond, storeFieldName);
                // Writes the fresh array to the static field that the reuse path reads, so a later
                // call inside the window skips this reload.
                storeClass.getField((String) storeFieldName[0]).set(null, values);
                long now;
                // Reads the current time the same way as the freshness check, so stamp and expiry
                // are measured on one clock.
                try {
                    int clockSeed = -1 - TextUtils.indexOf("", '0');
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    char clockChar = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    Object[] clockName = new Object[1];
                    decodeB(clockSeed, new char[]{}, clockChar, new char[]{}, new char[]{}, clockName);
                    Class<?> clockClass = Class.forName((String) clockName[0]);
                    int nowSeed = View.getDefaultSize(0, 0) + 2102345496;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char nowChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14217);
                    Object[] nowName = new Object[1];
                    decodeB(nowSeed, new char[]{}, nowChar, new char[]{}, new char[]{}, nowName);
                    now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The boxed Long is stored into the stamp field read by getLong at the start of
                // the next call, restarting the 1990-unit window.
                Long stamp = now;
                Class stampClass = (Class) keySet.resolveClass(14 - ImageFormat.getBitsPerPixel(0),
                        (char) (Color.rgb(0, 0, 0) + 16777216),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 603);
                byte stampFirst = (byte) (stringTable[6] - 1);
                byte stampSecond = (byte) stringTable[6];
                Object[] stampFieldName = new Object[1];
                decodeA(stampFirst, stampSecond, (byte) (stampSecond - 1), stampFieldName);
                stampClass.getField((String) stampFieldName[0]).set(null, stamp);
            }
            // values must hold int arrays at indexes 0 and 1, each with at least one element, and
            // Strings at 2 and 3 for the mismatch branch.
            int secondValue = ((int[]) values[1])[0];
            int firstValue = ((int[]) values[0])[0];
            // Equal first elements skip the report and fall through to the normal return.
            if (firstValue != secondValue) {
                List<String> list = new ArrayList<>();
                list.add((String) values[2]);
                list.add((String) values[3]);
                // The two compared ints, the constant 32 and the two strings form the entry handed
                // to onYesButton.read.
                entrySet entry = new entrySet(firstValue, secondValue, 32, list);
                onYesButton.read(entry);
                // Takes the upper 32 bits of entry.packedValue() and puts 3 above them: a packed
                // value of 0x0000000500000000 gives 5, then 0x300000005.
                long packed = entry.packedValue() >> 32 & 0xffffffffL | 0x300000000L;
                Object target;
                try {
                    // The no-argument static method found here supplies the receiver for the next
                    // reflective call.
                    Object cached = keySet.methodCache.get(132409889);
                    if (cached == null) {
                        cached = ((Class) keySet.resolveClass(17 - Color.red(0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                1239 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.methodCache.put(132409889, cached);
                    }
                    target = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // entry.write is read only after onYesButton.read(entry) has run, and is passed as
                // the list argument.
                List<String> written = entry.write;
                try {
                    // Arguments follow the looked-up signature (int, long, List, String); the
                    // String is passed as null.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = written;
                    args[1] = packed;
                    args[0] = 1026411456;
                    Object cached = keySet.methodCache.get(1767713083);
                    if (cached == null) {
                        int classSeed = 14 - View.resolveSize(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        cached = ((Class) keySet.resolveClass(classSeed,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                1225 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.methodCache.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Both the reuse path and the reload path end here, whether or not a mismatch was
            // reported.
            return getMparticleId.access$3500(this.stream, this.name);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from mixedBytes into out[0].
    private static void decodeE(int indexSeed, byte valueSeed, int offsetSeed, Object[] out) {
        // Builds length bytes from a start value, adding table[index] plus 2 for each next byte;
        // for example indexSeed 2 gives 12 bytes.
        byte[] table = mixedBytes;
        int index = 19 - offsetSeed * 15;
        int value = 106 - valueSeed;
        int length = 16 - indexSeed * 2;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = length + index + 2;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // new String(bytes, 0) uses the high-byte constructor, so each byte becomes a char
                // with a zero high byte, i.e. its unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            // The next delta is read only after the length check, so an n-byte result consumes n-1
            // table entries.
            byte step = table[index];
            index++;
            value = value + step + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call sites, and writing
        // throw rethrow(x) tells the compiler that path ends; this method never returns normally.
        throw (T) thrown;
    }

    // Decodes a string from scrambleBytes into out[0].
    private static void decodeD(int valueSeed, int indexSeed, short lengthSeed, Object[] out) {
        // The start index, length and first value are linear in the three seeds; for example
        // lengthSeed -2 gives length 9.
        int index = 4 - indexSeed * 4;
        byte[] table = scrambleBytes;
        int length = 1 - lengthSeed * 4;
        int value = valueSeed * 4 + 109;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = index + -length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous value minus the next scrambleBytes entry.
            value += -table[index];
            index++;
            position = next;
        }
    }

    // Decodes a string from stringTable into out[0].
    private static void decodeA(int indexSeed, int valueSeed, byte lengthSeed, Object[] out) {
        // Same scheme as decodeD with different factors: length is 15 per lengthSeed plus 5, so
        // lengthSeed 1 yields 20 bytes.
        byte[] table = stringTable;
        int length = lengthSeed * 15 + 5;
        int value = valueSeed * 46 + 73;
        int index = 23 - indexSeed * 19;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            int next = index;
            next++;
            value = index + -value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // Stops after writing the last byte, before reading another delta, so an n-byte result
            // reads n-1 stringTable entries.
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            // Deltas are subtracted, so a positive table byte lowers the next character value.
            value += -step;
        }
    }
}
