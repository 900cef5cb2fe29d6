/*
 * Holds an integer value and a snapshot, each with a getter and setter.
 */
package o;

public interface ValueHolder {
    ValueSnapshot<?> getSnapshot();

    int getValue();

    void setSnapshot(ValueSnapshot<?> valueSnapshot);

    void setValue(int value);
}
