/*
 * Binds a ComponentListener to a BaseComponent, passing the data to the base constructor and
 * keeping the listener in a final field.
 */
package app;

public final class ListenerComponent extends BaseComponent implements Component {
    private final ComponentListener listener;

    public ListenerComponent(ComponentData componentData, ComponentListener componentListener) {
        super(componentData);
        // The data is null-checked only after super has already received it.
        NullChecks.checkNotNull(componentData, "");
        NullChecks.checkNotNull(componentListener, "");
        this.listener = componentListener;
    }
}
