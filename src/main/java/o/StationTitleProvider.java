/*
 * Builds an AssetPackManagerImpl from ten dependency providers on every read. Eight providers are
 * read in order, and the second and eighth are passed on as LazyValue objects. Each call yields a
 * new instance. Read values are cast to the constructor's parameter types, so a provider that
 * returns the wrong type fails with ClassCastException.
 */
package o;

import java.util.Objects;

public final class StationTitleProvider implements InstanceProvider {
    private final InstanceProvider firstProvider;
    private final InstanceProvider secondProvider;
    private final InstanceProvider thirdProvider;
    private final InstanceProvider fourthProvider;
    private final InstanceProvider fifthProvider;
    private final InstanceProvider sixthProvider;
    private final InstanceProvider seventhProvider;
    private final InstanceProvider eighthProvider;
    private final InstanceProvider ninthProvider;
    private final InstanceProvider tenthProvider;
    public StationTitleProvider(InstanceProvider provider1, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6, InstanceProvider provider7, InstanceProvider provider8, InstanceProvider provider9, InstanceProvider provider10) {
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
        this.tenthProvider = provider10;
    }
    @Override
    public final Object read() {
        Object context = this.firstProvider.read();
        // The second and eighth dependencies are handed over lazily: an already lazy provider is reused, any other is wrapped.
        InstanceProvider second = this.secondProvider;
        LazyValue data;
        if (second instanceof LazyValue) {
            data = (LazyValue) second;
        } else {
            // A null second provider fails here with NullPointerException, before any wrapping.
            Objects.requireNonNull(second);
            data = new Photos(second);
        }
        Object lambdaValue = this.thirdProvider.read();
        // Reads run in a fixed order (first, third through seventh, ninth, tenth), so any side
        // effects of the providers happen in that order.
        PackServiceConnection input = (PackServiceConnection) this.fourthProvider.read();
        Object min = this.fifthProvider.read();
        Object request = this.sixthProvider.read();
        Object card = this.seventhProvider.read();
        InstanceProvider eighth = this.eighthProvider;
        LazyValue writeData;
        if (eighth instanceof LazyValue) {
            writeData = (LazyValue) eighth;
        } else {
            Objects.requireNonNull(eighth);
            writeData = new Photos(eighth);
        }
        PackExtractor state = (PackExtractor) this.ninthProvider.read();
        Object response = this.tenthProvider.read();
        // Constructor arguments follow provider order one to ten; for example, the fourth value
        // becomes input and the tenth becomes response.
        return new AssetPackManagerImpl((PackContext)context, data, (PackContext$lambda_1)lambdaValue, input, (PackStateRegistry)min, (LoyaltyCardRemovalRequest)request, (LinkedCard)card, writeData, state, (PackSessionStore)response);
    }
}
