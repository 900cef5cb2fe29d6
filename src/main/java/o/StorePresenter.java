/*
 * Presents the chosen store. When a store response arrives, it signals loading and copies the
 * external id, response, name, two address forms, and the loyalty and mobile flags into the static
 * StoreCache. If the external id is not blank, it also replaces the saved store profile with a
 * compact record. shouldShowStore decides from StoreCache alone, so it reflects whatever the last
 * response stored.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.model.StoreResponseCache;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse;
import shared.TextChecks;

public final class StorePresenter extends StorePresenterBase implements StoreView {
    @Override
    public final void checkLoyaltySupport() {
        StoreCache storeCache = StoreCache.INSTANCE;
        StoreResponse storeResponse = StoreCache.getStoreResponse();
        Object obj = null;
        if (storeResponse != null) {
            obj = storeResponse.getLoyaltySupported();
        }
    }

    @Override
    public final boolean shouldShowStore() {
        StoreCache storeCache = StoreCache.INSTANCE;
        // A store that is already selected is not shown again; otherwise the store shows only when
        // a store id is cached.
        if (StoreCache.isStoreSelected()) {
            return false;
        } else {
            storeCache = StoreCache.INSTANCE;
            return StoreCache.hasStoreId();
        }
    }

    @Override
    public final void onStoreResponse(StoreResponse storeResponse) {
        // storeResponse and its address must be non-null, since both are dereferenced without
        // checks below.
        final String externalId = storeResponse.getExternalId();
        // Loading is signalled on the shared base instance before any cache field changes.
        StorePresenterBase.instance.onLoading();
        LoggerImpl.log("Successfully retrieved externalId: ".concat(String.valueOf(externalId)));
        String address;
        StoreCache storeCache = StoreCache.INSTANCE;
        StoreCache.setExternalId(externalId);
        StoreCache storeCache1 = StoreCache.INSTANCE;
        StoreCache.setStoreResponse(storeResponse);
        storeCache1 = StoreCache.INSTANCE;
        StoreCache.setStoreName(storeResponse.getName());
        storeCache1 = StoreCache.INSTANCE;
        StoreCache.setAddress(
                new StringBuilder().append(AddressFormatter.formatAddressPart(storeResponse.getAddress().getAddress_line_1() + ' ', false))
                        .append(AddressFormatter.formatAddressPart(storeResponse.getAddress().getCity(), false)).toString());
        // The full address also includes the postal code and is stored separately as the formatted
        // address.
        address = AddressBuilder.buildAddress(storeResponse.getAddress().getAddress_line_1(), storeResponse.getAddress().getCity(),
                storeResponse.getAddress().getPostal_code());
        storeCache1 = StoreCache.INSTANCE;
        StoreCache.setFormattedAddress(address);
        storeCache1 = StoreCache.INSTANCE;
        StoreCache.setLoyaltySupported(storeResponse.getLoyaltySupported());
        storeCache1 = StoreCache.INSTANCE;
        StoreCache.setMobileEnabled(storeResponse.getMobileEnabled());
        storeResponse.getIsSiteOnline();
        // Only a non-blank external id is persisted. A blank one still updates the in-memory cache
        // above.
        if (!TextChecks.isBlank(externalId)) {
            String city = storeResponse.getAddress().getCity();
            String addressLine1 = storeResponse.getAddress().getAddress_line_1();
            String postalCode = storeResponse.getAddress().getPostal_code();
            StoreResponseCache cache = new StoreResponseCache(storeResponse.getExternalId(), storeResponse.getName(),
                                        city == null ? "" : city, addressLine1 == null ? "" : addressLine1,
                                        postalCode == null ? "" : postalCode);
            StoreProfileCollector storeProfileCollector = StoreProfileCollector.INSTANCE;
            // The previous store profile is removed first, then the new record is saved.
            StoreProfileCollector.removeStoreProfile(getContext());
            StoreProfileCollector.saveStoreCache(getContext(), cache);
        }
    }

    public StorePresenter(Context context, BaseSchedulerProvider schedulerProvider) {
        super(context, schedulerProvider);
    }
}
