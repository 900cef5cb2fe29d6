package app;

import java.util.List;

/**
 * A station as the station finder's API (o/StationApi) answers it: where it is, its address and phone, its opening
 * hours (one entry a weekday, Monday first), the product and facility codes it offers, and whether it takes the app's
 * mobile payments. Read by Gson; kept as JSON for the favourites (StationFinderFragment).
 */
public class Station {
    private String id;
    private String name;
    private double lat;
    private double lon;
    private StationLocation loc;
    private List<OpeningHours> hours;
    private List<String> products;
    private List<String> facilities;
    private boolean mobileEnabled;
    /** Kilometres from the position the stations were asked for. */
    private double distance;

    public String getId() { return id; }
    public String getName() { return name; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public StationLocation getLoc() { return loc == null ? new StationLocation() : loc; }
    public List<OpeningHours> getHours() { return hours; }
    public List<String> getProducts() { return products; }
    public List<String> getFacilities() { return facilities; }
    public boolean isMobileEnabled() { return mobileEnabled; }
    public double getDistance() { return distance; }

    /** The station's address and phone number. */
    public static class StationLocation {
        private String street;
        private String city;
        private String pc;
        private String tel;

        public String getStreet() { return street; }
        public String getCity() { return city; }
        public String getPc() { return pc; }
        public String getTel() { return tel; }
    }
}
