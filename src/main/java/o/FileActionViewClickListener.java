/*
 * Forwards a click to FileSystem.handleViewClick using the FileSystem and View captured at
 * construction, not the View passed to onClick.
 */
package o;

import android.view.View;

public final class FileActionViewClickListener implements View.OnClickListener
{
    private FileSystem fileSystem;
    private View view;
    
    public FileActionViewClickListener(final FileSystem fileSystem, final View view) {
        this.fileSystem = fileSystem;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        FileSystem.handleViewClick(this.fileSystem, this.view);
    }
}
