/*
 * Presenter contract for an offers screen: subscribing to offer events, reacting to offer and
 * purchase updates, checking cached pricing, and sorting, submitting and opening offers.
 */
package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ListenerEdgeIdentityUpdateIdentity extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {

    void subscribeToOfferUpdates();

    void subscribeToEvents();

    void onOfferUpdated(@NonNull OfferUpdate offerStatusUpdateEvent);

    void onPurchaseUpdated(@NonNull PurchaseUpdate offerPurchaseEvent);

    boolean isPricingValid(@Nullable OfferPricing eventBuyOffer);

    void sortOffers(@NonNull List<Offer> offerList);

    void submitOffer(@NonNull String currentOffer, @Nullable LoadingCallback offerFavoritesStartLoading);

    void openOffer(Offer cacheComposition);
}
