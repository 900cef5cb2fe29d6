/*
 * Forwards a dialog button click to FileSystem.handleDialogClick with the captured FileSystem and
 * the clicked dialog, ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class FileActionDialogClickListener implements DialogInterface.OnClickListener
{
    private FileSystem fileSystem;
    
    public FileActionDialogClickListener(final FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        FileSystem.handleDialogClick(this.fileSystem, dialogInterface);
    }
}
