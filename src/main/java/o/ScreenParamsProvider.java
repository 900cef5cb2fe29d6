/*
 * Factory that builds a new ScreenParams on each get, pulling an executor and four data sources
 * from their providers at that moment.
 */
package o;

import java.util.concurrent.Executor;

public final class ScreenParamsProvider implements Factory<ScreenParams> {
    private final Provider<Executor> executorProvider;
    private final Provider<FeedbackSource> feedbackProvider;
    private final Provider<CardSource> cardProvider;
    private final Provider<NameSource> nameProvider;
    private final Provider<UserInfoSource> userInfoProvider;

    /**
     * Parameter order is executor, feedback, user info, name, card, which differs from the field
     * order; positional callers must follow the parameters.
     */
    public ScreenParamsProvider(Provider<Executor> provider, Provider<FeedbackSource> provider2, Provider<UserInfoSource> provider3, Provider<NameSource> provider4, Provider<CardSource> provider5) {
        this.executorProvider = provider;
        this.feedbackProvider = provider2;
        this.userInfoProvider = provider3;
        this.nameProvider = provider4;
        this.cardProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each provider is queried on every get, in the order of the ScreenParams constructor
        // arguments.
        Executor executor = (Executor) this.executorProvider.get();
        FeedbackSource feedbackSource = (FeedbackSource) this.feedbackProvider.get();
        UserInfoSource userInfoSource = (UserInfoSource) this.userInfoProvider.get();
        NameSource nameSource = (NameSource) this.nameProvider.get();
        CardSource cardSource = (CardSource) this.cardProvider.get();
        return new ScreenParams(executor, feedbackSource, userInfoSource, nameSource, cardSource);
    }
}
