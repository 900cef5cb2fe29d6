/*
 * Deferred task that reports an error code and message through the fragment's view-model callback
 * when run.
 */
package app;

public final class ShowMessageRunnable implements Runnable {
    public final PromptFragment fragment;
    public final int code;
    public final CharSequence message;

    @Override // java.lang.Runnable
    public final void run() {
        PromptFragment promptFragment = this.fragment;
        int i = this.code;
        CharSequence charSequence = this.message;
        PromptViewModel viewModel = promptFragment.viewModel;
        // The callback is created as a StatusMessenger on the view model if none exists yet, so
        // onError always has a receiver.
        if (viewModel.callback == null) {
            viewModel.callback = new StatusMessenger(viewModel);
        }
        viewModel.callback.onError(i, charSequence);
    }

    public ShowMessageRunnable(PromptFragment promptFragment, int i, CharSequence charSequence) {
        this.fragment = promptFragment;
        this.code = i;
        this.message = charSequence;
    }
}
