/*
 * Implements the feedback feature: it publishes submission outcomes as a stream, fetches a stored
 * rating as a Single, submits feedback, and opens the feedback screen or dialog. submitFeedback
 * first caches the rounded rating in FeedbackConfig's ratings map. It then merges FeedbackData
 * with TransactionContext and session values into an ordered list of named custom fields, and
 * sends the request once an account token arrives. FeedbackConfig, TransactionContext,
 * SessionManager and FeedbackApi are static singletons, each created at the point of use if still
 * null. The outcome of a submission reaches callers only through responseSubject, never as a
 * return value.
 */
package o;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.FeedbackRequest;
import internal.CustomField;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeedbackFeatureManager implements FeedbackFeature {
    static final String TAG = "com.bp.mobile.bpme.feedbacklibrary.FeedbackProvider";
    static FeedbackFeatureManager instance;
    /**
     * Hot subject with no replay, so a state emitted before a caller subscribes through
     * observeResponseState is lost. Callers should subscribe before calling submitFeedback. A
     * response pushes RESPONSE_SUCCESS and a failure pushes RESPONSE_ERROR.
     */
    final PublishSubject<ResponseState> responseSubject = PublishSubject.create();

    FeedbackFeatureManager() {
    }

    @Override
    public final Observable<ResponseState> observeResponseState() {
        // Returns the subject itself, so a subscriber keeps receiving states from every later
        // submission, not just the next one.
        return responseSubject;
    }

    @Override
    public final Single<Integer> fetchRating(Context context, String email, String transactionId) {
        // Nothing is built until the Single is subscribed, and each subscription runs
        // RecipientSource.subscribe again and issues a fresh lookup.
        return Single.create(new RecipientSource(this, transactionId, email, context));
    }

    @Override
    public final void submitFeedback(Context context, FeedbackData feedbackData) {
        if (FeedbackConfig.instance == null) {
            FeedbackConfig.instance = new FeedbackConfig();
        }
        // Caches the rating under this transaction ID, rounded to the nearest whole number with
        // halves going up, so 3.5 becomes 4 and 3.4 becomes 3. The cache is written before
        // anything is sent, so it keeps the rating even if the submission later fails.
        FeedbackConfig.instance.ratings.put(feedbackData.getTransactionId(), Math.round(Float.valueOf(feedbackData.getFeedbackRating()).floatValue()));

        FeedbackRequest feedbackRequest = new FeedbackRequest();

        // *************************** START of Setting up Request object  ****************************************

        //Set Feedback Email
        feedbackRequest.setEmail(feedbackData.getUserEmail());

        //Set custom fields
        List<CustomField> customFields = new ArrayList<>();

        //Set custom field for the rating
        if (FeedbackConfig.instance == null) {
            FeedbackConfig.instance = new FeedbackConfig();
        }
        // The rating field is always present and uses the same rounding as the cache, so 4.5 is
        // sent as "5".
        customFields.add(new CustomField(FeedbackConfig.instance.ratingField, String.valueOf(Math.round(feedbackData.getFeedbackRating()))));

        //Set contact me
        //If contact me is not set to "No"
        if (feedbackData.getContactMe() != null) {
            // Reached only when contactMe is non-null. Contact details are added unless the value
            // is exactly "No"; the match is case-sensitive, so "no" or "NO" still adds them.
            if (!feedbackData.getContactMe().contentEquals("No")) {
                // add contact details
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                String value = FeedbackConfig.instance.contactDetailsField;
                if (TransactionContext.instance == null) {
                    TransactionContext.instance = new TransactionContext();
                }
                // The details come from the shared TransactionContext, not from feedbackData, so
                // they are whatever that singleton holds at submission time.
                customFields.add(new CustomField(value, TransactionContext.instance.details.contactDetails));
            }

            if (FeedbackConfig.instance == null) {
                FeedbackConfig.instance = new FeedbackConfig();
            }
            // The contact-me answer is sent as given, "No" included, and comes after any contact
            // details in the list.
            customFields.add(new CustomField(FeedbackConfig.instance.contactMeField, feedbackData.getContactMe()));
        }

        //Set Optional Details
        if (feedbackData.getTransactionId() != null) {
            //set transaction id
            if (feedbackData.getTransactionId() != null) {
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                // The transaction ID and the four transaction details below are sent only when
                // feedbackData has a transaction ID. Each detail is skipped when its
                // TransactionContext value is null.
                customFields.add(new CustomField(FeedbackConfig.instance.transactionIdField, feedbackData.getTransactionId()));
            }
            //set payment
            if (TransactionContext.instance == null) {
                TransactionContext.instance = new TransactionContext();
            }
            if (TransactionContext.instance.details.payment != null) {
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                String value = FeedbackConfig.instance.paymentField;
                if (TransactionContext.instance == null) {
                    TransactionContext.instance = new TransactionContext();
                }
                customFields.add(new CustomField(value, TransactionContext.instance.details.payment));
            }
            //set merchant
            if (TransactionContext.instance == null) {
                TransactionContext.instance = new TransactionContext();
            }
            if (TransactionContext.instance.details.merchant != null) {
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                String value = FeedbackConfig.instance.merchantField;
                if (TransactionContext.instance == null) {
                    TransactionContext.instance = new TransactionContext();
                }
                customFields.add(new CustomField(value, TransactionContext.instance.details.merchant));
            }
            //set location
            if (TransactionContext.instance == null) {
                TransactionContext.instance = new TransactionContext();
            }
            if (TransactionContext.instance.details.location != null) {
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                String value = FeedbackConfig.instance.locationField;
                if (TransactionContext.instance == null) {
                    TransactionContext.instance = new TransactionContext();
                }
                customFields.add(new CustomField(value, TransactionContext.instance.details.location));
            }
            //set paymentCardType
            if (TransactionContext.instance == null) {
                TransactionContext.instance = new TransactionContext();
            }
            if (TransactionContext.instance.details.paymentCardType != null) {
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                String value = FeedbackConfig.instance.paymentCardTypeField;
                if (TransactionContext.instance == null) {
                    TransactionContext.instance = new TransactionContext();
                }
                customFields.add(new CustomField(value, TransactionContext.instance.details.paymentCardType));
            }
        }

        //Set feedback message if it has a value
        if (feedbackData.getFeedback() != null && feedbackData.getFeedback().length() > 0) {
            if (FeedbackConfig.instance == null) {
                FeedbackConfig.instance = new FeedbackConfig();
            }
            // Null or empty feedback text adds no field, so a rating-only submission leaves it
            // out.
            customFields.add(new CustomField(FeedbackConfig.instance.feedbackField, feedbackData.getFeedback()));
        }

        //set current Timestamp
        if (FeedbackConfig.instance == null) {
            FeedbackConfig.instance = new FeedbackConfig();
        }
        // Epoch milliseconds taken when the request is built, not when it is sent; sending waits
        // for the token first.
        customFields.add(new CustomField(FeedbackConfig.instance.timestampField, String.valueOf(System.currentTimeMillis())));

        //set AppVersion
        if (TransactionContext.instance == null) {
            TransactionContext.instance = new TransactionContext();
        }
        // Optional: omitted when TransactionContext has no app version.
        if (TransactionContext.instance.details.appVersion != null) {
            if (FeedbackConfig.instance == null) {
                FeedbackConfig.instance = new FeedbackConfig();
            }
            String mctCustomDynamicFieldName = FeedbackConfig.instance.appVersionField;
            if (TransactionContext.instance == null) {
                TransactionContext.instance = new TransactionContext();
            }
            customFields.add(new CustomField(mctCustomDynamicFieldName, TransactionContext.instance.details.appVersion));
        }

        //set Country
        if (FeedbackConfig.instance == null) {
            FeedbackConfig.instance = new FeedbackConfig();
        }
        // The country value is the constant "AUS" on every submission.
        customFields.add(new CustomField(FeedbackConfig.instance.countryField, "AUS"));

        //set current segment
        String currentSegment;

        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        // With an active session the segment comes from the account repository. Otherwise the copy
        // stored in PreferenceStore under KEY_SEGMENT_ID is used.
        if (SessionManager.instance.activeSession != null) {
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager();
            }
            currentSegment = SessionManager.instance.accountRepository.getSegmentId();
        } else {
            currentSegment = PreferenceStore.getString(context, PreferenceStore.KEY_SEGMENT_ID);
        }

        // A null or empty segment adds no segment field.
        if (currentSegment != null && currentSegment.length() > 0) {
            if (FeedbackConfig.instance == null) {
                FeedbackConfig.instance = new FeedbackConfig();
            }
            // Only the last four characters are sent, so "SEG12345" becomes "2345". A segment
            // shorter than four characters is sent whole.
            customFields.add(new CustomField(FeedbackConfig.instance.segmentField, "".concat(currentSegment.substring(Math.max(0, currentSegment.length() - 4)))));
        }

        //set custom fields
        feedbackRequest.setCustomFields(customFields);

        // *************************** END  of Setting up Request object  *****************************************

        if (FeedbackApi.instance == null) {
            // Creates FeedbackApi.instance if it is absent, before the request pipeline is built.
            FeedbackApi.instance = new FeedbackApiClient();
        }
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }

        // The token Single feeds SubmitFeedbackCall, which acts as the mapper that turns the token
        // into the request Observable. Nothing runs until the subscribe call at the end.
        Single token = SessionManager.instance.accountRepository.requestToken(context);
        SubmitFeedbackCall submitFeedbackCall = new SubmitFeedbackCall(context, "000000", feedbackRequest);
        Objects.requireNonNull(submitFeedbackCall, "mapper is null");
        // Built by hand to match token.flatMapObservable(submitFeedbackCall); onAssembly lets any
        // registered RxJavaPlugins assembly hook wrap the result.
        Observable requestObservable = RxJavaPlugins.onAssembly(new SingleFlatMapObservable(token, submitFeedbackCall));
        TaskScheduler ioScheduler = WorkerSchedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // Subscribing on the IO scheduler moves the token request and the submission off the
        // caller's thread.
        Observable subscribedObservable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(requestObservable, ioScheduler));
        TaskScheduler mainScheduler = UiSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Observed on the main thread with delayError false and the default buffer size. The
        // handlers below therefore run on the main thread, and an error can be delivered ahead of
        // queued items.
        RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedObservable, mainScheduler, false, bufferSize)).subscribe(new BaseResponseObserver(TAG) {
            @Override
            public final void onResponse(Object obj) {
                super.onResponse((FeedbackResponse) obj);
                // The base handling runs first, then success is published.
                responseSubject.onNext(ResponseState.RESPONSE_SUCCESS);
            }

            @Override
            public final void onError(Throwable th) {
                super.onError(th);
                // The error is not rethrown; callers learn of it only as RESPONSE_ERROR on
                // responseSubject.
                responseSubject.onNext(ResponseState.RESPONSE_ERROR);
            }
        });
    }

    @Override
    public final void openFeedbackScreen(String appOpenCount, Float feedbackRating, String feedbackText) {
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        // Pushes the screen that DevicePayload.newInstance builds from the three values, through
        // the session navigator, with a slide-right transition.
        SessionManager.instance.navigator.navigateTo(DevicePayload.newInstance(appOpenCount, feedbackRating, feedbackText), true, false, app.TransitionType.SLIDE_RIGHT);
    }

    @Override
    public final void showFeedbackDialog(FragmentManager supportFragmentManager, String appOpenCount, Float feedbackRating, String feedbackText) {
        // Shows the dialog through the given fragment manager under ConversationPayload.TAG;
        // unlike openFeedbackScreen, it does not touch SessionManager.
        ConversationPayload.newInstance(appOpenCount, feedbackRating, feedbackText).show(supportFragmentManager, ConversationPayload.TAG);
    }

    @Override
    public final FeedbackEntryPoint createEntryPoint() {
        // Returns a new entry point on every call; nothing is cached.
        return new FeedbackEntryPointImpl();
    }

}
