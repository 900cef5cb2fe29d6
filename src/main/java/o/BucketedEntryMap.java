/*
 * Creates a BaseEntryMap over an EntrySource and hands the superclass eight newly built buckets.
 */
package o;

import java.util.Map;

public final class BucketedEntryMap<K, V> extends BaseEntryMap<K, V, Map.Entry<? extends K, ? extends V>>
{
    public BucketedEntryMap(final EntrySource<K, V> entrySource) {
        super(entrySource, createBuckets(entrySource));
    }
    
    // Checks the source and builds the eight initial buckets before the super call.
    private static <K, V> ContentLoadingProgressBar[] createBuckets(final EntrySource<K, V> entrySource) {
        AnalyticsDatabase_Impl.write(entrySource, "");
        final ContentLoadingProgressBar[] array = new ContentLoadingProgressBar[8];
        for (int i = 0; i < 8; ++i) {
            // Each slot gets its own new instance, so no two buckets share state.
            array[i] = (ContentLoadingProgressBar) new NestedScrollView<>();
        }
        return array;
    }
}
