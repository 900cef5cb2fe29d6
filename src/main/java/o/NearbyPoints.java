/*
 * Concrete subclass of NearbyPointsBase with only a public no-argument constructor.
 */
package o;

class NearbyPoints extends NearbyPointsBase {

    public NearbyPoints() { }
}
