package o

import com.bp.mobile.bpme.commonlibrary.model.UpdateProfileErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.HttpException

object HttpErrors {

    @JvmStatic
    fun isCustomValidationError(exception: HttpException?): Boolean {
        // True only for a 400 whose body parses as a list holding a
        // FIELD_CUSTOM_VALIDATION_EXCEPTION entry; a null exception or an unreadable or malformed
        // body gives false.
        return exception?.code() == 400 &&
            errorBodyString(exception)?.let {
                try {
                    val genericJsonError: List<UpdateProfileErrorResponse>? = Gson()
                        .fromJson(it, object : TypeToken<List<UpdateProfileErrorResponse>>() {}.type)
                    genericJsonError?.any {
                        it.errorCode == "FIELD_CUSTOM_VALIDATION_EXCEPTION"
                    } ?: false
                } catch (e: JsonSyntaxException) {
                    false
                }
            }
                ?: false
    }

    // The error body as text, or null when there is none or it can't be read.
    @JvmStatic
    private fun errorBodyString(exception: HttpException?): String? {
        return try {
            // string() consumes the body, so it can be read only once per response.
            exception?.response()?.errorBody()?.string()
        } catch (ioexception: IOException) {
            null
        }
    }

    @JvmStatic
    fun isPreconditionFailed(exception: HttpException) = (exception.code() == 412)

    @JvmStatic
    fun isRetryWith(exception: HttpException): Boolean = (exception.code() == 449)

    /** The identity service refuses a number or e-mail that an account already holds with 409 (Conflict). */
    @JvmStatic
    fun isAlreadyRegistered(exception: HttpException): Boolean = exception.code() == 409
}
