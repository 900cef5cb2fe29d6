package serialization

/** The JSON field names of the rewards models (the challenge's answer): Gson's, so that Gson honours them. */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
