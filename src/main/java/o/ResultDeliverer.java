/*
 * Computes and caches the erased upper bound of a type parameter. A call to deliver wraps the
 * parameter, raw flag and attributes in a DataToEraseUpperBound key and asks the cache, which runs
 * the Resolver on a miss. The Resolver builds a substitution for the type parameters reachable
 * from the parameter's default type, calling deliver again for each one with the visited set
 * grown. It then follows first upper bounds until it reaches a class and substitutes into that.
 * When it cannot reach one, it falls back to the attributes' default type or to a lazily supplied
 * error type.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultDeliverer {
    /**
     * Fallback result, read at the end of the Resolver when no class bound is found and the
     * attributes give no usable default type.
     */
    final Lazy description;
    /**
     * Builds each type argument from a parameter, its attributes and its recursively computed
     * bound; the Resolver reads it through the owning deliverer.
     */
    final ProjectionComputer payLater;
    /**
     * Memoizes Resolver results per key; because the key's equals ignores the visited set,
     * requests that differ only in visited parameters share one cached entry.
     */
    private final ValueCache<DataToEraseUpperBound, TypeModel> cache;
    private final CacheManager logger;

    public ResultDeliverer() {
        this((byte) 0);
    }

    /**
     * The byte argument is unused; this constructor and the no-argument one both end in the
     * constructor below with a null computer.
     */
    public ResultDeliverer(byte b) {
        this(null);
    }

    public ResultDeliverer(ProjectionComputer payLater) {
        this.logger = new CacheManager("Type parameter upper bound erasion results");
        Function0 descriptionProvider = (Function0) new DescriptionProvider(this);
        AnalyticsDatabase_Impl.write(descriptionProvider, "");
        // Wraps the description provider so that the error type is only created when
        // description.getValue is read.
        this.description = (Lazy) new CreatePrimaryBPmeCCardLinkResponse<>(descriptionProvider, null, 2, null);
        // A null computer is replaced by a new one bound to this deliverer.
        payLater = payLater == null ? new ProjectionComputer(this) : payLater;
        this.payLater = payLater;
        Function1 resolver = (Function1) new Resolver(this);
        ConcurrentMap map = CacheManager.newConcurrentMap();
        // The cache receives the shared label, a fresh concurrent map for storage and the Resolver
        // as the function run for a missing key.
        CacheManager.ItemReceiver receiver = new CacheManager.ItemReceiver<>(logger, map, resolver);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(receiver, "");
        this.cache = receiver;
    }

    /**
     * Builds a key from the three inputs and returns the cached bound, computing it with the
     * Resolver when absent; the Resolver calls this method again for nested parameters, so
     * recursion passes through the cache.
     */
    public final TypeModel deliver(CardClientExtended typeParameter, boolean isRaw, TypeAttr typeAttr) {
        AnalyticsDatabase_Impl.write(typeParameter, "");
        AnalyticsDatabase_Impl.write(typeAttr, "");
        return this.cache.invoke(new DataToEraseUpperBound(typeParameter, isRaw, typeAttr));
    }

    /** Supplies the error type used when no erased bound can be computed. */
    private final class DescriptionProvider extends LambdaBase implements Function0 {
        private final ResultDeliverer owner;

        DescriptionProvider(ResultDeliverer resultDeliverer) {
            super(0);
            this.owner = resultDeliverer;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // The error type carries a fixed error kind and this deliverer's string form.
            return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, this.owner.toString());
        }
    }

    /** Computes the erased upper bound of a type parameter, walking its bounds until a class is found. */
    private final class Resolver extends LambdaBase implements Function1 {
        private final ResultDeliverer owner;

        Resolver(ResultDeliverer resultDeliverer) {
            super(1);
            this.owner = resultDeliverer;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object input) {
            DataToEraseUpperBound data = (DataToEraseUpperBound) input;
            ResultDeliverer resultDeliverer = this.owner;
            CardClientExtended typeParameter = data.typeParameter;
            boolean isRaw = data.isRaw;
            TypeAttr typeAttr = data.typeAttr;
            Set<CardClientExtended> visited = typeAttr.visited;
            // The full computation runs only when the parameter's original is not already being
            // visited; otherwise control skips to the default-type fallback below, which stops
            // cycles between parameters that bound each other.
            if (visited == null || !visited.contains(typeParameter.getOriginal())) {
                TypeHandle defaultType = typeParameter.getDefaultType();
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(defaultType, "");
                TypeModel type = (TypeModel) defaultType;
                AnalyticsDatabase_Impl.write(type, "");
                // An insertion-ordered set keeps the collected parameters, and so the substitution
                // map, in the order TypeUtils.collectTypeParameters finds them.
                Set<CardClientExtended> parameters = (Set) new LinkedHashSet<>();
                TypeUtils.collectTypeParameters(type, type, parameters, visited);
                Iterable<CardClientExtended> iterable = (Iterable) parameters;
                AnalyticsDatabase_Impl.write(iterable, "");
                int capacity = MapSizes.capacityFor(((Collection) iterable).size());
                // The map capacity never drops below 16: if MapSizes.capacityFor returns 4 the map
                // starts at 16, if it returns 40 it starts at 40.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = (Map) new LinkedHashMap<>(initialCapacity);
                for (CardClientExtended parameter : iterable) {
                    TypeArgument argument;
                    // A parameter already in the visited set is not resolved again; it gets the
                    // excluded argument from ArgumentFactory instead.
                    if (visited != null && visited.contains(parameter)) {
                        argument = ArgumentFactory.excludedArgument(parameter, typeAttr);
                    } else {
                        ProjectionComputer computer = resultDeliverer.payLater;
                        TypeAttr argumentAttr;
                        // For raw requests the argument keeps the caller's attributes; otherwise
                        // they are copied with the flexibility set to inflexible.
                        if (isRaw) {
                            argumentAttr = typeAttr;
                        } else {
                            TypeFlexibility flexibility = TypeFlexibility.INFLEXIBLE;
                            AnalyticsDatabase_Impl.write(flexibility, "");
                            argumentAttr = TypeAttr.copy(typeAttr, null, flexibility, false, null, null, 29);
                        }
                        AnalyticsDatabase_Impl.write(typeParameter, "");
                        Set visitedSoFar = typeAttr.visited;
                        Set nextVisited;
                        // The parameter being resolved is added to the visited set passed down, so
                        // the nested call sees it and will not resolve it again.
                        if (visitedSoFar != null) {
                            nextVisited = SetUtils.plus(visitedSoFar, typeParameter);
                        } else {
                            nextVisited = Collections.singleton(typeParameter);
                            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(nextVisited, "");
                        }
                        // The nested parameter's own bound comes from deliver, with the caller's
                        // attributes copied to carry the grown visited set.
                        TypeModel bound = resultDeliverer.deliver(parameter, isRaw,
                                TypeAttr.copy(typeAttr, null, null, false, nextVisited, null, 23));
                        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(bound, "");
                        argument = ProjectionComputer.computeArgument(parameter, argumentAttr, bound);
                    }
                    // Arguments are keyed by each parameter's type key, so the substitution
                    // matches types by that key.
                    TypeKey key = parameter.getTypeKey();
                    Pair pair = new Pair<>(key, argument);
                    map.put(pair.first, pair.second);
                }
                Substitution.Factory factory = Substitution.FACTORY;
                AnalyticsDatabase_Impl.write(map, "");
                // The substitution is created with false as its second argument and wraps the map
                // built above.
                Substitutor substitutor = Substitutor.create((SubstitutionBase) (Substitution) new MapSubstitution(map, false));
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(substitutor, "");
                List<TypeModel> upperBounds = typeParameter.getUpperBounds();
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(upperBounds, "");
                // When the first upper bound, as picked by Rewards.first, is declared by a class,
                // the result is that bound with the argument map substituted using out variance.
                TypeModel firstBound = Rewards.first(upperBounds);
                if (firstBound.getConstructor().getDeclaration() instanceof ClassDeclaration) {
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(firstBound, "");
                    return TypeUtils.substitute(firstBound, substitutor, map, ProjectionVariance.OUT_VARIANCE, typeAttr.visited);
                }
                // The walk below stops at any declaration in this set; with no visited set, the
                // set holds only this deliverer object.
                Set stopSet = typeAttr.visited;
                if (stopSet == null) {
                    stopSet = Collections.singleton(resultDeliverer);
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(stopSet, "");
                }
                BraintreeSharedPreferences declaration = firstBound.getConstructor().getDeclaration();
                AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(declaration);
                BraintreeSharedPreferences nextDeclaration;
                // Each step treats the current declaration as a type parameter and takes its first
                // upper bound, returning the substituted bound as soon as one is declared by a
                // class; otherwise it moves on to that bound's declaration.
                for (CardClientExtended current = (CardClientExtended) declaration; !stopSet.contains(current); current = (CardClientExtended) nextDeclaration) {
                    List<TypeModel> bounds = current.getUpperBounds();
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(bounds, "");
                    TypeModel bound = Rewards.first(bounds);
                    if (bound.getConstructor().getDeclaration() instanceof ClassDeclaration) {
                        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(bound, "");
                        return TypeUtils.substitute(bound, substitutor, map, ProjectionVariance.OUT_VARIANCE, typeAttr.visited);
                    }
                    nextDeclaration = bound.getConstructor().getDeclaration();
                    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(nextDeclaration);
                }
            }
            // Reached when the parameter was already visited or the walk hit the stop set: a
            // non-null default type in the attributes is used if replaceArguments returns a
            // non-null type.
            TypeHandle attrDefaultType = typeAttr.defaultType;
            TypeModel result;
            if (attrDefaultType != null) {
                result = TypeUtils.replaceArguments((TypeModel) attrDefaultType);
                if (result != null) {
                    return result;
                }
            }
            // Otherwise the result is the shared error type from the lazy description.
            result = (TypeModel) (ThingPropertyKeys) resultDeliverer.description.getValue();
            return result;
        }
    }

    /**
     * Cache key for one erasure request; the visited set inside typeAttr is carried to the
     * Resolver but left out of equals and hashCode.
     */
    static final class DataToEraseUpperBound {
        final CardClientExtended typeParameter;
        final TypeAttr typeAttr;
        final boolean isRaw;

        public DataToEraseUpperBound(CardClientExtended cardClientExtended, boolean isRaw, TypeAttr typeAttr) {
            AnalyticsDatabase_Impl.write(cardClientExtended, "");
            AnalyticsDatabase_Impl.write(typeAttr, "");
            this.typeParameter = cardClientExtended;
            this.isRaw = isRaw;
            this.typeAttr = typeAttr;
        }

        /**
         * Two keys are equal when parameter, raw flag, usage, flexibility, the attributes' raw
         * flag and default type all match; visited sets are not compared.
         */
        public final boolean equals(Object obj) {
            if (!(obj instanceof DataToEraseUpperBound)) {
                return false;
            }
            DataToEraseUpperBound dataToEraseUpperBound = (DataToEraseUpperBound) obj;
            return AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(dataToEraseUpperBound.typeParameter, this.typeParameter) && dataToEraseUpperBound.isRaw == this.isRaw && dataToEraseUpperBound.typeAttr.usage == this.typeAttr.usage && dataToEraseUpperBound.typeAttr.flexibility == this.typeAttr.flexibility && dataToEraseUpperBound.typeAttr.isRaw == this.typeAttr.isRaw && AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(dataToEraseUpperBound.typeAttr.defaultType, this.typeAttr.defaultType);
        }

        public final int hashCode() {
            int hashCode = this.typeParameter.hashCode();
            // Each step computes h + h * 31, that is h * 32, plus the next field's hash; for a
            // parameter hash of 1 and isRaw true this gives 1 + 31 + 1 = 33.
            int i = hashCode + (hashCode * 31) + (this.isRaw ? 1 : 0);
            int hashCode2 = i + (i * 31) + this.typeAttr.usage.hashCode();
            int hashCode3 = hashCode2 + (hashCode2 * 31) + this.typeAttr.flexibility.hashCode();
            int i2 = hashCode3 + (hashCode3 * 31) + (this.typeAttr.isRaw ? 1 : 0);
            TypeHandle defaultType = this.typeAttr.defaultType;
            return i2 + (i2 * 31) + (defaultType != null ? defaultType.hashCode() : 0);
        }

        public final String toString() {
            CardClientExtended cardClientExtended = this.typeParameter;
            boolean raw = this.isRaw;
            TypeAttr attr = this.typeAttr;
            StringBuilder sb = new StringBuilder();
            sb.append("DataToEraseUpperBound(typeParameter=");
            sb.append(cardClientExtended);
            sb.append(", isRaw=");
            sb.append(raw);
            sb.append(", typeAttr=");
            sb.append(attr);
            sb.append(')');
            return sb.toString();
        }
    }
}
