/*
 * Sends a lookup for one transaction's stored feedback when the Single from fetchRating is
 * subscribed. subscribe wraps a column filter and the user's email in a request envelope. The
 * filter pairs the configured transaction-ID field name with the transaction ID. It then obtains
 * an account token and passes it, with the envelope, to the retrieval call. The network work runs
 * on the IO scheduler, and ResponseObserver receives the response on the main thread and completes
 * the emitter.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.Body;
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.Column;
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.RequestEnvelope;
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.SelectRecipientData;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

// Looks up the stored rating for a transaction
final class RecipientSource implements SingleOnSubscribe<Integer> {
    private FeedbackFeatureManager manager;
    private String transactionId;
    private String email;
    private Context context;

    /**
     * Argument order is manager, transaction ID, email, context, which is the order fetchRating
     * passes them in; swapping str and str2 would query by the email.
     */
    RecipientSource(FeedbackFeatureManager feedbackFeatureManager, String str, String str2, Context context) {
        this.manager = feedbackFeatureManager;
        this.transactionId = str;
        this.email = str2;
        this.context = context;
    }

    /**
     * Runs on the subscribing thread only as far as the final subscribe call; the emitter is
     * completed later, from the main thread.
     */
    @Override
    public final void subscribe(SingleEmitter<Integer> singleEmitter) {
        RequestEnvelope selectRecipientRequest = new RequestEnvelope();
        Body body = new Body();
        Column dataBaseParam = new Column();
        if (FeedbackConfig.instance == null) {
            FeedbackConfig.instance = new FeedbackConfig();
        }
        // Uses the same field name that submitFeedback sends the transaction ID under.
        dataBaseParam.setName(FeedbackConfig.instance.transactionIdField);
        dataBaseParam.setValue(this.transactionId);
        SelectRecipientData selectRecipientData = new SelectRecipientData();
        selectRecipientData.setColumn(dataBaseParam);
        selectRecipientData.setEmail(this.email);
        selectRecipientData.setListId(Long.parseLong("000000"));
        body.setSelectRecipientData(selectRecipientData);
        selectRecipientRequest.setBody(body);
        if (FeedbackApi.instance == null) {
            FeedbackApi.instance = new FeedbackApiClient();
        }
        Context context = this.context;
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        Single token = SessionManager.instance.accountRepository.requestToken(context);
        app.FeedbackRetrieval selectRecipientCall = new app.FeedbackRetrieval(context, selectRecipientRequest);
        Objects.requireNonNull(selectRecipientCall, "mapper is null");
        // Same pipeline shape as submitFeedback: the token is flat-mapped into the call's
        // Observable, subscribed on IO and observed on the main thread.
        Observable requestObservable = RxJavaPlugins.onAssembly(new SingleFlatMapObservable(token, selectRecipientCall));
        TaskScheduler ioScheduler = WorkerSchedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedObservable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(requestObservable, ioScheduler));
        TaskScheduler mainScheduler = UiSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Only ResponseObserver receives the emitter, so it alone completes the Single with a
        // rating or an error.
        RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedObservable, mainScheduler, false, bufferSize)).subscribe(new ResponseObserver(this, FeedbackFeatureManager.TAG, singleEmitter));
    }
}
