/*
 * Factory whose create returns a new DefaultFactoryProduct on every call.
 */
package o;

public final class DefaultInstanceFactory extends InstanceFactory {
    @Override
    public final FactoryProduct create() {
        return new DefaultFactoryProduct();
    }
}
