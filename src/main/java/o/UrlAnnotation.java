/*
 * Value holder for one url string; equals, hashCode and toString all derive from that field.
 */
package o;

public final class UrlAnnotation {
   public final String url;

   public UrlAnnotation(String url) {
      // The url and an empty string go to AnalyticsDatabase_Impl.write before the field is set.
      AnalyticsDatabase_Impl.write(url, "");
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UrlAnnotation)) {
         return false;
      } else {
         // Equality is decided entirely by AnalyticsDatabase_Impl.areEqual on the two url fields.
         return !AnalyticsDatabase_Impl.areEqual(this.url, ((UrlAnnotation)other).url)?false:true;
      }
   }

   @Override
   public int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public String toString() {
      // A url of "abc" yields "UrlAnnotation(url=abc)".
      StringBuilder builder = new StringBuilder("UrlAnnotation(url=");
      builder.append(this.url);
      builder.append(')');
      return builder.toString();
   }
}
