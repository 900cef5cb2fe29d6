package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AdUnitRequest extends BaseAdRequest implements AdRequest {
    private static int[] blockKeys;
    private static byte[] cipherTableR;
    private int reportCategory;
    public String firstNativeAdUrl;
    public String moneyMobSSP;
    public String bannerType;
    public String adUnitType;
    public String scid;
    public int theme;
    public String noticeUrl;
    public String secondNativeAdUrl;
    public String id;
    public int accessPortId;
    public static final byte[] cipherTableG = {};
    public static final int cipherSeedH;
    public static final byte[] cipherTableD;
    public static final int cipherSeedE;
    public static final byte[] cipherTableA;
    public static final int cipherSeedB;
    public static final int cipherSeedR;

    static {
        cipherSeedH = 63;
        cipherTableD = new byte[]{};
        cipherSeedE = 219;
        cipherTableA = new byte[]{};
        cipherSeedB = 123;
        cipherTableR = new byte[]{};
        cipherSeedR = 15;
        blockKeys = new int[]{};
    }

    public AdUnitRequest(String noticeUrl, String accessPoint, String[] nativeAdUrl, String id, String adUnitType, String bannerType, int reportCategory, int accessPortId, String moneyMobSSP, String scid, int theme) {
        super(accessPoint);
        this.noticeUrl = noticeUrl;
        this.firstNativeAdUrl = nativeAdUrl[0];
        this.secondNativeAdUrl = nativeAdUrl[1];
        this.id = id;
        this.adUnitType = adUnitType;
        this.bannerType = bannerType;
        this.reportCategory = reportCategory;
        this.accessPortId = accessPortId;
        this.moneyMobSSP = moneyMobSSP;
        this.scid = scid;
        this.theme = theme;
    }

    /**
     * Loads the cached check values (refreshing them when missing or stale), reports a mismatch
     * between them and returns the report category.
     */
    public final int IconCompatParcelizer() {
        try {
            Object[] values;
            loaded: {
                refresh: {
                    try {
                        Class holder = (Class) RuntimeClassTable.resolve(-16777200 - Color.rgb(0, 0, 0),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 39491),
                                android.os.Process.getGidForName("") + 157);
                        byte firstKey = (byte) cipherTableA[19];
                        byte secondKey = (byte) -cipherTableA[13];
                        byte thirdKey = (byte) cipherTableA[19];
                        Object[] fieldName = new Object[1];
                        decodeCipherA(firstKey, secondKey, thirdKey, fieldName);
                        long storedTime = holder.getField((String) fieldName[0]).getLong(null);
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        int timeClassLength = -16777194 - Color.rgb(0, 0, 0);
                        int[] timeClassData = {};
                        Object[] timeClassName = new Object[1];
                        decodeBlocks(timeClassLength, timeClassData, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int timeMethodLength = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int[] timeMethodData = {};
                        Object[] timeMethodName = new Object[1];
                        decodeBlocks(timeMethodLength, timeMethodData, timeMethodName);
                        // Stored values older than 2001 time units are refreshed
                        if (storedTime + 2001L < ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderIndex = 16 - TextUtils.getOffsetBefore("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) RuntimeClassTable.resolve(holderIndex,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39490),
                            157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    byte[] table = cipherTableA;
                    byte firstKey = (byte) -table[13];
                    byte secondKey = (byte) table[19];
                    byte thirdKey = (byte) -table[13];
                    Object[] fieldName = new Object[1];
                    decodeCipherA(firstKey, secondKey, thirdKey, fieldName);
                    values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break loaded;
                }
                int providerLength = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int[] providerData = {};
                Object[] providerName = new Object[1];
                decodeBlocks(providerLength, providerData, providerName);
                Class<?> providerClass = Class.forName((String) providerName[0]);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int getterLength = 19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int[] getterData = {};
                Object[] getterName = new Object[1];
                decodeBlocks(getterLength, getterData, getterName);
                Context context = (Context) providerClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return reportCategory;
                }
                int flags;
                try {
                    Object[] flagArgs = {this};
                    byte classKey = (byte) cipherTableR[25];
                    byte classLengthKey = (byte) cipherTableR[9];
                    Object[] flagClassName = new Object[1];
                    decodeCipherR(classKey, (byte) classKey, classLengthKey, flagClassName);
                    Class<?> flagClass = Class.forName((String) flagClassName[0]);
                    byte methodKey = (byte) cipherSeedR;
                    byte methodLengthKey = (byte) cipherTableR[9];
                    Object[] flagMethodName = new Object[1];
                    decodeCipherR(methodKey, methodLengthKey, (byte) methodLengthKey, flagMethodName);
                    flags = (Integer) flagClass.getMethod((String) flagMethodName[0], Object.class).invoke(null, flagArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] lookupArgs = new Object[3];
                    lookupArgs[2] = 0;
                    lookupArgs[1] = flags;
                    lookupArgs[0] = context;
                    byte classKey = (byte) cipherTableD[34];
                    byte classOffsetKey = (byte) (classKey - 1);
                    Object[] lookupClassName = new Object[1];
                    decodeCipherD(classKey, classOffsetKey, (byte) classOffsetKey, lookupClassName);
                    Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                    byte methodKey = (byte) (cipherTableD[34] - 1);
                    byte methodOffsetKey = (byte) cipherTableD[34];
                    Object[] lookupMethodName = new Object[1];
                    decodeCipherD(methodKey, methodOffsetKey, (byte) methodOffsetKey, lookupMethodName);
                    String methodName = (String) lookupMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte typeKey = (byte) -cipherTableR[32];
                    byte typeLengthKey = (byte) cipherTableR[25];
                    Object[] firstTypeName = new Object[1];
                    decodeCipherR(37, typeKey, typeLengthKey, firstTypeName);
                    parameterTypes[0] = Class.forName((String) firstTypeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    values = (Object[]) lookupClass.getMethod(methodName, parameterTypes).invoke(null, lookupArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderIndex = 16 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                Class holder = (Class) RuntimeClassTable.resolve(holderIndex,
                        (char) (39491 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        TextUtils.indexOf("", '0') + 157);
                byte[] table = cipherTableA;
                byte firstKey = (byte) -table[13];
                byte secondKey = (byte) table[19];
                byte thirdKey = (byte) -table[13];
                Object[] fieldName = new Object[1];
                decodeCipherA(firstKey, secondKey, thirdKey, fieldName);
                holder.getField((String) fieldName[0]).set(null, values);
                long now;
                try {
                    int timeClassLength = 22 - ExpandableListView.getPackedPositionType(0L);
                    int[] timeClassData = {};
                    Object[] timeClassName = new Object[1];
                    decodeBlocks(timeClassLength, timeClassData, timeClassName);
                    Class<?> timeClass = Class.forName((String) timeClassName[0]);
                    int timeMethodLength = AndroidCharacter.getMirror('0') - 33;
                    int[] timeMethodData = {};
                    Object[] timeMethodName = new Object[1];
                    decodeBlocks(timeMethodLength, timeMethodData, timeMethodName);
                    now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int timeHolderIndex = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class timeHolder = (Class) RuntimeClassTable.resolve(timeHolderIndex,
                        (char) (39490 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        ExpandableListView.getPackedPositionGroup(0L) + 156);
                byte[] timeTable = cipherTableA;
                byte timeFirstKey = (byte) timeTable[19];
                byte timeSecondKey = (byte) -timeTable[13];
                byte timeThirdKey = (byte) timeTable[19];
                Object[] timeFieldName = new Object[1];
                decodeCipherA(timeFirstKey, timeSecondKey, timeThirdKey, timeFieldName);
                timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            int secondCheck = ((int[]) values[1])[0];
            int firstCheck = ((int[]) values[0])[0];
            if (firstCheck != secondCheck) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] detailArgs = {values};
                    Object cached = RuntimeClassTable.methodCache.get(1538439081);
                    if (cached == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) RuntimeClassTable.resolve(17
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (Color.rgb(0, 0, 0) + 16836228), 1195 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        RuntimeClassTable.methodCache.put(1538439081, cached);
                    }
                    firstDetail = ((Method) cached).invoke(null, detailArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    Object[] detailArgs = {values};
                    Object cached = RuntimeClassTable.methodCache.get(-1074869579);
                    if (cached == null) {
                        cached = ((Class) RuntimeClassTable.resolve(17 - TextUtils.getOffsetBefore("", 0),
                                (char) (AndroidCharacter.getMirror('0') + 58964),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1195))
                                .getMethod("write", Object[].class);
                        RuntimeClassTable.methodCache.put(-1074869579, cached);
                    }
                    secondDetail = ((Method) cached).invoke(null, detailArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                IntegrityReport report = new IntegrityReport(firstCheck, secondCheck, 8, details);
                IntegrityReporter.prepare(report);
                long packed = report.packedInfo() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object cached = RuntimeClassTable.methodCache.get(132409889);
                    if (cached == null) {
                        cached = ((Class) RuntimeClassTable.resolve(KeyEvent.normalizeMetaState(0) + 17,
                                (char) Color.argb(0, 0, 0, 0), 1239 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("IconCompatParcelizer", null);
                        RuntimeClassTable.methodCache.put(132409889, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> messages = report.messages;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = messages;
                    reportArgs[1] = packed;
                    reportArgs[0] = 987336465;
                    Object cached = RuntimeClassTable.methodCache.get(1767713083);
                    if (cached == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) RuntimeClassTable.resolve((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 14,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                1225 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeClassTable.methodCache.put(1767713083, cached);
                    }
                    ((Method) cached).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return reportCategory;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes the 16-round block-encrypted string in data and stores its first resultLength chars in out[0]. */
    private static void decodeBlocks(int resultLength, int[] data, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = blockKeys;
            Integer transformKey = -1445281722;
            if (keys != null) {
                int keyCount = keys.length;
                int[] transformed = new int[keyCount];
                for (int i = 0; i < keyCount; i++) {
                    int key = keys[i];
                    int value;
                    try {
                        Object[] transformArgs = {key};
                        Object cached = RuntimeClassTable.methodCache.get(transformKey);
                        if (cached == null) {
                            int classIndex = TextUtils.getOffsetAfter("", 0) + 3;
                            char classSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class transformClass = (Class) RuntimeClassTable.resolve(classIndex, classSeed,
                                    1035 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte nameKey = (byte) -1;
                            byte nameLengthKey = (byte) (nameKey + 1);
                            Object[] methodName = new Object[1];
                            decodeCipherG(nameKey, nameLengthKey, (byte) nameLengthKey, methodName);
                            cached = transformClass.getMethod((String) methodName[0], int.class);
                            RuntimeClassTable.methodCache.put(transformKey, cached);
                        }
                        value = (Integer) ((Method) cached).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[i] = value;
                }
                keys = transformed;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = blockKeys;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] converted = new int[sourceCount];
                for (int i = 0; i < sourceCount; i++) {
                    int key = sourceKeys[i];
                    int value;
                    try {
                        Object[] transformArgs = {key};
                        Object cached = RuntimeClassTable.methodCache.get(transformKey);
                        if (cached == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class transformClass = (Class) RuntimeClassTable.resolve(3
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) KeyEvent.normalizeMetaState(0), 1034 - KeyEvent.keyCodeFromString(""));
                            byte nameKey = (byte) -1;
                            byte nameLengthKey = (byte) (nameKey + 1);
                            Object[] methodName = new Object[1];
                            decodeCipherG(nameKey, nameLengthKey, (byte) nameLengthKey, methodName);
                            cached = transformClass.getMethod((String) methodName[0], int.class);
                            RuntimeClassTable.methodCache.put(transformKey, cached);
                        }
                        value = (Integer) ((Method) cached).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                sourceKeys = converted;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.position = 0;
            while (state.position < data.length) {
                block[0] = (char) (data[state.position] >> 16);
                block[1] = (char) data[state.position];
                block[2] = (char) (data[state.position + 1] >> 16);
                block[3] = (char) data[state.position + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                BlockCipherState.mixKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int next;
                    try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = state;
                        roundArgs[2] = state;
                        roundArgs[1] = mixed;
                        roundArgs[0] = state;
                        Object cached = RuntimeClassTable.methodCache.get(1780294274);
                        if (cached == null) {
                            int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class roundClass = (Class) RuntimeClassTable.resolve(classIndex,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                    Color.rgb(0, 0, 0) + 16778049);
                            byte nameKey = (byte) -1;
                            Object[] methodName = new Object[1];
                            decodeCipherG(nameKey, (byte) (nameKey & 8), (byte) 0, methodName);
                            cached = roundClass.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                            RuntimeClassTable.methodCache.put(1780294274, cached);
                        }
                        next = (Integer) ((Method) cached).invoke(null, roundArgs);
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
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.mixKeys(roundKeys);
                result[state.position * 2] = block[0];
                result[state.position * 2 + 1] = block[1];
                result[state.position * 2 + 2] = block[2];
                result[state.position * 2 + 3] = block[3];
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object cached = RuntimeClassTable.methodCache.get(1054204881);
                    if (cached == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class advanceClass = (Class) RuntimeClassTable.resolve((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 2,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 29103), TextUtils.getCapsMode("", 0, 0) + 945);
                        byte nameKey = (byte) -1;
                        Object[] methodName = new Object[1];
                        decodeCipherG(nameKey, (byte) (nameKey & 7), (byte) 0, methodName);
                        cached = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeClassTable.methodCache.put(1054204881, cached);
                    }
                    ((Method) cached).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result, 0, resultLength);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a string from cipherTableA into out[0]. */
    private static void decodeCipherA(short offsetKey, int lengthKey, int valueKey, Object[] out) {
        int length = 45 - lengthKey * 17;
        int seed = 82 - valueKey * 5;
        int cursor = 48 - offsetKey * 44;
        byte[] table = cipherTableA;
        byte[] decoded = new byte[length];
        int position = -1;
        int last = length - 1;
        decode: {
            int step;
            int index;
            if (table == null) {
                step = last;
                index = cursor;
            } else {
                position++;
                decoded[position] = (byte) seed;
                if (position == last) {
                    break decode;
                }
                step = table[cursor];
                index = cursor;
                cursor = seed;
            }
            while (true) {
                index++;
                cursor = cursor + -step - 15;
                position++;
                decoded[position] = (byte) cursor;
                if (position == last) {
                    break;
                }
                step = table[index];
            }
        }
        out[0] = new String(decoded, 0);
    }

    /** Decodes a string from cipherTableD into out[0]. */
    private static void decodeCipherD(short offsetKey, int valueKey, short lengthKey, Object[] out) {
        int length = lengthKey * 5 + 23;
        byte[] table = cipherTableD;
        int offset = offsetKey * 27 + 4;
        int value = 111 - valueKey * 29;
        byte[] decoded = new byte[length];
        int position;
        int index;
        if (table == null) {
            position = 0;
            index = offset;
            index++;
            value = offset + value - 10;
        } else {
            position = 0;
            index = offset;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            int next = value + table[index];
            index++;
            value = next - 10;
        }
    }

    /** Decodes a string from cipherTableG into out[0]. */
    private static void decodeCipherG(byte offsetKey, byte valueKey, short lengthKey, Object[] out) {
        int index = offsetKey + 4;
        int value = valueKey + 65;
        byte[] table = cipherTableG;
        int length = lengthKey * 2 + 1;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            value = table[index] + value;
        }
    }

    /** Decodes a string from cipherTableR into out[0]. */
    private static void decodeCipherR(int offsetKey, short valueKey, byte lengthKey, Object[] out) {
        int value = 106 - valueKey;
        byte[] table = cipherTableR;
        int index = 40 - offsetKey;
        int length = 23 - lengthKey * 7;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = last - index - 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte step = table[index];
            position = nextPosition;
            value = value - step - 4;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
