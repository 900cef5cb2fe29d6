package o;

import java.util.List;

/**
 * Suspending-style fetch that takes an instance id and a provider list, with a continuation for
 * its result.
 */
public interface UpgradeMessageSource {
    Object fetch(String firebaseInstanceId, List<ProviderEntry> providers, SuspendContinuation<? super InteractionTypeConverter> continuation);
}
