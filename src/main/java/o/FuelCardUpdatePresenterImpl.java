/*
 * Drives the edit-fuel-card screen. The mode flag from the fragment is stored in the model and
 * picks the title and the visible field. Each text change is checked in two stages, complete and
 * then valid, and the result sets the error text and the save button. saveCard builds the request,
 * runs the call on the io scheduler and delivers it on the ui scheduler. Results go to
 * UpdateResultConsumer and failures to UpdateErrorConsumer, which call back into view and
 * showUpdateError; the subscription is held in the base class's CompositeDisposable.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardRequest;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class FuelCardUpdatePresenterImpl extends BasePresenterImpl<FuelCardUpdateView> implements FuelCardUpdatePresenter {
    /**
     * context and view are package-private so the result and error consumers can reach them.
     */
    final Context context;
    private final FuelCardModel model;
    private final BaseSchedulerProvider schedulerProvider;
    final FuelCardUpdateView view;

    FuelCardUpdatePresenterImpl(Context context2, FuelCardUpdateView fuelCardView, FuelCardModel fuelCardModel, BaseSchedulerProvider baseSchedulerProvider) {
        this.context = context2;
        this.view = fuelCardView;
        this.model = fuelCardModel;
        this.schedulerProvider = baseSchedulerProvider;
    }

    @Override
    public final void updateTitle() {
        if (this.model.isEditingExpiry()) {
            this.view.showExpiryTitle();
        } else {
            this.view.showActivationCodeTitle();
        }
    }

    @Override
    public final void updateFields() {
        if (this.model.isEditingExpiry()) {
            this.view.showExpiryHideTpin();
        } else {
            this.view.hideExpiryShowTpin();
        }
    }

    @Override
    public final void validateTpin(String str) {
        if (this.model.isTpinComplete(str)) {
            boolean isTpinValid = this.model.isTpinValid(str);
            if (!isTpinValid) {
                this.view.showTpinError();
            } else {
                this.view.clearTpinError();
            }
            this.view.setSaveEnabled(isTpinValid);
            return;
        }
        this.view.clearTpinError();
        this.view.setSaveEnabled(false);
    }

    @Override
    public final void validateExpiry(String str) {
        if (this.model.isExpiryComplete(str)) {
            boolean isExpiryValid = this.model.isExpiryValid(str);
            if (!isExpiryValid) {
                this.view.showExpiryError();
            } else {
                this.view.clearExpiryError();
            }
            this.view.setSaveEnabled(isExpiryValid);
            return;
        }
        this.view.clearExpiryError();
        this.view.setSaveEnabled(false);
    }

    @Override
    public final void saveCard(FuelCard fuelCard) {
        // Progress is hidden by UpdateResultConsumer once a result arrives.
        this.view.showProgress();
        UpdateFuelCardRequest buildUpdateRequest = this.model.buildUpdateRequest(fuelCard);
        CompositeDisposable subscription = getSubscription();
        Single<Result> updateFuelCard = this.model.updateFuelCard(fuelCard.getPaymentAccountId(), buildUpdateRequest);
        Scheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // Building SingleSubscribeOn through onAssembly matches Single.subscribeOn(ioScheduler),
        // so the call is subscribed on the io scheduler.
        Single subscribedOn = RxJavaPlugins.onAssembly(new SingleSubscribeOn(updateFuelCard, ioScheduler));
        Scheduler uiScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        // The matching observeOn step delivers to the consumers on the ui scheduler. The resulting
        // disposable joins the presenter's CompositeDisposable.
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedOn, uiScheduler))
                .subscribe(new UpdateResultConsumer(this), new UpdateErrorConsumer(this)));
    }

    /**
     * A null or empty code shows the generic message. Otherwise the code is matched through the
     * parallel arrays fuel_card_api_errors and fuel_card_mapped_errors, and the generic message is
     * also used when ErrorMessageMapper returns null.
     */
    final void showUpdateError(String str) {
        if (str != null && !str.equals("")) {
            String[] stringArray = this.context.getResources().getStringArray(R.array.fuel_card_api_errors);
            String[] stringArray2 = this.context.getResources().getStringArray(R.array.fuel_card_mapped_errors);
            String map = ErrorMessageMapper.map(stringArray, stringArray2, str);
            if (map != null) {
                this.view.showErrorDialog("Update Failed", map);
                return;
            }
            this.view.showErrorDialog("Update Failed", "There was a problem updating your fuel card. Please try again later.");
            return;
        }
        this.view.showErrorDialog("Update Failed", "There was a problem updating your fuel card. Please try again later.");
    }

    @Override
    public final void onCardUpdated() {
        // The shared CardUpdateState is created on first use, and its cardUpdated flag is set
        // before the view navigates back.
        if (CardUpdateState.instance == null) {
            CardUpdateState.instance = new CardUpdateState();
        }
        CardUpdateState.instance.cardUpdated = true;
        this.view.navigateToWallet();
    }

    @Override
    public final void setEditingExpiry(boolean z) {
        this.model.setEditingExpiry(z);
    }
}
