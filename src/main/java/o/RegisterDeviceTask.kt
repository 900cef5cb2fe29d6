/*
 * Builds an XML string from the additional parameters, takes its String hash, and asks the
 * PushClient whether this token, user key and parameter set is already registered. Only when
 * mobileAppUuid is set and the registration is new does it POST a form-encoded request with device
 * and OS details to registerAndroid.jssp under the server URL. A first reply line of Success leads
 * to storing a PushClient.hashString value in SharedPreferences named by the app UUID and removing
 * the older per-field keys before commit. The outcome goes to the ResultListener together with the
 * caller's tag.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.neolane.android.v1.Neolane as PushClient
import com.neolane.android.v1.NeolaneException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.io.Writer
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import java.util.HashMap

/**
 * Registers the device for a user on a worker thread unless the same registration is already stored.
 * Calls onComplete on success.
 */
class RegisterDeviceTask(
    private val decoder: StringDecoder,
    private val token: String?,
    private val userKey: String?,
    private val additionalParams: Map<*, *>?,
    private val context: Context,
    private val callback: StringDecoder.ResultListener,
    private val tag: Any?
) : Thread() {

    /**
     * Runs on this task's own thread once start is called, so the listener methods are invoked on
     * that thread and not on the caller's.
     */
    override fun run() {
        try {
            val companion = decoder.companion
            val token = token
            val userKey = userKey
            val map = additionalParams
            val context = context
            // A null map is treated as empty, so the XML reduces to
            // <additionalParameters></additionalParameters>.
            val iterator = (map ?: HashMap<Any?, Any?>()).entries.iterator()
            var params = "<additionalParameters>"
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val value = entry.value
                // Keys must be Strings or null to pass the cast, and values must be non-null; a
                // Byte becomes its number, and a Char becomes its code, so 'A' gives "65".
                val key = entry.key as String?
                val valueText: String = when (value) {
                    is String -> value
                    is Int -> value.toString()
                    is Float -> value.toString()
                    is Double -> value.toString()
                    is Long -> value.toString()
                    is Byte -> value.toInt().toString()
                    is Char -> value.code.toString()
                    is Short -> value.toString()
                    is Boolean -> if (value) "true" else "false"
                    else -> value!!.toString()
                }
                // Each entry adds one element such as <param name="lang" value="fr"/> with both
                // parts escaped; entries appear in map iteration order, so the same entries in
                // another order give a different string.
                params = params + "<param name=\"" + XmlEscaper.escapeXml(key) + "\" value=\"" +
                        XmlEscaper.escapeXml(valueText) + "\"/>"
            }
            val additionalParameters: String = params + "</additionalParameters>"
            // This hash is what identifies the parameter set, both in isAlreadyRegistered and in
            // the value stored after success.
            val additionalParametersHashCode = additionalParameters.hashCode()

            // Only send the request when this registration is not stored yet
            if (companion.mobileAppUuid != null
                && !companion.isAlreadyRegistered(token, userKey, additionalParametersHashCode, context)
            ) {
                // The request body is built from these names; HashMap gives no fixed order, so the
                // field order in the body varies.
                val requestParams = HashMap<String, String?>()
                requestParams["registrationToken"] = token
                requestParams["mobileAppUuid"] = companion.mobileAppUuid
                requestParams["userKey"] = userKey
                requestParams["deviceImei"] = PushClient.getDeviceImei(context)
                requestParams["deviceName"] = Build.DEVICE
                requestParams["deviceModel"] = Build.MODEL
                requestParams["deviceBrand"] = Build.BRAND
                requestParams["deviceManufacturer"] = Build.MANUFACTURER
                requestParams["osName"] = "android"
                requestParams["osVersion"] = Build.VERSION.RELEASE
                // The display name is localized text such as "English (United States)", not a
                // language tag.
                requestParams["osLanguage"] = context.resources.configuration.locale.displayName
                requestParams["additionalParams"] = additionalParameters
                val serverUrl = companion.getServerUrl()
                val trackingHost = companion.getTrackingHost()
                // This try only turns MalformedURLException into code 24; NeolaneExceptions thrown
                // inside pass through to the outer handler unchanged.
                try {
                    // A missing server URL or tracking host stops the request with code 20 or 23
                    // before any connection opens.
                    if (serverUrl == null) {
                        throw NeolaneException(20)
                    }
                    if (trackingHost == null) {
                        throw NeolaneException(23)
                    }
                    // The path is appended directly, so serverUrl must end with a slash for the
                    // URL to join correctly.
                    val url = URL(serverUrl + "nms/mobile/1/registerAndroid.jssp")
                    val body = StringBuilder("")
                    for (name in requestParams.keys) {
                        // The separator goes only between pairs, giving a=1&b=2 with no trailing
                        // ampersand.
                        if (body.length > 0) {
                            body.append("&")
                        }
                        body.append(name + "=")
                        // Values are UTF-8 form-encoded, so a space becomes + and & becomes %26.
                        body.append(URLEncoder.encode(requestParams[name], "UTF-8"))
                    }
                    // Send data
                    val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Accept-Language", "UTF-8")
                    // A timeout of zero or less leaves the platform default connect timeout in
                    // place.
                    if (companion.connectionTimeout > 0) {
                        connection.connectTimeout = companion.connectionTimeout
                    }
                    connection.doOutput = true
                    val writer: Writer = OutputStreamWriter(connection.outputStream)
                    writer.write(body.toString())
                    writer.flush()
                    writer.close()
                    // If responseCode is not HttpURLConnection.HTTP_OK, this is an error
                    if (connection.responseCode != 200) {
                        // A status other than 200 becomes a NeolaneException carrying the HTTP
                        // reason phrase, and the body is not read.
                        throw NeolaneException(connection.responseMessage)
                    }
                    val reader = BufferedReader(InputStreamReader(connection.inputStream))
                    // Only the first line of the reply is read; it alone decides the outcome.
                    val response = reader.readLine()
                    reader.close()
                    connection.disconnect()
                    if (response == null) {
                        // An empty reply maps to code 8.
                        throw NeolaneException(8)
                    }
                    if (response.startsWith("Error=")) {
                        // For a reply of "Error=12", the text after the six-character prefix is
                        // parsed and 12 is thrown as the code, so the suffix must be an integer.
                        val errorCode = response.substring(6).toInt()
                        throw NeolaneException(errorCode)
                    }
                    // Any other reply except Success in any letter case, such as "OK", maps to
                    // code 6.
                    if (!response.equals("Success", ignoreCase = true)) {
                        throw NeolaneException(6)
                    }
                } catch (e: MalformedURLException) {
                    throw NeolaneException(24)
                }
                // Store the registration hash and drop the older stored values
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(companion.mobileAppUuid, Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                try {
                    // The hashed text joins token, user key, the decimal parameter hash and the
                    // IMEI, for example "tok" + "u1" + "-123" + imei; a null token or key joins as
                    // the text "null".
                    val shaId = PushClient.hashString(
                        token + userKey + additionalParametersHashCode + PushClient.getDeviceImei(context)
                    )
                    // When the hash is null, nothing new is stored, but the old keys below are
                    // still removed.
                    if (shaId != null) {
                        editor.putString("Neolane_Android_SDK_shaId", shaId)
                    }
                    if (sharedPreferences.getString("Neolane_Android_SDK_registrationToken", null) != null) {
                        editor.remove("Neolane_Android_SDK_registrationToken")
                    }
                    if (sharedPreferences.getString("Neolane_Android_SDK_userKey", null) != null) {
                        editor.remove("Neolane_Android_SDK_userKey")
                    }
                    // A stored additionalParameters value of 0 reads the same as an absent one, so
                    // it is left in place.
                    if (sharedPreferences.getInt("Neolane_Android_SDK_additionalParameters", 0) != 0) {
                        editor.remove("Neolane_Android_SDK_additionalParameters")
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Both hashing failures map to code 3, and because commit is not reached,
                    // neither the new value nor the removals are saved.
                    throw NeolaneException(3)
                } catch (e: UnsupportedEncodingException) {
                    throw NeolaneException(3)
                }
                // commit writes synchronously and blocks only this worker thread.
                editor.commit()
            }
            // Reached both after a successful request and when the registration is skipped; the
            // result passed is null.
            callback.onComplete(null, tag)
        } catch (e: IOException) {
            // Covers failures while opening the connection, writing the body or reading the reply.
            callback.onIOException(e, tag)
        } catch (e: NeolaneException) {
            callback.onNeolaneException(e, tag)
        }

    }
}
