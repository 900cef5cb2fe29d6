/*
 * Holds a context, a composite disposable, a file name and a status so that a download can start
 * later as a Runnable. When it runs, all of these go to downloadFile on the view model held by the
 * stored consumer.
 */
package o;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposableStringTaskRunner implements Runnable {
    private DownloadErrorConsumer consumer;

    private Context context;

    private CompositeDisposable disposable;

    private String fileName;

    private DownloadStatus status;

    public DisposableStringTaskRunner(DownloadErrorConsumer consumer, Context context, CompositeDisposable disposable, String fileName, DownloadStatus status) {
        this.consumer = consumer;
        this.context = context;
        this.disposable = disposable;
        this.fileName = fileName;
        this.status = status;
    }

    @Override
    public final void run() {
        // The consumer's viewModel must be non-null when this runs. Each run calls downloadFile
        // again with the same arguments.
        this.consumer.viewModel.downloadFile(this.context, this.disposable, this.fileName, this.status);
    }
}
