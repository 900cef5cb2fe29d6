package o

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalEnrollmentData
import com.bp.mobile.bpme.mbasslibrary.model.ErrorDetails
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SynchronyVerifyPhoneResponse
import com.bp.mobile.bpme.mbasslibrary.model.transactions.AdditionalData
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Holds the lazily created ApiService along with Gson TypeToken subclasses that capture generic
 * list types and a helper that turns a response into a Result.
 */
object MultiChoiceQuestion : ServiceFactory<ApiService>() {
    /**
     * createService runs once, on first access; later reads return the same ApiService.
     */
    @JvmStatic
    val service: ApiService by lazy { createService(ApiService::class.java) }

    class Answer : TypeToken<MutableList<AdditionalEnrollmentData>>() {
        class Choice<T, R>(private val items: List<T>, private val mapper: Mapper<T, R>) : Callable<List<R>> {
            /**
             * Each item is mapped in order, so the returned list has the same size and order as
             * items; an empty list gives an empty result.
             */
            override fun call(): List<R> = items.map { mapper.map(it) }
        }
    }

    class AnswerChoiceConfiguration : TypeToken<MutableList<AdditionalData>>()

    class ChoiceType : TypeToken<MutableList<ErrorDetails>>() {
        companion object {
            /**
             * A successful response yields success with the body cast to
             * SynchronyVerifyPhoneResponse; otherwise failure carries the status code, message and
             * error body.
             */
            @Throws(IOException::class)
            fun parseResult(response: ValueHolder<SynchronyVerifyPhoneResponse>): Result =
                if (response.raw.isSuccessful) Result.success(response.body as SynchronyVerifyPhoneResponse)
                else Result.failure(response.raw.code(), response.raw.message(), response.errorBody)
        }
    }
}
