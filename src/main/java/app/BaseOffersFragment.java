/*
 * Shows offers in a RecyclerView above a tiles layout, forwarding user and view events to an
 * OffersPresenter and drawing whatever the presenter pushes back through the OffersView callbacks.
 * onCreateView inflates the layout and installs the adapter from createAdapter, and onViewCreated
 * then asks the presenter to load offers and tiles, so the adapter exists before any result
 * arrives. The compositions list is the shared state: showOffers replaces it, addOffer appends to
 * it, onOfferActivated changes one entry, and onAccountDataLoaded hands it back to the presenter.
 * Opening details creates a details fragment and keeps a reference to it, so later activation
 * updates can be forwarded to it.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayout;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOffersFragment<Adapter extends BaseOffersAdapter, P extends OffersPresenter> extends BaseFragment<P> implements OffersView, OfferActionListener, OfferDetailsListener {
   protected Adapter adapter;
   /**
    * showOffers replaces this by reference, so the clear in onDestroyView empties whatever list
    * object the presenter last passed in.
    */
   protected List<Offer> compositions = new ArrayList<>();
   /**
    * Details screen opened most recently; it stays null until openOfferDetails runs, and
    * onOfferActivated checks for that.
    */
   private o.OfferDetailsFragment boundsHolder;
   private RecyclerView recyclerView;
   private TilesLayout tilesLayout;

   /**
    * Always returns the concrete OffersFragment subclass, whichever subclass it is called through.
    */
   public static OffersFragment newInstance() {
      return new OffersFragment();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.setTriggerScreenAnalyticsEventOnOpen(false);
   }

   @Override
   public final void onDetailAction(String offerId, OfferAction action) {
      ((OffersPresenter)this.basePresenter).performOfferAction(offerId, action);
   }

   @Override
   public final void openOfferDetails(OfferDetails details) {
      this.boundsHolder = o.OfferDetailsFragment.newInstance(details);
      // Setting this fragment as the listener routes the details screen's actions back through
      // onDetailAction to the presenter.
      this.boundsHolder.listener = this;
      AnalyticsTracker.trackEvent("viewed_offer");
      // The navigation singleton is created on first use, so the navigator call below does not hit
      // a null instance.
      if (NavigationManager.instance == null) {
         NavigationManager.instance = new NavigationManager();
      }

      NavigationManager.instance.navigator.showFragment(this.boundsHolder, true, false, TransitionType.SLIDE_RIGHT);
   }

   @Override
   public final void onOfferClicked(Offer offer) {
      ((OffersPresenter)this.basePresenter).selectOffer(offer);
   }

   @Override
   public final void showErrorCode(String code) {
      // Integer.parseInt throws NumberFormatException for a code that is not numeric, and a code
      // that shouldShowDialog rejects shows nothing.
      if (ErrorCodes.shouldShowDialog(Integer.parseInt(code))) {
         this.showSimpleDialogWithDismissOnPositiveButton(this.getString(R.string.offers_error_title), this.getString(R.string.offers_error_message), this.getString(17039370));
      }
   }

   @Override
   public final void onTilesLoaded(TilesData tiles) {
      ((OffersPresenter)this.basePresenter).setTiles(tiles);
   }

   @Override
   public void showOffers(List<Offer> offers) {
      this.compositions = offers;
      // Both views are made visible only once offers arrive.
      this.recyclerView.setVisibility(View.VISIBLE);
      this.tilesLayout.setVisibility(View.VISIBLE);
      this.adapter.notifyDataSetChanged();
   }

   abstract Adapter createAdapter();

   @Override
   public final void onOfferActivated(String offerId) {
      // Linear scan that marks only the first offer whose id matches; with no match the list is
      // left unchanged, but the listener and adapter are still notified.
      for(int i = 0; i < this.compositions.size(); ++i) {
         if (this.compositions.get(i).id.contentEquals(offerId)) {
            this.compositions.get(i).state = 1;
            break;
         }
      }

      // Assigning the details fragment to OfferUpdateListener lets it refresh in place when it is
      // open.
      OfferUpdateListener listener = this.boundsHolder;
      if (listener != null) {
         listener.onOfferUpdated();
      }

      this.adapter.notifyDataSetChanged();
   }

   @Override
   public final void addOffer(Offer offer) {
      // Appends without notifying the adapter, so the caller must trigger a redraw, for example
      // through showOffers.
      this.compositions.add(offer);
   }

   @Override
   public final void onOfferAction(String offerId, OfferAction action) {
      ((OffersPresenter)this.basePresenter).performOfferAction(offerId, action);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_offers, container, false);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
      this.tilesLayout = (TilesLayout)view.findViewById(R.id.tiles_recycler);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      this.recyclerView.setLayoutManager(layoutManager);
      // A fresh adapter is built each time the view is created, replacing any adapter kept from an
      // earlier view.
      Adapter newAdapter = this.createAdapter();
      this.adapter = newAdapter;
      this.recyclerView.setAdapter(newAdapter);
      return view;
   }

   public void onRefreshRequested() {
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.compositions.clear();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The loads start only after super has run, and the adapter was already set in onCreateView.
      super.onViewCreated(view, savedInstanceState);
      ((OffersPresenter)this.basePresenter).loadOffers();
      ((OffersPresenter)this.basePresenter).loadTiles();
   }

   @Override
   public final void onContentLoaded(OffersContent content) {
      // The content is set before hasChanges and reload run, so a reload sees the new content;
      // notifyDataSetChanged runs either way.
      this.adapter.setContent(content);
      if (((OffersPresenter)this.basePresenter).hasChanges(content)) {
         this.adapter.reload();
      }

      this.adapter.notifyDataSetChanged();
   }

   /**
    * Account data goes to the presenter first, then the current offers list is passed back to it.
    */
   @Override
   public final void onAccountDataLoaded(AccountData accountData) {
      ((OffersPresenter)this.basePresenter).setAccountData(accountData);
      ((OffersPresenter)this.basePresenter).setOffers(this.compositions);
   }
}
