/*
 * Handed to refreshSession by ProfilePresenter.loadCards; when run it reloads cards for the card
 * number stored in the user session at that moment, not the number of the failed request.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadCardsRunnable implements Runnable {
    private ProfilePresenter presenter;

    @Override
    public final void run() {
        ProfilePresenter profilePresenter = this.presenter;
        Intrinsics.checkNotNullParameter(profilePresenter, "");
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        profilePresenter.loadCards(ServiceLocator.instance.userSession.getCardNumber());
    }

    public ReloadCardsRunnable(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }
}
