/*
 * Forwards each click to FormLayout.handleClick with the layout and view captured at construction.
 * The view passed to onClick is ignored.
 */
package o;

import android.view.View;

public final class LayoutClickListener implements View.OnClickListener {
    private FormLayout layout;
    private View view;

    @Override
    public final void onClick(View view) {
        FormLayout.handleClick(this.layout, this.view);
    }

    public LayoutClickListener(FormLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }
}
