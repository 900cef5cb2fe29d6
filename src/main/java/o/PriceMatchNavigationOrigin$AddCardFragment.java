/*
 * Sends requests to a remote binder service. Each public method fills a parcel from the superclass
 * with a string, one or two bundles each preceded by a 1 marker (or a typed list and one bundle),
 * and the callback binder. It then passes the parcel with a fixed transaction code to the
 * superclass's two-argument overload. The read method first loads or rebuilds a cached state array
 * and a timestamp held in reflectively found static fields, and reports a mismatch between two
 * values in that array before sending. The private helpers build member and class names at
 * runtime, and reflected methods are cached in a shared map keyed by int ids.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the request interface for one remote binder given at construction; it declares no
 * instance fields, only the static tables and keys below.
 */
public final class PriceMatchNavigationOrigin$AddCardFragment extends getThumbnail implements PriceMatchNavigationOrigin$MoreScreen {

    /**
     * Byte table read by decodeStringB, indexed from start * 4 + 4 onward.
     */
    public static final byte[] keyBytes = new byte[] {};
    public static final int seedA = 230;
    /**
     * Byte table read by decodeStringA and also indexed directly in read to derive the arguments
     * that read passes to decodeStringA.
     */
    public static final byte[] emptyBytes = new byte[]{};
    public static final int seedB = 177;
    /**
     * keyLong, keyChar and keyInt are each XORed with the same long mask in decodeChars and folded
     * into every output char; after the final narrowing to char, only the low 16 bits of each term
     * affect the result.
     */
    private static long keyLong = -4217119102345622348L;
    private static char keyChar = 55240;
    private static int keyInt = 792647624;

    // Decodes a string from the bytes of emptyBytes into out[0].
    private static void decodeStringA(final byte start, final byte seed, final int lengthBase, final Object[] out) {
        // The first output byte is seed + 73 narrowed to a byte. Each later byte is the previous
        // value minus the next table byte minus 15.
        int value = seed + 73;
        final byte[] data = emptyBytes;
        // The output length is 45 - lengthBase, so lengthBase 40 yields five bytes; lengthBase
        // must stay below 45 so that the first write has a slot.
        final int length = 45 - lengthBase;
        int index = start + 4;
        final byte[] result = new byte[length];
        final int last = length - 1;
        int position = 0;
        if (data == null) {
            value = index + -value - 15;
        }
        while (true) {
            // index is advanced before each write, so the table byte consumed after writing
            // result[p] is data[start + 5 + p]; with start 0, reading begins at index 5.
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // low eight bits, so byte -1 becomes char 255 and every char lies in 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + -data[index] - 15;
        }
    }

    // Decodes a string from the bytes of keyBytes into out[0].
    private static void decodeStringB(final int start, final byte seed, final short lengthBase, final Object[] out) {
        final byte[] data = keyBytes;
        // Reading starts at start * 4 + 4, so start 1 begins at index 8.
        int index = start * 4 + 4;
        // The first byte is 113 - seed * 4. Later bytes subtract the table byte at the current
        // index with no extra constant, unlike decodeStringA.
        int value = 113 - seed * 4;
        // Length is 1 - 2 * lengthBase: lengthBase 0 gives one byte and reads no table entry, and
        // lengthBase -2 gives five bytes that read four entries.
        final int length = 1 - lengthBase * 2;
        final byte[] result = new byte[length];
        final int last = length - 1;
        int position = 0;
        if (data == null) {
            value = index + -last;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -data[index];
            index++;
        }
    }

    // Decodes the characters of input with a key schedule built from keyTemplate and stateTemplate; the result goes to out[0].
    private static void decodeChars(final int offset, final char[] input, final char mask, final char[] keyTemplate, final char[] stateTemplate, final Object[] out) {
        try {
            // The lifeCyclePause object carries the loop position in its
            // RemoteActionCompatParcelizer field and is passed to the reflected helper calls
            // below.
            final onLifeCyclePause lifeCyclePause = new onLifeCyclePause();
            final int stateLength = stateTemplate.length;
            final char[] state = new char[stateLength];
            final int keyLength = keyTemplate.length;
            final char[] key = new char[keyLength];
            // The templates are copied so that the changes to state[0] and key[2], and the updates
            // inside the loop, never alter the caller's arrays.
            System.arraycopy(stateTemplate, 0, state, 0, stateLength);
            System.arraycopy(keyTemplate, 0, key, 0, keyLength);
            state[0] ^= mask;
            key[2] += (char) offset;
            final int length = input.length;
            final char[] output = new char[length];
            lifeCyclePause.RemoteActionCompatParcelizer = 0;
            // One iteration runs per input char; the position advances only at the end, after all
            // helper calls for that char.
            while (lifeCyclePause.RemoteActionCompatParcelizer < length) {
                int keyIndex;
                try {
                    // Each reflected call looks up its Method in the shared map by a fixed int id.
                    // If the id is absent, it resolves the Method once by class and name, stores
                    // it and reuses it later. A failure rethrows the wrapped cause, so callers see
                    // the helper's own exception rather than InvocationTargetException.
                    final Object[] args = { lifeCyclePause };
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1900226094);
                    if (method == null) {
                        final Class<?> clazz = (Class<?>) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getScrollDefaultDelay() >> 16) + 34, (char) (KeyEvent.keyCodeFromString("") + 24838), (android.os.Process.myPid() >> 22) + 508);
                        final byte first = (byte) 0;
                        final byte second = (byte) (first + 1);
                        final Object[] methodName = new Object[1];
                        decodeStringB(first, second, (byte) (second - 1), methodName);
                        method = clazz.getMethod((String) methodName[0], Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1900226094, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // stateIndex comes from a second helper, in the same way as keyIndex, and selects
                // which state and key entries are updated in this iteration.
                int stateIndex;
                try {
                    final Object[] args = { lifeCyclePause };
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1199347710);
                    if (method == null) {
                        final int classLength = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        final char classMask = (char) (62307 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class<?>) keySet.RemoteActionCompatParcelizer(classLength, classMask, 1385 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).getMethod("", Object.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1199347710, method);
                    }
                    stateIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // position % 4 cycles over state[0] to state[3], so position 5 reads state[1]; the
                // product goes to the third helper together with key[keyIndex].
                final int stateProduct = state[lifeCyclePause.RemoteActionCompatParcelizer % 4] * 32718;
                final char keyChar1 = key[keyIndex];
                try {
                    final Object[] args = new Object[3];
                    args[2] = (int) keyChar1;
                    args[1] = stateProduct;
                    args[0] = lifeCyclePause;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1240317538);
                    if (method == null) {
                        final long uptime = SystemClock.uptimeMillis();
                        final float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>) keySet.RemoteActionCompatParcelizer(27 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 2297 - View.getDefaultSize(0, 0))).getMethod("", Object.class, int.class, int.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1240317538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unlike the first product, this one reads state at stateIndex rather than at
                // position % 4.
                final int stateProduct2 = state[stateIndex] * 32718;
                final char keyChar2 = key[keyIndex];
                char mixed;
                try {
                    final Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = stateProduct2;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(249574645);
                    if (method == null) {
                        final Class<?> clazz = (Class<?>) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getEdgeSlop() >> 16) + 30, (char) (1063 - (ViewConfiguration.getEdgeSlop() >> 16)), (KeyEvent.getMaxKeyCode() >> 16) + 238);
                        final byte first = (byte) 0;
                        final byte second = (byte) first;
                        final Object[] methodName = new Object[1];
                        decodeStringB(first, second, (byte) second, methodName);
                        method = clazz.getMethod((String) methodName[0], int.class, int.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(249574645, method);
                    }
                    // The fourth helper returns a Character built from the product and
                    // key[keyIndex]. That value replaces key[stateIndex], so later chars see the
                    // updated key.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                key[stateIndex] = mixed;
                // state[stateIndex] takes the counter's
                // MediaBrowserCompat$CustomActionResultReceiver field, and this new value is the
                // one XORed into the output next.
                state[stateIndex] = lifeCyclePause.MediaBrowserCompat$CustomActionResultReceiver;
                final int position = lifeCyclePause.RemoteActionCompatParcelizer;
                final char encrypted = input[lifeCyclePause.RemoteActionCompatParcelizer];
                // The output char is the XOR of the just-updated state entry, the input char and
                // the three masked static keys; only the low 16 bits survive the cast.
                output[position] = (char) (int) (state[stateIndex] ^ encrypted ^ (keyLong ^ 0xb87870542f3ed7c8L)
                        ^ (int) (keyInt ^ 0xb87870542f3ed7c8L)
                        ^ (char) (int) (keyChar ^ 0xb87870542f3ed7c8L));
                lifeCyclePause.RemoteActionCompatParcelizer++;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw is never reached; it only lets the method end
            // without a return.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Binds this proxy to the given remote binder under the request interface descriptor held by
     * the superclass.
     */
    public PriceMatchNavigationOrigin$AddCardFragment(final IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
    
    /**
     * Uses code 6. The 1 written before each bundle is the presence marker a reader checks, so
     * bundle and extras must be non-null here, because writeToParcel is called on them directly.
     */
    @Override
    public final void IconCompatParcelizer(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(6, parcel);
    }
    
    /**
     * Uses code 14. The list goes in with writeTypedList before the single bundle, so the receiver
     * must read it first.
     */
    @Override
    public final void IconCompatParcelizer(final String s, final List list, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeTypedList(list);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(14, parcel);
    }
    
    /**
     * Uses code 9 with the same layout as code 6: string, two marked bundles, then the callback
     * binder.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(9, parcel);
    }
    
    /**
     * Uses code 5 with a string, one marked bundle and the callback binder.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(final String s, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(5, parcel);
    }
    
    /**
     * Uses code 11, with the two-bundle layout.
     */
    @Override
    public final void RemoteActionCompatParcelizer(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(11, parcel);
    }
    
    /**
     * Uses code 10, with the one-bundle layout.
     */
    @Override
    public final void RemoteActionCompatParcelizer(final String s, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
        parcel.writeString(s);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        this.MediaBrowserCompat$CustomActionResultReceiver(10, parcel);
    }
    
    @Override
    public final void read(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException {
        // Any throwable, checked or not, leaves through rethrow unchanged, so RemoteException is
        // not the only failure a caller can see.
        try {
            Object[] state;
            // Reuses the stored state unless its timestamp is unset or stale; otherwise recomputes and stores it.
            loadState: {
                // A break out of refreshState drops into the rebuild code after this block, while
                // finishing the block normally loads the cached array and breaks out of loadState.
                refreshState: {
                    try {
                        final int classLength = 3 - (ViewConfiguration.getTapTimeout() >> 16);
                        final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        final Class<?> stampHolder = (Class<?>) keySet.RemoteActionCompatParcelizer(classLength, (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), 172 - View.MeasureSpec.getSize(0));
                        // The arguments for decodeStringA come from fixed positions of emptyBytes.
                        // The same positions are used again where the timestamp is written, so
                        // both sites resolve the same field name.
                        final byte first = (byte) -emptyBytes[22];
                        final byte second = (byte) emptyBytes[19];
                        final Object[] stampField = new Object[1];
                        decodeStringA(first, second, (byte) (second | 0x19), stampField);
                        final long stamp = stampHolder.getField((String) stampField[0]).getLong(null);
                        // -1 marks a timestamp that was never stored and forces a rebuild.
                        if (stamp == -1L) {
                            break refreshState;
                        }
                        // The stamp stays valid for 1891 units of the clock method's return value:
                        // stamp 10000 is reused at clock 11891 and rebuilt at 11892.
                        final long expiry = stamp + 1891L;
                        final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        final int classOffset = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        final char[] classInput = {};
                        final char classMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        final char[] classKey = {};
                        final char[] classState = {};
                        final Object[] className = new Object[1];
                        // The clock class and method names are decoded on every check, and their
                        // reflective lookup is repeated each time, because no Method is cached on
                        // this path.
                        decodeChars(classOffset, classInput, classMask, classKey, classState, className);
                        final Class<?> clock = Class.forName((String) className[0]);
                        final int methodOffset = (byte) KeyEvent.getModifierMetaStateMask() + 777764482;
                        final char[] methodInput = {};
                        final char methodMask = (char) (64418 - AndroidCharacter.getMirror('0'));
                        final char[] methodKey = {};
                        final char[] methodState = {};
                        final Object[] methodName = new Object[1];
                        decodeChars(methodOffset, methodInput, methodMask, methodKey, methodState, methodName);
                        if (expiry < ((Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refreshState;
                        }
                    } catch (Exception e) {
                        // Any reflective or decoding failure in the freshness check surfaces as a
                        // bare RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    // In the fresh case, the cached array is read from a static field of another
                    // reflectively found class, and the rebuild is skipped.
                    final Class<?> stateHolder = (Class<?>) keySet.RemoteActionCompatParcelizer(View.combineMeasuredStates(0, 0) + 3, (char) Color.green(0), Color.rgb(0, 0, 0) + 16777388);
                    final byte[] data = emptyBytes;
                    final byte first = (byte) data[13];
                    final byte second = (byte) -data[31];
                    final byte third = (byte) data[19];
                    final Object[] stateField = new Object[1];
                    decodeStringA(first, second, third, stateField);
                    state = (Object[]) stateHolder.getField((String) stateField[0]).get(null);
                    break loadState;
                }
                // Rebuild: the length of s (0 when s is null) and the constant 0 go to a reflected
                // static method, and its returned Object[] becomes the new state.
                final int length = s != null ? s.length() : 0;
                try {
                    final Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = length;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-359819679);
                    if (method == null) {
                        final Class<?> factory = (Class<?>) keySet.RemoteActionCompatParcelizer(3 - View.combineMeasuredStates(0, 0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 172);
                        final byte first = (byte) (emptyBytes[0] - 1);
                        final byte second = (byte) -emptyBytes[51];
                        final Object[] methodName = new Object[1];
                        decodeStringA(first, second, (byte) second, methodName);
                        method = factory.getMethod((String) methodName[0], int.class, int.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-359819679, method);
                    }
                    state = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final Class<?> stateHolder = (Class<?>) keySet.RemoteActionCompatParcelizer(Color.alpha(0) + 3, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 171 - ImageFormat.getBitsPerPixel(0));
                final byte[] data = emptyBytes;
                final byte first = (byte) data[13];
                final byte second = (byte) -data[31];
                final byte third = (byte) data[19];
                final Object[] stateField = new Object[1];
                decodeStringA(first, second, third, stateField);
                // The new array is stored before the timestamp is taken, so the validity window
                // counts from when the rebuild finished.
                stateHolder.getField((String) stateField[0]).set(null, state);
                long now;
                try {
                    final int classOffset = ViewConfiguration.getTapTimeout() >> 16;
                    final char[] classInput = {};
                    final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final char classMask = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                    final char[] classKey = {};
                    final char[] classState = {};
                    final Object[] className = new Object[1];
                    decodeChars(classOffset, classInput, classMask, classKey, classState, className);
                    final Class<?> clock = Class.forName((String) className[0]);
                    final int methodOffset = 777764481 - KeyEvent.keyCodeFromString("");
                    final char[] methodInput = {};
                    final char methodMask = (char) (64370 - Gravity.getAbsoluteGravity(0, 0));
                    final char[] methodKey = {};
                    final char[] methodState = {};
                    final Object[] methodName = new Object[1];
                    decodeChars(methodOffset, methodInput, methodMask, methodKey, methodState, methodName);
                    now = ((Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The value is boxed to Long because Field.set takes an Object; reflection unwraps
                // it when it sets a long field.
                final Long stamp = now;
                final Class<?> stampHolder = (Class<?>) keySet.RemoteActionCompatParcelizer(TextUtils.indexOf("", "", 0) + 3, (char) (AndroidCharacter.getMirror('0') - 48), 172 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                final byte[] stampData = emptyBytes;
                final byte stampFirst = (byte) -stampData[22];
                final byte stampSecond = (byte) stampData[19];
                final Object[] stampField = new Object[1];
                decodeStringA(stampFirst, stampSecond, (byte) (stampSecond | 0x19), stampField);
                stampHolder.getField((String) stampField[0]).set(null, stamp);
            }
            // The array layout relied on here: entries 0 and 1 hold int arrays whose first
            // elements are compared, and entries 2 to 8 hold seven strings.
            final int secondCheck = ((int[]) state[1])[0];
            final int firstCheck = ((int[]) state[0])[0];
            // A mismatch between the two stored values is reported before the request is sent.
            if (firstCheck != secondCheck) {
                final List<String> list = new ArrayList<>();
                list.add((String) state[2]);
                list.add((String) state[3]);
                list.add((String) state[4]);
                list.add((String) state[5]);
                list.add((String) state[6]);
                list.add((String) state[7]);
                list.add((String) state[8]);
                // The report gets both values, the constant 1 and the seven strings in index
                // order. It is passed to onYesButton.read before its fields are read back.
                final entrySet report = new entrySet(firstCheck, secondCheck, 1, list);
                onYesButton.read(report);
                // This keeps the high 32 bits of RatingCompat$1() as the low word and sets bit 32,
                // so 0x0000000500000007 becomes 0x100000005.
                final long packed = report.RatingCompat$1() >> 32 & 0xffffffffL | 0x100000000L;
                Object instance;
                try {
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                    if (method == null) {
                        // A static no-argument method supplies the receiver object for the
                        // following call.
                        method = ((Class<?>) keySet.RemoteActionCompatParcelizer(TextUtils.lastIndexOf("", '0', 0, 0) + 18, (char) Color.green(0), 1239 - TextUtils.indexOf("", ""))).getMethod("IconCompatParcelizer", null);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, method);
                    }
                    instance = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final List<String> items = report.write;
                try {
                    // The arguments, in order, are a fixed int id, the packed long, the report's
                    // write list and a null string.
                    final Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = items;
                    args[1] = packed;
                    args[0] = 478040449;
                    Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                    if (method == null) {
                        method = ((Class<?>) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getScrollBarSize() >> 8) + 14, (char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 1225)).getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class, String.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, method);
                    }
                    ((Method) method).invoke(instance, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // This send runs after the check whether or not a mismatch was reported. It uses code
            // 7 with the same two-bundle layout as the other requests.
            final Parcel parcel = this.MediaBrowserCompat$CustomActionResultReceiver();
            parcel.writeString(s);
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
            parcel.writeStrongBinder((IBinder) callback);
            this.MediaBrowserCompat$CustomActionResultReceiver(7, parcel);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass without
        // a throws clause; the cast is erased and never fails at run time.
        throw (T) thrown;
    }
}
