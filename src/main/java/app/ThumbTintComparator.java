/*
 * Orders EntryList entries in ascending order of the rank that RankProvider.rankOf gives their
 * keys.
 */
package app;

import java.util.Comparator;

public final class ThumbTintComparator implements Comparator {
    public final RankProvider provider;

    public ThumbTintComparator(RankProvider provider) {
        this.provider = provider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments that are not entries throw ClassCastException. Ranks 2 and 5 give -3, which
        // puts obj first.
        return RankProvider.rankOf(((EntryList.Entry) obj).getKey()) - RankProvider.rankOf(((EntryList.Entry) obj2).getKey());
    }
}
