package o

// The shared loyalty client that o/MessagingState.java (the enrolment's `vnrcip` call) builds its call with.

/** The loyalty service's client at [baseUrl]: its services, each created once by their callers. */
class MatcherLessThan(baseUrl: String) {
    @JvmField
    val serviceFactory = LoyaltyServiceFactory(baseUrl)

    /** The enrolment call (XML `vnrcip`); null until first used. */
    @JvmField
    var vnrGeneralService: MatcherEquals? = null
}

/** Creates the loyalty service's calls at [baseUrl] (o.ServiceFactory). */
class LoyaltyServiceFactory(private val baseUrl: String) {
    fun <T> create(service: Class<T>): T = ServiceFactory.create(service, baseUrl)
}

/** Holds the shared loyalty client; created on first use. */
object `LifecycleListenerHubBooted$1` {
    @JvmField
    var apiClient: MatcherLessThan? = null
}

/** The scheduler a loyalty call runs on: RxJava's io scheduler. */
object SubscribeSchedulers {
    @JvmStatic
    fun get(): TaskScheduler = getEligibilityProgress.io()
}

/** The scheduler a loyalty call's answer arrives on: the main thread. */
object ObserveSchedulers {
    @JvmStatic
    fun get(): TaskScheduler = getNetworkTypeURI.mainThread()
}
