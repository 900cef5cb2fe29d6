/*
 * A provider that always yields null, used as the default for emptyProvider in TreeNodes.
 */
package o

internal final object NullItemProvider : Function0<FocusSettingsModifier?> {
    public fun provide(): FocusSettingsModifier? {
        return null
    }

    override fun invoke(): FocusSettingsModifier? {
        return provide()
    }
}
