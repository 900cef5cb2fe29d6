/*
 * Presenter for a rewards section that reads state from an interactor and pushes it to the
 * attached view, skipping view updates whenever getView returns null. User-info loading and email
 * or phone updates run as RxJava streams subscribed on the io scheduler and then handed the ui
 * scheduler. Their disposables are added to the composite from getSubscription. The logged-out
 * path and the user-info error handler both hide the loading indicator and the OTP prompt.
 * openMoreSection, onViewReady and onViewClosed are empty here, so subclasses supply that
 * behaviour.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleUnsubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.Reference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class RewardsPresenter<T extends RewardsView> extends BasePresenterImpl<T> implements RewardsContract {
    private final RewardsInteractor interactor;
    private final BaseSchedulerProvider schedulerProvider;
    private final String tag;

    public RewardsPresenter(RewardsInteractor interactor, BaseSchedulerProvider schedulerProvider) {
        this.interactor = interactor;
        this.schedulerProvider = schedulerProvider;
        // getClass returns the runtime class, so a subclass instance gets its own simple name as
        // the tag.
        this.tag = getClass().getSimpleName();
    }

    @Override
    public final void checkSectionVisibility() {
        RewardsView rewardsView = (RewardsView) getView();
        if (rewardsView != null) {
            // The section is shown only when the interactor does not report it as hidden.
            rewardsView.setSectionVisible(!this.interactor.isSectionHidden());
        }
    }

    @Override
    public final void loadSectionItems() {
        RewardsView rewardsView = (RewardsView) getView();
        if (rewardsView != null) {
            rewardsView.showSectionItems(this.interactor.getSectionItems());
        }
    }

    @Override
    public final void loadUserInfo() {
        RewardsView rewardsView = (RewardsView) getView();
        if (rewardsView != null) {
            // Loading is shown before the login check, so both branches below have to hide it
            // again.
            rewardsView.showUserInfoLoading();
        }
        if (this.interactor.isUserLoggedIn()) {
            CompositeDisposable subscription = getSubscription();
            Single userInfoSingle = this.interactor.getUserInfo();
            Scheduler ioScheduler = this.schedulerProvider.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            // Subscribes upstream on the io scheduler; RxJavaPlugins.onAssembly lets any installed
            // assembly hook wrap the operator.
            Single subscribedSingle = RxJavaPlugins.onAssembly(new SingleSubscribeOn(userInfoSingle, ioScheduler));
            Scheduler uiScheduler = this.schedulerProvider.ui();
            Objects.requireNonNull(uiScheduler, "scheduler is null");
            // The io-subscribed single is wrapped by CIPAccessTokenInterceptor together with the
            // ui scheduler before results are consumed.
            Single observedSingle = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(subscribedSingle, uiScheduler));
            Scheduler ioScheduler2 = this.schedulerProvider.io();
            Objects.requireNonNull(ioScheduler2, "scheduler is null");
            // SingleUnsubscribeOn moves disposal of the upstream onto the io scheduler. A success
            // goes to onUserInfoLoaded and an error goes to UserInfoErrorConsumer.
            subscription.add(RxJavaPlugins.onAssembly(new SingleUnsubscribeOn(observedSingle, ioScheduler2))
                    .subscribe(userInfo -> onUserInfoLoaded(this, (BPmeUserInfo) userInfo), new UserInfoErrorConsumer(this)));
            // Returning here stops the logged-out cleanup below from hiding loading while the
            // request is still pending.
            return;
        }
        RewardsView rewardsView2 = (RewardsView) getView();
        if (rewardsView2 != null) {
            rewardsView2.hideUserInfoLoading();
            rewardsView2.setOtpPromptVisible(false);
        }
    }

    @Override
    public void onViewClosed() {
    }

    @Override
    public final void onMoreSectionClicked() {
        RewardsSectionDowntime rewardsSectionDowntime = this.interactor.getRewardsSectionDowntime();
        // When downtime is enabled, the section's downtime message is shown instead of opening the
        // section; with no view attached, nothing happens at all.
        if (rewardsSectionDowntime.getEnableDownTime()) {
            RewardsView rewardsView = (RewardsView) getView();
            if (rewardsView != null) {
                rewardsView.showDowntimeMessage(rewardsSectionDowntime.getMoreSectionMessage());
                return;
            }
            return;
        }
        // openMoreSection does nothing in this class, so opening depends on a subclass override.
        openMoreSection();
    }

    public void openMoreSection() {
    }

    @Override
    public final void loadSectionHeader() {
        RewardsView rewardsView = (RewardsView) getView();
        if (rewardsView != null) {
            rewardsView.showSectionHeader(this.interactor.getSectionHeader());
        }
    }

    @Override
    public final void updateEmailOrPhoneNumber(Function0<Unit> function0, Function2<? super String, ? super Boolean, Unit> function2, Function1<? super Throwable, Unit> function1) {
        RewardsView rewardsView = (RewardsView) getView();
        if (rewardsView != null) {
            // Each emitted value and any error hide this progress again; completion does not touch
            // it.
            rewardsView.showProgress();
        }
        CompositeDisposable subscription = getSubscription();
        Observable userInfoObservable = this.interactor.getUpdatedUserInfo();
        Scheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedObservable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(userInfoObservable, ioScheduler));
        Scheduler uiScheduler = this.schedulerProvider.ui();
        // Observable.bufferSize() is checked by ObjectHelper before it is passed with the ui
        // scheduler.
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // ObservableObserveOn with delayError false delivers an error on the ui scheduler without
        // waiting for queued values. The empty action and the empty consumer ignore completion and
        // the subscribe signal.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedObservable, uiScheduler, false, bufferSize)).subscribe(result -> {
            BPmeUserInfo bPmeUserInfo = (BPmeUserInfo) result;
            RewardsView rewardsView2 = (RewardsView) getView();
            if (rewardsView2 != null) {
                rewardsView2.hideProgress();
            }
            // A finished update calls the no-argument callback and stops. Otherwise the caller
            // gets the pending new email (an empty string when null) and whether the interactor
            // treats it as an email update.
            if (this.interactor.isUpdateComplete(bPmeUserInfo)) {
                function0.invoke();
                return;
            }
            String newEmail = bPmeUserInfo.getNewEmail();
            if (newEmail == null) {
                newEmail = "";
            }
            function2.invoke(newEmail, Boolean.valueOf(this.interactor.isEmailUpdate(bPmeUserInfo)));
        }, error -> {
            RewardsView rewardsView2 = (RewardsView) getView();
            if (rewardsView2 != null) {
                rewardsView2.hideProgress();
            }
            // The error reaches the caller's callback only after progress is hidden.
            function1.invoke((Throwable) error);
            String unused = this.tag;
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void showActiveItemText() {
        // The shared ActiveItemHolder is created lazily on first use, so the lookup below never
        // sees a null holder.
        if (ActiveItemHolder.instance == null) {
            ActiveItemHolder.instance = new ActiveItemHolder();
        }
        // The active item is held through a Reference, so it is null either when none was set or
        // when get returns null after the reference is cleared.
        Reference reference = ActiveItemHolder.instance.activeItem;
        TextItem textItem = null;
        HeldItem heldItem;
        if (reference != null) {
            heldItem = (HeldItem) reference.get();
        } else {
            heldItem = null;
        }
        // instanceof is false for null, so only a still-referenced TextItem with non-null text
        // reaches the view.
        if (heldItem instanceof TextItem) {
            textItem = (TextItem) heldItem;
        }
        if (textItem != null) {
            String text = textItem.getText();
            if (text != null) {
                RewardsView rewardsView = (RewardsView) getView();
                if (rewardsView != null) {
                    rewardsView.showItemText(text);
                }
            }
        }
    }

    /**
     * Does the same cleanup as the logged-out path in loadUserInfo: it hides loading and the OTP
     * prompt.
     */
    public static void onUserInfoError(RewardsPresenter rewardsPresenter) {
        RewardsView rewardsView = (RewardsView) rewardsPresenter.getView();
        if (rewardsView != null) {
            rewardsView.hideUserInfoLoading();
            rewardsView.setOtpPromptVisible(false);
        }
    }

    /**
     * Static and takes the presenter explicitly; loadUserInfo uses it as the success callback.
     */
    public static void onUserInfoLoaded(RewardsPresenter rewardsPresenter, BPmeUserInfo bPmeUserInfo) {
        RewardsView rewardsView = (RewardsView) rewardsPresenter.getView();
        if (rewardsView != null) {
            rewardsView.hideUserInfoLoading();
            Boolean hasOTPSet;
            boolean otpSet;
            // A null user info or a null hasOTPSet counts as not set, which makes the OTP prompt
            // visible; hasOTPSet true hides the prompt.
            if (bPmeUserInfo != null && (hasOTPSet = bPmeUserInfo.getHasOTPSet()) != null) {
                otpSet = hasOTPSet;
            } else {
                otpSet = false;
            }
            rewardsView.setOtpPromptVisible(!otpSet);
        }
    }

    @Override
    public void onViewReady() {
    }
}
