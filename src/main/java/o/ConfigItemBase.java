/*
 * Abstract ComputeFunction subclass with both type arguments set to T, built from a list.
 */
package o;

import java.util.List;

abstract class ConfigItemBase<T> extends ComputeFunction<T, T>
{
    ConfigItemBase(final List<? extends DefaultTargetingState<T>> list) {
        super(list);
    }
}
