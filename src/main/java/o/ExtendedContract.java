/*
 * Marker interfaces that add no members to BaseContract, one nested as Inner.
 */
package o;

public interface ExtendedContract extends BaseContract {
    interface Inner extends BaseContract {}
}
