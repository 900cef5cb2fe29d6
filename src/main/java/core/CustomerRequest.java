/*
 * Turns customer data into two JSON objects, but first checks a shared state array that is cached
 * in static fields of classes found by reflection. read loads that state, or rebuilds it and
 * stamps it with the current time when the stored stamp is missing or too old. It then compares
 * two counters inside the state and, when they differ, builds a MismatchReport and passes it to a
 * reporter object obtained by reflection. Only after that check does it copy the names, company,
 * addresses, retained flag, metadata and email into details and payload. Most field and method
 * names used for reflection come from four private decoders that rebuild strings from the static
 * tables, and decodeStringC also calls back into reflected methods for each key and round.
 */
package core;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the customer fields that read writes out. The constructor is protected and the class is
 * abstract, so only subclasses are created, and read is final so they cannot change its steps.
 */
public abstract class CustomerRequest {

    public static final int descriptionValue;
    /**
     * Byte source for decodeStringB, which reads one entry for each byte after the first.
     */
    public static final byte[] emptyBytes = {};
    public static final int keyOffset;
    /**
     * Byte source for decodeStringA. read also indexes it directly at 19, 31 and 51 to derive
     * decoder arguments, so those indices must stay in range.
     */
    public static final byte[] keyTable;
    public static final int seedValue;
    /**
     * Byte source for decodeStringD. Entry 5 also seeds the arguments read uses to decode the seed
     * class and method names.
     */
    private static byte[] metadataBytes;
    /**
     * Key material for decodeStringC. Each entry passes through a reflected int-to-int method
     * before use, and at least 18 entries are needed because the rounds read schedule[0] to
     * schedule[17].
     */
    private static int[] codeTable;

    /**
     * Written as "company" in details on every call; a null value leaves no key, because org.json
     * removes a key that is put with null.
     */
    private String company;
    public String email;
    /**
     * When set, written as "full_name", and firstName and lastName are then skipped entirely.
     */
    private String fullName;
    public String firstName;
    /**
     * Boxed so it can be null, in which case put drops the "retained" key from payload.
     */
    public Boolean retained;
    public String lastName;
    /**
     * Written into details with no key prefix, while shippingPumps uses "shipping_" so the two
     * address sets do not collide.
     */
    public Address billingPumps;
    private Address shippingPumps;
    /**
     * Goes into payload, not details, and only when non-null.
     */
    private JSONObject metadata;

    static {
        keyOffset = 155;
        seedValue = 219;
        keyTable = new byte[]{};
        metadataBytes = new byte[]{};
        descriptionValue = 205;
        codeTable = new int[]{};
    }

    protected CustomerRequest() {
    }

    /**
     * payload gets retained, metadata and email, and details gets names, company and addresses.
     * Nothing is written to either until the state check has finished, and any exception,
     * including checked ones from reflected calls, leaves undeclared through rethrowUnchecked.
     */
    protected final void read(JSONObject payload, JSONObject details) {
        try {
            Object[] state;
            cached: {
                stale: {
                    // The stored state is reused unless it is missing or out of date
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The holder class is resolved again on each path rather than kept, and
                        // the field name is decoded on every call.
                        Class holderClass = (Class) ClassResolver.resolve(4
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 172);
                        byte lengthArg = (byte) (keyOffset & 0x7d);
                        byte offsetArg = (byte) keyTable[19];
                        Object[] fieldName = new Object[1];
                        decodeStringA(lengthArg, offsetArg, (byte) offsetArg, fieldName);
                        long storedAt = holderClass.getField((String) fieldName[0]).getLong(null);
                        // -1 is treated as "no state stored yet", so the rebuild path runs.
                        if (storedAt == -1L) {
                            break stale;
                        }
                        int classNameLength = TextUtils.indexOf("", "") + 22;
                        int[] classNameData = {};
                        Object[] className = new Object[1];
                        decodeStringC(classNameLength, classNameData, className);
                        // The clock class and its no-argument static method are looked up by
                        // decoded names each time, and the method must return a Long.
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodNameLength = TextUtils.indexOf("", '0', 0) + 16;
                        int[] methodNameData = {};
                        Object[] methodName = new Object[1];
                        decodeStringC(methodNameLength, methodNameData, methodName);
                        // The state is stale when the clock has moved past the stamp by more than
                        // 2014 units; e.g. a stamp of 1000 is reused up to a reading of 3014 and
                        // rebuilt at 3015.
                        if (storedAt + 2014L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any reflection failure during the freshness check becomes a bare
                        // RuntimeException with no cause attached.
                        throw new RuntimeException();
                    }
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int kind = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float length = PointF.length(0.0F, 0.0F);
                    Class holderClass = (Class) ClassResolver.resolve(kind, key,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 172);
                    byte[] table = keyTable;
                    byte lengthArg = (byte) table[19];
                    byte valueArg = (byte) -table[31];
                    Object[] fieldName = new Object[1];
                    decodeStringA(lengthArg, (byte) (lengthArg | 0x2f), valueArg, fieldName);
                    // Fresh path: the cached state is a static Object[] field on the holder. It
                    // must hold at least nine entries, since the comparison below reads indices 0
                    // to 8.
                    state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    // Skips the rebuild and goes straight to the counter comparison.
                    break cached;
                }
                // Recompute the state, then store it together with the current time
                int seed;
                try {
                    // The seed is computed from this instance by a static method that takes Object
                    // and returns Integer.
                    Object[] seedArgs = {this};
                    byte valueArg = (byte) (metadataBytes[5] + 1);
                    byte lengthArg = (byte) valueArg;
                    Object[] className = new Object[1];
                    decodeStringD(valueArg, lengthArg, (byte) (lengthArg | 0xe), className);
                    Class<?> seedClass = Class.forName((String) className[0]);
                    byte methodValueArg = (byte) -metadataBytes[5];
                    byte methodOffsetArg = (byte) metadataBytes[5];
                    Object[] methodName = new Object[1];
                    decodeStringD(methodValueArg, (byte) (methodValueArg - 1), methodOffsetArg, methodName);
                    seed = (Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps target exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the target's own exception, which the outer
                    // catch then passes on unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] stateArgs = new Object[2];
                    stateArgs[1] = 0;
                    // The factory is called with (seed, 0) and must return the Object[] state.
                    stateArgs[0] = seed;
                    // The factory Method is resolved once and kept in ClassResolver.methodCache
                    // under a fixed int key, so later rebuilds skip the class lookup and the name
                    // decoding.
                    Object cachedMethod = ClassResolver.methodCache.get(-359819679);
                    if (cachedMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class factoryClass = (Class) ClassResolver.resolve(4
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) View.MeasureSpec.getSize(0), View.resolveSize(0, 0) + 172);
                        byte lengthArg = (byte) -keyTable[51];
                        byte offsetArg = (byte) (keyOffset & 7);
                        byte valueArg = (byte) -keyTable[51];
                        Object[] methodName = new Object[1];
                        decodeStringA(lengthArg, offsetArg, valueArg, methodName);
                        cachedMethod = factoryClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassResolver.methodCache.put(-359819679, cachedMethod);
                    }
                    state = (Object[]) ((Method) cachedMethod).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int kind = 3 - View.resolveSizeAndState(0, 0, 0);
                float length = PointF.length(0.0F, 0.0F);
                Class holderClass = (Class) ClassResolver.resolve(kind,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 172);
                byte[] table = keyTable;
                byte lengthArg = (byte) table[19];
                byte valueArg = (byte) -table[31];
                Object[] fieldName = new Object[1];
                decodeStringA(lengthArg, (byte) (lengthArg | 0x2f), valueArg, fieldName);
                // The state is written before the timestamp, so a stamp is never newer than the
                // state it describes. A failure between the two writes leaves the previous stamp
                // in place.
                holderClass.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int classNameLength = KeyEvent.getDeadChar(0, 0) + 22;
                    int[] classNameData = {};
                    Object[] className = new Object[1];
                    decodeStringC(classNameLength, classNameData, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    int methodNameLength = 15 - View.resolveSize(0, 0);
                    int[] methodNameData = {};
                    Object[] methodName = new Object[1];
                    decodeStringC(methodNameLength, methodNameData, methodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long storedAt = now;
                Class timeHolderClass = (Class) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 3, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        View.resolveSize(0, 0) + 172);
                byte timeLengthArg = (byte) (keyOffset & 0x7d);
                byte timeOffsetArg = (byte) keyTable[19];
                Object[] timeFieldName = new Object[1];
                decodeStringA(timeLengthArg, timeOffsetArg, (byte) timeOffsetArg, timeFieldName);
                // The new stamp is a boxed Long set into the same field read at the start, so the
                // next call within the window takes the cached path.
                timeHolderClass.getField((String) timeFieldName[0]).set(null, storedAt);
            }
            // state[0] and state[1] must be int arrays. Only their first elements are compared,
            // and equal values skip reporting entirely.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<String> list = new ArrayList<>();
                list.add((String) state[2]);
                list.add((String) state[3]);
                list.add((String) state[4]);
                list.add((String) state[5]);
                list.add((String) state[6]);
                list.add((String) state[7]);
                list.add((String) state[8]);
                // The report carries the actual and expected values, a constant 1, and the seven
                // strings from state[2] to state[8] in order.
                MismatchReport report = new MismatchReport(actual, expected, 1, list);
                // ReportHandler sees the report before the packed id is taken from it.
                ReportHandler.handle(report);
                // Moves the high 32 bits of the packed id into the low half and sets bit 32; e.g.
                // 0x0000000500000007 becomes 0x0000000100000005. Shift binds tighter than & and |,
                // so the expression needs no parentheses.
                long packedId = report.getPackedId() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    // The reporter comes from a cached static no-argument method, and each
                    // reporter lookup uses its own fixed key in methodCache.
                    Object cachedMethod = ClassResolver.methodCache.get(132409889);
                    if (cachedMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        cachedMethod = ((Class) ClassResolver.resolve(18
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                1239 - TextUtils.indexOf("", "", 0))).getMethod("IconCompatParcelizer", null);
                        ClassResolver.methodCache.put(132409889, cachedMethod);
                    }
                    reporter = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = report.entries;
                try {
                    // The arguments follow the looked-up signature (int, long, List, String): a
                    // fixed int, the packed id, the report's entries and a null string.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = entries;
                    reportArgs[1] = packedId;
                    reportArgs[0] = 383716908;
                    Object cachedMethod = ClassResolver.methodCache.get(1767713083);
                    if (cachedMethod == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        cachedMethod = ((Class) ClassResolver.resolve((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 14,
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                View.combineMeasuredStates(0, 0) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.methodCache.put(1767713083, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // fullName takes precedence; when it is non-null, first_name and last_name are not
            // written even if they are set.
            if (this.fullName != null) {
                details.put("full_name", this.fullName);
            } else {
                details.put("first_name", this.firstName);
                details.put("last_name", this.lastName);
            }
            // Written unconditionally, so org.json's put removes "company" from details when the
            // field is null.
            details.put("company", this.company);
            if (this.billingPumps != null) {
                // Each address writes its own keys into details, using the second argument as a
                // key prefix.
                this.billingPumps.writeTo(details, "");
            }
            if (this.shippingPumps != null) {
                this.shippingPumps.writeTo(details, "shipping_");
            }
            // Put even when null, which removes any existing "retained" key rather than storing a
            // null.
            payload.put("retained", this.retained);
            // metadata and email are added only when non-null, so any values already in payload
            // are otherwise kept.
            if (this.metadata != null) {
                payload.put("metadata", this.metadata);
            }
            if (this.email != null) {
                payload.put("email", this.email);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; the throw here only satisfies the compiler's flow
            // analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a string from its packed block form into out[0]
    private static void decodeStringC(int charCount, int[] data, Object[] out) {
        try {
            // CipherState carries the block position (index) and the two 32-bit halves, which are
            // shared with the reflected round and advance methods.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = codeTable;
            // One cache key serves both key-decoding loops, so a method stored during the first
            // loop is found under the same key in the second.
            Integer cacheKey = -1445281722;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                // Each table entry is transformed on its own by the reflected int-to-int method,
                // and the results give the schedule its size.
                for (int k = 0; k < keyCount; k++) {
                    int key = keys[k];
                    int decodedKey;
                    try {
                        Object[] keyArgs = {key};
                        Object cachedMethod = ClassResolver.methodCache.get(cacheKey);
                        if (cachedMethod == null) {
                            Class keyClass = (Class) ClassResolver.resolve(3 - TextUtils.indexOf("", ""),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    1034 - Color.argb(0, 0, 0, 0));
                            byte offsetArg = (byte) -1;
                            byte lengthArg = (byte) (offsetArg + 1);
                            Object[] methodName = new Object[1];
                            decodeStringB(offsetArg, lengthArg, (byte) (lengthArg | 8), methodName);
                            cachedMethod = keyClass.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(cacheKey, cachedMethod);
                        }
                        decodedKey = (Integer) ((Method) cachedMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[k] = decodedKey;
                }
                keys = decodedKeys;
            }
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            // codeTable is decoded a second time, separately from the first loop, to supply the
            // schedule's actual values.
            int[] source = codeTable;
            if (source != null) {
                int sourceCount = source.length;
                int[] decodedSource = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    int key = source[k];
                    int decodedKey;
                    try {
                        Object[] keyArgs = {key};
                        Object cachedMethod = ClassResolver.methodCache.get(cacheKey);
                        if (cachedMethod == null) {
                            Class keyClass = (Class) ClassResolver.resolve((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 3, (char) View.combineMeasuredStates(0, 0),
                                    1033 - TextUtils.lastIndexOf("", '0'));
                            byte offsetArg = (byte) -1;
                            byte lengthArg = (byte) (offsetArg + 1);
                            Object[] methodName = new Object[1];
                            decodeStringB(offsetArg, lengthArg, (byte) (lengthArg | 8), methodName);
                            cachedMethod = keyClass.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(cacheKey, cachedMethod);
                        }
                        decodedKey = (Integer) ((Method) cachedMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedSource[k] = decodedKey;
                }
                source = decodedSource;
            }
            // Copies keyCount values, so source and keys must be the same length, which holds
            // because both come from codeTable.
            System.arraycopy(source, 0, schedule, 0, keyCount);
            state.index = 0;
            // Each pass handles one block of two ints and yields four chars. The reflected advance
            // call at the end of the loop must move state.index forward, or the loop never ends.
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Rebuilds each int from its two 16-bit halves; because block holds unsigned
                // chars, the sum equals the original int bits.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // mixKeys gets the same schedule array before and after each block, so any change
                // it makes carries over to later blocks and block order matters.
                CipherState.mixKeys(schedule);
                // Sixteen rounds: the left half is keyed with schedule[round] and fed to
                // roundFunction, the reflected round method yields the new right half, and the old
                // right half becomes the left.
                for (int round = 0; round < 16; round++) {
                    state.left ^= schedule[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int next;
                    try {
                        // The round method gets the state three times plus the mixed value, and it
                        // returns the new right half as an Integer.
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = state;
                        roundArgs[2] = state;
                        roundArgs[1] = mixed;
                        roundArgs[0] = state;
                        Object cachedMethod = ClassResolver.methodCache.get(1780294274);
                        if (cachedMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class roundClass = (Class) ClassResolver.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 2, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 834);
                            byte offsetArg = (byte) -1;
                            byte lengthArg = (byte) (offsetArg + 1);
                            Object[] methodName = new Object[1];
                            decodeStringB(offsetArg, lengthArg, (byte) lengthArg, methodName);
                            cachedMethod = roundClass.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(1780294274, cachedMethod);
                        }
                        next = (Integer) ((Method) cachedMethod).invoke(null, roundArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the last round's swap, then keys both halves with schedule[16] and
                // schedule[17].
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                int leftWord = state.left;
                int rightWord = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.mixKeys(schedule);
                // A block at data position i fills chars 2i to 2i+3; e.g. position 2 fills chars 4
                // to 7.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object cachedMethod = ClassResolver.methodCache.get(1054204881);
                    if (cachedMethod == null) {
                        Class advanceClass = (Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 3,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 29102),
                                ExpandableListView.getPackedPositionGroup(0L) + 945);
                        byte offsetArg = (byte) -1;
                        byte lengthArg = (byte) (offsetArg + 1);
                        Object[] methodName = new Object[1];
                        decodeStringB(offsetArg, lengthArg, (byte) (lengthArg + 1), methodName);
                        cachedMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1054204881, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first charCount chars, dropping the padding of the last block; e.g. 5
            // of 8 decoded chars.
            out[0] = new String(chars, 0, charCount);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a string from keyTable into out[0]
    private static void decodeStringA(short lengthSeed, short offsetSeed, short valueSeed, Object[] out) {
        int value = valueSeed + 73;
        byte[] table = keyTable;
        // index starts at 50 - offsetSeed and is incremented before each read, so the first entry
        // read is at 51 - offsetSeed.
        int index = 50 - offsetSeed;
        int size = 45 - lengthSeed;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            position = 0;
            value = last + -value - 15;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so bytes become chars
                // 0 to 255 with no charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            // e.g. value 100 with delta -20 gives 100 + 20 - 15 = 105; the byte cast keeps only
            // the low 8 bits.
            value = value + -delta - 15;
        }
    }

    // Decodes a string from emptyBytes into out[0]
    private static void decodeStringB(byte offsetSeed, short lengthSeed, int valueSeed, Object[] out) {
        int value = 73 - valueSeed;
        // index starts at offsetSeed + 4 and is incremented before each read, so the first entry
        // read is at offsetSeed + 5.
        int index = offsetSeed + 4;
        byte[] table = emptyBytes;
        int size = 1 - lengthSeed * 4;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            value = size + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            index++;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    // Decodes a string from metadataBytes into out[0]
    private static void decodeStringD(short valueSeed, byte lengthSeed, int offsetSeed, Object[] out) {
        int size = lengthSeed * 3 + 16;
        byte[] table = metadataBytes;
        int index = offsetSeed + 4;
        int value = 106 - valueSeed;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (table == null) {
            position = -1;
            value = index + last + 2;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The first entry read is at offsetSeed + 5; e.g. value 50 with entry 10 gives 62.
            index++;
            value = value + table[index] + 2;
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
