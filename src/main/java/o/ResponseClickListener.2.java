/*
 * View click listener that holds one ResponseHandler and forwards every click to the static
 * ResponseHandler.handleClick with that handler, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class ResponseClickListener implements View.OnClickListener {
    private ResponseHandler parameters;

    public ResponseClickListener(ResponseHandler parameters) {
        this.parameters = parameters;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResponseHandler.handleClick(this.parameters);
    }
}
