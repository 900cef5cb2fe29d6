/*
 * Forwards every click on a view to the static ClickOwner.performClick, passing the owner given at
 * construction.
 */
package o;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener
{
    private ClickOwner owner;
    
    public ClickForwarder(final ClickOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        ClickOwner.performClick(this.owner);
    }
}
