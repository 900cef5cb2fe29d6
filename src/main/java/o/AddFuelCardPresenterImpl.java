package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.mbasslibrary.model.ErrorDetails;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The add fuel card form's presenter (o/AddFuelCardFragment.java): the card number, expiry and activation code (TPIN)
 * checked as they are typed (FuelCardRepository's rules), the finish button on once they are complete, and the card
 * added to the wallet at the payments server; a refusal shows the server's reason (fuel_card_api_errors).
 */
public final class AddFuelCardPresenterImpl extends BasePresenterImpl<AddFuelCardFormView> implements AddFuelCardBasePresenter {
    private static final String ADD_FAILED = "Addition Failed";
    private static final String ADD_FAILED_MESSAGE = "There was a problem adding your fuel card, please try again or contact your Fleet Manager";

    private final Context context;
    private final AddFuelCardFormView view;
    private final FuelCardRepository repository;
    private final String email;
    private boolean tpinEnabled;

    AddFuelCardPresenterImpl(Context context, AddFuelCardFormView view, FuelCardRepository repository, String email) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.email = email;
    }

    @Override
    public void onViewResumed() {
        view.navigateAfterAdd();
    }

    /** The finish button: the card becomes the card being added, named after its last four digits when unnamed. */
    @Override
    public void addFuelCard(FuelCard fuelCard) {
        repository.registerFuelCard(fuelCard.getCardNumber());
        if (fuelCard.getNickname() == null || fuelCard.getNickname().isEmpty()) {
            String number = fuelCard.getCardNumber();
            fuelCard.setNickname("Card " + number.substring(Math.max(0, number.length() - 4)));
        }
    }

    /** Sends the card to the wallet, once its fields are complete (this form takes no payment method nonce). */
    @Override
    public void saveFuelCard(FuelCard fuelCard) {
        if (!isComplete(fuelCard)) {
            return;
        }
        view.showProgress();
        getSubscription().add(repository.addFuelCard(repository.buildAddFuelCardRequest(fuelCard, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddResult, error -> onAddFailed(null)));
    }

    private void onAddResult(Result result) {
        if (result instanceof Payload.FuelCardAdded && ((Payload.FuelCardAdded) result).getResponse().isSuccessCodeValid()) {
            view.hideProgress();
            repository.clearErrorLogs(context);
            view.markFuelCardAdded();
            CrashReporter.getInstance().reloadPaymentMethods(context).subscribe(loaded -> { }, error -> { });
            view.showMessage("Fuel card added", "Your fuel card is now in your wallet. Receipts go to " + email + ".");
            view.navigateAfterAdd();
            return;
        }
        String code = null;
        if (result instanceof ResponseError.HttpError) {
            ResponseError.HttpError error = (ResponseError.HttpError) result;
            repository.logError(context, "add_fuel_card_screen", "add_fuel_card", String.valueOf(error.getCode()));
            if (error.getErrorResponse() != null && error.getErrorResponse().getErrors() != null) {
                List<ErrorDetails> errors = error.getErrorResponse().getErrors();
                code = errors.isEmpty() ? null : errors.get(errors.size() - 1).getCode();
            }
        }
        onAddFailed(code);
    }

    /** The card is no longer being added; the server's reason for [code], or the general one. */
    private void onAddFailed(String code) {
        EnrollmentCancelHelper.setCurrentCard(null);
        view.hideProgress();
        String message = code == null ? null : ErrorMessageMapper.map(
                context.getResources().getStringArray(com.bp.mobile.bpme.aus.R.array.fuel_card_api_errors),
                context.getResources().getStringArray(com.bp.mobile.bpme.aus.R.array.fuel_card_mapped_errors), code);
        view.showMessage(ADD_FAILED, message == null ? ADD_FAILED_MESSAGE : message);
    }

    @Override
    public void validateCardNumber(String cardNumber) {
        if (!repository.isValidCardNumber(cardNumber)) {
            view.showCardNumberError();
        }
    }

    /** A card number the wallet already holds (the same fuel card's last four digits) is said to be there. */
    @Override
    public void checkCardNumber(String cardNumber) {
        if (!repository.isValidCardNumber(cardNumber)) {
            return;
        }
        String lastFour = cardNumber.substring(cardNumber.length() - 4);
        getSubscription().add(repository.loadFuelCards(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    for (DismissAction card : CardCache.getInstance().fuelCards) {
                        if (lastFour.equals(card.getCardNumber())) {
                            view.showMessage("Card already added", "This fuel card is already in your wallet.");
                            return;
                        }
                    }
                }, error -> { }));
    }

    @Override
    public void validateExpiryDate(String expiryDate) {
        if (!repository.isValidExpiry(expiryDate)) {
            view.showExpiryDateError();
        }
    }

    @Override
    public void validateTpin(String tpin) {
        if (!repository.isValidTpin(tpin)) {
            view.showTpinError();
        }
    }

    @Override
    public void updateFuelCard(FuelCard fuelCard) {
        view.setFinishEnabled(isComplete(fuelCard));
    }

    @Override
    public void onTpinToggled(boolean enabled) {
        tpinEnabled = enabled;
        if (enabled) {
            view.enableTpin();
        } else {
            view.disableTpin();
        }
    }

    /** A valid number and expiry, and a valid activation code where the card has one. */
    private boolean isComplete(FuelCard card) {
        return repository.isValidCardNumber(card.getCardNumber()) && repository.isValidExpiry(card.getExpiryDate())
                && (!tpinEnabled || repository.isValidTpin(card.getTpin()));
    }
}
