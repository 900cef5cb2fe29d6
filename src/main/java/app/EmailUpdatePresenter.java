/*
 * Presents an email update: it reads the current profile's email from a lazily created session
 * singleton, sends it to the repository as both the email and the unverified email, and reports
 * loading state to an optional view. The update subscribes on the IO scheduler and is observed on
 * the UI scheduler, with its subscription held in a composite so unsubscribe can drop it.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Intrinsics;

public final class EmailUpdatePresenter implements EmailUpdateActions {
    /**
     * Holds every pending update subscription; cleared by unsubscribe.
     */
    private final CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;
    EmailUpdateView view;
    private UserProfileRepository repository;

    public EmailUpdatePresenter(BaseSchedulerProvider schedulerProvider, EmailUpdateView view, UserProfileRepository repository) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "");
        Intrinsics.checkNotNullParameter(repository, "");
        this.schedulerProvider = schedulerProvider;
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
    }

    @Override // app.EmailUpdateActions
    public final void submitEmail(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        EmailUpdateView emailUpdateView = this.view;
        if (emailUpdateView != null) {
            // Loading is shown before the email is checked; the no-email branch below turns it off
            // again.
            emailUpdateView.showLoading(true);
        }
        if (ProfileSession.instance == null) {
            ProfileSession.instance = new ProfileSession();
        }
        String email = ProfileSession.instance.currentProfile.getEmail();
        if (email != null) {
            BPmeUserInfoUpdateRequest updateRequest = new BPmeUserInfoUpdateRequest();
            updateRequest.setEmail(email);
            updateRequest.setUnVerifiedEmail(email);
            Completable update = this.repository.updateUserInfo(context, updateRequest);
            io.reactivex.Scheduler ioScheduler = this.schedulerProvider.io();
            java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
            Completable subscribed = RxJavaPlugins.onAssembly(new CompletableSubscribeOn(update, ioScheduler));
            io.reactivex.Scheduler uiScheduler = this.schedulerProvider.ui();
            java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
            // Success and failure go to the two callbacks built with this presenter, and the
            // disposable is kept so unsubscribe can cancel a running update.
            this.disposables.add(RxJavaPlugins.onAssembly(new CompletableObserveOn(subscribed, uiScheduler)).subscribe(new EmailUpdateSuccessAction(this), new EmailUpdateErrorConsumer(this)));
            return;
        }
        // With no email on the profile no request is sent; the view stops loading and closes.
        EmailUpdateView emailUpdateView2 = this.view;
        if (emailUpdateView2 != null) {
            emailUpdateView2.showLoading(false);
            emailUpdateView2.close();
        }
    }

    @Override // app.EmailUpdateActions
    public final void unsubscribe() {
        // Clearing disposes every held subscription and leaves the composite usable for later
        // submissions.
        this.disposables.clear();
    }
}
