/*
 * Success consumer for the offer submission in ListenerEdgeIdentityRequestIdentity. It ends
 * loading on the view or on the callback, whichever submitOffer used. It then treats status "0" as
 * success and any other status as an error code that is tracked and shown.
 */
package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class OffersResultObserver extends ErrorConsumer {
    private ListenerEdgeIdentityRequestIdentity presenter;
    private LoadingCallback loadingCallback;
    private String offerCode;

    OffersResultObserver(@NonNull ListenerEdgeIdentityRequestIdentity offerUsePresenterImpl, @NonNull String errPoint, @Nullable LoadingCallback processor, @NonNull String offerID) {
        super(errPoint);
        presenter = offerUsePresenterImpl;
        loadingCallback = processor;
        offerCode = offerID;
    }

    @Override
    public final void accept(Object result) {
        OfferResponse makeFavourite = (OfferResponse) result;
        // The parent consumer runs first with the response, before loading is ended.
        super.accept(makeFavourite);
        if (null == loadingCallback)
            presenter.view.hideProgress();
        else
            loadingCallback.onLoadingFinished();

        // getStatus() must not be null. Status "0" tracks success and calls onOfferSubmitted,
        // while any other status is tracked and shown with the offer code.
        if (makeFavourite.getStatus().contentEquals("0")) {
            presenter.offerHelper.trackOfferSuccess(offerCode);
            presenter.view.onOfferSubmitted(offerCode);
        } else {
            presenter.offerHelper.trackOfferError(makeFavourite.getStatus(), offerCode);
            presenter.view.showOfferError(makeFavourite.getStatus());
        }
    }
}
