/*
 * Combines a ViewPager page transformer, which holds each page in place and fades it by its
 * distance from the centre, with private static helpers that build strings. decodeStringB walks a
 * slice of the shared encodedChars table. It passes each char, with its position, writeSeed and a
 * key, through static methods found by reflection and cached in ReflectionCache.methodCache under
 * fixed int keys. It gets those method names from decodeStringD. decodeStringA and decodeStringD
 * each build a byte string by adding deltas from a byte table to a running value.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;
import java.lang.reflect.Method;

public final class RulesRemoteDownloader implements ViewPager.PageTransformer {
    /**
     * decodeStringD reads its deltas from this table, so indexing it fails unless a call writes
     * only one byte.
     */
    public static final byte[] emptyBytes = {};
    /**
     * decodeStringA reads its deltas from this table.
     */
    public static final byte[] scratchBytes;

    private static int cacheSeed;
    private static int cacheMask;
    private static char[] encodedChars;
    private static long writeSeed;

    // Fades pages out as they slide away from the centre.
    @Override
    public final void transformPage(View view, float offset) {
        AnalyticsDatabase_Impl.write(view, "");
        float width = view.getWidth();
        // Moving the page by minus its own width times the offset cancels the pager's slide, so
        // every page stays over the same spot and only its alpha changes; for example, offset 0.5
        // on a 400px page gives a translation of -200.
        view.setTranslationX(width * (-offset));

        // Inside the open range (-1, 1) alpha falls linearly: offset -0.25 gives 0.75. At plus or
        // minus 1 or beyond, the page is fully transparent.
        if (!(offset <= -1.0f) && !(offset >= 1.0f)) {
            // This branch gives the same result as the formula below, 1 minus 0, which is 1.
            if (offset == 0.0f) {
                view.setAlpha(1.0f);
            } else {
                view.setAlpha(1.0f - Math.abs(offset));
            }
        } else {
            view.setAlpha(0.0f);
        }
    }

    // Decodes length chars of encodedChars starting at offset, using reflectively resolved helpers.
    private static void decodeStringB(int offset, char keyChar, int length, Object[] out) {
        try {
            IndexHolder index = new IndexHolder();
            long[] intermediate = new long[length];
            // The key is widened to a long here and narrowed back to int when passed to the step
            // method.
            long keyLong = (long) (int) keyChar;

            index.value = 0;
            // The loop body never increments index.value itself, so the loop only moves forward
            // through the method invoked with index as both arguments.
            while (index.value < length) {
                int idx = index.value;
                char encodedChar = encodedChars[offset + index.value];

                try {
                    Object[] charArgs = {(int) encodedChar};
                    // The method is looked up by key and resolved only on a miss: the class is
                    // loaded, decodeStringD supplies the name, and the Method is stored, so later
                    // chars reuse it.
                    Object fromChar = ReflectionCache.methodCache.get(-98222075);
                    if (fromChar == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(3 - View.resolveSizeAndState(0, 0, 0), (char) (4771 - TextUtils.indexOf("", "", 0)), 948 - TextUtils.getCapsMode("", 0, 0));
                        byte b = 0;
                        byte b2 = (byte) (5 + b);
                        Object[] methodHolder = new Object[1];
                        decodeStringD(b, b2, (byte) (b2 - 5), methodHolder);
                        Method charMethod = clazz.getMethod((String) methodHolder[0], Integer.TYPE);
                        ReflectionCache.methodCache.put(-98222075, charMethod);
                        fromChar = charMethod;
                    }
                    long charLong = (Long) ((Method) fromChar).invoke(null, charArgs);

                    // The step result for each char depends on the char, its position within the
                    // slice, the shared writeSeed and the key.
                    Object[] stepArgs = {charLong, (long) index.value, writeSeed, (int) keyLong};
                    Object opResult = ReflectionCache.methodCache.get(634225607);
                    if (opResult == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 969);
                        byte b = (byte) emptyBytes.length;
                        Object[] methodHolder = new Object[1];
                        decodeStringD((byte) 0, b, (byte) (b - 4), methodHolder);
                        Method stepMethod = clazz.getMethod((String) methodHolder[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(634225607, stepMethod);
                        opResult = stepMethod;
                    }
                    long stepResult = (Long) ((Method) opResult).invoke(null, stepArgs);

                    intermediate[idx] = stepResult;
                    Object[] advanceArgs = {index, index};
                    Object fromPair = ReflectionCache.methodCache.get(837005061);
                    if (fromPair == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(3 - TextUtils.indexOf("", "", 0), (char) (4771 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), ExpandableListView.getPackedPositionChild(0L) + 949);
                        byte b = 0;
                        Object[] methodHolder = new Object[1];
                        decodeStringD(b, b, b, methodHolder);
                        Method advanceMethod = clazz.getMethod((String) methodHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(837005061, advanceMethod);
                        fromPair = advanceMethod;
                    }
                    ((Method) fromPair).invoke(null, advanceArgs);
                } catch (Throwable cause) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so the cause is thrown instead when present;
                    // otherwise the original throwable goes up.
                    Throwable unwrapped = cause.getCause();
                    if (unwrapped != null) {
                        throw unwrapped;
                    }
                    throw cause;
                }
            }

            char[] result = new char[length];
            index.value = 0;
            while (index.value < length) {
                // The cast keeps only the low 16 bits of each long step result.
                result[index.value] = (char) (int) intermediate[index.value];

                try {
                    Object[] advanceArgs = {index, index};
                    // This uses the same cache key as the first loop, so the method resolved there
                    // is normally reused.
                    Object fromPair2 = ReflectionCache.methodCache.get(837005061);
                    if (fromPair2 == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(3 - TextUtils.indexOf("", "", 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4771), 947 - android.os.Process.getGidForName(""));
                        byte b = 0;
                        Object[] methodHolder = new Object[1];
                        decodeStringD(b, b, b, methodHolder);
                        Method advanceMethod = clazz.getMethod((String) methodHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(837005061, advanceMethod);
                        fromPair2 = advanceMethod;
                    }
                    ((Method) fromPair2).invoke(null, advanceArgs);
                } catch (Throwable cause) {
                    Throwable unwrapped = cause.getCause();
                    if (unwrapped != null) {
                        throw unwrapped;
                    }
                    throw cause;
                }
            }

            // The caller must pass an array with at least one slot; the result is returned through
            // out[0].
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Every throwable, including checked ones from reflection, is handed to rethrow, and
            // whatever it returns is thrown.
            throw rethrow(undeclared);
        }
    }

    // Builds a string by accumulating byte deltas from scratchBytes.
    private static void decodeStringA(short param_short, byte param_byte, int param_int, Object[] out) {
        // The start value, output length and read position all come from the arguments; param_int
        // 0 gives length 1, which writes one byte and returns without reading data.
        int b = param_short + 0x61;
        int length = 1 - (param_int * 2);
        int index = 0 + (4 - (param_byte * 3));
        byte[] data = scratchBytes;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int idx;

        if (data == null) {
            int temp = index;
            index++;
            b = temp + last;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            decoded[idx] = (byte) b;
            if (idx == last) {
                // The String(byte[], int) constructor maps each byte to a char whose high byte is
                // the given value, here 0, so each byte becomes the char with the same low 8 bits.
                out[0] = new String(decoded, 0);
                return;
            }
            idx++;
            byte offset = data[index];
            index++;
            b += offset;
        }
    }

    // Builds a string by accumulating byte deltas from emptyBytes.
    private static void decodeStringD(short param_short, byte param_byte, int param_int, Object[] out) {
        // With param_short 0, as in every call above, iterations is 1, so the loop writes one byte
        // and returns before it indexes data.
        int index = 0 + (4 - (param_int * 2));
        int b = 0 + (120 - param_byte);
        int iterations = 1 + (param_short * 3);
        byte[] data = emptyBytes;
        byte[] decoded = new byte[iterations];
        int count = iterations - 1;
        int idx;

        // emptyBytes is assigned a non-null array at declaration, so this branch does not run.
        if (data == null) {
            b = index + count;
            idx = 0;
            index++;
        } else {
            idx = 0;
        }
        while (true) {
            decoded[idx] = (byte) b;
            if (idx == count) {
                out[0] = new String(decoded, 0);
                return;
            }
            idx++;
            // Each later byte is the previous value plus the next delta, truncated to a byte when
            // stored.
            b += data[index];
            index++;
        }
    }
}
