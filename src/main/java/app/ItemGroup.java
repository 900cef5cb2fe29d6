/*
 * Keeps a list of items and copies it up a chain of enclosing groups, so an ancestor group's
 * vector also holds the items of nested groups. Each group registers itself with its owner's
 * registry when it is built and provides itself under the group key. When the locals change,
 * onLocalsUpdated reads the enclosing group from the scope. It removes this group's items from the
 * old chain, appends them to every group in the new chain and then records the new parent in prev.
 * firstInLayoutOrder scans the items and keeps the one whose layout node comes earliest among
 * siblings.
 */
package app;

import java.util.List;

public final class ItemGroup implements LocalConsumer, LocalProvider {
   /**
    * Enclosing group found at the last update, or null; other groups follow this field to walk up
    * the chain.
    */
   ItemGroup prev;
   private final GroupOwner owner;
   final ItemVector<GroupItem> items;

   public ItemGroup(GroupOwner owner) {
      Checks.checkParameter(owner, "");
      this.owner = owner;
      // Starts with room for 16 items.
      this.items = new ItemVector<>(new GroupItem[16]);
      owner.registry.register(this);
   }

   // Moves this group's items from the old chain of parent groups to the new one.
   @Override
   public final void onLocalsUpdated(LocalScope scope) {
      Checks.checkParameter(scope, "");
      ItemGroup parent = (ItemGroup)scope.get((LocalKey)ItemGroupKeys.groupKey());
      // When the enclosing group is unchanged, nothing moves, so repeated updates do not add
      // duplicate copies.
      if (!Checks.areEqual(parent, this.prev)) {
         ItemGroup ancestor = this.prev;
         // Removal starts at the old parent and climbs through every ancestor, undoing the copies
         // made by the previous update.
         if (ancestor != null) {
            ItemVector<GroupItem> ownItems = this.items;
            Checks.checkParameter(ownItems, "");
            ancestor.items.removeAll(ownItems);

            for(ancestor = ancestor.prev; ancestor != null; ancestor = ancestor.prev) {
               ownItems = this.items;
               Checks.checkParameter(ownItems, "");
               ancestor.items.removeAll(ownItems);
            }
         }

         if (parent != null) {
            ItemVector<GroupItem> ownItems = this.items;
            ItemGroup target = parent;

            do {
               Checks.checkParameter(ownItems, "");
               ItemVector targetItems = target.items;
               // Items are appended after the target's current contents, at index size.
               targetItems.addAll(targetItems.size, ownItems);
               target = target.prev;
            } while(target != null);
         }

         // Updated last, so the next change knows which chain to remove the items from.
         this.prev = parent;
      }

   }

   @Override
   public final ProvidableKey<ItemGroup> getKey() {
      return ItemGroupKeys.groupKey();
   }

   // Returns the item whose layout node comes first among the children of the nearest common parent.
   public final GroupItem firstInLayoutOrder() {
      ItemVector<GroupItem> items = this.items;
      GroupItem first = (GroupItem)null;
      int size = items.size;
      // An empty group returns null.
      if (size > 0) {
         int index = 0;
         Object[] content = items.content;
         Checks.checkNotNull(content);

         do {
            GroupItem item = (GroupItem)content[index];
            // The first item is always taken as the candidate; each later item is compared against
            // it.
            if (first != null) {
               ItemAnchor anchor = first.coordinator;
               if (anchor != null) {
                  LayoutNode node = anchor.layoutNode;
                  if (node != null) {
                     ItemAnchor otherAnchor = item.coordinator;
                     // A continue inside this do-while jumps to the loop test, so an item without
                     // an anchor or layout node is skipped and the current candidate stays.
                     if (otherAnchor == null) {
                        continue;
                     }

                     LayoutNode other = otherAnchor.layoutNode;
                     if (other == null) {
                        continue;
                     }

                     // Both nodes are first brought to the same depth; for example, node at depth
                     // 5 and other at depth 3 means node climbs two levels.
                     while(node.depth > other.depth) {
                        node = node.getParent();
                        Checks.checkNotNull(node);
                     }

                     while(other.depth > node.depth) {
                        other = other.getParent();
                        Checks.checkNotNull(other);
                     }

                     // Both climb in step until they are siblings under the same parent.
                     while(!Checks.areEqual(node.getParent(), other.getParent())) {
                        node = node.getParent();
                        Checks.checkNotNull(node);
                        other = other.getParent();
                        Checks.checkNotNull(other);
                     }

                     LayoutNode commonParent = node.getParent();
                     Checks.checkNotNull(commonParent);
                     ItemVector children = commonParent.getChildren();
                     List list = children.listView;
                     // The list view is created on first use and cached on the children vector.
                     if (list == null) {
                        list = (List)new ItemVector.AsList(children);
                        children.listView = list;
                     }

                     // The candidate stays only if its ancestor comes strictly before the item's
                     // ancestor; an equal index, as when one node contains the other, lets the
                     // later item replace it.
                     if (list.indexOf(node) < list.indexOf(other)) {
                        continue;
                     }
                  }
               }
            }

            first = item;
         } while(++index < size);
      }

      return first;
   }

   @Override
   public final Object getValue() {
      // The value provided under the key is the group itself.
      return this;
   }
}
