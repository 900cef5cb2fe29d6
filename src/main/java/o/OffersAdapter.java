/*
 * Feeds a RecyclerView with an optional fuel-balance header row followed by one row per offer.
 * getItemViewType, getItemCount and onBindViewHolder all shift positions by headerCount, so the
 * offer at list index i sits at adapter position i + headerCount. Offer rows show name, validity,
 * activation state and an image loaded asynchronously. Row taps go to an OfferClickListener and
 * activation taps to an ActivateClickListener, both built with this adapter. onItemClick and
 * onActivate forward to the OfferListener. The header row reads fields that setFuelBalance fills.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    protected String expiryDate;
    protected List<Offer> items;
    protected OfferListener listener;
    /**
     * Number of rows placed before the first offer; only position 0 can ever get the header view
     * type.
     */
    protected int headerCount = 0;
    /**
     * Both values are stored by setFuelBalance and printed in the header row.
     */
    protected double amount = 0.0d;
    protected double balance = 0.0d;

    protected final class FuelViewHolder extends RecyclerView.ViewHolder {
        protected TextView amountText;
        protected TextView dateText;
        protected TextView fuelBalanceText;

        FuelViewHolder(View itemView) {
            super(itemView);
            this.amountText = (TextView) itemView.findViewById(R.id.rivendell_amount);
            this.dateText = (TextView) itemView.findViewById(R.id.rivendell_date);
            this.fuelBalanceText = (TextView) itemView.findViewById(R.id.rivendell_fuel_balance_amount);
        }
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView infoText;
        TextView saveButton;
        ImageView activeStateIcon;
        ImageView countdownIcon;
        private ImageView logoImage;
        ProgressBar progressBar;
        TextView validTillText;
        ImageView offerImage;


        OfferViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.info_text);
            validTillText = itemView.findViewById(R.id.valid_till_text);
            logoImage = itemView.findViewById(R.id.offer_image_logo_frebees_screen);
            offerImage = itemView.findViewById(R.id.offer_image_frebees_screen);
            saveButton = itemView.findViewById(R.id.save_offer_button);
            activeStateIcon = itemView.findViewById(R.id.active_state_icon_offers_screen);
            progressBar = itemView.findViewById(R.id.image_progress_freebees_loggedin_screen);
            countdownIcon = itemView.findViewById(R.id.countdown_icon);
        }
    }

    OffersAdapter(Context context, List<Offer> items, OfferListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 2) only while headerCount is nonzero; every other case is
        // an offer row (type 1). With headerCount 1, position 0 gives 2 and position 3 gives 1.
        return (position != 0 || headerCount == 0) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the fuel-balance header layout; any other type falls through to an offer
        // row.
        if (viewType == 2) {
            // fuel balance header layout
            return new FuelViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558574, parent, false));
        }
        // offer row layout
        OfferViewHolder holder = new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558541, parent, false));
        // The spinner starts visible and is hidden only by the image callbacks in loadOfferImage.
        holder.progressBar.setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean loaded = false;
        switch (holder.getItemViewType()) {
            case 1:
                // Converts the adapter position to a list index; with one header, position 3 maps
                // to items index 2.
                int index = position - headerCount;
                OfferViewHolder viewHolder = (OfferViewHolder) holder;
                Offer offer = items.get(index);
                viewHolder.infoText.setText(offer.catalogName);
                viewHolder.validTillText.setText(offer.validByDate);
                // Subscription offers hide the validity text and countdown icon. INVISIBLE keeps
                // their space in the layout, and the else branch restores them because holders are
                // reused.
                if (offer.getOfferType().equalsIgnoreCase(AppFlavor.BPme_SUBSCRIPTION.value)) {
                    viewHolder.validTillText.setVisibility(View.INVISIBLE);
                    viewHolder.countdownIcon.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.validTillText.setVisibility(View.VISIBLE);
                    viewHolder.countdownIcon.setVisibility(View.VISIBLE);
                }
                // Counts as loaded only when the offer reports loaded and its type is mobile or
                // subscription; any other type always shows the activatable state.
                if (offer.isLoaded() && (offer.getOfferType().equalsIgnoreCase(AppFlavor.BPme_MOBILE.value) || offer.getOfferType().equalsIgnoreCase(AppFlavor.BPme_SUBSCRIPTION.value))) {
                    loaded = true;
                }
                bindButtonState(holder, index, loaded);
                // A fresh listener is attached on each bind because a recycled holder may now show
                // a different offer.
                holder.itemView.setOnClickListener(new OfferClickListener(this, offer));
                loadOfferImage(viewHolder, index);
                return;
            case 2:
                // The expiry string is parsed as yyyyMMdd. Calendar field 5 is the day of the
                // month and field 2 is the zero-based month, hence the plus one, both padded to
                // two digits.
                Date date = DateParser.parse(expiryDate, "yyyyMMdd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                FuelViewHolder fuelHolder = (FuelViewHolder) holder;
                fuelHolder.dateText.setText(String.format(Locale.getDefault(), "Expires on %1$02d/%2$02d", Integer.valueOf(calendar.get(5)), Integer.valueOf(calendar.get(2) + 1)));
                // Prints two decimals after a pound sign, so 12.5 becomes £12.50; the default
                // locale decides the decimal separator.
                fuelHolder.amountText.setText(String.format(Locale.getDefault(), "£%.2f", Double.valueOf(balance)));
                fuelHolder.fuelBalanceText.setText(String.format(Locale.getDefault(), "£%.2f", Double.valueOf(amount)));
                return;
            default:
                return;
        }
    }

    protected void loadOfferImage(final OfferViewHolder holder, int position) {
        // A new token per bind is stored as a tag on the image view, so the callbacks can tell
        // whether the holder has since been bound to another offer.
        final Object token = new Object();
        holder.offerImage.setTag(R.id.offer_image_frebees_screen, token);
        holder.progressBar.setVisibility(View.VISIBLE);
        // Requests the offer's image as a bitmap sized to 504 by 200 with a placeholder shown
        // while it loads.
        BitmapRequestBuilder request = (BitmapRequestBuilder) ((BitmapRequestBuilder) Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(items.get(position).imageUrl)
                .override(504, 200)).placeholder(R.drawable.riv_offer_placeholder);
        request.into(new ImageLoadTarget() {
            @Override
            public final void onResourceReady(Object resource) {
                // A stale result for a holder that was re-bound is dropped, so it can't overwrite
                // the newer offer's image or hide its spinner.
                if (holder.offerImage.getTag(R.id.offer_image_frebees_screen) != token) {
                    return;
                }
                Bitmap bitmap = (Bitmap) resource;
                holder.progressBar.setVisibility(View.GONE);
                holder.offerImage.setImageBitmap(bitmap);
            }

            @Override
            public final void onLoadCleared() {
            }

            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                // Runs the base handling first, then applies the same stale-token check before
                // showing the error drawable.
                super.onLoadFailed(errorDrawable);
                if (holder.offerImage.getTag(R.id.offer_image_frebees_screen) != token) {
                    return;
                }
                holder.progressBar.setVisibility(View.GONE);
                holder.offerImage.setImageDrawable(errorDrawable);
            }
        }, null, request, ImageExecutors.mainThread());
    }

    @Override
    public int getItemCount() {
        // Offers plus header rows, matching the position shift in getItemViewType and
        // onBindViewHolder.
        return this.items.size() + this.headerCount;
    }

    /**
     * The position here is the items index, already shifted past the header, which is what
     * onActivate indexes with.
     */
    protected void bindButtonState(RecyclerView.ViewHolder holder, int position, boolean loaded) {
        OfferViewHolder viewHolder = (OfferViewHolder) holder;
        // Loaded offers get the loaded icon and label; others get the load icon and default label.
        viewHolder.activeStateIcon.setImageResource(loaded ? R.drawable.ic_offer_loaded : R.drawable.ic_offer_load);
        // label for the loaded and the default button state
        viewHolder.saveButton.setText(loaded ? 2131887467 : 2131887465);
        ActivateClickListener clickListener = new ActivateClickListener(this, position);
        // A null listener removes any handler left from a recycled binding, so a loaded offer
        // can't be activated again from either the button or the icon.
        viewHolder.saveButton.setOnClickListener(loaded ? null : clickListener);
        viewHolder.activeStateIcon.setOnClickListener(loaded ? null : clickListener);
    }

    public final void onItemClick(Offer offer) {
        this.listener.onOfferSelected(offer);
    }

    /**
     * Logs an analytics event before asking the listener to activate the offer id at this items
     * index.
     */
    public final void onActivate(int position) {
        Analytics.trackEvent("activate_now_button", this.context);
        this.listener.onActivate(this.items.get(position).offerId, null);
    }

    /**
     * Stores values only; the header shows them the next time its row is bound.
     */
    final void setFuelBalance(FuelBalanceInfo info) {
        this.expiryDate = info.expiryDate;
        this.amount = info.amount;
        this.balance = info.balance;
    }

    /**
     * Each call shifts every offer row down by one position and makes position 0 the fuel header.
     */
    final void addHeader() {
        this.headerCount++;
    }
}
