/*
 * Drives the rewards part of the profile screen: earn-preference display and switching, linked
 * payment cards and marketing offers. A switch flows from onSwitchOptionSelected to a view dialog,
 * then confirmSelection, saveSelection and CardSwitchCallback, which on success calls
 * refreshRewards(true) and on token error codes re-sends through PendingSwitch. refreshRewards
 * uses the session's flags when logged in and otherwise fetches user data; both paths end in
 * showRewardsMessages. Offers come from the cached marketingOffersResponse, which clearOffers
 * drops. Every view call is null-checked, and services and dialogs come from the lazily created
 * ServiceLocator.instance.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRewardsPresenter extends ProfileBasePresenter implements ProfileRewardsContract {
    private final int authErrorCode;
    private final int sessionErrorCode;

    /**
     * The two codes stay fixed at 35 and 31; linkCard's error handler reads them through the
     * access$ bridges, and CardSwitchCallback compares the same literal values.
     */
    public ProfileRewardsPresenter(Context context, RewardsAuthState authState, BaseSchedulerProvider schedulerProvider) {
        super(context, authState, schedulerProvider);
        authErrorCode = 35;
        sessionErrorCode = 31;
    }

    /**
     * Static bridges let the anonymous callbacks and CardSwitchCallback reach the presenter's
     * private fields, its private showRewardsMessages, and the inherited view and subscription
     * getters.
     */
    public static final int access$getSessionErrorCode(ProfileRewardsPresenter presenter) {
        return presenter.sessionErrorCode;
    }

    public static final void access$showRewards(ProfileRewardsPresenter presenter, boolean fromSwitchCallback,
            boolean standardEarn, boolean partnerEarn) {
        presenter.showRewardsMessages(fromSwitchCallback, standardEarn, partnerEarn);
    }

    public static final int access$getAuthErrorCode(ProfileRewardsPresenter presenter) {
        return presenter.authErrorCode;
    }

    public static final CompositeDisposable access$subscriptionOf(ProfileRewardsPresenter presenter) {
        return presenter.getSubscription();
    }

    public static final ProfileView access$getView(ProfileRewardsPresenter presenter) {
        return presenter.getView();
    }

    /**
     * With a cached response, offers are built here and the method returns without calling super;
     * only when the cache is null, for example after clearOffers, does the base class load offers.
     */
    @Override
    public final void loadMarketingOffers() {
        MarketingOffersResponse marketingOffersResponse2 = marketingOffersResponse;
        if (marketingOffersResponse2 != null) {
            prepareOffers();
            List<MarketingOffer> marketingOfferList = marketingOffersResponse2.getMarketingOfferList();
            // A null list and an empty list are handled alike: the view shows its no-offers state
            // and refreshes its offers.
            if (marketingOfferList != null) {
                if (marketingOfferList.isEmpty()) {
                    ProfileView view = getView();
                    if (view != null) {
                        view.showNoOffers();
                        view.refreshOffers();
                    }
                } else {
                    for (MarketingOffer offer : marketingOfferList) {
                        // Only offers for which authState.isBefore(end date, currentDate) holds
                        // are shown; addOffer applies the same filter.
                        if (authState.isBefore(offer.getEndDate(), ProfileBasePresenter.currentDate)) {
                            super.showOffer(offer);
                        }
                    }
                }
            } else {
                ProfileView view2 = getView();
                if (view2 != null) {
                    view2.showNoOffers();
                    view2.refreshOffers();
                }
            }
            MarketingOffersResponse marketingOffersResponse3 = marketingOffersResponse;
            if (marketingOffersResponse3 != null) {
                marketingOffersResponse3.getMarketingOfferList();
            }
            // Progress is hidden on every cached path, including the empty and null list cases.
            ProfileView view3 = getView();
            if (view3 != null) {
                view3.hideProgress();
            }
            return;
        }
        super.loadMarketingOffers();
    }

    /**
     * Fetches the member's linked cards under the presenter's subscription; each of the three
     * outcomes hides progress first.
     */
    @Override
    public final void linkCard(String memberId) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        final ProfileRewardsPresenter presenter = this;
        ServiceLocator.instance.service.fetchLinkedCards(context, memberId, getSubscription(), new CardsCallback() {
            @Override
            public final void onSuccess(LinkedCardsResult response) {
                ProfileView view = ProfileRewardsPresenter.access$getView(presenter);
                if (view != null) {
                    view.hideProgress();
                }
                RewardsAuthState authenticationState = presenter.authState;
                // The result must be a CardListResponse, or the cast throws. Extra linked card
                // numbers are narrowed by authState.filterPaymentCards, and an empty result shows
                // the no-cards state instead of a list.
                List<String> extraLinkedCardNumbers = ((CardListResponse) response).getExtraLinkedCardNumbers();
                List<String> paymentCards = authenticationState.filterPaymentCards(extraLinkedCardNumbers);
                if (paymentCards.isEmpty()) {
                    ProfileView view2 = ProfileRewardsPresenter.access$getView(presenter);
                    if (view2 != null) {
                        view2.showNoCards();
                        return;
                    }
                } else {
                    ProfileView view3 = ProfileRewardsPresenter.access$getView(presenter);
                    if (view3 != null) {
                        view3.showCards(paymentCards);
                    }
                }
            }

            @Override
            public final void onError(int errorCode) {
                ProfileView view = ProfileRewardsPresenter.access$getView(presenter);
                if (view != null) {
                    view.hideProgress();
                }
                // Codes other than authErrorCode (35) and sessionErrorCode (31) end in the generic
                // error dialog; those two go to refreshTokenAndRetry with a ProfileCallbackWrapper
                // for this presenter.
                if (errorCode != ProfileRewardsPresenter.access$getAuthErrorCode(presenter)
                        && errorCode != ProfileRewardsPresenter.access$getSessionErrorCode(presenter)) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = new ServiceLocator();
                    }
                    ServiceLocator.instance.dialogs.showError("We're sorry", "Something went wrong. Please try again later");
                    return;
                }
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.service.refreshTokenAndRetry(presenter.context,
                        ProfileRewardsPresenter.access$subscriptionOf(presenter), new ProfileCallbackWrapper(presenter));
            }

            @Override
            public final void onFailure(Throwable error) {
                // A thrown failure hides progress and shows the generic error dialog.
                ProfileView view = ProfileRewardsPresenter.access$getView(presenter);
                if (view != null) {
                    view.hideProgress();
                }
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.dialogs.showError("We're sorry", "Something went wrong. Please try again later");
            }
        });
    }

    /**
     * Uses the default locale's integer format, which rounds half-even and groups digits: in an
     * English locale 1234.5 gives "1,234" and 1235.5 gives "1,236".
     */
    @Override
    public final String formatPoints(double points) {
        String format = NumberFormat.getIntegerInstance().format(points);
        return format;
    }

    /**
     * Starts from the base item and replaces its name with the offer's external offer name.
     */
    @Override
    protected final OfferItem createOfferItem(MarketingOffer offer) {
        OfferItem offerItem = super.createOfferItem(offer);
        offerItem.name = offer.getMarketingExternalOfferName();
        return offerItem;
    }

    @Override
    protected final void addOffer(MarketingOffer offer) {
        if (authState.isBefore(offer.getEndDate(), ProfileBasePresenter.currentDate)) {
            super.showOffer(offer);
        }
    }

    /**
     * Shared entry for confirmSelection and PendingSwitch.run: shows the saving state, records
     * tracking, then sends the switch with a new CardSwitchCallback that carries the same card and
     * selection so an error can repeat it.
     */
    public final void saveSelection(String card, String selection) {
        ProfileView view = getView();
        if (view != null) {
            view.showSavingSelection();
        }
        // Tracking happens before the request is sent, so the event is recorded whether or not the
        // switch succeeds.
        trackSwitch(selection);
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.service.switchEarnPreference(context, getSubscription(), card, selection,
                new CardSwitchCallback(selection, this, card));
    }

    /**
     * QANTAS_FLAG and BP_FLAG each log their own button event; any other selection, including an
     * empty one, logs nothing.
     */
    private final void trackSwitch(String selection) {
        if (Intrinsics.areEqual(selection, BrandFlag.QANTAS_FLAG.value)) {
            ProfileTracker.trackEvent("switch_to_qantas_button", context);
            return;
        }
        if (Intrinsics.areEqual(selection, BrandFlag.BP_FLAG.value)) {
            ProfileTracker.trackEvent("switch_to_bp_rewards_button", context);
        }
    }

    /**
     * If the service reports that switching is unavailable, only the unavailable message is shown.
     * The first option string opens a link dialog with an empty selection when no partner member
     * number is stored (null or empty), otherwise a switch dialog carrying QANTAS_FLAG's value;
     * the second carries BP_FLAG's value; any other string does nothing.
     */
    @Override
    public final void onSwitchOptionSelected(String option) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        if (ServiceLocator.instance.service.canSwitch(context)) {
            if (Intrinsics.areEqual(option, "Switch to Qantas Points")) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                String partnerNumber = ServiceLocator.instance.service.getPartnerMemberNumber();
                if (partnerNumber == null || partnerNumber.length() == 0) {
                    ProfileView view = getView();
                    if (view != null) {
                        view.showSwitchDialog(R.string.loyalty_link_qantas_title, R.string.loyalty_link_qantas_message, R.string.loyalty_link_qantas_button, "");
                    }
                } else {
                    ProfileView view = getView();
                    if (view != null) {
                        view.showSwitchDialog(R.string.loyalty_to_qantas_title, R.string.loyalty_to_qantas_message, R.string.loyalty_switch_button, BrandFlag.QANTAS_FLAG.value);
                    }
                }
            } else if (Intrinsics.areEqual(option, "Switch to BP Points")) {
                ProfileView view = getView();
                if (view != null) {
                    view.showSwitchDialog(R.string.loyalty_to_bp_title, R.string.loyalty_to_bp_message, R.string.loyalty_switch_button, BrandFlag.BP_FLAG.value);
                }
            }
        } else {
            ProfileView view = getView();
            if (view != null) {
                view.showSwitchUnavailable();
            }
        }
    }

    /**
     * selection must be non-null. An empty string shows the no-selection state; otherwise the card
     * number held in ServiceLocator storage is read and saveSelection runs with it.
     */
    @Override
    public final void confirmSelection(String selection) {
        if (selection.length() == 0) {
            ProfileView view = getView();
            if (view != null) {
                view.showNoSelection();
            }
        } else {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = new ServiceLocator();
            }
            String card = ServiceLocator.instance.storage.getCardNumber();
            saveSelection(card, selection);
        }
    }

    /**
     * A plain load passes false, so the view's refresh state is not shown.
     */
    @Override
    public final void loadRewards() {
        refreshRewards(false);
    }

    /**
     * When logged in, the session's standard and partner earn flags are used directly with no
     * request; otherwise user data is fetched for authState's user id and its two earn-preference
     * flags are passed in the same order. Retry and error outcomes both show only the generic
     * error dialog and make no view call.
     */
    @Override
    public final void refreshRewards(boolean fromSwitchCallback) {
        if (authState.isLoggedIn()) {
            showRewardsMessages(fromSwitchCallback, authState.getUserSession().isStandardEarn(),
                    authState.getUserSession().isPartnerEarn());
            return;
        }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        final ProfileRewardsPresenter profileRewardsPresenter = this;
        ServiceLocator.instance.service.fetchUserData(this.context, getSubscription(), authState.getUserId(), new UserDataCallback() {
            @Override
            public final void onUserData(GetUserDataResponse userDataResponse) {
                ProfileRewardsPresenter.access$showRewards(profileRewardsPresenter, fromSwitchCallback,
                        userDataResponse.isBPEarnPreference(), userDataResponse.isQantasEarnPreference());
            }

            @Override
            public final void onRetry() {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.dialogs.showError("We're sorry", "Something went wrong. Please try again later");
            }

            @Override
            public final void onUserDataError(Throwable error) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                ServiceLocator.instance.dialogs.showError("We're sorry", "Something went wrong. Please try again later");
            }
        });
    }

    /**
     * The partner flag wins: with standardEarn and partnerEarn both true, only the partner state,
     * details and icon are shown and observeSessionState is skipped. The standard branch also
     * starts observeSessionState. With both false, only the refresh requested by
     * fromSwitchCallback happens.
     */
    private final void showRewardsMessages(boolean fromSwitchCallback, boolean standardEarn, boolean partnerEarn) {
        if (fromSwitchCallback) {
            ProfileView view = getView();
            if (view != null) {
                view.showRefresh();
            }
        }
        if (partnerEarn) {
            ProfileView view2 = getView();
            if (view2 != null) {
                view2.showPartnerEarnState();
            }
            ProfileView view3 = getView();
            if (view3 != null) {
                view3.showPartnerEarnDetails();
            }
            ProfileView view4 = getView();
            if (view4 != null) {
                view4.showIcon(R.string.loyalty_switch_to_bp, R.drawable.ic_icon_card_rewards_present);
            }
            return;
        }
        if (standardEarn) {
            super.observeSessionState();
            ProfileView view5 = getView();
            if (view5 != null) {
                view5.showStandardEarnState();
            }
            ProfileView view6 = getView();
            if (view6 != null) {
                view6.showStandardEarnDetails();
            }
            ProfileView view7 = getView();
            if (view7 != null) {
                view7.showIcon(R.string.loyalty_switch_to_qantas, R.drawable.ic_qantas_points);
            }
        }
    }

    /**
     * Dropping the cached response sends the next loadMarketingOffers call to the base
     * implementation.
     */
    @Override
    protected final void clearOffers() {
        marketingOffersResponse = null;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
