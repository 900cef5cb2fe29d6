/*
 * Drives the add-fuel-card screen. Field callbacks are checked through FuelCardRepository and the
 * results are pushed to FuelCardView. addFuelCard builds a SiteDetailsRequest and submits it, and
 * failures of that submission reach HideProgressRunnable on the main thread.
 * AddFuelCardResultHandler and the reload consumers read this presenter's view, repository,
 * context and scheduler provider directly. Those paths finish through showError, which turns an
 * error code into a dialog message.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public final class FuelCardPresenterImpl extends BasePresenterImpl<FuelCardView> implements FuelCardPresenter {

    /**
     * These fields are package-private so the consumer and runnable classes in this package can
     * use them without accessors.
     */
    final FuelCardRepository repository;
    final BaseSchedulerProvider schedulerProvider;
    final FuelCardView view;
    public Context context;

    FuelCardPresenterImpl(Context context,
                                 FuelCardView view,
                                 FuelCardRepository repository,
                                 BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // o.FuelCardPresenter
    public void addFuelCard(FuelCard fuelCard) {
        this.view.showProgress();
        // Registers the card as the current one before the request is sent; the failure paths
        // reset it to null.
        this.repository.registerFuelCard(fuelCard.getCardNumber());
        Boolean enabled = Boolean.TRUE;
        GetSiteDetailsMockData getSiteDetailsMockData = new GetSiteDetailsMockData("YOUR_API_KEY", null, true);
        String primaryId = ScreenInfo.getPrimaryId(this.context);
        String secondaryId = ScreenInfo.INSTANCE.getSecondaryId(this.context);
        String cardNumber = CardFieldFormatter.normalize((fuelCard.getCardNumber()));
        CardField cardField = new CardField(cardNumber);
        // Expiry is MM/yy: year and month are passed separately
        SiteDetailsRequest siteDetailsRequest = new SiteDetailsRequest(primaryId, secondaryId, cardField, new CardField(fuelCard.getTpin()), Integer.parseInt("20" + fuelCard.getExpiryDate().split("/")[1]), Integer.parseInt(fuelCard.getExpiryDate().split("/")[0]));
        siteDetailsRequest.secondaryFlag = enabled;
        siteDetailsRequest.primaryFlag = enabled;

        HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(this);

        // The same runnable is handed to FuelCardSubmitter and to MainThreadErrorConsumer, which
        // posts it to the main thread on failure.
        getSiteDetailsMockData
                .submit(siteDetailsRequest)
                .observe(new FuelCardSubmitter(this, fuelCard, hideProgressRunnable), new MainThreadErrorConsumer(hideProgressRunnable));
    }

    /**
     * Posts to a Handler on the main Looper, so the runnable runs later on the UI thread and never
     * inline.
     */
    static void postToMainThread(Runnable runnable) throws Throwable {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override // o.FuelCardPresenter
    public void onCardNumberChanged(String cardNumber) {

        if (!this.repository.isValidCardNumber(cardNumber)) {

            this.view.showCardNumberError();
        }
    }

    @Override // o.FuelCardPresenter
    public void onTpinChanged(String tpin) {
        if (!this.repository.isValidTpin(tpin)) {
            this.view.showTpinError();
        }
    }

    @Override // o.FuelCardPresenter
    public void onExpiryChanged(String expiry) {

        if (!this.repository.isValidExpiry(expiry)) {

            this.view.showExpiryError();
        } else {
            // A valid expiry is passed on to the view as the Calendar that parseExpiry returns.
            this.view.setExpiryDate(this.repository.parseExpiry(expiry));
        }
    }

    @Override // o.FuelCardPresenter
    public void formatCardNumber(String cardNumber) {
        String formattedCardNumber = this.repository.formatCardNumber(cardNumber);
        this.view.setFormattedCardNumber(formattedCardNumber);
    }

    @Override // o.FuelCardPresenter
    public void onValidationResult(boolean isResultValid) {
        if (isResultValid) {
            // Submit is enabled exactly when the caller reports a valid result.
            this.view.enableSubmit();
        } else {
            this.view.disableSubmit();
        }
    }

    @Override // o.FuelCardPresenter
    public void onAddFailed() {
        this.view.hideProgress();
        this.view.dismiss();
    }

    @Override // o.FuelCardPresenter
    public void setDefaultNickname(FuelCard fuelCard) {
        String nickname = fuelCard.getNickname();
        if (nickname == null || nickname.isEmpty()) {
            // A number ending in 1234 gives "Card 1234"; the card number needs at least four
            // characters.
            fuelCard.setNickname("Card" + " " + fuelCard.getCardNumber().substring(fuelCard.getCardNumber().length() - 4));
        }
    }

    @Override // o.FuelCardPresenter
    public void validateCard(FuelCard fuelCard) {
        boolean isValid = this.repository.isValidCard(fuelCard);
        this.view.setCardValid(isValid);
    }

    final void showError(String str) {
        // A null or empty code means there is no specific message, so the generic dialog is shown.
        if (str == null || str.equals("")) {
            this.view.showErrorDialog("Addition Failed", "There was a problem adding your fuel card, please try again or contact your Fleet Manager");
            return;
        }
        String mappedError = ErrorMessageMapper.map(this.context.getResources().getStringArray(R.array.fuel_card_api_errors), this.context.getResources().getStringArray(R.array.fuel_card_mapped_errors), str);
        // Codes that ErrorMessageMapper cannot translate against the two resource arrays also fall
        // back to the generic dialog.
        if (mappedError == null) {
            this.view.showErrorDialog("Addition Failed", "There was a problem adding your fuel card, please try again or contact your Fleet Manager");
        } else {
            this.view.showErrorDialog("Addition Failed", mappedError);
        }
    }
}
