/*
 * Marker subtype of EditCardPresenter with no members of its own.
 */
package o;

public interface FuelCardEditPresenter extends EditCardPresenter
{

}
