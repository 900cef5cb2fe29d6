/*
 * Reads the stored user record from ObjectStorage under "user_info" and returns single fields from
 * it, giving an empty string when the record or the field is null. Each getter makes its own read,
 * so calling several getters in a row reads storage once per call.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.reflect.TypeToken

object UserInfo {

    @JvmStatic
    fun getFirstName(context: Context): String {
        // The anonymous TypeToken subclass passes the record's Type to the read.
        return (ObjectStorage.read(
            context,
            "user_info",
            object : TypeToken<BPmeUserInfo>() {}.type
        ) as BPmeUserInfo?)?.firstName ?: ""
    }

    @JvmStatic
    fun getLastName(context: Context): String {
        return (ObjectStorage.read(
            context,
            "user_info",
            object : TypeToken<BPmeUserInfo>() {}.type
        ) as BPmeUserInfo?)?.lastName ?: ""
    }

    @JvmStatic
    fun getSalesforceId(context: Context): String {
        return (ObjectStorage.read(
            context,
            "user_info",
            object : TypeToken<BPmeUserInfo>() {}.type
        ) as BPmeUserInfo?)?.salesforceId ?: ""
    }

    /** The profile id that the payments server's loyalty registration sends (the stored user's CRM id), or "". */
    @JvmStatic
    fun getFisProfileId(context: Context): String = getSalesforceId(context)

    /** The signed-in user's e-mail, or "" without a stored user. */
    @JvmStatic
    fun getEmail(context: Context): String = getUserInfo(context)?.email ?: ""

    /**
     * Returns null instead of "" when nothing is stored, and a stored object of another type fails
     * the cast with ClassCastException.
     */
    @JvmStatic
    fun getUserInfo(context: Context): BPmeUserInfo? {
        return ObjectStorage.read(
            context,
            "user_info",
            object : TypeToken<BPmeUserInfo>() {}.type
        ) as BPmeUserInfo?
    }
}
