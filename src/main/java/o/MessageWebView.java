/*
 * Click listener that passes the position captured at construction to its ClickHandler on each
 * click, whichever view was clicked.
 */
package o;

import android.view.View;

public final class MessageWebView implements View.OnClickListener {
    private ClickHandler handler;
    private int position;

    public MessageWebView(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.handler.handle(this.position);
    }
}
