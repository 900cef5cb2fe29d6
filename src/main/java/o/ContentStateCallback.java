/*
 * Contract for content with expanded and empty state, clearing, and an item-selection callback
 * taking an integer.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ContentStateCallback {
    void setOnItemSelected(Function2<? super ContentItem, ? super Integer, Unit> function2);

    boolean isExpanded();

    boolean isEmpty();

    void clear();
}
