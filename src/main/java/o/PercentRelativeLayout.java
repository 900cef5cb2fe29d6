/*
 * Keeps a doubly linked chain of nodes for a list of elements. The chain ends at a fixed tail node
 * taken from an inner layer, and head marks its first node. A cached diff callback compares old
 * and new element vectors while moving a cursor node toward head. Removals unlink the node before
 * the cursor, insertions create a node in front of it, and updates keep, update or swap that node.
 * Each visited node's own flags are ORed into a running value, which is then passed to the node.
 */
package o;

public final class PercentRelativeLayout {
    /**
     * One callback is reused for every diff, so a second diff started during another would
     * overwrite its cursor and vectors.
     */
    private IconCompatParcelizer cachedDiffCallback;
    ChangeListener listener;
    public Layer outerLayer;
    public final ChainTypes.IconCompatParcelizer tail;
    public ChainTypes.IconCompatParcelizer head;
    final LayoutNode write;
    ItemVector<ChainTypes.CustomActionResultReceiver> elements;
    ItemVector<ChainTypes.CustomActionResultReceiver> read;
    public final InnerLayer innerLayer;

    public PercentRelativeLayout(LayoutNode layoutNode) {
        AnalyticsDatabase_Impl.write(layoutNode, "");
        this.write = layoutNode;
        this.innerLayer = new InnerLayer(layoutNode);
        this.outerLayer = (Layer) this.innerLayer;
        this.tail = this.innerLayer.node;
        // Head equal to tail means an empty chain, and toString then prints [].
        this.head = this.tail;
    }

    /**
     * Allocates the callback only on first use. Later calls reset the cached one to the given
     * node, its child flags and the before and after vectors.
     */
    final IconCompatParcelizer diffCallback(ChainTypes.IconCompatParcelizer node, ItemVector<ChainTypes.CustomActionResultReceiver> before, ItemVector<ChainTypes.CustomActionResultReceiver> after) {
        IconCompatParcelizer callback = this.cachedDiffCallback;
        if (callback == null) {
            callback = new IconCompatParcelizer(node, node.childFlags(), before, after);
            this.cachedDiffCallback = callback;
        } else {
            AnalyticsDatabase_Impl.write(node, "");
            callback.node = node;
            callback.flags = node.childFlags();
            AnalyticsDatabase_Impl.write(before, "");
            callback.write = before;
            AnalyticsDatabase_Impl.write(after, "");
            callback.after = after;
        }
        return callback;
    }

    /** Puts the new node in place of the old one in the chain. */
    private static ChainTypes.IconCompatParcelizer read(ChainTypes.IconCompatParcelizer oldNode, ChainTypes.IconCompatParcelizer newNode) {
        // The new node takes the old node's place between its previous and next neighbours. The
        // old node's own links are cleared so it no longer points into the chain.
        ChainTypes.IconCompatParcelizer previous = oldNode.previous();
        if (previous != null) {
            newNode.setPrevious(previous);
            previous.read(newNode);
            oldNode.setPrevious(null);
        }
        ChainTypes.IconCompatParcelizer next = oldNode.next();
        if (next != null) {
            newNode.read(next);
            next.setPrevious(newNode);
            oldNode.read((ChainTypes.IconCompatParcelizer) null);
        }
        newNode.read(oldNode.read());
        return newNode;
    }

    /** Creates a node for the element and links it in front of the given node. */
    static ChainTypes.IconCompatParcelizer insertBefore(ChainTypes.CustomActionResultReceiver element, ChainTypes.IconCompatParcelizer node) {
        ChainTypes.IconCompatParcelizer created;
        // A PercentFrameLayout element builds its own node and gets that node's own flags from
        // NodeFlags.compute; any other element is wrapped in an ElementNode.
        if (element instanceof PercentFrameLayout) {
            created = ((PercentFrameLayout) element).write();
            created.setOwnFlags(NodeFlags.compute(created));
        } else {
            created = (ChainTypes.IconCompatParcelizer) new ElementNode(element);
        }
        ChainTypes.IconCompatParcelizer previous = node.previous();
        if (previous != null) {
            previous.read(created);
            created.setPrevious(previous);
        }
        node.setPrevious(created);
        created.read(node);
        return created;
    }

    static ChainTypes.IconCompatParcelizer write(ChainTypes.CustomActionResultReceiver oldElement, ChainTypes.CustomActionResultReceiver newElement, ChainTypes.IconCompatParcelizer node) {
        ChainTypes.IconCompatParcelizer result;
        // When both elements are PercentFrameLayout, ProfileInstallerInitializer.write decides.
        // Getting the same node back means it was updated in place; getting another node means the
        // old one is deactivated and swapped out of the chain.
        if ((oldElement instanceof PercentFrameLayout) && (newElement instanceof PercentFrameLayout)) {
            ChainTypes.IconCompatParcelizer updated = ProfileInstallerInitializer.write((PercentFrameLayout) newElement, node);
            if (updated == node) {
                result = updated;
            } else {
                node.deactivate();
                result = read(node, updated);
            }
        } else if (node instanceof ElementNode) {
            ((ElementNode) node).update(newElement);
            result = node;
        } else {
            // Any other element and node combination ends here with an IllegalStateException.
            throw new IllegalStateException("Check failed.".toString());
        }
        return result;
    }

    public final String toString() {
        ChainTypes.IconCompatParcelizer next;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Prints nodes from head up to, but not including, tail; for nodes A and B before the tail
        // the result is [A,B].
        ChainTypes.IconCompatParcelizer node = this.head;
        if (node != this.tail) {
            while (node != null && node != this.tail) {
                sb.append(String.valueOf(node));
                if (node.next() == this.tail) {
                    sb.append("]");
                    break;
                }
                sb.append(",");
                next = node.next();
                node = next;
            }
        } else {
            sb.append("]");
        }
        String text = sb.toString();
        AnalyticsDatabase_Impl.checkNotNullValue(text, "");
        return text;
    }

    public interface ChangeListener {

    }

    /**
     * Diff callback. Here write holds the old elements, after holds the new ones, node is the
     * cursor moving toward head, and flags is the running OR of node flags.
     */
    final class IconCompatParcelizer implements IntEventListener {
        ItemVector<ChainTypes.CustomActionResultReceiver> after;
        int flags;
        ChainTypes.IconCompatParcelizer node;
        ItemVector<ChainTypes.CustomActionResultReceiver> write;

        public IconCompatParcelizer(ChainTypes.IconCompatParcelizer node, int i, ItemVector<ChainTypes.CustomActionResultReceiver> before, ItemVector<ChainTypes.CustomActionResultReceiver> after) {
            AnalyticsDatabase_Impl.write(node, "");
            AnalyticsDatabase_Impl.write(before, "");
            AnalyticsDatabase_Impl.write(after, "");
            this.node = node;
            this.flags = i;
            this.write = before;
            this.after = after;
        }

        @Override
        public final void read(int i) {
            // Removes old element i: the node just before the cursor is deactivated if active and
            // unlinked. The cursor then returns to that node's former next, which must exist.
            this.node = this.node.previous();
            AnalyticsDatabase_Impl.checkNotNull(this.node);
            if (PercentRelativeLayout.this.listener != null) {
                ChainTypes.CustomActionResultReceiver element = (ChainTypes.CustomActionResultReceiver) this.write.read[i];
            }
            ChainTypes.IconCompatParcelizer removed = this.node;
            if (removed.isActive()) {
                removed.deactivate();
            }
            ChainTypes.IconCompatParcelizer next = removed.next();
            ChainTypes.IconCompatParcelizer previous = removed.previous();
            if (next != null) {
                next.setPrevious(previous);
                removed.read((ChainTypes.IconCompatParcelizer) null);
            }
            if (previous != null) {
                previous.read(next);
                removed.setPrevious(null);
            }
            AnalyticsDatabase_Impl.checkNotNull(next);
            this.node = next;
        }

        @Override
        public final boolean areSame(int i, int i2) {
            // Old element i and new element i2 count as the same when
            // ProfileInstallerInitializer.write returns nonzero.
            return ProfileInstallerInitializer.write((ChainTypes.CustomActionResultReceiver) this.write.read[i], (ChainTypes.CustomActionResultReceiver) this.after.read[i2]) != 0;
        }

        @Override
        public final void insert(int i) {
            ChainTypes.IconCompatParcelizer current = this.node;
            // The node for new element i is linked in front of the cursor and becomes the cursor,
            // so later inserts land before it.
            this.node = PercentRelativeLayout.insertBefore((ChainTypes.CustomActionResultReceiver) this.after.read[i], current);
            if (PercentRelativeLayout.this.listener != null) {
                ChainTypes.CustomActionResultReceiver element = (ChainTypes.CustomActionResultReceiver) this.after.read[i];
            }
            // Running flags 0b01 and a node with own flags 0b10 give 0b11, which is passed to the
            // node and kept for nodes further toward head.
            this.flags |= this.node.ownFlags();
            this.node.read(this.flags);
        }

        @Override
        public final void update(int i, int i2) {
            // Steps back to the node of old element i. Equal elements leave that node untouched;
            // otherwise write updates it or swaps in a replacement that becomes the cursor.
            this.node = this.node.previous();
            AnalyticsDatabase_Impl.checkNotNull(this.node);
            ChainTypes.CustomActionResultReceiver oldElement = (ChainTypes.CustomActionResultReceiver) this.write.read[i];
            ChainTypes.CustomActionResultReceiver newElement = (ChainTypes.CustomActionResultReceiver) this.after.read[i2];
            if (!AnalyticsDatabase_Impl.areEqual(oldElement, newElement)) {
                this.node = PercentRelativeLayout.write(oldElement, newElement, this.node);
                ChangeListener listener = PercentRelativeLayout.this.listener;
            } else {
                ChangeListener listener = PercentRelativeLayout.this.listener;
            }
            this.flags = this.node.ownFlags() | this.flags;
            this.node.read(this.flags);
        }
    }
}
