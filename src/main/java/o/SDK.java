/*
 * Click listener that passes each click's stored function and owner to
 * ActionOwner.onActionClicked.
 */
package o;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SDK implements View.OnClickListener {

	private Function0 action;
	private ActionOwner owner;

	public SDK(Function0 action, ActionOwner owner) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionOwner.onActionClicked(this.action, this.owner);
	}
}
