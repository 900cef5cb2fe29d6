package o

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Field

/**
 * The JSON name of a model field, as the models spell Gson's @SerializedName
 * (`@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "reqData")`). Gson reads it through
 * [JsonFieldNames]: a Gson made by [JsonFieldNames.gson] (the app's API clients use it) writes and reads the field
 * under that name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class UpdateProfileErrorResponse(
    val `MediaBrowserCompat$CustomActionResultReceiver`: String = "",
    /** The same name, as Java callers and a few Kotlin ones spell it (`value = "..."`). */
    val value: String = ""
)

/** Gson's field naming for the models: the @UpdateProfileErrorResponse name where a field has one, else its own name. */
object JsonFieldNames : FieldNamingStrategy {

    override fun translateName(f: Field): String =
        f.getAnnotation(UpdateProfileErrorResponse::class.java)
            ?.let { a -> a.`MediaBrowserCompat$CustomActionResultReceiver`.ifEmpty { a.value }.takeIf { it.isNotEmpty() } }
            ?: f.getAnnotation(util.JsonField::class.java)?.value?.takeIf { it.isNotEmpty() }
            ?: f.name

    /** A Gson that honours @UpdateProfileErrorResponse (and, as always, @SerializedName). */
    @JvmStatic
    fun gson(): Gson = GsonBuilder().setFieldNamingStrategy(this).create()
}
