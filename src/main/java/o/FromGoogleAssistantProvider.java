/*
 * Each read wraps the delegate's result, which must be a PackContext, in a new
 * PackContextComponent.
 */
package o;

public final class FromGoogleAssistantProvider implements InstanceProvider {
    private final InstanceProvider delegate;
    public FromGoogleAssistantProvider(InstanceProvider provider) {
        this.delegate = provider;
    }
    @Override
    public final Object read() {
        return new PackContextComponent((PackContext)this.delegate.read());
    }
}
