/*
 * Dialog button listener that passes its stored host and intent to LinkNavigatorHost.onIntentClick
 * on any click; the button index is ignored, so every button behaves the same.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

public final class LinkNavigator$navigate$1 implements DialogInterface.OnClickListener {
    private LinkNavigatorHost client;
    private Intent intent;

    public LinkNavigator$navigate$1(LinkNavigatorHost host, Intent intent2) {
        this.client = host;
        this.intent = intent2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkNavigatorHost.onIntentClick(this.client, this.intent);
    }
}
