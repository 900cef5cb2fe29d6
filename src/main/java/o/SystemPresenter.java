/*
 * Actions the card screens ask of their presenter: load, link, confirmed unlink, card selection
 * and refresh.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface SystemPresenter extends BasePresenter {
    void loadData();

    boolean hasLinkedCard();

    void onUnlinkConfirmed();

    void onLinkCard();

    void onCardSelected(String selectedCard);

    void onRefresh();
}
