/*
 * On every click, asks the held RemoteDownloader to retry through the static
 * RemoteDownloader.retry; the clicked view is ignored.
 */
package o;

import android.view.View;

public final class ReprocessEventsHandler implements View.OnClickListener {
    private RemoteDownloader downloader;

    public ReprocessEventsHandler(RemoteDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onClick(View view) {
        RemoteDownloader.retry(this.downloader);
    }
}
