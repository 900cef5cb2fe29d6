package repackaged

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.bp.mobile.bpme.commonlibrary.utils.adobe.BPMELog

/** Response to the Edge identity update the app dispatches: logged. */
class DeviceRequestDataCallback : AdobeCallback<Event> {
    override fun call(value: Event?) {
        BPMELog.i("DeviceRequestDataCallback", "identity update response: ${value?.name}")
    }
}
