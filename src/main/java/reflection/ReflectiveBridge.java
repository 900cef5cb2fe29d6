/*
 * Resolves class requests against one class loader, wraps names in ReflectedName objects, and runs
 * a cached stamp check through reflection. fetchModuleNames reads a stored time from a holder
 * class and decides whether to reuse the stamps array held in a static field of that class. If
 * not, it rebuilds the array from the application Context and a token and writes the array and a
 * fresh time back. It then compares two counts in the stamps and, if they differ, passes a
 * Snapshot's names and a packed value to a reporting method. Class, field and method names come
 * from decryptString and the three byte-table decoders, and looked-up Method objects are cached in
 * ReflectionRegistry.methodCache under fixed integer keys.
 */
package reflection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

/**
 * Each instance keeps only the loader it was built with. All decoder tables and cipher values are
 * static and shared by every instance.
 */
public final class ReflectiveBridge implements ClassFinder {
    /**
     * decodeCipherName reads this table as a list of signed deltas that are added to a running
     * byte value.
     */
    public static final byte[] CIPHER_NAME_DATA = {};
    public static final int CIPHER_NAME_BASE;
    /**
     * decodeRegistryName reads this table as deltas. Its entries at positions 5 and 14 also set
     * the arguments of several decode calls in fetchModuleNames, so changing those entries changes
     * which names are rebuilt.
     */
    public static final byte[] REGISTRY_NAME_DATA;
    public static final int REGISTRY_NAME_BASE;
    /**
     * decodeTokenName reads this table. Its entry at position 5 sets both the class-name and
     * method-name arguments in the token lookup.
     */
    private static byte[] tokenNameData;
    public static final int TOKEN_NAME_BASE;
    /**
     * cipherKey, cipherMask and cipherSeed are each XORed with the same 64-bit constant inside
     * decryptString before being folded into every output character.
     */
    private static long cipherKey;
    private static char cipherMask;
    private static int cipherSeed;
    /**
     * This loader is used by resolve for every lookup. The constructor passes it to
     * Preconditions.checkParameter before storing it.
     */
    private final ClassLoader classLoader;

    static {
        // The decoders read these values when they are called, not when they are defined. Class
        // initialization runs this block before any static method can use them.
        CIPHER_NAME_BASE = 112;
        REGISTRY_NAME_DATA = new byte[]{};
        REGISTRY_NAME_BASE = 26;
        tokenNameData = new byte[]{};
        TOKEN_NAME_BASE = 105;
        cipherKey = 3542052651796243459L;
        cipherMask = '\ud7c8';
        cipherSeed = 792647624;
    }

    public ReflectiveBridge(ClassLoader classLoader) {
        Preconditions.checkParameter(classLoader, "");
        this.classLoader = classLoader;
    }

    /**
     * Builds a JVM binary name, in which nested classes are separated by '$'. For example, package
     * "a.b" with relative name "Outer.Inner" becomes "a.b.Outer$Inner". With an empty package the
     * result is just "Outer$Inner".
     */
    @Override
    public final FoundClass resolve(ClassFinder.Request request) {
        Preconditions.checkParameter(request, "");
        ClassId classId = request.classId;
        BraintreeClientHolder packageName = classId.packageName;
        // A null package name is reported under code 5 and a null relative name under code 6. Each
        // report is followed by a separate generic check.
        if (packageName == null) {
            ClassId.reportNull(5);
        }
        Preconditions.checkValue(packageName, "");
        BraintreeClientHolder relativeName = classId.relativeName;
        if (relativeName == null) {
            ClassId.reportNull(6);
        }
        // The relative text is checked by two reporters, both using code 4, before it is used. The
        // package text below gets the same pair of checks.
        String relativeText = relativeName.name.text;
        if (relativeText == null) {
            NullReporter.report(4);
        }
        if (relativeText == null) {
            BraintreeClientHolder.reportNull(4);
        }
        Preconditions.checkValue(relativeText, "");
        Preconditions.checkParameter(relativeText, "");
        String replace = relativeText.replace('.', '$');
        Preconditions.checkValue(replace, "");
        String className = replace;
        // An empty package text means the default package, so no prefix and no dot are added.
        if (!packageName.name.text.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            String packageText = packageName.name.text;
            if (packageText == null) {
                NullReporter.report(4);
            }
            if (packageText == null) {
                BraintreeClientHolder.reportNull(4);
            }
            className = sb.append(packageText).append('.').append(replace).toString();
        }
        // A null result from the lookup becomes a null return, so a missing class does not produce
        // a ReflectedClass.
        Class<?> loadedClass = ClassLoaders.tryLoadClass(this.classLoader, className);
        if (loadedClass != null) {
            return new ReflectedClass(loadedClass);
        }
        return null;
    }

    /**
     * Creates a new ReflectedName on every call; nothing is cached here.
     */
    @Override
    public final FoundName createFactory(BraintreeClientHolder braintreeClientHolder) {
        Preconditions.checkParameter(braintreeClientHolder, "");
        return new ReflectedName(braintreeClientHolder);
    }

    /**
     * Every path that returns gives null; the holder argument is only passed to checkParameter.
     * The label "refresh" is left when the stamps must be rebuilt. The label "loaded" is left when
     * the cached stamps are reused, which skips straight to the count comparison.
     */
    @Override
    public final Set<String> fetchModuleNames(BraintreeClientHolder braintreeClientHolder) {
        // This outer catch hands any throwable to sneakyThrow, so checked exceptions from
        // reflection reach the caller unchanged without a throws clause.
        try {
            Object[] stamps;
            loaded: {
                refresh: {
                    // The cached stamps are reused until the stored time plus 1863 has passed.
                    try {
                        int holderLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34;
                        double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The three loadClass arguments are built from system calls combined with
                        // constants. For example, quartSeconds of 0.0 makes the sign term 0, so
                        // the character argument is 10499.
                        Class holderClass = (Class) ReflectionRegistry.loadClass(holderLength,
                                (char) ((quartSeconds > 0.0 ? 1
                                : quartSeconds == 0.0 ? 0 : -1) + 10499),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 119);
                        byte fieldStart = (byte) (REGISTRY_NAME_DATA[14] + 1);
                        // fieldLength is 26 - 3 = 23, so decodeRegistryName builds 28 - 23 = 5
                        // bytes for this field name.
                        byte fieldLength = (byte) (REGISTRY_NAME_BASE - 3);
                        Object[] fieldName = new Object[1];
                        decodeRegistryName(fieldStart, (byte) (fieldStart | 0x2d), fieldLength, fieldName);
                        // The field is static, which is why getLong receives null as its target.
                        long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                        // A stored time of -1 means no time has been recorded, so the stamps are
                        // always rebuilt.
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        long expiry = storedTime + 1863L;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // Any thread time of 0 or more compares as greater than -1, giving 1 - 1 =
                        // 0 as the shift.
                        int clockShift = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                        char[] clockClassData = {};
                        char clockClassMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        char[] clockClassTable = {};
                        char[] clockClassSeeds = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockShift, clockClassData, clockClassMask, clockClassTable, clockClassSeeds,
                                clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int timeShift = TextUtils.getOffsetBefore("", 0) - 946762755;
                        char[] timeMethodData = {};
                        char timeMethodMask = (char) (ExpandableListView.getPackedPositionType(0L) + 47113);
                        char[] timeMethodTable = {};
                        char[] timeMethodSeeds = {};
                        Object[] timeMethodName = new Object[1];
                        decryptString(timeShift, timeMethodData, timeMethodMask, timeMethodTable, timeMethodSeeds,
                                timeMethodName);
                        // The current time comes from a static no-argument method found by name at
                        // run time. For example, a stored time of 1000 gives an expiry of 2863. A
                        // current time of 3000 forces a rebuild, while 2000 keeps the cached
                        // stamps.
                        if (expiry < ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null))
                                .longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure in this freshness check is replaced by a RuntimeException
                        // that carries no message and no cause.
                        throw new RuntimeException();
                    }
                    // This is the reuse path. It reads the stamps array from the holder's static
                    // field and jumps past the rebuild.
                    int holderLength = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    char holderMask = (char) (10499 - KeyEvent.keyCodeFromString(""));
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    Class holderClass = (Class) ReflectionRegistry.loadClass(holderLength, holderMask,
                            (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 119);
                    byte fieldStart = (byte) REGISTRY_NAME_DATA[14];
                    Object[] fieldName = new Object[1];
                    // The same three arguments are used again below when the rebuilt stamps are
                    // stored, so both places name the same field.
                    decodeRegistryName((byte) 37, fieldStart, (byte) (fieldStart + 1), fieldName);
                    stamps = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                    break loaded;
                }
                int contextShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                char[] contextClassData = {};
                char contextClassMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 22164);
                char[] contextClassTable = {};
                char[] contextClassSeeds = {};
                Object[] contextClassName = new Object[1];
                decryptString(contextShift, contextClassData, contextClassMask, contextClassTable, contextClassSeeds,
                        contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                float zeroLength = PointF.length(0.0F, 0.0F);
                int contextMethodShift = zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1;
                char[] contextMethodData = {};
                char contextMethodMask = (char) (45522 - TextUtils.lastIndexOf("", '0', 0));
                char[] contextMethodTable = {};
                char[] contextMethodSeeds = {};
                Object[] contextMethodName = new Object[1];
                decryptString(contextMethodShift, contextMethodData, contextMethodMask, contextMethodTable,
                        contextMethodSeeds, contextMethodName);
                // The Context comes from a static no-argument method on a class found by name at
                // run time. invoke receives null because the method is static.
                Context context = (Context) contextClass.getMethod((String) contextMethodName[0])
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    // Switching to the application Context means the stamp computation does not
                    // depend on a shorter-lived context.
                    context = context.getApplicationContext();
                }
                // Without a Context the method returns before anything is stored. The stored time
                // is left unchanged, so the next call tries again.
                if (context == null) {
                    Preconditions.checkParameter(braintreeClientHolder, "");
                    return null;
                }
                int token;
                try {
                    // This instance is passed as the single Object argument of the token method,
                    // whose Integer result is unboxed into token.
                    Object[] tokenArgs = {this};
                    byte classStart = (byte) -tokenNameData[5];
                    byte classOffset = (byte) (classStart - 1);
                    Object[] tokenClassName = new Object[1];
                    decodeTokenName(classStart, classOffset, (byte) classOffset, tokenClassName);
                    Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                    byte methodStart = (byte) (tokenNameData[5] + 1);
                    byte methodOffset = (byte) -tokenNameData[5];
                    Object[] tokenMethodName = new Object[1];
                    decodeTokenName(methodStart, methodOffset, (byte) (methodOffset - 1), tokenMethodName);
                    token = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class)
                            .invoke(null, tokenArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                    // cause lets the caller see the invoked method's own exception, and other
                    // throwables are rethrown as they are. The same unwrapping follows every
                    // reflective call below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] stampArgs = new Object[2];
                    stampArgs[1] = token;
                    stampArgs[0] = context;
                    // The stamp method is looked up only when key 1482699713 has no entry. Later
                    // calls reuse the cached Method.
                    Object stampMethod = ReflectionRegistry.methodCache.get(1482699713);
                    if (stampMethod == null) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holderClass = (Class) ReflectionRegistry.loadClass(33
                                - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10499),
                                119 - TextUtils.getCapsMode("", 0, 0));
                        byte nameOffset = (byte) REGISTRY_NAME_BASE;
                        byte nameLength = (byte) REGISTRY_NAME_DATA[5];
                        Object[] stampMethodName = new Object[1];
                        decodeRegistryName((byte) 46, nameOffset, nameLength, stampMethodName);
                        stampMethod = holderClass.getMethod((String) stampMethodName[0], Context.class, int.class);
                        ReflectionRegistry.methodCache.put(1482699713, stampMethod);
                    }
                    // The method is static and takes (Context, int), matching the parameter types
                    // given to getMethod; its result must be an Object array.
                    stamps = (Object[]) ((Method) stampMethod).invoke(null, stampArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holderClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 34,
                        (char) (10498 - ImageFormat.getBitsPerPixel(0)), View.MeasureSpec.getMode(0) + 119);
                byte fieldStart = (byte) REGISTRY_NAME_DATA[14];
                Object[] stampsFieldName = new Object[1];
                decodeRegistryName((byte) 37, fieldStart, (byte) (fieldStart + 1), stampsFieldName);
                // The rebuilt array is written to the same field the reuse path reads, so later
                // calls within the window skip the rebuild.
                holderClass.getField((String) stampsFieldName[0]).set(null, stamps);
                long now;
                try {
                    int clockShift = MotionEvent.axisFromString("") + 1;
                    char[] clockClassData = {};
                    char clockClassMask = (char) Color.green(0);
                    char[] clockClassTable = {};
                    char[] clockClassSeeds = {};
                    Object[] clockClassName = new Object[1];
                    decryptString(clockShift, clockClassData, clockClassMask, clockClassTable, clockClassSeeds,
                            clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int timeShift = -946762755 - View.resolveSize(0, 0);
                    char[] timeMethodData = {};
                    char timeMethodMask = (char) (47112 - TextUtils.indexOf("", '0', 0));
                    char[] timeMethodTable = {};
                    char[] timeMethodSeeds = {};
                    Object[] timeMethodName = new Object[1];
                    decryptString(timeShift, timeMethodData, timeMethodMask, timeMethodTable, timeMethodSeeds,
                            timeMethodName);
                    // The time is read after the stamps are built and stored, so the reuse window
                    // starts from the moment of storing.
                    now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                int timeHolderLength = 34 - Color.green(0);
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                Class timeHolderClass = (Class) ReflectionRegistry.loadClass(timeHolderLength,
                        (char) (10500 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                        119 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte timeFieldStart = (byte) (REGISTRY_NAME_DATA[14] + 1);
                byte timeFieldLength = (byte) (REGISTRY_NAME_BASE - 3);
                Object[] timeFieldName = new Object[1];
                decodeRegistryName(timeFieldStart, (byte) (timeFieldStart | 0x2d), timeFieldLength, timeFieldName);
                // This writes the field that the freshness check reads as the stored time.
                timeHolderClass.getField((String) timeFieldName[0]).set(null, boxedNow);
            }
            // Both stamp entries must be int arrays. Only their first elements are compared, and
            // equal values skip all reporting.
            int currentCount = ((int[]) stamps[1])[0];
            int storedCount = ((int[]) stamps[0])[0];
            if (storedCount != currentCount) {
                Snapshot snapshot = new Snapshot(storedCount, currentCount, 512);
                Snapshots.fill(snapshot);
                // The shift binds tighter than the AND, and the AND tighter than the OR. The high
                // 32 bits of packedValue move to the low half and bits 32 to 34 are then set. For
                // example, 0x0000000A00000003 gives 0xA and then 0x70000000A.
                long packed = snapshot.packedValue() >> 32 & 0xffffffffL | 0x700000000L;
                Object instance;
                try {
                    // The receiver for the report comes from a static no-argument getter, cached
                    // under key 132409889.
                    Object instanceGetter = ReflectionRegistry.methodCache.get(132409889);
                    if (instanceGetter == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        instanceGetter = ((Class) ReflectionRegistry.loadClass((keyTimeout < 0L ? -1
                                : keyTimeout == 0L ? 0 : 1) + 16,
                                (char) (1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1238))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionRegistry.methodCache.put(132409889, instanceGetter);
                    }
                    instance = ((Method) instanceGetter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> names = snapshot.names;
                try {
                    // The argument order must match the parameter types given to getMethod: int,
                    // long, List and String, with the String passed as null.
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = names;
                    reportArgs[1] = packed;
                    reportArgs[0] = -411659528;
                    Object reportMethod = ReflectionRegistry.methodCache.get(1767713083);
                    if (reportMethod == null) {
                        reportMethod = ((Class) ReflectionRegistry.loadClass((ViewConfiguration.getScrollBarSize() >> 8)
                                + 14, (char) (android.os.Process.getGidForName("") + 1),
                                1225 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionRegistry.methodCache.put(1767713083, reportMethod);
                    }
                    ((Method) reportMethod).invoke(instance, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reporting has no effect on the result; the method still returns null.
            Preconditions.checkParameter(braintreeClientHolder, "");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the input characters with the copied seed and table arrays into out[0].
    private static void decryptString(int shift, char[] input, char mask, char[] table, char[] seeds, Object[] out) {
        // The seed and table arrays are copied first, so the caller's arrays are never changed by
        // the adjustments and updates below.
        try {
            CipherState state = new CipherState();
            int seedCount = seeds.length;
            char[] workSeeds = new char[seedCount];
            int tableLength = table.length;
            char[] workTable = new char[tableLength];
            System.arraycopy(seeds, 0, workSeeds, 0, seedCount);
            System.arraycopy(table, 0, workTable, 0, tableLength);
            // The mask changes only the first working seed and the shift only the third table
            // entry, and both changes happen before any character is produced.
            workSeeds[0] ^= mask;
            workTable[2] += (char) shift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // Each pass produces exactly one output character, so the output is the same length as
            // the input. The four reflective calls must run in this order because they share and
            // update state.
            while (state.index < inputLength) {
                int tableIndex;
                try {
                    Object[] args = {state};
                    // The table index is computed from the state by a static method whose name is
                    // rebuilt by decodeCipherName and cached under key 1900226094.
                    Object method = ReflectionRegistry.methodCache.get(1900226094);
                    if (method == null) {
                        int classLength = (android.os.Process.myPid() >> 22) + 34;
                        char classMask = (char) (24838 - ExpandableListView.getPackedPositionGroup(0L));
                        long uptime = SystemClock.uptimeMillis();
                        Class cipherClass = (Class) ReflectionRegistry.loadClass(classLength, classMask,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 507);
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) nameBase;
                        Object[] methodName = new Object[1];
                        decodeCipherName(nameBase, nameOffset, (byte) nameOffset, methodName);
                        method = cipherClass.getMethod((String) methodName[0], Object.class);
                        ReflectionRegistry.methodCache.put(1900226094, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionRegistry.methodCache.get(-1199347710);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass(20
                                - ExpandableListView.getPackedPositionChild(0L),
                                (char) (TextUtils.getCapsMode("", 0, 0) + 62307), TextUtils.lastIndexOf("", '0') + 1385))
                                .getMethod("", Object.class);
                        ReflectionRegistry.methodCache.put(-1199347710, method);
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed slot cycles through 0, 1, 2, 3, so index 5 uses slot 1. The largest
                // seed, 65535, times 32718 gives 2,144,174,130, which still fits in an int.
                int scaledSeed = workSeeds[state.index % 4] * 32718;
                char tableChar = workTable[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledSeed;
                    args[0] = state;
                    Object method = ReflectionRegistry.methodCache.get(-1240317538);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass(26 - (android.os.Process.myTid() >> 22),
                                (char) KeyEvent.normalizeMetaState(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 2297))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionRegistry.methodCache.put(-1240317538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledNextSeed = workSeeds[seedIndex] * 32718;
                char nextTableChar = workTable[tableIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextTableChar;
                    args[0] = scaledNextSeed;
                    Object method = ReflectionRegistry.methodCache.get(249574645);
                    if (method == null) {
                        Class mixClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getScrollBarSize()
                                >> 8) + 30, (char) (View.getDefaultSize(0, 0) + 1063),
                                286 - AndroidCharacter.getMirror('0'));
                        byte nameBase = (byte) 1;
                        byte nameOffset = (byte) (nameBase - 1);
                        Object[] methodName = new Object[1];
                        decodeCipherName(nameBase, nameOffset, (byte) nameOffset, methodName);
                        method = mixClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(249574645, method);
                    }
                    // The mixing method returns a Character that is unboxed and written back into
                    // the working table below.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                workTable[seedIndex] = mixed;
                // The seed slot takes whatever state.current holds after the earlier calls that
                // received the state.
                workSeeds[seedIndex] = state.current;
                int position = state.index;
                char inputChar = input[state.index];
                // Each output character is the XOR of the updated seed, the input character and
                // the three static values, each first XORed with the same constant. The casts keep
                // the low 32 bits of the seed term and the low 16 bits of the mask term, and the
                // final cast keeps 16 bits.
                long keyed = workSeeds[seedIndex] ^ inputChar ^ (cipherKey ^ 0xb87870542f3ed7c8L);
                output[position] = (char) (int) ((int) (cipherSeed ^ 0xb87870542f3ed7c8L) ^ keyed
                        ^ (char) (int) (cipherMask ^ 0xb87870542f3ed7c8L));
                state.index++;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a name from the registry byte table into out[0].
    private static void decodeRegistryName(int base, short offset, short length, Object[] out) {
        // The first byte is 119 - base, and each later byte adds the next table entry to the
        // previous byte. Reading starts at offset + 5. For example, a running value of 82 followed
        // by an entry of -3 gives 79.
        int index = offset + 4;
        // The result has 28 - length bytes, so a length of 23 yields 5 bytes.
        int size = 28 - length;
        int value = 119 - base;
        byte[] data = REGISTRY_NAME_DATA;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // When no table is present, the starting value is taken from the index and the last
        // position instead.
        if (data == null) {
            value = index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The constructor with a high byte of 0 maps each byte to a char from 0 to 255,
                // treating the byte as unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value = data[index] + value;
        }
    }

    // Rebuilds a name from the cipher byte table into out[0].
    private static void decodeCipherName(byte base, int offset, short length, Object[] out) {
        // The starting value is base * 4 + 109, and the size is length * 2 + 1. Both calls in this
        // class pass a length of 0, so the result is one character and the table is never read.
        int index = offset * 3 + 4;
        byte[] data = CIPHER_NAME_DATA;
        int value = base * 4 + 109;
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        int position;
        if (data == null) {
            value = index + size;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            // The loop stops once size bytes are written, and a table entry is read only when
            // another byte is still needed.
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            position = next;
            value = delta + value;
        }
    }

    // Rebuilds a name from the token byte table into out[0].
    private static void decodeTokenName(byte base, int offset, short length, Object[] out) {
        byte[] data = tokenNameData;
        // Reading starts at 19 - offset * 15 because the index is increased before each read.
        int index = 18 - offset * 15;
        int value = base + 105;
        // With a length of 0 the result still has 16 bytes, and each added length unit adds 4
        // bytes.
        int size = length * 4 + 16;
        byte[] bytes = new byte[size];
        int position;
        if (data == null) {
            value = size + value + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each step adds the table entry plus a fixed 2 to the running value, and the sum is
            // cut to a byte when it is stored.
            value = value + data[index] + 2;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so any throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(x)" even though this
        // method never returns.
        throw (T) thrown;
    }
}
