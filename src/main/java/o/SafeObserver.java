/*
 * Wraps a downstream StreamObserver and acts as the handle that downstream receives. onSubscribe
 * hands the upstream handle to a supplied consumer before forwarding, and onNext passes values
 * straight through. onComplete, onError and dispose all go through the `current` field: they set
 * it to DisposalState.DISPOSED so each of those paths acts on downstream or upstream only once.
 * Before forwarding an error, onError runs a reflective step that loads or recomputes a pair of
 * int arrays held in static fields elsewhere, and it reports a MismatchReport when their first
 * elements differ. The static decode helpers build the class, method and field names for those
 * reflective lookups from the static key arrays.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import java.util.List;

public final class SafeObserver<T> implements StreamObserver<T>, StreamHandle {
    /**
     * Source array for decodeFieldName; onError also derives its field-name seeds from element 14
     * of this array.
     */
    public static final byte[] keyBytesA;
    /**
     * Source array for decodeClassName, which reads it only when the requested length is greater
     * than one.
     */
    public static final byte[] keyBytesEmpty = {};
    public static final int keySeedB;
    public static final int keySeedE;

    static {
        keySeedE = 249;
        keyBytesA = new byte[]{};
        keySeedB = 61;
    }

    /**
     * Lookup table for decodeText; each call remaps it char by char into a fresh local array, so
     * the static contents are not changed.
     */
    private static char[] charKeys = new char[0];
    /**
     * Passed through a reflective int-to-int method at each decodeText call; the result is
     * subtracted from every decoded char.
     */
    private static int charKeySeed = 1394456198;
    /**
     * Source array for decodeMethodName; onError derives its class- and method-name seeds from
     * element 5.
     */
    private static byte[] classKeyBytes = new byte[0];
    public static final int keyOffset = 160;
    /**
     * Together with useKeyB, chooses which input array decodeText reads: the byte array when this
     * is set, the char array when only useKeyB is set, and the int array otherwise.
     */
    private static boolean useKeyA = true;
    private static boolean useKeyB = true;
    /**
     * Receives every forwarded signal, and receives this observer rather than the raw upstream
     * handle in onSubscribe.
     */
    private StreamObserver<? super T> downstream;
    /**
     * Runs on the first dispose call, before the upstream handle is disposed.
     */
    private ThrowingAction action;
    /**
     * Sees the upstream handle before downstream is told about the subscription; if it throws, the
     * subscription is torn down.
     */
    private ValueConsumer<? super StreamHandle> onSuccess;
    /**
     * Holds either the upstream handle or DisposalState.DISPOSED; every terminal guard compares
     * against DISPOSED, so this field is the single record of whether the stream has ended.
     */
    private StreamHandle current;

    /**
     * Decodes an obfuscated string into destination[0], reading indexes from whichever
     * of the byte, char or int arrays the active mode selects.
     */
    private static void decodeText(byte[] keySeed, char[] keyBytes, int keySeedMapKey, int[] valueConstructor, Object[] destination) {
        try {
            // The step method found by reflection receives this same object at each iteration, so
            // the loop index lives in a shared object rather than in a local variable.
            DecodeCursor cursor = new DecodeCursor();
            // This local shadows the static table; the remap below replaces only the local
            // reference.
            char[] charKeys = SafeObserver.charKeys;
            if (charKeys != null) {
                int length = charKeys.length;
                char[] mapped = new char[length];
                // Each table entry is mapped independently. The mapping method is resolved once,
                // then cached in ReflectionCache.methodCache under a fixed key, so later calls
                // skip the class and name lookup.
                for (int i = 0; i < length; i++) {
                    char keyChar = charKeys[i];
                    char charValue;
                    try {
                        Object[] args = {(int) keyChar};
                        Object method = ReflectionCache.methodCache.get(-1444268828);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass(3
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) Color.argb(0, 0, 0, 0), 1034 - View.resolveSizeAndState(0, 0, 0));
                            byte indexSeed = (byte) 0;
                            byte lengthSeed = (byte) indexSeed;
                            Object[] methodName = new Object[1];
                            decodeClassName(indexSeed, lengthSeed, (byte) (lengthSeed + 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methodCache.put(-1444268828, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    mapped[i] = charValue;
                }
                charKeys = mapped;
            }
            // The seed is transformed once per call; the resulting intValue is subtracted from
            // every output char in whichever branch runs.
            int charKeyXor = SafeObserver.charKeySeed;
            int intValue;
            try {
                Object[] args = {charKeyXor};
                Object method = ReflectionCache.methodCache.get(-241874277);
                if (method == null) {
                    int classIndex = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30490);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class helperClass = (Class) ReflectionCache.resolveClass(classIndex, classKey,
                            792 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                    byte indexSeed = (byte) 0;
                    byte lengthSeed = (byte) indexSeed;
                    Object[] methodName = new Object[1];
                    decodeClassName(indexSeed, lengthSeed, (byte) lengthSeed, methodName);
                    method = helperClass.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methodCache.put(-241874277, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // Only one branch runs, and each ends with a return, so a call never mixes sources
            // from different arrays.
            if (useKeyA) {
                cursor.length = keySeed.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The source array is read backwards: output position i takes source element
                    // length-1-i. For a length of 3, output 0 reads element 2 and output 2 reads
                    // element 0. In this branch the offset is added to the source value, and in
                    // the other two branches it is subtracted.
                    decoded[cursor.index] = (char) (charKeys[keySeed[cursor.length - 1 - cursor.index] + keySeedMapKey]
                            - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-2010076127);
                        if (method == null) {
                            int classIndex = 46 - ImageFormat.getBitsPerPixel(0);
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                    1804 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2010076127, method);
                        }
                        // Advances the cursor index.
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                // Without this return, control would fall into the later branches and overwrite
                // the result.
                destination[0] = new String(decoded);
                return;
            }
            if (useKeyB) {
                // Same walk as the byte branch, but it reads the char array and subtracts the
                // offset instead of adding it.
                cursor.length = keyBytes.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (charKeys[keyBytes[cursor.length - 1 - cursor.index] - keySeedMapKey]
                            - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-2010076127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 1,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.getOffsetBefore("", 0) + 1803)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2010076127, method);
                        }
                        // Advances the cursor index.
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                destination[0] = new String(decoded);
                return;
            }
            // The int-array branch advances the cursor locally instead of through the reflective
            // step.
            cursor.length = valueConstructor.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (char) (charKeys[valueConstructor[cursor.length - 1 - cursor.index] - keySeedMapKey]
                        - intValue);
                cursor.index++;
            }
            destination[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** Decodes a name from keyBytesA into destination[0]. */
    private static void decodeFieldName(int valueSeed, int indexSeed, short lengthSeed, Object[] destination) {
        // The length and both starting points are linear in the seeds: lengthSeed 0 gives 28 bytes
        // and lengthSeed 1 gives 5. The length must be at least 1, because out[0] is written
        // before any check.
        int length = 28 - lengthSeed * 23;
        int value = 119 - valueSeed * 37;
        int index = 30 - indexSeed * 27;
        byte[] key = keyBytesA;
        byte[] out = new byte[length];
        int position = -1;
        int last = length - 1;
        if (key == null) {
            value += last;
            position = -1;
        }
        // Each output byte is the previous value plus the next key byte, so the name is a running
        // sum. The index is incremented before it is read, so with indexSeed 1 the first key byte
        // used is key[4].
        while (true) {
            index++;
            position++;
            out[position] = (byte) value;
            // The byte is written before the end test, so exactly `length` bytes are produced and
            // the key is read length-1 times.
            if (position == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into a char in the
                // range 0 to 255.
                destination[0] = new String(out, 0);
                return;
            }
            value = key[index] + value;
        }
    }

    /** Decodes a name from classKeyBytes into destination[0]. */
    private static void decodeMethodName(byte valueSeed, short lengthSeed, byte indexSeed, Object[] destination) {
        byte[] key = classKeyBytes;
        // lengthSeed 0 gives 16 bytes and lengthSeed 1 gives 12. The starting key index is 18 -
        // 15*indexSeed, so indexSeed 1 makes the first key read key[4].
        int length = 16 - lengthSeed * 4;
        int value = valueSeed + 105;
        int index = 18 - indexSeed * 15;
        byte[] out = new byte[length];
        int position;
        if (key == null) {
            value = index + value + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            position++;
            index++;
            // The test comes after position is incremented, so the loop exits once `length` bytes
            // are written. The step adds a constant 2 on top of each key byte.
            if (position == length) {
                destination[0] = new String(out, 0);
                return;
            }
            value = value + key[index] + 2;
        }
    }

    /** Decodes a name from keyBytesEmpty into destination[0]. */
    private static void decodeClassName(byte indexSeed, short lengthSeed, int valueSeed, Object[] destination) {
        // The length is always odd; with lengthSeed 0 it is 1, and the loop returns before
        // key[index] is ever evaluated, so an empty key array is never indexed in that case.
        int length = lengthSeed * 2 + 1;
        byte[] key = keyBytesEmpty;
        int value = valueSeed + 98;
        int index = 3 - indexSeed * 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (key == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            // The end test sits between writing a byte and reading the next key byte, so a name of
            // length n reads n-1 key entries.
            if (position == last) {
                destination[0] = new String(out, 0);
                return;
            }
            byte step = key[index];
            position++;
            value += step;
        }
    }

    /**
     * Stores the three collaborators as given; nothing here checks them for null.
     */
    public SafeObserver(StreamObserver<? super T> actual, ValueConsumer<? super StreamHandle> onSubscribe, ThrowingAction onComplete) {
        this.downstream = actual;
        this.onSuccess = onSubscribe;
        this.action = onComplete;
    }

    @Override
    public final void onSubscribe(StreamHandle response) {
        try {
            // The consumer runs before DisposalState.validate, so it can act on the handle even if
            // validation later rejects it.
            this.onSuccess.accept(response);
        } catch (Throwable ex) {
            // Fatal errors are rethrown by FatalErrors.throwIfFatal; other errors dispose the
            // upstream handle and are sent to downstream through EmptyHandles.error.
            FatalErrors.throwIfFatal(ex);
            response.dispose();
            // Marking DISPOSED first means a later onError from upstream goes to ErrorHooks and a
            // later onComplete does nothing, so downstream is not notified twice.
            this.current = DisposalState.DISPOSED;
            EmptyHandles.error(ex, this.downstream);
            return;
        }
        // Only when validation passes does the handle become current; downstream then gets this
        // observer, so its dispose calls run the action first.
        if (DisposalState.validate(this.current, response)) {
            this.current = response;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T value) {
        // Forwarded with no disposal guard, even after dispose.
        this.downstream.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            // The labelled blocks choose between three paths. Breaking out of cachedResults
            // recomputes the results. Breaking out of resultsLoaded uses the stored results.
            // Breaking out of checked skips the comparison and goes straight to forwarding the
            // error.
            checked: {
                Object[] checkResults;
                resultsLoaded: {
                    cachedResults: {
                        try {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class holderClass = (Class) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 2,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    86 - TextUtils.indexOf("", "", 0, 0));
                            byte valueSeed = (byte) -keyBytesA[14];
                            byte indexSeed = (byte) valueSeed;
                            Object[] fieldName = new Object[1];
                            decodeFieldName(valueSeed, indexSeed, (byte) (indexSeed - 1), fieldName);
                            // The stored long read here is the same field that the recompute path
                            // writes at the end. The decoded name uses the same seed pattern as
                            // that write.
                            long storedValue = holderClass.getField((String) fieldName[0]).getLong(null);
                            // A stored value of -1 forces a recompute.
                            if (storedValue == -1L) {
                                break cachedResults;
                            }
                            byte[] encodedClass = {};
                            int classOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] className = new Object[1];
                            decodeText(encodedClass, null, classOffset, null, className);
                            Class<?> loadedClass = Class.forName((String) className[0]);
                            byte[] encodedMethod = {};
                            int methodOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            Object[] methodName = new Object[1];
                            decodeText(encodedMethod, null, methodOffset, null, methodName);
                            // The stored results are reused only while the freshly read value is
                            // at most stored + 1976. For example, with a stored value of 1000, a
                            // current value of 2976 reuses the results and 2977 recomputes them.
                            if (storedValue + 1976L < ((Long) loadedClass.getDeclaredMethod((String) methodName[0])
                                    .invoke(null)).longValue()) {
                                break cachedResults;
                            }
                        } catch (Exception ex) {
                            // Any reflective failure on the cached path becomes a bare
                            // RuntimeException without the original cause.
                            throw new RuntimeException();
                        }
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holderClass = (Class) ReflectionCache.resolveClass(4
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                86 - View.MeasureSpec.getSize(0));
                        byte[] key = keyBytesA;
                        byte valueSeed = (byte) (key[14] + 1);
                        byte lengthSeed = (byte) -key[14];
                        Object[] fieldName = new Object[1];
                        decodeFieldName(valueSeed, (byte) valueSeed, lengthSeed, fieldName);
                        // Reads the stored results array; its name seeds match the write on the
                        // recompute path.
                        checkResults = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break resultsLoaded;
                    }
                    byte[] encodedClass = {};
                    int classOffset = 127 - Color.blue(0);
                    Object[] className = new Object[1];
                    decodeText(encodedClass, null, classOffset, null, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    byte[] encodedMethod = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int methodOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                    Object[] methodName = new Object[1];
                    decodeText(encodedMethod, null, methodOffset, null, methodName);
                    // The Context comes from a static no-argument method found by reflection. It
                    // is narrowed to the application context when one is available.
                    Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // With no Context, the comparison is skipped entirely and the error is still
                    // forwarded.
                    if (context == null) {
                        break checked;
                    }
                    int intValue;
                    try {
                        // This observer is passed to a reflectively found static int method; the
                        // result becomes the third argument of the call below.
                        Object[] args = {this};
                        byte classValueSeed = (byte) -classKeyBytes[5];
                        byte classLengthSeed = (byte) (classValueSeed - 1);
                        Object[] lookupClassName = new Object[1];
                        decodeMethodName(classValueSeed, classLengthSeed, (byte) classLengthSeed, lookupClassName);
                        Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                        byte methodValueSeed = (byte) (classKeyBytes[5] + 1);
                        byte methodIndexSeed = (byte) -classKeyBytes[5];
                        Object[] lookupMethodName = new Object[1];
                        decodeMethodName(methodValueSeed, (byte) methodValueSeed, methodIndexSeed, lookupMethodName);
                        intValue = (Integer) lookupClass.getMethod((String) lookupMethodName[0], Object.class).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    byte[] encodedText = {};
                    int textOffset = 126 - TextUtils.indexOf("", '0');
                    Object[] decodedText = new Object[1];
                    decodeText(encodedText, null, textOffset, null, decodedText);
                    String text = (String) decodedText[0];
                    try {
                        // The argument order Context, String, int, int matches the parameter types
                        // given to getMethod below. The last argument is fixed at 1.
                        Object[] args = new Object[4];
                        args[3] = 1;
                        args[2] = intValue;
                        args[1] = text;
                        args[0] = context;
                        Object method = ReflectionCache.methodCache.get(1584013068);
                        if (method == null) {
                            Class checkClass = (Class) ReflectionCache.resolveClass(3 - Color.blue(0),
                                    (char) View.resolveSize(0, 0), 85 - ImageFormat.getBitsPerPixel(0));
                            byte checkValueSeed = (byte) -keyBytesA[14];
                            byte checkIndexSeed = (byte) checkValueSeed;
                            Object[] checkMethodName = new Object[1];
                            decodeFieldName(checkValueSeed, checkIndexSeed, (byte) (checkIndexSeed - 1), checkMethodName);
                            method = checkClass.getMethod((String) checkMethodName[0], Context.class, String.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1584013068, method);
                        }
                        // Both paths expect an Object[] whose elements 0 and 1 are int arrays,
                        // because the comparison reads element 0 of each.
                        checkResults = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    int refreshedSecond = ((int[]) checkResults[1])[0];
                    int refreshedFirst = ((int[]) checkResults[0])[0];
                    Class resultsHolder = (Class) ReflectionCache.resolveClass(3 - TextUtils.getOffsetBefore("", 0),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0), 86 - Color.alpha(0));
                    byte[] key = keyBytesA;
                    byte resultsValueSeed = (byte) (key[14] + 1);
                    byte resultsLengthSeed = (byte) -key[14];
                    Object[] resultsFieldName = new Object[1];
                    decodeFieldName(resultsValueSeed, (byte) resultsValueSeed, resultsLengthSeed, resultsFieldName);
                    // Storing the fresh results here, and the current long at the end of this
                    // block, means the next error within the window can reuse them without the
                    // reflective call.
                    resultsHolder.getField((String) resultsFieldName[0]).set(null, checkResults);
                    long longValue;
                    try {
                        byte[] encodedValueClass = {};
                        int valueClassOffset = 126 - MotionEvent.axisFromString("");
                        Object[] valueClassName = new Object[1];
                        decodeText(encodedValueClass, null, valueClassOffset, null, valueClassName);
                        Class<?> valueClass = Class.forName((String) valueClassName[0]);
                        byte[] encodedValueMethod = {};
                        int valueMethodOffset = TextUtils.getOffsetAfter("", 0) + 127;
                        Object[] valueMethodName = new Object[1];
                        decodeText(encodedValueMethod, null, valueMethodOffset, null, valueMethodName);
                        longValue = ((Long) valueClass.getDeclaredMethod((String) valueMethodName[0]).invoke(null)).longValue();
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = longValue;
                    int valueClassIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                    long zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                    Class valueHolder = (Class) ReflectionCache.resolveClass(valueClassIndex,
                            (char) (1 - (zoomControlsTimeoutAgain < 0L ? -1 : zoomControlsTimeoutAgain == 0L ? 0 : 1)),
                            86 - Color.blue(0));
                    byte valueFieldSeed = (byte) -keyBytesA[14];
                    byte valueFieldIndexSeed = (byte) valueFieldSeed;
                    Object[] valueFieldName = new Object[1];
                    decodeFieldName(valueFieldSeed, valueFieldIndexSeed, (byte) (valueFieldIndexSeed - 1), valueFieldName);
                    // Writes the same field whose value is compared against the 1976 window at the
                    // start of the cached path.
                    valueHolder.getField((String) valueFieldName[0]).set(null, boxedValue);
                }
                // Runs for both cached and freshly computed results.
                int second = ((int[]) checkResults[1])[0];
                int first = ((int[]) checkResults[0])[0];
                if (first != second) {
                    MismatchReport report = new MismatchReport(first, second, 64);
                    MismatchReporter.prepare(report);
                    // Takes the upper 32 bits of the report's encoded value and sets bit 35. For
                    // example, an encoded value of 0x0000000500000000 gives 0x800000005.
                    long encoded = report.encodedValue() >> 32 & 0xffffffffL | 0x800000000L;
                    Object receiver;
                    try {
                        Object method = ReflectionCache.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 17,
                                    (char) KeyEvent.normalizeMetaState(0),
                                    1239 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methodCache.put(132409889, method);
                        }
                        // The receiver comes from a static no-argument method, and the report
                        // method below is invoked on it as an instance method.
                        receiver = ((Method) method).invoke(null, null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    List<String> details = report.details;
                    try {
                        // The arguments fixed constant, encoded value, report details and null
                        // match the int, long, List and String parameter types looked up below.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = encoded;
                        args[0] = 978689988;
                        Object method = ReflectionCache.methodCache.get(1767713083);
                        if (method == null) {
                            int classIndex = (android.os.Process.myTid() >> 22) + 14;
                            char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                    1225 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ReflectionCache.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(receiver, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
            }
            // The reflective step above runs whether or not the stream is already disposed. Only
            // the forwarding depends on the state: a live stream passes the error to downstream,
            // and an ended one sends it to ErrorHooks.
            if (this.current != DisposalState.DISPOSED) {
                this.current = DisposalState.DISPOSED;
                this.downstream.onError(error);
                return;
            }
            ErrorHooks.onError(error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onComplete() {
        // Ignored after any terminal signal or dispose, so downstream sees at most one completion.
        if (this.current != DisposalState.DISPOSED) {
            this.current = DisposalState.DISPOSED;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void dispose() {
        // The handle is copied before the field is overwritten, so the upstream handle can still
        // be disposed afterwards.
        StreamHandle c = this.current;
        if (c != DisposalState.DISPOSED) {
            this.current = DisposalState.DISPOSED;
            try {
                // The action runs before upstream disposal; a non-fatal failure goes to ErrorHooks
                // and does not stop c.dispose.
                this.action.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
            c.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reports the state of whatever current holds, whether the upstream handle or
        // DisposalState.DISPOSED.
        return this.current.isDisposed();
    }

    /** Throws any throwable without declaring it. */
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // Type erasure makes this cast unchecked at runtime, so any throwable leaves without a
        // checked declaration. The RuntimeException return type lets callers write `throw
        // rethrowUnchecked(...)`, so the compiler treats the branch as ending.
        throw (E) thrown;
    }
}
