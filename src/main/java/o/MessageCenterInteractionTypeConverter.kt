package o

/** An interaction a screen hands to its host to run (e.g. a back or close action). */
fun interface MessageCenterInteractionTypeConverter {
    fun execute()
}
