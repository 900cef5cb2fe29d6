/*
 * Indexes a class model's methods, fields and record components by member name, applying the
 * caller's member filter to each kind of member. Methods also go through a second check that drops
 * equals(Object), hashCode() and toString() when declared on an interface. The constructor builds
 * all three LinkedHashMaps once: methods grouped into per-name lists, fields and record components
 * as one entry per name, each in the order the class model yields them. Lookups and
 * recordComponentNames read those maps, while methodNames and fieldNames rescan the class model on
 * every call.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClassMemberIndex implements PayPalAccountNonce {
    /**
     * The caller's filter, shared by all three member kinds; the method filter reads this field
     * each time it runs.
     */
    final Function1<MemberModel, Boolean> memberFilter;
    /**
     * Overloads share one list in the order the class model yields them; a name with no accepted
     * method has no entry.
     */
    private final Map<MemberName, List<MethodModel>> methodsByName;
    /**
     * One component per name, sized and filled in the constructor.
     */
    private final Map<MemberName, RecordComponentModel> componentsByName;
    private final ClassModel classModel;
    /**
     * Reused by methodNames so its names match the keys grouped here.
     */
    private final Function1<MethodModel, Boolean> methodFilter;
    /**
     * One field per name; if two accepted fields share a name, the later one replaces the earlier.
     */
    private final Map<MemberName, FieldModel> fieldsByName;

    public ClassMemberIndex(ClassModel classModel, final Function1<? super MemberModel, Boolean> function1) {
        RuntimeChecks.checkNotNull(classModel, "");
        RuntimeChecks.checkNotNull(function1, "");
        this.classModel = classModel;
        // The unchecked cast holds because a filter over any supertype of MemberModel accepts
        // MemberModel arguments.
        this.memberFilter = (Function1<MemberModel, Boolean>) function1;
        // Accepts methods passing the member filter, except equals/hashCode/toString declared on an interface
        this.methodFilter = method -> {
            RuntimeChecks.checkNotNull(method, "");
            if (!this.memberFilter.invoke(method).booleanValue()) {
                return Boolean.FALSE;
            }
            MemberModel member = (MemberModel) method;
            RuntimeChecks.checkNotNull(member, "");
            boolean isObjectMethodOnInterface = false;
            // Only interface members reach the name check; methods of ordinary classes pass this
            // stage untouched.
            if (member.declaringClass().isInterface() && member instanceof MethodModel) {
                MethodModel candidate = (MethodModel) member;
                String name = candidate.name().text;
                if (name == null) {
                    MemberName.reportNull(1);
                }
                switch (name) {
                    case "equals": {
                        List parameters = candidate.parameters();
                        RuntimeChecks.checkNotNull(parameters, "");
                        // equals counts only with exactly one parameter whose type is the class
                        // java.lang.Object, so equals(String) or equals(Object, Object) on an
                        // interface is kept.
                        ParameterModel parameter = (ParameterModel) (parameters.size() == 1 ? parameters.get(0) : null);
                        TypeModel type = parameter != null ? parameter.type() : null;
                        ClassifierTypeModel classifierType = type instanceof ClassifierTypeModel ? (ClassifierTypeModel) type : null;
                        if (classifierType != null) {
                            ClassifierModel classifier = classifierType.classifier();
                            if (classifier instanceof ClassModel) {
                                QualifiedName qualifiedName = ((ClassModel) classifier).qualifiedName();
                                if (qualifiedName != null) {
                                    String text = qualifiedName.unsafeName.text;
                                    if (text == null) {
                                        UnsafeQualifiedName.reportNull(4);
                                    }
                                    if (text == null) {
                                        QualifiedName.reportNull(4);
                                    }
                                    isObjectMethodOnInterface = RuntimeChecks.equal((Object) text, (Object) "java.lang.Object");
                                }
                            }
                        }
                        break;
                    }
                    case "hashCode":
                    case "toString":
                        // Counts only with no parameters, so toString(int) on an interface is
                        // kept.
                        isObjectMethodOnInterface = candidate.parameters().isEmpty();
                        break;
                    default:
                        isObjectMethodOnInterface = false;
                        break;
                }
            }
            // Inverted so that true means the method stays in the index.
            return !isObjectMethodOnInterface;
        };
        Iterable methodIterable = (Iterable) classModel.methods();
        RuntimeChecks.checkNotNull(methodIterable, "");
        LazySequence methodSequence = (LazySequence) new SequenceSources.FromIterable(methodIterable);
        RuntimeChecks.checkNotNull(methodSequence, "");
        RuntimeChecks.checkNotNull(this.methodFilter, "");
        LazySequence filteredMethods = (LazySequence) new CloudMessagingReceiver<>(methodSequence, true, this.methodFilter);
        // Groups by name: accepted methods foo(), bar(), foo(int) give {foo=[foo(), foo(int)],
        // bar=[bar()]}.
        Map<MemberName, List<MethodModel>> methodGroups = new LinkedHashMap<>();
        Iterator methodIterator = filteredMethods.iterator();
        while (methodIterator.hasNext()) {
            MethodModel method = (MethodModel) methodIterator.next();
            MemberName methodName = method.name();
            List<MethodModel> group = methodGroups.get(methodName);
            if (group == null) {
                group = new ArrayList<>();
                methodGroups.put(methodName, group);
            }
            group.add(method);
        }
        this.methodsByName = methodGroups;
        Iterable fieldIterable = (Iterable) this.classModel.fields();
        RuntimeChecks.checkNotNull(fieldIterable, "");
        LazySequence fieldSequence = (LazySequence) new SequenceSources.FromIterable(fieldIterable);
        Function1<MemberModel, Boolean> fieldFilter = this.memberFilter;
        RuntimeChecks.checkNotNull(fieldSequence, "");
        RuntimeChecks.checkNotNull(fieldFilter, "");
        LazySequence filteredFields = (LazySequence) new CloudMessagingReceiver<>(fieldSequence, true, fieldFilter);
        Map<MemberName, FieldModel> linkedHashMap = new LinkedHashMap<>();
        Iterator fieldIterator = filteredFields.iterator();
        while (fieldIterator.hasNext()) {
            FieldModel field = (FieldModel) fieldIterator.next();
            // put overwrites, so a repeated field name keeps only the last field seen.
            linkedHashMap.put(field.name(), field);
        }
        this.fieldsByName = linkedHashMap;
        Iterable<RecordComponentModel> iterable = (Iterable) this.classModel.recordComponents();
        final Function1<MemberModel, Boolean> componentFilter = this.memberFilter;
        Collection<RecordComponentModel> arrayList = new ArrayList<>();
        // Record components are filtered with a plain loop over the same member filter.
        for (RecordComponentModel component : iterable) {
            if ((boolean) componentFilter.invoke(component)) {
                arrayList.add(component);
            }
        }
        Iterable filteredComponents = (List) arrayList;
        RuntimeChecks.checkNotNull(filteredComponents, "");
        // Pre-sizes the map from the accepted count through MapSizes, never below 16, before
        // inserting.
        int capacity = MapSizes.capacityFor(((Collection) filteredComponents).size());
        if (capacity < 16) {
            capacity = 16;
        }
        Map<MemberName, RecordComponentModel> componentMap = new LinkedHashMap<>(capacity);
        for (Object entry : filteredComponents) {
            componentMap.put(((RecordComponentModel) entry).name(), (RecordComponentModel) entry);
        }
        this.componentsByName = componentMap;
    }

    /**
     * An unknown name yields the shared empty list rather than null; a known name yields the
     * stored list itself, not a copy.
     */
    @Override
    public final Collection<MethodModel> methodsNamed(MemberName memberName) {
        RuntimeChecks.checkNotNull(memberName, "");
        List<MethodModel> list = this.methodsByName.get(memberName);
        return (Collection<MethodModel>) (list == null ? (List) SharedEmptyList.INSTANCE : list);
    }

    /**
     * Rebuilds from classModel.methods() with the method filter on every call instead of reading
     * methodsByName; the LinkedHashSet collapses overloads to one name and keeps first-seen order.
     */
    @Override
    public final Set<MemberName> methodNames() {
        Iterable iterable = (Iterable) this.classModel.methods();
        RuntimeChecks.checkNotNull(iterable, "");
        LazySequence sequence = (LazySequence) new SequenceSources.FromIterable(iterable);
        Function1<MethodModel, Boolean> filter = this.methodFilter;
        RuntimeChecks.checkNotNull(sequence, "");
        RuntimeChecks.checkNotNull(filter, "");
        LazySequence filtered = (LazySequence) new CloudMessagingReceiver<>(sequence, true, filter);
        Set<MemberName> names = new LinkedHashSet<>();
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            names.add(((MethodModel) iterator.next()).name());
        }
        return names;
    }

    /**
     * Returns null when no accepted field has this name.
     */
    @Override
    public final FieldModel fieldNamed(MemberName memberName) {
        RuntimeChecks.checkNotNull(memberName, "");
        return this.fieldsByName.get(memberName);
    }

    /**
     * Rebuilt on each call from classModel.fields() through the member filter, in first-seen
     * order.
     */
    @Override
    public final Set<MemberName> fieldNames() {
        Iterable iterable = (Iterable) this.classModel.fields();
        RuntimeChecks.checkNotNull(iterable, "");
        LazySequence sequence = (LazySequence) new SequenceSources.FromIterable(iterable);
        Function1<MemberModel, Boolean> filter = this.memberFilter;
        RuntimeChecks.checkNotNull(sequence, "");
        RuntimeChecks.checkNotNull(filter, "");
        LazySequence filtered = (LazySequence) new CloudMessagingReceiver<>(sequence, true, filter);
        Set<MemberName> names = new LinkedHashSet<>();
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            names.add(((FieldModel) iterator.next()).name());
        }
        return names;
    }

    /**
     * Returns the key view of the constructor-built map rather than a new set.
     */
    @Override
    public final Set<MemberName> recordComponentNames() {
        return this.componentsByName.keySet();
    }

    /**
     * Returns null when no accepted component has this name.
     */
    @Override
    public final RecordComponentModel recordComponentNamed(MemberName memberName) {
        RuntimeChecks.checkNotNull(memberName, "");
        return this.componentsByName.get(memberName);
    }
}
