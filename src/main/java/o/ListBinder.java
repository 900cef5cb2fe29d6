/*
 * Binds a list of entries supplied lazily by a Function0 through BaseListBinder, and always
 * reports itself as not enabled.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListBinder extends BaseListBinder {
    public ListBinder(BindingHost startIndent, Function0<? extends List<? extends ListEntry>> items) {
        super(startIndent, items);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
