package o

import kotlin.jvm.functions.Function0

object InitIntegrationAction : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        init()
    }

    fun init() {
        EventTracker.track(EventTracker.Event.MONTHLY_REWARDS_PROGRESS)

        // Mode is configured before the current profile is applied, so update runs under Rewards.
        IntegrationConfig.configure(IntegrationConfig.Mode.Rewards)
        IntegrationConfig.update(ProfileSource.current())
        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        val pollingTask = ProfileHolder.instance?.pollingTask
    }
}
