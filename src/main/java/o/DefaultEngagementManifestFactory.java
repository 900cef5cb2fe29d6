/*
 * Dialog click listener that passes the stored FileSystem to FileSystem.onPositiveClick, ignoring
 * which button was pressed and its index.
 */
package o;

import android.content.DialogInterface;

public final class DefaultEngagementManifestFactory implements DialogInterface.OnClickListener {
    private FileSystem fileSystem;

    public DefaultEngagementManifestFactory(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FileSystem.onPositiveClick(this.fileSystem);
    }
}
