/*
 * Generic contract whose single method, getFixedAmount, returns a setFixedAmount of the same type.
 */
package o;

public interface setFuelAmountType<T> {
    setFixedAmount<T> getFixedAmount();
}
