/*
 * Submits the user's rating each time the pause subject emits. Nothing is sent unless the rounded
 * bar value is above zero, the bar's read_3 flag is false, and ReferenceCache.lastRating is set.
 * That last value is written by RatingChangeListener and cleared by FeedbackSectionGenerator for
 * ReferenceIdHolder sections. Depending on the value, the rating goes to FeedbackRepository
 * through either submitRating or submitFeedback. Afterwards the bar is shown as rated through the
 * generator's setRatingAndLabels.
 */
package o;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.lang.ref.Reference;

/**
 * An observer that is subscribed to the {@code onPause}
 * fragment life cycle function. It is only concerned with
 * submitting the rating the user has given.
 */
final class FeedbackSubmitObserver extends TaggedObserver {

    /**
     * References to the generator and the views of one section, captured when the pause
     * subscription is made.
     */
    private FeedbackSectionGenerator generator;
    private SimpleRatingBar bar;
    private String referenceId;
    private Fragment fragment;
    private TextView label;

    FeedbackSubmitObserver(FeedbackSectionGenerator generator, String tag, SimpleRatingBar bar,
                           String referenceId, Fragment fragment, TextView label) {
        super(tag);
        this.generator = generator;
        this.bar = bar;
        this.referenceId = referenceId;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onNext(Object fragmentId) {
        // The emitted item must be a FragmentManager, because this cast throws for any other type.
        FragmentManager manager = (FragmentManager) fragmentId;
        // Rounding here means 0.4 counts as no rating, while 0.5 counts as one star.
        if (Math.round(bar.RemoteActionCompatParcelizer_3) > 0 && !bar.read_3) {
            if (ReferenceCache.instance == null) {
                ReferenceCache.instance = new ReferenceCache();
            }
            Integer lastRating = ReferenceCache.instance.lastRating;

            if (lastRating != null) {
                // The unrounded value is submitted, so a bar at 2.5 sends 2.5 through
                // submitRating.
                float rating = bar.RemoteActionCompatParcelizer_3;
                String reference = referenceId;
                // Ratings below three go through the fragment manager, higher ones are sent as feedback.
                if (rating < 3.0f) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    FeedbackRepository feedbackRepository = ServiceLocator.instance.feedbackRepository;
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    UserEmails userRepository = ServiceLocator.instance.userRepository;
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    // A null activity reference passes null to getUserEmail.
                    Reference activityReference = ServiceLocator.instance.currentActivity;
                    feedbackRepository.submitRating(manager,
                            userRepository.getUserEmail(activityReference != null
                                    ? (androidx.appcompat.app.AppCompatActivity) activityReference.get() : null),
                            rating, reference);
                } else {
                    FeedbackData.FeedbackDataBuilder builder = new FeedbackData.FeedbackDataBuilder();
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    UserEmails userRepository = ServiceLocator.instance.userRepository;
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    Reference activityReference = ServiceLocator.instance.currentActivity;
                    builder.withUserEmail(userRepository.getUserEmail(activityReference != null
                            ? (androidx.appcompat.app.AppCompatActivity) activityReference.get() : null));
                    builder.withFeedbackRating(rating);
                    builder.withTransactionId(reference);
                    // Higher ratings are sent with an empty feedback text and only the email,
                    // rating and transaction ID.
                    builder.withFeedback("");
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    FeedbackRepository feedbackRepository = ServiceLocator.instance.feedbackRepository;
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    Reference submitReference = ServiceLocator.instance.currentActivity;
                    feedbackRepository.submitFeedback(submitReference != null
                            ? (androidx.appcompat.app.AppCompatActivity) submitReference.get() : null, builder.build());
                }

                // The bar is redrawn with the rounded value shown as rated, for example 3 for a
                // bar at 2.6.
                generator.setRatingAndLabels(fragment, bar, label, Math.round(bar.RemoteActionCompatParcelizer_3), true);
            }
        }
    }
}
