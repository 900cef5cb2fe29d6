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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

final class ParameterizedTypeImpl implements ParameterizedType, TypeMarker
{
    public static final byte[] fallbackBytes = {};
    public static final int keyA;
    public static final byte[] dataBytes;
    public static final int keyB;
    public static final byte[] dataTable;
    public static final int keyC;
    private static byte[] mediaItemBytes;
    public static final int unusedCode;
    private static int seed;
    private final Class<?> rawType;
    private final Type ownerType;
    private final Type[] typeArguments;
    
    static {
        keyA = 203;
        dataBytes = new byte[] {};
        keyB = 122;
        dataTable = new byte[] {};
        keyC = 51;
        mediaItemBytes = new byte[] {};
        unusedCode = 213;
        seed = -1338005552;
    }
    
    public ParameterizedTypeImpl(final Class<?> rawType, final Type ownerType, final List<? extends Type> list) {
        Checks.requireParameter(rawType, "");
        Checks.requireParameter(list, "");
        this.rawType = rawType;
        this.ownerType = ownerType;
        this.typeArguments = list.toArray(new Type[0]);
    }
    
    // Refreshes the cached check state when it is missing or stale, then reports a mismatch.
    @Override
    public final Type getRawType() {
        try {
            Object[] state;
            resolved: {
                byte stampKey;
                refresh: {
                    try {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int holderId = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16;
                        char holderKey = (char) (39539 - AndroidCharacter.getMirror('0'));
                        float volume = AudioTrack.getMaxVolume();
                        Class holder = (Class) ClassVault.load(holderId, holderKey,
                                157 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1));
                        byte nameKey = (byte) (keyC - 4);
                        stampKey = (byte) 24;
                        Object[] stampName = new Object[1];
                        decodeA(nameKey, (byte) (nameKey & 0xf5), stampKey, stampName);
                        long lastCheck = holder.getField((String) stampName[0]).getLong(null);
                        if (lastCheck == -1L) {
                            break refresh;
                        }
                        long nextCheck = lastCheck + 2049L;
                        int classRotation = View.resolveSize(0, 0) + 16;
                        char[] classChars = {};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int classLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21;
                        int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 280;
                        Object[] className = new Object[1];
                        decodeString(classRotation, classChars, classLength, true, classOffset, className);
                        Class<?> timeSource = Class.forName((String) className[0]);
                        int methodRotation = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char[] methodChars = {};
                        int methodLength = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int methodOffset = 284 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] methodName = new Object[1];
                        decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                        if (nextCheck < ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    float volume = AudioTrack.getMaxVolume();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class holder = (Class) ClassVault.load(17 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1),
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39491),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 156);
                    byte firstKey = dataTable[19];
                    byte secondKey = (byte) (firstKey | 0x2a);
                    Object[] fieldName = new Object[1];
                    decodeA(firstKey, secondKey, (byte) (secondKey - 1), fieldName);
                    state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int appRotation = View.resolveSizeAndState(0, 0, 0) + 15;
                char[] appChars = {};
                int appLength = TextUtils.indexOf("", "", 0) + 26;
                int appOffset = 280 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] appClassName = new Object[1];
                decodeString(appRotation, appChars, appLength, true, appOffset, appClassName);
                Class<?> appClass = Class.forName((String) appClassName[0]);
                float volume = AudioTrack.getMaxVolume();
                int getterRotation = 19 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
                char[] getterChars = {};
                int getterLength = 18 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int getterOffset = 286 - ExpandableListView.getPackedPositionChild(0L);
                Object[] getterName = new Object[1];
                decodeString(getterRotation, getterChars, getterLength, false, getterOffset, getterName);
                Context context = (Context) appClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return this.rawType;
                }
                int hash;
                try {
                    Object[] hashArgs = {this};
                    byte nameStart = (byte) -mediaItemBytes[32];
                    byte nameSize = mediaItemBytes[25];
                    Object[] hashClassName = new Object[1];
                    decodeH(nameStart, (short) 37, nameSize, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte methodStart = (byte) (mediaItemBytes[30] + 1);
                    byte methodPosition = (byte) -mediaItemBytes[35];
                    byte methodSize = mediaItemBytes[25];
                    Object[] hashMethodName = new Object[1];
                    decodeH(methodStart, methodPosition, methodSize, hashMethodName);
                    hash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 0;
                    checkArgs[1] = hash;
                    checkArgs[0] = context;
                    byte classKey = (byte) -dataBytes[26];
                    byte classSize = dataBytes[29];
                    Object[] checkerName = new Object[1];
                    decodeD(classKey, classKey, classSize, checkerName);
                    Class<?> checker = Class.forName((String) checkerName[0]);
                    byte methodKey = dataBytes[48];
                    byte methodSize = dataBytes[26];
                    Object[] checkName = new Object[1];
                    decodeD(methodKey, methodKey, methodSize, checkName);
                    String checkMethod = (String) checkName[0];
                    Class[] parameterTypes = new Class[3];
                    byte contextStart = mediaItemBytes[25];
                    byte contextSize = mediaItemBytes[9];
                    Object[] contextClassName = new Object[1];
                    decodeH(contextStart, contextStart, contextSize, contextClassName);
                    parameterTypes[0] = Class.forName((String) contextClassName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) checker.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ClassVault.load(16 - View.resolveSize(0, 0),
                        (char) (39490 - ImageFormat.getBitsPerPixel(0)), View.MeasureSpec.getSize(0) + 156);
                byte firstKey = dataTable[19];
                byte secondKey = (byte) (firstKey | 0x2a);
                Object[] fieldName = new Object[1];
                decodeA(firstKey, secondKey, (byte) (secondKey - 1), fieldName);
                holder.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int classRotation = (KeyEvent.getMaxKeyCode() >> 16) + 16;
                    char[] classChars = {};
                    int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
                    int classOffset = TextUtils.lastIndexOf("", '0') + 281;
                    Object[] className = new Object[1];
                    decodeString(classRotation, classChars, classLength, true, classOffset, className);
                    Class<?> timeSource = Class.forName((String) className[0]);
                    int methodRotation = (android.os.Process.myPid() >> 22) + 7;
                    char[] methodChars = {};
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodLength = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 16;
                    float currentVolume = AudioTrack.getMaxVolume();
                    int methodOffset = (currentVolume > 0.0F ? 1 : currentVolume == 0.0F ? 0 : -1) + 283;
                    Object[] methodName = new Object[1];
                    decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                    now = ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkedAt = now;
                Class stampHolder = (Class) ClassVault.load(View.MeasureSpec.getMode(0) + 16,
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39491),
                        -16777060 - Color.rgb(0, 0, 0));
                byte nameKey = (byte) (keyC - 4);
                Object[] stampName = new Object[1];
                decodeA(nameKey, (byte) (nameKey & 0xf5), stampKey, stampName);
                stampHolder.getField((String) stampName[0]).set(null, checkedAt);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List values = new ArrayList<>();
                Object first;
                try {
                    Object[] firstArgs = {state};
                    Object cached = ClassVault.memberCache.get(1538439081);
                    if (cached == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        cached = ((Class) ClassVault.load((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17,
                                (char) (59012 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", "") + 1195))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ClassVault.memberCache.put(1538439081, cached);
                    }
                    first = ((Method) cached).invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values.add(first);
                Object second;
                try {
                    Object[] secondArgs = {state};
                    Object cached = ClassVault.memberCache.get(-1074869579);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ClassVault.load(18
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (59060 - AndroidCharacter.getMirror('0')),
                                1194 - android.os.Process.getGidForName(""))).getMethod("write", Object[].class);
                        ClassVault.memberCache.put(-1074869579, cached);
                    }
                    second = ((Method) cached).invoke(null, secondArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values.add(second);
                ReportEntry entry = new ReportEntry(actual, expected, 8, values);
                ReportQueue.submit(entry);
                long reportId = entry.getId() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object cached = ClassVault.memberCache.get(132409889);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        cached = ((Class) ClassVault.load(18
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", ""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ClassVault.memberCache.put(132409889, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = entry.details;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = reportDetails;
                    reportArgs[1] = reportId;
                    reportArgs[0] = 1202470912;
                    Object cached = ClassVault.memberCache.get(1767713083);
                    if (cached == null) {
                        cached = ((Class) ClassVault.load(ExpandableListView.getPackedPositionType(0L)
                                + 14, (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1225 - Color.blue(0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassVault.memberCache.put(1767713083, cached);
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
            return this.rawType;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public final Type getOwnerType() {
        try {
            Object[] state;
            resolved: {
                byte stampKey;
                refresh: {
                    try {
                        int holderId = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holder = (Class) ClassVault.load(holderId,
                                (char) (10498 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                                119 - Color.alpha(0));
                        stampKey = (byte) 44;
                        byte nameBase = (byte) (dataTable[76] - 1);
                        byte nameSize = dataTable[19];
                        Object[] stampName = new Object[1];
                        decodeA(stampKey, nameBase, nameSize, stampName);
                        long lastCheck = holder.getField((String) stampName[0]).getLong(null);
                        if (lastCheck == -1L) {
                            break refresh;
                        }
                        long nextCheck = lastCheck + 1964L;
                        int classRotation = 16 - Color.red(0);
                        char[] classChars = {};
                        int classLength = 22 - View.resolveSize(0, 0);
                        int classOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 280;
                        Object[] className = new Object[1];
                        decodeString(classRotation, classChars, classLength, true, classOffset, className);
                        Class<?> timeSource = Class.forName((String) className[0]);
                        int methodRotation = 6 - TextUtils.lastIndexOf("", '0');
                        char[] methodChars = {};
                        int methodLength = 14 - ExpandableListView.getPackedPositionChild(0L);
                        int methodOffset = MotionEvent.axisFromString("") + 285;
                        Object[] methodName = new Object[1];
                        decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                        if (nextCheck < ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassVault.load(View.MeasureSpec.getMode(0) + 34,
                            (char) (10499 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 119);
                    byte nameSize = (byte) -dataTable[109];
                    Object[] fieldName = new Object[1];
                    decodeA((byte) 74, (byte) 42, nameSize, fieldName);
                    state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int hash;
                try {
                    Object[] hashArgs = {this};
                    byte nameStart = (byte) -mediaItemBytes[32];
                    byte nameSize = mediaItemBytes[25];
                    Object[] hashClassName = new Object[1];
                    decodeH(nameStart, (short) 37, nameSize, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte methodStart = (byte) (mediaItemBytes[30] + 1);
                    byte methodPosition = (byte) -mediaItemBytes[35];
                    byte methodSize = mediaItemBytes[25];
                    Object[] hashMethodName = new Object[1];
                    decodeH(methodStart, methodPosition, methodSize, hashMethodName);
                    hash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] lookupArgs = {hash};
                    Object cached = ClassVault.memberCache.get(332683348);
                    if (cached == null) {
                        Class holder = (Class) ClassVault.load(Color.red(0) + 34,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 10499),
                                ExpandableListView.getPackedPositionGroup(0L) + 119);
                        byte nameBase = dataTable[19];
                        byte nameSize = (byte) -dataTable[13];
                        Object[] lookupName = new Object[1];
                        decodeA((byte) 103, nameBase, nameSize, lookupName);
                        cached = holder.getMethod((String) lookupName[0], int.class);
                        ClassVault.memberCache.put(332683348, cached);
                    }
                    state = (Object[]) ((Method) cached).invoke(null, lookupArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class holder = (Class) ClassVault.load(35
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) (10499 - ExpandableListView.getPackedPositionGroup(0L)),
                        119 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte nameSize = (byte) -dataTable[109];
                Object[] fieldName = new Object[1];
                decodeA((byte) 74, (byte) 42, nameSize, fieldName);
                holder.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int classRotation = -16777200 - Color.rgb(0, 0, 0);
                    char[] classChars = {};
                    int classLength = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int classOffset = Color.alpha(0) + 280;
                    Object[] className = new Object[1];
                    decodeString(classRotation, classChars, classLength, true, classOffset, className);
                    Class<?> timeSource = Class.forName((String) className[0]);
                    int methodRotation = 6 - TextUtils.lastIndexOf("", '0', 0);
                    char[] methodChars = {};
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int methodLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 15;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodOffset = 284 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] methodName = new Object[1];
                    decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                    now = ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkedAt = now;
                int stampHolderId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 34;
                char stampHolderKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 10499);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class stampHolder = (Class) ClassVault.load(stampHolderId, stampHolderKey,
                        120 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte[] table = dataTable;
                byte nameBase = (byte) (table[76] - 1);
                byte stampSize = table[19];
                Object[] stampName = new Object[1];
                decodeA(stampKey, nameBase, stampSize, stampName);
                stampHolder.getField((String) stampName[0]).set(null, checkedAt);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<String> values = new ArrayList<>();
                values.add((String) state[2]);
                ReportEntry entry = new ReportEntry(actual, expected, 16, values);
                ReportQueue.submit(entry);
                long reportId = entry.getId() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    Object cached = ClassVault.memberCache.get(132409889);
                    if (cached == null) {
                        int reporterId = 17 - Drawable.resolveOpacity(0, 0);
                        char reporterKey = (char) TextUtils.indexOf("", "", 0, 0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        cached = ((Class) ClassVault.load(reporterId, reporterKey,
                                1239 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        ClassVault.memberCache.put(132409889, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = entry.details;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = reportDetails;
                    reportArgs[1] = reportId;
                    reportArgs[0] = -244814763;
                    Object cached = ClassVault.memberCache.get(1767713083);
                    if (cached == null) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        cached = ((Class) ClassVault.load((packedChild < 0L ? -1
                                : packedChild == 0L ? 0 : 1) + 15,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                TextUtils.lastIndexOf("", '0') + 1226))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassVault.memberCache.put(1767713083, cached);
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
            return this.ownerType;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }
    
    @Override
    public final String getTypeName() {
        final StringBuilder sb = new StringBuilder();
        if (this.ownerType != null) {
            sb.append(TypeNameFormatter.format(this.ownerType));
            sb.append("$");
            sb.append(this.rawType.getSimpleName());
        }
        else {
            sb.append(TypeNameFormatter.format(this.rawType));
        }
        if (!(this.typeArguments.length == 0)) {
            final String prefix = "<";
            final String postfix = ">";
            final Function1 transform = TypeArgumentFormatter.INSTANCE;
            final String truncated = "...";
            ArrayJoiner.joinTo(this.typeArguments, sb, ", ", prefix, postfix, -1, truncated, transform);
        }
        final String result = sb.toString();
        Checks.requireValue(result, "");
        return result;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ParameterizedType && Checks.areEqual(this.rawType, ((ParameterizedType)o).getRawType()) && Checks.areEqual(this.ownerType, ((ParameterizedType)o).getOwnerType()) && Arrays.equals(this.getActualTypeArguments(), ((ParameterizedType)o).getActualTypeArguments());
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.rawType.hashCode();
        final Type ownerType = this.ownerType;
        return (hashCode ^ ((ownerType != null) ? ownerType.hashCode() : 0)) ^ Arrays.hashCode(this.getActualTypeArguments());
    }
    
    @Override
    public final String toString() {
        try {
            Object[] state;
            resolved: {
                byte stampKey;
                refresh: {
                    try {
                        Class holder = (Class) ClassVault.load((KeyEvent.getMaxKeyCode() >> 16) + 16,
                                (char) (39491 - (ViewConfiguration.getTouchSlop() >> 8)),
                                156 - (android.os.Process.myPid() >> 22));
                        byte nameKey = (byte) (keyC - 4);
                        stampKey = (byte) 24;
                        Object[] stampName = new Object[1];
                        decodeA(nameKey, (byte) (nameKey & 0xf5), stampKey, stampName);
                        long lastCheck = holder.getField((String) stampName[0]).getLong(null);
                        if (lastCheck == -1L) {
                            break refresh;
                        }
                        long nextCheck = lastCheck + 1871L;
                        int classRotation = TextUtils.indexOf("", "", 0, 0) + 16;
                        char[] classChars = {};
                        float complexFloat = TypedValue.complexToFloat(0);
                        int classLength = 22 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 280;
                        Object[] className = new Object[1];
                        decodeString(classRotation, classChars, classLength, true, classOffset, className);
                        Class<?> timeSource = Class.forName((String) className[0]);
                        int methodRotation = KeyEvent.keyCodeFromString("") + 7;
                        char[] methodChars = {};
                        int methodLength = 14 - TextUtils.lastIndexOf("", '0', 0);
                        int methodOffset = View.resolveSizeAndState(0, 0, 0) + 284;
                        Object[] methodName = new Object[1];
                        decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                        if (nextCheck < ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassVault.load(16 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (View.MeasureSpec.getMode(0) + 39491),
                            156 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte firstKey = dataTable[19];
                    byte secondKey = (byte) (firstKey | 0x2a);
                    Object[] fieldName = new Object[1];
                    decodeA(firstKey, secondKey, (byte) (secondKey - 1), fieldName);
                    state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                int appRotation = 14 - ExpandableListView.getPackedPositionChild(0L);
                char[] appChars = {};
                int appLength = 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int appOffset = MotionEvent.axisFromString("") + 281;
                Object[] appClassName = new Object[1];
                decodeString(appRotation, appChars, appLength, true, appOffset, appClassName);
                Class<?> appClass = Class.forName((String) appClassName[0]);
                int getterRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
                char[] getterChars = {};
                int getterLength = 18 - TextUtils.getCapsMode("", 0, 0);
                int getterOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 287;
                Object[] getterName = new Object[1];
                decodeString(getterRotation, getterChars, getterLength, false, getterOffset, getterName);
                Context context = (Context) appClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return this.getTypeName();
                }
                int hash;
                try {
                    Object[] hashArgs = {this};
                    byte nameStart = (byte) -mediaItemBytes[32];
                    byte nameSize = mediaItemBytes[25];
                    Object[] hashClassName = new Object[1];
                    decodeH(nameStart, (short) 37, nameSize, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte methodStart = (byte) (mediaItemBytes[30] + 1);
                    byte methodPosition = (byte) -mediaItemBytes[35];
                    byte methodSize = mediaItemBytes[25];
                    Object[] hashMethodName = new Object[1];
                    decodeH(methodStart, methodPosition, methodSize, hashMethodName);
                    hash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 0;
                    checkArgs[1] = hash;
                    checkArgs[0] = context;
                    byte classKey = (byte) -dataBytes[26];
                    byte classSize = dataBytes[29];
                    Object[] checkerName = new Object[1];
                    decodeD(classKey, classKey, classSize, checkerName);
                    Class<?> checker = Class.forName((String) checkerName[0]);
                    byte methodKey = dataBytes[48];
                    byte methodSize = dataBytes[26];
                    Object[] checkName = new Object[1];
                    decodeD(methodKey, methodKey, methodSize, checkName);
                    String checkMethod = (String) checkName[0];
                    Class[] parameterTypes = new Class[3];
                    byte contextStart = mediaItemBytes[25];
                    byte contextSize = mediaItemBytes[9];
                    Object[] contextClassName = new Object[1];
                    decodeH(contextStart, contextStart, contextSize, contextClassName);
                    parameterTypes[0] = Class.forName((String) contextClassName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) checker.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderId = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class holder = (Class) ClassVault.load(holderId,
                        (char) (39492 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), Color.blue(0) + 156);
                byte firstKey = dataTable[19];
                byte secondKey = (byte) (firstKey | 0x2a);
                Object[] fieldName = new Object[1];
                decodeA(firstKey, secondKey, (byte) (secondKey - 1), fieldName);
                holder.getField((String) fieldName[0]).set(null, state);
                long now;
                try {
                    int classRotation = 15 - TextUtils.lastIndexOf("", '0', 0);
                    char[] classChars = {};
                    int classLength = 22 - Gravity.getAbsoluteGravity(0, 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classOffset = 280 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    Object[] className = new Object[1];
                    decodeString(classRotation, classChars, classLength, true, classOffset, className);
                    Class<?> timeSource = Class.forName((String) className[0]);
                    int methodRotation = Color.alpha(0) + 7;
                    char[] methodChars = {};
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodLength = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 16;
                    int methodOffset = ImageFormat.getBitsPerPixel(0) + 285;
                    Object[] methodName = new Object[1];
                    decodeString(methodRotation, methodChars, methodLength, false, methodOffset, methodName);
                    now = ((Long) timeSource.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkedAt = now;
                Class stampHolder = (Class) ClassVault.load(Gravity.getAbsoluteGravity(0, 0) + 16,
                        (char) (39491 - ExpandableListView.getPackedPositionGroup(0L)),
                        156 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte nameKey = (byte) (keyC - 4);
                Object[] stampName = new Object[1];
                decodeA(nameKey, (byte) (nameKey & 0xf5), stampKey, stampName);
                stampHolder.getField((String) stampName[0]).set(null, checkedAt);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List values = new ArrayList<>();
                Object first;
                try {
                    Object[] firstArgs = {state};
                    Object cached = ClassVault.memberCache.get(1538439081);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ClassVault.load((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 16,
                                (char) (59011 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                TextUtils.indexOf("", '0', 0) + 1196))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        ClassVault.memberCache.put(1538439081, cached);
                    }
                    first = ((Method) cached).invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values.add(first);
                Object second;
                try {
                    Object[] secondArgs = {state};
                    Object cached = ClassVault.memberCache.get(-1074869579);
                    if (cached == null) {
                        cached = ((Class) ClassVault.load(TextUtils.getCapsMode("", 0, 0) + 17,
                                (char) (59012 - KeyEvent.keyCodeFromString("")),
                                1195 - View.resolveSizeAndState(0, 0, 0))).getMethod("write", Object[].class);
                        ClassVault.memberCache.put(-1074869579, cached);
                    }
                    second = ((Method) cached).invoke(null, secondArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values.add(second);
                ReportEntry entry = new ReportEntry(actual, expected, 8, values);
                ReportQueue.submit(entry);
                long reportId = entry.getId() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    Object cached = ClassVault.memberCache.get(132409889);
                    if (cached == null) {
                        float complexFloat = TypedValue.complexToFloat(0);
                        cached = ((Class) ClassVault.load((complexFloat > 0.0F ? 1
                                : complexFloat == 0.0F ? 0 : -1) + 17,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ClassVault.memberCache.put(132409889, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = entry.details;
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = reportDetails;
                    reportArgs[1] = reportId;
                    reportArgs[0] = -512310585;
                    Object cached = ClassVault.memberCache.get(1767713083);
                    if (cached == null) {
                        cached = ((Class) ClassVault.load((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 14, (char) (ViewConfiguration.getTouchSlop() >> 8),
                                (android.os.Process.myTid() >> 22) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassVault.memberCache.put(1767713083, cached);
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
            return this.getTypeName();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    // Rebuilds a string from encoded characters, then optionally rotates and reverses it.
    private static void decodeString(int rotation, char[] encoded, int length, boolean reverse, int offset,
            Object[] result) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index];
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char shifted = decoded[position];
                int key = seed;
                char charValue;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) shifted;
                    Object cached = ClassVault.memberCache.get(-1881260370);
                    if (cached == null) {
                        cached = ((Class) ClassVault.load(TextUtils.lastIndexOf("", '0') + 21,
                                (char) (21273 - ExpandableListView.getPackedPositionType(0L)),
                                1978 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class, int.class);
                        ClassVault.memberCache.put(-1881260370, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object cached = ClassVault.memberCache.get(-1564001540);
                    if (cached == null) {
                        int advancerId = 3 - Color.green(0);
                        char advancerKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        float complexFloat = TypedValue.complexToFloat(0);
                        Class advancer = (Class) ClassVault.load(advancerId, advancerKey,
                                966 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1));
                        byte nameStart = (byte) 0;
                        byte nameBase = nameStart;
                        Object[] advanceName = new Object[1];
                        decodeG(nameStart, nameBase, nameBase, advanceName);
                        cached = advancer.getMethod((String) advanceName[0], Object.class, Object.class);
                        ClassVault.memberCache.put(-1564001540, cached);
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
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object cached = ClassVault.memberCache.get(-1564001540);
                        if (cached == null) {
                            float complexFloat = TypedValue.complexToFloat(0);
                            int advancerId = 3 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                            char advancerKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class advancer = (Class) ClassVault.load(advancerId, advancerKey,
                                    966 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                            byte nameStart = (byte) 0;
                            byte nameBase = nameStart;
                            Object[] advanceName = new Object[1];
                            decodeG(nameStart, nameBase, nameBase, advanceName);
                            cached = advancer.getMethod((String) advanceName[0], Object.class, Object.class);
                            ClassVault.memberCache.put(-1564001540, cached);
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
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    // Builds a string from the delta-encoded bytes of dataTable.
    private static void decodeA(byte start, int base, int size, Object[] out) {
        int position = start + 4;
        int value = 119 - base;
        int length = size + 4;
        byte[] table = dataTable;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            int previous = position;
            position++;
            value = previous + -last - 15;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = value + -delta - 15;
        }
    }
    
    // Builds a string from the delta-encoded bytes of dataBytes.
    private static void decodeD(byte start, int size, short position, Object[] out) {
        int index = position + 4;
        int value = 114 - start * 3;
        byte[] table = dataBytes;
        int length = size * 67 + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            value = last + -value - 15;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            bytes[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[index] - 15;
            written = next;
        }
    }
    
    // Builds a string from the delta-encoded bytes of fallbackBytes.
    private static void decodeG(short start, int base, int size, Object[] out) {
        int position = 4 - start * 2;
        int value = 107 - base * 2;
        int length = size * 4 + 1;
        byte[] table = fallbackBytes;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            position++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = delta + value;
            written = next;
        }
    }
    
    // Builds a string from the delta-encoded bytes of mediaItemBytes.
    private static void decodeH(int start, short position, short size, Object[] out) {
        int value = start + 97;
        int length = size * 7 + 16;
        byte[] table = mediaItemBytes;
        int index = position + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            value = value - last - 4;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value - table[index] - 4;
            index++;
            written = next;
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
