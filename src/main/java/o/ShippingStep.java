/*
 * Wraps a block that produces a ResolvedValue in a LazyValue made by the given CacheFactory.
 * compute() returns the delegate's invoke() result, and isComputed() reports the delegate's
 * read(). transform(refiner) chains steps: it builds a new ShippingStep on the same factory whose
 * block is a ShippingStepTransform, so the refiner is applied to this step's block output.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class ShippingStep extends WrappedValue {
    private final CacheFactory factory;
    final Function0<ResolvedValue> block;
    private final LazyValue<ResolvedValue> delegate;

    @Override
    public ResolvedValue transform(ValueRefiner refiner) {
        AnalyticsDatabase_Impl.write(refiner, "");
        return new ShippingStep(this.factory, new ShippingStepTransform(refiner, this));
    }

    public ShippingStep(CacheFactory cacheFactory, Function0<? extends ResolvedValue> function0) {
        super();
        AnalyticsDatabase_Impl.write(cacheFactory, "");
        AnalyticsDatabase_Impl.write(function0, "");
        this.factory = cacheFactory;
        this.block = (Function0<ResolvedValue>) function0;
        this.delegate = cacheFactory.createLazyValue(this.block);
    }

    @Override
    public boolean isComputed() {
        return this.delegate.read();
    }

    @Override
    protected ResolvedValue compute() {
        return (ResolvedValue) this.delegate.invoke();
    }
}
