package o

/** JSON field names as the ID.me models name them: Gson's, so that Gson honours them. */
typealias JsonName = com.google.gson.annotations.SerializedName
