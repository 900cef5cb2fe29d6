package o;

/** The station finder's station as the presenter's API (StationApi) reads it: the app's station (app/Station.java). */
public class Station extends app.Station {
}
