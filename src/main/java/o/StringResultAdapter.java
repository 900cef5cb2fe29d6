/*
 * Holds a String value whose type is the module's built-in String class, looked up again on each
 * read. toString wraps the stored value in double quotes, so hello prints as "hello".
 */
package o;

public final class StringResultAdapter extends GeneratedAppGlideModule<String> {
   public StringResultAdapter(String value) {
      super(value);
      AnalyticsDatabase_Impl.write(value, "");
   }

   @Override
   public final TypeValue read(ModuleScope module) {
      AnalyticsDatabase_Impl.write(module, "");
      SimpleTypeValue type = module.getBuiltIns().findClassByName("String").fetchDetails();
      if (type == null) {
         ModuleHolder.reportNull(65);
      }

      AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(type, "");
      return (TypeValue)type;
   }

   @Override
   public final String toString() {
      return '"' + this.IconCompatParcelizer() + '"';
   }
}
