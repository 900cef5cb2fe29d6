/*
 * Builds an entry list from a table. When bit 0 of the table's write field is set, every entry
 * from firstFlaggedIndex onward is rebuilt with an extra flag and earlier entries are kept.
 * Otherwise the table's own list is used unchanged.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class FlaggedEntries {
    public final List<PayPalRequest.ResultReceiverWrapper> entries;

    public FlaggedEntries(PayPalRequest.EntryTable table) {
        AnalyticsDatabase_Impl.write(table, "");
        List list = table.entries;
        if ((table.write & 1) == 1) {
            int i = table.firstFlaggedIndex;
            List<PayPalRequest.ResultReceiverWrapper> source = table.entries;
            AnalyticsDatabase_Impl.checkNotNullValue(source, "");
            Iterable<PayPalRequest.ResultReceiverWrapper> iterable = source;
            AnalyticsDatabase_Impl.write(iterable, "");
            // Presized to the source size, or to 10 when the source is not a Collection.
            Collection destination = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            int index = 0;
            for (Object item : iterable) {
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                PayPalRequest.ResultReceiverWrapper it = (PayPalRequest.ResultReceiverWrapper) item;
                // entries from the flagged index on are rebuilt with the extra flag set
                if (index >= i) {
                    // With firstFlaggedIndex 2 and four entries, entries 2 and 3 are copied into a
                    // builder, given bit 1 in bitField and write set to true, then rebuilt.
                    PayPalRequest.ResultReceiverWrapper.IconCompatParcelizer builder = new PayPalRequest.ResultReceiverWrapper.IconCompatParcelizer().write(it);
                    builder.bitField |= 2;
                    builder.write = true;
                    it = builder.build();
                    // A rebuilt entry that does not report itself initialized aborts construction.
                    if (!it.read()) {
                        throw new UninitializedMessageException();
                    }
                }
                destination.add(it);
                index++;
            }
            list = (List) destination;
        }
        AnalyticsDatabase_Impl.checkNotNullValue(list, "");
        // When the flag bit is clear, the field holds the table's own list object, not a copy.
        this.entries = list;
    }
}
