/*
 * Dialog button listener that passes the dialog and its stored FileSystem to FileSystem.write,
 * whatever button index was pressed.
 */
package o;

import android.content.DialogInterface;

public final class InAppReviewInteractionTypeConverter implements DialogInterface.OnClickListener {
    private FileSystem fileSystem;

    public InAppReviewInteractionTypeConverter(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FileSystem.write(fileSystem, dialogInterface);
    }
}
