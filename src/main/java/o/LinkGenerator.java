/*
 * Click listener that passes its stored host to the static LinkGeneratorHost.write every time the
 * view is clicked.
 */
package o;

import android.view.View;

public final class LinkGenerator implements View.OnClickListener {
    private LinkGeneratorHost parameters;

    public LinkGenerator(LinkGeneratorHost parameters) {
        this.parameters = parameters;
    }

    @Override
    public final void onClick(View view) {
        LinkGeneratorHost.write(this.parameters);
    }
}
