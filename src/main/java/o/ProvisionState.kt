package o

/**
 * To represent the states for the provisioning process
 */
sealed class ProvisionState {
    /**
     * Provision process is idle
     */
    object Idle: ProvisionState()

    /**
     * Provision process is in-progress
     */
    object InProgress: ProvisionState()

    /**
     * Provision process completed successfully
     *
     * @property enrolledPartner partner that was enrolled
     */
    class Success(private val enrolledPartner: String): ProvisionState() {
        /**
         * Two Success states are equal when their enrolledPartner strings match, whatever the
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (enrolledPartner != other.enrolledPartner) return false
            return true
        }

        /**
         * Uses the same single field as equals, so equal states hash alike.
         */
        override fun hashCode(): Int {
            return enrolledPartner.hashCode()
        }

        override fun toString(): String {
            // The text says ProvisionSuccessful, not the class name Success.
            return "ProvisionSuccessful(enrolledPartner=$enrolledPartner)"
        }
    }

    /**
     * Provision process failed
     */
    object Failed: ProvisionState()
}
