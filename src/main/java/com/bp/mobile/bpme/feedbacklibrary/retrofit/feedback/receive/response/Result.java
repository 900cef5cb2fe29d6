package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.response;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

import internal.CheckCollector;
import internal.CheckReport;
import internal.CipherState;
import internal.ClassResolver;
import internal.Column;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RESULT", strict = false)
public class Result {
    @ElementList(name = "COLUMNS", required = false)
    private List<Column> columns;
    @Element(name = "SUCCESS")
    private String success;
    @Element(name = "ORGANIZATION_ID", required = false)
    private String organizationId;
    @Element(name = "Email", required = false)
    private String email;
    @Element(name = "ResumeSendDate", required = false)
    private String resumeSendDate;
    @Element(name = "CRMLeadSource", required = false)
    private String crmLeadSource;
    @Element(name = "EMAIL", required = false)
    private String email2;
    @Element(name = "LastModified", required = false)
    private String lastModified;
    @Element(name = "EmailType", required = false)
    private String emailType;
    @Element(name = "OptedIn", required = false)
    private String optedIn;
    @Element(name = "RecipientId", required = false)
    private String recipientId;
    @Element(name = "CreatedFrom", required = false)
    private String createdFrom;
    @Element(name = "OptedOut", required = false)
    private String optedOut;

    public String getOptedIn() {
        return optedIn;
    }

    public void setOptedIn(String optedIn) {
        this.optedIn = optedIn;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumn(List<Column> columns) {
        this.columns = columns;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getResumeSendDate() {
        return resumeSendDate;
    }

    public void setResumeSendDate(String resumeSendDate) {
        this.resumeSendDate = resumeSendDate;
    }

    public String getCrmLeadSource() {
        return crmLeadSource;
    }

    public void setCrmLeadSource(String crmLeadSource) {
        this.crmLeadSource = crmLeadSource;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getLastModified() {
        try {
            Object[] checkValues;
            cached: {
                refresh: {
                    // The stored values are reused unless the stamp is unset or expired.
                    try {
                        int nameLength = 3 - ExpandableListView.getPackedPositionType(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class holderClass = (Class) ClassResolver.resolveClass(nameLength,
                                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                92 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte lengthSeed = (byte) -keyTable[14];
                        byte indexSeed = (byte) keyTable[31];
                        byte valueSeed = (byte) (keyTable[14] + 1);
                        Object[] fieldName = new Object[1];
                        buildKeyString(lengthSeed, indexSeed, valueSeed, fieldName);
                        long storedStamp = holderClass.getField((String) fieldName[0]).getLong(null);
                        if (storedStamp == -1L) {
                            break refresh;
                        }
                        char[] encodedClassName = {};
                        int classNameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte classNameShift = (byte) (96
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] className = new Object[1];
                        decodeChars(encodedClassName, classNameLength, classNameShift, className);
                        Class<?> sourceClass = Class.forName((String) className[0]);
                        char[] encodedMethodName = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int methodNameLength = 16
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        float minVolume = AudioTrack.getMinVolume();
                        byte methodNameShift = (byte) (99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethodName, methodNameLength, methodNameShift, methodName);
                        if (storedStamp + 1876L < ((Long) sourceClass.getDeclaredMethod((String) methodName[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) ClassResolver.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 3,
                            (char) TextUtils.getCapsMode("", 0, 0), 91 - ImageFormat.getBitsPerPixel(0));
                    byte[] table = keyTable;
                    byte lengthSeed = (byte) (table[14] + 1);
                    byte indexSeed = (byte) table[14];
                    Object[] fieldName = new Object[1];
                    buildKeyString(lengthSeed, indexSeed, (byte) -indexSeed, fieldName);
                    checkValues = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break cached;
                }
                Object checker;
                try {
                    Object member = ClassResolver.memberCache.get(-2114995564);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolveClass(TextUtils.getCapsMode("", 0, 0) + 17,
                                (char) (5083 - Color.alpha(0)), TextUtils.getCapsMode("", 0, 0) + 175))
                                .getDeclaredConstructor(null);
                        ClassResolver.memberCache.put(-2114995564, member);
                    }
                    checker = ((Constructor) member).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int measured;
                try {
                    Object[] args = {checker};
                    Object member = ClassResolver.memberCache.get(-1570828505);
                    if (member == null) {
                        Class methodHolder = (Class) ClassResolver.resolveClass(3 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 92);
                        byte methodLengthSeed = (byte) (keyTable[14] + 1);
                        byte methodIndexSeed = (byte) keyTable[14];
                        Object[] methodName = new Object[1];
                        buildKeyString(methodLengthSeed, methodIndexSeed, (byte) -methodIndexSeed, methodName);
                        member = methodHolder.getMethod((String) methodName[0],
                                (Class) ClassResolver.resolveClass(-16777192 - Color.rgb(0, 0, 0),
                                (char) KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") + 95));
                        ClassResolver.memberCache.put(-1570828505, member);
                    }
                    measured = (Integer) ((Method) member).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                checkValues = new Object[]{new int[1], new int[1]};
                ((int[]) checkValues[0])[0] = 0;
                ((int[]) checkValues[1])[0] = measured;
                int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class holderClass = (Class) ClassResolver.resolveClass(nameLength,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 92);
                byte[] table = keyTable;
                byte lengthSeed = (byte) (table[14] + 1);
                byte indexSeed = (byte) table[14];
                Object[] fieldName = new Object[1];
                buildKeyString(lengthSeed, indexSeed, (byte) -indexSeed, fieldName);
                holderClass.getField((String) fieldName[0]).set(null, checkValues);
                long currentStamp;
                try {
                    char[] encodedClassName = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int classNameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21;
                    byte classNameShift = (byte) (94 - TextUtils.lastIndexOf("", '0'));
                    Object[] className = new Object[1];
                    decodeChars(encodedClassName, classNameLength, classNameShift, className);
                    Class<?> sourceClass = Class.forName((String) className[0]);
                    char[] encodedMethodName = {};
                    int methodNameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                    byte methodNameShift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 99);
                    Object[] methodName = new Object[1];
                    decodeChars(encodedMethodName, methodNameLength, methodNameShift, methodName);
                    currentStamp = ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedStamp = currentStamp;
                int stampNameLength = 3 - ExpandableListView.getPackedPositionGroup(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class stampHolder = (Class) ClassResolver.resolveClass(stampNameLength,
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        92 - TextUtils.indexOf("", ""));
                byte[] stampTable = keyTable;
                byte stampLengthSeed = (byte) -stampTable[14];
                byte stampIndexSeed = (byte) stampTable[31];
                byte stampValueSeed = (byte) (stampTable[14] + 1);
                Object[] stampFieldName = new Object[1];
                buildKeyString(stampLengthSeed, stampIndexSeed, stampValueSeed, stampFieldName);
                stampHolder.getField((String) stampFieldName[0]).set(null, boxedStamp);
            }
            int measured = ((int[]) checkValues[1])[0];
            int baseline = ((int[]) checkValues[0])[0];
            if (baseline != measured) {
                CheckReport report = new CheckReport(baseline, measured, 4096);
                CheckCollector.collect(report);
                long reportCode = report.getValue() >> 32 & 0xffffffffL | 0xb00000000L;
                Object reporter;
                try {
                    Object member = ClassResolver.memberCache.get(132409889);
                    if (member == null) {
                        member = ((Class) ClassResolver.resolveClass(17 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ClassResolver.memberCache.put(132409889, member);
                    }
                    reporter = ((Method) member).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = report.entries;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = entries;
                    args[1] = reportCode;
                    args[0] = -142477038;
                    Object member = ClassResolver.memberCache.get(1767713083);
                    if (member == null) {
                        int nameLength = TextUtils.getCapsMode("", 0, 0) + 14;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        member = ((Class) ClassResolver.resolveClass(nameLength,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                1224 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassResolver.memberCache.put(1767713083, member);
                    }
                    ((Method) member).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return lastModified;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOptedOut() {
        return optedOut;
    }

    public void setOptedOut(String optedOut) {
        this.optedOut = optedOut;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getCreatedFrom() {
        return createdFrom;
    }

    public void setCreatedFrom(String createdFrom) {
        this.createdFrom = createdFrom;
    }

    private static char[] charTable;
    private static char charKey;

    public static final byte[] keyPad = {};
    public static final int keyLength = 11;
    public static final byte[] keyTable = {};
    public static final int keySeed = 183;

    static {
        charKey = '\u5460';
        charTable = new char[]{};
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    // Decodes a pair-wise enciphered string, using charTable as the grid.
    private static void decodeChars(char[] encoded, int length, byte shift, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] table = Result.charTable;
            Integer cacheKey = 294234101;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) entry};
                        Object member = ClassResolver.memberCache.get(cacheKey);
                        if (member == null) {
                            int nameLength = 16 - Color.blue(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            member = ((Class) ClassResolver.resolveClass(nameLength,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 45780), 1073 - Color.blue(0))).getMethod("", int.class);
                            ClassResolver.memberCache.put(cacheKey, member);
                        }
                        mapped = (Character) ((Method) member).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mapped;
                }
                table = decodedTable;
            }
            char key = charKey;
            char gridWidth;
            try {
                Object[] args = {(int) key};
                Object member = ClassResolver.memberCache.get(cacheKey);
                if (member == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    member = ((Class) ClassResolver.resolveClass(17
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (KeyEvent.normalizeMetaState(0) + 45781),
                            1073 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("", int.class);
                    ClassResolver.memberCache.put(cacheKey, member);
                }
                gridWidth = (Character) ((Method) member).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.first = encoded[state.index];
                    state.second = encoded[state.index + 1];
                    if (state.first == state.second) {
                        decoded[state.index] = (char) (state.first - shift);
                        decoded[state.index + 1] = (char) (state.second - shift);
                    } else {
                        int lookupColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) gridWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) gridWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) gridWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) gridWidth;
                            args[1] = state;
                            args[0] = state;
                            Object member = ClassResolver.memberCache.get(-12577236);
                            if (member == null) {
                                Class methodHolder = (Class) ClassResolver.resolveClass(28
                                        - KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 59452),
                                        210 - (android.os.Process.myTid() >> 22));
                                byte lengthSeed = (byte) 0;
                                byte valueSeed = (byte) lengthSeed;
                                Object[] methodName = new Object[1];
                                buildKeyStringAlt(lengthSeed, valueSeed, (byte) valueSeed, methodName);
                                member = methodHolder.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ClassResolver.memberCache.put(-12577236, member);
                            }
                            lookupColumn = (Integer) ((Method) member).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (lookupColumn == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) gridWidth;
                                args[8] = state;
                                args[7] = (int) gridWidth;
                                args[6] = (int) gridWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) gridWidth;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object member = ClassResolver.memberCache.get(28742567);
                                if (member == null) {
                                    int nameLength = TextUtils.lastIndexOf("", '0') + 25;
                                    char nameKey = (char) TextUtils.getOffsetBefore("", 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    member = ((Class) ClassResolver.resolveClass(nameLength, nameKey,
                                            9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.memberCache.put(28742567, member);
                                }
                                firstIndex = (Integer) ((Method) member).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns back by one.
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                            int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else {
                            // Rectangle: swap the columns.
                            int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                            int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a string whose bytes are running sums over keyTable.
    private static void buildKeyString(short lengthSeed, short indexSeed, short valueSeed, Object[] out) {
        int index = indexSeed + 4;
        int length = 28 - lengthSeed * 8;
        byte[] source = keyTable;
        int value = valueSeed * 9 + 73;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += source[index];
        }
    }

    // Builds a string whose bytes are running sums over keyPad.
    private static void buildKeyStringAlt(int lengthSeed, short valueSeed, int indexSeed, Object[] out) {
        byte[] source = keyPad;
        int index = 3 - indexSeed * 4;
        int value = 102 - valueSeed * 2;
        int length = lengthSeed * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
            position = next;
        }
    }

}
