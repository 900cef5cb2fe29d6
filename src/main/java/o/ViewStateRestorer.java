/*
 * Declares a boolean setter and an index-based boolean query.
 */
package o;

public interface ViewStateRestorer {
    void setValue(boolean value);

    boolean isSet(int index);
}
