package com.bp.mobile.bpme.run

import android.app.Application
import com.bp.mobile.bpme.aus.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The app's HTTP client (OkHttp, inside the Robolectric sandbox) reaches the local stand-in for the *.example
 * backends over HTTPS through the JVM's proxy settings, and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalServerTest {
    private val client = OkHttpClient()

    private fun tutorials(screenName: String): JSONObject {
        val query = "query getTutorialContainer(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$screenName: String!) " +
            "{ result: tutorialsContainerCollection(limit: 1, locale: \$locale, preview: \$preview, where: { contentfulMetadata: " +
            "{ tags: { id_contains_all: [\$tag] } } screenName_in: [\$screenName] } ) { items { tutorial: pagesCollection " +
            "{ items { name title } } primaryColor } } }"
        val body = JSONObject().put("operationName", "getTutorialContainer").put("query", query)
            .put("variables", JSONObject().put("locale", "en-AU").put("tag", "landing_screen_cip")
                .put("preview", false).put("screenName", screenName))
        val call = Request.Builder().url("https://cms.example/graphql")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(call).execute().use { return JSONObject(it.body!!.string()).getJSONObject("data") }
    }

    @Test
    fun cmsAnswersTheLandingScreensTutorialFromWhatWasAsked() {
        val landing = RuntimeEnvironment.getApplication().getString(R.string.config_screen_application_setup_display_name_id)
        val pages = tutorials(landing).getJSONObject("result").getJSONArray("items")
            .getJSONObject(0).getJSONObject("tutorial").getJSONArray("items")
        assertEquals(3, pages.length())
        assertEquals(0, tutorials("no_such_screen").getJSONObject("result").getJSONArray("items").length())
    }

    @Test
    fun anyOtherHostIsRefused() {
        val refused = assertThrows(IOException::class.java) {
            client.newCall(Request.Builder().url("https://www.google.com/").build()).execute()
        }
        assertTrue(refused.message, refused.message!!.contains("502"))
    }
}
