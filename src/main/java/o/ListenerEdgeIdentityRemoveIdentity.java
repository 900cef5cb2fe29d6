/*
 * Turns offer update and purchase events into Offer, OfferDetails and OfferPricing values, builds
 * the expiry caption for an offer, assembles the OfferRequest sent when an offer is submitted,
 * sorts offer lists and relays tracking calls. The Context given at construction is the only
 * state. It supplies plural resources and the stored token, and it is handed to each tracking
 * listener. Tracking goes through the listeners of a SensitiveDataKey singleton that is created on
 * first use.
 */
package o;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListenerEdgeIdentityRemoveIdentity implements HitQueuing {
    private final Context context;
    public ListenerEdgeIdentityRemoveIdentity(final Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public String getExpiryText(@NonNull final Offer offer) {
        // The expiry timestamp is read from the offer's attributes. When it is absent, the caption
        // is the empty string, not null.
        Number mSelectedExpiredDate = DateHelper.getTimestamp(offer.attributes, VisitorIDVariantSerializer.EXPIRY_DATE);
        // isExpiring only chooses between two phrasings. It has no effect on which branch of the
        // date check is taken.
        boolean isExpired = offer.isExpiring();
        if (mSelectedExpiredDate == null)
            return "";
        else {
            long now = DateHelper.now().longValue();
            // Up to 30 days ahead the remaining days are shown, beyond that the date itself
            if (mSelectedExpiredDate.longValue() - now <= 2592000000L) {
                // 2592000000 ms is 30 times the 86400000 ms of a day. Integer division truncates
                // toward zero, so 2.5 days ahead (216000000 ms) gives 2. A timestamp already in
                // the past also lands in this branch, with a zero or negative count.
                long daysDiff = (mSelectedExpiredDate.longValue() - now) / 86400000L;
                if (!isExpired) {
                    // daysDiff serves both as the quantity that picks the plural form and as the
                    // argument formatted into it.
                    return String.format(Locale.getDefault(), context.getResources().getQuantityString(2131755011, (int) daysDiff), daysDiff);
                } else {
                    return String.format(Locale.getDefault(), context.getResources().getQuantityString(2131755010, (int) daysDiff), daysDiff);
                }
            } else {
                // Beyond 30 days the absolute date is shown as day/month/year.
                String offerValidity = DateHelper.format(new Date(mSelectedExpiredDate.longValue()), "dd/MM/yyyy");
                if (!isExpired) {
                    return String.format(Locale.getDefault(), "Valid until %s", offerValidity);
                } else {
                    return String.format(Locale.getDefault(), "Expires on %s", offerValidity);
                }
            }
        }
    }

    @Override
    @NonNull
    public OfferDetails toOfferDetails(@NonNull Offer offer) {
        // getStatus() must not be null, since contentEquals is called on it. Offers whose status
        // is neither listed value get only the four display fields, and expiryText is copied as
        // already stored rather than computed here.
        if (!offer.getStatus().contentEquals(OfferStatus.BPme_MOBILE.value) && !offer.getStatus().contentEquals(OfferStatus.BPme_SUBSCRIPTION.value)) {
            OfferDetails.Builder builder = new OfferDetails.Builder();
            builder.name = offer.name;
            builder.description = offer.description;
            builder.imageUrl = offer.imageUrl;
            builder.expiryText = offer.expiryText;
            return builder.build();
        }
        // The two listed statuses additionally carry status, code, details, terms, label and
        // summary.
        OfferDetails.Builder builder = new OfferDetails.Builder();
        builder.name = offer.name;
        builder.description = offer.description;
        builder.imageUrl = offer.imageUrl;
        builder.expiryText = offer.expiryText;
        builder.status = offer.getStatus();
        builder.offerCode = offer.offerCode;
        builder.details = offer.details;
        builder.terms = offer.terms;
        builder.label = offer.label;
        builder.summary = offer.summary;
        return builder.build();
    }

    @NonNull
    @Override
    public final Offer toOffer(@NonNull OfferUpdate offerDTO) {
        // Only copies fields. expiryText is left unset, so a caller wanting a caption must compute
        // it separately.
        Offer offer = new Offer();
        offer.name = offerDTO.name;
        offer.description = offerDTO.description;
        offer.imageUrl = offerDTO.imageUrl;
        offer.category = offerDTO.category;
        offer.attributes = offerDTO.attributes;
        offer.position = offerDTO.position;
        offer.offerCode = offerDTO.offerCode;
        offer.details = offerDTO.getDetails();
        offer.terms = offerDTO.terms;
        offer.active = offerDTO.active;
        offer.label = offerDTO.label;
        offer.summary = offerDTO.summary;
        return offer;
    }

    @NonNull
    @Override
    public final OfferPricing toPricing(@NonNull PurchaseUpdate purchaseDTO) {
        OfferPricing.Builder builder = new OfferPricing.Builder();
        builder.offerFee = purchaseDTO.offerFee;
        builder.expiryDate = purchaseDTO.expiryDate;
        builder.regularFee = purchaseDTO.regularFee;
        // The builder only stages the three values, which go straight to the four-argument
        // constructor instead of through a build step.
        return new OfferPricing(builder.offerFee, builder.expiryDate, builder.regularFee, (byte) 0);
    }

    @NonNull
    @Override
    public final OfferRequest createOfferRequest(@NonNull final String currentOffer) {
        OfferRequest dto = new OfferRequest();
        dto.setCardNumber(CardStore.getInstance().cardNumber);
        dto.setMarketingOfferCode(currentOffer);
        dto.setToken(SecureStorage.getString(context, SecureStorage.TOKEN_KEY));
        return dto;
    }

    @NonNull
    @Override
    public final List<Offer> sortOffers(@NonNull List<Offer> offerList) {
        // Sorts in place with the shared comparator, so the caller's list is reordered and the
        // same instance is returned.
        Collections.sort(offerList, ListenerIdentityRequestReset.OFFER_COMPARATOR);
        return offerList;
    }

    @Override
    public final void trackOfferError(@NonNull String offerId, @NonNull String screen) {
        // The singleton is created lazily without locking. With no registered listeners the call
        // does nothing.
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = new SensitiveDataKey();
        }
        for (VersionHistory extEventListener : SensitiveDataKey.instance.listeners) {
            extEventListener.onOfferError(context, offerId, screen);
        }
    }

    @Override
    public final void trackOfferSuccess(@NonNull String errorCode) {
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = new SensitiveDataKey();
        }
        for (VersionHistory extEventListener : SensitiveDataKey.instance.listeners) {
            extEventListener.onOfferSuccess(context, errorCode);
        }
    }

    @Override
    public final void trackOfferOpened(@NonNull String mWebEngageEventName) {
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = new SensitiveDataKey();
        }
        for (VersionHistory extEventListener : SensitiveDataKey.instance.listeners) {
            extEventListener.onOfferOpened(context, mWebEngageEventName);
        }
    }
}
