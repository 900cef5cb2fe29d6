/*
 * Loads the email status and sends an email request. Each chain subscribes on the provider's io
 * scheduler, is observed on its ui scheduler, and is added to the base presenter's
 * CompositeDisposable. The view can be null at any callback, so every view call is guarded. Errors
 * go to ResultErrorConsumer or CompletionErrorConsumer, both built with this presenter. The static
 * finish and handleError hide the progress indicator of whichever presenter they are passed.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import kotlin.Pair;

public class EmailPresenterImpl<T extends EmailView> extends BasePresenterImpl<T> implements EmailPresenter {

    private final Context context;
    private final EmailService emailService;
    private final BaseSchedulerProvider schedulerProvider;
    private final String tag;

    public EmailPresenterImpl(Context context, EmailService emailService,
                              BaseSchedulerProvider schedulerProvider) {
        super();

        AnalyticsDatabase_Impl.write(context, "");
        AnalyticsDatabase_Impl.write(emailService, "");
        AnalyticsDatabase_Impl.write(schedulerProvider, "");

        this.context = context;
        this.emailService = emailService;
        this.schedulerProvider = schedulerProvider;
        this.tag = "BaseCheckEmailPresenterImpl";
    }

    @Override
    public final void verifyEmail() {
        CompositeDisposable subscription = this.getSubscription();
        var emailStatus = emailService.getEmailStatus();
        // subscribe on the io scheduler
        io.reactivex.Scheduler subscribeScheduler = schedulerProvider.io();
        // A scheduler provider that returns null fails here with NullPointerException, before
        // anything is subscribed.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        var subscribedStatus = RxJavaPlugins.onAssembly(new ObservableSubscribeOn<>(emailStatus, subscribeScheduler));
        // observe on the ui scheduler
        io.reactivex.Scheduler observeScheduler = schedulerProvider.ui();
        // Uses RxJava's default buffer size; verifyPositive throws if it is not positive.
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Because delayError is false, an error reaches the error consumer as soon as it arrives,
        // ahead of any items still queued.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn<>(
                        subscribedStatus, observeScheduler, false, bufferSize))
                .subscribe(personalDetailsModel -> {
                    AnalyticsDatabase_Impl.write(this, "");
                    AnalyticsDatabase_Impl.write(personalDetailsModel, "");
                    // The success path shows the user info but does not hide progress here. A
                    // failed status only hides progress.
                    if (this.emailService.isSuccessful(personalDetailsModel)) {
                        String name = personalDetailsModel.getName();
                        // A missing name becomes "" so parseName never receives null.
                        if (name == null) {
                            name = "";
                        }
                        // parseName splits the name into a pair: first name, then last name.
                        Pair<String, String> firstLastName = this.emailService.parseName(name);
                        String firstName = firstLastName.getFirst();
                        String lastName = firstLastName.getSecond();
                        final EmailView view = getView();
                        if (view != null) {
                            view.showUserInfo(this.emailService.getRegion(), firstName, lastName);
                        }
                    } else {
                        final EmailView view = getView();
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                }, new ResultErrorConsumer(this), Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    @Override
    public final void sendEmail(String email, boolean inChainWithVerifyEmail) {
        AnalyticsDatabase_Impl.write(email, "");

        // When chained with verifyEmail, progress is not shown here and stays as the caller left
        // it.
        if ( !inChainWithVerifyEmail ) {
            final EmailView view = getView();
            if (view != null) {
                view.showProgress();
            }
        }

        CompositeDisposable subscription = this.getSubscription();
        // The request carries only the email; the other three arguments are empty strings.
        Completable request = EmailRequestFactory.INSTANCE.createRequest(email, "", "", "");
        // subscribe on the io scheduler
        io.reactivex.Scheduler subscribeScheduler = schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Completable subscribedRequest = RxJavaPlugins.onAssembly(
                new CompletableSubscribeOn(request, subscribeScheduler));
        // observe on the ui scheduler
        io.reactivex.Scheduler observeScheduler = schedulerProvider.ui();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new CompletableObserveOn(subscribedRequest,
                        observeScheduler))
                .subscribe(() -> {
                    AnalyticsDatabase_Impl.write(this, "");
                    final EmailView view = getView();
                    if (view != null) {
                        view.hideProgress();
                    }
                }, new CompletionErrorConsumer(this)));
    }

    /**
     * Hides progress on the given presenter's view, if one is attached.
     */
    public static void finish(EmailPresenterImpl emailPresenterImpl) {
        AnalyticsDatabase_Impl.write(emailPresenterImpl, "");
        final EmailView view = (EmailView) emailPresenterImpl.getView();
        if (view != null) {
            view.hideProgress();
        }
        String tag = emailPresenterImpl.tag;
    }

    /**
     * Same effect as finish: progress is hidden only when a view is attached.
     */
    public static void handleError(EmailPresenterImpl emailPresenterImpl) {
        AnalyticsDatabase_Impl.write(emailPresenterImpl, "");
        final EmailView view = (EmailView) emailPresenterImpl.getView();
        if (view != null) {
            view.hideProgress();
            String tag = emailPresenterImpl.tag;
        }
    }
}
