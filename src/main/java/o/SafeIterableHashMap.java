/*
 * Keeps a HashMap index beside SafeIterableMap so get looks an entry up by key directly.
 * putIfAbsent and remove update the index and the inherited entries together.
 */
package o;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.HashMap;

public final class SafeIterableHashMap<K, V> extends SafeIterableMap<K, V> {
   public HashMap<K, Entry<K, V>> entryMap = new HashMap<>();

   @Override
   public final Entry<K, V> get(K key) {
      return this.entryMap.get(key);
   }

   @Override
   public final V putIfAbsent(K key, V value) {
      Entry entry = this.entryMap.get(key);
      if (entry != null) {
         return (V)entry.mValue;
      } else {
         // The inherited put returns the new Entry, which the index then stores under the same
         // key.
         this.entryMap.put(key, this.put(key, value));
         return null;
      }
   }

   @Override
   public final V remove(K key) {
      // Removes from the inherited entries first, then from the index, and returns the removed
      // value.
      V removed = super.remove(key);
      this.entryMap.remove(key);
      return removed;
   }
}
