package o

/**
 * The rewards manager's state under the names its callers use (JsonObjectVariantSerializer, SubscriptionsLoader):
 * its setup (the transactions hub, seeded empty) and the subscriptions' client and store, all in [IdentityConstants].
 */
typealias RewardsSetup = IdentityConstants.EventDataKeys.EventHub

typealias SubscriptionsClient = IdentityConstants.EventDataKeys.Configuration

typealias SubscriptionsStore = IdentityConstants.EventDataKeys.Audience

/** One kind of value the rewards manager keeps ([IdentityConstants]' progress details and rewards); nothing reads it yet. */
open class CachedValue<T>
