/*
 * Builds a RecordParser from a request. The superclass receives the postal address keys, the
 * request's ids as a set, and its entries converted by EntryConverter. The request itself is kept
 * afterwards.
 */
package o;

import java.util.List;
import java.util.Set;

public final class RequestRecordParser extends RecordParser {
    private final RequestModels.Request request;

    public RequestRecordParser(RequestModels.Request request, String[] postalAddressKeys) {
        // Arguments evaluate left to right, so checkedValues null-checks request before
        // request.ids and request.entries are read.
        super(checkedValues(request, postalAddressKeys), toSet(request.ids), EntryConverter.convert(checkedEntries(request.entries)));
        this.request = request;
    }

    // Argument checks have to run before the superclass constructor, so they live in static helpers.
    private static String[] checkedValues(RequestModels.Request request, String[] postalAddressKeys) {
        NullChecks.checkParameterNotNull(request, "");
        NullChecks.checkParameterNotNull(postalAddressKeys, "");
        return postalAddressKeys;
    }

    /**
     * An empty list yields the shared EmptySetHolder instance instead of a new set. Otherwise the
     * list is null-checked and copied into a set.
     */
    private static Set toSet(List<Integer> bids) {
        Set result;
        if (bids.isEmpty()) {
            result = (Set) EmptySetHolder.INSTANCE;
            return result;
        } else {
            NullChecks.checkValueNotNull(bids, "");
            result = CollectionHelpers.toSet((Iterable) bids);
            return result;
        }
    }

    private static List<RequestModels.Request.Entry> checkedEntries(List<RequestModels.Request.Entry> entries) {
        // Only the null check happens here; EntryConverter does the conversion.
        NullChecks.checkValueNotNull(entries, "");
        return entries;
    }
}
