/*
 * Marker subtype of CardStore that declares no members of its own.
 */
package o;

public interface CardStoreLocal extends CardStore
{

}
