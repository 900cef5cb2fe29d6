/*
 * Reuses or reloads a pair of int arrays and, when the first ints of the two arrays differ,
 * reports them before completing the Request$1 it was built with. The pair and its timestamp live
 * in static fields of a class obtained at run time from keySet.RemoteActionCompatParcelizer, and
 * the class, field and method names are built at run time by the private decoders from the static
 * tables. Reflected Method objects are kept in keySet.MediaSessionCompat$ResultReceiverWrapper$1
 * under fixed int keys, so a lookup happens only on a miss. Failures from reflective calls are
 * unwrapped to their cause and rethrown through sneakyThrow, except in the timestamp reads, which
 * replace any Exception with a bare RuntimeException.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Callback object created with a Request$1. Its single override does the work and ends by handing
 * that Request$1 to Request$1.MediaBrowserCompat$CustomActionResultReceiver.
 */
public final class addRequestFinishedListener implements MessageListAdapter$DiffCallback {
    /**
     * Delta table for decodeNameG. Callers in this class ask for one-byte names, which decodeNameG
     * returns before reading any entry.
     */
    public static final byte[] nameTableG = {};
    public static final int seedH;
    /**
     * Delta table for decodeNameD, which adds each entry minus 10 to the running byte.
     */
    public static final byte[] nameTableD;
    /**
     * Only its low two bits are used: 141 & 3 is 1, the index key for the loader method name.
     */
    public static final int seedE;
    /**
     * Delta table for decodeNameA. Entries 13 and 19 also serve as the key pair, and their order
     * selects either the pair field or the timestamp field.
     */
    public static final byte[] nameTableA;
    public static final int seedB;
    /**
     * Delta table for decodeEncodedName. Its entries also serve as key bytes for that decoder when
     * the token, loader-parameter and token-method names are built.
     */
    private static byte[] encodedNames;
    public static final int write;
    /**
     * Alphabet for decodeText. Each call maps every char through a reflected method into a new
     * array and leaves this one as it is.
     */
    private static char[] charTable;
    /**
     * Passed to a reflected int method whose result is the shift subtracted from every char that
     * decodeText produces.
     */
    private static int seedC;
    /**
     * Selects decodeText's byte-array branch. It is set true in the static block, so that branch
     * runs while the flag stays set.
     */
    private static boolean forwardDecode;
    /**
     * Consulted only when forwardDecode is false. It selects the char-array branch over the
     * int-array one.
     */
    private static boolean reverseDecode;
    /**
     * Completed on the early return for a missing Context and after normal completion. An
     * exception skips that call.
     */
    private Request$1 read;

    static {
        seedH = 151;
        nameTableD = new byte[]{};
        seedE = 141;
        nameTableA = new byte[]{};
        seedB = 95;
        encodedNames = new byte[]{};
        write = 232;
        charTable = new char[]{};
        seedC = 1394456193;
        forwardDecode = true;
        reverseDecode = true;
    }

    /**
     * Leaving the cached block goes to a fresh load, while leaving resolved with pair already set
     * skips the load. Both paths then meet at the comparison.
     */
    @Override // o.MessageListAdapter$DiffCallback
    public final void MediaBrowserCompat$CustomActionResultReceiver() {
        try {
            Object[] pair;
            resolved: {
                // The cached pair is reused unless no time was stored or the stored time is too old.
                cached: {
                    try {
                        // With a key-repeat delay well under 65536 ms the shift is 0, so length is
                        // 16. Together with key 39491 and minVolume's sign 0 plus 156, this gives
                        // the same three arguments that every pair and timestamp access below
                        // uses.
                        int holderLength = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char holderKey = (char) (39491 - Color.blue(0));
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) keySet.RemoteActionCompatParcelizer(holderLength, holderKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 156);
                        // The key bytes are taken as [19] then [13]. This order names the
                        // timestamp field, and the reverse order names the pair field.
                        byte first = (byte) nameTableA[19];
                        byte second = (byte) nameTableA[13];
                        Object[] fieldName = new Object[1];
                        decodeNameA(first, second, (byte) second, fieldName);
                        // A stored value of -1 sends control straight to the fresh load.
                        long storedTime = holder.getField((String) fieldName[0]).getLong(null);
                        if (storedTime == -1L) {
                            break cached;
                        }
                        byte[] timeClassBytes = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // zoomControlsTimeout is positive, so its sign is 1 and the offset is 127.
                        // Every decodeText call in this method ends up with that same offset.
                        int timeClassOffset = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] timeClassName = new Object[1];
                        decodeText(timeClassBytes, null, timeClassOffset, null, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        byte[] timeMethodBytes = {};
                        int timeMethodOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                        Object[] timeMethodName = new Object[1];
                        decodeText(timeMethodBytes, null, timeMethodOffset, null, timeMethodName);
                        // The stored pair counts as fresh for 1856 units of the reflected clock.
                        // With storedTime 10000 it is reused up to a reading of 11856 and reloaded
                        // at 11857.
                        if (storedTime + 1856L < ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                            break cached;
                        }
                    } catch (Exception e) {
                        // Any failure in the freshness check becomes a RuntimeException that
                        // carries no cause.
                        throw new RuntimeException();
                    }
                    // On a cache hit, getOffsetAfter on an empty string is 0 and thread time is
                    // non-negative, so the key is 39491. Color.rgb(0, 0, 0) is 0xFF000000, which
                    // makes the offset 156, so this is the same holder as above.
                    int holderLength = 16 - TextUtils.getOffsetAfter("", 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class holder = (Class) keySet.RemoteActionCompatParcelizer(holderLength,
                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                            + 39490), Color.rgb(0, 0, 0) + 16777372);
                    byte[] table = nameTableA;
                    // The reverse key order [13] then [19] names the pair field. That field is
                    // read as the result without reloading.
                    byte first = (byte) table[13];
                    byte second = (byte) table[19];
                    Object[] fieldName = new Object[1];
                    decodeNameA(first, second, (byte) second, fieldName);
                    pair = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Fresh load. Both offsets reduce to 127 because the packed position for group 0
                // and combineMeasuredStates(0, 0) are both 0.
                byte[] appClassBytes = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int appClassOffset = 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] appClassName = new Object[1];
                decodeText(appClassBytes, null, appClassOffset, null, appClassName);
                Class<?> appClass = Class.forName((String) appClassName[0]);
                byte[] appMethodBytes = {};
                int appMethodOffset = 127 - View.combineMeasuredStates(0, 0);
                Object[] appMethodName = new Object[1];
                decodeText(appMethodBytes, null, appMethodOffset, null, appMethodName);
                // A static no-argument method supplies a Context. The application context is used
                // in its place whenever one is available.
                Context context = (Context) appClass.getMethod((String) appMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context nothing is loaded or stored. The callback completes read at
                // once, and the holder fields keep their previous values.
                if (context == null) {
                    Request$1.MediaBrowserCompat$CustomActionResultReceiver(read);
                    return;
                }
                int token;
                try {
                    // The token comes from a static method that takes this callback as its only
                    // Object argument and returns an Integer. Unboxing a null result would throw.
                    Object[] tokenArgs = {this};
                    byte classLengthKey = (byte) encodedNames[25];
                    byte classIndexKey = (byte) classLengthKey;
                    Object[] tokenClassName = new Object[1];
                    decodeEncodedName(classLengthKey, classIndexKey, (byte) classIndexKey, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodLengthKey = (byte) encodedNames[25];
                    byte methodIndexKey = (byte) -encodedNames[31];
                    byte methodValueKey = (byte) encodedNames[9];
                    Object[] tokenMethodName = new Object[1];
                    decodeEncodedName(methodLengthKey, methodIndexKey, methodValueKey, tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, tokenArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a target's exception in InvocationTargetException.
                    // Rethrowing getCause() surfaces the target's own exception, and the outer
                    // handler passes it on unchecked. The same pattern follows every reflective
                    // call below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The arguments are in parameter order (Context, int, int): the context, the
                    // token and a literal 0.
                    Object[] loadArgs = new Object[3];
                    loadArgs[2] = 0;
                    loadArgs[1] = token;
                    loadArgs[0] = context;
                    // With index key 0, length key 1 and value key 0, decodeNameD starts at table
                    // index 23 with byte 111 and builds 20 - 8 = 12 characters.
                    byte classIndexKey = (byte) 0;
                    byte classLengthKey = (byte) (classIndexKey + 1);
                    Object[] loaderClassName = new Object[1];
                    decodeNameD(classIndexKey, classLengthKey, (byte) (classLengthKey - 1), loaderClassName);
                    Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                    // seedE & 3 is 1, so decodeNameD starts at index 23 - 19 = 4 with byte 111 -
                    // 38 = 73 and builds 20 characters.
                    byte methodIndexKey = (byte) (seedE & 3);
                    byte methodLengthKey = (byte) (methodIndexKey - 1);
                    Object[] loaderMethodName = new Object[1];
                    decodeNameD(methodIndexKey, methodLengthKey, (byte) (methodLengthKey + 1), loaderMethodName);
                    String loaderMethod = (String) loaderMethodName[0];
                    Class[] paramTypes = new Class[3];
                    // getMethod matches parameter types exactly, so this name must resolve to the
                    // declared class of the loader's first parameter.
                    byte contextLengthKey = (byte) encodedNames[9];
                    byte contextValueKey = (byte) -encodedNames[32];
                    Object[] contextClassName = new Object[1];
                    decodeEncodedName(contextLengthKey, (byte) (contextLengthKey | 0x24), contextValueKey, contextClassName);
                    paramTypes[0] = Class.forName((String) contextClassName[0]);
                    paramTypes[1] = int.class;
                    paramTypes[2] = int.class;
                    // The loader returns the pair as an Object[], and its first two elements are
                    // read as int[] below.
                    pair = (Object[]) loaderClass.getMethod(loaderMethod, paramTypes).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // axisFromString on an empty string and lastIndexOf on an empty string are both
                // -1, and the modifier mask cast to byte is -1. That gives 16, 39491 and 156, the
                // holder where the fresh pair is stored.
                Class holder = (Class) keySet.RemoteActionCompatParcelizer(MotionEvent.axisFromString("") + 17,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 39492),
                        155 - (byte) KeyEvent.getModifierMetaStateMask());
                byte[] table = nameTableA;
                byte first = (byte) table[13];
                byte second = (byte) table[19];
                Object[] fieldName = new Object[1];
                decodeNameA(first, second, (byte) second, fieldName);
                // The pair is stored before the timestamp, so a failure between the two leaves the
                // new pair beside the previous timestamp.
                holder.getField((String) fieldName[0]).set(null, pair);
                long now;
                try {
                    byte[] timeClassBytes = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, giving the same offset 127 that the freshness
                    // check uses.
                    int timeClassOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] timeClassName = new Object[1];
                    decodeText(timeClassBytes, null, timeClassOffset, null, timeClassName);
                    Class<?> timeClass = Class.forName((String) timeClassName[0]);
                    byte[] timeMethodBytes = {};
                    int timeMethodOffset = View.combineMeasuredStates(0, 0) + 127;
                    Object[] timeMethodName = new Object[1];
                    decodeText(timeMethodBytes, null, timeMethodOffset, null, timeMethodName);
                    now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The clock reading is boxed to Long and stored in the field that the next call
                // tests against the 1856 window.
                Long stamp = now;
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // convertQuartSecToDecDegrees(0) is 0.0, scroll friction is positive and
                // getCapsMode on an empty string is 0. The arguments are therefore again 16, 39491
                // and 156.
                Class stampHolder = (Class) keySet.RemoteActionCompatParcelizer(16
                        - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39490),
                        156 - TextUtils.getCapsMode("", 0, 0));
                byte[] stampTable = nameTableA;
                // The key order is [19] then [13], as in the freshness check, so the stamp lands
                // in the field read there.
                byte stampFirst = (byte) stampTable[19];
                byte stampSecond = (byte) stampTable[13];
                Object[] stampFieldName = new Object[1];
                decodeNameA(stampFirst, stampSecond, (byte) stampSecond, stampFieldName);
                stampHolder.getField((String) stampFieldName[0]).set(null, stamp);
            }
            // Only element 0 of each int[] is compared. Equal values skip the report and go
            // straight to completion.
            int secondValue = ((int[]) pair[1])[0];
            int firstValue = ((int[]) pair[0])[0];
            if (firstValue != secondValue) {
                // The list holds two values computed from the whole pair by two static methods of
                // one class: first RemoteActionCompatParcelizer, then write.
                List list = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] entryArgs = {pair};
                    // On a miss, the class is resolved, the method is looked up and stored under
                    // this key, so later calls go straight to invoke.
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1538439081);
                    if (method == null) {
                        // indexOf with an empty needle returns the start index, 0, so length is
                        // 17. PointF.length(0, 0) is 0 and the global-action timeout is positive,
                        // giving 17, 59012 and 1195.
                        int classLength = TextUtils.indexOf("", "", 0) + 17;
                        float length = PointF.length(0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) keySet.RemoteActionCompatParcelizer(classLength,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 59012),
                                1196 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1538439081, method);
                    }
                    firstEntry = ((Method) method).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] entryArgs = {pair};
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1074869579);
                    if (method == null) {
                        // indexOf for '0' in an empty string is -1, so length is again 17. The
                        // other terms reduce to 59012 and 1195, which is the class used for the
                        // first entry.
                        int classLength = TextUtils.indexOf("", '0', 0) + 18;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) keySet.RemoteActionCompatParcelizer(classLength,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 59012),
                                TextUtils.getTrimmedLength("") + 1195)).getMethod("write", Object[].class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1074869579, method);
                    }
                    secondEntry = ((Method) method).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondEntry);
                // The literal 8 is passed alongside the two compared values and the list.
                entrySet set = new entrySet(firstValue, secondValue, 8, list);
                onYesButton.read(set);
                // The >> operator binds tighter than &, which binds tighter than |. The high 32
                // bits become an unsigned low word and bit 34 is set: 0x0000000500000007 gives
                // 0x400000005, and a negative 0xFFFFFFFF00000000 gives 0x4FFFFFFFF because the
                // mask strips the sign extension.
                long packed = set.RatingCompat$1() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                    if (method == null) {
                        // getMirror('0') returns '0' (48) since the digit has no mirror,
                        // keyCodeFromString on an empty string is 0, and argb(0, 0, 0, 0) is 0.
                        // That gives 17, 0 and 1239, and the no-parameter method found there is
                        // invoked statically for the reporter instance.
                        method = ((Class) keySet.RemoteActionCompatParcelizer(65 - AndroidCharacter.getMirror('0'),
                                (char) KeyEvent.keyCodeFromString(""), 1239 - Color.argb(0, 0, 0, 0)))
                                .getMethod("IconCompatParcelizer", null);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, method);
                    }
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keys is the entrySet's write list, which becomes the report's List argument.
                List<String> keys = set.write;
                try {
                    // The arguments follow the looked-up signature (int, long, List, String). The
                    // String is null, and the method runs on the reporter instance rather than
                    // statically.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = keys;
                    reportArgs[1] = packed;
                    reportArgs[0] = -1777646851;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                    if (method == null) {
                        // With fade duration and edge slop both below 65536 the shifts are 0, and
                        // getDefaultSize(0, 0) is 0, giving 14, 0 and 1225.
                        method = ((Class) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 14, (char) View.getDefaultSize(0, 0),
                                1225 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached both in the equal case and after a report.
            Request$1.MediaBrowserCompat$CustomActionResultReceiver(read);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable, checked or not, without wrapping. The
            // leading throw tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from charTable, walking the given indices backwards, into result[0].
    private static void decodeText(byte[] encodedBytes, char[] encodedChars, int offset, int[] encodedInts,
            Object[] result) {
        // Callers in this class pass only encodedBytes and leave the char and int arrays null.
        try {
            // launch carries the loop state: RemoteActionCompatParcelizer holds the length and
            // write holds the current output index.
            sendAdobeExperienceEventForHomeScreenLaunch launch = new sendAdobeExperienceEventForHomeScreenLaunch();
            char[] alphabet = charTable;
            // Each char is replaced by a reflected static (int) method's result, giving a per-call
            // alphabet. A null charTable skips the mapping.
            if (alphabet != null) {
                int length = alphabet.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char original = alphabet[index];
                    char charValue;
                    try {
                        Object[] charArgs = {(int) original};
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1444268828);
                        if (method == null) {
                            // getBitsPerPixel(0) is -1 for the unknown format, so length is 3, and
                            // getCapsMode on an empty string is 0. The method name is a single
                            // byte from decodeNameG.
                            Class mapperClass = (Class) keySet.RemoteActionCompatParcelizer(ImageFormat.getBitsPerPixel(0) + 4,
                                    (char) TextUtils.getCapsMode("", 0, 0),
                                    1034 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte lengthKey = (byte) 0;
                            byte indexKey = (byte) (lengthKey - 1);
                            Object[] methodName = new Object[1];
                            // Length key 0 gives a one-character name. decodeNameG writes that
                            // byte from the value key and returns before touching nameTableG.
                            decodeNameG(lengthKey, indexKey, (byte) -indexKey, methodName);
                            method = mapperClass.getMethod((String) methodName[0], int.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1444268828, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                alphabet = mapped;
            }
            // seedC goes through a second reflected int method, and its result is the shift for
            // every output char.
            int seed = seedC;
            int shift;
            try {
                Object[] seedArgs = {seed};
                Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-241874277);
                if (method == null) {
                    // The modifier mask cast to byte is -1, so length is 3. The other terms reduce
                    // to 30489 and 792 while scroll-bar size stays below 256 and maximum fling
                    // velocity below 65536.
                    Class seedClass = (Class) keySet.RemoteActionCompatParcelizer((byte) KeyEvent.getModifierMetaStateMask() + 4,
                            (char) (30489 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 792);
                    byte lengthKey = (byte) 0;
                    byte indexKey = (byte) (lengthKey - 1);
                    Object[] methodName = new Object[1];
                    // Value key 0 here, against 1 for the mapper, yields a different single-byte
                    // method name.
                    decodeNameG(lengthKey, indexKey, (byte) (indexKey + 1), methodName);
                    method = seedClass.getMethod((String) methodName[0], int.class);
                    keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-241874277, method);
                }
                shift = (Integer) ((Method) method).invoke(null, seedArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The input is read from its end, so decoded[0] comes from encodedBytes[length - 1].
            // Each byte plus offset indexes the alphabet, and the shift is then subtracted; with
            // offset 127, a byte of -127 selects alphabet[0].
            if (forwardDecode) {
                launch.RemoteActionCompatParcelizer = encodedBytes.length;
                char[] decoded = new char[launch.RemoteActionCompatParcelizer];
                launch.write = 0;
                while (launch.write < launch.RemoteActionCompatParcelizer) {
                    decoded[launch.write] = (char) (alphabet[encodedBytes[launch.RemoteActionCompatParcelizer - 1 - launch.write] + offset]
                            - shift);
                    // Nothing in this loop increments launch.write. The reflected step method,
                    // given launch twice, has to advance it for the loop to end.
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = launch;
                        stepArgs[0] = launch;
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-2010076127);
                        if (method == null) {
                            // For normal long-press timeouts the shift is 0, and both elapsed
                            // clocks are positive, giving 47, 0 and 1803. The char branch resolves
                            // the same class under the same cache key.
                            int classLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) keySet.RemoteActionCompatParcelizer(classLength,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1802))
                                    .getMethod("", Object.class, Object.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Same backwards walk over encodedChars, except that the offset is subtracted instead
            // of added.
            if (reverseDecode) {
                launch.RemoteActionCompatParcelizer = encodedChars.length;
                char[] decoded = new char[launch.RemoteActionCompatParcelizer];
                launch.write = 0;
                while (launch.write < launch.RemoteActionCompatParcelizer) {
                    decoded[launch.write] = (char) (alphabet[encodedChars[launch.RemoteActionCompatParcelizer - 1 - launch.write] - offset]
                            - shift);
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = launch;
                        stepArgs[0] = launch;
                        Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-2010076127);
                        if (method == null) {
                            // Scroll-bar size >> 8 is 0 below 256, and indexOf on an empty string
                            // is -1, giving 47, 0 and 1803 again.
                            method = ((Class) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getScrollBarSize() >> 8)
                                    + 47, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                    1802 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class, Object.class);
                            keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-2010076127, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Used when both flags are false. It works like the char branch, but the loop advances
            // write itself with no reflected step.
            int next = 0;
            launch.RemoteActionCompatParcelizer = encodedInts.length;
            char[] decoded = new char[launch.RemoteActionCompatParcelizer];
            while (true) {
                launch.write = next;
                if (launch.write >= launch.RemoteActionCompatParcelizer) {
                    break;
                }
                decoded[launch.write] = (char) (alphabet[encodedInts[launch.RemoteActionCompatParcelizer - 1 - launch.write] - offset]
                        - shift);
                next = launch.write + 1;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from nameTableA into result[0].
    private static void decodeNameA(short indexKey, int valueKey, byte lengthKey, Object[] result) {
        // Each key scales a fixed base: valueKey 1 starts at 82, lengthKey 1 gives 28 bytes, and
        // indexKey 1 starts the walk at index 3. lengthKey 3 gives length -6 and a
        // NegativeArraySizeException.
        int value = valueKey * 5 + 77;
        int length = 45 - lengthKey * 17;
        int index = 47 - indexKey * 44;
        byte[] table = nameTableA;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        // With a null table the first byte becomes last + index - 15 instead of the value-key
        // result.
        if (table == null) {
            value = last + index - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // index is incremented before use, so the first delta read is the entry after the
            // start: from 3, the deltas come from table[4], table[5] and onward.
            index++;
            // Each byte is the previous value plus an entry minus 15. The byte cast keeps only the
            // low 8 bits, so 250 + 20 - 15 = 255 is stored as -1.
            out[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // low 8 bits, so -1 becomes U+00FF rather than going through a charset.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value = value + table[index] - 15;
        }
    }

    // Decodes a string from nameTableD into result[0].
    private static void decodeNameD(short indexKey, int lengthKey, short valueKey, Object[] result) {
        // The start index, first byte and length come from the keys: keys 0, 1 and 0 give index
        // 23, byte 111 and length 12.
        int index = 23 - indexKey * 19;
        byte[] table = nameTableD;
        int value = 111 - valueKey * 38;
        int length = 20 - lengthKey * 8;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            int sum = length + index;
            index++;
            value = sum - 10;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            // Completion is tested before the next table read, so an n-byte name reads n - 1
            // entries. Unlike decodeNameA, the walk starts at the start index itself.
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + delta - 10;
            position = next;
        }
    }

    // Decodes a string from nameTableG into result[0].
    private static void decodeNameG(short lengthKey, byte indexKey, short valueKey, Object[] result) {
        // length is 1 - 2 * lengthKey, so key 0 gives one byte and the loop returns on its first
        // pass without reading the table. Key -1 gives 3.
        int index = indexKey + 4;
        int value = valueKey + 98;
        int length = 1 - lengthKey * 2;
        byte[] table = nameTableG;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            index++;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            // Later bytes subtract each entry from the running value. As in decodeNameA, index
            // advances before the first read.
            value = -delta + value;
        }
    }

    /**
     * Keeps the Request$1 that the callback completes. No other per-instance state is set.
     */
    public addRequestFinishedListener(Request$1 read) {
        this.read = read;
    }

    // Decodes a string from encodedNames into result[0].
    private static void decodeEncodedName(short lengthKey, short indexKey, short valueKey, Object[] result) {
        byte[] table = encodedNames;
        // Length grows by 7 per key step: key 0 gives 16 bytes and key 1 gives 23, while key -3
        // gives -5 and fails allocation.
        int length = lengthKey * 7 + 16;
        // Larger index keys start the walk earlier: key 5 starts at 36.
        int index = 41 - indexKey;
        int value = 106 - valueKey;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index - last - 4;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            // Each step subtracts the entry and 4, beginning with the start index itself. From a
            // first byte of 106 with entry 2, the next byte is 100.
            value = value - table[index] - 4;
            index++;
        }
    }

    /**
     * Declaring T as the thrown type lets a checked Throwable leave without a throws clause. The
     * cast is erased, so the original object is rethrown as it is and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
