/*
 * Readable list contract that adds indexed element access, a whole-list accessor, a view and
 * appending.
 */
package app;

import java.util.List;

public interface ElementList extends ReadableList {
    Object getElement(int index);

    List<?> getElements();

    ElementList getView();

    void add(ElementData element);
}
