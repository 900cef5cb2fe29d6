/*
 * Presenter logic shared by the edit-card screens. Each view request is answered by reading
 * through CardStore and calling back into EditCardStoreView. Index-based calls all go through
 * CardStore.getCardAt; loadCard and onCardIndexSelected treat -1 as "no card selected". updateCard
 * runs the nickname update on the io scheduler, observes it on the ui scheduler, and keeps the
 * subscription in the inherited CompositeDisposable. The cached card and navigation are reached
 * through the ProfileHolder singleton, which is created on first use.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared edit-card logic. It reads cards through CardStore and pushes every outcome to
 * EditCardStoreView.
 */
public abstract class EditCardPresenterBase extends BasePresenterImpl<EditCardStoreView> implements EditCardStorePresenter
{

    private final Context context;
    private final EditCardStoreView view;
    private final CardStore cardStore;
    private final BaseSchedulerProvider schedulerProvider;
    private final String tag = "BaseEditCardPresenterImpl";

    public EditCardPresenterBase(Context context, EditCardStoreView editCardView, CardStore cardStore, BaseSchedulerProvider baseSchedulerProvider) {
        super();
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(editCardView, "");
        Intrinsics.checkNotNullParameter(cardStore, "");
        Intrinsics.checkNotNullParameter(baseSchedulerProvider, "");
        this.context = context;
        view = editCardView;
        this.cardStore = cardStore;
        schedulerProvider = baseSchedulerProvider;
    }

    @Override
    public final void showTitle(boolean z) {
        view.setTitle(cardStore.getScreenTitle(z));
    }

    @Override
    public final EditableCard loadCard(int i) {
        EditableCard editableCard;
        // For -1 this returns null without touching the view. Otherwise the expiry string is
        // parsed to a Calendar, then expiry, number and nickname are pushed to the view in that
        // order. Each assertion throws if its field is null.
        if (i != -1) {
            editableCard = cardStore.getCard(i);
            if (editableCard != null) {
                CardStore cardStore2 = cardStore;
                String expiryDate = editableCard.getExpiryDate();
                EditCardStoreView editCardView = view;
                Intrinsics.checkNotNullExpressionValue(expiryDate, "");
                editCardView.setExpiryDate(cardStore2.parseExpiryDate(expiryDate));
                EditCardStoreView editCardView2 = view;
                String cardNumber = editableCard.getCardNumber();
                Intrinsics.checkNotNullExpressionValue(cardNumber, "");
                editCardView2.setCardNumber(cardNumber);
                EditCardStoreView editCardView3 = view;
                String nickname = editableCard.getNickname();
                Intrinsics.checkNotNullExpressionValue(nickname, "");
                editCardView3.setNickname(nickname);
            }
        } else {
            editableCard = null;
        }
        return editableCard;
    }

    @Override
    public final void saveFuelCard(FuelCard fuelCard) {
        Intrinsics.checkNotNullParameter(fuelCard, "");
        // Clears the TPIN before the view saves; unlike saveCard, the expiry is kept.
        fuelCard.setTpin("");
        view.saveCard(fuelCard);
    }

    @Override
    public final void validateCardNumber(String str) {
        // The view receives the negation of isInvalidCardNumber, so null (not invalid) reads as
        // valid.
        view.setCardNumberValid(!cardStore.isInvalidCardNumber(str));
    }

    @Override
    public final void saveCard(FuelCard fuelCard) {
        Intrinsics.checkNotNullParameter(fuelCard, "");
        fuelCard.setTpin("");
        // Clears both the TPIN and the expiry before handing the card to the view.
        fuelCard.setExpiryDate("");
        view.saveCard(fuelCard);
    }

    @Override
    public final void showCard(int i) {
        EditCardStoreView editCardView = view;
        DismissAction dismissAction = cardStore.getCardAt(i);
        // Throws NullPointerException when getCardAt returns null, that is, when no card list
        // exists.
        Intrinsics.checkNotNull(dismissAction);
        editCardView.showCard(dismissAction);
    }

    @Override
    public final void setSaveEnabled(boolean z) {
        if (z) {
            view.enableSave();
        } else {
            view.disableSave();
        }
    }

    @Override
    public final void onCardIndexSelected(int i) {
        // -1 is ignored; any other index must point into the card list.
        if (i == -1) {
            return;
        }
        DismissAction dismissAction = cardStore.getCardAt(i);
        EditCardStoreView editCardView = view;
        Intrinsics.checkNotNull(dismissAction);
        editCardView.populateCard(dismissAction);
    }

    @Override
    public final void updateCard(final String str, int i) {
        Intrinsics.checkNotNullParameter(str, "");
        // Progress is shown, the keyboard hidden and old errors reset before the request starts,
        // so the screen reflects a pending update while it runs.
        view.showProgress();
        view.hideKeyboard();
        view.resetErrors();
        final DismissAction dismissAction = cardStore.getCardAt(i);
        CardStore cardStore2 = cardStore;
        Intrinsics.checkNotNull(dismissAction);
        // The request holds only the new nickname; the card's payment account URI picks the
        // target.
        UpdatePaymentCardRequest buildUpdateRequest = cardStore2.buildUpdateRequest(str, dismissAction);
        String paymentAccountUri = cardStore.getPaymentAccountUri(dismissAction);
        CompositeDisposable subscription = getSubscription();
        final EditCardPresenterBase presenter = this;
        // The network call runs on the io scheduler and its results arrive on the ui scheduler;
        // the resulting disposable is kept in the inherited CompositeDisposable.
        subscription.add(cardStore.updatePaymentCard(paymentAccountUri, buildUpdateRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(result -> {
            Intrinsics.checkNotNullParameter(presenter, "");
            Intrinsics.checkNotNullParameter(str, "");
            // A PaymentCardUpdated payload reports success or failure through isSuccessCodeValid,
            // and both outcomes hide progress and finish editing. An HttpError goes to the shared
            // error path. Any other result type gets no handling here, so progress stays shown.
            if (result instanceof Payload.PaymentCardUpdated) {
                UpdatePaymentCardResponse response = ((Payload.PaymentCardUpdated) result).getResponse();
                Intrinsics.checkNotNullParameter(response, "");
                Intrinsics.checkNotNullParameter(dismissAction, "");
                Intrinsics.checkNotNullParameter(str, "");
                presenter.view.hideProgress();
                if (response.isSuccessCodeValid()) {
                    presenter.view.onCardUpdated(dismissAction, str);
                } else {
                    presenter.view.showError();
                }
                presenter.view.finishEditing();
            } else if (result instanceof ResponseError.HttpError) {
                presenter.handleUpdateError(dismissAction);
            }
        }, throwable -> {
            // A thrown error takes the same path as an HttpError result.
            Intrinsics.checkNotNullParameter(presenter, "");
            String str2 = presenter.tag;
            throwable.getMessage();
            presenter.handleUpdateError(dismissAction);
        }));
    }

    @Override
    public final void validateNickname(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "");
        EditCardStoreView editCardView = view;
        CardStore cardStore2 = cardStore;
        // A missing card gives null as the old nickname, so any non-empty, non-numeric trimmed
        // input counts as changed.
        DismissAction dismissAction = cardStore.getCardAt(i);
        editCardView.setNicknameChanged(cardStore2.isTrimmedDifferent(str, dismissAction != null ? dismissAction.getNickname() : null));
    }

    @Override
    public final void checkCardNumberError(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        view.setCardNumberError(cardStore.isInvalidCardNumber(str));
    }
    /**
     * Shared failure path: hide progress, show the error, then end editing, matching the order of
     * the success path.
     */
    private void handleUpdateError(DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(dismissAction, "");
        view.hideProgress();
        view.showError();
        view.finishEditing();
    }
    @Override
    public final void updateCachedCard(DismissAction dismissAction) {
        // The cached card's nickname is replaced only when its credit-card URI equals the given
        // card's, and then it is saved back. With a null argument, a cached card whose URI is null
        // still matches and gets a null nickname.
        DismissAction editableCardStoreCachedCard = (ProfileHolder.instance == null ? ProfileHolder.instance = new ProfileHolder() : ProfileHolder.instance).cardStore.getCachedCard(context);
        if (Intrinsics.areEqual((Object)editableCardStoreCachedCard.getCreditCardUri(), (Object)(dismissAction != null ? dismissAction.getCreditCardUri() : null))) {
            editableCardStoreCachedCard.setNickname(dismissAction != null ? dismissAction.getNickname() : null);
            (ProfileHolder.instance == null ? ProfileHolder.instance = new ProfileHolder() : ProfileHolder.instance).cardStore.saveCachedCard(context, editableCardStoreCachedCard);
        }
    }

    @Override
    public final void showEditCardDialog(String str, int i, InviteInfo inviteInfo) {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(inviteInfo, "");
        // The dialog is created from str and index i, given inviteInfo, and then navigated to with
        // a right-slide transition, passing the two boolean flags to the navigator as written.
        EditCardDialog editCardDialog = EditCardDialog.Companion.create(str, i);
        Intrinsics.checkNotNullParameter(inviteInfo, "");
        editCardDialog.invite = inviteInfo;
        (ProfileHolder.instance == null ? (ProfileHolder.instance = new ProfileHolder()) : ProfileHolder.instance).navigator.navigateTo(editCardDialog, true, false, app.TransitionType.SLIDE_RIGHT);
    }
}
