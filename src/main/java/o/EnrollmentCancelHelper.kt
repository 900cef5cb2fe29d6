package o

object EnrollmentCancelHelper {
    var enabled = true
    val ready = true
    /**
     * Stays null until assigned, so every caller must handle null.
     */
    var dismissAction: DeleteAccountCallback? = null
}
