/*
 * Wraps one java.lang.Class as a class model and answers each query by reading that Class:
 * modifiers, names, generic supertypes, type parameters, declared members and the outer class.
 * Newer reflective queries (sealed, record, record components, permitted subclasses) go through
 * NewerClassMethods, whose Method cache is built on first use and kept in a static field; a
 * missing Method gives false or an empty collection. Before returning record components,
 * getRecordComponents reads a stored timestamp. If it is unset or too old, the method recomputes a
 * state array through reflectively found helpers and stores both the array and a new timestamp. It
 * then compares two ints from that array and reports a mismatch. The private static decoders turn
 * seeds and byte or char tables into the names used for those lookups, and ClassLookup.methodCache
 * keeps each Method it resolves under a fixed int key, so each lookup runs only once.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Member queries go through lazy sequences and come back as read-only lists. Equality and hashing
 * follow the wrapped Class, so two wrappers of the same Class are interchangeable as map keys.
 */
public final class ClassWrapper extends ReflectedElement implements AnnotationOwner, ModifierOwner, JavaClassModel {
    /**
     * Table read by decodeMethodName, starting one slot past offsetSeed + 4 and moving forward one
     * slot per extra output byte.
     */
    public static final byte[] methodNameBytes = {};
    public static final int methodNameSeed;
    /**
     * Table read by decodeName; getRecordComponents also reads its slots 19, 25 and 51 directly as
     * seeds for the field and method names it looks up.
     */
    public static final byte[] encodedBytesA;
    public static final int nameSeed;
    /**
     * Table read by decodeClassName; slots 5 and 8 also supply the seeds for the helper class and
     * method names in getRecordComponents.
     */
    private static byte[] classNameBytes;
    public static final int classNameSeed;
    /**
     * Second int passed with every character to the mixing method in decodeString; it is the same
     * for every character and every call.
     */
    private static int charKey;
    /**
     * The wrapped class; every query reads it, and the constructor guarantees it is non-null.
     */
    public final Class<?> clazz;

    public ClassWrapper(Class<?> cls) {
        super();
        // Rejects a null class up front, so no query method has to handle a missing clazz.
        Checks.checkNotNullParam(cls, "");
        this.clazz = cls;
    }

    @Override
    public final int getModifiers() {
        // Raw modifier bits; isFinal, isStatic and isAbstract decode their answers from this value
        // through java.lang.reflect.Modifier.
        return this.clazz.getModifiers();
    }

    @Override
    public final BraintreeClientHolder getQualifiedName() {
        // The qualified name comes from the class id built for this Class; the check turns a null
        // result into an immediate failure here instead of later at a caller.
        BraintreeClientHolder qualifiedName = ClassIds.classIdOf(this.clazz).asQualifiedName();
        Checks.checkNotNullValue(qualifiedName, "");
        return qualifiedName;
    }

    @Override
    public final AnnotatedElement getElement() {
        // Exposes the Class itself as the annotated element, so annotation lookups read the
        // annotations declared on this class.
        return this.clazz;
    }

    @Override
    public final Collection<TypeModel> getSupertypes() {
        List list;
        // Object has no supertypes, so it alone returns the shared empty list instead of a
        // one-element list holding itself.
        if (Checks.areEqual(this.clazz, Object.class)) {
            list = (List) EmptyItems.INSTANCE;
        } else {
            // Capacity 2 covers the usual superclass plus one interface; the list grows if more
            // interfaces are spread in.
            SpreadList path = new SpreadList(2);
            Type genericSuperclass = this.clazz.getGenericSuperclass();
            // Interfaces, primitives and void report no generic superclass, so Object takes its
            // place; an interface therefore lists Object first, then its super-interfaces.
            if (genericSuperclass == null) {
                genericSuperclass = Object.class;
            }
            path.items.add(genericSuperclass);
            Type[] genericInterfaces = this.clazz.getGenericInterfaces();
            Checks.checkNotNullValue(genericInterfaces, "");
            // Interfaces come after the superclass in declaration order. For ArrayList<E>, for
            // example, the order is AbstractList<E>, List<E>, RandomAccess, Cloneable,
            // Serializable.
            path.addSpread(genericInterfaces);
            Iterable supertypes = (Iterable) Lists.listOf(path.items.toArray(new Type[path.items.size()]));
            Checks.checkNotNullParam(supertypes, "");
            // Sizes the result exactly when the source is a Collection and falls back to 10
            // otherwise.
            int capacity = supertypes instanceof Collection ? ((Collection) supertypes).size() : 10;
            Collection<TypeModel> arrayList = (Collection) new ArrayList<>(capacity);
            // Each generic Type, including parameterized ones, is wrapped as a TypeWrapper,
            // keeping the order built above.
            for (Type type : (Iterable<Type>) supertypes) {
                arrayList.add(new TypeWrapper(type));
            }
            list = (List) arrayList;
        }
        return (Collection) list;
    }

    @Override
    public final List<TypeParameterWrapper> getTypeParameters() {
        // Type variables come in declaration order, so Map<K, V> yields two wrappers, K then V.
        TypeVariable[] typeParameters = this.clazz.getTypeParameters();
        Checks.checkNotNullValue(typeParameters, "");
        Object[] objArr = typeParameters;
        Collection<TypeParameterWrapper> arrayList = new ArrayList<>(objArr.length);
        for (Object typeParameter : objArr) {
            arrayList.add(new TypeParameterWrapper((TypeVariable) typeParameter));
        }
        return (List) arrayList;
    }

    @Override
    public final ClassNameHolder getName() {
        // The simple name is empty for an anonymous class, so such a class gets an empty name, not
        // null.
        String simpleName = this.clazz.getSimpleName();
        if (simpleName == null) {
            ClassNameHolder.reportNull(5);
        }
        // The false flag is passed on to ClassNameHolder unchanged.
        ClassNameHolder name = new ClassNameHolder(simpleName, false);
        Checks.checkNotNullValue(name, "");
        return name;
    }

    @Override
    public final boolean isSealed() {
        try {
            // The cache is built on the first call of any of these newer-class queries and stored
            // in NewerClassMethods.cache for later calls.
            NewerClassMethods loader = NewerClassMethods.INSTANCE;
            Class<?> clazz = this.clazz;
            Checks.checkNotNullParam(clazz, "");
            NewerClassMethods.Cache cache = NewerClassMethods.cache;
            if (cache == null) {
                cache = NewerClassMethods.buildCache();
                NewerClassMethods.cache = cache;
            }
            Method method = cache.isSealed;
            boolean fallback = false;
            Boolean result;
            // Without an isSealed Method in the cache the result stays null and the method falls
            // back to false.
            if (method == null) {
                result = null;
            } else {
                Object value = method.invoke(clazz);
                // The invoked method must return a non-null Boolean; a null return fails here
                // rather than at unboxing.
                Checks.checkNotNull(value);
                result = (Boolean) value;
            }
            return result != null ? result.booleanValue() : fallback;
        } catch (Throwable thrown) {
            // Any failure, including an InvocationTargetException from the reflective call, leaves
            // unchanged and unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    // Periodically recomputes a stored integrity state and reports a mismatch before reading the components.
    @Override
    public final Collection<RecordComponentModel> getRecordComponents() {
        // Every throwable from the state check or the component lookup leaves through rethrow
        // without being wrapped.
        try {
            int index;
            Object[] state;
            // Breaking out of 'stale' leads to the recompute path; the code after the inner try
            // loads the stored state and breaks out of 'checked', skipping the recompute. Either
            // way, state is set before the comparison below.
            checked: {
                stale: {
                    try {
                        int holderLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                        // index is set before any break, so it is 0 on both paths when it is
                        // reused as the loop counter over the components.
                        index = 0;
                        Class holder = (Class) ClassLookup.loadClass(holderLength, (char) Drawable.resolveOpacity(0, 0),
                                TextUtils.getCapsMode("", 0, 0) + 172);
                        // These three table slots seed the name of the static long field that
                        // holds the time of the last check; the same slots seed the write of the
                        // new time.
                        byte nameBase = (byte) encodedBytesA[51];
                        byte nameLength = (byte) encodedBytesA[25];
                        byte nameOffset = (byte) encodedBytesA[19];
                        Object[] fieldName = new Object[1];
                        decodeName(nameBase, nameLength, nameOffset, fieldName);
                        long lastCheck = holder.getField((String) fieldName[0]).getLong(null);
                        // -1 marks a state that was never computed, which forces the recompute
                        // path.
                        if (lastCheck == -1L) {
                            break stale;
                        }
                        // The stored state stays fresh until the clock passes the last check by
                        // more than 1930 of its units; for example, lastCheck 10000 stays fresh up
                        // to a reading of 11930.
                        long nextCheck = lastCheck + 1930L;
                        int rotation = Color.alpha(0) + 3;
                        char[] chars = {};
                        int charCount = Color.blue(0) + 22;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The base depends only on the sign of elapsedRealtime: 176 when it is
                        // positive and 177 when it is zero.
                        int charBase = 177 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] clockName = new Object[1];
                        decodeString(rotation, chars, charCount, true, charBase, clockName);
                        Class<?> clock = Class.forName((String) clockName[0]);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int methodRotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                        char[] methodChars = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int methodLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
                        int methodBase = 180 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] clockMethodName = new Object[1];
                        decodeString(methodRotation, methodChars, methodLength, true, methodBase, clockMethodName);
                        // The clock value comes from a static no-argument method on the decoded
                        // class, which must return a Long.
                        if (nextCheck < ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while reading the time becomes a bare
                        // RuntimeException that carries no cause.
                        throw new RuntimeException();
                    }
                    // Fresh path: reads the stored state array back from the field that the
                    // recompute path writes.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holder = (Class) ClassLookup.loadClass(4
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            Drawable.resolveOpacity(0, 0) + 172);
                    byte nameLength = (byte) encodedBytesA[51];
                    Object[] fieldName = new Object[1];
                    // These are the same seeds as in the later write of the state, so the read and
                    // the write use one field name.
                    decodeName((byte) 37, nameLength, (byte) (nameLength | 6), fieldName);
                    state = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break checked;
                }
                int hash;
                try {
                    // The helper is a static method that takes one Object; it receives this
                    // wrapper and must return an Integer hash.
                    Object[] hashArgs = {this};
                    byte classLength = (byte) (classNameBytes[5] - 1);
                    byte classBase = (byte) classNameBytes[5];
                    byte classOffset = (byte) (classNameBytes[8] + 1);
                    Object[] helperName = new Object[1];
                    decodeClassName(classLength, classBase, classOffset, helperName);
                    Class<?> helper = Class.forName((String) helperName[0]);
                    byte methodLength = (byte) (classNameBytes[5] - 1);
                    byte methodOffset = (byte) -classNameBytes[5];
                    Object[] methodName = new Object[1];
                    decodeClassName(methodLength, (byte) methodLength, methodOffset, methodName);
                    hash = (Integer) helper.getMethod((String) methodName[0], Object.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap the callee's exception in InvocationTargetException,
                    // so the cause is rethrown in its place. A throwable with no cause is rethrown
                    // as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Arguments are (hash, 0) for a static (int, int) method, which must return
                    // the state array.
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = hash;
                    // The Method is looked up only on the first call; later calls reuse it from
                    // methodCache under this key.
                    Object check = ClassLookup.methodCache.get(-359819679);
                    if (check == null) {
                        Class checkClass = (Class) ClassLookup.loadClass(3
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                KeyEvent.keyCodeFromString("") + 172);
                        byte nameBase = (byte) encodedBytesA[19];
                        byte nameLength = (byte) nameBase;
                        Object[] methodName = new Object[1];
                        decodeName(nameBase, nameLength, (byte) (nameLength + 3), methodName);
                        check = checkClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassLookup.methodCache.put(-359819679, check);
                    }
                    state = (Object[]) ((Method) check).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stateLength = 51 - AndroidCharacter.getMirror('0');
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class stateHolder = (Class) ClassLookup.loadClass(stateLength,
                        (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        View.resolveSizeAndState(0, 0, 0) + 172);
                byte stateNameLength = (byte) encodedBytesA[51];
                Object[] stateFieldName = new Object[1];
                decodeName((byte) 37, stateNameLength, (byte) (stateNameLength | 6), stateFieldName);
                // Stores the recomputed state so calls inside the freshness window can take the
                // fresh path.
                stateHolder.getField((String) stateFieldName[0]).set(null, state);
                long now;
                try {
                    // The current time is read in the same way as the earlier freshness check, but
                    // with separately computed seeds.
                    int rotation = Gravity.getAbsoluteGravity(0, 0) + 3;
                    char[] chars = {};
                    int charCount = 22 - Color.alpha(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int charBase = 176 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] clockName = new Object[1];
                    decodeString(rotation, chars, charCount, true, charBase, clockName);
                    Class<?> clock = Class.forName((String) clockName[0]);
                    int methodRotation = 14 - android.os.Process.getGidForName("");
                    char[] methodChars = {};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int methodLength = 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int methodBase = 180 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] clockMethodName = new Object[1];
                    decodeString(methodRotation, methodChars, methodLength, true, methodBase, clockMethodName);
                    now = ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timeHolder = (Class) ClassLookup.loadClass(3
                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (-1 - TextUtils.indexOf("", '0')),
                        172 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte[] table = encodedBytesA;
                byte timeNameBase = (byte) table[51];
                byte timeNameLength = (byte) table[25];
                byte timeNameOffset = (byte) table[19];
                Object[] timeFieldName = new Object[1];
                decodeName(timeNameBase, timeNameLength, timeNameOffset, timeFieldName);
                // Records the time of this recompute in the last-check field; the next call
                // compares the clock against this value plus 1930.
                timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
            }
            // Layout of the state array: slots 0 and 1 are int arrays whose first elements must
            // match, and slots 2 to 8 are seven strings that go into the report on a mismatch.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<String> details = new ArrayList<>();
                details.add((String) state[2]);
                details.add((String) state[3]);
                details.add((String) state[4]);
                details.add((String) state[5]);
                details.add((String) state[6]);
                details.add((String) state[7]);
                details.add((String) state[8]);
                // The 1 is passed to the report together with the actual and expected values and
                // the seven detail strings.
                IntegrityReport report = new IntegrityReport(actual, expected, 1, details);
                IntegrityReporter.report(report);
                // Keeps the upper 32 bits of the report code and sets bit 32. For example,
                // 0x0000000500000007 becomes 0x100000005.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    // A static no-argument method supplies the receiver object for the send call
                    // below; both Methods are cached after the first mismatch.
                    Object getter = ClassLookup.methodCache.get(132409889);
                    if (getter == null) {
                        getter = ((Class) ClassLookup.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                + 17, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ClassLookup.methodCache.put(132409889, getter);
                    }
                    reporter = ((Method) getter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportDetails = report.details;
                try {
                    // Arguments are (int constant, derived code, report details, null) for an
                    // (int, long, List, String) method called on the receiver.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportDetails;
                    args[1] = code;
                    args[0] = -759052060;
                    Object sender = ClassLookup.methodCache.get(1767713083);
                    if (sender == null) {
                        int senderLength = 13 - ExpandableListView.getPackedPositionChild(0L);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        sender = ((Class) ClassLookup.loadClass(senderLength,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                1225 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ClassLookup.methodCache.put(1767713083, sender);
                    }
                    ((Method) sender).invoke(reporter, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Once the state check has passed or been reported, the component query runs through
            // the same lazy cache as isSealed.
            NewerClassMethods loader = NewerClassMethods.INSTANCE;
            Class<?> clazz = this.clazz;
            Checks.checkNotNullParam(clazz, "");
            NewerClassMethods.Cache cache = NewerClassMethods.cache;
            if (cache == null) {
                cache = NewerClassMethods.buildCache();
                NewerClassMethods.cache = cache;
            }
            Method method = cache.getRecordComponents;
            Object[] components;
            if (method == null) {
                components = null;
            } else {
                components = (Object[]) method.invoke(clazz);
            }
            // A missing Method or a null return both become an empty array, so a non-record class
            // yields an empty collection.
            if (components == null) {
                components = new Object[0];
            }
            Collection<RecordComponentModel> collection = (Collection) new ArrayList<>(components.length);
            int length = components.length;
            // Starts from the index set to 0 earlier; each component object is wrapped in order.
            for (; index < length; index++) {
                Object component = components[index];
                collection.add(new RecordComponentWrapper(component));
            }
            return (Collection) (List) collection;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isAnnotationType() {
        return this.clazz.isAnnotation();
    }

    @Override
    public final boolean isInterface() {
        return this.clazz.isInterface();
    }

    @Override
    public final Collection<TypeModel> getPermittedTypes() {
        try {
            // Uses the shared NewerClassMethods cache, building it on first use like the other
            // newer-class queries.
            NewerClassMethods loader = NewerClassMethods.INSTANCE;
            Class<?> clazz = this.clazz;
            Checks.checkNotNullParam(clazz, "");
            NewerClassMethods.Cache cache = NewerClassMethods.cache;
            if (cache == null) {
                cache = NewerClassMethods.buildCache();
                NewerClassMethods.cache = cache;
            }
            Method method = cache.getPermittedSubclasses;
            int i = 0;
            Class[] subclasses;
            // Without the Method the subclasses stay null and the result is the shared empty list.
            if (method == null) {
                subclasses = null;
            } else {
                Object value = method.invoke(clazz);
                // A present Method must return a non-null array; a null return fails here.
                Checks.checkNotNull(value);
                subclasses = (Class[]) value;
            }
            Collection collection;
            if (subclasses != null) {
                Collection wrapped = (Collection) new ArrayList<>(subclasses.length);
                int length = subclasses.length;
                for (; i < length; i++) {
                    // Each permitted Class is itself a Type, so it can be wrapped as a TypeWrapper
                    // directly.
                    Type type = (Type) subclasses[i];
                    wrapped.add(new TypeWrapper(type));
                }
                collection = (Collection) (List) wrapped;
            } else {
                collection = (Collection) (List) EmptyItems.INSTANCE;
            }
            return collection;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isEnum() {
        return this.clazz.isEnum();
    }

    @Override
    public final boolean isRecord() {
        try {
            NewerClassMethods loader = NewerClassMethods.INSTANCE;
            Class<?> clazz = this.clazz;
            Checks.checkNotNullParam(clazz, "");
            NewerClassMethods.Cache cache = NewerClassMethods.cache;
            if (cache == null) {
                cache = NewerClassMethods.buildCache();
                NewerClassMethods.cache = cache;
            }
            Method method = cache.isRecord;
            boolean fallback = false;
            Boolean result;
            if (method == null) {
                result = null;
            } else {
                Object value = method.invoke(clazz);
                Checks.checkNotNull(value);
                result = (Boolean) value;
            }
            return result != null ? result.booleanValue() : fallback;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final OriginKind getOriginKind() {
        // No origin kind is provided; callers always get null.
        return null;
    }

    @Override
    public final boolean isFinal() {
        return Modifier.isFinal(getModifiers());
    }

    @Override
    public final boolean isStatic() {
        return Modifier.isStatic(getModifiers());
    }

    @Override
    public final boolean isAbstract() {
        return Modifier.isAbstract(getModifiers());
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        // Always false, whatever annotations or Javadoc the class has.
        return false;
    }

    @Override
    public final Collection getInnerClassNames() {
        // Only classes declared directly in this class are considered, whatever their visibility;
        // inherited member classes are not included.
        Class<?>[] declaredClasses = this.clazz.getDeclaredClasses();
        Checks.checkNotNullValue(declaredClasses, "");
        // The steps stay lazy until SequenceOps.toCollection drains them: filter the classes, map
        // each kept class to a name, then drop null names.
        LazySequence all = ArraySequences.asSequence((Object[]) declaredClasses);
        Function1 filter = (Function1) ClassWrapper$InnerClassFilter.INSTANCE;
        Checks.checkNotNullParam(all, "");
        Checks.checkNotNullParam(filter, "");
        LazySequence kept = (LazySequence) new FilterSequence<>(all, false, filter);
        Function1 mapper = (Function1) ClassWrapper$InnerClassNameMapper.INSTANCE;
        Checks.checkNotNullParam(kept, "");
        Checks.checkNotNullParam(mapper, "");
        LazySequence mapped = (LazySequence) new MapSequence<>(kept, mapper);
        Checks.checkNotNullParam(mapped, "");
        Function1 nullFilter = (Function1) NullFilter.INSTANCE;
        Checks.checkNotNullParam(mapped, "");
        Checks.checkNotNullParam(nullFilter, "");
        LazySequence names = (LazySequence) new FilterSequence<>(mapped, false, nullFilter);
        Checks.checkNotNull(names);
        Checks.checkNotNullParam(names, "");
        Checks.checkNotNullParam(names, "");
        // The drained ArrayList is handed back as a read-only list, so callers cannot change the
        // result.
        return (Collection) Lists.toReadOnlyList((List) SequenceOps.toCollection(names, (Collection) new ArrayList()));
    }

    @Override
    public final Collection getFields() {
        // Declared fields only, of every visibility; inherited fields are not included.
        java.lang.reflect.Field[] declaredFields = this.clazz.getDeclaredFields();
        Checks.checkNotNullValue(declaredFields, "");
        LazySequence all = ArraySequences.asSequence((Object[]) declaredFields);
        Function1 filter = (Function1) ClassWrapper$FieldFilter.INSTANCE;
        Checks.checkNotNullParam(all, "");
        Checks.checkNotNullParam(filter, "");
        LazySequence kept = (LazySequence) new FilterSequence<>(all, false, filter);
        Function1 mapper = (Function1) ClassWrapper$FieldMapper.INSTANCE;
        Checks.checkNotNullParam(kept, "");
        Checks.checkNotNullParam(mapper, "");
        LazySequence mapped = (LazySequence) new MapSequence<>(kept, mapper);
        Checks.checkNotNullParam(mapped, "");
        Checks.checkNotNullParam(mapped, "");
        return (Collection) Lists.toReadOnlyList((List) SequenceOps.toCollection(mapped, (Collection) new ArrayList()));
    }

    @Override
    public final Collection getConstructors() {
        // Declared constructors of every visibility, run through the same filter, map and drain
        // steps as the fields.
        Constructor<?>[] declaredConstructors = this.clazz.getDeclaredConstructors();
        Checks.checkNotNullValue(declaredConstructors, "");
        LazySequence all = ArraySequences.asSequence((Object[]) declaredConstructors);
        Function1 filter = (Function1) ClassWrapper$ConstructorFilter.INSTANCE;
        Checks.checkNotNullParam(all, "");
        Checks.checkNotNullParam(filter, "");
        LazySequence kept = (LazySequence) new FilterSequence<>(all, false, filter);
        Function1 mapper = (Function1) ClassWrapper$ConstructorMapper.INSTANCE;
        Checks.checkNotNullParam(kept, "");
        Checks.checkNotNullParam(mapper, "");
        LazySequence mapped = (LazySequence) new MapSequence<>(kept, mapper);
        Checks.checkNotNullParam(mapped, "");
        Checks.checkNotNullParam(mapped, "");
        return (Collection) Lists.toReadOnlyList((List) SequenceOps.toCollection(mapped, (Collection) new ArrayList()));
    }

    @Override
    public final Collection getMethods() {
        // Declared methods only; bridge and inherited methods come only from what
        // getDeclaredMethods returns.
        Method[] declaredMethods = this.clazz.getDeclaredMethods();
        Checks.checkNotNullValue(declaredMethods, "");
        LazySequence all = ArraySequences.asSequence((Object[]) declaredMethods);
        // Unlike the other filters, this one is built per call and holds this wrapper, so its
        // decision can depend on the wrapped class.
        Function1 filter = (Function1) new ClassWrapper$MethodFilter(this);
        Checks.checkNotNullParam(all, "");
        Checks.checkNotNullParam(filter, "");
        // This filter passes true where the other member queries pass false.
        LazySequence kept = (LazySequence) new FilterSequence<>(all, true, filter);
        Function1 mapper = (Function1) ClassWrapper$MethodMapper.INSTANCE;
        Checks.checkNotNullParam(kept, "");
        Checks.checkNotNullParam(mapper, "");
        LazySequence mapped = (LazySequence) new MapSequence<>(kept, mapper);
        Checks.checkNotNullParam(mapped, "");
        Checks.checkNotNullParam(mapped, "");
        return (Collection) Lists.toReadOnlyList((List) SequenceOps.toCollection(mapped, (Collection) new ArrayList()));
    }

    @Override
    public final JavaClassModel getOuterClass() {
        // The declaring class is null for top-level, local and anonymous classes, and the result
        // is then null.
        Class<?> declaringClass = this.clazz.getDeclaringClass();
        return declaringClass != null ? new ClassWrapper(declaringClass) : null;
    }

    @Override
    public final Visibility getVisibility() {
        // Visibility is worked out by the shared ModifierOwner default from this wrapper.
        return ModifierOwner.Defaults.getVisibility(this);
    }

    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationOwner.Defaults.getAnnotations(this);
    }

    @Override
    public final AnnotationModel findAnnotation(BraintreeClientHolder name) {
        // The lookup is left to the shared AnnotationOwner default, which receives this wrapper
        // and the requested name.
        return (AnnotationModel) AnnotationOwner.Defaults.findAnnotation(this, name);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another ClassWrapper of the same Class; a different model type wrapping
        // the same Class is not equal.
        return other instanceof ClassWrapper
                && Checks.areEqual(this.clazz, ((ClassWrapper) other).clazz);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both depend only on the wrapped Class.
        return this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        // Gives a string such as "o.ClassWrapper: class java.lang.String".
        return new StringBuilder().append(getClass().getName()).append(": ").append(this.clazz).toString();
    }

    // True for an enum's generated values() or valueOf(String) method.
    public static final boolean isEnumValuesOrValueOf(Method method) {
        // Only the name and the parameter types are checked, not the declaring class or the return
        // type.
        String name = method.getName();
        boolean isValues = Checks.areEqual((Object) name, (Object) "values");
        boolean result = false;
        if (isValues) {
            Class[] parameterTypes = method.getParameterTypes();
            Checks.checkNotNullValue(parameterTypes, "");
            // values counts only with no parameters; values(int) gives false.
            if (((Object[]) parameterTypes).length == 0) {
                result = true;
            }
        } else if (Checks.areEqual((Object) name, (Object) "valueOf")) {
            // valueOf counts only with exactly one String parameter, so valueOf(Class, String)
            // gives false.
            result = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
        }
        return result;
    }

    // Decodes an obfuscated char sequence into out[0].
    private static void decodeString(int rotation, char[] chars, int length, boolean reverse, int base, Object[] out) {
        try {
            // The state object carries the loop index, the current char and the rotation shift
            // between this method and the reflective advance call.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            // The loop's only exit is state.index reaching length, and nothing in its body changes
            // the index except the advance call, so that call must move it forward.
            while (state.index < length) {
                state.current = chars[state.index];
                // Each output char starts as base plus the input char and is then passed through
                // the mixing method together with charKey.
                decoded[state.index] = (char) (base + state.current);
                int position = state.index;
                char encoded = decoded[position];
                int key = charKey;
                char plain;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // The (int, int) mixing method is resolved once, kept in methodCache, and must
                    // return a Character.
                    Object mixer = ClassLookup.methodCache.get(-1881260370);
                    if (mixer == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        mixer = ((Class) ClassLookup.loadClass((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 20,
                                (char) (21274 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                1979 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ClassLookup.methodCache.put(-1881260370, mixer);
                    }
                    plain = (Character) ((Method) mixer).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = plain;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The advance method takes the state object twice and is cached under the same
                    // key that the reverse loop uses.
                    Object advance = ClassLookup.methodCache.get(-1564001540);
                    if (advance == null) {
                        Class stepClass = (Class) ClassLookup.loadClass(2 - MotionEvent.axisFromString(""),
                                (char) Color.alpha(0), Gravity.getAbsoluteGravity(0, 0) + 966);
                        byte lengthSeed = (byte) 0;
                        byte offsetSeed = (byte) (lengthSeed - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), methodName);
                        advance = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ClassLookup.methodCache.put(-1564001540, advance);
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates the decoded chars left by rotation places: length 5 with shift 2 turns
            // "abcde" into "cdeab". A rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation;
                // The copy is needed because the two arraycopy calls overwrite decoded while
                // reading from it.
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Mirrors the chars, so the last decoded char becomes the first; this loop
                    // also relies on the advance call to move the index.
                    reversed[state.index] = decoded[length
                            - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advance = ClassLookup.methodCache.get(-1564001540);
                        if (advance == null) {
                            int stepLength = 3 - Gravity.getAbsoluteGravity(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class stepClass = (Class) ClassLookup.loadClass(stepLength,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    Color.green(0) + 966);
                            byte lengthSeed = (byte) 0;
                            byte offsetSeed = (byte) (lengthSeed - 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), methodName);
                            advance = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ClassLookup.methodCache.put(-1564001540, advance);
                        }
                        ((Method) advance).invoke(null, args);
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
            // The result is handed back through out[0], because the method returns nothing.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a name from encodedBytesA into out[0].
    private static void decodeName(byte baseSeed, int lengthSeed, int offsetSeed, Object[] out) {
        // Reading starts at slot 51 - offsetSeed and moves forward one slot per output byte after
        // the first.
        int position = 51 - offsetSeed;
        byte[] table = encodedBytesA;
        // lengthSeed must be at least -3 so that the output holds at least one byte; for example,
        // a lengthSeed of 6 gives 10 bytes.
        int length = lengthSeed + 4;
        int value = 114 - baseSeed;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = length + position - 15;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Bytes accumulate: each one is the previous byte plus the table value minus 15. For
            // example, a first byte of 104 with a table value of 20 gives 109 next.
            bytes[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor builds each char from the byte's low 8 bits with a zero
                // high byte, so bytes map to chars as in Latin-1.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + table[position] - 15;
            position++;
            index = next;
        }
    }

    // Decodes a method name from methodNameBytes into out[0].
    private static void decodeMethodName(byte lengthSeed, byte offsetSeed, short baseSeed, Object[] out) {
        // The position is increased before every write, so the first table read is at offsetSeed +
        // 5.
        int position = offsetSeed + 4;
        // The length is 1 - 4 * lengthSeed, so 0 gives one byte and -1 gives five bytes.
        int length = 1 - lengthSeed * 4;
        // Each later byte adds one table value to the previous byte, with no offset.
        int value = 107 - baseSeed * 3;
        byte[] table = methodNameBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // The loop stops as soon as the last slot is written, so the table is read only length
            // - 1 times.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
        }
    }

    // Decodes a class or method name from classNameBytes into out[0].
    private static void decodeClassName(int lengthSeed, byte baseSeed, int offsetSeed, Object[] out) {
        byte[] table = ClassWrapper.classNameBytes;
        // The first table read is at offsetSeed + 5, since the position is increased before each
        // write.
        int position = offsetSeed + 4;
        int value = baseSeed + 105;
        // The length is 3 * lengthSeed + 16; for example, a lengthSeed of 2 gives 22 bytes.
        int length = lengthSeed * 3 + 16;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = position - value + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            position++;
            bytes[index] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Here the table value is subtracted and 2 is added, the reverse of decodeName's step.
            value = value - table[position] + 2;
            index = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable leaves as it is. The
        // RuntimeException return type lets callers write "throw rethrow(t)" and end their method
        // there.
        throw (T) thrown;
    }

    static {
        // Runs during class initialization, so the tables and keys are set before any static
        // decoder or instance method can read them.
        methodNameSeed = 60;
        encodedBytesA = new byte[]{};
        nameSeed = 78;
        classNameBytes = new byte[]{};
        classNameSeed = 160;
        charKey = -1338005720;
    }
}
