/*
 * Turns BoundedCache into a ResourceCache of CachedResource values keyed by Util. Each entry's
 * size is its own getSize, and a null entry falls back to the base size. Evicted values go to an
 * optional listener set through setRemovalListener. trimMemory shrinks or empties the cache
 * according to the level it is given.
 */
package o;

public final class GiftPointsHandler extends BoundedCache implements ResourceCache {

    private ResourceCache.RemovalListener listener;

    public GiftPointsHandler(long initialBalance) {
        super(initialBalance);
    }

    @Override
    public final void setRemovalListener(ResourceCache.RemovalListener listener) {
        this.listener = listener;
    }




    @Override
    public final void trimMemory(int type) {
        // Level 40 and up empties the cache. Levels 20 to 39, or exactly 15, trim to half the max
        // size, so a max of 100 trims to 50. Any other level leaves the cache alone.
        if (type >= 40) {
            this.clear();
        } else if (type >= 20 || type == 15) {
            this.trimToSize(this.getMaxSize() / 2);
        }
    }

    @Override
    public final int getEntrySize(Object element) {
        CachedResource points = (CachedResource) element;
        if (points == null) return super.getEntrySize(null);
        return points.getSize();
    }

    @Override
    public final CachedResource remove(Util util) {
        return (CachedResource) super.removeEntry(util);
    }

    @Override
    public final CachedResource put(Util util, CachedResource points) {
        return (CachedResource) super.putEntry(util, points);
    }

    @Override
    public final void onEntryEvicted(Object key, Object points) {
        Util util = (Util) key;
        CachedResource giftPoints = (CachedResource) points;
        // With no listener set, or a null value, the eviction passes silently.
        if (listener != null && giftPoints != null) {
            listener.onResourceRemoved(giftPoints);
        }
    }
}
