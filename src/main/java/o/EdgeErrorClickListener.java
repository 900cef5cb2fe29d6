/*
 * View click listener holding one error object, which it passes to
 * EdgeJson$Response$Error.handleClick on each click.
 */
package o;

import android.view.View;

public final class EdgeErrorClickListener implements View.OnClickListener {
    private EdgeJson$Response$Error error;

    @Override
    public final void onClick(View view) {
        EdgeJson$Response$Error.handleClick(error);
    }

    public EdgeErrorClickListener(EdgeJson$Response$Error error2) {
        this.error = error2;
    }
}
