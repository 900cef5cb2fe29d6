/*
 * Combines two non-null BinData values: if one side is empty the other is returned unchanged, and
 * two non-empty values are wrapped in a MergedBinData that keeps their order.
 */
package o;

public final class BinDataMerger {
    public static final BinData merge(BinData binData, BinData binData2) {
        Checks.checkParameterIsNotNull(binData, "");
        Checks.checkParameterIsNotNull(binData2, "");
        if (binData.isEmpty()) {
            return binData2;
        }
        if (!binData2.isEmpty()) return new MergedBinData(new BinData[]{binData, binData2});
        return binData;
    }
}
