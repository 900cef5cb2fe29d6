/*
 * Presenter that lets the base class handle a load result first, then shows content when the
 * result's data is non-empty text and the empty state otherwise.
 */
package app;

public final class TextVisibility extends BasePresenter {
    public TextVisibility(ProgressListener progressListener) {
        super(progressListener);
        Checks.checkNotNullParameter(progressListener, "");
    }

    @Override
    public final void onResult(LoadResult result) {
        boolean empty;
        Checks.checkNotNullParameter(result, "");
        super.onResult(result);
        CharSequence text = (CharSequence) result.data;
        // Null data and zero-length text both count as empty; data is cast to CharSequence, so any
        // other type throws ClassCastException.
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }
        if (!empty) {
            this.view.showContent();
        } else {
            this.view.showEmpty();
        }
    }
}
