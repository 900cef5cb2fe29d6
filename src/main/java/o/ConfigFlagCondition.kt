/*
 * FeatureCondition met whenever FeatureConfig.enabled is true at call time.
 */
package o

class ConfigFlagCondition : FeatureCondition {
    override fun isMet(): Boolean = FeatureConfig.enabled
}
