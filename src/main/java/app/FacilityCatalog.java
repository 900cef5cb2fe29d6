package app;

import java.util.Map;

import o.ImageRequest;

/**
 * The facility labels ({@link #getLabels()}) and product names ({@link #getValues()}) by code, as the facilities screen
 * (app/FacilitiesFragment.kt) reads them: the station finder's shared catalogue ({@link ImageRequest}).
 */
public final class FacilityCatalog {
    public static FacilityCatalog instance;

    public Map<String, String> getLabels() {
        return ImageRequest.instance == null ? null : ImageRequest.instance.facilityNames;
    }

    public Map<String, String> getValues() {
        return ImageRequest.instance == null ? null : ImageRequest.instance.productNames;
    }
}
