/*
 * Deferred action that asks the fragment's presenter to remove one loyalty card;
 * requestCardRemoval passes it to the connectivity check, and it returns null as its Function0
 * result.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class ConversationStateInvoker implements Function0 {
    private FreebeesLoyaltyCardFragment fragment;
    private LoyaltyCard message;

    public ConversationStateInvoker(FreebeesLoyaltyCardFragment freebeesLoyaltyCardFragment, LoyaltyCard createHaveFreebeesLoyaltyCard) {
        this.fragment = freebeesLoyaltyCardFragment;
        this.message = createHaveFreebeesLoyaltyCard;
    }

    @Override
    public final Object invoke() {
        ((LoyaltyCardPresenter) this.fragment.getBasePresenter()).removeCard(this.message);
        return null;
    }
}
