package o;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder with public fields; the static instance is shared by every caller.
 */
public final class ImageRequest {
    public Map<String, String> headers;
    public List<String> names;
    public List<Station> listeners;
    public static ImageRequest instance;
    public boolean enabled;
    public Map<String, String> params;
    public List<String> tags;
    /** The station finder's product and facility names by code (MapInteractor.loadProducts/loadFacilities). */
    public Map<String, String> productNames;
    public Map<String, String> facilityNames;
    /** Facility codes that are filters only, never listed for a station; and lines listed for every station. */
    public List<String> hiddenFacilities;
    public List<String> extraFacilities;
    /** The filter codes chosen on the filter screen. */
    public List<String> selectedCodes;
    public boolean fromRegister;
}
