/*
 * Forwards each click to ButtonHost.handleClick with the host given at construction; the clicked
 * view is ignored.
 */
package o;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private ButtonHost target;

    public ButtonClickListener(ButtonHost target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonHost.handleClick(this.target);
    }
}
