/*
 * Shows payment cards in a RecyclerView, one swipeable row per card, in one of two modes. When
 * accountType is non-empty, each row gets a read-only radio button and a tap picks a card;
 * otherwise selectable rows show a more menu, and a tap either sets a default or reports the card
 * through the listener. The adapter holds the card list, the default card read from CrashReporter,
 * the selected card from ViewHolderFactory and the checked position defaultIndex.
 * CardViewHolder.bindCard reads all of these to label, decorate and wire each row. Swipe positions
 * live in a shared SwipeRevealState keyed by each card's unique id, so a recycled row is
 * re-registered under the card it now shows.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus;
import com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus;
import com.bp.mobile.bpme.commonlibrary.ui.swipe.SwipeRevealLayout;

import java.util.Iterator;
import java.util.List;

import o.CardStatusHelper;
import o.CrashReporter;
import o.DismissAction;
import o.SwipeRevealState;
import o.SwipeStateListener;
import o.ViewHolderFactory;

public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides the mode: a non-empty value turns on radio buttons, and it is also passed to the
     * unsupported-status lookup for every row.
     */
    final String accountType;
    /**
     * Fixed at construction. In radio mode rows cannot be swiped (see bindCard), isSelectable is
     * false for every row, and the "set default" text stays hidden.
     */
    protected final boolean showRadioButtons;
    final Context context;
    protected CardListListener listener;
    protected List<DismissAction> cards;
    /**
     * Shared by every holder of this adapter. It maps card ids to layouts, swipe states and locked
     * ids, so a row's swipe position follows the card rather than the recycled view.
     */
    private final SwipeRevealState swipeState = new SwipeRevealState();
    public List<UnsupportedPaymentMethod> unsupportedMethods;
    private DismissAction defaultCard;
    private DismissAction selectedCard;
    /**
     * Position whose radio button is checked. The constructor replaces the -1 start value, and it
     * equals getItemCount() when no card matches.
     */
    private int defaultIndex = -1;

    public CardListAdapter(Context context, List<DismissAction> cards, CardListListener listener, List<UnsupportedPaymentMethod> unsupportedMethods, String accountType) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        this.unsupportedMethods = unsupportedMethods;
        this.accountType = accountType;
        // The card fields must be set before findDefaultIndex runs, because it reads cards through
        // getItemCount and isSameCard. Unlike setCards, this computes the selection even when
        // radio buttons are off.
        this.defaultCard = CrashReporter.getInstance().getDefaultCard(context);
        this.selectedCard = ViewHolderFactory.createCard();
        this.defaultIndex = this.findDefaultIndex();
        // accountType must be non-null here, or isEmpty throws. XOR with true negates, so "" gives
        // false and any other text gives true.
        this.showRadioButtons = accountType.isEmpty() ^ true;
    }

    // Position of the selected card, or of the default card when none is selected; the item count if no card matches.
    private int findDefaultIndex() {
        int index;
        // A non-null selectedCard that matches no row does not fall back to the default card. The
        // loop then runs to the end and returns the count.
        for (index = 0; index < this.getItemCount(); index++) {
            if (this.selectedCard != null) {
                if (this.isSameCard(index, this.selectedCard)) {
                    return index;
                }
            } else if (this.defaultCard != null && this.isSameCard(index, this.defaultCard)) {
                return index;
            }
        }

        return index;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so an adapter built with null cards shows no rows and
        // findDefaultIndex returns 0.
        int count;
        if (this.cards != null) {
            count = this.cards.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DismissAction card = this.cards.get(position);
        // Every holder comes from onCreateViewHolder as a CardViewHolder, so this check passes for
        // holders of this adapter.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bindCard(card, position);
        }

    }

    private Boolean isSameCard(int position, DismissAction other) {
        DismissAction card = this.cards.get(position);
        // Only the other card's number is normalized; the list card's number is compared as
        // stored. Number, type and account URI must all match; no other card (null) is no match.
        if (other == null) {
            return false;
        }
        String cardNumber = CardStatusHelper.normalizeCardNumber(other.getCardNumber());
        // contentEquals is exact and case-sensitive. A null number, type or URI on the list card
        // throws rather than returning false.
        return card.getCardNumber().contentEquals(cardNumber) && card.getCardType().contentEquals(other.getCardType()) && card.getPaymentAccountURI().contentEquals(other.getPaymentAccountURI());
    }

    protected final void notifyListener(Integer position, Boolean isFuel, Boolean notDefault) {
        // Unboxes position, so a null Integer throws before the listener is reached.
        listener.onCardChanged(position.intValue(), isFuel, notDefault);
    }

    public final boolean isPayPal(Integer position) {
        // Both sides are lower-cased, so the network type URI is matched ignoring case. For
        // example, "...networktype#paypal" counts as PayPal.
        return this.cards.get(position.intValue()).getPaymentAccountData().getPaymentNetworkTypeUri().toLowerCase().contentEquals("paydiant:payment-account-management.networktype#PayPal".toLowerCase());
    }

    public final boolean hasPayPal() {
        boolean found = false;
        // Scans the whole list without stopping early and gives true if any card has the PayPal
        // network type, false for an empty list.
        Iterator<DismissAction> iterator = this.cards.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getPaymentAccountData().getPaymentNetworkTypeUri().toLowerCase().contentEquals("paydiant:payment-account-management.networktype#PayPal".toLowerCase())) {
                found = true;
            }
        }

        return found;
    }

    public final void setCards(List<DismissAction> cards) {
        this.cards = cards;
        // The default card is re-read on every call, so a default changed elsewhere is seen on the
        // next rebind.
        this.defaultCard = CrashReporter.getInstance().getDefaultCard(this.context);
        if (this.showRadioButtons) {
            this.selectedCard = ViewHolderFactory.createCard();
            this.defaultIndex = this.findDefaultIndex();
            // The listener gets the same index as both the new and the previous position, because
            // the selection is recomputed rather than moved by a tap.
            this.listener.onSelectionChanged(this.selectedCard, this.defaultIndex, this.defaultIndex);
        }

        // Rebinds every row so labels, radio checks and flags reflect the new list and default.
        this.notifyDataSetChanged();
    }

    protected final boolean isIdeal(int position) {
        // Both iDEAL card type strings are matched ignoring case.
        return this.cards.get(position).getCardType().equalsIgnoreCase("IDEAL_IDEAL") || this.cards.get(position).getCardType().equalsIgnoreCase("iDeal_2_iDeal_2");
    }

    protected final boolean isCardDisabled(int position) {
        // A PayPal or iDEAL card counts as disabled unless it is the default. defaultCard is read
        // only for those cards; with no default set, such a card counts as disabled.
        return this.isPayPal(Integer.valueOf(position)) && !this.isSameCard(position, this.defaultCard) || this.isIdeal(position) && !this.isSameCard(position, this.defaultCard);
    }

    public static Boolean isCardInvalid(DismissAction card) {
        CreditCardStatus status = card.getCreditCardStatus();
        // A card is invalid when CardStatusHelper.isRestricted is true or its status is EXPIRED.
        // Both cases later show the "Expired" text.
        return CardStatusHelper.isRestricted(card) || status.equals(CreditCardStatus.EXPIRED);
    }

    protected static Boolean isUnavailable(UnsupportedPaymentStatus status) {
        // Any status other than AVAILABLE, including statuses without their own message, counts as
        // unavailable.
        return !status.equals(UnsupportedPaymentStatus.AVAILABLE);
    }

    final void updateCardStatusViews(CardViewHolder holder, DismissAction card, Boolean needsUpdate) {
        boolean expiresSoon = card.getCreditCardStatus().equals(CreditCardStatus.EXPIRES_SOON);
        // A hidden card shows neither status text, and the radio button is left as bindCard set
        // it.
        if (CardStatusHelper.isHidden(card)) {
            holder.expirationText.setVisibility(View.GONE);
            holder.updateStatusText.setVisibility(View.GONE);
        } else {
            if (expiresSoon) {
                TextView expirationText = holder.expirationText;
                expirationText.setVisibility(View.VISIBLE);
                expirationText.setText("Expires soon");
            } else {
                holder.expirationText.setVisibility(View.GONE);
            }

            // In radio mode a card needing updates keeps its radio slot but hides it, using
            // INVISIBLE rather than GONE, so rows stay aligned.
            if (needsUpdate) {
                if (this.showRadioButtons) {
                    holder.radioButton.setVisibility(View.INVISIBLE);
                }

                TextView updateStatusText = holder.updateStatusText;
                updateStatusText.setVisibility(View.VISIBLE);
                updateStatusText.setText("Updates required");
            } else {
                if (this.showRadioButtons) {
                    holder.radioButton.setVisibility(View.VISIBLE);
                }

                holder.updateStatusText.setVisibility(View.GONE);
            }
        }

    }

    protected final Boolean isSelectable(Integer position) {
        boolean selectable;
        // Checks run in order: iDEAL, then PayPal (the same case-insensitive URI test as
        // isPayPal), then radio mode. Each of these makes the row unselectable.
        if (this.isIdeal(position.intValue())) {
            selectable = false;
        } else if (this.cards.get(position.intValue()).getPaymentAccountData().getPaymentNetworkTypeUri().toLowerCase().contentEquals("paydiant:payment-account-management.networktype#PayPal".toLowerCase())) {
            selectable = false;
        } else if (this.showRadioButtons) {
            selectable = false;
        } else {
            DismissAction card = this.cards.get(position.intValue());
            // Being invalid but not restricted means the status is EXPIRED. Such a card stays
            // selectable only with the Fuel account type; every other card is selectable.
            if (isCardInvalid(card).booleanValue() && !CardStatusHelper.isRestricted(card)) {
                selectable = CardStatusHelper.hasAccountType(card, "paydiant:payment-account-management.accounttype#Fuel");
            } else {
                selectable = true;
            }
        }

        return selectable;
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private TextView cardText;
        private View cardContainer;
        private ImageView moreMenu;
        private ImageView cardTypeImage;
        TextView expirationText;
        TextView updateStatusText;
        RadioButton radioButton;
        private TextView infoMessageText;
        private ConstraintLayout rowParent;
        private TextView availabilityText;
        private TextView defaultPaymentText;
        private SwipeRevealLayout swipeLayout;
        /**
         * Points to the enclosing adapter so bind and click code can reach its shared state and
         * listener.
         */
        private CardListAdapter adapter;

        CardViewHolder(View itemView) {
            super(itemView);
            this.adapter = CardListAdapter.this;
            this.cardContainer = itemView.findViewById(R.id.deleteBackgroundRoot);
            this.cardText = (TextView) itemView.findViewById(R.id.credit_card_text_view);
            this.moreMenu = (ImageView) itemView.findViewById(R.id.more_menu);
            this.cardTypeImage = (ImageView) itemView.findViewById(R.id.credit_card_type_image_view);
            this.rowParent = (ConstraintLayout) itemView.findViewById(R.id.list_row_parent);
            this.availabilityText = (TextView) itemView.findViewById(R.id.availability_text_view);
            this.updateStatusText = (TextView) itemView.findViewById(R.id.update_status_text_view);
            this.expirationText = (TextView) itemView.findViewById(R.id.expiration_status_text_view);
            this.defaultPaymentText = (TextView) itemView.findViewById(R.id.tv_default_payment);
            this.swipeLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeRevealLayout);
            this.infoMessageText = (TextView) itemView.findViewById(R.id.tv_info_message);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radio_select_credit_card);
        }

        final void bindCard(DismissAction card, int position) {
            SwipeRevealState state = this.adapter.swipeState;
            SwipeRevealLayout layout = this.swipeLayout;
            String cardId = card.getUniqueCardId();
            // A layout that has had fewer than two layout passes gets another one requested, so
            // open or close below acts on a measured view.
            if (layout.layoutPassCount < 2) {
                layout.requestLayout();
            }

            // Drops a mapping to this layout left from the card the holder showed before
            // recycling, so the layout is registered under the new card's id only.
            state.swipeLayouts.values().remove(layout);
            state.swipeLayouts.put(cardId, layout);
            layout.dragAborted = true;
            // Stops any drag still running from the previous card before the position is reset.
            layout.drag.abort();
            // A fresh listener ties later swipe changes on this layout to the current card id.
            layout.positionChangeListener = new SwipeStateListener(state, cardId, layout);
            if (!state.swipeStates.containsKey(cardId)) {
                state.swipeStates.put(cardId, 0);
                layout.close(false);
            } else {
                // Restore the swipe position remembered for this card.
                switch (state.swipeStates.get(cardId)) {
                    // States 0, 1 and 4 take the same path as a card seen for the first time;
                    // every other stored state uses open(false).
                    case 0:
                    case 1:
                    case 4:
                        layout.close(false);
                        break;
                    default:
                        layout.open(false);
                }
            }

            // The lock set here is replaced by the setLockDrag call at the end of bindCard.
            layout.setLockDrag(state.lockedCardIds.contains(cardId));
            state = this.adapter.swipeState;
            String boundCardId = card.getUniqueCardId();
            // Every bind stores state 0 for the card and calls close(true)
            // on its mapped layout, which is this holder's layout, registered just above.
            synchronized (state.lock) {
                state.swipeStates.put(boundCardId, 0);
                if (state.swipeLayouts.containsKey(boundCardId)) {
                    state.swipeLayouts.get(boundCardId).close(true);
                }
            }

            String nickname = card.getNickname();
            if (this.adapter.defaultCard != null) {
                // The "(default)" suffix is added in two cases. One is when the default has the
                // Fuel account type and this card has a non-empty unique id and the same payment
                // account URI; the other is when isSameCard matches. For example, nickname "Work"
                // becomes "Work (default)".
                if ((CardStatusHelper.hasAccountType(this.adapter.defaultCard, "paydiant:payment-account-management.accounttype#Fuel") && card.getUniqueCardId() != null && !card.getUniqueCardId().isEmpty() && card.getPaymentAccountURI().equals(this.adapter.defaultCard.getPaymentAccountURI())) || this.adapter.isSameCard(position, this.adapter.defaultCard)) {
                    StringBuilder builder = new StringBuilder();
                    builder = builder.append(nickname);
                    nickname = builder.append(" (default)").toString();
                }
            }

            this.cardText.setText(nickname);
            String cardType = card.getCardType();
            int imageResource;
            // For PayPal rows the icon is set only when the URI equals the PayPal constant
            // exactly. A negative resource means no image call is made, so the image view keeps
            // whatever it held.
            if (this.adapter.isPayPal(position)) {
                imageResource = -1;
                if ("paydiant:payment-account-management.networktype#PayPal".equals(card.getPaymentAccountData().getPaymentNetworkTypeUri())) {
                    imageResource = R.drawable.ic_card_paypal;
                }
            } else {
                imageResource = CardImageMapper.cardImageResource(cardType);
            }

            if (imageResource >= 0) {
                this.cardTypeImage.setImageResource(imageResource);
                this.cardTypeImage.setContentDescription(cardType);
            }

            // Selectable rows get the more menu. The radio is set up only on the other branch, and
            // in radio mode every row takes that branch.
            if (this.adapter.isSelectable(position)) {
                this.moreMenu.setVisibility(View.VISIBLE);
            } else {
                this.moreMenu.setVisibility(View.GONE);
                if (this.adapter.showRadioButtons) {
                    // The radio is checked only at defaultIndex and is not clickable itself, so
                    // taps reach the row listener, which decides whether the selection changes.
                    this.radioButton.setChecked(position == this.adapter.defaultIndex);
                    this.radioButton.setClickable(false);
                    this.radioButton.setVisibility(View.VISIBLE);
                }
            }

            // ProfileHolder.instance is created lazily before each use in this method.
            if (ProfileHolder.instance == null) {
                ProfileHolder.instance = new ProfileHolder();
            }

            MessageSerializer serializer = ProfileHolder.instance.messageSerializer;
            // The network type is the text after the first '#'. "a#PayPal" splits to
            // ["a","PayPal"] and gives "PayPal"; a URI with no '#' gives "".
            String[] networkTypeParts = card.getPaymentAccountData().getPaymentNetworkTypeUri().split("#");
            String networkType;
            if (networkTypeParts.length > 1) {
                networkType = networkTypeParts[1];
            } else {
                networkType = "";
            }

            UnsupportedPaymentStatus status = serializer.getUnsupportedStatus(networkType, this.adapter.accountType, this.adapter.unsupportedMethods);
            boolean unavailable = CardListAdapter.isUnavailable(status);
            boolean invalid = CardListAdapter.isCardInvalid(card);
            boolean canSetDefault;
            // A row can offer "set default" only when it is a non-default PayPal or iDEAL card
            // that is available and not invalid.
            if (this.adapter.isCardDisabled(position) && !unavailable && !invalid) {
                canSetDefault = true;
            } else {
                canSetDefault = false;
            }

            if (ProfileHolder.instance == null) {
                ProfileHolder.instance = new ProfileHolder();
            }

            boolean needsUpdate;
            // With the feature flag off, no card needs updates. With it on, a card needs updates
            // when isCardEligible is false and the card is neither hidden nor of the Fuel account
            // type.
            if (ProfileHolder.instance.featureFlags.isEnabled()) {
                if (ProfileHolder.instance == null) {
                    ProfileHolder.instance = new ProfileHolder();
                }

                if (!ProfileHolder.instance.messageSerializer.isCardEligible(card) && !CardStatusHelper.isHidden(card) && !CardStatusHelper.hasAccountType(card, "paydiant:payment-account-management.accounttype#Fuel")) {
                    needsUpdate = true;
                } else {
                    needsUpdate = false;
                }
            } else {
                needsUpdate = false;
            }

            // An unavailable card shows only the availability message. The default, expiry and
            // update texts are hidden, and the radio is hidden without collapsing its space.
            if (unavailable) {
                this.availabilityText.setVisibility(View.VISIBLE);
                int statusText;
                switch (status) {
                    case UNAVAILABLE_GLOBALLY:
                        statusText = R.string.payment_methods_unavailable_globally;
                        break;
                    case UNAVAILABLE_LOCALLY:
                        statusText = R.string.payment_methods_unavailable_locally;
                        break;
                    default:
                        // Other unavailable statuses show the empty string resource, so the view
                        // stays visible with no text.
                        statusText = R.string.empty;
                }

                this.availabilityText.setText(statusText);
                this.defaultPaymentText.setVisibility(View.GONE);
                this.expirationText.setVisibility(View.GONE);
                this.updateStatusText.setVisibility(View.GONE);
                if (this.adapter.showRadioButtons) {
                    this.radioButton.setVisibility(View.INVISIBLE);
                }
            } else {
                this.availabilityText.setVisibility(View.GONE);
                if (this.adapter.showRadioButtons) {
                    this.radioButton.setVisibility(View.VISIBLE);
                }

                if (canSetDefault && !this.adapter.showRadioButtons) {
                    this.defaultPaymentText.setVisibility(View.VISIBLE);
                } else {
                    this.defaultPaymentText.setVisibility(View.GONE);
                }

                // An invalid card shows "Expired" even when it is restricted rather than expired,
                // and it skips updateCardStatusViews.
                if (invalid) {
                    if (this.adapter.showRadioButtons) {
                        this.radioButton.setVisibility(View.INVISIBLE);
                    }

                    TextView expiredText = this.expirationText;
                    expiredText.setVisibility(View.VISIBLE);
                    expiredText.setText("Expired");
                } else {
                    if (this.adapter.showRadioButtons) {
                        this.radioButton.setVisibility(View.VISIBLE);
                    }

                    // Runs after the radio is made visible, so it can hide the radio again when
                    // updates are needed.
                    this.adapter.updateCardStatusViews(this, card, needsUpdate);
                }
            }

            // In radio mode, and for iDEAL cards, swiping is locked, whatever lock the shared
            // state recorded for the card.
            this.swipeLayout.setLockDrag(this.adapter.isIdeal(position) || this.adapter.showRadioButtons);
            this.cardContainer.setOnClickListener(new DeleteClickListener(this, card));
            // The flags and position are captured at bind time. A tap uses these values until the
            // row is bound again.
            this.rowParent.setOnClickListener(new CardClickListener(this, unavailable, invalid, needsUpdate, position, canSetDefault, card));
        }

        public final void onRemoveClicked(DismissAction card) {
            AnalyticsTracker.track("remove_card_button", this.adapter.context);
            // The second argument is always false from this path.
            this.adapter.listener.onRemoveRequested(card, false);
        }

        public final void onCardClicked(boolean unavailable, boolean invalid, boolean needsUpdate, int position, boolean canSetDefault, DismissAction card) {
            if (this.adapter.showRadioButtons) {
                // In radio mode a tap moves the selection only from an unchecked row whose card is
                // available, valid and needs no updates. Taps on other rows do nothing.
                if (!this.radioButton.isChecked() && !unavailable && !invalid && !needsUpdate) {
                    // The old defaultIndex is passed before it is overwritten, so the listener
                    // gets both the new and the previous position.
                    this.adapter.listener.onSelectionChanged(this.adapter.cards.get(position), position, this.adapter.defaultIndex);
                    this.adapter.defaultIndex = position;
                }
            } else if (canSetDefault) {
                this.adapter.listener.onCardDefaultSet(card, position);
                // Re-reads the default right after the listener call, so later isSameCard checks
                // use whatever CrashReporter now returns.
                this.adapter.defaultCard = CrashReporter.getInstance().getDefaultCard(this.adapter.context);
            } else if (this.adapter.isSelectable(Integer.valueOf(position))) {
                CardListAdapter cardAdapter = this.adapter;
                Integer cardPosition = position;
                boolean isFuel = CardStatusHelper.hasAccountType(card, "paydiant:payment-account-management.accounttype#Fuel");
                boolean notDefault;
                // notDefault is true only for an available, valid card that does not match the
                // default card.
                if (!unavailable && !invalid && !this.adapter.isSameCard(position, this.adapter.defaultCard)) {
                    notDefault = true;
                } else {
                    notDefault = false;
                }

                cardAdapter.notifyListener(cardPosition, isFuel, notDefault);
            }

        }
    }
}
