package o;

import java.util.Comparator;

/** Orders a transaction screen's generated views by their priority's value, lowest first. */
final class ViewComparator {
    static final Comparator<GeneratedView> read = (a, b) -> Integer.compare(a.getPriority(), b.getPriority());

    private ViewComparator() {
    }
}
