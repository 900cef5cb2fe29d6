package o;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Binds a list of entries, read through {@code items}, for a host.
 */
public abstract class BaseListBinder {
    protected final BindingHost host;
    protected final Function0<? extends List<? extends ListEntry>> items;

    protected BaseListBinder(BindingHost host, Function0<? extends List<? extends ListEntry>> items) {
        this.host = host;
        this.items = items;
    }

    /** Whether the binder binds; {@link ListBinder} never does. */
    public abstract boolean isEnabled();
}
