/*
 * Abstract screen that lists payment cards, driven by a PaymentMethodPresenter. onCreate reads
 * navigation flags from the arguments. onViewCreated finds the views, builds the card adapter and
 * toolbar, and registers fragment-result listeners before it calls onViewReady. Each onResume
 * reloads data and cards, while onStart and onStop register and unregister a listener under the
 * unsupported-payment-methods key. The presenter sends results back through the view callbacks,
 * and onListUpdated and onRefreshed are empty hooks for subclasses.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentMethodFragment<P extends PaymentMethodPresenter> extends BaseFragment<P> implements
        PaymentMethodsView, PaymentMethodsListener {

    /**
     * Null until onViewCreated. onDataChanged, onAllChanged and showUnsupported check it for null,
     * while showCards and onCardChanged use it directly.
     */
    public app.CardListAdapter adapter;
    /**
     * Holds the card passed to the most recent onCardChanged; starts as null.
     */
    DismissAction lastDismissed = null;
    public LinearLayout loadingIndicator;
    public boolean isReadOnly;
    /**
     * When set, the next onResume shows the card-added banner; showBanner clears it, so the banner
     * appears once.
     */
    public boolean showBannerOnResume;
    public boolean isDirty;
    public LinearLayout secondaryActionContainer;
    /**
     * Disposed in onDestroy, so subscriptions added to it end with the fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout primaryActionContainer;
    private ViewGroup confirmLayout;
    private TextView infoMessage;
    private CustomLoadingButton confirmButton;
    /**
     * A new listener is made in each onStart, and onStop unregisters this same reference, so the
     * field must not be replaced between the two.
     */
    private TokenRequestListener tokenListener = null;
    /**
     * One instance for the fragment's whole life, so the object unsubscribed in onStop is the one
     * subscribed in onResume.
     */
    private final AddCardListener addCardListener = new AddCardListener(this);
    private LinearLayout errorStateContainer;
    private AppCompatTextView tryAgainText;
    private LinearLayout paymentListContainer;
    private RecyclerView recyclerView;
    /**
     * Read from IS_FROM_MPR_SCREEN and used only by updateListVisibility.
     */
    private boolean fromMprScreen;
    /**
     * From IS_FROM_PFF_SCREEN. When true, the toolbar uses the select title, the confirm bar is
     * shown and the adapter gets the presenter's source.
     */
    private boolean fromPffScreen;

    /**
     * Packs the four flags under the keys that onCreate and onViewCreated read back;
     * isPaymentScreen is stored as IS_FROM_PFF_SCREEN.
     */
    public static PaymentMethodScreen newInstance(boolean shouldPopBackstack, boolean isFromMprScreen, boolean isStoreOfflineError, boolean isPaymentScreen) {
        Bundle params = new Bundle();
        params.putBoolean("SHOULD_POP_BACKSTACK", shouldPopBackstack);
        params.putBoolean("IS_FROM_MPR_SCREEN", isFromMprScreen);
        params.putBoolean("IS_STORE_OFFLINE_ERROR", isStoreOfflineError);
        params.putBoolean("IS_FROM_PFF_SCREEN", isPaymentScreen);

        PaymentMethodScreen paymentMethodScreen = new PaymentMethodScreen();
        paymentMethodScreen.setArguments(params);

        return paymentMethodScreen;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        Bundle inputArguments = getArguments();
        if (inputArguments != null) {
            fromMprScreen = inputArguments.getBoolean("IS_FROM_MPR_SCREEN", false);
            inputArguments.getBoolean("IS_STORE_OFFLINE_ERROR", false);
            fromPffScreen = inputArguments.getBoolean("IS_FROM_PFF_SCREEN", false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setScreenName("payment_method_screen");

    }

    @Override
    public void onStart() {
        super.onStart();

        this.tokenListener = new UnsupportedMethodsFlagListener(this);

        // A registry failure is only printed, so the screen still starts without the listener.
        try {
            TenantProvider.getInstance().registry.register("unsupported-payment-methods", this.tokenListener);
        } catch (LaunchDarklyException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener onResume registers; the next onResume registers it again.
        EventBus.getInstance().listeners.unregister(EventBus.Event.ADD_CARD.name(), addCardListener);

        try {
            TenantProvider.getInstance().registry.unregister("unsupported-payment-methods", this.tokenListener);
        } catch (LaunchDarklyException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // ToolbarManager.instance is created lazily, and every use in this class is preceded by
        // the same null check.
        if (ToolbarManager.instance == null) {
            ToolbarManager.instance = new ToolbarManager();
        }
        // The title depends on the PFF flag; the icon and background stay the same.
        ToolbarManager.instance.toolbar.setup(getString(fromPffScreen ? R.string.payment_methods_select_title : R.string.payment_methods_title), R.drawable.ic_back, R.drawable.gradient_background);

        hideKeyboard();

        // Every resume reloads both data and cards, so the list is refreshed whenever the screen
        // returns to the foreground.
        basePresenter.loadData();
        EventBus.register(new EventBus.Subscription(EventBus.Event.ADD_CARD, addCardListener));
        basePresenter.loadCards();

        if (showBannerOnResume) {
            showBanner();
        }
    }

    protected void showBanner() {
        // The flag is cleared first so the next onResume does not show the banner again.
        showBannerOnResume = false;

        SnackbarHelper.Companion snackbarFactory = SnackbarHelper.Companion;
        if (ToolbarManager.instance == null) {
            ToolbarManager.instance = new ToolbarManager();
        }
        // The activity comes from ToolbarManager's stored reference; if the reference is missing
        // or cleared, requireNonNull throws a NullPointerException.
        Reference activityReference = ToolbarManager.instance.activityReference;
        android.app.Activity activity;
        if (activityReference != null) {
            activity = (android.app.Activity) activityReference.get();
        } else {
            activity = null;
        }
        java.util.Objects.requireNonNull(activity);
        BaseTransientBottomBar snackbar = snackbarFactory
                .makeSnackbar((ViewGroup) activity.findViewById(R.id.banner_container), 5000, true);
        String message = getString(R.string.payment_methods_card_added);
        View messageView = snackbar.getView().findViewById(R.id.message_tv);
        // Throws if the snackbar view has no message_tv child, before the cast can fail.
        Intrinsics.checkNotNull(messageView);
        ((TextView) messageView).setText(message);
        snackbar.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_payment_method, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenTracker.track("payment_card");

        //Initialize View Objects here
        recyclerView = view.findViewById(R.id.my_recycler_view);
        loadingIndicator = view.findViewById(R.id.fragment_loading_indicator);
        primaryActionContainer = view.findViewById(R.id.primary_action_container);
        secondaryActionContainer = view.findViewById(R.id.secondary_action_container);
        infoMessage = view.findViewById(R.id.tv_info_message);
        tryAgainText = view.findViewById(R.id.try_again_text);
        errorStateContainer = view.findViewById(R.id.error_state_container);
        paymentListContainer = view.findViewById(R.id.payment_list_container);
        confirmButton = view.findViewById(R.id.confirm_payment_method_button);
        confirmLayout = view.findViewById(R.id.confirm_payment_method_layout);

        primaryActionContainer.setOnClickListener(new AddCardClickListener(this));
        secondaryActionContainer.setOnClickListener(new SecondaryActionClickListener(this));

        // Stays empty unless the screen was opened from the PFF flow, in which case the
        // presenter's source goes to the adapter.
        String paymentMethodSource = "";

        if (fromPffScreen) {
            paymentMethodSource = basePresenter.getSource();
        }

        // The adapter starts from an empty list; cards arrive later through showCards.
        adapter = new app.CardListAdapter(getActivity(), new ArrayList<>(), PaymentMethodFragment.this, basePresenter.getCardTypes(), paymentMethodSource);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        PaymentListItemAnimator itemAnimator = new PaymentListItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        confirmLayout.setVisibility(fromPffScreen ? View.VISIBLE : View.GONE);

        confirmButton.setOnClickListener(new PaymentConfirmClickListener(PaymentMethodFragment.this));

        // The list is hidden unless the adapter reports items; showCards repeats the same check
        // once cards arrive.
        boolean isEmptyState = adapter.getItemCount() == 0;
        if (isEmptyState) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        Bundle inputArguments = getArguments();
        // A missing argument bundle counts as false, so the toolbar then gets a back-navigation
        // listener.
        boolean shouldPopBackstack = inputArguments != null && inputArguments.getBoolean("SHOULD_POP_BACKSTACK");
        if (shouldPopBackstack) {
            if (ToolbarManager.instance == null) {
                ToolbarManager.instance = new ToolbarManager();
            }
            ToolbarManager.instance.toolbar.setup(getString(R.string.payment_methods_wallet_title), R.drawable.ic_back, R.drawable.gradient_background);
        } else {
            if (ToolbarManager.instance == null) {
                ToolbarManager.instance = new ToolbarManager();
            }
            ToolbarManager.instance.toolbar.setupWithNavigation(getString(R.string.payment_methods_wallet_title),
                    R.drawable.ic_back,
                    R.drawable.gradient_background,
                    new BackNavigationListener(this), 0);
        }

        // Both result listeners are tied to the view lifecycle, so they are removed when the view
        // is destroyed and added again by the next onViewCreated.
        getParentFragmentManager().setFragmentResultListener("RECEIPTS_EMAIL_REQUEST_KEY", getViewLifecycleOwner(), new ReceiptsEmailResultListener(this));

        getParentFragmentManager().setFragmentResultListener("CARD_ADDED_SUCCESSFULLY_KEY", getViewLifecycleOwner(), new CardAddedListener(this));

        // Called last, after all views and listeners exist, so the presenter can call back into
        // the view methods right away.
        basePresenter.onViewReady();
    }

    /**
     * Public entry point that only forwards to the subclass hook onRefreshed.
     */
    public final void refreshView() {
        onRefreshed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void showCards(List<DismissAction> items) {
        // A null list is treated as empty, which hides the list.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setCards(items);

        boolean isEmptyState = items.isEmpty();
        if (isEmptyState) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        onListUpdated();
    }

    @Override
    public void showList(boolean legalInR6) {
        recyclerView.setVisibility(legalInR6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hook run at the end of showCards, onDataChanged, onAllChanged and showUnsupported; it does
     * nothing here.
     */
    protected void onListUpdated() {
        //implemented by sub-classes
    }

    /**
     * Hook run by refreshView; it does nothing here.
     */
    protected void onRefreshed() {
        //implemented by sub-classes
    }

    /**
     * Pushes the fragment through the shared toolbar manager with a slide-right transition,
     * passing the two boolean flags as given.
     */
    public static void navigateTo(Fragment fragment) {
        if (ToolbarManager.instance == null) {
            ToolbarManager.instance = new ToolbarManager();
        }
        ToolbarManager.instance.toolbar.navigate(fragment, true, false, app.TransitionType.SLIDE_RIGHT);
    }

    @Override
    public void showToast(String message) {
        if (getActivity() != null) {
            if (ToolbarManager.instance == null) {
                ToolbarManager.instance = new ToolbarManager();
            }
            // The toast appears only while an activity is attached and the toolbar reports
            // hasMessage; in every other case the message is dropped.
            if (ToolbarManager.instance.toolbar.hasMessage()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDataChanged() {
        // The null check covers calls that arrive before onViewCreated builds the adapter;
        // onListUpdated runs either way.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        onListUpdated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ToolbarManager.instance == null) {
            ToolbarManager.instance = new ToolbarManager();
        }
        // The static toolbar outlives this view, so the navigation listener set in onViewCreated
        // is cleared and progress is hidden.
        ToolbarManager.instance.toolbar.setOnNavigationListener(null);
        hideProgress();
    }

    @Override
    public void confirmDelete(DismissAction card, boolean isSwipeDelete) {
        // Names the card by its nickname. Only OK runs DeleteConfirmListener with the swipe flag;
        // Cancel just closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setMessage(requireContext().getResources().getString(R.string.payment_methods_remove_confirm, card.getNickname()))
                .setPositiveButton(android.R.string.ok,
                        new DeleteConfirmListener(this, isSwipeDelete, card))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onCardRemoved(DismissAction card, int position) {
        basePresenter.removeCard(card, position);
    }

    @Override
    public void onCardChanged(DismissAction card, int position, int prevPosition) {
        // Both the new and previous rows are redrawn; for example, position 0 with prevPosition 2
        // rebinds rows 0 and 2.
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(prevPosition);

        lastDismissed = card;
    }

    @Override
    public void onAllChanged() {
        if (adapter != null) {
            // Rebinds every row from 0 to the item count in place, without replacing the data set.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }

        onListUpdated();
    }

    @Override
    public void openEditCard(int position, boolean is250Hack, boolean isFlexi250Hack) {
        // The hint toast always appears first; navigation happens only when EditCardNavigator
        // returns a fragment, so a null result keeps the user here.
        ToastHelper.show(getString(R.string.payment_methods_edit_hint), requireContext());
        Fragment fragment = EditCardNavigator.create(position, is250Hack, isFlexi250Hack, this);
        if (fragment != null) navigateTo(fragment);
    }

    @Override
    public void onRetry() {
        basePresenter.onRetry();
    }

    @Override
    public void showErrorState() {
        // Skipped when the fragment is not attached. Otherwise the card list is swapped for the
        // error panel, whose try-again text reloads data through the presenter.
        if (isAdded() && getActivity() != null) {
            paymentListContainer.setVisibility(View.GONE);
            errorStateContainer.setVisibility(View.VISIBLE);

            tryAgainText.setOnClickListener(new PaymentMethodClickListener(this));
        }
    }

    @Override
    public void updateListVisibility() {
        // Visibility comes from CardVisibilityHelper, based on the MPR-screen flag.
        showList(CardVisibilityHelper.isVisible(fromMprScreen));
    }

    @Override
    public void showInfoMessage(boolean isVisible, String message) {
        // A null or empty message falls back to the default info string. For example, (true, "")
        // shows the default text, and isVisible false hides the view whatever the message is.
        boolean isLegalContentNotEmptyOrNull = message != null && !message.isEmpty();
        String infoMessageText;
        if (isVisible) {
            if (isLegalContentNotEmptyOrNull) {
                infoMessageText = message;
            } else {
                infoMessageText = getString(R.string.payment_methods_info_default);
            }
            infoMessage.setText(infoMessageText);
            infoMessage.setVisibility(View.VISIBLE);
        } else {
            infoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnsupported(List<UnsupportedPaymentMethod> list) {
        if (adapter != null) {
            // The unsupported list is stored on the adapter before a full redraw, so every row
            // sees it. Without an adapter the list is dropped, but onListUpdated still runs.
            adapter.unsupportedMethods = list;
            adapter.notifyDataSetChanged();
        }

        onListUpdated();
    }
}
