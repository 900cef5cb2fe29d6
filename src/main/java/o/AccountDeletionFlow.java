/*
 * Turns an incoming identifier string into a Single of a fast-link result, first marking the
 * reporter's fast-link state as in progress. When ResultPublisher reports active, it may store the
 * card, calls startFastLink with the context and maps the Boolean through resolveFastLinkResult.
 * Otherwise it calls startFastLinkWithKey with the stored string, maps the Boolean through
 * toFastLinkResult and replaces any error with the value from ErrorFallbackMapper.
 * ServiceProvider.instance is created lazily before each use.
 */
package o;

import android.content.Context;

import java.util.Objects;

import io.reactivex.Single;

public final class AccountDeletionFlow implements DeleteAccountResponse$UserResponse {
    private CrashReporter crashReporter;
    private DismissAction card;
    private Context cardId;
    private String dismissAction;

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        DismissAction dismissAction = this.card;
        Context context = this.cardId;
        String str = this.dismissAction;
        String str2 = (String) obj;
        // The state is set before either branch, so observers see in-progress before the returned
        // Single is even subscribed.
        crashReporter.fastLinkState.update(FastLinkResult.FAST_LINK_IN_PROGRESS);
        ResultPublisher resultPublisher = ResultPublisher.INSTANCE;
        if (ResultPublisher.isActive()) {
            // The card is published only when it passes the eligibility check; otherwise setCard
            // is not called at all.
            if (CardStatusHelper.isEligible(dismissAction)) {
                ResultPublisher.setCard(dismissAction);
            }
            if (ServiceProvider.instance == null) {
                ServiceProvider.instance = new ServiceProvider();
            }
            Single single = ServiceProvider.instance.cardService.startFastLink(context, str2);
            // The lambda captures the context and the incoming string, so each Boolean is resolved
            // against the same id that started the link.
            DeleteAccountResponse$UserResponse mapper = (DeleteAccountResponse$UserResponse<Boolean, FastLinkResult>) linked -> CrashReporter.resolveFastLinkResult(context, str2, linked);
            Objects.requireNonNull(mapper, "mapper is null");
            return SingleHooks.onAssembly(new MapSingle(single, mapper));
        }
        if (ServiceProvider.instance == null) {
            ServiceProvider.instance = new ServiceProvider();
        }
        Single fastLinkSingle = ServiceProvider.instance.cardService.startFastLinkWithKey(str2, str);
        DeleteAccountResponse$UserResponse resultMapper = (DeleteAccountResponse$UserResponse<Boolean, FastLinkResult>) CrashReporter::toFastLinkResult;
        Objects.requireNonNull(resultMapper, "mapper is null");
        Single mappedSingle = SingleHooks.onAssembly(new MapSingle(fastLinkSingle, resultMapper));
        ErrorFallbackMapper errorFallbackMapper = ErrorFallbackMapper.INSTANCE;
        Objects.requireNonNull(errorFallbackMapper, "resumeFunctionInCaseOfError is null");
        // Only this branch gets an error fallback; in the active branch a failure from
        // startFastLink reaches the subscriber as an error.
        ResumeNextSingle resumeNextSingle = new ResumeNextSingle(mappedSingle, errorFallbackMapper);
        return SingleHooks.onAssembly(resumeNextSingle);
    }

    public AccountDeletionFlow(CrashReporter crashReporter, DismissAction dismissAction, Context context, String str) {
        this.crashReporter = crashReporter;
        this.card = dismissAction;
        this.cardId = context;
        this.dismissAction = str;
    }
}
