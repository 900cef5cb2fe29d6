/*
 * Rebuilds a type with new arguments and annotations, and returns the original when nothing would
 * change. replace fills omitted arguments according to the mask and merges the annotations into
 * the type's attributes. It then unwraps the type: a flexible type has its lower and upper bounds
 * rebuilt separately through replaceSimple, and a simple type is rebuilt directly. asSimpleType
 * unwraps a type and requires the result to be simple.
 */
package app;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TypeReplacements {

    // Bits of mask select the type's own values for the omitted arguments
    public static TypeRef replace(TypeRef affiliation,
                                  List list,
                                  AnnotationSet transportDirection,
                                  List list2, int mask) {
        // Bit 1 takes the type's own arguments, bit 2 its own annotations, and bit 4 reuses list
        // for the upper bound; mask 5 gives both bounds the type's own arguments.
        if ((mask & 1) != 0) {
            list = affiliation.getArguments();
        }

        if ((mask & 2) != 0) {
            transportDirection = AttributeAnnotations.annotationsOf(affiliation.getAttributes());
        }

        // This is checked after bit 1, so list2 copies the defaulted list rather than the caller's
        // list.
        if ((mask & 4) != 0) {
            list2 = list;
        }

        NullChecks.checkNotNull(affiliation, "");
        NullChecks.checkNotNull(list, "");
        NullChecks.checkNotNull(transportDirection, "");
        NullChecks.checkNotNull(list2, "");
        // Comparisons are by reference: an empty list or the type's own argument list, together
        // with the very same annotation set, returns affiliation unchanged.
        if ((list.isEmpty()
                        || list == affiliation.getArguments())
                        && transportDirection == AttributeAnnotations.annotationsOf(affiliation.getAttributes())) {
            return affiliation;
        } else {
            TypeAttributes page = affiliation.getAttributes();
            // An empty composite annotation set is swapped for AnnotationSet's empty instance
            // before merging.
            if (transportDirection instanceof CompositeAnnotationSet && transportDirection.isEmpty()) {
                AnnotationSet.Companion companion = AnnotationSet.Companion;
                transportDirection = companion.empty();
            }

            TypeAttributes startPage = AttributeMerger.withAnnotations(page, transportDirection);
            UnwrappedTypeRef rootStandard = affiliation.unwrap();
            TypeRef result;
            // The lower bound gets list and the upper bound gets list2, so the two bounds can take
            // different arguments.
            if (rootStandard instanceof FlexibleTypeRef) {
                FlexibleTypeRef rootUntil = (FlexibleTypeRef) rootStandard;
                SimpleTypeRef first = replaceSimple(rootUntil.lower, list, startPage);
                SimpleTypeRef second = replaceSimple(rootUntil.upper,
                        list2, startPage);
                result = (TypeRef) TypeBuilders.flexible(first, second);
            } else {
                if (!(rootStandard instanceof SimpleTypeRef)) {
                    // Any unwrapped form other than flexible or simple ends here with an
                    // exception.
                    throw new NoWhenBranchMatchedException();
                }

                result = (TypeRef) replaceSimple((SimpleTypeRef) rootStandard, list,
                        startPage);
            }

            return result;
        }
    }

    /**
     * With no arguments, root itself is returned when the attributes are the same object, and
     * otherwise a copy with the new attributes; with arguments, a new simple type keeps root's
     * constructor and nullability.
     */
    public static final SimpleTypeRef replaceSimple(SimpleTypeRef root,
                                                    List<? extends TypeArgument> list,
                                                    TypeAttributes transportDirection) {
        NullChecks.checkNotNull(root, "");
        NullChecks.checkNotNull(list, "");
        NullChecks.checkNotNull(transportDirection, "");
        return list.isEmpty()
                        ? (transportDirection == root.getAttributes()
                                ? root
                                : root.withAttributes(transportDirection))
                        : TypeBuilders.simple(transportDirection,
                                root.getTypeConstructor(),
                                list,
                                root.isMarkedNullable());
    }

    public static final SimpleTypeRef asSimpleType(TypeRef affiliation) {
        NullChecks.checkNotNull(affiliation, "");
        UnwrappedTypeRef unwrapped = affiliation.unwrap();
        SimpleTypeRef simpleType;
        if (unwrapped instanceof SimpleTypeRef) {
            SimpleTypeRef cast = (SimpleTypeRef) unwrapped;
            simpleType = cast;
        } else {
            simpleType = null;
        }

        // A flexible or other non-simple type throws IllegalStateException naming the type.
        if (simpleType == null) {
            StringBuilder message = new StringBuilder();
            message.append("This is should be simple type: ");
            message.append(affiliation);
            throw new IllegalStateException(message.toString().toString());
        } else {
            return simpleType;
        }
    }
}
