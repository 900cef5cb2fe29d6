package common

/** Gson's field-name annotation as some models import it. */
typealias SerializedName = com.google.gson.annotations.SerializedName
