package o;

import android.view.View;

import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority;

/** A view that a generator made for a transaction's screen, with its place among the others ([ViewComparator]): the tree's {@link PrioritizedView}. */
public class GeneratedView extends PrioritizedView {
    public GeneratedView(ViewPriority priority, View view) {
        super(priority, view);
    }
}
