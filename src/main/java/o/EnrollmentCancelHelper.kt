package o

object EnrollmentCancelHelper {
    var enabled = true
    val ready = true
    /**
     * Stays null until assigned, so every caller must handle null.
     */
    var dismissAction: DeleteAccountCallback? = null

    /** The card being added (a fuel card while its add is under way); null once the add failed. */
    @JvmStatic
    var currentCard: DismissAction? = null
}
