/*
 * Extracts the payload from a server JWT: decodeJwt splits the token on dots, decodeBase URL-safe
 * Base64-decodes the middle segment into UTF-8 text, and Gson maps that JSON onto ServerJwt.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.nio.charset.Charset

val PARES_STATUS_ERROR = "R"

fun decodeJwt(serverJwt: String): Payload? {
    return try {
        val jwt = serverJwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val payload = decodeBase(jwt[1])
        (Gson().fromJson<ServerJwt>(StringReader(payload), TypeToken.get(ServerJwt::class.java)) as ServerJwt).payload
    } catch (e: Exception) {
        // A token with fewer than two segments, bad Base64 or unparseable JSON all end here and
        // return null.
        null
    }

}

private fun decodeBase(string: String): String {
    var androidString = ""
    if (!TextUtils.isEmpty(string)) {
        val base64Url = Base64.decode(string, Base64.URL_SAFE)
        androidString = String(base64Url, Charset.forName("UTF8"))
    }
    return androidString
}
