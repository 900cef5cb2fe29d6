/*
 * Receives the outcome of ProfilePresenter.linkCard: every outcome hides the presenter's progress,
 * success then shows the no-linked-card state, any error code shows the apology message without
 * the refresh-and-retry the other callbacks use, and a failure shows nothing further.
 */
package o;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenterLinkCallback implements CardLinkCallback {
    private ProfilePresenter presenter;

    ProfilePresenterLinkCallback(ProfilePresenter profilePresenter) {
        presenter = profilePresenter;
    }

    @Override
    public final void onSuccess() {
        presenter.view.hideProgress();
        presenter.view.showNoLinkedCard();
    }

    @Override
    public final void onError(int code) {
        presenter.view.hideProgress();
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        MessageDialogs dialogs = ServiceLocator.instance.dialogs;
        // Neither context reaches showMessage; each lookup only acts as a null check that throws
        // before the message.
        Object firstRef = presenter.contextProvider.get();
        Intrinsics.checkNotNull(firstRef);
        Context firstContext = (Context) firstRef;
        Object secondRef = presenter.contextProvider.get();
        Intrinsics.checkNotNull(secondRef);
        Context secondContext = (Context) secondRef;
        dialogs.showMessage("We're sorry", "Something went wrong. Please try again later");
    }

    @Override
    public final void onFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "");
        presenter.view.hideProgress();
    }
}
