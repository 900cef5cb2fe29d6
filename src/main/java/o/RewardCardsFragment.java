/*
 * Abstract base screen that shows a list of linked reward cards or an empty-state message, and
 * passes user actions to a SystemPresenter. onCreateView inflates the layout and sets up the
 * RecyclerView, and onViewCreated then asks the presenter to load data. The presenter answers
 * through showItems, showNoLinkedCard or showEmptyState, which switch between the list container
 * and the empty text. The options menu either links a card directly or opens a confirmation dialog
 * before unlinking. Toolbar and navigation calls go through a lazily created ScreenRegistry
 * singleton.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.TransitionType;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;

import java.util.List;

public abstract class RewardCardsFragment<P extends SystemPresenter> extends BaseFragment<P> implements SystemContract, View.OnClickListener, LinkedCardsScreen.ItemReceiver {
    /**
     * Assigned when the menu is inflated; the unlink dialog listeners re-enable it through this
     * package-visible field.
     */
    MenuItem addCardItem;
    /**
     * showItems attaches it and calls notifyDataSetChanged on it, so it must be non-null by then;
     * this class never assigns it.
     */
    protected CardListAdapter adapter;
    private View listContainer;
    protected TextView emptyText;
    private TextView vncText;
    private RecyclerView recyclerView;


    /**
     * Returns a new ProgressHelper on every call; nothing here keeps a reference to it.
     */
    public static ProgressHelper newHelper() {
        return new ProgressHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to menu callbacks, so that onCreateOptionsMenu and onOptionsItemSelected are
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        ContentViewState.ensureContentView();
        // When isContentReady is true, the menu stays empty and addCardItem keeps whatever value
        // it had.
        if (ContentViewState.isContentReady()) {
            return;
        }
        menuInflater.inflate(R.menu.menu_reward_cards, menu);
        // Looks up the add-card item so that the unlink flow can toggle it.
        if (menu != null) {
            this.addCardItem = menu.findItem(R.id.action_add_card);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Linking goes straight to the presenter; returning true marks the item as handled.
        if (item.getItemId() == R.id.action_link_reward_card) {
            ((SystemPresenter) this.basePresenter).onLinkCard();
            return true;
        } else if (item.getItemId() == R.id.action_unlink_reward_cards) {
            // Disabled while the unlink dialog is open; both dialog buttons enable it again.
            MenuItem menuItem = this.addCardItem;
            if (menuItem.isEnabled()) {
                menuItem.setEnabled(false);
            }
            // setCancelable(false) keeps back presses and outside taps from closing the dialog
            // without a button, which would leave the item disabled.
            AlertDialog create = new AlertDialog.Builder(requireActivity()).setTitle(R.string.reward_cards_unlink_title).setMessage(R.string.reward_cards_unlink_message).setCancelable(false).setNegativeButton(R.string.loyalty_cards_cancel, new UnlinkCancelListener(this)).setPositiveButton(R.string.loyalty_cards_confirm_remove, new UnlinkConfirmListener(this)).create();
            create.setOnShowListener(new UnlinkDialogShowListener(this, create));
            create.show();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the title and icons on the shared toolbar each time the screen comes back to
        // the foreground.
        updateToolbar();
        SystemPresenter basePresenter = (SystemPresenter) this.basePresenter;
        // ScreenRegistry.instance is created lazily here, in updateToolbar and in navigateTo, by
        // whichever of them runs first.
        if (ScreenRegistry.instance == null) {
            ScreenRegistry.instance = new ScreenRegistry();
        }
        // Passes the navigation's current screen to the presenter, then hides the soft keyboard
        // using the window token of the activity's content view.
        basePresenter.onCardSelected(ScreenRegistry.instance.navigation.currentScreen());

        ((InputMethodManager) getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(getActivity().findViewById(android.R.id.content).getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment host adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_reward_cards, container, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        this.listContainer = rootView.findViewById(R.id.list_container);
        this.emptyText = (TextView) rootView.findViewById(R.id.empty_text_holder);

        // The layout manager and item animator are set here and set again in showItems.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new ListItemAnimator());
        this.vncText = (TextView) rootView.findViewById(R.id.vnc_text_view);
        updateToolbar();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading starts only once the views exist, because the presenter reports its results
        // through them.
        super.onViewCreated(view, savedInstanceState);
        ((SystemPresenter) this.basePresenter).loadData();
    }

    private void updateToolbar() {
        if (ScreenRegistry.instance == null) {
            ScreenRegistry.instance = new ScreenRegistry();
        }
        ScreenRegistry.instance.toolbar.setTitle(getString(R.string.reward_cards_title), R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public void showNoLinkedCard() {
        // Replaces the list container with a fixed empty-state message.
        this.emptyText.setVisibility(View.VISIBLE);
        String message = "No linked rewards card";
        this.emptyText.setText(message);
        this.listContainer.setVisibility(View.GONE);

        setHasOptionsMenu(true);
    }

    @Override
    public final void navigateTo(Fragment screen) {
        if (ScreenRegistry.instance == null) {
            ScreenRegistry.instance = new ScreenRegistry();
        }
        // Navigation goes through the shared toolbar with a slide-right transition.
        ScreenRegistry.instance.toolbar.navigateTo(screen, true, false, TransitionType.SLIDE_RIGHT);
    }

    @Override
    public final void setTitle(String condition) {
        // The condition string is passed through ConversationKt.format before it is shown in the
        // vnc text view.
        this.vncText.setText(ConversationKt.format(condition));
    }

    @Override
    public void showItems(List<String> items) {
        // The list content comes from adapter, which is attached and then refreshed with
        // notifyDataSetChanged.
        this.emptyText.setVisibility(View.GONE);
        this.listContainer.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new ListItemAnimator());
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout of itself.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmptyState() {
        // Delegates to showNoLinkedCard, so both states look the same.
        showNoLinkedCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, hides any progress indicator and clears the active flag on the shared
        // ViewModelHolder.
        hideProgress();

        ViewModelHolder.getInstance().active = false;

    }

    /**
     * Package-visible so that DismissDialogListener can close a dialog through it.
     */
    static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Forwards to the presenter's onLinkCard, the same call the link menu item makes.
     */
    @Override
    public final void linkCard() {
        ((SystemPresenter) this.basePresenter).onLinkCard();
    }

    /**
     * Forwards to the presenter's onRefresh.
     */
    @Override
    public final void refresh() {
        ((SystemPresenter) this.basePresenter).onRefresh();
    }


    @Override
    public final void openLink(GooglePassResponse googlePassResponse) {
        // Opens the response's link with an ACTION_VIEW intent and lets the system choose an app
        // for the URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(googlePassResponse.getLink()));
        getContext().startActivity(intent);
    }
}
