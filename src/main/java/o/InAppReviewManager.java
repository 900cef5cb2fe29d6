/*
 * Stateless RxJava Consumer singleton that ignores each emitted value and calls
 * RatingDialogFragment.handleReviewError.
 */
package o;

import io.reactivex.functions.Consumer;

public final class InAppReviewManager implements Consumer {
    public static final InAppReviewManager INSTANCE = new InAppReviewManager();

    private InAppReviewManager() {
    }

    @Override
    public final void accept(Object obj) {
        RatingDialogFragment.handleReviewError();
    }
}
