package json

/** The JSON field names of the rewards models (challenges, ID.me): Gson's, so that Gson honours them. */
typealias JsonName = com.google.gson.annotations.SerializedName

typealias JsonFieldName = com.google.gson.annotations.SerializedName
