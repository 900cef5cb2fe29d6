/*
 * Pairs a Module with a Factory as a value object, passing both to Checks.checkNotNull before
 * storing them. Equality compares the two parts with Checks.areEqual, and toString labels the pair
 * as a KoinDefinition.
 */
package o;

public final class Definition<R> {
   public final Module module;
   public final Factory<R> factory;

   public Definition(Module module, Factory<R> factory) {
      Checks.checkNotNull(module, "");
      Checks.checkNotNull(factory, "");
      this.module = module;
      this.factory = factory;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Definition<?>)) {
         return false;
      } else {
         Definition otherDefinition = (Definition)other;
         if(!Checks.areEqual(this.module, otherDefinition.module)) {
            return false;
         } else {
            return Checks.areEqual(this.factory, otherDefinition.factory);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash combines exactly the two fields that equals compares, as module hash times 31
      // plus factory hash, so equal definitions hash alike.
      return this.module.hashCode() * 31 + this.factory.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("KoinDefinition(module=");
      builder.append(this.module);
      builder.append(", factory=");
      builder.append(this.factory);
      builder.append(')');
      return builder.toString();
   }
}
