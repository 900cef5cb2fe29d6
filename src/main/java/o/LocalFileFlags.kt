package o

/**
 * Every flag defaults to false, so an instance made without arguments has all flags off.
 */
data class LocalFileFlags(
    @field:FieldKey(name = "Scorecard") var scorecard: Boolean = false,
    @field:FieldKey(name = "Citi") var citi: Boolean = false,
    @field:FieldKey(name = "Bb&t") var bbt: Boolean = false,
    @field:FieldKey(name = "Commerce") var commerce: Boolean = false,
    @field:FieldKey(name = "Amplifi") var amplifi: Boolean = false
)
