/*
 * Bridges an Android click on one file list row to the holder's static click handler.
 */
package app;

import android.view.View;

public final class AttachmentClickListener implements View.OnClickListener {
    private FileListAdapter adapter;
    private FileListAdapter.ItemHolder holder;

    public AttachmentClickListener(FileListAdapter adapter, FileListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the adapter and holder captured at construction; the clicked view itself is
        // ignored.
        FileListAdapter.ItemHolder.handleClick(this.adapter, this.holder);
    }
}
