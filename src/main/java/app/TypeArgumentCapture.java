/*
 * Rewrites a type so that each projected argument becomes a captured type, leaving invariant
 * arguments as they are. capture checks and casts the input, convertItems builds the new argument
 * list in two passes, and capture then rebuilds a simple type with the same annotations,
 * constructor and nullability. The first pass creates a Promotion for each projected argument. The
 * second pass runs after a substitutor over the whole new list exists and gives each Promotion's
 * constructor its supertypes. capture returns null whenever convertItems does.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Replaces the projected arguments of a type with captured types.
 */
public final class TypeArgumentCapture {
    public static final BaseType capture(BaseType type, IndexableBuilder indexablebuilder) {
        AnalyticsDatabase_Impl.checkNotNull(type, "");
        AnalyticsDatabase_Impl.checkNotNull(indexablebuilder, "");
        ProductAction productaction = (ProductAction) type;
        List<TypeArgument> captured = convertItems(productaction, indexablebuilder);
        if (captured != null) {
            return TypeFactory.simpleType(productaction.annotations(), productaction.typeConstructor(), captured, productaction.isMarkedNullable());
        }
        return null;
    }

    private static List<TypeArgument> convertItems(ProductAction productaction, IndexableBuilder indexablebuilder) {
        boolean allInvariant = true;
        // Arguments and parameters are paired by index below, so a count mismatch yields null
        // rather than a partial capture.
        if (productaction.arguments().size() != productaction.typeConstructor().parameters().size()) {
            return null;
        }
        List<TypeArgument> arguments = productaction.arguments();
        // Nothing to capture when every argument is invariant.
        if (!(arguments instanceof Collection) || !((Collection) arguments).isEmpty()) {
            Iterator<TypeArgument> it = arguments.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().variance() != ProjectionVariance.INVARIANT) {
                    allInvariant = false;
                    break;
                }
            }
        }
        if (allInvariant) {
            return null;
        }
        List<CardClientExtended> parameters = productaction.typeConstructor().parameters();
        AnalyticsDatabase_Impl.checkNotNullValue(parameters, "");
        Iterable iterable = (Iterable) Rewards.zip(arguments, parameters);
        AnalyticsDatabase_Impl.checkNotNull(iterable, "");
        ArrayList arrayList = new ArrayList(((Collection) iterable).size());
        for (Pair pair : (Iterable<Pair>) iterable) {
            TypeArgument argument = (TypeArgument) pair.first;
            CardClientExtended cardClientExtended = (CardClientExtended) pair.second;
            if (argument.variance() != ProjectionVariance.INVARIANT) {
                ProductAction lowerType;
                // Only a non-star in-projection supplies a lower type, its own type unwrapped;
                // out-projections and stars get null.
                if (!argument.isStar() && argument.variance() == ProjectionVariance.IN_VARIANCE) {
                    lowerType = argument.type().unwrap();
                } else {
                    lowerType = null;
                }
                AnalyticsDatabase_Impl.checkNotNullValue(cardClientExtended, "");
                AbstractType capturedType = (AbstractType) new Promotion(indexablebuilder, lowerType, argument, cardClientExtended);
                AnalyticsDatabase_Impl.checkNotNull(capturedType, "");
                // The Promotion is wrapped as a plain argument, while invariant arguments are
                // added unchanged, so each new argument keeps its old index.
                argument = (TypeArgument) new SimpleTypeArgument(capturedType);
            }
            arrayList.add(argument);
        }
        List list2 = (List) arrayList;
        // The substitutor maps each constructor parameter to the new argument at its index, so
        // bounds can mention captured types. For a parameter T : Comparable<T> with argument *,
        // the bound becomes Comparable of the captured type.
        ArgumentSubstitutor substitutor = ArgumentSubstitutor.from(ConstructorSubstitution.Companion.create(productaction.typeConstructor(), list2));
        AnalyticsDatabase_Impl.checkNotNullValue(substitutor, "");
        // Give each captured type its supertypes: the substituted upper bounds plus an out-projected type.
        int size = arguments.size();
        // Indices in arguments, list2 and the constructor parameters line up, which is why the
        // second pass can read all three with i.
        for (int i = 0; i < size; i++) {
            TypeArgument oldArgument = arguments.get(i);
            TypeArgument newArgument = (TypeArgument) list2.get(i);
            if (oldArgument.variance() != ProjectionVariance.INVARIANT) {
                List<AbstractType> upperBounds = ((CardClientExtended) productaction.typeConstructor().parameters().get(i)).upperBounds();
                AnalyticsDatabase_Impl.checkNotNullValue(upperBounds, "");
                Collection arrayList2 = new ArrayList();
                for (AbstractType bound : upperBounds) {
                    arrayList2.add(((TypePreparator.Default) null).INSTANCE.prepare((TypeMarker) substitutor.substitute(bound, ProjectionVariance.INVARIANT).unwrap()));
                }
                List list3 = (List) arrayList2;
                ProductAction upperType;
                // A non-star out-projection adds its own type as an extra supertype, while stars
                // and in-projections add none.
                if (oldArgument.isStar() || oldArgument.variance() != ProjectionVariance.OUT_VARIANCE) {
                    upperType = null;
                } else {
                    upperType = ((TypePreparator.Default) null).INSTANCE.prepare((TypeMarker) oldArgument.type().unwrap());
                }
                AbstractType capturedType = newArgument.type();
                AnalyticsDatabase_Impl.requireNonNull(capturedType);
                // This cast holds because the first pass put a Promotion at every non-invariant
                // index.
                CapturedConstructor creative = ((Promotion) capturedType).capturedConstructor;
                AnalyticsDatabase_Impl.checkNotNull(list3, "");
                creative.extraSupertype = upperType;
                // The supplier holds the prepared bounds, which could only be computed once the
                // substitutor over the full captured list existed.
                creative.supertypesSupplier = (Function0) new CapturedConstructor.SupertypesSupplier(list3);
            }
        }
        return list2;
    }
}
