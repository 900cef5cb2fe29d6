/*
 * Wraps a BoundedType delegate together with an affiliation type and takes its bounds from the
 * delegate. Core type and attribute replacement go to the delegate, and Enhancements.wrap re-pairs
 * the results with the affiliation. Rendering shows the affiliation when the options enable
 * enhancements, and the delegate otherwise. Refinement refines both parts and builds a new wrapper
 * from them.
 */
package o;

public final class ProductActionWrapper extends BoundedType implements ActionProvider {
   private final BoundedType delegate;
   private final AbstractType affiliation;
   @Override
   public final ProductAction refine(TypeRefiner refiner) {
      // Both refine variants share transform; the casts change only the declared return type.
      return (ProductAction)this.transform(refiner);
   }

   @Override
   public final AbstractType refineType(TypeRefiner refiner) {
      return (AbstractType)this.transform(refiner);
   }

   @Override
   public final ProductAction getDelegate() {
      return (ProductAction)this.delegate;
   }

   public ProductActionWrapper(BoundedType delegate, AbstractType affiliation) {
      // checkedDelegate runs the null checks inside the super call argument, because no statement
      // may come before super.
      super(checkedDelegate(delegate, affiliation).lowerBound, delegate.upperBound);
      this.delegate = delegate;
      this.affiliation = affiliation;
   }

   private static BoundedType checkedDelegate(BoundedType delegate, AbstractType affiliation) {
      NullChecks.checkParameter(delegate, "");
      NullChecks.checkParameter(affiliation, "");
      return delegate;
   }

   @Override
   public final AbstractType getAffiliation() {
      return this.affiliation;
   }

   @Override
   public final ProductAction replaceAttributes(TypeAttributes attributes) {
      NullChecks.checkParameter(attributes, "");
      // Only the delegate gets the new attributes; the affiliation is reused unchanged.
      return Enhancements.wrap(this.delegate.replaceAttributes(attributes), this.affiliation);
   }

   @Override
   public final ProductAction withNullability(boolean nullable) {
      // The nullability change goes to both parts, with the affiliation unwrapped first, so they
      // stay in step.
      return Enhancements.wrap(this.delegate.withNullability(nullable), (AbstractType)this.affiliation.unwrap().withNullability(nullable));
   }

   @Override
   public final String render(TypeRenderer renderer, RenderOptions options) {
      NullChecks.checkParameter(renderer, "");
      NullChecks.checkParameter(options, "");
      // Chooses between the affiliation and the delegate based only on showEnhancements.
      return options.showEnhancements() ? renderer.renderType(this.affiliation) : this.delegate.render(renderer, options);
   }

   @Override
   public final CoreType getCoreType() {
      return this.delegate.getCoreType();
   }

   /**
    * The refined delegate must be non-null and is cast to BoundedType, so a refiner returning
    * another kind throws ClassCastException.
    */
   private ProductActionWrapper transform(TypeRefiner refiner) {
      NullChecks.checkParameter(refiner, "");
      AbstractType refined = refiner.refine((TypeMarker)this.delegate);
      NullChecks.checkNotNull(refined);
      BoundedType refinedDelegate = (BoundedType)refined;
      AbstractType refinedAffiliation = refiner.refine((TypeMarker)this.affiliation);
      return new ProductActionWrapper(refinedDelegate, refinedAffiliation);
   }

   @Override
   public final String toString() {
      // Shows the affiliation as a bracketed annotation in front of the delegate's own text.
      return "[@EnhancedForWarnings(" + this.affiliation + ")] " + this.delegate;
   }
}
