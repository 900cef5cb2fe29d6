/*
 * Runs the delivery of one analytics event, preceded by a check whose result is cached in static
 * fields of a class found through RuntimeClasses. A fresh check runs only when no timestamp is
 * stored or the stored one is stale. A mismatch in the result builds an IntegrityReport and passes
 * it to a reporter object obtained by reflection. The event's LDValue, or a shared null element,
 * is then written as UTF-8 JSON with the shared Gson and handed to the configured sender, whose
 * result goes back to the dispatcher. Class, field and method names are rebuilt at run time by the
 * decode helpers, and resolved Method objects are kept in RuntimeClasses.methodCache under integer
 * keys.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.launchdarkly.sdk.LDValue;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Pairs one event with a dispatcher; run reads the dispatcher's config, logger, finished flag and
 * handleResult, and the event's value and isFinal, and keeps no other per-instance state.
 */
final class EventProcessorImpl$Dispatcher$3 implements Runnable {
    private EventProcessorImpl.Dispatcher receiver;
    private EventPayload event;

    EventProcessorImpl$Dispatcher$3(EventProcessorImpl.Dispatcher receiver, EventPayload event) {
        this.receiver = receiver;
        this.event = event;
    }

    @Override
    public final void run() {
        // The outer try passes every throwable, checked ones included, to sneakyThrow, so run can
        // keep the Runnable signature while still propagating anything not handled below.
        try {
            // Control uses labeled blocks. Breaking out of refresh runs a fresh check. Breaking
            // out of resultReady skips straight to the comparison with a cached result. Breaking
            // out of integrityCheck skips the check entirely and goes on to sending the event.
            integrityCheck: {
                // Assigned on both routes into the comparison: from the cached static field, or
                // from a fresh call to the check method.
                Object[] checkResult;
                resultReady: {
                    // Set inside the refresh block and reused after a fresh check to name the
                    // timestamp field again; every path that leaves refresh normally passes its
                    // assignment, so it is definitely assigned there.
                    byte timeFieldKey;
                    refresh: {
                        // Reuse the cached check result unless it is missing or stale.
                        try {
                            // Looks up the class whose static fields hold the stored timestamp;
                            // the field name is decoded on the next lines.
                            Class stateClass = (Class) RuntimeClasses.load(Color.rgb(0, 0, 0) + 16777231,
                                    (char) TextUtils.getTrimmedLength(""), 603 - View.combineMeasuredStates(0, 0));
                            timeFieldKey = (byte) 18;
                            byte timeFieldOffset = (byte) (decodeTableB[6] - 1);
                            Object[] timeFieldName = new Object[1];
                            decodeStringA(timeFieldKey, timeFieldOffset, timeFieldOffset, timeFieldName);
                            // getLong(null) reads a static long field; a stored value of -1 forces
                            // a fresh check.
                            long lastCheckTime = stateClass.getField((String) timeFieldName[0]).getLong(null);
                            if (lastCheckTime == -1L) {
                                break refresh;
                            }
                            int clockClassOffset = KeyEvent.keyCodeFromString("");
                            char clockClassSeed = (char) Color.green(0);
                            int clockClassLength = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                            Object[] clockClassName = new Object[1];
                            // Rebuilds the name of the class that supplies the current time
                            // reading used for the staleness test.
                            decodeChars(clockClassOffset, clockClassSeed, clockClassLength, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int clockMethodOffset = 22
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char clockMethodSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            int clockMethodLength = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                            Object[] clockMethodName = new Object[1];
                            decodeChars(clockMethodOffset, clockMethodSeed, clockMethodLength, clockMethodName);
                            // The cached result is kept only while the reading is at most 2023
                            // past the stored time. With a stored time of 10000, a reading of
                            // 12024 exceeds 12023 and forces a fresh check, while 12023 keeps the
                            // cache.
                            if (lastCheckTime + 2023L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
                                    .invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any reflective failure while reading the timestamp or clock surfaces
                            // as a bare RuntimeException with no message or cause.
                            throw new RuntimeException();
                        }
                        // Reaching this point means the stored timestamp is present and recent, so
                        // the cached Object[] is read instead of calling the check again.
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cachedStateClass = (Class) RuntimeClasses.load(15
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0', 0, 0) + 604);
                        byte[] table = decodeTableB;
                        byte resultFieldKey = (byte) -table[6];
                        byte resultFieldOffset = table[6];
                        Object[] resultFieldName = new Object[1];
                        decodeStringA(resultFieldKey, resultFieldOffset, resultFieldOffset, resultFieldName);
                        checkResult = (Object[]) cachedStateClass.getField((String) resultFieldName[0]).get(null);
                        // Skips the fresh check and the rewriting of the cache.
                        break resultReady;
                    }
                    // Fresh-check route: first obtain a Context from a static no-argument method
                    // on a decoded class.
                    int contextClassOffset = Drawable.resolveOpacity(0, 0) + 37;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char contextClassSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    int contextClassLength = View.MeasureSpec.getMode(0) + 26;
                    Object[] contextClassName = new Object[1];
                    decodeChars(contextClassOffset, contextClassSeed, contextClassLength, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int contextMethodOffset = 63 - TextUtils.getOffsetBefore("", 0);
                    char contextMethodSeed = (char) (21384 - TextUtils.indexOf("", "", 0));
                    int contextMethodLength = 18 - TextUtils.getTrimmedLength("");
                    Object[] contextMethodName = new Object[1];
                    decodeChars(contextMethodOffset, contextMethodSeed, contextMethodLength, contextMethodName);
                    // Passing a null argument array to invoke calls the method with no arguments;
                    // the return value is cast to Context.
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        // Switches to the application context, which is not bound to the lifetime
                        // of any single activity or service.
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without a context the check is skipped and the event is still serialized
                        // and sent.
                        break integrityCheck;
                    }
                    int callerCode;
                    try {
                        // Hands this Runnable to a decoded static method taking an Object; its
                        // Integer result becomes the second argument of the check.
                        Object[] callerArgs = {this};
                        byte hashClassKey = (byte) (decodeTableC[5] + 1);
                        byte hashClassInitial = (byte) -decodeTableC[5];
                        Object[] hashClassName = new Object[1];
                        decodeStringC(hashClassKey, (byte) (hashClassKey | 0xe), hashClassInitial, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        byte hashMethodKey = (byte) (decodeTableC[5] + 1);
                        byte hashMethodStart = decodeTableC[5];
                        Object[] hashMethodName = new Object[1];
                        decodeStringC(hashMethodKey, hashMethodStart, (byte) (hashMethodStart + 1), hashMethodName);
                        // The Integer is unboxed, so a null return would throw
                        // NullPointerException here.
                        callerCode = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                                .invoke(null, callerArgs);
                    } catch (Throwable e) {
                        // Reflection wraps a target's exception in InvocationTargetException;
                        // rethrowing the cause lets the original exception propagate instead of
                        // the wrapper. The same unwrapping follows every reflective call below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The order here is context at index 0 and callerCode at index 1, matching
                        // the (Context, int) signature resolved below.
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = callerCode;
                        checkArgs[0] = context;
                        // On a cache miss the method is resolved once and stored, so later runs
                        // skip the class load and name decoding.
                        Object checkMethod = RuntimeClasses.methodCache.get(1426529776);
                        if (checkMethod == null) {
                            Class checkClass = (Class) RuntimeClasses.load((ViewConfiguration.getEdgeSlop() >> 16) + 15,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    View.resolveSizeAndState(0, 0, 0) + 603);
                            byte checkNameKey = (byte) -decodeTableB[6];
                            byte checkNameOffset = decodeTableB[6];
                            Object[] checkMethodName = new Object[1];
                            decodeStringA(checkNameKey, checkNameOffset, checkNameOffset, checkMethodName);
                            checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                            RuntimeClasses.methodCache.put(1426529776, checkMethod);
                        }
                        // Static invocation with a null receiver; the result is an Object[] whose
                        // layout is read at the comparison below.
                        checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Cache the fresh result together with the time it was taken.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The result is stored before the timestamp, so a failure while reading the
                    // time leaves the new result in place with the old timestamp.
                    Class resultHolderClass = (Class) RuntimeClasses.load((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 16, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            (android.os.Process.myPid() >> 22) + 603);
                    byte[] table = decodeTableB;
                    byte resultFieldKey = (byte) -table[6];
                    byte resultFieldOffset = table[6];
                    Object[] resultFieldName = new Object[1];
                    decodeStringA(resultFieldKey, resultFieldOffset, resultFieldOffset, resultFieldName);
                    resultHolderClass.getField((String) resultFieldName[0]).set(null, checkResult);
                    long now;
                    try {
                        int timeClassOffset = -1 - MotionEvent.axisFromString("");
                        char timeClassSeed = (char) KeyEvent.keyCodeFromString("");
                        int timeClassLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22;
                        Object[] timeClassName = new Object[1];
                        decodeChars(timeClassOffset, timeClassSeed, timeClassLength, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        int timeMethodOffset = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                        char timeMethodSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int timeMethodLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14;
                        Object[] timeMethodName = new Object[1];
                        decodeChars(timeMethodOffset, timeMethodSeed, timeMethodLength, timeMethodName);
                        // Invokes a static no-argument method of the decoded class and unboxes its
                        // Long as the new timestamp.
                        now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object.
                    Long checkTime = now;
                    int stampClassOffset = 15 - View.getDefaultSize(0, 0);
                    char stampClassSeed = (char) View.MeasureSpec.getMode(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class stampClass = (Class) RuntimeClasses.load(stampClassOffset, stampClassSeed,
                            604 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    byte timeFieldOffset = (byte) (decodeTableB[6] - 1);
                    Object[] timeFieldName = new Object[1];
                    // Decodes the same timestamp field name with the key set in the refresh block,
                    // so the stored time is the one the staleness test reads on the next run.
                    decodeStringA(timeFieldKey, timeFieldOffset, timeFieldOffset, timeFieldName);
                    stampClass.getField((String) timeFieldName[0]).set(null, checkTime);
                }
                // Result layout: element 0 and element 1 are int arrays whose first entries are
                // compared, and elements 2 and 3 are strings added to the report details.
                int expectedValue = ((int[]) checkResult[1])[0];
                int actualValue = ((int[]) checkResult[0])[0];
                // Only a mismatch of the two first entries leads to a report; equal values go
                // straight on to sending.
                if (actualValue != expectedValue) {
                    List<String> details = new ArrayList<>();
                    details.add((String) checkResult[2]);
                    details.add((String) checkResult[3]);
                    // Packages both values, the constant 32 and the two detail strings, and
                    // submits the report before it is forwarded below.
                    IntegrityReport report = new IntegrityReport(actualValue, expectedValue, 32, details);
                    IntegrityReporter.submit(report);
                    // Keeps the upper 32 bits of report.code() and sets bits 32 and 33. A code of
                    // 0x0000000A00000000 shifts to 0xA, and the OR gives 0x30000000A.
                    long reportCode = report.code() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        // Resolves the static no-argument IconCompatParcelizer method and caches
                        // it; invoking it with a null receiver yields the object that receives the
                        // report call.
                        Object instanceMethod = RuntimeClasses.methodCache.get(132409889);
                        if (instanceMethod == null) {
                            instanceMethod = ((Class) RuntimeClasses.load(TextUtils.getCapsMode("", 0, 0) + 17,
                                    (char) KeyEvent.normalizeMetaState(0), 1239 - (android.os.Process.myTid() >> 22)))
                                    .getMethod("IconCompatParcelizer", null);
                            RuntimeClasses.methodCache.put(132409889, instanceMethod);
                        }
                        reporter = ((Method) instanceMethod).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = report.messages;
                    try {
                        // Arguments match the (int, long, List, String) signature resolved below:
                        // a fixed int, the derived code, the report's messages, and null for the
                        // String.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = messages;
                        reportArgs[1] = reportCode;
                        reportArgs[0] = 1438834392;
                        Object reportMethod = RuntimeClasses.methodCache.get(1767713083);
                        if (reportMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            reportMethod = ((Class) RuntimeClasses.load(15
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (-1 - android.os.Process.getGidForName("")),
                                    android.os.Process.getGidForName("") + 1226))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            RuntimeClasses.methodCache.put(1767713083, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            try {
                // Both buffers start at 2000; the byte stream grows as needed for larger payloads.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(2000);
                Writer writer = new BufferedWriter(new OutputStreamWriter(stream, Charset.forName("UTF-8")), 2000);
                Gson gson = EventProcessorImpl.gson;
                // A null value is written through the shared null element instead of being handed
                // to toJson with a null class.
                LDValue value = this.event.value;
                if (value != null) {
                    Class valueClass = value.getClass();
                    try {
                        // Passing the runtime class makes Gson pick the adapter for the concrete
                        // subtype rather than for LDValue.
                        gson.toJson(value, valueClass, gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        // JsonIOException is unchecked, so it reaches the catch below and is
                        // logged like any other send failure.
                        throw new JsonIOException(e);
                    }
                } else {
                    JsonNullElement nullElement = JsonNullElement.INSTANCE;
                    try {
                        gson.toJson(nullElement, gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // The BufferedWriter holds characters until flushed; without this, toByteArray
                // could return an empty or truncated payload.
                writer.flush();
                // Sends the complete JSON bytes to the configured endpoint; handleResult receives
                // whatever result the sender returns.
                EventSender.Result result = this.receiver.config.sender.send(stream.toByteArray(), this.receiver.config.endpoint);
                this.receiver.handleResult(result);
                // Reached only when sending and handleResult complete without an exception, so a
                // failed final event does not set finished.
                if (this.event.isFinal) {
                    this.receiver.finished.set(true);
                }
            } catch (Exception e2) {
                // Logs the summary at error level and the throwable itself at debug level, so the
                // stack trace appears only when debug output is enabled.
                this.receiver.logger.channel.log(LogLevel.ERROR, "Unexpected error in event processor: {}", e2.toString());
                this.receiver.logger.channel.log(LogLevel.DEBUG, e2.toString(), e2);
            }
        } catch (Throwable thrown) {
            // The throw is never reached, because sneakyThrow itself throws; the statement form
            // tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a hidden string from encodedChars, one reflective helper call per character.
    private static void decodeChars(int offset, char seed, int length, Object[] out) {
        // Works in two passes: first each encoded char is converted and mixed into a long, then
        // each long is narrowed to a char. The result is returned through out[0] rather than as a
        // return value.
        try {
            // The index lives in a LoopCounter object, because the advance helper receives the
            // counter by reference and must move its index.
            LoopCounter counter = new LoopCounter();
            long[] decoded = new long[length];
            counter.index = 0;
            while (counter.index < length) {
                int position = counter.index;
                // Reads from encodedChars starting at offset, so offset + length must stay within
                // that array.
                char encoded = encodedChars[offset + counter.index];
                long charCode;
                try {
                    Object[] charCodeArgs = {(int) encoded};
                    Object charCodeMethod = RuntimeClasses.methodCache.get(-98222075);
                    if (charCodeMethod == null) {
                        Class helperClass = (Class) RuntimeClasses.load(3 - KeyEvent.keyCodeFromString(""),
                                (char) (Color.argb(0, 0, 0, 0) + 4771),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 948);
                        byte start = (byte) 0;
                        byte initial = start;
                        Object[] methodName = new Object[1];
                        decodeStringB(start, initial, initial, methodName);
                        charCodeMethod = helperClass.getMethod((String) methodName[0], int.class);
                        RuntimeClasses.methodCache.put(-98222075, charCodeMethod);
                    }
                    // Converts the char's code to a long through a cached helper resolved with a
                    // decoded method name.
                    charCode = (Long) ((Method) charCodeMethod).invoke(null, charCodeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.index;
                // decodeKey is a shared static used for every position; only the index and the
                // seed vary between characters and calls.
                long key = decodeKey;
                long decodedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    // Order charCode, index, key, seed matches the (long, long, long, int)
                    // signature resolved below.
                    mixArgs[3] = (int) seed;
                    mixArgs[2] = key;
                    mixArgs[1] = index;
                    mixArgs[0] = charCode;
                    Object mixMethod = RuntimeClasses.methodCache.get(634225607);
                    if (mixMethod == null) {
                        Class helperClass = (Class) RuntimeClasses.load(TextUtils.indexOf("", "", 0) + 3,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", '0', 0, 0) + 970);
                        byte start = (byte) 0;
                        byte initial = (byte) (start + 1);
                        Object[] methodName = new Object[1];
                        decodeStringB(start, initial, (byte) (initial - 1), methodName);
                        mixMethod = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class,
                                int.class);
                        RuntimeClasses.methodCache.put(634225607, mixMethod);
                    }
                    decodedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the position captured before the advance call, so the slot is right
                // even though the helper moves counter.index.
                decoded[position] = decodedValue;
                try {
                    // The same counter is passed in both argument slots; the loop ends only if
                    // this helper moves counter.index forward.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advanceMethod = RuntimeClasses.methodCache.get(837005061);
                    if (advanceMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class helperClass = (Class) RuntimeClasses.load((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 3,
                                (char) (4771 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                Drawable.resolveOpacity(0, 0) + 948);
                        byte start = (byte) 0;
                        byte initial = (byte) (start + 5);
                        Object[] methodName = new Object[1];
                        decodeStringB(start, initial, (byte) (initial - 5), methodName);
                        advanceMethod = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(837005061, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: the counter is reset and the same advance helper drives the loop again.
            char[] chars = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                // The narrowing cast keeps only the low 16 bits; 65601 (0x10041) becomes 65.
                chars[counter.index] = (char) decoded[counter.index];
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advanceMethod = RuntimeClasses.methodCache.get(837005061);
                    if (advanceMethod == null) {
                        // Resolves the advance helper again only if the cache key is still empty;
                        // normally the first loop has already stored it.
                        int helperIndex = 3 - TextUtils.getOffsetBefore("", 0);
                        char helperSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 4771);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class helperClass = (Class) RuntimeClasses.load(helperIndex, helperSeed,
                                949 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte start = (byte) 0;
                        byte initial = (byte) (start + 5);
                        Object[] methodName = new Object[1];
                        decodeStringB(start, initial, (byte) (initial - 5), methodName);
                        advanceMethod = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(837005061, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The decoded text is handed back through the single-slot array.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a hidden string from running differences in decodeTableB.
    private static void decodeStringA(int start, int lengthKey, byte initialKey, Object[] out) {
        // Length grows in steps of 15 from 5; lengthKey 1 gives 20 bytes and lengthKey 0 gives 5.
        int length = lengthKey * 15 + 5;
        // Table reads begin at start + 5, since the index is incremented before the first
        // subtraction.
        int index = start + 4;
        byte[] table = decodeTableB;
        // Starting value is 119 minus 46 per unit of initialKey; initialKey 1 gives 73.
        int value = 119 - initialKey * 46;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        // Each pass writes the current value as a byte, then subtracts the next table entry. With
        // a start value of 73 and table entries 2 and -3, the bytes are 73, 71, 74.
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte maps
                // directly to a char from 0 to 255 with no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = -table[index] + value;
        }
    }

    // Rebuilds a hidden string from running differences in decodeTableA.
    private static void decodeStringB(int start, byte initial, int lengthKey, Object[] out) {
        byte[] table = decodeTableA;
        // Table reads begin at start * 4 + 4, so start 0 reads from index 4 onward.
        int index = start * 4 + 4;
        // Odd lengths only: lengthKey 0 gives one byte and lengthKey 2 gives five.
        int length = lengthKey * 2 + 1;
        // The first byte is initial + 115 before any table entry is applied.
        int value = initial + 115;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int previous = index;
            index++;
            value = previous + -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Writes the current value, stops once length bytes are filled, and otherwise
            // subtracts the entry at index and moves on. With a start of 115 and an entry of 5,
            // the second byte is 110.
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // Bytes become chars with a high byte of 0, as in decodeStringA.
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[index];
            index++;
            value += -step;
            position = next;
        }
    }

    // Rebuilds a hidden string from running sums in decodeTableC.
    private static void decodeStringC(short lengthKey, int start, short initialKey, Object[] out) {
        // Length shrinks by 4 per unit of lengthKey; lengthKey 2 gives 8 bytes and lengthKey 3
        // gives 4.
        int length = 16 - lengthKey * 4;
        // The first byte is initialKey + 105.
        int value = initialKey + 105;
        byte[] table = decodeTableC;
        // The index is incremented before each read, so the first table entry used is at start +
        // 5.
        int index = start + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int previous;
            index = previous = index;
            position = 0;
            value = last + previous + 2;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // Each step adds the table entry plus 2. A value of 105 followed by an entry of 3
            // gives 110.
            value = value + table[index] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so the throwable is rethrown unchanged,
        // checked or not; the RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }

    /**
     * Read by decodeStringB from index start * 4 + 4 onward.
     */
    public static final byte[] decodeTableA = new byte[]{};
    public static final int decodeShiftA = 90;
    /**
     * Read by decodeStringA; its entry at index 6 also supplies the key and length arguments
     * passed to decodeStringA.
     */
    public static final byte[] decodeTableB = new byte[]{};
    public static final int decodeShiftB = 102;
    /**
     * Read by decodeStringC; its entry at index 5 supplies the arguments passed to decodeStringC
     * in run.
     */
    private static byte[] decodeTableC = new byte[]{};
    public static final int decodeShiftC = 92;
    /**
     * Source characters for decodeChars, read from each caller's offset for that caller's length.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * The fixed key mixed into every character that decodeChars produces.
     */
    private static long decodeKey = -2183182051417043201L;
}
