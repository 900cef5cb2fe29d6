/*
 * Tracks the requests bound to one view. It hands out a RequestHandle per request and reuses the
 * current one once after the view reattaches. It also listens for the view attaching to and
 * detaching from its window. On attach, it first runs a reflective state check: it takes a state
 * array from a cached field or reloads it through a context-based loader, records a long value,
 * and reports when two integers in the state differ. It then marks the handle for reuse and
 * restarts the current delegate. The private decode helpers rebuild the member names for these
 * lookups from the static byte and char tables.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

public final class ViewRequestTracker implements View.OnAttachStateChangeListener {
    public static final byte[] stringDataD = {};
    public static final int stringSeedD;
    public static final byte[] stringDataA;
    public static final int stringSeedB;
    private static byte[] stringDataC;
    public static final int stringSeedC;
    /**
     * decodeStringB reads this table as its substitution grid. Each entry is converted through a
     * reflected method before use, and the converted cipherKey gives the grid width.
     */
    private static char[] cipherTable;
    private static char cipherKey;

    /**
     * Holds the handle obtainHandle last returned, kept for reuse only while needsReset is set.
     */
    public RequestHandle currentHandle;
    /**
     * Read on attach and detach, and cleared by ViewRequestTracker$DisposeTask.
     */
    public coil.request.ViewTargetRequestDelegate currentDelegate;
    /**
     * obtainHandle cancels and drops this every time it builds a new handle.
     */
    public Api pendingApi;
    private final View view;
    /**
     * Set on attach when a delegate exists and consumed by obtainHandle, so one reattachment
     * allows exactly one handle reuse.
     */
    private boolean needsReset;

    static {
        stringSeedD = 148;
        stringDataA = new byte[]{};
        stringSeedB = 254;
        stringDataC = new byte[]{};
        stringSeedC = 19;
        cipherTable = new char[]{};
        cipherKey = '\u5460';
    }

    public ViewRequestTracker(View view) {
        this.view = view;
    }

    /**
     * Returns the handle for a new request while holding the tracker's lock, so the handle, the
     * flag and pendingApi change together. The current handle is reused, with its pendingResult
     * replaced, only when it exists, ConversationPayloadService.isReady() is true and needsReset
     * is set. For example, with all three true the same handle comes back and the flag is cleared.
     * If any one is false, a new handle is created for this view.
     */
    public final RequestHandle obtainHandle(PendingResult<? extends RequestResult> pendingResult) {
        RequestHandle handle;
        synchronized (this) {
            handle = currentHandle;
            if (handle != null && ConversationPayloadService.isReady() && needsReset) {
                // Clearing the flag here means the next call builds a fresh handle unless another
                // attach sets it again.
                needsReset = false;
                handle.pendingResult = pendingResult;
            } else {
                Api api = pendingApi;
                // The old pending api is cancelled before the new handle replaces it, so its work
                // does not run on alongside the new request.
                if (api != null) api.cancel(null);
                pendingApi = null;
                RequestHandle newHandle = new RequestHandle(view, pendingResult);
                currentHandle = newHandle;
                return newHandle;
            }
        }
        return handle;
    }

    /**
     * Three labelled blocks steer the state check. Leaving refreshState goes to the reload path.
     * Leaving compareState skips the reload and compares the cached state. Leaving integrityCheck
     * skips both the reload and the comparison. Whatever path is taken, the method ends by
     * restarting the current delegate if one exists. Any throwable from the reflective calls
     * escapes through sneakyThrow.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        try {
            integrityCheck: {
                Object[] state;
                compareState: {
                    // Leaving this block reloads the state instead of using the cached one.
                    refreshState: {
                        try {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The comparison yields -1, 0 or 1, so classLength is 17, 16 or 15.
                            int classLength = 16 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                            Class stampClass = (Class) ClassResolver.resolve(classLength, classKey,
                                    (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) + 602);
                            byte first = (byte) (stringSeedB & 0x13);
                            byte second = (byte) -stringDataA[6];
                            Object[] fieldName = new Object[1];
                            decodeStringA(first, second, (byte) second, fieldName);
                            long storedValue = stampClass.getField((String) fieldName[0]).getLong(null);
                            // A stored value of -1 always forces a reload.
                            if (storedValue == -1L) {
                                break refreshState;
                            }
                            char[] encodedClass = {};
                            int sourceLength = TextUtils.indexOf("", '0', 0, 0) + 23;
                            byte sourceShift = (byte) (52 - Drawable.resolveOpacity(0, 0));
                            Object[] className = new Object[1];
                            decodeStringB(encodedClass, sourceLength, sourceShift, className);
                            Class<?> sourceClass = Class.forName((String) className[0]);
                            char[] encodedMethod = {};
                            int methodLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            byte methodShift = (byte) (6
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            decodeStringB(encodedMethod, methodLength, methodShift, methodName);
                            // A reload also happens when the stored value has fallen more than
                            // 1902 behind the value from the reflected static method. For example,
                            // stored 1000 and fresh 3000 reloads because 2902 < 3000, while fresh
                            // 2500 uses the cache.
                            if (storedValue + 1902L < ((Long) sourceClass.getDeclaredMethod((String) methodName[0])
                                    .invoke(null)).longValue()) {
                                break refreshState;
                            }
                        } catch (Exception e) {
                            // Any reflective failure here becomes a RuntimeException with no
                            // message or cause.
                            throw new RuntimeException();
                        }
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cacheClass = (Class) ClassResolver.resolve(16
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) KeyEvent.keyCodeFromString(""), 603 - View.MeasureSpec.getSize(0));
                        byte first = (byte) stringDataA[6];
                        byte second = (byte) (first + 1);
                        Object[] fieldName = new Object[1];
                        decodeStringA(first, second, (byte) second, fieldName);
                        // This is the cache path: the state comes straight from a static field and
                        // the reload block is skipped.
                        state = (Object[]) cacheClass.getField((String) fieldName[0]).get(null);
                        break compareState;
                    }
                    char[] encodedHolder = {};
                    int holderLength = 26 - TextUtils.getCapsMode("", 0, 0);
                    byte holderShift = (byte) (40 - Color.blue(0));
                    Object[] holderName = new Object[1];
                    decodeStringB(encodedHolder, holderLength, holderShift, holderName);
                    Class<?> holderClass = Class.forName((String) holderName[0]);
                    char[] encodedGetter = {};
                    int getterLength = TextUtils.indexOf("", '0', 0) + 19;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    byte getterShift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59);
                    Object[] getterName = new Object[1];
                    decodeStringB(encodedGetter, getterLength, getterShift, getterName);
                    // The getter is invoked with a null receiver, so it must be static. Its result
                    // is narrowed to the application context when not null.
                    Context context = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a context, neither a reload nor a comparison happens, and control
                    // goes straight to the delegate restart.
                    if (context == null) {
                        break integrityCheck;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte first = (byte) (stringDataC[5] + 1);
                        byte second = (byte) -stringDataC[5];
                        Object[] className = new Object[1];
                        decodeStringC(first, second, (byte) (second - 1), className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte third = (byte) -stringDataC[5];
                        byte fourth = (byte) (third - 1);
                        Object[] methodName = new Object[1];
                        decodeStringC(third, fourth, (byte) fourth, methodName);
                        // The token comes from a static method that takes this tracker as its only
                        // argument.
                        token = (Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs);
                    } catch (Throwable th) {
                        // Reflection wraps the callee's exception, so its cause is rethrown to
                        // surface the original error. A throwable without a cause is rethrown as
                        // is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        Object[] loadArgs = new Object[2];
                        loadArgs[1] = token;
                        loadArgs[0] = context;
                        // Each reflected method is looked up once per integer key and kept in
                        // ClassResolver.methodCache, so later calls skip the lookup.
                        Object loader = ClassResolver.methodCache.get(1426529776);
                        if (loader == null) {
                            int loaderLength = 14 - TextUtils.indexOf("", '0');
                            char loaderKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loaderClass = (Class) ClassResolver.resolve(loaderLength, loaderKey,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 603);
                            byte first = (byte) stringDataA[6];
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            decodeStringA(first, second, (byte) second, methodName);
                            loader = loaderClass.getMethod((String) methodName[0], Context.class, int.class);
                            ClassResolver.methodCache.put(1426529776, loader);
                        }
                        // The fresh state is built by a static loader from the context and the
                        // token.
                        state = (Object[]) ((Method) loader).invoke(null, loadArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class cacheClass = (Class) ClassResolver.resolve(14
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            603 - (ViewConfiguration.getTouchSlop() >> 8));
                    byte first = (byte) stringDataA[6];
                    byte second = (byte) (first + 1);
                    Object[] fieldName = new Object[1];
                    decodeStringA(first, second, (byte) second, fieldName);
                    // The reloaded state is written back to the field the cache path reads, so a
                    // later attach can take the cache path.
                    cacheClass.getField((String) fieldName[0]).set(null, state);
                    long currentValue;
                    try {
                        char[] encodedClass = {};
                        int sourceLength = 21 - MotionEvent.axisFromString("");
                        byte sourceShift = (byte) (52 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        Object[] className = new Object[1];
                        decodeStringB(encodedClass, sourceLength, sourceShift, className);
                        Class<?> sourceClass = Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int methodLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                        byte methodShift = (byte) (ImageFormat.getBitsPerPixel(0) + 7);
                        Object[] methodName = new Object[1];
                        decodeStringB(encodedMethod, methodLength, methodShift, methodName);
                        // The same source method used in the freshness test supplies the value
                        // stored below. A later attach compares against this value plus 1902.
                        currentValue = ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = currentValue;
                    Class stampClass = (Class) ClassResolver.resolve(15
                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (-1 - MotionEvent.axisFromString("")),
                            602 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte third = (byte) (stringSeedB & 0x13);
                    byte fourth = (byte) -stringDataA[6];
                    Object[] stampName = new Object[1];
                    decodeStringA(third, fourth, (byte) fourth, stampName);
                    stampClass.getField((String) stampName[0]).set(null, boxedValue);
                }
                // The state array holds two int arrays at slots 0 and 1 and two strings at slots 2
                // and 3. Only the first elements of the arrays are compared.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    List<String> messages = new ArrayList<>();
                    messages.add((String) state[2]);
                    messages.add((String) state[3]);
                    // Both strings from the state go into the report as its messages, together
                    // with the actual and expected values.
                    MismatchReport report = new MismatchReport(actual, expected, 32, messages);
                    ReportSink.submit(report);
                    // The upper 32 bits of the packed value move to the low half, and bits 32 and
                    // 33 are then set. For example, a packed value of 0x0000000500000000 gives
                    // 0x300000005.
                    long code = report.packedValue() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        Object getter = ClassResolver.methodCache.get(132409889);
                        if (getter == null) {
                            int reporterLength = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char reporterKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            getter = ((Class) ClassResolver.resolve(reporterLength, reporterKey,
                                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)
                                    + 1239)).getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, getter);
                        }
                        // The reporter comes from a static no-argument method and serves as the
                        // receiver for the send call below.
                        reporter = ((Method) getter).invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    List<String> reportMessages = report.messages;
                    try {
                        // The arguments are, in order, a fixed int, the computed code, the
                        // report's messages, and a null string.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = reportMessages;
                        reportArgs[1] = code;
                        reportArgs[0] = 1847715941;
                        Object sender = ClassResolver.methodCache.get(1767713083);
                        if (sender == null) {
                            sender = ((Class) ClassResolver.resolve(14
                                    - (ViewConfiguration.getTouchSlop() >> 8), (char) KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1225))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.methodCache.put(1767713083, sender);
                        }
                        ((Method) sender).invoke(reporter, reportArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // This runs after the state check or after it is skipped. With no delegate, nothing is
            // restarted and needsReset stays as it was.
            coil.request.ViewTargetRequestDelegate delegate = this.currentDelegate;
            if (delegate == null) {
                return;
            }
            // The flag is set before the delegate is handed its write value, so the next
            // obtainHandle call reuses the current handle instead of creating one.
            needsReset = true;
            delegate.RemoteActionCompatParcelizer.read(delegate.write);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unlike ViewRequestTracker$DisposeTask, this keeps currentDelegate set after calling
     * IconCompatParcelizer, so a later attach can find it again.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        coil.request.RequestDelegate delegate = this.currentDelegate;
        if (delegate != null) {
            delegate.IconCompatParcelizer();
        }
    }

    // Decodes a string by substituting character pairs through the decoded character table.
    private static void decodeStringB(char[] encoded, int length, byte shift, Object[] out) {
        try {
            CipherState cipher = new CipherState();
            char[] table = cipherTable;
            Integer charCacheKey = 294234101;
            // When the table is set, each entry is passed through the reflected converter into a
            // new array, so cipherTable itself is never modified.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char decodedEntry;
                    try {
                        Object[] entryArgs = {(int) entry};
                        Object converter = ClassResolver.methodCache.get(charCacheKey);
                        if (converter == null) {
                            int converterLength = TextUtils.indexOf("", "", 0, 0) + 16;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            converter = ((Class) ClassResolver.resolve(converterLength,
                                    (char) (45781 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    1073 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                            ClassResolver.methodCache.put(charCacheKey, converter);
                        }
                        decodedEntry = (Character) ((Method) converter).invoke(null, entryArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedTable[index] = decodedEntry;
                }
                table = decodedTable;
            }
            char key = cipherKey;
            char width;
            try {
                Object[] keyArgs = {(int) key};
                Object converter = ClassResolver.methodCache.get(charCacheKey);
                if (converter == null) {
                    converter = ((Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 45781), Color.argb(0, 0, 0, 0) + 1073))
                            .getMethod("", int.class);
                    ClassResolver.methodCache.put(charCacheKey, converter);
                }
                // The converted key becomes the grid width, used to turn row and column pairs into
                // table indexes as row * width + column.
                width = (Character) ((Method) converter).invoke(null, keyArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] decoded = new char[length];
            int pairedLength;
            // For an odd length, the last character is outside any pair and is only shifted down.
            // For example, length 5 pairs indexes 0 to 3 and shifts index 4.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                cipher.index = 0;
                while (cipher.index < pairedLength) {
                    cipher.first = encoded[cipher.index];
                    cipher.second = encoded[cipher.index + 1];
                    // A pair of equal characters is not looked up in the grid; both characters are
                    // simply shifted down.
                    if (cipher.first == cipher.second) {
                        decoded[cipher.index] = (char) (cipher.first - shift);
                        decoded[cipher.index + 1] = (char) (cipher.second - shift);
                    } else {
                        int located;
                        try {
                            Object[] locateArgs = new Object[13];
                            locateArgs[12] = cipher;
                            locateArgs[11] = (int) width;
                            locateArgs[10] = cipher;
                            locateArgs[9] = cipher;
                            locateArgs[8] = (int) width;
                            locateArgs[7] = cipher;
                            locateArgs[6] = cipher;
                            locateArgs[5] = (int) width;
                            locateArgs[4] = cipher;
                            locateArgs[3] = cipher;
                            locateArgs[2] = (int) width;
                            locateArgs[1] = cipher;
                            locateArgs[0] = cipher;
                            Object locator = ClassResolver.methodCache.get(-12577236);
                            if (locator == null) {
                                int locatorLength = 27 - TextUtils.lastIndexOf("", '0', 0);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class locatorClass = (Class) ClassResolver.resolve(locatorLength,
                                        (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                                        + 59451), 210 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeStringD(first, second, (byte) second, methodName);
                                locator = locatorClass.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(-12577236, locator);
                            }
                            located = (Integer) ((Method) locator).invoke(null, locateArgs);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // When the located result equals the second column, the reflected indexer
                        // supplies the first index and the second comes from row2 and col2.
                        if (located == cipher.col2) {
                            int firstIndex;
                            try {
                                Object[] indexArgs = new Object[11];
                                indexArgs[10] = cipher;
                                indexArgs[9] = (int) width;
                                indexArgs[8] = cipher;
                                indexArgs[7] = (int) width;
                                indexArgs[6] = (int) width;
                                indexArgs[5] = cipher;
                                indexArgs[4] = cipher;
                                indexArgs[3] = (int) width;
                                indexArgs[2] = (int) width;
                                indexArgs[1] = cipher;
                                indexArgs[0] = cipher;
                                Object indexer = ClassResolver.methodCache.get(28742567);
                                if (indexer == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    indexer = ((Class) ClassResolver.resolve((actionTimeout < 0L ? -1
                                            : actionTimeout == 0L ? 0 : 1) + 23,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            Color.alpha(0) + 9))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(28742567, indexer);
                                }
                                firstIndex = (Integer) ((Method) indexer).invoke(null, indexArgs);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int secondIndex = cipher.row2 * width + cipher.col2;
                            decoded[cipher.index] = table[firstIndex];
                            decoded[cipher.index + 1] = table[secondIndex];
                        } else if (cipher.row1 == cipher.row2) {
                            // When both characters share a row, each column moves one step left
                            // with wraparound. For example, with width 5, column 0 becomes (0 + 5
                            // - 1) % 5 = 4.
                            cipher.col1 = (cipher.col1 + width - 1) % width;
                            cipher.col2 = (cipher.col2 + width - 1) % width;
                            int firstIndex = cipher.row1 * width + cipher.col1;
                            int secondIndex = cipher.row2 * width + cipher.col2;
                            decoded[cipher.index] = table[firstIndex];
                            decoded[cipher.index + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two columns are swapped between the rows, taking the
                            // opposite corners of the rectangle they span.
                            int firstIndex = cipher.row1 * width + cipher.col2;
                            int secondIndex = cipher.row2 * width + cipher.col1;
                            decoded[cipher.index] = table[firstIndex];
                            decoded[cipher.index + 1] = table[secondIndex];
                        }
                    }
                    cipher.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                // Every character, including an unpaired last one, is XORed with 0x359a after
                // substitution.
                decoded[i] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds 20 - length * 15 bytes. The first byte is seed * 46 + 73, and each later byte adds
     * the next stringDataA entry, starting at index start + 5. For example, length 1 gives 5 bytes
     * using the entries at start + 5 through start + 8. Only the low 8 bits of each running value
     * are kept. new String(bytes, 0) maps each byte to a char with a zero high byte.
     */
    private static void decodeStringA(int start, byte seed, short length, Object[] out) {
        byte[] data = stringDataA;
        int value = seed * 46 + 73;
        int size = 20 - length * 15;
        int position = start + 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            // With a null table, the first byte is position + last instead. The loop only finishes
            // without reading the table when just one byte is built.
            value = position + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            index = next;
            value += delta;
        }
    }

    /**
     * Builds length * 3 + 1 bytes. It starts from 102 - start * 4 and adds stringDataD entries
     * from offset * 2 + 4 onward. For example, length 2 gives 7 bytes and reads 6 entries. A
     * length of 0 yields a single byte and reads no entry.
     */
    private static void decodeStringD(byte start, byte offset, short length, Object[] out) {
        int size = length * 3 + 1;
        int value = 102 - start * 4;
        int position = offset * 2 + 4;
        byte[] data = stringDataD;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        // With a null table, position and value are nudged, but the loop still reads the table
        // unless only one byte is built.
        if (data == null) {
            position++;
            value += last;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    /**
     * Builds 16 - length * 2 bytes, starting from seed + 105. Each later byte adds the next
     * stringDataC entry plus 2, and position is advanced before each read, so the first entry used
     * is at 19 - start * 15. For example, length 3 gives 10 bytes and reads 9 entries.
     */
    private static void decodeStringC(byte start, int seed, int length, Object[] out) {
        int value = seed + 105;
        int size = 16 - length * 2;
        int position = 18 - start * 15;
        byte[] data = stringDataC;
        byte[] bytes = new byte[size];
        int index;
        if (data == null) {
            // With a null table, the first byte becomes position + size + 2, and only a one-byte
            // result avoids reading the table.
            value = position + size + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            index = next;
            value = value + delta + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
