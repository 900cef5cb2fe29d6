/*
 * Chooses a Collection built from the first iterable to use alongside the second. The second
 * iterable only affects which branch is taken and never becomes the result.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class CollectionUtils {
    public static final <T> Collection<T> combine(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        AnalyticsDatabase_Impl.write(iterable, "");
        AnalyticsDatabase_Impl.write(iterable2, "");
        Collection<T> collection;
        if (iterable instanceof Set) {
            collection = (Collection) iterable;
        } else if (!(iterable instanceof Collection)) {
            // An Iterable that is neither a Set nor a Collection is converted by one of two
            // Rewards helpers, chosen by the shared ChallengeProgressView flag.
            collection = ChallengeProgressView.preferLookupCollection ? (Collection) Rewards.toLookupCollection(iterable) : (Collection) Rewards.toCollection(iterable);
        } else if (!(iterable2 instanceof Collection) || ((Collection) iterable2).size() >= 2) {
            collection = (Collection) iterable;
            if (ChallengeProgressView.preferLookupCollection && collection.size() > 2 && (collection instanceof ArrayList)) {
                collection = (Collection) Rewards.toLookupCollection(iterable);
            }
        } else {
            collection = (Collection) iterable;
        }
        return collection;
    }
}
