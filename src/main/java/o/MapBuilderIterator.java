/*
 * Walks the hash trie of a HashMapBuilder and lets the caller remove the last returned entry, or
 * replace a value, without breaking the iteration. The inherited path holds one step per depth,
 * each with a node buffer, a limit and an index. After each change made here, the path is rebuilt
 * by descending from the root to the key the iterator stands on. A mod count snapshot turns
 * changes made from outside into ConcurrentModificationException.
 */
package o;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public class MapBuilderIterator<K, V, T> extends MapPathIterator<K, V, T> implements Iterator<T>, MutableIteratorMarker {
   private boolean canRemove;
   private K lastKey;
   private final HashMapBuilder<K, V> map;
   private int expectedModCount;

   public MapBuilderIterator(HashMapBuilder<K, V> builder, ContentLoadingProgressBar<K, V, T>[] path) {
      super(builder.root, path);
      AnalyticsDatabase_Impl.write(builder, "");
      AnalyticsDatabase_Impl.write(path, "");
      this.map = builder;
      // This snapshot is compared on every next and refreshed after this iterator's own changes.
      this.expectedModCount = this.map.modCount;
   }

   // Walks the trie from the given node down to the key and points the iteration path at it again.
   private final void insertEntry(int keyHash, HashTrieNode<?, ?> startNode, K key, int startDepth) {
      // Both callers pass the current key, which is still in the map, so the descent ends at that
      // key.
      HashTrieNode node = startNode;
      int depth = startDepth;

      while(true) {
         boolean hasEntry;
         // From depth 7 on (35 > 30) no hash bits remain, so the node at that depth holds
         // colliding keys.
         if (depth * 5 > 30) {
            // collision node: entries are scanned one by one
            ContentLoadingProgressBar step = this.path()[depth];
            Object[] buffer = node.buffer;
            int length = node.buffer.length;
            step.write = buffer;
            step.IconCompatParcelizer_3 = length;
            step.RemoteActionCompatParcelizer = 0;

            // Moves two slots per miss, because the buffer stores keys and values in pairs.
            while(!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.path()[depth].write[this.path()[depth].RemoteActionCompatParcelizer], key)) {
               step = this.path()[depth];
               int next = ++step.RemoteActionCompatParcelizer;
               this.path()[depth].RemoteActionCompatParcelizer = next + 1;
            }

            this.setPathLastIndex(depth);
            return;
         }

         // Example: hash 101 at depth 1 gives 101 >> 5 = 3 and 3 & 31 = 3, so bit 1 << 3 is
         // tested.
         int index = keyHash >> depth * 5 & 31;
         int bit = 1 << index;
         if ((node.dataMap & bit) != 0) {
            hasEntry = true;
         } else {
            hasEntry = false;
         }

         if (hasEntry) {
            // Entries fill the front of the buffer in pairs. With dataMap 0b1011 and index 3, two
            // lower bits are set, which gives slot 4.
            index = Integer.bitCount(node.dataMap & bit - 1) * 2;
            ContentLoadingProgressBar entryStep = this.path()[depth];
            Object[] entryBuffer = node.buffer;
            int entryCount = Integer.bitCount(node.dataMap);
            entryStep.write = entryBuffer;
            entryStep.IconCompatParcelizer_3 = entryCount * 2;
            entryStep.RemoteActionCompatParcelizer = index;
            this.setPathLastIndex(depth);
            return;
         }

         // Child nodes are stored from the end of the buffer backwards, so a child with no lower
         // nodeMap bits sits in the last slot.
         index = node.buffer.length - 1 - Integer.bitCount(node.nodeMap & bit - 1);
         Object child = node.buffer[index];
         AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(child);
         HashTrieNode childNode = (HashTrieNode)child;
         ContentLoadingProgressBar nodeStep = this.path()[depth];
         Object[] nodeBuffer = node.buffer;
         int dataSize = Integer.bitCount(node.dataMap) * 2;
         nodeStep.write = nodeBuffer;
         nodeStep.IconCompatParcelizer_3 = dataSize;
         nodeStep.RemoteActionCompatParcelizer = index;
         ++depth;
         node = childNode;
      }
   }

   @Override
   public T next() {
      if (this.map.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         // Read before super.next advances, so lastKey names the entry being returned, which
         // remove later deletes.
         this.lastKey = this.currentKey();
         this.canRemove = true;
         return super.next();
      }
   }

   @Override
   public void remove() {
      // Allows one remove per next. A second remove, or a remove before any next, throws.
      if (!this.canRemove) {
         throw new IllegalStateException();
      } else {
         // The path still holds buffers from before the removal, so it is rebuilt from the root to
         // the next key. A null key uses hash 0.
         if (this.hasNext()) {
            K currentKey = this.currentKey();
            Map builderMap = (Map)this.map;
            K removedKey = this.lastKey;
            AppHelper.RemoteActionCompatParcelizer(builderMap).remove(removedKey);
            int hash;
            if (currentKey != null) {
               hash = currentKey.hashCode();
            } else {
               hash = 0;
            }

            this.insertEntry(hash, this.map.root, currentKey, 0);
         } else {
            Map builderMap = (Map)this.map;
            K removedKey = this.lastKey;
            AppHelper.RemoteActionCompatParcelizer(builderMap).remove(removedKey);
         }

         this.lastKey = null;
         this.canRemove = false;
         // The change came from this iterator, so the snapshot follows it and the next call to
         // next keeps working.
         this.expectedModCount = this.map.modCount;
      }
   }

   public final void replaceValue(K key, V value) {
      // An absent key changes nothing, not even the mod count snapshot.
      if (this.map.containsKey(key)) {
         if (this.hasNext()) {
            K currentKey = this.currentKey();
            ((Map)this.map).put(key, value);
            int hash;
            if (currentKey != null) {
               hash = currentKey.hashCode();
            } else {
               hash = 0;
            }

            // The put happens first, then the path is walked again to the current key so iteration
            // resumes there.
            this.insertEntry(hash, this.map.root, currentKey, 0);
         } else {
            ((Map)this.map).put(key, value);
         }

         this.expectedModCount = this.map.modCount;
      }

   }
}
