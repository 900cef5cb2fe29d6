/*
 * ActionItem resolver for an ItemSource: it ignores the given result and returns the item from the
 * source it was built with.
 */
package o;

import o.AnalyticsDatabase_Impl;

public final class UserCanceledException extends GeneratedAppGlideModule<ItemSource> {
    @Override
    public final ActionItem resolve(ActiveResult result) {
        AnalyticsDatabase_Impl.write(result, "");
        // The result is only passed to write; the answer comes from the source.
        return getSource().getItem();
    }

    public UserCanceledException(ItemSource source) {
        super(source);
        // The source is passed to write only after super has received it.
        AnalyticsDatabase_Impl.write(source, "");
    }
}
