/*
 * Defines a merge step that receives a node, its collected items, a function giving a node's
 * children and a visitor callback, and returns the resulting items. Passthrough is a single shared
 * instance that checks its arguments and ignores both functions.
 */
package o;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Merger  {
   public abstract Collection<Item> merge (Node node, Collection<? extends Item> items, Function1<? super Node, ? extends Iterable<? extends Item>> childrenOf, Function1<? super Item, Unit> visit);

   // Returns the given items unchanged.
   public static final class Passthrough implements Merger {
      public static final Merger.Passthrough INSTANCE = new Merger.Passthrough();

      private Passthrough() {

      }

      @Override
      public Collection<Item> merge (Node node, Collection<? extends Item> items, Function1<? super Node, ? extends Iterable<? extends Item>> childrenOf, Function1<? super Item, Unit> visit) {
         Checks.checkNotNull(node, "");
         Checks.checkNotNull(items, "");
         Checks.checkNotNull(childrenOf, "");
         Checks.checkNotNull(visit, "");
         // The cast only changes the static type; the caller gets back the same collection object.
         return (Collection<Item>) items;
      }
   }
}
