/*
 * Stateless singleton dialog listener that passes every click, whatever the button index, to
 * AssuranceFloatingButton$1.onDialogClicked with the dialog.
 */
package o;

import android.content.DialogInterface;

public final class setGraphic implements DialogInterface.OnClickListener {
    public static final setGraphic INSTANCE = new setGraphic();

    private setGraphic() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AssuranceFloatingButton$1.onDialogClicked(dialogInterface);
    }
}
