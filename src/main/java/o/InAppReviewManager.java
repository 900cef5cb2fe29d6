package o;

/**
 * Stateless singleton; the accepted value is ignored and handleReviewError always runs.
 */
public final class InAppReviewManager implements DeleteAccountResponse {
    public static final InAppReviewManager INSTANCE = new InAppReviewManager();

    private InAppReviewManager() {
    }

    @Override
    public final void accept(Object obj) {
        RatingDialogFragment.handleReviewError();
    }
}
