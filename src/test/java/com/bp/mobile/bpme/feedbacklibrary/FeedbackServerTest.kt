package com.bp.mobile.bpme.feedbacklibrary

import android.app.Application
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.FeedbackRequest
import internal.CustomField
import o.JsonFieldNames
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.ServerState
import session.TestSessions

/**
 * The feedback library's request (FeedbackRequest with its custom fields, written by the app's Gson naming) reaches
 * the feedback service at https://api.example/imc/proxy/v1/, which keeps it for the signed-in account; a form
 * without a rating is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackServerTest {
    private val email = "jane.citizen@mail.example"
    private val token = TestSessions.signIn(RuntimeEnvironment.getApplication(), email, "0035g00000JaneAAA", "3.1", "2.4")

    private fun send(fields: List<CustomField>): Int {
        val form = FeedbackRequest().apply { setEmail(email); customFields = fields }
        val body = JsonFieldNames.gson().toJson(form).toRequestBody("application/json".toMediaType())
        val call = Request.Builder().url("https://api.example/imc/proxy/v1/feedback")
            .header("Authorization", "Bearer $token").post(body).build()
        return OkHttpClient().newCall(call).execute().use { it.code }
    }

    @Test
    fun feedbackWithARatingIsKeptForTheAccount() {
        assertEquals(200, send(listOf(CustomField("Rating", "4"), CustomField("Feedback", "Quick pay"))))
        val kept = (ServerState.table("feedback")[email] as List<*>).last() as Map<*, *>
        assertEquals(mapOf("Rating" to "4", "Feedback" to "Quick pay"), kept["fields"])
    }

    @Test
    fun anEmptyFormIsRefused() {
        assertEquals(400, send(listOf(CustomField("Feedback", ""))))
    }
}
