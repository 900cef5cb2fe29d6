package o;

import android.view.View;

import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority;

/** A view that a generator made for a transaction's screen, with its place among the others ([ViewComparator]). */
public class GeneratedView {
    private final ViewPriority priority;
    private final View view;

    public GeneratedView(ViewPriority priority, View view) {
        this.priority = priority;
        this.view = view;
    }

    public ViewPriority getPriority() {
        return priority;
    }

    public View getView() {
        return view;
    }
}
