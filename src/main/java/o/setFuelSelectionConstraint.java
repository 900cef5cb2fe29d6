package o;

public interface setFuelSelectionConstraint<T> {
    boolean accept(T t);

    void clear();

    T getValue() throws Exception;

    boolean hasValue();
}
