package o

/**
 * Types of error that can occur.
 */

enum class ConfigurationSharedStateIdentity() {
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal values.
     */
    ERROR_RETRIEVE_BP_TOKEN,
    ERROR_RETRIEVE_BP_ACCESS_TOKEN,
    ERROR_INTERNET_CONNECTION_LOST,
    ERROR_TIMEOUT,
    ERROR_GENERAL,
    CIP_GET_USER_ERROR,
    CIP_GET_CONSENTS_ERROR,
}
