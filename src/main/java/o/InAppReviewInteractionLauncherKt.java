/*
 * Click listener that sends every click to FileSystem.handleClick with the stored FileSystem,
 * whichever view was clicked.
 */
package o;

import android.view.View;

public final class InAppReviewInteractionLauncherKt implements View.OnClickListener {
    private FileSystem fileSystem;

    public InAppReviewInteractionLauncherKt(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onClick(View view) {
        FileSystem.handleClick(fileSystem);
    }
}
