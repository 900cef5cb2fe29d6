/*
 * Pages items out of a source and reports whether more pages remain.
 */
package o;

import java.io.IOException;

public interface ItemLoader<T, Z> {
    LoadResult<Z> loadPage(T source, int page, int pageSize, LoadOptions options) throws IOException;

    boolean hasMore(T source, LoadOptions options) throws IOException;
}
