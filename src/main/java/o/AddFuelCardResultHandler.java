/*
 * Handles the Result of an add-fuel-card call for FuelCardPresenterImpl and reads that presenter's
 * view, repository, context and scheduler provider directly. A FuelCardAdded with a valid success
 * code clears the logged errors and starts a reload of the card list. The reload's outcome goes to
 * FuelCardSuccessConsumer or AddFuelCardErrorConsumer. Each failure branch clears the current card
 * in EnrollmentCancelHelper and hides progress before an error dialog is shown.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.ErrorDetails;
import com.bp.mobile.bpme.mbasslibrary.model.Payload.FuelCardAdded;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError.HttpError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

public final class AddFuelCardResultHandler implements Consumer {
    private FuelCardPresenterImpl presenter;

    public AddFuelCardResultHandler(FuelCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        FuelCardPresenterImpl presenter$ = this.presenter;
        Result paymentResult = (Result) value;
        if (paymentResult instanceof FuelCardAdded) {
            FuelCardAdded fuelCardAdded = (FuelCardAdded) paymentResult;
            // Only a valid success code counts; a FuelCardAdded with any other code falls through
            // to the generic failure dialog below.
            if (fuelCardAdded.getResponse().isSuccessCodeValid()) {
                presenter$.repository.clearErrorLogs(presenter$.context);
                CompositeDisposable subscription = presenter$.getSubscription();
                Single loadFuelCards = presenter$.repository.loadFuelCards(presenter$.context);
                Scheduler schedulerHelper = presenter$.schedulerProvider.io();
                java.util.Objects.requireNonNull(schedulerHelper, "scheduler is null");
                // The loaded Single is wrapped together with the io scheduler, and SingleObserveOn
                // then moves its emissions to the ui scheduler, so both consumers run there.
                Single scheduledCards = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(loadFuelCards, schedulerHelper));
                Scheduler layoutHelper = presenter$.schedulerProvider.ui();
                java.util.Objects.requireNonNull(layoutHelper, "scheduler is null");
                // The disposable goes into the presenter's CompositeDisposable, so the reload is
                // tracked with whatever else the presenter has added there.
                subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(scheduledCards, layoutHelper)).subscribe(new FuelCardSuccessConsumer(presenter$), new AddFuelCardErrorConsumer(presenter$)));
                return;
            }
            EnrollmentCancelHelper.setCurrentCard(null);
            presenter$.view.hideProgress();
            FuelCardView fuelCardView = presenter$.view;
            Context context = presenter$.context;
            Context context1 = presenter$.context;
            fuelCardView.showErrorDialog("Addition Failed", "There was a problem adding your fuel card, please try again or contact your Fleet Manager");
        } else {
            if (paymentResult instanceof HttpError) {
                EnrollmentCancelHelper.setCurrentCard(null);
                HttpError httpError = (HttpError) paymentResult;
                presenter$.view.hideProgress();
                FuelCardRepository fuelCardRepository = presenter$.repository;
                Context context2 = presenter$.context;
                // The code is logged as text (500 becomes "500") together with the screen name and
                // the flow name.
                fuelCardRepository.logError(context2, ScreenInfo.getScreenName(context2), AnalyticsFlow.getFlowName(), String.valueOf(httpError.getCode()));
                if (httpError.getErrorResponse() != null) {
                    List errors = httpError.getErrorResponse().getErrors();
                    if (errors != null) {
                        int size = errors.size();
                        if (size > 0) {
                            // Only the last entry's code is shown: with three errors, the code of
                            // errors.get(2) is mapped. A null error response, a null list or an
                            // empty list falls through to the generic message.
                            presenter$.showError(((ErrorDetails) errors.get(size - 1)).getCode());
                            return;
                        }
                    }
                }
                presenter$.showError(null);
            } else if (paymentResult instanceof ResponseError) {
                // Other response errors clear the current card, log the code and show the generic message.
                EnrollmentCancelHelper.setCurrentCard(null);
                presenter$.view.hideProgress();
                FuelCardRepository fuelCardRepository2 = presenter$.repository;
                Context context3 = presenter$.context;
                // The ResponseError's getCode() is logged the same way as in the HttpError branch.
                fuelCardRepository2.logError(context3, ScreenInfo.getScreenName(context3), AnalyticsFlow.getFlowName(), String.valueOf(((ResponseError) paymentResult).getCode()));
                presenter$.showError(null);
            }
        }
    }
}
