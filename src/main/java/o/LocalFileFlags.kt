/*
 * Holds five boolean flags, each false by default, that Gson reads and writes under the JSON keys
 * named in the annotations.
 */
package o

import com.google.gson.annotations.SerializedName

data class LocalFileFlags(
    @field:SerializedName("Scorecard") var scorecard: Boolean = false,
    @field:SerializedName("Citi") var citi: Boolean = false,
    @field:SerializedName("Bb&t") var bbt: Boolean = false,
    @field:SerializedName("Commerce") var commerce: Boolean = false,
    @field:SerializedName("Amplifi") var amplifi: Boolean = false
)
