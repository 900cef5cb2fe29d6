/*
 * Turns a boolean signal into a Single that deletes the pending account held by
 * EnrollmentCancelHelper. It does this only when the signal is true and an account is pending. The
 * chain fetches the account's balance, maps it, runs the fast-link step, maps the pending account,
 * runs the deletion flow and maps the deletion result. It then attaches an error consumer and a
 * fallback. Every stage shares the view model and context from the fields, and each new Single
 * passes through AssemblyHooks.onSingle. In any other case the result is a Single of false.
 */
package app;

import android.content.Context;

import io.reactivex.Single;

import java.util.Objects;

public final class EnrollmentCancelMapper implements Mapper {
    private PaymentAccountsViewModel viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        PaymentAccountsViewModel viewModel = this.viewModel;
        Context context = this.context;
        // obj must be a non-null Boolean, or the cast and unboxing throw before any work starts.
        if ((Boolean) obj && EnrollmentCancelHelper.getPendingAccount() != null) {
            DeleteAccountCallback deleteAccountCallback = EnrollmentCancelHelper.getPendingAccount();
            // The pending account is cleared while the chain is built, not when it completes. A
            // second true signal before a new account is set therefore finds null and yields
            // false.
            EnrollmentCancelHelper.setPendingAccount(null);
            // The profile id is read once and shared by the pending-account mapper and the
            // deletion flow.
            String profileId = UserProfileStore.getFisProfileId(context);
            Single single = PaymentApiCalls.fetchPaymentAccountBalance(deleteAccountCallback.getPaymentAccountURI());
            BalanceResultMapper balanceResultMapper = new BalanceResultMapper(viewModel);
            Objects.requireNonNull(balanceResultMapper, "mapper is null");
            single = AssemblyHooks.onSingle(new MappedSingle(single, balanceResultMapper));
            FastLinkProgressMapper fastLinkProgressMapper = new FastLinkProgressMapper(viewModel, context);
            Objects.requireNonNull(fastLinkProgressMapper, "mapper is null");
            single = AssemblyHooks.onSingle(new FlatMappedSingle(single, fastLinkProgressMapper));
            PendingAccountMapper pendingAccountMapper = new PendingAccountMapper(viewModel, deleteAccountCallback, profileId);
            Objects.requireNonNull(pendingAccountMapper, "mapper is null");
            single = AssemblyHooks.onSingle(new MappedSingle(single, pendingAccountMapper));
            AccountDeletionFlow accountDeletionFlow = new AccountDeletionFlow(viewModel, deleteAccountCallback, context, profileId);
            Objects.requireNonNull(accountDeletionFlow, "mapper is null");
            single = AssemblyHooks.onSingle(new FlatMappedSingle(single, accountDeletionFlow));
            DeletionResultMapper deletionResultMapper = new DeletionResultMapper(viewModel);
            Objects.requireNonNull(deletionResultMapper, "mapper is null");
            single = AssemblyHooks.onSingle(new MappedSingle(single, deletionResultMapper));
            // The error consumer and the fallback are attached after every other stage, so they
            // sit at the end of the chain that is returned.
            DeletionErrorConsumer deletionErrorConsumer = new DeletionErrorConsumer(viewModel);
            Objects.requireNonNull(deletionErrorConsumer, "onError is null");
            single = AssemblyHooks.onSingle(new ErrorPeekSingle(single, deletionErrorConsumer));
            ErrorFallback errorFallback = ErrorFallback.INSTANCE;
            Objects.requireNonNull(errorFallback, "resumeFunction is null");
            return AssemblyHooks.onSingle(new ErrorReturnSingle(single, errorFallback, null));
        }
        // Reached when obj is false or when no account is pending, for example after an earlier
        // true signal has already taken it.
        return Single.just(Boolean.FALSE);
    }

    public EnrollmentCancelMapper(PaymentAccountsViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
