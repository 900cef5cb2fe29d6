package util

/**
 * The JSON name of a model field (Gson's @SerializedName as the ID token's attributes spell it); an empty name
 * leaves the field's own name. Gson reads it through o.JsonFieldNames.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonField(val value: String)
