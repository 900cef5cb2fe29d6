package app

import android.content.Context
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/** The services the main activity uses. Created lazily by its callers through [instance]. */
class AppServices {

    val userStore = UserStore()

    val screenRouter = ScreenRouter()

    /** Set while the pre-order feature is running; null before. */
    var preOrderManager: PreOrderManager? = null

    private val preOrderConfig = PreOrderConfig()

    fun getPreOrderConfig(): PreOrderConfig = preOrderConfig

    companion object {
        @JvmField
        var instance: AppServices? = null
    }
}

/** Which pre-order experience the app offers. */
class PreOrderConfig {

    /** Whether the new pre-order experience is on (LaunchDarkly flag, off by default). */
    fun isNewPreOrder(): Boolean {
        return try {
            LDClient.get().boolVariation("enable-new-pre-order", false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    /** Whether the bottom navigation's pre-order or station finder tab is pre-order (flag "enable-pre-order", off by default). */
    fun isPreOrderEnabled(): Boolean {
        return try {
            LDClient.get().boolVariation("enable-pre-order", false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }
}

/** The user's pre-orders. */
interface PreOrderManager {
    fun hasActiveOrder(): Boolean
}
