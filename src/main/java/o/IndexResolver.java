/*
 * Converts an index into its mirror position counted from the other end of a list, after checking
 * that the index is in range.
 */
package o;

import java.util.List;

public class IndexResolver extends ListSupport {
    /**
     * Returns the position of the given index counted from the end of the list.
     */
    public final static int reverseIndexOf(List list, int i) {
        AnalyticsDatabase_Impl.write(list, "");
        int size = list.size() - 1;
        IndexProgression category = new IndexRange(0, size);
        boolean z = false;
        // The range is [0, size - 1], so an empty list rejects every index.
        if (category.read <= i && i <= category.write) {
            z = true;
        }
        if (z) {
            AnalyticsDatabase_Impl.write(list, "");
            // For a list of 5 and i = 1, this gives 5 - 1 - 1 = 3.
            return (list.size() - 1 - i);
        }
        StringBuilder append = new StringBuilder().append("Element index ").append(i).append(" must be in range [");
        AnalyticsDatabase_Impl.write(list, "");
        throw new IndexOutOfBoundsException(
            append.append(new IndexRange(0, list.size() - 1)).append("].").toString()
        );
    }
}
