package app

/**
 * The six flags of app/FeatureFlag.kt in their order there, as FeatureFlagManager names them
 * (First to Sixth, each with its label and flag key).
 */
object FlagDefinition {
    val First: FeatureFlag = FeatureFlag.DigitalStampCard
    val Second: FeatureFlag = FeatureFlag.ConvergenceForBpPlus
    val Third: FeatureFlag = FeatureFlag.BpRewardsFlag
    val Fourth: FeatureFlag = FeatureFlag.QantasAcf
    val Fifth: FeatureFlag = FeatureFlag.PayWithQantasPoints
    val Sixth: FeatureFlag = FeatureFlag.ScanAndGo
}

/** A flag's readable name. */
val FeatureFlag.label: String
    get() = displayName

/** A flag's LaunchDarkly key. */
val FeatureFlag.flagKey: String
    get() = key
