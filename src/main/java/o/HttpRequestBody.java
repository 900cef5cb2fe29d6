/*
 * Parses a string array into a minimum and maximum, both zero until a parse succeeds.
 */
package o;

import java.util.Arrays;

public class HttpRequestBody implements NumberRange {
    private int max;
    private int min;

    @Override // app.NumberRange
    public final int getMin() {
        return this.min;
    }

    @Override // app.NumberRange
    public final int getMax() {
        return this.max;
    }

    @Override // app.NumberRange
    public final void parse(String[] strArr) {
        if (strArr == null || strArr.length <= 1) {
            return;
        }
        // the first entry is skipped; min and max come from the rest
        int iParseInt = Integer.parseInt(strArr[1]);
        int iParseInt2 = Integer.parseInt(strArr[1]);
        // Both start at the second entry, so ["x","5","2","9"] gives min 2 and max 9. An array of
        // length 0 or 1 returns early and keeps the earlier values. Any unparsable entry throws
        // NumberFormatException before either field changes.
        for (String str : Arrays.copyOfRange(strArr, 1, strArr.length)) {
            int iParseInt3 = Integer.parseInt(str);
            if (iParseInt3 < iParseInt) {
                iParseInt = iParseInt3;
            }
            if (iParseInt3 > iParseInt2) {
                iParseInt2 = iParseInt3;
            }
        }
        this.min = iParseInt;
        this.max = iParseInt2;
    }
}
