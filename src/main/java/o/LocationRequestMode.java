package o;

/** How often the station finder wants the device's position: as the home's location updates do (LocationUpdateMode). */
public enum LocationRequestMode {
    DEFAULT(LocationUpdateMode.DEFAULT),
    SINGLE(LocationUpdateMode.SINGLE);

    public final LocationUpdateMode updateMode;

    LocationRequestMode(LocationUpdateMode updateMode) {
        this.updateMode = updateMode;
    }
}
