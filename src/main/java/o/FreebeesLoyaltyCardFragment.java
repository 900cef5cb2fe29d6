/*
 * Screen that shows the user's linked loyalty card and lets the user unlink it, add a card from
 * the menu or open a wallet pass link. When the view is created, it builds one card from the card
 * URI stored in preferences. It hands that card to the presenter from getPresenter to prepare and
 * load, then asks the presenter to show a one-item list. The view and listener methods here switch
 * panels, fill the card header from the shared AppServices branding and card info, refresh the
 * list and drop removed cards. Removal goes through requestCardRemoval, so the presenter's
 * removeCard runs only under the base class's connectivity check.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventMaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FreebeesLoyaltyCardFragment extends BaseFragment implements LoyaltyCardView, LoyaltyCardListener {

    private TextView titleView;
    private View cardListView;
    private RecyclerView recyclerView;
    private LoyaltyCardAdapter adapter;
    private ConstraintLayout emptyTextHolder;
    private AppCenterEventMaterialButton googlePayButton;

    /**
     * An empty arguments bundle is still set, so the fragment starts with non-null arguments.
     */
    public static FreebeesLoyaltyCardFragment newInstance() {
        Bundle args = new Bundle();
        FreebeesLoyaltyCardFragment fragment = new FreebeesLoyaltyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Enables the add-card menu; showLinkedCard and updateEmptyState turn it off again once a
        // card is shown or a URI is stored.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_wallet_rewards_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        cardListView = view.findViewById(R.id.fragment_wallet_rewards_card_list);
        googlePayButton = (AppCenterEventMaterialButton) view.findViewById(R.id.fragment_wallet_google_pay_button);
        titleView = (TextView) view.findViewById(R.id.payment_method_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // The URI is set after prepareCard and before loadCardDetails, so the load sees the stored
        // URI.
        LoyaltyCard createHaveFreebeesLoyaltyCard = new LoyaltyCard();
        ((LoyaltyCardPresenter) basePresenter).prepareCard(createHaveFreebeesLoyaltyCard);
        CardCache.getInstance();
        createHaveFreebeesLoyaltyCard.setCardUri(PreferenceStore.getString(getActivity(), PreferenceStore.LOYALTY_CARD_URI));
        ((LoyaltyCardPresenter) basePresenter).loadCardDetails(createHaveFreebeesLoyaltyCard);

        List<LoyaltyCard> mockCardsList = new ArrayList<>();
        mockCardsList.add(createHaveFreebeesLoyaltyCard);
        // The adapter is created only here and attached in setUpCardList, so the list must not be
        // set up before the view is created, or the RecyclerView would get a null adapter.
        adapter = new LoyaltyCardAdapter(getActivity(), mockCardsList, this);
        ((LoyaltyCardPresenter) basePresenter).showCards(view, mockCardsList);

        ((LoyaltyCardPresenter) basePresenter).start();

    }

    /**
     * Switches to the single-card layout: the card panel and pass button are shown and the
     * recycler list is hidden. The header is filled from AppServices rather than from the list,
     * and the unlink button receives the card list.
     */
    @Override
    public final void showLinkedCard(View view, List<LoyaltyCard> mockCardsList) {
        setHasOptionsMenu(false);
        cardListView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        titleView.setText(getString(R.string.wallet_rewards_card_title));
        googlePayButton.setVisibility(View.VISIBLE);
        googlePayButton.setOnClickListener(new GooglePayClickListener(this));

        TextView cardNumber = (TextView) view.findViewById(R.id.freebees_card_v2_card_number);
        // AppServices.instance is created on first use; every access to it in this class repeats
        // this null check before reading its fields.
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        cardNumber.setText(AppServices.instance.cardInfo.getCardNumber());

        ImageView cardIcon = (ImageView) view.findViewById(R.id.freebees_card_v2_card_icon);
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        cardIcon.setImageResource(AppServices.instance.loyaltyBranding.getCardIconRes());

        ImageView cardLogo = (ImageView) view.findViewById(R.id.freebees_card_v2_card_logo);
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        cardLogo.setImageResource(AppServices.instance.loyaltyBranding.getCardLogoRes());

        Button btnUnlink = (Button) view.findViewById(R.id.fragment_wallet_unlink_card);
        btnUnlink.setOnClickListener(new WalletUnlinkClickListener(this, mockCardsList));
    }

    @Override
    public final void setUpCardList(View view) {
        // emptyTextHolder is looked up only here, so updateEmptyState needs this method to have
        // run first when a card URI is stored.
        emptyTextHolder = (ConstraintLayout) view.findViewById(R.id.empty_text_holder);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new CardItemAnimator());
        recyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_wallet_rewards_card, menu);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setScreenName("freebees_loyalty_card_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a new presenter on each call, bound to this fragment as its view, with a new
        // interactor and the session singleton.
        return new LoyaltyCardPresenterImpl(getActivity(),
                this, new LoyaltyCardInteractor(), UserSession.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-card item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_add_card) {
            ((LoyaltyCardPresenter) basePresenter).addCard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void navigateToAddCard() {
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        LoyaltyBranding branding = AppServices.instance.loyaltyBranding;
        getActivity();
        NavigationMode mode = NavigationMode.NONE;
    }

    /**
     * Bases the empty state on the stored card URI, not on the adapter's contents. A non-empty URI
     * hides the empty message, shows the list and drops the menu.
     */
    private void updateEmptyState() {
        CardCache.getInstance();
        String phoneNumber = PreferenceStore.getString(getActivity(), PreferenceStore.LOYALTY_CARD_URI);
        if (phoneNumber.contentEquals("")) {
            if (AppServices.instance == null) {
                AppServices.instance = new AppServices();
            }
            LoyaltyBranding branding = AppServices.instance.loyaltyBranding;
            getContext();
            NavigationMode mode = NavigationMode.NONE;
        } else {
            emptyTextHolder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
        }
    }

    @Override
    public final void setUpToolbar() {
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        AppServices.instance.screenHelper.setUpToolbar(getString(R.string.wallet_rewards_card_title), R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public final void showMessage(String str) {
        if (isAdded()) {
            // Duration 1 is Toast.LENGTH_LONG; the isAdded check avoids showing a toast from a
            // fragment that has no context attached.
            Toast.makeText(getContext(), str, 1).show();
        }
    }

    @Override
    public final void refreshCards() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops every adapter entry whose URI matches the removed card, so duplicates go too; the
     * iterator allows removal during the walk. The card is then marked unlinked only when the
     * cache's list exists and is empty, so a null list leaves the flag unchanged. Nothing happens
     * if no adapter was ever created.
     */
    @Override
    public final void onCardRemoved(LoyaltyCard createNewHaveFreebeesLoyaltyCard) {
        if (adapter != null) {
            String cardUri = createNewHaveFreebeesLoyaltyCard.getCardUri();
            Iterator<LoyaltyCard> iterator = adapter.cards.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCardUri().contentEquals(cardUri)) {
                    iterator.remove();
                }
            }
            updateEmptyState();
            if (CardCache.getInstance().cards != null && CardCache.getInstance().cards.size() == 0) {
                CardCache.getInstance().setCardLinked(getActivity(), false);
            }
        }
    }

    @Override
    public final void requestCardRemoval(LoyaltyCard createHaveFreebeesLoyaltyCard) {
        // Wrapping the removal lets the base class run it only when there is connectivity.
        doIfHasInternetConnectivity(new ConversationStateInvoker(this, createHaveFreebeesLoyaltyCard));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator so it does not outlive the screen.
        hideProgress();
    }

    @Override
    public final void openGooglePass(GooglePassResponse googlePassResponse) {
        // Opens the pass link with a generic view intent, so the system chooses which app handles
        // it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(googlePassResponse.getLink()));
        getContext().startActivity(intent);
    }

    @Override
    public final void showError(Context context) {
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        AppServices.instance.screenHelper.showErrorDialog("Error", "Sorry, something went wrong. Please try again.");
    }
}
