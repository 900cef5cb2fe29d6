package o;

import android.content.Context;
import android.view.View;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.List;

/**
 * The wallet rewards card screen's view (o/FreebeesLoyaltyCardFragment.java, another version's screen), written from
 * its calls: the linked card or the card list, the add and removal outcomes, the Google Wallet pass.
 */
public interface LoyaltyCardView extends BaseView {
    void showLinkedCard(View view, List<LoyaltyCard> cards);

    void setUpCardList(View view);

    void navigateToAddCard();

    void setUpToolbar();

    void showMessage(String message);

    void refreshCards();

    void onCardRemoved(LoyaltyCard card);

    void openGooglePass(GooglePassResponse pass);

    void showError(Context context);

}
