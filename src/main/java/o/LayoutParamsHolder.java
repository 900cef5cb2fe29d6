/*
 * A ValueSource that also exposes arguments, a current value and a callback.
 */
package o;

public interface LayoutParamsHolder<T> extends ValueSource<T> {
    Object[] getArguments();

    T getCurrentValue();

    ValueCallback<T> getCallback();
}
