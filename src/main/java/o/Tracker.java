/*
 * A projection that is always a wildcard with out-variance. Its type is the source's default type,
 * captured at construction, and refining returns the same instance unchanged.
 */
package o;

public final class Tracker extends ProjectionBase {
   private final ProjectedType affiliation;

   public Tracker(TypeSource source) {
      super();
      Object defaultType = source.defaultType();
      this.affiliation = (ProjectedType)defaultType;
   }

   @Override
   public final ProjectedType getProjectedType() {
      return this.affiliation;
   }

   @Override
   public final Projection refine(TypeRefiner refiner) {
      return this;
   }

   @Override
   public final boolean isWildcard() {
      return true;
   }

   @Override
   public final ProjectionVariance getVariance() {
      return ProjectionVariance.OUT_VARIANCE;
   }
}
