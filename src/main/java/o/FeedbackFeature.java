package o;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The feedback library's service (o/FeedbackFeatureManager.java): sends a transaction's rating and feedback, looks a
 * stored rating up, opens the feedback form and the "do it better" prompt.
 */
public interface FeedbackFeature {
    Observable<ResponseState> observeResponseState();

    Single<Integer> fetchRating(Context context, String email, String transactionId);

    void submitFeedback(Context context, FeedbackData feedbackData);

    void openFeedbackScreen(String email, Float feedbackRating, String transactionId);

    void showFeedbackDialog(FragmentManager fragmentManager, String email, Float feedbackRating, String transactionId);

    FeedbackEntryPoint createEntryPoint();
}
