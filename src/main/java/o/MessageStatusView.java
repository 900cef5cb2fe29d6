/*
 * Declares feedback operations: exposing the controller, observing loading state as an RxJava
 * Observable, submitting text for a Single integer result, and showing a dialog, feedback data or
 * a rating with a boxed Float value.
 */
package o;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;
import com.bp.mobile.bpme.feedbacklibrary.FeedbackController;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface MessageStatusView {
    FeedbackController getController();

    Observable<LoadingState> observeLoading();

    Single<Integer> submit(Context context, String text, String extra);

    void showDialog(FragmentManager fragmentManager, String text, Float rating, String extra);

    void showFeedback(Context context, FeedbackData feedbackData);

    void showRating(String text, Float rating, String extra);
}
