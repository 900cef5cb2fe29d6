/*
 * Singleton PageFactory that turns a PageSource into a Page: an empty source gives Page.empty(),
 * and any other gives a page holding one PageItem that wraps the source.
 */
package app;

import java.util.Collections;
import java.util.List;

public final class DefaultPageFactory implements PageFactory {
    public static final DefaultPageFactory INSTANCE = new DefaultPageFactory();

    private DefaultPageFactory() {
    }

    @Override // app.PageFactory
    public final Page createPage(PageSource source) {
        Page page;
        AnalyticsDatabase_Impl.write(source, "");
        if (source.isEmpty()) {
            Page.Companion companion = Page.Companion;
            page = Page.empty();
        } else {
            Page.Companion companion = Page.Companion;
            // The whole source becomes a single item, so a non-empty source always yields a
            // one-item page.
            List singletonList = Collections.singletonList(new PageItem(source));
            AnalyticsDatabase_Impl.checkValueNotNull(singletonList, "");
            page = Page.Companion.of(singletonList);
        }
        return page;
    }
}
