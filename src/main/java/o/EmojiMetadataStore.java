/*
 * Builds a lookup structure for emoji metadata from a font's byte buffer: create parses the buffer
 * with MetadataReader and passes the result to the constructor. The constructor visits every
 * metadata entry in order. It writes each entry's id as UTF-16 chars into emojiChars, and it
 * inserts the entry into a codepoint trie rooted at rootNode. A lookup can then follow a codepoint
 * sequence one child at a time and find the entry stored on the final node.
 */
package o;

import android.graphics.Typeface;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class EmojiMetadataStore {
    final Typeface typeface;
    final Node rootNode;
    final MetadataTable metadataList;
    final char[] emojiChars;

    private EmojiMetadataStore(Typeface typeface, MetadataTable metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        this.rootNode = new Node(1024);
        // Each entry gets two chars, because an id above 0xFFFF needs a surrogate pair; entry i
        // writes from slot i<<1, so entry 3 starts at slot 6.
        this.emojiChars = new char[(this.metadataList.entryCount() << 1)];
        int count = this.metadataList.entryCount();
        for (int i = 0; i < count; i++) {
            EmojiEntry entry = new EmojiEntry(this, i);
            Character.toChars(entry.getMetadataItem().getId(), this.emojiChars, i << 1);
            boolean valid = true;
            // An entry with no codepoints has nothing to key it in the trie, so it stops
            // construction with IllegalArgumentException.
            if (entry.getMetadataItem().getCodepointCount() <= 0) {
                valid = false;
            }
            if (valid) {
                // The end index is inclusive, so an entry with 2 codepoints is inserted with start
                // 0 and end 1.
                this.rootNode.put(entry, 0, entry.getMetadataItem().getCodepointCount() - 1);
            } else {
                throw new IllegalArgumentException("invalid metadata codepoint length");
            }
        }
    }

    public static EmojiMetadataStore create(Typeface typeface, ByteBuffer byteBuffer) throws IOException {
        try {
            // Tracing.end runs in the finally block, so the trace section is closed even when
            // parsing throws.
            Tracing.begin("EmojiCompat.MetadataRepo.create");
            return new EmojiMetadataStore(typeface, MetadataReader.parse(byteBuffer));
        } finally {
            Tracing.end();
        }
    }

    /**
     * Each node maps one codepoint to a child node, and leaf holds the entry whose full sequence
     * ends at that node.
     */
    static final class Node {
        final SparseArray<Node> children;
        EmojiEntry leaf;

        /**
         * Child nodes start with capacity 1; only the root is sized at 1024.
         */
        private Node() {
            this(1);
        }

        Node(int capacity) {
            this.children = new SparseArray<>(capacity);
        }

        /**
         * Loops instead of recursing. For the codepoints [A, B] with start 0 and end 1, it gets or
         * creates child A and moves into it, then gets or creates child B, where start equals end,
         * so it sets B.leaf. Sequences share prefix nodes, and a later entry with the same
         * sequence replaces the earlier leaf.
         */
        final void put(EmojiEntry entry, int start, int end) {
            Node node = this;
            while (true) {
                SparseArray<Node> sparseArray = node.children;
                Node child = null;
                int codepoint = entry.getMetadataItem().getCodepoint(start);
                if (sparseArray != null) {
                    child = sparseArray.get(codepoint);
                }
                if (child == null) {
                    child = new Node();
                    node.children.put(entry.getMetadataItem().getCodepoint(start), child);
                }
                if (end > start) {
                    node = child;
                    start++;
                } else {
                    child.leaf = entry;
                    return;
                }
            }
        }
    }
}
