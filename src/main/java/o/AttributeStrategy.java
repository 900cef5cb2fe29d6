/*
 * Stores bitmaps in a LinkedGroupMap grouped by width, height and config, so a request can be
 * served by any stored bitmap with exactly those three attributes. put and get both borrow a Key
 * from the KeyPool, which creates one only when its queue is empty. Each then fills in the key's
 * three fields and passes the key to the map. removeLast evicts through the map, and the format
 * methods and toString render keys as "[WxH], config".
 */
package o;

import android.graphics.Bitmap;

final class AttributeStrategy implements access$getOPTED_TO_BURN_POINTS$cp {
    private final KeyPool keyPool = new KeyPool();
    private final LinkedGroupMap<Key, Bitmap> groups = new LinkedGroupMap<>();

    @Override
    public final void put(Bitmap bitmap) {
        ObjectPool keypool = this.keyPool;
        int i = bitmap.getWidth();
        int i2 = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // Reusing a queued key avoids an allocation per put; all of the key's old fields are
        // overwritten below.
        Key key = (Key) keypool.queue.poll();
        if (key == null) {
            key = (Key) keypool.create();
        }
        key.width = i;
        key.height = i2;
        key.config = config;
        this.groups.put(key, bitmap);
    }

    @Override
    public final Bitmap get(int i, int i2, Bitmap.Config config) {
        ObjectPool keypool = this.keyPool;
        // A fresh or recycled lookup key still finds stored bitmaps because Key equality compares
        // only width, height and config.
        Key key = (Key) keypool.queue.poll();
        if (key == null) {
            key = (Key) keypool.create();
        }
        key.width = i;
        key.height = i2;
        key.config = config;
        return this.groups.get(key);
    }

    @Override
    public final Bitmap removeLast() {
        return this.groups.removeLast();
    }

    @Override
    public final String format(int i, int i2, Bitmap.Config config) {
        return describe(i, i2, config);
    }

    @Override
    public final String format(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        return Address.bitmapByteSize(bitmap);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AttributeStrategy:\n  ");
        sb.append(this.groups);
        return sb.toString();
    }

    /**
     * E.g. 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; a null config appears as null.
     */
    static String describe(int i, int i2, Bitmap.Config config) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(i);
        sb.append("x");
        sb.append(i2);
        sb.append("], ");
        sb.append(config);
        return sb.toString();
    }

    static final class KeyPool extends ObjectPool {
        KeyPool() {
        }

        @Override
        protected final Poolable create() {
            return new Key(this);
        }
    }

    /**
     * Mutable key reused through the pool; since hashCode reads its fields, changing a key while
     * the map holds it would break lookups.
     */
    static final class Key implements Poolable {
        Bitmap.Config config;
        int height;
        private final KeyPool pool;
        int width;

        public Key(KeyPool keyPool) {
            this.pool = keyPool;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            // Configs compare by identity, which suffices for enum constants, and two null configs
            // are equal.
            return this.width == key.width && this.height == key.height && this.config == key.config;
        }

        @Override
        public final int hashCode() {
            // E.g. width 2, height 3 and a null config give (2*31+3)*31 = 2015.
            int i = ((this.width * 31) + this.height) * 31;
            Bitmap.Config config2 = this.config;
            return i + (config2 != null ? config2.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return AttributeStrategy.describe(this.width, this.height, this.config);
        }

        // Returns this key to its pool while the pool holds fewer than 20 keys.
        @Override
        public final void release() {
            ObjectPool keypool = this.pool;
            if (keypool.queue.size() < 20) {
                keypool.queue.offer(this);
            }
        }
    }
}
