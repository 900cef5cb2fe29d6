/*
 * Singleton click listener that passes the clicked dialog to DialogEventHandler.handle and ignores
 * which button was pressed; the private constructor keeps INSTANCE the only instance.
 */
package o;

import android.content.DialogInterface;

public final class TextModalInteractionFactory implements DialogInterface.OnClickListener {

	public static final TextModalInteractionFactory INSTANCE = new TextModalInteractionFactory();

	private TextModalInteractionFactory() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int value) {
		DialogEventHandler.handle(dialog);
	}
}
