/*
 * Block built by ShippingStep.transform. Its invoke reruns the source step's raw block rather than
 * its lazy delegate, and returns the refiner's write of that value.
 */
package o;

import kotlin.jvm.functions.Function0;

final class ShippingStepTransform extends FunctionBase implements Function0 {
    private ValueRefiner refiner;
    private ShippingStep step;

    @Override
    public final Object invoke() {
        return this.refiner.write((ResolvedValue) this.step.block.invoke());
    }

    ShippingStepTransform(ValueRefiner valueRefiner, ShippingStep shippingStep) {
        super(0);
        this.refiner = valueRefiner;
        this.step = shippingStep;
    }
}
