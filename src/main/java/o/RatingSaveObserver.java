/*
 * Receives the result of the remote rating load started by FeedbackSectionGenerator when neither
 * RatingStore nor ReferenceCache has a rating. Both outcomes report onRatingLoadFinished to
 * analytics, matching the onRatingLoadStarted call made before the load.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * An observer that handles the result of loading the stored rating of a transaction.
 * A non-zero rating is stored in {@link RatingStore} and shown as rated, otherwise the
 * labels are shown as not rated. If the request fails, the rating view is hidden.
 */
final class RatingSaveObserver extends TaggedSingleObserver {
    private FeedbackSectionGenerator generator;
    private String referenceId;
    private Fragment fragment;
    private SimpleRatingBar bar;
    private TextView label;
    /**
     * The cached rating at load time, which FeedbackSectionGenerator always passes as null. It is
     * used only when the loaded rating is missing or zero.
     */
    private Integer previousRating;
    private View view;

    RatingSaveObserver(FeedbackSectionGenerator generator, String tag,
                       String referenceId, Fragment fragment, SimpleRatingBar bar, TextView label,
                       Integer previousRating, View view) {
        super(tag);
        this.generator = generator;
        this.referenceId = referenceId;
        this.fragment = fragment;
        this.bar = bar;
        this.label = label;
        this.previousRating = previousRating;
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        // The loaded value must be an Integer, because this cast throws for any other type.
        Integer doubleValue = (Integer) data;
        super.onSuccess(doubleValue);
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.analytics.onRatingLoadFinished();
        // A null or zero result counts as not rated.
        if (doubleValue != null && doubleValue != 0) {
            if (RatingStore.instance == null) {
                RatingStore.instance = new RatingStore();
            }
            // Storing the rating means the next section for the same reference ID shows it without
            // another load.
            RatingStore.instance.ratings.put(referenceId, doubleValue);
            generator.setRatingAndLabels(fragment, bar, label, doubleValue, true);
        } else {
            generator.setRatingAndLabels(fragment, bar, label, previousRating, false);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable testResult) {
        super.onSubscribe(testResult);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.analytics.onRatingLoadFinished();
        // Hides only the inflated rating layout, not the container returned in the SectionView.
        view.setVisibility(View.GONE);
    }
}
