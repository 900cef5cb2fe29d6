package app

import com.bp.mobile.bpme.commonlibrary.api.model.EnhancedDowntimeResponse
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/** The "pay in store" screen: pay for fuel is down, or the site cannot take mobile payments now. */
interface StationDowntimeView : BaseView {
    fun showDowntimeTexts(selectText: String, infoText: String, windowInfoText: String)
    fun showDefaultDowntimeTexts()
}

interface StationDowntimePresenter : BasePresenter {
    fun start()
}

/** Where the downtime's texts come from. */
interface StationDowntimeModel {
    fun getDowntime(): DowntimeSettings
}

/**
 * The app's "enhanced-downtime" flag (JSON, as the start screen reads it): in maintenance, pay for fuel is down and its
 * title, message and subtitle are the screen's texts.
 */
class StationDowntimeModelImpl : StationDowntimeModel {
    override fun getDowntime(): DowntimeSettings {
        val json = try {
            LDClient.get().jsonValueVariationDetail("enhanced-downtime", LDValue.ofNull()).value
        } catch (e: LaunchDarklyException) {
            LDValue.ofNull()
        }
        if (json == null || json.isNull) return DowntimeSettings()
        val downtime = runCatching { Gson().fromJson(json.toJsonString(), EnhancedDowntimeResponse::class.java) }.getOrNull()
            ?: return DowntimeSettings()
        return DowntimeSettings(downtime.maintenanceMode, downtime.title, downtime.message, downtime.subtitle)
    }
}

/** Shows the downtime's own texts when it has them all; else the screen's (the site is offline: pay in store). */
class StationDowntimePresenterImpl(private val model: StationDowntimeModel) :
    BasePresenterImpl<StationDowntimeView>(), StationDowntimePresenter {

    override fun start() {
        val downtime = model.getDowntime()
        val select = downtime.selectText
        val info = downtime.infoText
        val window = downtime.windowInfoText
        if (downtime.enableDownTime && select != null && info != null && window != null) {
            view?.showDowntimeTexts(select, info, window)
        } else {
            view?.showDefaultDowntimeTexts()
        }
    }
}

/** An activity that lets a screen take the back button (null gives it back). */
interface CallbackHostActivity {
    fun setCallback(callback: (() -> Unit)?)
}
