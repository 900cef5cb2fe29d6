/*
 * Carries one runtime-protection report as a set of threat kinds plus an untyped detail object.
 * Each query method answers whether its kind is in the set, so one report can flag several kinds
 * at once.
 */
package app

/**
 * One threat report of the app's runtime protection: which checks failed, plus details.
 */
class SecurityThreat(
    private val flags: Set<Kind>,
    private val additionalInfo: Any? = null
) {
    /**
     * Each kind is read by exactly one is… method below; an empty set makes every query false.
     */
    enum class Kind {
        APPLICATION_HOOKED, DEVICE_ROOTED, APP_DEBUGGABLE, RUNNING_IN_EMULATOR, DEBUGGER_ATTACHED,
        RUNNING_IN_VIRTUAL_ENVIRONMENT, TAMPERED, APK_FILE_TAMPERED, FILE_TAMPERED, CERTIFICATE_TAMPERED,
        SIGNED_WITH_DEBUG_KEYS, UNCLASSIFIED, OTHER_UNCLASSIFIED
    }

    fun isApplicationHooked() = Kind.APPLICATION_HOOKED in flags
    fun isDeviceRooted() = Kind.DEVICE_ROOTED in flags
    fun isAppDebuggable() = Kind.APP_DEBUGGABLE in flags
    fun isRunningInEmulator() = Kind.RUNNING_IN_EMULATOR in flags
    fun isDebuggerAttached() = Kind.DEBUGGER_ATTACHED in flags
    fun isRunningInVirtualEnvironment() = Kind.RUNNING_IN_VIRTUAL_ENVIRONMENT in flags
    fun isTampered() = Kind.TAMPERED in flags
    fun isApkFileTampered() = Kind.APK_FILE_TAMPERED in flags
    fun isFileTampered() = Kind.FILE_TAMPERED in flags
    fun isCertificateTampered() = Kind.CERTIFICATE_TAMPERED in flags
    fun isSignedWithDebugKeys() = Kind.SIGNED_WITH_DEBUG_KEYS in flags
    fun isUnclassifiedThreat() = Kind.UNCLASSIFIED in flags
    fun isOtherUnclassifiedThreat() = Kind.OTHER_UNCLASSIFIED in flags
    /**
     * Details come back as given, or null when the report was built without them.
     */
    fun getAdditionalInfo(): Any? = additionalInfo
}
