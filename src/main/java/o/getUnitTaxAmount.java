/*
 * Wraps a PayPalBrowserSwitchException, rejected by the constructor if null, as a
 * SourceElementProvider. Its string form is the wrapped object, a colon, then the key set of that
 * object's asMap() result. Its string provider is always NullStringProvider.DEFAULT, null-checked
 * before it is returned.
 */
package o;

public final class getUnitTaxAmount implements SourceElementProvider {
    private final PayPalBrowserSwitchException toDoubleRange;

    public getUnitTaxAmount(PayPalBrowserSwitchException payPalBrowserSwitchException) {
        AnalyticsDatabase_Impl.checkParameterNotNull(payPalBrowserSwitchException, "");
        this.toDoubleRange = payPalBrowserSwitchException;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.toDoubleRange);
        sb.append(": ");
        sb.append(this.toDoubleRange.asMap().keySet());
        return sb.toString();
    }

    @Override
    public final NullStringProvider stringProvider() {
        NullStringProvider nullStringProvider = NullStringProvider.DEFAULT;
        AnalyticsDatabase_Impl.checkValueNotNull(nullStringProvider, "");
        return nullStringProvider;
    }
}
