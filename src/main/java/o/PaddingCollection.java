/*
 * Keeps its own copy of a TextPadding list and looks up entries by class. get returns the first
 * entry whose runtime class is exactly the given type, or null. contains also accepts subclasses.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaddingCollection {
   private final List<TextPadding> paddings;

   public PaddingCollection(List<TextPadding> paddings) {
      // The copy means later changes to the caller's list are not seen here.
      this.paddings = new ArrayList<>(paddings);
   }

   public final <T extends TextPadding> T get(Class<T> type) {
      Iterator<TextPadding> iterator = this.paddings.iterator();

      TextPadding padding;
      // An exact class match only: if the only entry is a subclass of the type, get returns null
      // but contains returns true.
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         padding = iterator.next();
      } while(padding.getClass() != type);

      return (T)padding;
   }

   public final boolean contains(Class<? extends TextPadding> type) {
      Iterator<TextPadding> iterator = this.paddings.iterator();

      do {
         if (!iterator.hasNext()) {
            return false;
         }
      } while(!type.isAssignableFrom(iterator.next().getClass()));

      return true;
   }
}
