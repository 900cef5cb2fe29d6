/*
 * RecyclerView adapter for a list of loyalty cards. Each row shows the card's number and image,
 * and its more-menu icon gets a CardMenuClickListener built from the adapter, the row's holder and
 * that card. The adapter stores the caller's list reference without copying it, so getItemCount
 * and binding follow that list's current contents.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {
    final Context context;
    public final List<LoyaltyCard> cards;
    final EncryptionKey$Transformation listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the row layout by its raw resource id with attachToRoot false, because
        // RecyclerView attaches the row view itself.
        return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558674, viewGroup, false));
    }

    public CardAdapter(Context context, List<LoyaltyCard> credit_cards_list, EncryptionKey$Transformation dsp_credit_card) {
        this.context = context;
        this.cards = credit_cards_list;
        this.listener = dsp_credit_card;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        LoyaltyCard card = this.cards.get(i);
        cardViewHolder.cardNumber.setText(card.getCardNumber());
        cardViewHolder.cardImage.setImageDrawable(card.getLoyaltyImage());
        // A fresh listener is set on every bind, so a recycled row never acts on the card it
        // showed before.
        cardViewHolder.moreMenu.setOnClickListener(new CardMenuClickListener(this, cardViewHolder, card));
    }

    final class CardViewHolder extends RecyclerView.ViewHolder {
        TextView cardNumber;
        ImageView cardImage;
        ImageView moreMenu;
        private ImageView defaultIcon;
        private ConstraintLayout rowParent;

        CardViewHolder(View view) {
            super(view);
            this.cardNumber = (TextView) view.findViewById(R.id.credit_card_text_view);
            this.moreMenu = (ImageView) view.findViewById(R.id.more_menu);
            this.defaultIcon = (ImageView) view.findViewById(R.id.default_payment_account_icon);
            // Visibility 4 is View.INVISIBLE: the default-payment icon is hidden but still takes
            // up its space in the row.
            this.defaultIcon.setVisibility(4);
            this.cardImage = (ImageView) view.findViewById(R.id.credit_card_type_image_view);
            this.rowParent = (ConstraintLayout) view.findViewById(R.id.list_row_parent);
        }
    }
}
