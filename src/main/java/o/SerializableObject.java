/*
 * Click listener that ignores the clicked view and passes its stored resolver to the static
 * KeyResolverNoOp.onViewClicked.
 */
package o;

import android.view.View;

public final class SerializableObject implements View.OnClickListener {
    private KeyResolverNoOp resolver;

    public SerializableObject(KeyResolverNoOp keyResolverNoOp) {
        this.resolver = keyResolverNoOp;
    }

    public final void onClick(View view) {
        KeyResolverNoOp.onViewClicked(this.resolver);
    }
}
