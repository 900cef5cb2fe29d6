/*
 * A font family backed by one Typeface, built through the parent constructor with false and null.
 * Equality, hashing and text form depend on the typeface alone.
 */
package o;

public final class LoadedFontFamily extends FontFamilyBase {
   Typeface typeface;

   protected LoadedFontFamily() {
      super(false, null);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LoadedFontFamily)) {
         return false;
      } else {
         return Checks.areEqual(this.typeface, ((LoadedFontFamily)other).typeface);
      }
   }

   @Override
   public int hashCode() {
      // This calls the typeface's hashCode directly, so the typeface field must be set before
      // hashing.
      return this.typeface.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoadedFontFamily(typeface=");
      builder.append(this.typeface);
      builder.append(')');
      return builder.toString();
   }
}
