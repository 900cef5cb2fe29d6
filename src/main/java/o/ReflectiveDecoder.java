/*
 * Builds one abstract interface declaration when the class loads, named after the last path item
 * of NameConstants.CLASS_REF inside a package container and given a single IN-variance type
 * parameter, then keeps it in INSTANCE for convert. Between creating the declaration and finishing
 * it, the initializer reads or recomputes a two-array state through reflectively loaded classes.
 * When the two ints it compares differ, it sends a MismatchReport to another reflectively found
 * method. convert rebuilds a function type using INSTANCE's shape, and decode produces each
 * reflective name from ENCODED_DATA.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ReflectiveDecoder {
    public static final int SEED = 132;
    public static final byte[] ENCODED_DATA = {};
    private static final MutableDeclaration INSTANCE;

    static {
        // Every Throwable raised during setup, checked ones included, passes unchanged through
        // rethrow, so a failure aborts class initialization instead of leaving INSTANCE unset.
        try {
            Declaration container = new PackageContainer(ErrorModules.module(), NameConstants.PARENT_REF);
            DeclarationKind kind = DeclarationKind.INTERFACE;
            PaymentMethodItem itemName = NameConstants.CLASS_REF.path.lastItem();
            SourceElementProvider sourceElementProvider = SourceElementProvider.DEFAULT;
            MutableDeclaration descriptor = new MutableDeclaration(container, kind, itemName, sourceElementProvider, Storages.DEFAULT);
            // The access level is read here but only assigned after the check block, which every
            // path that does not throw reaches.
            descriptor.modality = ModalityKind.ABSTRACT;
            AccessLevel accessLevel = AccessLevels.DEFAULT_LEVEL;
            // Integrity check: compares stored values and reports a mismatch through hidden classes
            verify:
            {
                // state ends up as either the array stored in a static field or a freshly computed
                // array; break reload chooses recomputation, break loaded jumps to the comparison,
                // and break verify skips the comparison.
                Object[] state;
                loaded:
                {
                    byte keyByte;
                    reload:
                    {
                        try {
                            // getPackedPositionChild(0L) is -1 because 0L packs a group position,
                            // getMinVolume is 0.0 and getDefaultSize(0, 0) is 0, so load receives
                            // 34, 10499 and 119.
                            int classId = ExpandableListView.getPackedPositionChild(0L) + 35;
                            float minVolume = AudioTrack.getMinVolume();
                            Class holder = (Class) HiddenClasses.load(classId, (char) (10499 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 119 - View.getDefaultSize(0, 0));
                            keyByte = (byte) 37;
                            byte dataByte = (byte) ENCODED_DATA[19];
                            Object[] fieldName = new Object[1];
                            decode(keyByte, dataByte, (byte) dataByte, fieldName);
                            long storedValue = holder.getField((String) fieldName[0]).getLong(null);
                            // A stored value of -1 means nothing has been recorded yet, so the
                            // state is recomputed.
                            if (storedValue == -1L) {
                                break reload;
                            }
                            Object[] sourceClassName = new Object[1];
                            MutableDeclaration.decodeName(new int[]{}, new byte[]{}, false, sourceClassName);
                            Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                            Object[] sourceMethodName = new Object[1];
                            MutableDeclaration.decodeName(new int[]{}, new byte[]{}, true, sourceMethodName);
                            // The cached state is reused only while the current value is at most
                            // stored + 1943; e.g. with stored 1000, a current value of 2500 reuses
                            // it, while 3000 exceeds 2943 and forces recomputation.
                            if (storedValue + 1943L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue()) {
                                break reload;
                            }
                        } catch (Exception e) {
                            // Any reflection failure in this freshness check turns into a
                            // RuntimeException that carries no cause.
                            throw new RuntimeException();
                        }
                        int classId = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) HiddenClasses.load(classId, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10498), 119 - KeyEvent.normalizeMetaState(0));
                        byte dataByte = (byte) ENCODED_DATA[51];
                        Object[] fieldName = new Object[1];
                        // These decode arguments are the same as those used when the recomputed
                        // state is written back, so the read and the write target one field.
                        decode(dataByte, (byte) (dataByte | 6), (byte) 25, fieldName);
                        state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break loaded;
                    }
                    Object[] contextClassName = new Object[1];
                    MutableDeclaration.decodeName(new int[]{}, new byte[]{}, true, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    Object[] contextMethodName = new Object[1];
                    MutableDeclaration.decodeName(new int[]{}, new byte[]{}, true, contextMethodName);
                    // The Context comes from a reflectively named no-argument static method and is
                    // narrowed to the application context; without one, the check is skipped and
                    // setup continues.
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break verify;
                    }
                    int resultValue;
                    try {
                        // A second reflective static method takes the descriptor still under
                        // construction and returns an Integer, which is later passed with the
                        // context to compute the new state.
                        Object[] lookupArgs = {descriptor};
                        byte keyStart = (byte) (MutableDeclaration.ENCODED_KEYS[5] - 1);
                        byte keyNext = (byte) MutableDeclaration.ENCODED_KEYS[5];
                        Object[] lookupClassName = new Object[1];
                        MutableDeclaration.decodeKey(keyStart, keyNext, (byte) (keyNext - 1), lookupClassName);
                        Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                        byte methodKey = (byte) MutableDeclaration.ENCODED_KEYS[5];
                        byte methodKeyNext = (byte) (methodKey - 1);
                        Object[] lookupMethodName = new Object[1];
                        MutableDeclaration.decodeKey(methodKey, methodKeyNext, (byte) methodKeyNext, lookupMethodName);
                        resultValue = (Integer) lookupClass.getMethod((String) lookupMethodName[0], Object.class).invoke(null, lookupArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = resultValue;
                        args[0] = context;
                        // METHOD_CACHE is keyed by a fixed int: the first run resolves the Method
                        // from the loaded class and stores it, and later runs reuse it.
                        Object method = HiddenClasses.METHOD_CACHE.get(-1701167787);
                        if (method == null) {
                            Class owner = (Class) HiddenClasses.load((ViewConfiguration.getLongPressTimeout() >> 16) + 34, (char) (10499 - View.combineMeasuredStates(0, 0)), 119 - (android.os.Process.myTid() >> 22));
                            byte firstByte = (byte) ENCODED_DATA[19];
                            byte secondByte = (byte) ENCODED_DATA[51];
                            Object[] methodName = new Object[1];
                            decode(firstByte, (byte) (firstByte | 0x2c), secondByte, methodName);
                            method = owner.getMethod((String) methodName[0], Context.class, int.class);
                            HiddenClasses.METHOD_CACHE.put(-1701167787, method);
                        }
                        state = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Class holder = (Class) HiddenClasses.load(MotionEvent.axisFromString("") + 35, (char) (TextUtils.lastIndexOf("", '0', 0) + 10500), Color.blue(0) + 119);
                    byte dataByte = (byte) ENCODED_DATA[51];
                    Object[] fieldName = new Object[1];
                    decode(dataByte, (byte) (dataByte | 6), (byte) 25, fieldName);
                    // The new state is stored back so a later run can reuse it for as long as the
                    // freshness check passes.
                    holder.getField((String) fieldName[0]).set(null, state);
                    long currentValue;
                    try {
                        Object[] sourceClassName = new Object[1];
                        MutableDeclaration.decodeName(new int[]{}, new byte[]{}, false, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        Object[] sourceMethodName = new Object[1];
                        MutableDeclaration.decodeName(new int[]{}, new byte[]{}, true, sourceMethodName);
                        // The current value is written to the field read at the start of the
                        // check, and the next freshness comparison adds 1943 to it.
                        currentValue = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = currentValue;
                    Class target = (Class) HiddenClasses.load(34 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (TextUtils.getTrimmedLength("") + 10499), 119 - ExpandableListView.getPackedPositionGroup(0L));
                    byte nameByte = (byte) ENCODED_DATA[19];
                    Object[] valueFieldName = new Object[1];
                    decode(keyByte, nameByte, (byte) nameByte, valueFieldName);
                    target.getField((String) valueFieldName[0]).set(null, boxedValue);
                }
                // Element 0 of state[1] is the expected value and element 0 of state[0] is the
                // actual one; when they are equal the check ends with no further calls.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    MismatchReport report = new MismatchReport(actual, expected, 4);
                    ReportHandler.handle(report);
                    // The upper 32 bits of the report code move to the lower 32 bits, and bits 32
                    // and 34 are set; e.g. a code of 0x0000000700000000 gives 0x500000007.
                    long code = report.code() >> 32 & 0xffffffffL | 0x500000000L;
                    Object receiver;
                    try {
                        // The receiver comes from a cached no-argument static method and is the
                        // object on which the report method is then invoked.
                        Object method = HiddenClasses.METHOD_CACHE.get(132409889);
                        if (method == null) {
                            int classId = 17 - TextUtils.getOffsetBefore("", 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) HiddenClasses.load(classId, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 1239 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("IconCompatParcelizer", null);
                            HiddenClasses.METHOD_CACHE.put(132409889, method);
                        }
                        receiver = ((Method) method).invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    List<String> details = report.details;
                    try {
                        // The report call receives a fixed int id, the rearranged code, the report
                        // details and a null string, in that parameter order.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = code;
                        args[0] = 695307208;
                        Object method = HiddenClasses.METHOD_CACHE.get(1767713083);
                        if (method == null) {
                            method = ((Class) HiddenClasses.load(14 - Color.argb(0, 0, 0, 0), (char) View.combineMeasuredStates(0, 0), TextUtils.getTrimmedLength("") + 1225)).getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class, String.class);
                            HiddenClasses.METHOD_CACHE.put(1767713083, method);
                        }
                        ((Method) method).invoke(receiver, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // Both outcomes of the check, skipped or completed, arrive at this assignment.
            descriptor.accessLevel = accessLevel;
            Declaration declaration = descriptor;
            // The declaration gets exactly one type parameter, with an empty name, IN variance and
            // index 0.
            List parameters = Collections.singletonList(ParameterFactory.create(declaration, AnnotationSet.Factory.empty(), VarianceKind.IN_VARIANCE, new PaymentMethodItem("", false), 0, Storages.DEFAULT));
            if (descriptor.typeParameters != null) {
                throw new IllegalStateException("Type parameters are already set for " + descriptor.item);
            }
            // The singleton list is copied into an ArrayList, so typeParameters becomes a
            // separate, growable list.
            descriptor.typeParameters = new ArrayList(parameters);
            // The shape is built only after typeParameters is set, because it captures that list
            // together with the supertypes and storage.
            descriptor.shape = new DeclaredTypeShape(descriptor, descriptor.typeParameters, descriptor.supertypes, descriptor.storage);
            // Every parameter returned by MutableDeclaration.declaredParameters gets the
            // descriptor's default type as its bound.
            for (ParameterDeclaration parameterDeclaration : MutableDeclaration.declaredParameters()) {
                ParameterBase parameter = (ParameterImpl) parameterDeclaration;
                BasicTypeInfo defaultType = descriptor.defaultType();
                parameter.boundType = defaultType;
            }
            // INSTANCE is assigned last, so convert never sees a half-built declaration; if
            // anything above throws, the class fails to initialize.
            INSTANCE = descriptor;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The generic cast is erased, so any Throwable leaves undeclared; the RuntimeException return
     * type is never produced and only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Rebuilds a function type. Its argument types, plus one extra type built from INSTANCE.shape
     * with the old return type as its only argument, are combined by Rewards.append into the
     * parameter types. These go to buildFunctionType with the original annotations, receiver and
     * context types and the owner registry's base type, and the source type's nullability is
     * reapplied.
     */
    public static final BasicTypeInfo convert(TypeInfo type) {
        TypeFunctions.validate(type);
        TypeRegistry registry = type.owner().registry();
        AnnotationSet annotations = AnnotationSets.from(type.annotations());
        TypeInfo receiver = TypeFunctions.receiverOf(type);
        List<TypeInfo> contextTypes = TypeFunctions.contextTypesOf(type);
        Iterable<TypeArgument> arguments = (Iterable) TypeFunctions.argumentsOf(type);
        // The list is presized to the argument count when the arguments form a Collection, and to
        // 10 otherwise.
        Collection arrayList = new ArrayList(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        for (TypeArgument argument : arguments) {
            arrayList.add(argument.type());
        }
        List list = (List) arrayList;
        TypeTraits traits = TypeTraits.empty();
        TypeShape shape = INSTANCE.shape;
        TypeInfo returnType = TypeFunctions.returnTypeOf(type);
        List returnArguments = Collections.singletonList(new SimpleTypeArgument(returnType));
        List parameterTypes = Rewards.append(list, SimpleTypes.create(traits, shape, returnArguments, false));
        TypeRegistry ownerRegistry = type.owner().registry();
        BasicTypeInfo baseType = ownerRegistry.baseType();
        return TypeFunctions.buildFunctionType(registry, annotations, receiver, contextTypes, parameterTypes, null, (TypeInfo) baseType, false).withNullable(type.isNullable());
    }

    // Decodes a string from ENCODED_DATA into out[0]
    private static void decode(int base, short start, byte size, Object[] out) {
        byte[] data = ENCODED_DATA;
        // The first character is 114 - base, reading resumes at start + 4, and the string has 45 -
        // size characters; e.g. size 25 gives 20 characters.
        int index = start + 4;
        int value = 114 - base;
        int length = 45 - size;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            int current = index;
            index++;
            value = last + current - 15;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], 0) puts each byte in a char's low 8 bits with a zero high byte,
                // so the bytes map straight to chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Each later character is the previous one plus the next data byte minus 15, so the
            // data holds running differences.
            byte next = data[index];
            index++;
            value = value + next - 15;
        }
    }
}
