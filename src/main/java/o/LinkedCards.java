/*
 * Provider that builds a new LinkedCardsTarget from five other providers on each read. The first,
 * fourth and fifth providers are read immediately and cast to the target's parameter types. The
 * second and third are passed on as LazyValue objects, wrapped in Photos when they are not
 * LazyValue already.
 */
package o;

import java.util.Objects;

public final class LinkedCards implements ValueProvider {
    private final ValueProvider first;
    private final ValueProvider fifth;
    private final ValueProvider fourth;
    private final ValueProvider second;
    private final ValueProvider third;

    @Override
    public final Object read() {
        Object read = this.first.read();
        ValueProvider secondProvider = this.second;
        LazyValue secondLazy;
        if (secondProvider instanceof LazyValue) {
            secondLazy = (LazyValue) secondProvider;
        } else {
            // A null provider is not an instance of LazyValue, so it reaches this branch and fails
            // here with a NullPointerException instead of being wrapped.
            Objects.requireNonNull(secondProvider);
            secondLazy = new Photos(secondProvider);
        }
        ValueProvider thirdProvider = this.third;
        LazyValue thirdLazy;
        if (thirdProvider instanceof LazyValue) {
            thirdLazy = (LazyValue) thirdProvider;
        } else {
            Objects.requireNonNull(thirdProvider);
            thirdLazy = new Photos(thirdProvider);
        }
        return new LinkedCardsTarget((PrimaryDependency) read, secondLazy, thirdLazy, (LoyaltyCardRemovalRequest) this.fourth.read(), (SecondaryDependency) this.fifth.read());
    }

    public LinkedCards(ValueProvider firstProvider, ValueProvider secondProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, ValueProvider fifthProvider) {
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
        this.fifth = fifthProvider;
    }
}
