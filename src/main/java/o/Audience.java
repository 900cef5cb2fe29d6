/*
 * Supplies this socket client's state and scheduler provider, and runs a check on each state read.
 * getState takes a values array from a static field of a reflectively resolved class when a stored
 * timestamp is recent. Otherwise it calls a reflected loader with the application context and a
 * code computed from this object, then stores the values and a new timestamp back. If the first
 * ints of values[0] and values[1] differ, it dispatches a MismatchReport and passes the report's
 * details to a reflected reporter. Class, method and field names come from the private decode
 * helpers, and reflected Methods are kept in ClassResolver.methodCache under fixed int keys.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The two instance fields are set once in the constructor, while the static byte arrays and keys
 * feed the decode helpers shared by every instance.
 */
public final class Audience extends BaseWebViewSocket<AssuranceWebViewSocketHandler>
        implements WebViewSocketClient {
    /**
     * Byte source for decodeHelperName, whose bytes are subtracted one by one from a running
     * value.
     */
    public static final byte[] helperNameData = {};
    public static final int keyLength;
    /**
     * Byte source for decodeMemberName; getState also reads its element 6 to build the index and
     * length arguments each time a field or method name is needed.
     */
    public static final byte[] memberNameData;
    public static final int keyOffset;
    /**
     * Byte source for decodeName; getState reads its element 5 to build that helper's arguments.
     */
    private static byte[] nameData;
    public static final int seed;
    /**
     * longKey, charKey and intKey are each XORed with the same 64-bit constant inside clz, and all
     * three results are folded into every output char.
     */
    private static long longKey;
    private static char charKey;
    private static int intKey;
    /**
     * Despite its name, this field holds the AssuranceState, and it is what getState returns on
     * every path that completes.
     */
    private final AssuranceState schedulerProvider;
    private final BaseSchedulerProvider provider;

    static {
        keyLength = 8;
        memberNameData = new byte[]{};
        keyOffset = 91;
        nameData = new byte[]{};
        seed = 188;
        longKey = -5154246266653321272L;
        charKey = '\ufc2c';
        intKey = 792647624;
    }

    /**
     * Passes all three arguments to the superclass first, then checks each one for null, and keeps
     * the state and the scheduler provider for the two getters.
     */
    public Audience(final Context context, final AssuranceState state, final BaseSchedulerProvider schedulerProvider) {
        super(context, state, schedulerProvider);
        ArgumentChecks.checkNotNull(context, "");
        ArgumentChecks.checkNotNull(state, "");
        ArgumentChecks.checkNotNull(schedulerProvider, "");

        this.schedulerProvider = state;
        this.provider = schedulerProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final AssuranceState getState() {
        // Every Throwable from the reflective steps, checked or not, reaches the outer catch and
        // is rethrown unchanged through sneakyThrow, so callers see the original type without a
        // throws clause.
        try {
            Object[] values;
            // The labeled blocks form two paths: break loaded jumps straight to the comparison
            // with cached values, while break reload leaves the inner block and falls into the
            // refresh code that loads, stores and timestamps new values.
            loaded: {
                reload: {
                    // Reuse the cached values unless the stored timestamp is missing or expired.
                    try {
                        // Resolve arguments mix constants with platform readings; an expression of
                        // the form x > 0 ? 1 : x == 0 ? 0 : -1 is the sign of x, and a right shift
                        // by 16 yields 0 for any non-negative reading below 65536, which would
                        // make this id 15.
                        int timestampClassId = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class timestampHolder = (Class) ClassResolver.resolve(timestampClassId,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                603 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        // The index is element 6 minus one and the length is element 6, the
                        // pairing used whenever the timestamp field name is decoded; the values
                        // field uses the reverse pairing.
                        byte timestampIndex = (byte) (memberNameData[6] - 1);
                        byte timestampLength = (byte) memberNameData[6];
                        Object[] timestampField = new Object[1];
                        decodeMemberName(timestampIndex, timestampLength, (byte) timestampLength, timestampField);
                        long storedTimestamp = timestampHolder.getField((String) timestampField[0]).getLong(null);
                        // A stored timestamp of -1 means nothing has been cached yet, so the
                        // refresh path runs.
                        if (storedTimestamp == -1L) {
                            break reload;
                        }
                        // Cached values stay valid for 1947 clock units after they were stored:
                        // with a stored time of 10000 the expiry is 11947, so a current reading of
                        // 11000 reuses them and a reading of 12000 reloads.
                        long expiry = storedTimestamp + 1947L;
                        int timeKeyCode = KeyEvent.keyCodeFromString("");
                        float timeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char timeMask = (char) (timeFraction > 0.0F ? 1 : timeFraction == 0.0F ? 0 : -1);
                        Object[] timeClassName = new Object[1];
                        clz(timeKeyCode, new char[]{}, timeMask, new char[]{}, new char[]{}, timeClassName);
                        Class<?> timeSource = Class.forName((String) timeClassName[0]);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int timeMethodOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 141848342;
                        char timeMethodMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 9919);
                        Object[] timeMethodName = new Object[1];
                        clz(timeMethodOffset, new char[]{}, timeMethodMask, new char[]{}, new char[]{}, timeMethodName);
                        // The clock is a static no-argument method whose class and name come from
                        // clz, and its Long result is compared with the expiry.
                        if (expiry < ((Long) timeSource.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the timestamp or the clock is replaced by a
                        // bare RuntimeException, so the original cause does not reach the caller.
                        throw new RuntimeException();
                    }
                    // Reached only when the timestamp is present and unexpired; reads the cached
                    // array from a static field and then jumps past the refresh.
                    Class valuesHolder = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration()
                            >> 16) + 15, (char) TextUtils.indexOf("", ""), Color.argb(0, 0, 0, 0) + 603);
                    byte valuesIndex = (byte) memberNameData[6];
                    byte valuesLength = (byte) (valuesIndex - 1);
                    Object[] valuesField = new Object[1];
                    decodeMemberName(valuesIndex, valuesLength, (byte) valuesLength, valuesField);
                    values = (Object[]) valuesHolder.getField((String) valuesField[0]).get(null);
                    break loaded;
                }
                // Refresh path: find a static no-argument method that yields a Context, then
                // switch to that context's application context.
                float maxVolume = AudioTrack.getMaxVolume();
                int contextOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char contextMask = (char) (19952
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                Object[] contextClassName = new Object[1];
                clz(contextOffset, new char[]{}, contextMask, new char[]{}, new char[]{}, contextClassName);
                Class<?> contextHolder = Class.forName((String) contextClassName[0]);
                int contextMethodOffset = ExpandableListView.getPackedPositionType(0L);
                char contextMethodMask = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 769);
                Object[] contextMethodName = new Object[1];
                clz(contextMethodOffset, new char[]{}, contextMethodMask, new char[]{}, new char[]{}, contextMethodName);
                Context context = (Context) contextHolder.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context nothing can be loaded, so the state is returned with no check,
                // and the cache and timestamp are left as they were.
                if (context == null) {
                    return schedulerProvider;
                }
                // The code handed to the loader comes from a static method that takes this object
                // as its single Object argument and returns an Integer.
                int instanceCode;
                try {
                    Object[] codeArgs = {this};
                    byte codeClassIndex = (byte) (nameData[5] - 1);
                    byte codeClassStart = (byte) nameData[5];
                    Object[] codeClassName = new Object[1];
                    decodeName(codeClassIndex, (byte) codeClassIndex, codeClassStart, codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    byte codeMethodIndex = (byte) nameData[5];
                    byte codeMethodLength = (byte) (codeMethodIndex - 1);
                    Object[] codeMethodName = new Object[1];
                    decodeName(codeMethodIndex, codeMethodLength, (byte) codeMethodLength, codeMethodName);
                    instanceCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = instanceCode;
                    loadArgs[0] = context;
                    // On a cache hit the stored Method is reused; getMethod runs only on a miss,
                    // and its result is put under the same fixed key for later calls.
                    Object loadMethod = ClassResolver.methodCache.get(1426529776);
                    if (loadMethod == null) {
                        int loaderClassId = 14 - ImageFormat.getBitsPerPixel(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class loaderClass = (Class) ClassResolver.resolve(loaderClassId,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1), (ViewConfiguration.getFadingEdgeLength() >> 16) + 603);
                        byte loaderIndex = (byte) memberNameData[6];
                        byte loaderLength = (byte) (loaderIndex - 1);
                        Object[] loaderMethodName = new Object[1];
                        decodeMemberName(loaderIndex, loaderLength, (byte) loaderLength, loaderMethodName);
                        loadMethod = loaderClass.getMethod((String) loaderMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(1426529776, loadMethod);
                    }
                    // The loader is static, so the receiver is null; its arguments are the
                    // application context and the code from above, in the order of its Context,
                    // int signature.
                    values = (Object[]) ((Method) loadMethod).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Saves the fresh values in the static field read on the cached path, so the next
                // getState within the expiry window skips the loader.
                int storeClassId = TextUtils.indexOf("", '0', 0) + 16;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float storeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class valuesStore = (Class) ClassResolver.resolve(storeClassId,
                        (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1),
                        (storeFraction > 0.0F ? 1 : storeFraction == 0.0F ? 0 : -1) + 603);
                byte storeIndex = (byte) memberNameData[6];
                byte storeLength = (byte) (storeIndex - 1);
                Object[] storeFieldName = new Object[1];
                decodeMemberName(storeIndex, storeLength, (byte) storeLength, storeFieldName);
                valuesStore.getField((String) storeFieldName[0]).set(null, values);
                long now;
                // Reads the current clock value that becomes the new timestamp; any failure here
                // is again turned into a bare RuntimeException.
                try {
                    int nowOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
                    char nowMask = (char) TextUtils.getOffsetAfter("", 0);
                    Object[] nowClassName = new Object[1];
                    clz(nowOffset, new char[]{}, nowMask, new char[]{}, new char[]{}, nowClassName);
                    Class<?> nowSource = Class.forName((String) nowClassName[0]);
                    int nowMethodOffset = ExpandableListView.getPackedPositionChild(0L) + 141848344;
                    float nowFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char nowMethodMask = (char) ((nowFraction > 0.0F ? 1 : nowFraction == 0.0F ? 0 : -1) + 9919);
                    Object[] nowMethodName = new Object[1];
                    clz(nowMethodOffset, new char[]{}, nowMethodMask, new char[]{}, new char[]{}, nowMethodName);
                    now = ((Long) nowSource.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed as a Long because Field.set takes an Object; the field holding it is the
                // one compared with -1 and with the expiry on the next call.
                Long timestamp = now;
                long uptime = SystemClock.uptimeMillis();
                Class timestampStore = (Class) ClassResolver.resolve((uptime < 0L ? -1
                        : uptime == 0L ? 0 : 1) + 14, (char) ExpandableListView.getPackedPositionType(0L),
                        603 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte[] data = memberNameData;
                byte timestampStoreIndex = (byte) (data[6] - 1);
                byte timestampStoreLength = (byte) data[6];
                Object[] timestampStoreField = new Object[1];
                decodeMemberName(timestampStoreIndex, timestampStoreLength, (byte) timestampStoreLength, timestampStoreField);
                timestampStore.getField((String) timestampStoreField[0]).set(null, timestamp);
            }
            // values[0] and values[1] are int arrays, and only their first elements are compared;
            // values[2] and values[3] are strings kept as report details.
            int reference = ((int[]) values[1])[0];
            int observed = ((int[]) values[0])[0];
            // Equal numbers mean the check passed, and no report is built.
            if (observed != reference) {
                List<String> details = new ArrayList<>();
                details.add((String) values[2]);
                details.add((String) values[3]);
                MismatchReport report = new MismatchReport(observed, reference, 32, details);
                ReportDispatcher.dispatch(report);
                // Keeps the upper 32 bits of the report's packed id and sets bits 32 and 33: a
                // packed id of 0x0000000A00000005 gives 0xA after the shift and mask, and
                // 0x30000000A after the OR.
                long code = report.getPackedId() >> 32 & 0xffffffffL | 0x300000000L;
                Object reporter;
                try {
                    // The reporter instance comes from a static no-argument factory, whose Method
                    // is cached like the others.
                    Object reporterFactory = ClassResolver.methodCache.get(132409889);
                    if (reporterFactory == null) {
                        reporterFactory = ((Class) ClassResolver.resolve(17 - TextUtils.indexOf("", "", 0),
                                (char) Drawable.resolveOpacity(0, 0),
                                1239 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.methodCache.put(132409889, reporterFactory);
                    }
                    reporter = ((Method) reporterFactory).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The list passed on is the report's own details field, read after the report has
                // been dispatched.
                List<String> reportDetails = report.details;
                try {
                    // Slots are filled to match the int, long, List, String signature looked up
                    // below; the String slot is null and the int is a fixed constant.
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = reportDetails;
                    sendArgs[1] = code;
                    sendArgs[0] = -1270142544;
                    Object sendMethod = ClassResolver.methodCache.get(1767713083);
                    if (sendMethod == null) {
                        sendMethod = ((Class) ClassResolver.resolve(-16777202 - Color.rgb(0, 0, 0),
                                (char) (-1 - android.os.Process.getGidForName("")),
                                AndroidCharacter.getMirror('0') + 1177))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, sendMethod);
                    }
                    ((Method) sendMethod).invoke(reporter, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Both the matching and the mismatching paths end here, so a mismatch is reported but
            // does not stop the state from being returned.
            return schedulerProvider;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final BaseSchedulerProvider getSchedulerProvider() {
        // Returns the scheduler provider given to the constructor directly, without the reflective
        // check that getState runs.
        return provider;
    }

    // Decodes an encoded char sequence into out[0].
    private static void clz(int offset, char[] input, char mask, char[] table, char[] key, Object[] out) {
        // Key and table are copied first, so the caller's arrays are untouched. For each input
        // position, reflected helpers derive a table index and a key index from the shared
        // DecoderState, update that state, and mix the chosen entries back into both copies. Each
        // result is then XORed with the input char and the static keys. The string is written to
        // out[0] because the method returns nothing.
        try {
            DecoderState state = new DecoderState();
            int keyCount = key.length;
            char[] keyChars = new char[keyCount];
            int tableLength = table.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(key, 0, keyChars, 0, keyCount);
            System.arraycopy(table, 0, tableChars, 0, tableLength);
            // The mask changes only the first key char and the offset only the third table char,
            // so these two arguments select different outputs from the same arrays.
            keyChars[0] ^= mask;
            tableChars[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // state.index is the loop counter and is also read by the helpers, so it is advanced
            // only at the bottom of each pass.
            state.index = 0;
            while (state.index < inputLength) {
                int tableIndex;
                try {
                    Object[] stateArgs = {state};
                    Object tableIndexMethod = ClassResolver.methodCache.get(1900226094);
                    if (tableIndexMethod == null) {
                        int helperClassId = 34 - Color.red(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helperClass = (Class) ClassResolver.resolve(helperClassId,
                                (char) (24838
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 508);
                        byte helperIndex = (byte) 0;
                        byte helperLength = (byte) helperIndex;
                        Object[] helperMethodName = new Object[1];
                        decodeHelperName(helperIndex, helperLength, (byte) helperLength, helperMethodName);
                        tableIndexMethod = helperClass.getMethod((String) helperMethodName[0], Object.class);
                        ClassResolver.methodCache.put(1900226094, tableIndexMethod);
                    }
                    tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both indices are taken from the state before this pass's update call, so they
                // reflect what earlier passes left behind.
                int keyIndex;
                try {
                    Object[] stateArgs = {state};
                    Object keyIndexMethod = ClassResolver.methodCache.get(-1199347710);
                    if (keyIndexMethod == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        keyIndexMethod = ((Class) ClassResolver.resolve((cpuTime < 0L ? -1
                                : cpuTime == 0L ? 0 : 1) + 20, (char) (View.getDefaultSize(0, 0) + 62307),
                                1384 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class);
                        ClassResolver.methodCache.put(-1199347710, keyIndexMethod);
                    }
                    keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Key chars are read cyclically by position modulo 4: position 5 reads
                // keyChars[1].
                int scaledKey = keyChars[state.index % 4] * 32718;
                char tableChar = tableChars[tableIndex];
                try {
                    // The update helper gets the state plus two ints and returns nothing; its
                    // effect shows up in state.value, which is copied into keyChars after the mix.
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = scaledKey;
                    updateArgs[0] = state;
                    Object updateMethod = ClassResolver.methodCache.get(-1240317538);
                    if (updateMethod == null) {
                        int updateClassId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26;
                        char updateMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        updateMethod = ((Class) ClassResolver.resolve(updateClassId, updateMask,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2296))
                                .getMethod("", Object.class, int.class, int.class);
                        ClassResolver.methodCache.put(-1240317538, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledEntry = keyChars[keyIndex] * 32718;
                char entryChar = tableChars[tableIndex];
                char mixed;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) entryChar;
                    mixArgs[0] = scaledEntry;
                    Object mixMethod = ClassResolver.methodCache.get(249574645);
                    if (mixMethod == null) {
                        Class mixClass = (Class) ClassResolver.resolve(30
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (Drawable.resolveOpacity(0, 0) + 1063), 238 - View.MeasureSpec.getMode(0));
                        byte mixIndex = (byte) 0;
                        byte mixLength = (byte) mixIndex;
                        Object[] mixMethodName = new Object[1];
                        decodeHelperName(mixIndex, mixLength, (byte) (mixLength + 1), mixMethodName);
                        mixMethod = mixClass.getMethod((String) mixMethodName[0], int.class, int.class);
                        ClassResolver.methodCache.put(249574645, mixMethod);
                    }
                    mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the mixed char and state.value back makes each pass depend on the passes
                // before it, so chars must be produced strictly in order.
                tableChars[keyIndex] = mixed;
                keyChars[keyIndex] = state.value;
                int position = state.index;
                char inputChar = input[state.index];
                // Each static key is XORed with the same 64-bit constant and then narrowed; the
                // final cast to char keeps only the low 16 bits of the combined XOR.
                output[position] = (char) (int) (keyChars[keyIndex] ^ inputChar ^ (longKey ^ 0xb87870542f3ed7c8L)
                        ^ (int) (intKey ^ 0xb87870542f3ed7c8L)
                        ^ (char) (int) (charKey ^ 0xb87870542f3ed7c8L));
                state.index++;
            }
            // When input is empty the loop does not run, and out[0] receives an empty string.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a member name from memberNameData into out[0].
    private static void decodeMemberName(byte index, int length, short start, Object[] out) {
        // Produces size = 20 - length * 15 bytes. The first byte is start * 46 + 73, and each
        // later one subtracts the next memberNameData byte from the running value, starting at 23
        // - index * 19. With index 0, length 0 and start 0, it emits 20 bytes starting from 73 and
        // reads data[23] onward. Each stored byte keeps only the low 8 bits of the running value.
        int value = start * 46 + 73;
        byte[] data = memberNameData;
        int size = 20 - length * 15;
        int position = 22 - index * 19;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int count;
        if (data == null) {
            count = 0;
            value = last + -value;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) value;
            position++;
            if (count == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with the
                // same unsigned value, from 0 to 255, with no charset involved.
                out[0] = new String(bytes, 0);
                return;
            }
            count++;
            value += -data[position];
        }
    }

    // Decodes a helper method name from helperNameData into out[0].
    private static void decodeHelperName(int index, byte length, short start, Object[] out) {
        // Same scheme with size 1 - length * 3, a first value of start * 4 + 109, and reads
        // starting at index * 4 + 4. Both callers pass length 0, which gives size 1, so the loop
        // stores one value and returns before touching helperNameData.
        int size = 1 - length * 3;
        int position = index * 4 + 4;
        int value = start * 4 + 109;
        byte[] data = helperNameData;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int count;
        if (data == null) {
            value = last + -position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) value;
            int next = count + 1;
            if (count == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
            position++;
            count = next;
        }
    }

    // Decodes a class or method name from nameData into out[0].
    private static void decodeName(int index, byte length, short start, Object[] out) {
        // Size is length * 2 + 16 and the first value is start + 105. Each later value subtracts
        // the next nameData byte and adds 2. The position is advanced before each store, so the
        // first byte read is at 19 - index * 15; with length 0 the result has 16 chars.
        int position = 18 - index * 15;
        int value = start + 105;
        byte[] data = nameData;
        int size = length * 2 + 16;
        byte[] bytes = new byte[size];
        int count = -1;
        int last = size - 1;
        if (data == null) {
            value = last - position + 2;
            count = -1;
        }
        while (true) {
            count++;
            position++;
            bytes[count] = (byte) value;
            if (count == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value - data[position] + 2;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and callers need no throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(x),
        // since the method never returns normally.
        throw (T) thrown;
    }
}
