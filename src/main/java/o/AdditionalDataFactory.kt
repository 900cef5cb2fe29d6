package o

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalData

/**
 * Key and value are stored as given, a null value included.
 */
object AdditionalDataFactory {
    @JvmStatic
    fun create(key: String, value: String?): AdditionalData {
        val data = AdditionalData()
        data.key = key
        data.value = value
        return data
    }
}
