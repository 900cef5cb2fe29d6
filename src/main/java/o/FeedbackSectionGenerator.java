/*
 * Builds the feedback section of a transaction summary or receipt details screen, and returns null
 * for any other label, when feedback is disabled or when no reference ID can be found. A reference
 * ID is taken from the holder. The rating bar then starts from the first source that has a value:
 * RatingStore by that ID, then ReferenceCache.lastRating, then a remote load whose answer goes to
 * RatingSaveObserver. User changes go through RatingChangeListener into ReferenceCache.lastRating,
 * and each fragment pause is handled by FeedbackSubmitObserver, which submits that rating. The
 * fields fromTransactionDetail and defaultColorRes are rewritten by each createSection call and
 * read later by callbacks, so they always reflect the most recent call.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail;
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel;
import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

/**
 * Responsible for injecting a Rating Bar for user to provide feedback for their
 * transaction. Listens to the pause callback of the Fragment to submit a rating
 * that has been performed.
 */
public final class FeedbackSectionGenerator implements SectionGenerator {
    /**
     * Passed as the tag to both RatingSaveObserver and FeedbackSubmitObserver.
     */
    private static final String GENERATOR_CLASS_NAME =
            "com.bp.mobile.bpme.feedbacklibrary.generator.FeedbackSectionGenerator";
    /**
     * When true, updateLabels never turns on the indicator or the green border, even once a rating
     * is known.
     */
    private boolean fromTransactionDetail = false;
    /**
     * The android resource ID for the color (R.color.xxx) used as the starting default border
     * color. Receipt details use a different default color to the transaction summary.
     */
    private int defaultColorRes = R.color.trn_conf_rating_bar_color_default;

    @Override
    public SectionView createSection(final GeneratorInfo generatorInfo, Object holder,
                                     final Fragment fragment) {
        // Anything that falls through to the final return yields no section, for example a
        // disabled flag or a label other than the two handled here.
        if (!FeatureFlags.isFeedbackDisabled()) {
            final String referenceId;
            if (generatorInfo.getGenerationLabel().equals(GeneratorLabel.TRANSACTION_SUMMARY)
                    || generatorInfo.getGenerationLabel().equals(GeneratorLabel.RECEIPT_DETAILS)) {
                if (generatorInfo.getGenerationLabel().equals(GeneratorLabel.RECEIPT_DETAILS)) {
                    // Set on every call, so the colour always matches the current label.
                    defaultColorRes = R.color.receipt_rating_bar_border_color_default;
                } else {
                    defaultColorRes = R.color.trn_conf_rating_bar_color_default;
                }

                // Reset before the holder checks, so a TransactionHolder from an earlier call does
                // not carry over to a String or ReferenceIdHolder section.
                fromTransactionDetail = false;

                if (holder instanceof String) {
                    referenceId = (String) holder;
                } else if (holder instanceof ReferenceIdHolder) {
                    // Clearing lastRating here means a rating left from another transaction is
                    // neither shown nor submitted for this one.
                    if (ReferenceCache.instance == null) {
                        ReferenceCache.instance = new ReferenceCache();
                    }
                    ReferenceCache.instance.lastRating = null;
                    referenceId = ((ReferenceIdHolder) holder).getPaydiantReferenceId();
                } else if (holder instanceof TransactionHolder) {

                    fromTransactionDetail = true;

                    TransactionDetail transactionDetail = ((TransactionHolder) holder).getTransactionDetail();

                    // Without a current payment result there is no reference ID, so no section is
                    // built.
                    if (transactionDetail == null || transactionDetail.getCurrentPaymentResult() == null) {
                        return null;
                    }

                    referenceId = transactionDetail.getCurrentPaymentResult().getPaydiantReferenceId();
                } else {
                    return null;
                }


                // The inflated layout is wrapped in this vertical container so that the margins
                // set below have a parent LinearLayout to apply them.
                final LinearLayout rootLayout = new LinearLayout(fragment.getContext());
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                LayoutInflater inflater = LayoutInflater.from(fragment.getContext());

                final View ratingLayout;
                if (generatorInfo.getGenerationLabel().equals(GeneratorLabel.RECEIPT_DETAILS)) {
                    // Inflated with no parent, so the layout params it needs are set explicitly in
                    // the summary branch.
                    ratingLayout = inflater.inflate(R.layout.transaction_subview_receipt_feedback, null);
                    rootLayout.addView(ratingLayout);
                } else {
                    ratingLayout = inflater.inflate(R.layout.transaction_subview_feedback, null);

                    rootLayout.addView(ratingLayout);

                    LinearLayout.LayoutParams marginParams = new
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    int margin = ratingLayout.getResources().
                            getDimensionPixelSize(R.dimen.trn_conf_rating_bar_margin_bottom);

                    // Only the right and bottom margins are set, both to the same dimension.
                    marginParams.setMargins(0, 0, margin, margin);
                    ratingLayout.setLayoutParams(marginParams);
                }

                SimpleRatingBar ratingBar = ratingLayout.findViewById(R.id.rating_bar);
                TextView ratingBarText = ratingLayout.findViewById(R.id.rating_bar_text);

                // The bar starts out showing the unrated state, which is kept if no stored or
                // loaded rating replaces it.
                updateLabels(fragment, ratingBar, ratingBarText, false);

                if (RatingStore.instance == null) {
                    RatingStore.instance = new RatingStore();
                }
                // A stored rating wins over everything else. For example, if ratings maps this ID
                // to 4, the bar shows 4 as rated and no remote load is made.
                if (RatingStore.instance.ratings.get(referenceId) == null) {
                    if (ReferenceCache.instance == null) {
                        ReferenceCache.instance = new ReferenceCache();
                    }
                    Integer store = ReferenceCache.instance.lastRating;

                    // A cached rating counts as rated only when it is above zero.
                    // RatingChangeListener stores at least 1, so a cached value of 3 shows 3 stars
                    // as rated.
                    if (store != null) {
                        setRatingAndLabels(fragment, ratingBar, ratingBarText, store, store > 0);
                    } else {
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = new ServiceLocator();
                        }
                        // Paired with onRatingLoadFinished, which RatingSaveObserver calls on both
                        // success and error.
                        ServiceLocator.instance.analytics.onRatingLoadStarted();
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = new ServiceLocator();
                        }
                        FeedbackRepository feedbackRepository = ServiceLocator.instance.feedbackRepository;
                        Context context = fragment.getContext();
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = new ServiceLocator();
                        }
                        Single loadRating = feedbackRepository.loadRating(context,
                                ServiceLocator.instance.userRepository.getUserEmail(fragment.getContext()),
                                referenceId);
                        // The load is subscribed on the scheduler from
                        // getEligibilityProgress.io(). Its result then goes through
                        // CIPAccessTokenInterceptor with the scheduler from
                        // getNetworkTypeURI.mainThread().
                        getExtendedPaymentTenderData subscribeScheduler = getEligibilityProgress.io();
                        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                        Single subscribedRating = RxJavaPlugins.onAssembly(
                                new SingleSubscribeOn(loadRating, subscribeScheduler));
                        getExtendedPaymentTenderData observeScheduler = getNetworkTypeURI.mainThread();
                        Objects.requireNonNull(observeScheduler, "scheduler is null");
                        // store is always null on this path, so when the load returns zero or
                        // null, the observer leaves the bar unchanged and shows it as unrated.
                        RxJavaPlugins.onAssembly(
                                new CIPAccessTokenInterceptor(subscribedRating, observeScheduler))
                                .subscribe(new RatingSaveObserver(this, GENERATOR_CLASS_NAME, referenceId, fragment,
                                        ratingBar, ratingBarText, store, ratingLayout));
                    }
                } else {
                    if (RatingStore.instance == null) {
                        RatingStore.instance = new RatingStore();
                    }
                    setRatingAndLabels(fragment, ratingBar, ratingBarText,
                            RatingStore.instance.ratings.get(referenceId), true);
                }

                // From here on, user changes to the bar go through RatingChangeListener, which
                // updates ReferenceCache.lastRating.
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratingBar, ratingBarText, fragment));

                // Each pause emission from generatorInfo reaches FeedbackSubmitObserver, on the
                // scheduler from getNetworkTypeURI.mainThread().
                PublishSubject onPause = generatorInfo.subscribeToOnPause();
                getExtendedPaymentTenderData pauseSubscribeScheduler = getNetworkTypeURI.mainThread();
                Objects.requireNonNull(pauseSubscribeScheduler, "scheduler is null");
                Observable subscribedPause = RxJavaPlugins.onAssembly(
                        new ObservableSubscribeOn(onPause, pauseSubscribeScheduler));
                getExtendedPaymentTenderData pauseObserveScheduler = getNetworkTypeURI.mainThread();
                int bufferSize = Observable.bufferSize();
                Objects.requireNonNull(pauseObserveScheduler, "scheduler is null");
                // ObservableObserveOn needs a positive buffer size, so the default buffer size is
                // checked before the operator is built.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedPause,
                        pauseObserveScheduler, false, bufferSize))
                        .subscribe(new FeedbackSubmitObserver(this,
                                GENERATOR_CLASS_NAME, ratingBar, referenceId, fragment, ratingBarText));

                // Returns only the root container, so a later failed load, which hides the
                // inflated rating layout, still leaves the section in place.
                return new SectionView(ViewPriority.TRANSACTION_SUMMARY_FEEDBACK, rootLayout);
            }
        }

        return null;
    }

    /**
     * Method that configures the labels.
     *
     * @param fragment    The fragment.
     * @param ratingBar   The rating bar.
     * @param ratingText  The rating text to be updated.
     * @param hasRated    Colors and text change based on this.
     */
    private void updateLabels(Fragment fragment, SimpleRatingBar ratingBar,
                              TextView ratingText, boolean hasRated) {
        // The indicator is set only for a rated section that was not built from a
        // TransactionHolder.
        ratingBar.setIndicator(!fromTransactionDetail && hasRated);

        // The colour and the text are skipped when the fragment has no context: an answer that
        // arrives after the screen has closed leaves the detached fragment alone.
        if (fragment.getContext() != null) {
            // A rated section turns green, while an unrated one, or any one built from a
            // TransactionHolder, uses the colour chosen for the current label.
            ratingBar.setBorderColor(
                    !fromTransactionDetail && hasRated ?
                            ContextCompat.getColor(fragment.getContext(), R.color.bp_green) :
                            ContextCompat.getColor(fragment.getContext(), defaultColorRes));

            ratingText.setText(
                    hasRated ? fragment.getString(R.string.transaction_feedback_text_rated) :
                            fragment.getString(R.string.transaction_feedback_text_unrated));
        }
    }

    /**
     * Utility method setting up the main attributes of the rating bar and labels.
     * @param fragment Required to get the context.
     * @param ratingBar The rating bar
     * @param ratingBarText The rating bar text
     * @param rating The rating
     * @param success Whether the rating call was a success
     */
    void setRatingAndLabels(Fragment fragment, SimpleRatingBar ratingBar, TextView ratingBarText,
                            Integer rating, boolean success) {
        // A null or non-positive rating leaves the bar as it is, but the labels are still updated
        // from the success flag.
        if (rating != null && rating > 0) {
            ratingBar.setRating(rating);
        }
        updateLabels(fragment, ratingBar, ratingBarText, success);
    }

}
