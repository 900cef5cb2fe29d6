/*
 * A listener that also supplies a ComponentDescriptor through getDescriptor.
 */
package app;

public interface ComponentSource extends Callbacks.Listener {
    ComponentDescriptor getDescriptor();
}
