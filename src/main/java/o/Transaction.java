/*
 * Takes a map of groups, each mapping Long ids to String values. It builds per-group lists of
 * value-to-id pairs, sorted by EntryOrder, plus a combined list under the null key. Value queries
 * are answered by group and id from the input map.
 */
package o;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class Transaction {
   private final Map lookup;
   private final Map entries;

   // The null key collects the sorted entries of every group.
   Transaction(Map groups) {
      this.entries = groups;
      HashMap byGroup = new HashMap();
      ArrayList all = new ArrayList();
      Iterator groupIterator = groups.entrySet().iterator();

      while(groupIterator.hasNext()) {
         Map.Entry group = (Map.Entry)groupIterator.next();
         HashMap byValue = new HashMap();
         Iterator entryIterator = ((Map)group.getValue()).entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            // Pairs are keyed by their value, so two ids with the same value in one group collapse
            // to one pair, whichever the HashMap iterates last.
            AbstractMap.SimpleImmutableEntry pair = new AbstractMap.SimpleImmutableEntry((String)entry.getValue(), (Long)entry.getKey());
            byValue.put((String)entry.getValue(), pair);
         }

         ArrayList sorted = new ArrayList(byValue.values());
         Comparator order = EntryOrder.DEFAULT;
         Collections.sort(sorted, order);
         byGroup.put((GroupKey)group.getKey(), sorted);
         all.addAll(sorted);
         // The same list is stored on every pass and sorted after the loop; with no groups, no
         // null key is added.
         byGroup.put((GroupKey)null, all);
      }

      Comparator allOrder = EntryOrder.DEFAULT;
      Collections.sort(all, allOrder);
      this.lookup = byGroup;
   }

   final String valueFor(long id, GroupKey group) {
      Long key = Long.valueOf(id);
      // Reads the original input map, not the sorted lists; an unknown group or id returns null.
      Map groupEntries = (Map)this.entries.get(group);
      if (groupEntries != null) {
         return (String)groupEntries.get(key);
      } else {
         return null;
      }
   }
}
