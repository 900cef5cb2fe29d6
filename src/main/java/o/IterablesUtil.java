/*
 * Static helpers over iterables; each argument is first handed to AnalyticsDatabase_Impl.write.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class IterablesUtil extends CircularProgressView
{
    public static final <T> Integer sizeOrNull(final Iterable<? extends T> iterable) {
        AnalyticsDatabase_Impl.write((Object)iterable, "");
        Integer value;
        // Only a Collection reports its size without being walked. For example, a List of 3 gives
        // 3, while any other iterable gives null.
        if (iterable instanceof Collection) {
            value = ((Collection)iterable).size();
        }
        else {
            value = null;
        }
        return value;
    }
    
    public static final <T> List<T> flatten(final Iterable<? extends Iterable<? extends T>> iterable) {
        AnalyticsDatabase_Impl.write(iterable, "");
        // Each inner iterable is passed in order to Rewards.RemoteActionCompatParcelizer with one
        // new list. An empty outer iterable gives an empty list.
        final ArrayList<T> list = new ArrayList<T>();
        final Iterator<? extends Iterable<? extends T>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Rewards.RemoteActionCompatParcelizer((Collection<? super T>)list, (Iterable<? extends T>)iterator.next());
        }
        return (List<T>)list;
    }
}
