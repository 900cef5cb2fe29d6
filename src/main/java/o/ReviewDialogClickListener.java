/*
 * Forwards any button press on a dialog to FileSystemDialogs.handleDialogClick with the stored
 * FileSystem and the dialog; the button index is ignored.
 */
package o;

import android.content.DialogInterface;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    private FileSystem fileSystem;

    public ReviewDialogClickListener(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FileSystemDialogs.handleDialogClick(this.fileSystem, dialogInterface);
    }
}
