/*
 * Holds a context, a composite disposable and a completion callback so a task can start later as a
 * Runnable. When it runs, they go to runTask on the view model held by the stored consumer, which
 * must be set by then.
 */
package o;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public final class TaskRunner implements Runnable {
    private ErrorConsumer consumer;

    private Context context;

    private CompositeDisposable disposable;

    private CompletionCallback completion;

    public TaskRunner(ErrorConsumer consumer, Context context, CompositeDisposable disposable, CompletionCallback completion) {
        this.consumer = consumer;
        this.context = context;
        this.disposable = disposable;
        this.completion = completion;
    }

    @Override
    public final void run() {
        this.consumer.viewModel.runTask(this.context, this.disposable, this.completion);
    }
}
