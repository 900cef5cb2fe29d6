package o

/** The logout dialog as its presenter sees it. */
interface LogoutView {

    /** Starts the shared account flow at [eventType] (a screen name of the flow), for [keyCode]. */
    fun startAccountFlow(keyCode: String, eventType: String)

    /** Opens the account flow's screen named [eventType] above the current one. */
    fun openScreen(eventType: String)
}
