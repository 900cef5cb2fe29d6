/*
 * Sets both assistant flags on PayForFuelCache, then lazily creates the shared ProfileHolder and
 * starts its polling scheduler with true.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import kotlin.jvm.functions.Function0

object StartAssistantFlowAction : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        start()
    }

    fun start() {
        PayForFuelCache.isFromGoogleAssistant = true
        PayForFuelCache.isAssistantFlowStarted = true

        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        ProfileHolder.instance!!.pollingScheduler.start(true)
    }
}
