/*
 * Met only while FeatureConfig.state equals FeatureState.ENABLED, read at each call.
 */
package o

class ConfigStateCondition : FeatureCondition {
    override fun isMet(): Boolean = FeatureConfig.state == FeatureState.ENABLED
}
