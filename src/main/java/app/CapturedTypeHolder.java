/*
 * Represents a captured type built from a Projection. Its supertypes (the products) come from an
 * optional single type plus a list that a provider produces lazily. refineWith creates a new
 * holder with a refined projection and a provider that refines this holder's products, and links
 * the new holder back to the root holder. Equality and hashing go by that root, so a holder and
 * every holder refined from it compare equal. The provider is read only when the lazy list is
 * first requested, so it must be set before then.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CapturedTypeHolder implements CapturedNode {
    public final Projection resolution;
    /**
     * Optional extra product, placed ahead of the lazy list in getProducts; it is not copied into
     * refined holders.
     */
    PlainType type;
    /**
     * Null means no lazy list, so the products come from the type field alone.
     */
    Function0<? extends List<? extends PlainType>> listProvider = null;
    /**
     * Root of a refine chain: null on a holder built directly, and set to the root holder on each
     * refined copy.
     */
    private final CapturedTypeHolder parent;
    // The provider's list is computed once, on first use.
    private final Lazy lazyProducts = Lazies.create(LazyMode.PUBLICATION, new Function0<List<? extends PlainType>>() {
        @Override // kotlin.jvm.functions.Function0
        public final List<? extends PlainType> invoke() {
            Function0<? extends List<? extends PlainType>> function0 = CapturedTypeHolder.this.listProvider;
            if (function0 != null) {
                return function0.invoke();
            }
            return null;
        }
    });
    private final CardClientExtended extended;

    /**
     * These three overrides return fixed answers: no declaration, not concrete, and an empty
     * parameter list.
     */
    @Override // app.CapturedNode
    public final DeclarationNode getDeclaration() {
        return null;
    }

    @Override // app.CapturedNode
    public final boolean isConcrete() {
        return false;
    }

    @Override // app.CapturedNode
    public final List<CardClientExtended> getParameterList() {
        return (List) EmptyListValue.INSTANCE;
    }

    private CapturedTypeHolder(Projection projection, Function0<? extends List<? extends PlainType>> function0, CapturedTypeHolder parentHolder, CardClientExtended cardClientExtended) {
        Checks.checkParameter((Object) projection, "");
        this.resolution = projection;
        this.listProvider = function0;
        this.parent = parentHolder;
        this.extended = cardClientExtended;
    }

    // Bits 2, 4 and 8 of the mask make the matching argument null.
    public CapturedTypeHolder(Projection projection, Function0 function0, CapturedTypeHolder parentHolder, CardClientExtended cardClientExtended, int mask) {
        this(projection, (mask & 2) != 0 ? null : function0, (mask & 4) != 0 ? null : parentHolder, (mask & 8) != 0 ? null : cardClientExtended);
    }

    @Override // app.CapturedNode
    public final Projection getResolution() {
        return this.resolution;
    }

    @Override // app.CapturedNode
    public final Collection<PlainType> getAffiliations() {
        return getProducts();
    }

    @Override // app.CapturedNode
    public final ConstructorNode refine(Refiner refiner) {
        return refineWith(refiner);
    }

    public CapturedTypeHolder(Projection projection, List list) {
        this(projection, list, null);
    }

    private CapturedTypeHolder(Projection projection, List<? extends PlainType> list, CapturedTypeHolder parentHolder) {
        // The list is wrapped in a ListSupplier so it is served through the same lazy path as any
        // other provider.
        this(projection, (Function0<? extends List<? extends PlainType>>) new ListSupplier(list), parentHolder, null, 8);
        Checks.checkParameter((Object) projection, "");
        Checks.checkParameter(list, "");
    }

    public final List<PlainType> getProducts() {
        // Products are gathered in order: the type field first, then the provider's list when it
        // yields one.
        List<PlainType> products = (List) new CompactList<>();
        PlainType plainType = this.type;
        if (plainType != null) {
            products.add(plainType);
        }
        List<? extends PlainType> lazyList = (List<? extends PlainType>) this.lazyProducts.getValue();
        if (lazyList != null) {
            products.addAll(lazyList);
        }
        return ListTools.compact(products);
    }

    @Override // app.CapturedNode
    public final BuiltInsProvider getClient() {
        // The client is taken from the node of the projection's type.
        TypeValue typeValue = this.resolution.getType();
        Checks.checkExpression((Object) typeValue, "");
        Checks.checkParameter((Object) typeValue, "");
        BuiltInsProvider client = typeValue.getNode().getClient();
        Checks.checkExpression((Object) client, "");
        return client;
    }

    public final CapturedTypeHolder refineWith(final Refiner refiner) {
        Checks.checkParameter((Object) refiner, "");
        Projection refinedProjection = this.resolution.refine(refiner);
        Checks.checkExpression((Object) refinedProjection, "");
        Function0 function0 = null;
        // Without a provider the refined holder gets none either, and its own type field starts
        // unset, so it gains no products from either source.
        if (this.listProvider != null) {
            function0 = new Function0<List<? extends PlainType>>() {
                @Override // kotlin.jvm.functions.Function0
                public final List<? extends PlainType> invoke() {
                    // Each product of this holder, the type field included, is refined with the
                    // same refiner, keeping order. This runs only when the refined holder first
                    // reads its products.
                    Iterable<PlainType> products = CapturedTypeHolder.this.getProducts();
                    Refiner refiner2 = refiner;
                    Checks.checkParameter((Object) products, "");
                    Iterable<PlainType> iterable = products;
                    // Presizes to the product count: for example, 3 products give capacity 3, and
                    // 10 is used only for a non-Collection.
                    int i = 10;
                    if (products instanceof Collection) {
                        i = ((Collection) products).size();
                    }
                    ArrayList arrayList = new ArrayList(i);
                    for (PlainType plainType : iterable) {
                        arrayList.add(plainType.refine(refiner2));
                    }
                    return arrayList;
                }
            };
        }
        CapturedTypeHolder parentHolder = this.parent;
        // Refined copies point at the root, not at their direct source: if A refines to B and B
        // refines to C, both B and C have parent A.
        return new CapturedTypeHolder(refinedProjection, function0, parentHolder == null ? this : parentHolder, this.extended);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!Checks.areEqual(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        Checks.checkNotNull((Object) obj);
        CapturedTypeHolder other = (CapturedTypeHolder) obj;
        // Each side's root is its parent, or itself when it has none; equal means the same root
        // object.
        CapturedTypeHolder ownRoot = this.parent;
        if (ownRoot == null) {
            ownRoot = this;
        }
        CapturedTypeHolder otherRoot = other.parent;
        if (otherRoot == null) {
            otherRoot = other;
        }
        return ownRoot == otherRoot;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CapturedTypeHolder parentHolder = this.parent;
        // Uses the parent's hash when there is one, otherwise the identity hash, so holders that
        // equals matches through a shared parent hash alike.
        return parentHolder != null ? parentHolder.hashCode() : super.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CapturedType(" + this.resolution + ')';
    }
}
