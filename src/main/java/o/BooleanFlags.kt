package o

/** Five optional flags, read and written by Message.Companion's JSON adapter. */
class BooleanFlags {
    var firstFlag: Boolean? = null
    var secondFlag: Boolean? = null
    var thirdFlag: Boolean? = null
    var fourthFlag: Boolean? = null
    var fifthFlag: Boolean? = null
}
