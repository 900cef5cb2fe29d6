/*
 * Lists flow statuses, each carrying a string equal to its name.
 */
package app

class FlowState{
    enum class Status(private val value:String) {
        INPROGRESS("INPROGRESS"),
        FAILED("FAILED"),
        COMPLETED("COMPLETED"),
        NOT_STARTED("NOT_STARTED")
    }
}
