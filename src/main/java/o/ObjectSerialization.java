/*
 * Click listener that keeps the resolver and receiver it was built with and passes both to
 * KeyResolver23.CustomActionResultReceiver.handleClick on each click.
 */
package o;

import android.view.View;

public final class ObjectSerialization implements View.OnClickListener {
    private KeyResolver23 resolver;
    private KeyResolver23.CustomActionResultReceiver receiver;

    public ObjectSerialization(KeyResolver23 keyResolver23, KeyResolver23.CustomActionResultReceiver customActionResultReceiver) {
        this.resolver = keyResolver23;
        this.receiver = customActionResultReceiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not used; only the two references stored at construction are passed
        // on.
        KeyResolver23.CustomActionResultReceiver.handleClick(this.resolver, this.receiver);
    }
}
