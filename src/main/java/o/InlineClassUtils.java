/*
 * Static checks and lookups that decide whether declarations, annotatables and payloads relate to
 * an InlineRepresentation of a ClassSource. Each check starts from a classifier or container and
 * narrows it to ClassSource. It then either tests the type of its representation or asks
 * ClassSourceHelper.descriptorOf for an InlineRepresentation and uses that descriptor's
 * underlyingValue or underlyingName. hasInlineSource delegates to isInlineSource, and
 * isInlineProvider delegates to hasInlineType. Every public method rejects a null argument through
 * Intrinsics.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InlineClassUtils {
    public static final boolean isInlineSource(Declaration declaration) {
        Intrinsics.checkNotNullParameter(declaration, "");
        return (declaration instanceof ClassSource) && (((ClassSource) declaration).getRepresentation() instanceof InlineRepresentation);
    }

    /**
     * Returns null when the head classifier is not a ClassSource or has no inline descriptor;
     * otherwise returns the descriptor's underlyingValue cast to Annotatable.
     */
    public static final Annotatable getInlineAnnotation(Annotatable annotatable) {
        ClassSource source;
        Intrinsics.checkNotNullParameter(annotatable, "");
        TypeClassifier classifier = annotatable.getHead().getClassifier();
        if (classifier instanceof ClassSource) {
            source = (ClassSource) classifier;
        } else {
            source = null;
        }
        if (source != null) {
            InlineRepresentation descriptorOf = ClassSourceHelper.descriptorOf(source);
            if (descriptorOf != null) {
                return (Annotatable) descriptorOf.underlyingValue;
            }
            return null;
        }
        return null;
    }

    public static final boolean hasInlineSource(Annotatable annotatable) {
        Intrinsics.checkNotNullParameter(annotatable, "");
        TypeClassifier classifier = annotatable.getHead().getClassifier();
        if (classifier != null) {
            // A non-null classifier is cast to Declaration before the ClassSource test runs.
            return isInlineSource((Declaration) classifier);
        }
        return false;
    }

    public static final boolean isInlineProvider(Subject subject) {
        Intrinsics.checkNotNullParameter(subject, "");
        if (subject instanceof HasRequest) {
            PayloadBase underlying = ((HasRequest) subject).getUnderlying();
            Intrinsics.checkNotNullExpressionValue(underlying, "");
            // Only subjects that implement HasRequest are examined, through their underlying
            // payload; any other subject gives false.
            if (hasInlineType((Payload) underlying)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the payload has no extension receiver and its name equals its
     * container's inline underlyingName. Because areEqual treats two nulls as equal, a payload
     * with a null name also matches when there is no descriptor.
     */
    public static final boolean hasInlineType(Payload payload) {
        ClassSource source;
        Intrinsics.checkNotNullParameter(payload, "");
        if (payload.getExtensionReceiver() == null) {
            Declaration container = payload.getContainer();
            KotlinClassRef kotlinClassRef = null;
            if (container instanceof ClassSource) {
                source = (ClassSource) container;
            } else {
                source = null;
            }
            if (source != null) {
                InlineRepresentation descriptorOf = ClassSourceHelper.descriptorOf(source);
                if (descriptorOf != null) {
                    kotlinClassRef = descriptorOf.underlyingName;
                }
            }
            if (Intrinsics.areEqual(kotlinClassRef, payload.getName())) {
                return true;
            }
        }
        return false;
    }

    static {
        // Runs once when the class loads; it resolves the JvmInline qualified name through NameIds
        // and fails if that returns null.
        Intrinsics.checkNotNullExpressionValue(NameIds.fromName(new QualifiedName("kotlin.jvm.JvmInline")), "");
    }
}
