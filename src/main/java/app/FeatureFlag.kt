/*
 * A closed set of feature flags. Each flag is a singleton that pairs a readable name with the key
 * string used to look it up. New flags are added as further objects here.
 */
package app

sealed class FeatureFlag(val displayName: String, val key: String) {
    object DigitalStampCard : FeatureFlag("Digital Stamp Card", "enable-coffee-stampcard")
    object ConvergenceForBpPlus : FeatureFlag("Convergence for Acme Plus", "bpplus-bpme-convergence")
    object BpRewardsFlag : FeatureFlag("Acme Rewards Flag", "pay-with-points")
    object QantasAcf : FeatureFlag("Aero ACF", "qantas-acf")
    object PayWithQantasPoints : FeatureFlag("Pay with Aero points", "pay-with-qantas-points")
    object ScanAndGo : FeatureFlag("Scan and Go", "scan-and-go")
}
