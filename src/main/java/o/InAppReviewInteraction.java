/*
 * Click listener that ignores the clicked view and passes the view captured at construction, with
 * its FileSystem, to FileSystem.handleViewClick.
 */
package o;

import android.view.View;

public final class InAppReviewInteraction implements View.OnClickListener {
    private View target;
    private FileSystem fileSystem;

    public InAppReviewInteraction(View view, FileSystem fileSystem) {
        this.target = view;
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onClick(View view) {
        FileSystem.handleViewClick(target, fileSystem);
    }
}
