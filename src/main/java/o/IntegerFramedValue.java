/*
 * Integer-valued FramedValue whose compute function is a new ComputeFunctionImpl built over the
 * frames list the superclass holds.
 */
package o;

import java.util.List;

public final class IntegerFramedValue extends FramedValue<Integer, Integer> {
    @Override
    public final ComputeFunction<Integer, Integer> createFunction() {
        return new ComputeFunctionImpl(this.frames);
    }

    public IntegerFramedValue(final List<ValueFrame<Integer>> list) {
        super(list);
    }
}
