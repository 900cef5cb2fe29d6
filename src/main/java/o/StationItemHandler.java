/*
 * Declares per-item lookups, an index and a Double value, alongside state checks and a refresh
 * hook for implementers.
 */
package o;

public interface StationItemHandler extends decodeNullableString {

    int getItemIndex(MessageCenterActivity$$ExternalSyntheticLambda4 station);

    boolean isReceiverEnabled();

    boolean hasSearchResults();

    boolean isPositionValid(int position);

    void refresh();

    boolean hasItemValue();

    Double getItemValue(MessageCenterActivity$$ExternalSyntheticLambda4 station);
}
