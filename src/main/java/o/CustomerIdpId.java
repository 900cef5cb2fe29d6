/*
 * Empty final class that implements Marker and has no state or behaviour.
 */
package o;

final class CustomerIdpId implements Marker {
}
