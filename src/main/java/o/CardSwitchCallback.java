/*
 * Receives the result of the earn-preference switch that ProfileRewardsPresenter.saveSelection
 * sends, and holds the selection and card so the same request can be built again. Success reloads
 * rewards through refreshRewards(true), which makes the view show its refresh state. Every error
 * path first asks the view to show refresh; token-related codes then hand a PendingSwitch to
 * refreshTokenAndRetry, while other codes and thrown failures show the switch error.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CardSwitchCallback implements SwitchCallback {
    private String selection;
    private ProfileRewardsPresenter presenter;
    private String card;

    CardSwitchCallback(String selection, ProfileRewardsPresenter presenter, String card) {
        this.selection = selection;
        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public final void onSwitched(ListItemType result) {
        // Only the QANTAS_FLAG selection stores the is_user_preference_qantas preference; any
        // other selection goes straight to the rewards refresh.
        if (Intrinsics.areEqual(selection, BrandFlag.QANTAS_FLAG.value)) {
            PreferenceStore.putBoolean(presenter.context, "is_user_preference_qantas", true);
        }
        presenter.refreshRewards(true);
    }

    @Override
    public final void onSwitchError(int errorCode) {
        ProfileView view = ProfileRewardsPresenter.access$getView(presenter);
        if (view != null) {
            view.showRefresh();
        }
        // 31 and 35 equal the presenter's sessionErrorCode and authErrorCode; those two codes
        // re-send the same switch instead of showing an error.
        if (errorCode != 31 && errorCode != 35) {
            ProfileView view2 = ProfileRewardsPresenter.access$getView(presenter);
            if (view2 != null) {
                view2.showSwitchError();
                return;
            }
        } else {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = new ServiceLocator();
            }
            ServiceLocator.instance.service.refreshTokenAndRetry(presenter.context,
                    ProfileRewardsPresenter.access$subscriptionOf(presenter),
                    new PendingSwitch(presenter, card, selection));
        }
    }

    @Override
    public final void onSwitchFailure(Throwable error) {
        ProfileView view = ProfileRewardsPresenter.access$getView(presenter);
        if (view != null) {
            view.showRefresh();
        }
        ProfileView view2 = ProfileRewardsPresenter.access$getView(presenter);
        if (view2 != null) {
            view2.showSwitchError();
        }
    }
}
