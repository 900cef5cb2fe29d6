/*
 * Installs a LayoutInflater.Factory2 on an inflater, and below API 21 also writes the inflater's
 * private mFactory2 field through reflection. The Field lookup runs only once, and its result is
 * kept in the static factoryField and fetched fields. If the field was not found, every later
 * reflective write is skipped.
 */
package o;

import android.os.Build;
import android.view.LayoutInflater;

public final class FactoryInstaller {
   private static java.lang.reflect.Field factoryField;
   private static boolean fetched;

   // sets the inflater's private mFactory2 field through reflection, looked up once
   private static void forceFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
      if (!fetched) {
         try {
            java.lang.reflect.Field f = LayoutInflater.class.getDeclaredField("mFactory2");
            factoryField = f;
            f.setAccessible(true);
         }
         catch (NoSuchFieldException e) {

         }
         // Set even when the lookup failed, so a missing field is never searched for again.
         fetched = true;
      }

      if (factoryField != null) {
         try {
            factoryField.set(inflater, factory);
         } catch (IllegalAccessException ignored) {

         }
      }

   }

   public static void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
      inflater.setFactory2(factory);
      if (Build.VERSION.SDK_INT < 21) {
         // If what the inflater now holds is a Factory2, that object is written to the field;
         // otherwise the given factory is.
         LayoutInflater.Factory currentFactory = inflater.getFactory();
         if (currentFactory instanceof LayoutInflater.Factory2) {
            forceFactory2(inflater, (LayoutInflater.Factory2)currentFactory);
         } else {
            forceFactory2(inflater, factory);
         }
      }

   }
}
